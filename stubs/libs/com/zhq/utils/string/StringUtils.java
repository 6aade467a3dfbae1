// Stand-in for the com.zhq utils library (not served by any registry here): only the members this app calls.
package com.zhq.utils.string;

import java.util.ArrayList;
import java.util.List;

public class StringUtils {

    /** Splits on the separator; runs of separators count as one and no empty parts are returned. */
    public static String[] split(String str, char separator) {
        if (str == null) {
            return null;
        }
        List<String> parts = new ArrayList<>();
        int start = 0;
        for (int i = 0; i <= str.length(); i++) {
            if (i == str.length() || str.charAt(i) == separator) {
                if (i > start) {
                    parts.add(str.substring(start, i));
                }
                start = i + 1;
            }
        }
        return parts.toArray(new String[0]);
    }
}
