package com.melsanex.worthtake.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.hardware.Camera;
import android.widget.Toast;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Small static helpers: camera check, time texts, decoding message texts, clipboard.
 */
public class MyTools {

    /** True when the camera can be opened (it is released again at once). */
    public static boolean cameraIsCanUse() {
        try {
            Camera camera = Camera.open();
            if (camera == null) {
                return false;
            }
            camera.release();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** A time in milliseconds as "刚刚", "N分钟前", "N小时前", "N天前" or the date. */
    public static String convertTimeS(long time) {
        long minutes = (System.currentTimeMillis() - time) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        } else if (minutes < 7 * 24 * 60) {
            return minutes / (24 * 60) + "天前";
        }
        return convertTime(time, "yyyy-MM-dd");
    }

    /** A time in seconds as "yyyy-MM-dd HH:mm". */
    public static String convertTimeThree(long seconds) {
        return convertTime(seconds * 1000L, "yyyy-MM-dd HH:mm");
    }

    /** A time in milliseconds in the given pattern. */
    public static String convertTime(long time, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    /** A URL-encoded message text as plain text; a text that is not encoded stays as it is. */
    public static String decode(String text) {
        if (text == null) {
            return "";
        }
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }

    /** Puts text on the clipboard and says so. */
    public static void copy(String text, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        Toast.makeText(context, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
    }
}
