/*
 * Confirmation page shown after an application is submitted. The back arrow and the hardware back
 * key do the same work. Each asks loginManager to remove both application-flow pages, then
 * finishes this one.
 */
package io.dcloud.UNI3203B04.view.activity.login;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.UNI3203B04.MyApplication;
import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.view.HomeBaseActivity;

/**提交成功*/
public class SubmitSuccessfully extends HomeBaseActivity implements View.OnClickListener {

    private ImageView mIvBack;  // 返回箭头
    private TextView mTvTitle;  //标题
    private TextView mTvRight;  //标题右边
    private View mDecorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_successfully);
        assignViews();
    }

    private void assignViews() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvRight = (TextView) findViewById(R.id.tv_right);
        mTvTitle.setText("提交成功");
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Both earlier pages of the application flow are removed by class before this page
                // closes.
                MyApplication.getInstance().loginManager.removeActivity(HeadOfTheApplicationActivity.class);
                MyApplication.getInstance().loginManager. removeActivity(HeadOfTheApplicationAecondPageActivity.class);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        //监听返回键，关闭申请流程的页面
        if (KeyEvent.KEYCODE_BACK == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
            MyApplication.getInstance().loginManager.removeActivity(HeadOfTheApplicationActivity.class);
            MyApplication.getInstance().loginManager. removeActivity(HeadOfTheApplicationAecondPageActivity.class);
            finish();
            // Returns false after finishing, so the key event is not reported as consumed.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
