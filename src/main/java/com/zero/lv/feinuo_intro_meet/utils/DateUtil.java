package com.zero.lv.feinuo_intro_meet.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtil {

    /** Milliseconds of a "yyyy-MM-dd HH:mm" text as the pickers write it; 0 when it is not one. */
    public static long parseDateToMills(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
