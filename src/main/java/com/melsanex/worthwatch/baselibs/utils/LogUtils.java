package com.melsanex.worthwatch.baselibs.utils;

import android.util.Log;

/**
 * Static log helpers with one fixed tag.
 */
public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
