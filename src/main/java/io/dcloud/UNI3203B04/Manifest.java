/*
 * Declares the app's custom permission name as a string constant.
 */
package io.dcloud.UNI3203B04;

public final class Manifest {
    public static final class permission {
        public static final String UNI3203B04 = "getui.permission.GetuiService.io.dcloud.UNI3203B04";
    }
}
