/*
 * Second step of the meeting-publish form, which collects a name, a head count, a sign-up
 * deadline, start and end times, an address and a phone number. It can prefill these views from a
 * JSON draft passed in the "obj" extra. The three date pickers are chained: the start picker needs
 * a chosen deadline and uses it as its minimum, and the end picker does the same with the start
 * time. The step-one button writes the current values as JSON into the static
 * IntroPublishMeetingActivity.obj and closes this screen. Publishing validates the fields in a
 * fixed order, hands them to IntroPublishMeetPresenter, and waits for setSuc or setError to
 * re-enable the button.
 */
package com.zero.lv.feinuo_intro_meet.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.zero.lv.feinuo_intro_meet.i_view.IPublishMeetView;
import com.zero.lv.feinuo_intro_meet.presenter.IntroPublishMeetPresenter;
import com.zero.lv.feinuo_intro_meet.utils.AppUtil;
import com.zero.lv.feinuo_intro_meet.utils.DateUtil;
import com.zero.lv.feinuo_intro_meet.utils.FastClickUtil;
import com.zero.lv.feinuo_intro_meet.utils.Mutils;
import com.zero.lv.feinuo_intro_meet.utils.PhoneUtil;
import com.zero.lv.feinuo_intro_meet.utils.RegexUtil;
import com.zero.lv.feinuo_intro_meet.utils.ToastUtils;
import com.zero.lv.feinuo_intro_meet.view.BaseActivity;

import io.dcloud.UNI3203B04.R;

import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IPublishMeetView so the presenter can report the publish outcome back through setSuc
 * and setError.
 */
public class IntroPublishMeetingStep2Activity extends BaseActivity implements IPublishMeetView {
    private Unbinder bind;
    /**
     * Holds the last date picked in any of the three pickers, formatted by
     * Mutils.getDateToStringOne with ":00" appended.
     */
    private String timeStr;
    /**
     * Read from the "moduleId" extra in onCreate, or -1 when that extra is absent, and passed
     * unchanged to the presenter on publish.
     */
    private int mModuleId;

