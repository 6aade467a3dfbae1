package uni3203b04.dcloud.io.basis.utils.http;

import android.app.Activity;
import android.widget.Toast;

/**
 * 切换到界面线程。Network callbacks use it to touch views: the work runs on the activity's UI
 * thread (at once when already there).
 */
public class ThreadUtils {

    public interface ThreadUtil {
        void run(Activity activity);
    }

    public static void setMethod(final Activity activity, final ThreadUtil threadUtil) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                threadUtil.run(activity);
            }
        });
    }

    public static void setToast(final Activity activity, final String msg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
