package io.dcloud.UNI3203B04.config;

import android.content.Context;
import android.content.SharedPreferences;

/*
 * 登录相关的本地标记。
 * Kept in a preferences file of their own, so the SpUtil clear() done on logout does not bring the
 * guide page back.
 */
public class LoginRequestField {
    private static final String SP_NAME = "login_field";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Whether the guide page has been passed (set by LoginActivity and MainActivity); false until
     * then, and SplashPresenter then goes to the guide page.
     */
    public static boolean getGuidePageStatus(Context context) {
        return prefs(context).getBoolean("guidePageStatus", false);
    }

    public static void setGuidePageStatus(Context context, boolean guidePageStatus) {
        prefs(context).edit().putBoolean("guidePageStatus", guidePageStatus).apply();
    }

    /**
     * True right after a login (set by LoginActivity), until MainActivity has asked for the
     * unread counts once; false when nothing is stored.
     */
    public static boolean getJustLogged(Context context) {
        return prefs(context).getBoolean("justLogged", false);
    }

    public static void setJustLogged(Context context, boolean justLogged) {
        prefs(context).edit().putBoolean("justLogged", justLogged).apply();
    }
}
