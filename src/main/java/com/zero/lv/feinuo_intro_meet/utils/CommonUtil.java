package com.zero.lv.feinuo_intro_meet.utils;

import android.view.Window;

/**
 * The module's session: who opened it (uid, user type 1 = publisher, 2 = adviser), the WeChat app
 * id and the host URL, as IntroMainActivity receives them from the app.
 */
public class CommonUtil {

    private static final CommonUtil INSTANCE = new CommonUtil();

    private int mUid;
    private int mUserType;
    private String mWxAppid;
    private String mHostUrl;

    public static CommonUtil getInstance() {
        return INSTANCE;
    }

    /** Status bar as the app's screens colour it. */
    public static void changeTitleColor(Window window) {
        Mutils.changeTitleColor(window);
    }

    public int getmUid() {
        return mUid;
    }

    public void setmUid(int mUid) {
        this.mUid = mUid;
    }

    public int getmUserType() {
        return mUserType;
    }

    public void setmUserType(int mUserType) {
        this.mUserType = mUserType;
    }

    public String getmWxAppid() {
        return mWxAppid;
    }

    public void setmWxAppid(String mWxAppid) {
        this.mWxAppid = mWxAppid;
    }

    public String getmHostUrl() {
        return mHostUrl;
    }

    public void setmHostUrl(String mHostUrl) {
        this.mHostUrl = mHostUrl;
    }
}
