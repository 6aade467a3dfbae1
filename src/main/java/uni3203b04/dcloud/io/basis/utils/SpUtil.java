package uni3203b04.dcloud.io.basis.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地存储：登录用户的信息（userId、userType、userTel……）和几个开关（firstLogin、redState……）。
 * All keys live in one SharedPreferences file. Every getter takes the caller's default, which is
 * returned while the key has never been stored. Writes use apply(): the new value is readable at
 * once, the disk write follows in the background.
 */
public class SpUtil {
    private static final String SP_NAME = "basis_sp";
    private static SpUtil instance;

    private final Context context;
    private final SharedPreferences sp;

    private SpUtil(Context context) {
        this.context = context;
        this.sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Any context will do; the application context is kept. A new instance is made when the
     * application context changes (a new process or a new test application).
     */
    public static synchronized SpUtil getInstance(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != appContext) {
            instance = new SpUtil(appContext);
        }
        return instance;
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    /**
     * 清空所有数据（退出登录时）。Callers that keep a value (userTel) read it first and put it back.
     */
    public void clear() {
        sp.edit().clear().apply();
    }
}
