/*
 * Shows a read-only summary of one sign-up record passed in by the caller. onCreate binds the
 * views first, then reads a serialized CustomerInfoBean.RetvalueBean stored under the key "bean"
 * and hands it to setData. setData fills the text fields and shows or hides the two optional rows
 * according to the record's type. The back icon is the only interactive view and simply closes the
 * screen.
 */
package io.dcloud.UNI3203B04.view.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.bean.more.CustomerInfoBean;
import io.dcloud.UNI3203B04.view.activity.base.BaseActivity;

/*
    报名信息
 */
public class SignUpInfoActivity extends BaseActivity implements View.OnClickListener {

    private View view_back_icon;
    private TextView actionbar_title;
    private TextView tvProjectName;
    private TextView tvProjectState;
    private TextView tvTime;
    private TextView tvType;
    private TextView tvTypeName;
    private TextView tvMealName;
    private LinearLayout llTypeName;
    private LinearLayout llMealName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_info);
        initViews();

        Intent intent = getIntent();
        if (intent != null){
            // The extra must be a Serializable of exactly this bean type under "bean", or the cast
            // throws a ClassCastException; setData can only run after initViews has bound the
            // views.
            CustomerInfoBean.RetvalueBean bean = (CustomerInfoBean.RetvalueBean) intent.getSerializableExtra("bean");
            setData(bean);
        }
    }

    private void initViews() {
        view_back_icon = findViewById(R.id.view_back_icon);
        view_back_icon.setOnClickListener(this);
        actionbar_title = (TextView) findViewById(R.id.actionbar_title);
        actionbar_title.setText("报名信息");

        tvProjectName = (TextView) findViewById(R.id.tvProjectName);
        tvProjectState = (TextView) findViewById(R.id.tvProjectState);
        tvTime = (TextView) findViewById(R.id.tvTime);
        tvType = (TextView) findViewById(R.id.tvType);
        tvTypeName = (TextView) findViewById(R.id.tvTypeName);
        tvMealName = (TextView) findViewById(R.id.tvMealName);
        llTypeName = (LinearLayout) findViewById(R.id.llTypeName);
        llMealName = (LinearLayout) findViewById(R.id.llMealName);

    }

    private void setData(CustomerInfoBean.RetvalueBean bean) {
        // Type picks the layout: 0 hides the tasting-event name and package rows, and 1 shows
        // them. Any other value leaves both rows and tvType as the layout defined them.
        if (bean.getType() == 0){
            llTypeName.setVisibility(View.GONE);
            llMealName.setVisibility(View.GONE);
            tvType.setText("自由行");
        } else if (bean.getType() == 1){
            llTypeName.setVisibility(View.VISIBLE);
            llMealName.setVisibility(View.VISIBLE);
            tvType.setText("品鉴会");
        }
        tvProjectName.setText(bean.getPname());
        // A null or empty name falls back to a placeholder, so the row is never blank; the package
        // name below follows the same rule.
        if (bean.getAppreciation() == null || bean.getAppreciation().equals("")){
            tvTypeName.setText("暂无品鉴会名称");
        } else {
            tvTypeName.setText(bean.getAppreciation());
        }
        if (bean.getSetmeal() == null || bean.getSetmeal().equals("")){
            tvMealName.setText("暂无套餐名称");
        } else {
            tvMealName.setText(bean.getSetmeal());
        }
        tvProjectState.setText(bean.getStatusString());
        tvTime.setText(bean.getAddtime());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.view_back_icon:
                finish();
                break;
        }
    }
}
