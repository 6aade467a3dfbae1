package io.dcloud.UNI3203B04.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/** Dates and names of the Daily tab: the publish screen's date line and saved pictures' names. */
public class DyDateUtil {

    private static final Random RANDOM = new Random();

    /** e.g. "2026年12月17日 星期四". */
    public static String getTodayDate(long millis) {
        return new SimpleDateFormat("yyyy年MM月dd日 EEEE", Locale.CHINA).format(new Date(millis));
    }

    /** e.g. "20261217143502". */
    public static String formatCurrentTime() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
    }

    /** count random letters a-z. */
    public static String getRandomLetter(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append((char) ('a' + RANDOM.nextInt(26)));
        }
        return sb.toString();
    }
}
