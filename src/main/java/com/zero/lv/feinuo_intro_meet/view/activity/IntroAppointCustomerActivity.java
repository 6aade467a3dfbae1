/*
 * Lets the user book a customer into a chosen meeting. The user picks the meeting in
 * IntroChooseMeetActivity, fills in the name and phone by hand or from the phone's contacts, sets
 * a people count, and submits through IntroAppointCustomerPresenter. Results arrive in
 * onActivityResult under request code 200 for the meeting choice and 188 for the contact pick. The
 * contact pick runs only after the READ_CONTACTS request with code 101 succeeds. setSuc and
 * setError then re-enable the submit button that was disabled for the request.
 */
package com.zero.lv.feinuo_intro_meet.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zero.lv.feinuo_intro_meet.i_view.IAppointCustomerView;
import com.zero.lv.feinuo_intro_meet.presenter.IntroAppointCustomerPresenter;
import com.zero.lv.feinuo_intro_meet.utils.ContactsUtil;
import com.zero.lv.feinuo_intro_meet.utils.FastClickUtil;
import com.zero.lv.feinuo_intro_meet.utils.PhoneUtil;
import com.zero.lv.feinuo_intro_meet.utils.ToastUtils;
import com.zero.lv.feinuo_intro_meet.view.BaseActivity;

