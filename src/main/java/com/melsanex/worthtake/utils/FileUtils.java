package com.melsanex.worthtake.utils;

import android.os.Environment;

import java.io.File;

/**
 * The app's folders on external storage: pictures it keeps and files it downloads.
 */
public class FileUtils {
    public static String SDPATH = Environment.getExternalStorageDirectory() + File.separator + "worthtake"
            + File.separator;
    public static String SDPATH_IMAGE = SDPATH + "image" + File.separator;
    public static String SDPATH_FILE = SDPATH + "file" + File.separator;
}
