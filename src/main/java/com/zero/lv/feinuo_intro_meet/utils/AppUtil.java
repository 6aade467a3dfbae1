package com.zero.lv.feinuo_intro_meet.utils;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * The module's open screens by name, so that a later screen can close the ones before it (the
 * publish-success screen closes both publishing steps).
 */
public class AppUtil {

    private static final Map<String, Activity> ACTIVITIES = new HashMap<>();

    public static void addActivityToMap(Activity activity, String key) {
        ACTIVITIES.put(key, activity);
    }

    /** Finishes the screen stored under key, if it is still open, and forgets it. */
    public static void finishActivity(String key) {
        Activity activity = ACTIVITIES.remove(key);
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
