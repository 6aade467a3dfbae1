package uni3203b04.dcloud.io.basis.utils.imagebuffer;

import android.content.Context;

/**
 * 图片一级缓存（内存）。One instance per process, made in MyApplication.onCreate. No screen reads
 * or fills it yet, so it holds nothing.
 */
public class FirstCacheMapUtil {
    private static FirstCacheMapUtil instance;

    public static synchronized FirstCacheMapUtil getInstance(Context context) {
        if (instance == null) {
            instance = new FirstCacheMapUtil();
        }
        return instance;
    }
}
