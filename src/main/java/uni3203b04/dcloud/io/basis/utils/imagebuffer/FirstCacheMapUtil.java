package uni3203b04.dcloud.io.basis.utils.imagebuffer;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * 图片一级缓存（内存）。One instance per process, made in MyApplication.onCreate; it holds a
 * bitmap LruCache sized to an eighth of the VM's memory. No screen reads or fills it yet, so it
 * has no accessors.
 */
public class FirstCacheMapUtil {
    private static FirstCacheMapUtil instance;

    private final LruCache<String, Bitmap> cacheMap;

    private FirstCacheMapUtil() {
        int maxSize = (int) (Runtime.getRuntime().maxMemory() / 8);
        cacheMap = new LruCache<String, Bitmap>(maxSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

    public static synchronized FirstCacheMapUtil getInstance(Context context) {
        if (instance == null) {
            instance = new FirstCacheMapUtil();
        }
        return instance;
    }
}
