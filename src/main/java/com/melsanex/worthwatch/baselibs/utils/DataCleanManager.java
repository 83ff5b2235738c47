package com.melsanex.worthwatch.baselibs.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's cache for the settings screen.
 */
public class DataCleanManager {

    /**
     * Total size of the given files/folders as text, e.g. "0 Byte", "12.50 KB", "3.20 MB".
     */
    public static String getCacheSize(File... files) {
        long size = 0;
        for (File f : files) {
            size += getSize(f);
        }
        return formatSize(size);
    }

    /**
     * Clears the internal and external cache folders (with their sub-folders) and the plain files
     * lying directly in each given folder. Sub-folders of the given folders (databases,
     * preferences) stay, so the login and stored messages survive.
     */
    public static void cleanApplicationData(Context context, String... filePaths) {
        deleteContents(context.getCacheDir(), true);
        deleteContents(context.getExternalCacheDir(), true);
        if (filePaths != null) {
            for (String path : filePaths) {
                deleteContents(new File(path), false);
            }
        }
    }

    private static long getSize(File f) {
        if (f == null || !f.exists()) {
            return 0;
        }
        if (f.isFile()) {
            return f.length();
        }
        long size = 0;
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                size += getSize(c);
            }
        }
        return size;
    }

    private static void deleteContents(File dir, boolean recursive) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File c : children) {
            if (c.isDirectory()) {
                if (!recursive) {
                    continue;
                }
                deleteContents(c, true);
            }
            c.delete();
        }
    }

    private static String formatSize(long size) {
        if (size < 1024) {
            return size + " Byte";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size / 1024.0;
        int i = 0;
        while (value >= 1024 && i < units.length - 1) {
            value /= 1024;
            i++;
        }
        return String.format(Locale.US, "%.2f %s", value, units[i]);
    }
}
