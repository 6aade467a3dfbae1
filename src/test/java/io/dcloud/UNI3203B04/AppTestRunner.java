package io.dcloud.UNI3203B04;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

import backend.BackendServer;
import backend.Store;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric with the backend stand-in started once and shared by every sandbox (its classes stay
 * outside Robolectric's class loaders, so tests read the same store that the server serves).
 * Every test class shares one sandbox, so before each test the runner puts back what would
 * otherwise carry over from earlier tests (see {@link #resetApp()}).
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        BackendServer.start();
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("backend.").build();
    }

    @Override
    protected Class<?>[] getExtraShadows(FrameworkMethod method) {
        Class<?>[] shadows = super.getExtraShadows(method);
        Class<?>[] all = Arrays.copyOf(shadows, shadows.length + 1);
        all[shadows.length] = NullTextToast.class;
        return all;
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        super.beforeTest(sandbox, method, bootstrappedMethod);
        Store.reset();
        sandbox.bootstrappedClass(AppTestRunner.class).getMethod("resetApp").invoke(null);
    }

    /**
     * Static state of the app and its libraries that outlives a test in the shared sandbox (the toast
     * throttle also starts with the application: the first toast of a test shows).
     */
    public static void resetApp() throws Exception {
        setStatic(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null); // earlier screens' subscribers
        setStatic(butterknife.internal.DebouncingOnClickListener.class, "enabled", true); // its re-enable post was dropped
        MyApplication.WXPAYCODE = "";
        later();
    }

    /** As if a minute had passed: ToastUtils' 2.4 s throttle and FastClickUtils' 500 ms tap guard let the next one through. */
    public static void later() throws Exception {
        setStatic(com.zero.lv.feinuo_intro_meet.utils.ToastUtils.class, "time", -60000L);
        setStatic(com.zhq.utils.app.FastClickUtils.class, "lastClickTime", -60000L);
    }

    private static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Robolectric's Toast.makeText fails on the null text that ToastUtils passes before setText (fine on a device). */
    @Implements(Toast.class)
    public static class NullTextToast extends ShadowToast {
        @Implementation
        protected static Toast makeText(Context context, CharSequence text, int duration) {
            return ShadowToast.makeText(context, text == null ? "" : text, duration);
        }
    }

    /** What the backend stand-in answers for a page, as a WebView loads it. */
    public static String fetch(String url) throws Exception {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** Runs the main looper until the condition holds (OkHttp answers on its own threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            Thread.sleep(20);
        }
    }
}
