package io.dcloud.UNI3203B04.utils;

/** Text filters for input fields; each returns its input unchanged once it is clean. */
public class StreamTool {

    /** A person's name: letters (any script) and "·" only, at most 20 characters. */
    public static String name(String text) {
        return cut(text.replaceAll("[^\\p{L}·]", ""), 20);
    }

    /** Itinerary remarks: at most 200 characters. */
    public static String trip200(String text) {
        return cut(text, 200);
    }

    /** A reservation text: at most max characters. */
    public static String reservationName(String text, int max) {
        return cut(text, max);
    }

    private static String cut(String text, int max) {
        return text.length() > max ? text.substring(0, max) : text;
    }
}
