package com.melsanex.worthwatch.baselibs.utils;

/**
 * String helpers: file names of paths and phone-number check.
 */
public class StringUtils {

    /**
     * The part after the last '/', e.g. "/sdcard/img/1.jpg" gives "1.jpg".
     */
    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * A mainland mobile number: 11 digits starting with 13-19.
     */
    public static boolean isPhone(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