    /**
     * Created in onCreate with this activity as its view, so results come back to setSuc and
     * setError.
     */
    private IntroPublishMeetPresenter mPresenter;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(2131493099)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.btn_step_one)
    Button btnStepOne;
    @BindView(R.id.btn_publish)
    Button btnPublish;
    @BindView(R.id.tv_meet_name_txt)
    TextView tvMeetNameTxt;
    @BindView(R.id.et_meet_name)
    EditText etMeetName;
    @BindView(2131493097)
    TextView tvSumPeopleTxt;
    @BindView(R.id.tv_meet_addr_txt)
    TextView tvMeetAddrTxt;
    @BindView(R.id.tv_meet_start_txt)
    TextView tvMeetStartTxt;
    @BindView(R.id.tv_meet_start_time)
    TextView tvMeetStartTime;
    @BindView(R.id.rl_start_time)
    RelativeLayout rlStartTime;
    @BindView(R.id.tv_meet_end_txt)
    TextView tvMeetEndTxt;
    @BindView(R.id.tv_meet_end_time)
    TextView tvMeetEndTime;
    @BindView(R.id.rl_meet_end_time)
    RelativeLayout rlMeetEndTime;
    @BindView(R.id.tv_meet_sign_up_end_time_txt)
    TextView tvMeetSignUpEndTimeTxt;
    @BindView(2131493091)
    TextView tvSignUpTime;
    @BindView(R.id.rl_sign_up_time)
    RelativeLayout rlSignUpTime;
    @BindView(R.id.tv_phone_txt)
    TextView tvPhoneTxt;
    @BindView(R.id.et_total_people)
    EditText etTotalPeople;
    @BindView(R.id.et_addr)
    EditText etAddr;
    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.zero.lv.feinuo_intro_meet.R.layout.i_act_publish_meet_step2);
        bind = ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(com.zero.lv.feinuo_intro_meet.R.string.i_publish_meet));

        mModuleId = getIntent().getIntExtra("moduleId", -1);

        // The extra is a JSON string with the same seven keys that saveDataAndFinish writes, so a
        // draft saved there can be fed back through here.
        if (getIntent().hasExtra("obj")) {
            initData(getIntent().getStringExtra("obj"));
        }

        mPresenter = new IntroPublishMeetPresenter(this);

        // Registers this screen in AppUtil's map under its class name as the key.
        AppUtil.addActivityToMap(this, "IntroPublishMeetingStep2Activity");
    }

    /**
     * Fills the seven views in key order, using getString, which throws on a missing key. The
     * catch then skips every later key. For example, if "startTime" is absent, the name, head
     * count and deadline are filled, but start, end, address and phone stay blank.
     */
    private void initData(String stringExtra) {
        try {
            JSONObject obj = new JSONObject(stringExtra);
            etMeetName.setText(obj.getString("name"));
            etTotalPeople.setText(obj.getString("peopleNum"));
            tvSignUpTime.setText(obj.getString("deadTime"));
            tvMeetStartTime.setText(obj.getString("startTime"));
            tvMeetEndTime.setText(obj.getString("endTime"));
            etAddr.setText(obj.getString("addr"));
            etPhone.setText(obj.getString("phone"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick({2131492948, 2131492905, 2131492903, 2131493009, 2131493004, 2131493008, 2131492926, 2131492928})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == com.zero.lv.feinuo_intro_meet.R.id.iv_back) {
            finish();
        } else if (id == com.zero.lv.feinuo_intro_meet.R.id.btn_step_one) {
            saveDataAndFinish();
        } else if (id == com.zero.lv.feinuo_intro_meet.R.id.btn_publish) {
            // Publish runs only when FastClickUtil.isFastClick returns false, so a rapid repeat
            // tap on the button is dropped.
            if (!FastClickUtil.isFastClick()) {
                doPublish();
            }
        } else if (id == com.zero.lv.feinuo_intro_meet.R.id.rl_start_time) {
            chooseStartTime();
        } else if (id == com.zero.lv.feinuo_intro_meet.R.id.rl_meet_end_time) {
            chooseEndTime();
        } else if (id == com.zero.lv.feinuo_intro_meet.R.id.rl_sign_up_time) {
            signUpDeadline();
        }
    }

    /**
     * Snapshots all seven trimmed values, including empty ones, so step one keeps a partial draft.
     * The keys must stay in step with initData.
     */
    private void saveDataAndFinish() {
        String name = etMeetName.getText().toString().trim();
        String peopleNum = etTotalPeople.getText().toString().trim();
        String deadTime = tvSignUpTime.getText().toString().trim();
        String startTime = tvMeetStartTime.getText().toString().trim();
        String endTime = tvMeetEndTime.getText().toString().trim();
        String addr = etAddr.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();

        JSONObject obj = new JSONObject();
        try {
            obj.put("name", name);
            obj.put("peopleNum", peopleNum);
            obj.put("deadTime", deadTime);
            obj.put("startTime", startTime);
            obj.put("endTime", endTime);
            obj.put("addr", addr);
            obj.put("phone", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This static field is the state shared with IntroPublishMeetingActivity. It is
        // overwritten on every return to step one and set to null by clearSavedData after a
        // successful publish.
        IntroPublishMeetingActivity.obj = obj;

        finish();
    }

    //选择开始时间
    private void chooseStartTime() {
        // The start picker's earliest selectable time is the chosen deadline, so the deadline has
        // to be picked first.
        String signUpTime = tvSignUpTime.getText().toString().trim();
        if (TextUtils.isEmpty(signUpTime)) {
            ToastUtils.showToast("请选择报名截止时间");
            return;
        }
        long currentMill = 0;
        try {
            // If the deadline text cannot be parsed, the exception is caught and no picker is
            // shown.
            currentMill = DateUtil.parseDateToMills(signUpTime);
            chooseTime("推介会开始时间", currentMill, Mutils.getLong("2029-12-31 00:00"), tvMeetStartTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    //报名截止时间
    private void signUpDeadline() {
        try {
            // The deadline can be no earlier than the current moment. The upper bound is the same
            // fixed limit the other two pickers use.
            chooseTime("报名截止时间", System.currentTimeMillis(), Mutils.getLong("2029-12-31 00:00"), tvSignUpTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    //选择推介会结束时间
    private void chooseEndTime() {
        // The end picker's earliest selectable time is the chosen start time, so the start has to
        // be picked first.
        String startTime = tvMeetStartTime.getText().toString().trim();
        //如果开始时间没选
        if (TextUtils.isEmpty(startTime)) {
            ToastUtils.showToast("请选择推介会开始时间");
            return;
        }
        long currentMill = 0;
        try {
            currentMill = DateUtil.parseDateToMills(startTime);
            chooseTime("推介会结束时间", currentMill, Mutils.getLong("2029-12-31 00:00"), tvMeetEndTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a date-and-time picker bounded by currentMill and maxTime, with its wheels opening at
     * the current time. The pick is written into textView. Any exception while building or showing
     * the dialog is swallowed, so no dialog appears.
     */
    private void chooseTime(String title, long currentMill, long maxTime, final TextView textView) {
        try {
            new TimePickerDialog.Builder()
                    .setType(Type.ALL)
                    .setCallBack(new OnDateSetListener() {
                        @Override
                        public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                            timeStr = Mutils.getDateToStringOne(millseconds) + ":00";
                            String str = Mutils.getDateToStringOne(millseconds);
                            // The text without ":00" is what doPublish and the chained pickers
                            // later parse back with DateUtil.parseDateToMills.
                            textView.setText(str);
                        }
                    })
                    .setThemeColor(getResources().getColor(com.zero.lv.feinuo_intro_meet.R.color.i_f4))
                    .setWheelItemTextNormalColor(getResources().getColor(com.zero.lv.feinuo_intro_meet.R.color.i_9e))
                    .setWheelItemTextSelectorColor(getResources().getColor(com.zero.lv.feinuo_intro_meet.R.color.i_2f))
                    .setWheelItemTextSize(13)
                    .setCyclic(false)
                    .setTitleStringId(title)
                    .setMinMillseconds(currentMill)
                    .setCurrentMillseconds(System.currentTimeMillis())
                    .setMaxMillseconds(maxTime)
                    .build()
                    .show(getSupportFragmentManager(), "year");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks run in on-screen order, and the first failure shows its toast and returns. In that
     * case the button was never disabled, so the user can correct the field and tap again.
     */
    private void doPublish() {
        String meetName = etMeetName.getText().toString().trim();
        if (TextUtils.isEmpty(meetName)) {
            ToastUtils.showToast("请输入推介会名称");
            return;
        }
        // A name is rejected when RegexUtil.hasEmoji finds emoji or similar special characters in
        // it.
        if (RegexUtil.hasEmoji(meetName)) {
            ToastUtils.showToast("名称不得含有表情等特殊字符");
            return;
        }

        String sumPeople = etTotalPeople.getText().toString().trim();
        if (TextUtils.isEmpty(sumPeople)) {
            ToastUtils.showToast("请输入接待总人数");
            return;
        }

        String signUpTime = tvSignUpTime.getText().toString().trim();
        if (TextUtils.isEmpty(signUpTime)) {
            ToastUtils.showToast("请选择报名截止时间");
            return;
        }

        String startTime = tvMeetStartTime.getText().toString().trim();
        if (TextUtils.isEmpty(startTime)) {
            ToastUtils.showToast("请选择开始时间");
            return;
        }
        String endTime = tvMeetEndTime.getText().toString().trim();
        if (TextUtils.isEmpty(endTime)) {
            ToastUtils.showToast("请选择结束时间");
            return;
        }
        //报名截止时间必须早于开始时间
        long startMill = DateUtil.parseDateToMills(signUpTime);
        long endMill = DateUtil.parseDateToMills(startTime);
        if (startMill >= endMill) {
            ToastUtils.showToast("推介会开始时间必须大于报名截止时间\n请重新选择报名截止时间");
            return;
        }

        // Same recheck between start and end, for when the start was changed after the end was
        // picked.
        long startMill2 = DateUtil.parseDateToMills(startTime);
        long endMill2 = DateUtil.parseDateToMills(endTime);
        if (startMill2 >= endMill2) {
            ToastUtils.showToast("推介会结束时间必须大于开始时间\n请重新选择结束时间");
            return;
        }

        String addr = etAddr.getText().toString().trim();
        if (TextUtils.isEmpty(addr)) {
            ToastUtils.showToast("请输入推介会地址");
            return;
        }

        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("请输入联系方式");
            return;
        }
        // A phone number that is present but fails PhoneUtil.isMobileOK is rejected.
        if (!PhoneUtil.isMobileOK(phone)) {
            ToastUtils.showToast("请输入正确的联系方式");
            return;
        }
        // Blocks a second submission while the request is pending. Both setSuc and setError
        // restore clickability.
        btnPublish.setClickable(false);
        // The presenter takes startTime and endTime before signUpTime, which differs from the
        // on-screen order. Keep this argument order if either side changes.
        mPresenter.publish(meetName, sumPeople, startTime, endTime, signUpTime, addr, phone, mModuleId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where onCreate did not reach the binding step.
        if (bind != null) {
            bind.unbind();
        }
    }

    @Override
    public void setSuc(String url) {
        // Re-enabled first so the button works again whatever the url is.
        btnPublish.setClickable(true);

        // An empty url leaves the user on this screen with the saved draft kept. Only a non-empty
        // url clears the draft and opens the success screen.
        if (!TextUtils.isEmpty(url)) {
            clearSavedData();

            Intent it = new Intent(this, IntroPublishMeetingSuccessActivity.class);
            it.putExtra("url", url);
            // The name is read from the view at the moment of success, which is the same value
            // that was validated and sent.
            String moduleNameStr = etMeetName.getText().toString().trim();
            it.putExtra("moduleName",moduleNameStr);
            startActivity(it);
        }
    }

    private void clearSavedData() {
        // Clearing the shared draft stops step one from restoring values that have already been
        // published.
        IntroPublishMeetingActivity.obj = null;
    }

    @Override
    public void setError(String err) {
        // Re-enabled so the user can retry after reading the error toast.
        btnPublish.setClickable(true);

        ToastUtils.showToast(err);
    }
}
