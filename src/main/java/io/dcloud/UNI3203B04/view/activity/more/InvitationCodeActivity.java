/*
 * Shows the partner invitation screen with the user's phone number, read from shared preferences
 * under "userTel", and lets the user copy that number. Clicks on the back icon and on the copy
 * button go to onClick. With no stored value the number field is empty, and copying puts an empty
 * string on the clipboard.
 */
package io.dcloud.UNI3203B04.view.activity.more;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhq.utils.app.AppManager;
import com.zhq.utils.app.ToastUtils;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.widget.XCRoundRectImageView;

import uni3203b04.dcloud.io.basis.utils.SpUtil;

public class InvitationCodeActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private TextView mTvTitle;
    private TextView mTvRight;
    private XCRoundRectImageView mIvHead;
    private TextView mPhoneNumber;
    private TextView mTvCopy;
    private TextView mTvDownloadImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_code);
        assignViews();
    }

    private void assignViews() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        // The back icon and the copy button share this activity as their listener, and onClick
        // tells them apart by id.
        mIvBack.setOnClickListener(this);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvRight = (TextView) findViewById(R.id.tv_right);
        mTvTitle.setText("合伙人邀请码");
        // 头像
        mIvHead = (XCRoundRectImageView) findViewById(R.id.iv_head);
        // 手机号
        mPhoneNumber = (TextView) findViewById(R.id.phone_number);
        mPhoneNumber.setText(SpUtil.getInstance(this).getString("userTel", ""));
        // 复制手机号
        mTvCopy = (TextView) findViewById(R.id.tv_copy);
        mTvCopy.setOnClickListener(this);
        // 下载图片
        mTvDownloadImage = (TextView) findViewById(R.id.tv_download_image);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_copy:
                // 复制手机号码
                AppManager.copyToClipboard(this,mPhoneNumber.getText().toString());
                ToastUtils.show("已复制");
                break;
            case R.id.tv_download_image:
                // 下载图片
                ToastUtils.show("下载图片");

                break;
        }
    }
}
