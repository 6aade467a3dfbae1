/*
 * Shows the app version, then runs an update check through UpdateBuilder before any routing. No
 * SplashPresenter exists until a callback from the check or its notifier allows the app to go on.
 * Each such path creates the presenter, attaches this view and calls getData. The presenter then
 * calls taskJump, which opens the guide, login or main screen and closes the splash.
 */
package io.dcloud.UNI3203B04.view.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.iView.login.SplashIView;
import io.dcloud.UNI3203B04.presenter.login.SplashPresenter;
import io.dcloud.UNI3203B04.utils.update.AllDialogShowStrategy;
import io.dcloud.UNI3203B04.utils.update.NotificationDownloadCreatorMandatory;
import io.dcloud.UNI3203B04.utils.update.NotificationUpdateCreatorMandatory;
import io.dcloud.UNI3203B04.utils.update.OkhttpCheckWorker;
import io.dcloud.UNI3203B04.utils.update.OkhttpDownloadWorker;
import io.dcloud.UNI3203B04.utils.update.ToastCallback;
import io.dcloud.UNI3203B04.view.activity.MainActivity;
import io.dcloud.UNI3203B04.view.activity.base.BaseActivity;

import org.lzh.framework.updatepluginlib.UpdateBuilder;

import uni3203b04.dcloud.io.basis.utils.SpUtil;
import uni3203b04.dcloud.io.basis.utils.VersionUtil;

public class SplashActivity extends BaseActivity implements SplashIView {
    private SplashPresenter splashPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        TextView textView = (TextView) findViewById(R.id.version_number);
        // The version name is shown here and, with the version code, passed to the update
        // notifier.
        String versionName = VersionUtil.getCurrentVersionName(this);
        textView.setText("v" + versionName);
        int versionCode = VersionUtil.getCurrentVersionCode(this);
        // The presenter is created and getData runs in four cases: a failed check, a check that
        // finds no new version, a notifier click with flag 0, or a non-mandatory update.
        ToastCallback abc = new ToastCallback(this, new ToastCallback.ToastCallbackI() {
            @Override
            public void Failure(int flag, String msg) {
                // splashPresenter stays null until one of these callbacks or the notifier
                // callbacks assigns it.
                splashPresenter = new SplashPresenter();
                splashPresenter.attachView(SplashActivity.this);
                splashPresenter.getData();
            }

            @Override
            public void succeed(int flag, String msg) {
                // Other success flags do not go on, so the splash waits on the update or download
                // path.
                if (flag == ToastCallback.NO_UPDATE) {
                    splashPresenter = new SplashPresenter();
                    splashPresenter.attachView(SplashActivity.this);
                    splashPresenter.getData();
                }
            }
        });
        UpdateBuilder builder = UpdateBuilder.create();
        // One ToastCallback instance receives both check and download results.
        builder.setDownloadCallback(abc);
        builder.setCheckCallback(abc);
        builder.setCheckWorker(OkhttpCheckWorker.class);
        builder.setUpdateStrategy(new AllDialogShowStrategy());
        builder.setDownloadNotifier(new NotificationDownloadCreatorMandatory());
        // The notifier is handed the builder itself, along with the current version, to drive its
        // prompt.
        builder.setCheckNotifier(new NotificationUpdateCreatorMandatory(builder, versionName, versionCode, new NotificationUpdateCreatorMandatory.NotificationUpdateCreatorI() {
            @Override
            public void onClick(int flag) {
                if (flag == 0) {
                    splashPresenter = new SplashPresenter();
                    splashPresenter.attachView(SplashActivity.this);
                    splashPresenter.getData();
                }
            }

            @Override
            public void isNotMandatory() {
                splashPresenter = new SplashPresenter();
                splashPresenter.attachView(SplashActivity.this);
                splashPresenter.getData();
            }
        }));
        builder.setDownloadWorker(OkhttpDownloadWorker.class);
        // check() starts the flow; everything after it happens through the callbacks set above.
        builder.check();
    }

    @Override
    public void taskJump(int target) {
        switch (target) {
            case 1:
                // The flag is saved before the guide opens, so the guide can read it.
                SpUtil.getInstance(this).putBoolean("isFromSplashActivity", true);
                Intent intent = new Intent(SplashActivity.this, GuideActivity.class);
                startActivity(intent);
                break;
            case 2:
                Intent intent2 = new Intent(SplashActivity.this, LoginActivity.class);
                startActivity(intent2);
                break;
            case 3:
                Intent intent3 = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent3);
                break;
        }
        // Runs for any target, so a value other than 1–3 closes the splash without opening another
        // screen.
        finish();
    }
}
