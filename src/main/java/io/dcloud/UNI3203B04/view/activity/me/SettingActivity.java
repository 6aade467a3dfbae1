/*
 * Settings screen that opens account management and the privacy page, offers to dial the
 * operations number, shows the app version and handles logout. Logout takes two steps: the confirm
 * dialog calls BindingGTPresenter.bindingGT with an empty string. Only when that call reports back
 * through showResult are the stored preferences cleared, the shared plan dropped, all activities
 * closed and LoginActivity opened. The other BindingGTIView callbacks are left empty here.
 */
package io.dcloud.UNI3203B04.view.activity.me;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhq.utils.app.BadgeUtil;

import io.dcloud.UNI3203B04.MyApplication;
import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.iView.message.BindingGTIView;
import io.dcloud.UNI3203B04.presenter.message.BindingGTPresenter;
import io.dcloud.UNI3203B04.utils.Mutils;
import io.dcloud.UNI3203B04.utils.NoDoubleClickListener;
import io.dcloud.UNI3203B04.utils.ToastUtils;
import io.dcloud.UNI3203B04.view.activity.SecretActivity;
import io.dcloud.UNI3203B04.view.activity.base.BaseActivity;
import io.dcloud.UNI3203B04.view.activity.login.LoginActivity;
import io.dcloud.UNI3203B04.view.widget.BaseDialog;

import uni3203b04.dcloud.io.basis.utils.SpUtil;

public class SettingActivity extends BaseActivity implements View.OnClickListener, BindingGTIView {

    private View viewBack;
    private TextView actionbarTitle;

    private RelativeLayout rlNumber;//账号管理
    private RelativeLayout rlOperationPhone;//运营电话
    private TextView tvEdition;//版本号
    private RelativeLayout rlLoginOut;//退出登录
    private RelativeLayout rlSecretDeal;//隐私协议

    /**
     * Each dialog field is replaced every time its dialog opens; the click handlers read the
     * field, so they always act on the most recent dialog.
     */
    private BaseDialog baseDialog;
    private BaseDialog loginOutDialog;

    private BindingGTPresenter bindingGTPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initViews();
        initListeners();
        // The version text comes from Mutils.getLocalVersionName rather than from the layout.
        tvEdition.setText(Mutils.getLocalVersionName(this));
        bindingGTPresenter = new BindingGTPresenter();
        bindingGTPresenter.attachView(this);
    }

    private void initViews() {
        viewBack = findViewById(R.id.view_back_icon);
        viewBack.setOnClickListener(this);
        actionbarTitle = findViewById(R.id.actionbar_title);
        actionbarTitle.setText("设置");
        rlNumber = findViewById(R.id.rlNumber);
        rlOperationPhone = findViewById(R.id.rlOperationPhone);
        tvEdition = findViewById(R.id.tvEdition);
        rlLoginOut = findViewById(R.id.rlLoginOut);
        rlSecretDeal = findViewById(R.id.rl_secret);
    }

    private void initListeners() {
        rlNumber.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                startActivity(new Intent(SettingActivity.this, AccountManagementActivity.class));
            }
        });
        rlOperationPhone.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // The number is both shown as the dialog text and used as what gets dialled on
                // confirm.
                showClearDialog("4000000000");
            }
        });
        rlLoginOut.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                showLoginOut();
            }
        });
        rlSecretDeal.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                startActivity(new Intent(SettingActivity.this, SecretActivity.class));
            }
        });
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.view_back_icon) {
            finish();
        }
    }

    /**
     * Labels the two buttons as call and cancel; confirm closes the dialog before handing the
     * number to the dialer.
     */
    private void showClearDialog(final String phone) {
        baseDialog = new BaseDialog.Builder(this, R.style.dialog_scale_anim)
                .setContentView(R.layout.dialog_two_button)
                .setWidthAndHeight(234, 143)
                .addDefaultAnimation()
                .show();
        ((TextView) baseDialog.getView(R.id.tv_txt)).setText(phone);
        ((TextView) baseDialog.getView(R.id.tv_ok)).setText("呼叫");
        ((TextView) baseDialog.getView(R.id.tv_cancel)).setText("取消");
        baseDialog.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.dismiss();
            }
        });
        baseDialog.setOnClickListener(R.id.tv_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.dismiss();
                callToHouseKeeper(phone);
            }
        });
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still has to start the
     * call.
     */
    @SuppressLint("MissingPermission")
    private void callToHouseKeeper(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    /**
     * Reuses the two-button layout but keeps its default button texts and changes only the
     * question.
     */
    private void showLoginOut() {
        loginOutDialog = new BaseDialog.Builder(this, R.style.dialog_scale_anim)
                .setContentView(R.layout.dialog_two_button)
                .setWidthAndHeight(234, 143)
                .addDefaultAnimation()
                .show();
        ((TextView) loginOutDialog.getView(R.id.tv_txt)).setText("是否确认退出登录");
        loginOutDialog.setOnClickListener(R.id.tv_cancel, new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                loginOutDialog.dismiss();
            }
        });
        // Without a network, a toast is shown and the dialog stays open; it is dismissed only in
        // showResult after the presenter reports back.
        loginOutDialog.setOnClickListener(R.id.tv_ok, new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (Mutils.isNetworkAvailable()) {
                    bindingGTPresenter.bindingGT("");
                } else {
                    ToastUtils.show(SettingActivity.this, "请检查您的网络设置");
                }
            }
        });
    }

    @Override
    public void showResult(String cid) {
        // userTel is read before the clear so it survives logout. It is written back, together
        // with firstLogin set to false, after every other preference is gone.
        String userTel = SpUtil.getInstance(this).getString("userTel", "");
        startActivity(new Intent(this, LoginActivity.class));
        // Setting the static plan to null makes screens that guard on it, such as the
        // visiting-situation page, skip the previous user's data.
        MyApplication.bean = null;
        MyApplication.getInstance().finishManager.removeAllActivity();
        loginOutDialog.dismiss();
        SpUtil.getInstance(this).clear();
        SpUtil.getInstance(this).putString("userTel", userTel);
        SpUtil.getInstance(this).putBoolean("firstLogin", false);
        BadgeUtil.showBubble(this, 0);
        finish();
    }

    @Override
    public void unreadQuantity(int unreadall) {

    }

    @Override
    public void numberAnnouncement(int data) {

    }

    @Override
    public void numberGetnewread(int data) {

    }
}
