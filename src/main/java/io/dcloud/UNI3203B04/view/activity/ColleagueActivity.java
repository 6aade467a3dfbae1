/*
 * Changes one entry of the companion list directly on the plan bean passed in, then posts the
 * whole plan through UpdateTripInfoPresenter. The list is changed before the request is sent, so
 * the in-memory bean already holds the new entry even if the request fails. showTripInfoResult is
 * the only place that publishes the bean and closes the screen.
 */
package io.dcloud.UNI3203B04.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import io.dcloud.UNI3203B04.MyApplication;
import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.bean.SubmitBean;
import io.dcloud.UNI3203B04.bean.TripInfoBean;
import io.dcloud.UNI3203B04.iView.UpdateTripInfoIView;
import io.dcloud.UNI3203B04.presenter.UpdateTripInfoPresenter;
import io.dcloud.UNI3203B04.utils.NoDoubleClickListener;
import io.dcloud.UNI3203B04.utils.RegexConstants;
import io.dcloud.UNI3203B04.utils.ToastUtils;
import io.dcloud.UNI3203B04.view.activity.base.BaseActivity;

import java.util.List;

/**
 * 陪同人员: opened from New2VisitingSituationActivity and AccompanyInfoFragment with extras flag
 * (1 add, 2 edit the companion at "position"), bean (the visit plan) and size. "保存" sends the
 * plan with the new companion list (updateTripInfo), keeps it as MyApplication.bean and answers 400.
 */
public class ColleagueActivity extends BaseActivity implements UpdateTripInfoIView {
    private EditText etName, etIdNumber, etPhone, etRelation;
    private SubmitBean bean;
    /**
     * added holds the index this screen appended to in add mode, and stays -1 until the first
     * save.
     */
    private int flag, position, added = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colleague);
        flag = getIntent().getIntExtra("flag", 1);
        position = getIntent().getIntExtra("position", -1);
        bean = (SubmitBean) getIntent().getSerializableExtra("bean");
        ((TextView) findViewById(R.id.actionbar_title)).setText(flag == 1 ? "添加陪同人员" : "编辑陪同人员");
        findViewById(R.id.view_back_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        etName = findViewById(R.id.etName);
        etIdNumber = findViewById(R.id.etIdNumber);
        etPhone = findViewById(R.id.etPhone);
        etRelation = findViewById(R.id.etRelation);
        if (flag == 2) {
            // Edit mode fills the fields from the entry at position, so position must be a valid
            // index into ry_json.
            TripInfoBean.DataBean.RyJsonBean old = bean.getRy_json().get(position);
            etName.setText(old.getName());
            etIdNumber.setText(old.getId());
            etPhone.setText(old.getTel());
            etRelation.setText(old.getType());
        }
        final UpdateTripInfoPresenter presenter = new UpdateTripInfoPresenter();
        presenter.attachView(this);
        TextView rightText = findViewById(R.id.right_icon_text);
        rightText.setText("保存");
        rightText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                String name = etName.getText().toString().trim();
                String id = etIdNumber.getText().toString().trim();
                String tel = etPhone.getText().toString().trim();
                if (name.equals("")) {
                    ToastUtils.show(ColleagueActivity.this, "请输入姓名");
                } else if (!RegexConstants.idCardIsOk(id)) {
                    ToastUtils.show(ColleagueActivity.this, "请输入正确的身份证号码");
                } else if (!tel.matches("[1][3456789]\\d{9}")) {
                    ToastUtils.show(ColleagueActivity.this, "请输入正确的手机号码");
                } else {
                    TripInfoBean.DataBean.RyJsonBean person = new TripInfoBean.DataBean.RyJsonBean(id, name, tel,
                            etRelation.getText().toString().trim());
                    List<TripInfoBean.DataBean.RyJsonBean> people = bean.getRy_json();
                    // Edit mode replaces the entry in place. In add mode a repeated save, for
                    // example after a failed request, overwrites the entry appended earlier
                    // instead of adding a second one. With two companions, the first save appends
                    // at index 2 and a later save sets index 2 again.
                    if (flag == 2) {
                        people.set(position, person);
                    } else if (added >= 0) {
                        people.set(added, person);
                    } else {
                        people.add(person);
                        added = people.size() - 1;
                    }
                    // flag is passed on unchanged (1 add, 2 edit).
                    presenter.updateVisitingSituation(bean, flag);
                }
            }
        });
    }

    @Override
    public void showTripInfoResult(int msg) {
        // Stores this same bean object, now holding the edited list, as the app-wide plan before
        // answering 400.
        MyApplication.bean = bean;
        ToastUtils.show(this, "保存成功");
        setResult(400);
        finish();
    }
}
