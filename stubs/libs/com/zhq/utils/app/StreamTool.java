// Stand-in for the com.zhq utils library (not served by any registry here): only the members this app calls.
package com.zhq.utils.app;

public class StreamTool {

    /** Keeps only letters (any script, e.g. Chinese) and digits of a search text; idempotent. */
    public static String fthSearch(String text) {
        return text.replaceAll("[^\\p{L}\\p{N}]", "");
    }
}
