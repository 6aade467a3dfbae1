package com.zero.lv.feinuo_intro_meet.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's Mutils (getLong, changeTitleColor, ...) plus the date-and-time text the publish form
 * shows.
 */
public class Mutils extends io.dcloud.UNI3203B04.utils.Mutils {

    /** "yyyy-MM-dd HH:mm", e.g. "2020-03-05 14:30". */
    public static String getDateToStringOne(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }
}
