package com.zero.lv.feinuo_intro_meet.utils;

public class UrlAppendUtil {

    /** The base followed by the parts as given (the first part brings the "?", the others "&"). */
    public static String getUrl(String base, String... parts) {
        StringBuilder sb = new StringBuilder(base);
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
