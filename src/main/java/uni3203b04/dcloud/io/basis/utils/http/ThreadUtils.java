package uni3203b04.dcloud.io.basis.utils.http;

/**
 * 切换到界面线程。Network callbacks use it to touch views: the work runs on the activity's UI
 * thread (at once when already there), through the utils library's ThreadUtils.
 */
public class ThreadUtils extends com.zhq.utils.thread.ThreadUtils {
}
