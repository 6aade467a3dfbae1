package com.zero.lv.feinuo_intro_meet.utils;

public class RegexUtil {

    /** True when the text holds an emoji or other pictograph (outside the basic plane, or a symbol such as ☀). */
    public static boolean hasEmoji(String text) {
        int i = 0;
        while (i < text.length()) {
            int codePoint = text.codePointAt(i);
            if (Character.charCount(codePoint) > 1 || Character.getType(codePoint) == Character.OTHER_SYMBOL) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }
}
