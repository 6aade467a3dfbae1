package io.dcloud.UNI3203B04.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open screens, so that a flow can close its earlier screens (removeActivity(Class)) and
 * logout can close them all (removeAllActivity). One instance per process: MyApplication's
 * finishManager, loginManager, leadStaffManager and makeAnAppointmentManager are all it.
 * Screens add themselves in onCreate and remove themselves in onDestroy; a screen added twice
 * (e.g. by HomeBaseActivity and by itself) is listed twice and removed once per call.
 */
public class AppManager {
    private static AppManager instance;

    private final List<Activity> activities = new ArrayList<>();

    private AppManager() {
    }

    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * Only forgets the screen (called from its onDestroy); it does not finish it.
     */
    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every open screen of that class and forgets it.
     */
    public void removeActivity(Class<?> cls) {
        List<Activity> matching = new ArrayList<>();
        for (Activity activity : activities) {
            if (activity.getClass().equals(cls)) {
                matching.add(activity);
            }
        }
        activities.removeAll(matching);
        for (Activity activity : matching) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every open screen (logout, forced re-login).
     */
    public void removeAllActivity() {
        List<Activity> all = new ArrayList<>(activities);
        activities.clear();
        for (Activity activity : all) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
