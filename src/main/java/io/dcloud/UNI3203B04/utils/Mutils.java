package io.dcloud.UNI3203B04.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import io.dcloud.UNI3203B04.MyApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers shared by the screens: network check, status bar, dates, input filters.
 */
public class Mutils {

    /** The characters inputFileter drops. */
    private static final String REMARK_SPECIAL = "`~@#$%^&*=+|\\/<>{}[]～＠＃￥％＾＆＊＝＋｜＼／＜＞｛｝【】";

    /**
     * 网络是否可用。Uses the application context, so it works from presenters and adapters.
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) MyApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * White status bar with dark icons (from Android 6; older versions keep the theme's colour).
     */
    public static void changeTitleColor(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.WHITE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 倒计时文字: remaining milliseconds as minutes and seconds, e.g. 90000 gives "01:30" and
     * 30 minutes give "30:00".
     */
    public static String formatTime(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * "yyyy-MM-dd", e.g. "2020-03-05".
     */
    public static String getDateToString(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    /**
     * Milliseconds of a "yyyy-MM-dd" date at 00:00 local time. Callers pass the date alone
     * ("2019-01-1") or with " 00:00" after it; text after the date is not read.
     */
    public static long getLong(String date) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date).getTime();
    }

    /**
     * versionName of the installed app, "" when the package manager does not know it.
     */
    public static String getLocalVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Drops typed emoji and other pictographs (characters outside the basic plane and the BMP
     * symbols of type OTHER_SYMBOL, e.g. ☀).
     */
    public static InputFilter EmojiFilter() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = new StringBuilder();
                boolean changed = false;
                int i = start;
                while (i < end) {
                    int codePoint = Character.codePointAt(source, i);
                    int length = Character.charCount(codePoint);
                    if (length > 1 || Character.getType(codePoint) == Character.OTHER_SYMBOL) {
                        changed = true;
                    } else {
                        kept.appendCodePoint(codePoint);
                    }
                    i += length;
                }
                // null keeps the input as typed.
                return changed ? kept.toString() : null;
            }
        };
    }

    /**
     * Drops special symbols that have no place in a remark: ` ~ @ # $ % ^ & * = + | \ / < > { } [ ]
     * and their full-width forms. Letters, digits, Chinese and ordinary punctuation pass.
     */
    public static InputFilter inputFileter() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = new StringBuilder();
                boolean changed = false;
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (REMARK_SPECIAL.indexOf(c) >= 0) {
                        changed = true;
                    } else {
                        kept.append(c);
                    }
                }
                return changed ? kept.toString() : null;
            }
        };
    }

    /**
     * Focuses editText and opens the soft keyboard for it (the dialog that holds it may still be
     * laying out, so the request is posted to the view).
     */
    public static void showSoftInput(final Context context, final EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }
}
