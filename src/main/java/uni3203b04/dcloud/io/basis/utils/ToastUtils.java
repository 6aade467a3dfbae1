package uni3203b04.dcloud.io.basis.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示工具。init must run once (MyApplication.onCreate) before show(String); show(Context, String)
 * needs no init. Both must be called on the main thread.
 */
public class ToastUtils {
    private static Context context;

    public static void init(Context c) {
        context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
    }

    public static void show(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context c, String msg) {
        Toast.makeText(c, msg, Toast.LENGTH_SHORT).show();
    }
}
