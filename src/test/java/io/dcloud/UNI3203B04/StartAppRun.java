/*
 * Drives the app from its launcher intent through its screens the way a user would, and prints
 * what each screen shows. run shows the first screen and then loops. On the guide it jumps to the
 * last page and taps start. On the login it enters the phone and the SMS code read from StartApi.
 * On any other screen it waits for the screen to move on by itself. next waits for the intent a
 * screen starts, show builds that activity and prints it, and print walks the view tree.
 */
package io.dcloud.UNI3203B04;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.StartApi;

import io.dcloud.UNI3203B04.view.activity.MainActivity;
import io.dcloud.UNI3203B04.view.activity.login.GuideActivity;
import io.dcloud.UNI3203B04.view.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start (not a test): the app from its launcher intent against the backend stand-in,
 * going on as the app does (Splash → Guide on the first run → Login with an SMS code → Main), and
 * printing what each screen shows. -Dstart.loggedIn=true starts with a stored login (Splash →
 * Main); -Dstart.tel picks the phone that logs in (default 13800000001, the seeded team leader).
 */
@RunWith(AppTestRunner.class)
public class StartAppRun {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Boolean.getBoolean reads the system property start.loggedIn; logging in first is what
        // lets Splash go straight to Main.
        if (Boolean.getBoolean("start.loggedIn")) {
            StartJobsTest.logIn(app);
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = show(launch);
        // At most six screen changes are followed, so a run that never reaches MainActivity still
        // ends.
        for (int step = 0; step < 6 && !(screen instanceof MainActivity); step++) {
            if (screen instanceof GuideActivity) {
                ViewPager pages = screen.findViewById(R.id.view_pager);
                // The start button is tapped only after moving to the last page, index count - 1.
                pages.setCurrentItem(pages.getAdapter().getCount() - 1);
                screen.findViewById(R.id.tv_start).performClick();
            } else if (screen instanceof LoginActivity) {
                String tel = System.getProperty("start.tel", "13800000001");
                ((EditText) screen.findViewById(R.id.etPhone)).setText(tel);
                screen.findViewById(R.id.tvSendCode).performClick();
                // The code is read from the backend's record once it shows up there after the send
                // tap, and is printed as the SMS would show it.
                AppTestRunner.waitFor(() -> StartApi.lastCode(tel) != null);
                System.out.println("  (SMS to " + tel + ": " + StartApi.lastCode(tel) + ")");
                ((EditText) screen.findViewById(R.id.etCode)).setText(StartApi.lastCode(tel));
                screen.findViewById(R.id.tvLogin).performClick();
            }
            // Screens other than Guide and Login get no input here; next waits for them to start
            // the following screen themselves.
            screen = show(next(screen));
        }
    }

    private static Intent next(final Activity from) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Each poll idles the main looper for 200 ms so delayed posts can run. A screen may start
        // the next one from itself or through the application, so both queues are checked.
        AppTestRunner.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return shadowOf(from).peekNextStartedActivity() != null || shadowOf(app).peekNextStartedActivity() != null;
        });
        // The activity's own intent wins; getNextStartedActivity also takes the intent off its
        // queue.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent != null ? intent : shadowOf(app).getNextStartedActivity();
    }

    private static Activity show(Intent intent) throws Exception {
        // The class to build is found by name from the intent's component.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        Thread.sleep(1500); // the screen's first requests
        // Idling after the sleep runs the results those requests posted to the main thread, so the
        // printed screen shows them.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + type.getSimpleName());
        print(activity.getWindow().getDecorView(), "  ");
        return activity;
    }

    /** The visible texts and hints of the screen, in layout order. */
    private static void print(View view, String indent) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().toString().trim();
            // An empty text falls back to its hint in brackets, so an empty field prints as
            // [hint]; newlines become spaces so each text stays on one line.
            if (shown.isEmpty() && text.getHint() != null) {
                shown = "[" + text.getHint() + "]";
            }
            if (!shown.isEmpty()) {
                System.out.println(indent + shown.replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            // Children are visited in index order with the same indent, so the printout is a flat
            // list.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
