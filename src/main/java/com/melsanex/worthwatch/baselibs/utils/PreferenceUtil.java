package com.melsanex.worthwatch.baselibs.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value settings of the app (USER_ID, USER_NAME, USER_KEY, USER_TOKEN, IS_FIRST ...), kept in
 * the application's SharedPreferences. Any Context of the app may be passed.
 */
public class PreferenceUtil {
    private static final String NAME = "preference";

    private static SharedPreferences sp(Context context) {
        Context app = context.getApplicationContext();
        return (app != null ? app : context).getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * 读取字符串，没有时为 ""
     */
    public static String getPreferences(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static void savePreference(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    /**
     * 读取布尔值，没有时为 false
     */
    public static boolean getBoolPreferences(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }

    public static void saveBoolPreference(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }
}
