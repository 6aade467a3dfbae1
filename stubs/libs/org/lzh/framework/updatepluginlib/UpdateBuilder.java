// Stand-in for UpdatePlugin (not served by any registry here): only the members this app and its update classes use.
package org.lzh.framework.updatepluginlib;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.lzh.framework.updatepluginlib.base.CheckCallback;
import org.lzh.framework.updatepluginlib.base.CheckNotifier;
import org.lzh.framework.updatepluginlib.base.CheckWorker;
import org.lzh.framework.updatepluginlib.base.DownloadCallback;
import org.lzh.framework.updatepluginlib.base.DownloadNotifier;
import org.lzh.framework.updatepluginlib.base.DownloadWorker;
import org.lzh.framework.updatepluginlib.base.UpdateParser;
import org.lzh.framework.updatepluginlib.base.UpdateStrategy;
import org.lzh.framework.updatepluginlib.model.Update;

import java.io.IOException;

/**
 * One update check. check() runs a new instance of the check worker on a background thread with
 * UpdateConfig's URL, parses the body with UpdateConfig's parser, then on the main thread compares
 * the Update's version code with the installed versionCode: above it, the check callback's
 * hasUpdate runs and, as the strategy says, the check notifier's dialog is shown over the resumed
 * activity or the download is requested; otherwise noUpdate. A worker or parser failure goes to
 * onCheckError.
 */
public class UpdateBuilder {
    private static Application watchedApp;
    private static Activity resumedActivity;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Class<? extends CheckWorker> checkWorker;
    private Class<? extends DownloadWorker> downloadWorker;
    private CheckCallback checkCallback;
    private DownloadCallback downloadCallback;
    private UpdateStrategy updateStrategy;
    private CheckNotifier checkNotifier;
    private DownloadNotifier downloadNotifier;

    public static UpdateBuilder create() {
        return new UpdateBuilder();
    }

    public UpdateBuilder setCheckWorker(Class<? extends CheckWorker> checkWorker) {
        this.checkWorker = checkWorker;
        return this;
    }

    public UpdateBuilder setDownloadWorker(Class<? extends DownloadWorker> downloadWorker) {
        this.downloadWorker = downloadWorker;
        return this;
    }

    public UpdateBuilder setCheckCallback(CheckCallback checkCallback) {
        this.checkCallback = checkCallback;
        return this;
    }

    public UpdateBuilder setDownloadCallback(DownloadCallback downloadCallback) {
        this.downloadCallback = downloadCallback;
        return this;
    }

    public UpdateBuilder setUpdateStrategy(UpdateStrategy updateStrategy) {
        this.updateStrategy = updateStrategy;
        return this;
    }

    public UpdateBuilder setCheckNotifier(CheckNotifier checkNotifier) {
        this.checkNotifier = checkNotifier;
        return this;
    }

    public UpdateBuilder setDownloadNotifier(DownloadNotifier downloadNotifier) {
        this.downloadNotifier = downloadNotifier;
        return this;
    }

    public void check() {
        final Application app = watch();
        final String url = UpdateConfig.getConfig().getUrl();
        final UpdateParser parser = UpdateConfig.getConfig().getUpdateParser();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String body = checkWorker.newInstance().check(url);
                    final Update update = parser.parse(body);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onChecked(app, update);
                        }
                    });
                } catch (final Throwable t) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            checkCallback.onCheckError(t);
                        }
                    });
                }
            }
        }, "update-check").start();
    }

    /**
     * Starts the download of the update. No APK can be downloaded here, so the download callback
     * (and the download notifier's, when the strategy shows it) get onDownloadError.
     */
    public void requestDownload(Update update) {
        Throwable error = new IOException("APK downloads are not available here: " + update.getUpdateUrl());
        if (updateStrategy.isShowDownloadDialog() && downloadNotifier != null && resumedActivity != null) {
            DownloadCallback notifierCallback = downloadNotifier.create(update, resumedActivity);
            if (notifierCallback != null) {
                notifierCallback.onDownloadError(error);
            }
        }
        downloadCallback.onDownloadError(error);
    }

    private void onChecked(Application app, Update update) {
        if (update.getVersionCode() <= installedVersionCode(app)) {
            checkCallback.noUpdate();
            return;
        }
        checkCallback.hasUpdate(update);
        if (!updateStrategy.isShowUpdateDialog(update)) {
            requestDownload(update);
            return;
        }
        if (resumedActivity != null && !resumedActivity.isFinishing()) {
            checkNotifier.setUpdate(update);
            Dialog dialog = checkNotifier.create(resumedActivity);
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    private static int installedVersionCode(Application app) {
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The running Application, watched for its resumed activity (the one the dialog is shown over).
     * check() is called from an activity's onCreate, so that activity is resumed by the time the
     * check's answer reaches the main thread.
     */
    private static synchronized Application watch() {
        Application app;
        try {
            app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no running Application", e);
        }
        if (app != watchedApp) {
            watchedApp = app;
            resumedActivity = null;
            app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityResumed(Activity activity) {
                    resumedActivity = activity;
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    if (resumedActivity == activity) {
                        resumedActivity = null;
                    }
                }

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            });
        }
        return app;
    }
}