import io.dcloud.UNI3203B04.R;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class IntroAppointCustomerActivity extends BaseActivity implements IAppointCustomerView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_addr_list)
    ImageView ivAddrList;
    @BindView(R.id.rlMeet)
    RelativeLayout rlMeet;
    @BindView(R.id.tv_meet_name)
    TextView tvMeetName;
    @BindView(R.id.tv_choose_meet)
    TextView tvChooseMeet;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rlVisiting)
    RelativeLayout rlVisiting;
    @BindView(R.id.et_customer_name)
    EditText etCustomerName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.tv_plus)
    TextView tvPlus;
    @BindView(R.id.tv_people_sum)
    TextView tvPeopleSum;
    @BindView(R.id.btn_appoint)
    Button btnAppoint;
    private IntroAppointCustomerPresenter mPresenter;

    private Unbinder bind;

    /**
     * Selected meeting id. It stays 0 until a choice is returned, and it is both sent to the
     * chooser and submitted with the booking.
     */
    private int mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.i_act_appoint_customer);

        bind = ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.i_appoint_customer2));
        mPresenter = new IntroAppointCustomerPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
    }

    @Override
    public void setSuc(int isSuc) {
        // Re-enabled on every result so the user can retry; only code 200 leaves for the success
        // page.
        btnAppoint.setClickable(true);
        if (isSuc == 200) {
            startActivity(new Intent(IntroAppointCustomerActivity.this, IntroAppointCustomerSuccessActivity.class));
            finish();
        }
    }

    @Override
    public void setError(String errMsg) {
        btnAppoint.setClickable(true);
        ToastUtils.showToast(errMsg);
    }

    @OnClick({R.id.iv_back, R.id.rlMeet, R.id.iv_addr_list, R.id.tv_sub, R.id.tv_plus, R.id.btn_appoint, 2131492924, 2131492925})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rlMeet://跳转选择推介会
                chooseMeet();
                break;
            case R.id.iv_addr_list:
                getContactPermission();
                break;
            case R.id.tv_sub://减
                doSub();
                break;
            case R.id.tv_plus://加
                doPlus();
                break;
            case R.id.btn_appoint://预约
                // Submits only when FastClickUtil.isFastClick() returns false.
                if (!FastClickUtil.isFastClick()) {
                    doAppoint();
                }
                break;
            default:
                break;
        }
    }

    /**
     * PermissionGen requests READ_CONTACTS under code 101, then calls the method annotated with
     * that code for success or failure.
     */
    private void getContactPermission() {
        PermissionGen.with(this)
                .addRequestCode(101)
                .permissions(
                        Manifest.permission.READ_CONTACTS)
                .request();
    }

    @PermissionSuccess(requestCode = 101)
    public void doOpen() {//已获得读取通讯录权限,进入读取界面
        openContacts();
    }

    @PermissionFail(requestCode = 101)
    public void doFail() {//未获得读取通讯录权限,提示去设置中授权
        showAlert("打开手机通讯录可以让您快速选择客户，请点击【去授权】打开相应权限！");
    }

    /**
     * The positive button opens this app's details page in system settings through a package: URI
     * built from the package name. The negative button just closes the dialog.
     */
    private void showAlert(String title) {
        new AlertDialog.Builder(IntroAppointCustomerActivity.this)
                .setMessage(title)
                .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(true).show();
    }

    private void openContacts() {
        // ACTION_PICK on the contacts URI returns the chosen contact's URI in the result data
        // under request code 188.
        Intent intent = new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, 188);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding the result here is what lets PermissionGen dispatch to doOpen or doFail.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Meeting chooser result: code 201 carries meet_name for display and meet_id, which
        // defaults to 0 if absent.
        if (requestCode == 200 && resultCode == 201) {
            String name = data.getStringExtra("meet_name");
            mId = data.getIntExtra("meet_id", 0);
            tvChooseMeet.setText(name);
        }
        // Contact pick result: -1 is RESULT_OK, so a cancelled pick leaves the fields alone.
        if (requestCode == 188 && resultCode == -1) {
            if (data == null) {
                return;
            }
            try {
                // The returned array is read as name at index 0 and phone at index 1. A null array
                // clears both fields.
                String[] contactInfo = ContactsUtil.getPhoneContacts(data.getData(), this);
                if (contactInfo != null) {
                    if (contactInfo[0] == null || contactInfo[0].equals("")) {
                        etCustomerName.setText("");
                    } else {
                        etCustomerName.setText(contactInfo[0]);
                        // Moves the cursor to the end of the filled name so further typing
                        // appends.
                        if (etCustomerName.getText().toString().length() > 0) {
                            etCustomerName.setSelection(etCustomerName.getText().toString().length());
                        }
                    }
                    if (contactInfo[1] == null || contactInfo[1].equals("")) {
                        etPhone.setText("");
                    } else {
                        // Spaces are stripped, so a stored "138 1234 5678" becomes "13812345678"
                        // and can pass the PhoneUtil check.
                        etPhone.setText(contactInfo[1].replace(" ", ""));
                    }
                } else {
                    etCustomerName.setText("");
                    etPhone.setText("");
                }
            } catch (Exception e) {
                // Any failure while reading the contact shows a not-found toast and clears both
                // fields.
                e.printStackTrace();
                ToastUtils.showToast("找不到此联系人");
                etCustomerName.setText("");
                etPhone.setText("");
            }
        }
    }

    private void chooseMeet() {
        Intent intent = new Intent(this, IntroChooseMeetActivity.class);
        // Passes the current selection to the chooser; the result comes back under request code
        // 200.
        intent.putExtra("meet_id", mId);
        startActivityForResult(intent, 200);
    }

    /**
     * Checks meeting, name and phone in that order and stops at the first empty one with a toast.
     * Fields are trimmed, so whitespace-only input counts as empty.
     */
    private void doAppoint() {
        String meetName = tvChooseMeet.getText().toString().trim();
        String visitorName = etCustomerName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String sum = tvSum.getText().toString().trim();
        if (TextUtils.isEmpty(meetName)) {
            ToastUtils.showToast("请选择推介会");
            return;
        }
        if (TextUtils.isEmpty(visitorName)) {
            ToastUtils.showToast("请输入客户姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("请输入联系方式");
            return;
        }
        // The button is disabled before the call so another tap can't submit again until setSuc or
        // setError re-enables it.
        if (PhoneUtil.isMobileOK(phone)) {
            btnAppoint.setClickable(false);
            mPresenter.appoint(mId, visitorName, sum, phone);
        } else {
            ToastUtils.showToast("请输入正确的手机号码");
        }
    }

    private void doPlus() {
        // tvSum must hold plain integer text or Integer.valueOf throws; there is no upper limit.
        int sum = Integer.valueOf(tvSum.getText().toString()) + 1;
        tvSum.setText("" + sum + "");
    }

    private void doSub() {
        int sum = Integer.valueOf(tvSum.getText().toString());
        // Keeps the count at least 1: 2 becomes 1, while 1 stays 1.
        if (sum > 1) {
            tvSum.setText("" + (sum - 1) + "");
        }
    }
}
