/*
 * Turns a Uri from the gallery or video picker into a file path. getPathOne sorts the Uri by kind;
 * unless it is a file Uri, it passes a query to getDataColumn. getDataColumn reads the media
 * store's DATA column from the first row of the content resolver's answer.
 */
package com.melsanex.worthtake.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * 相册/视频选择返回的 Uri 转成文件路径
 */
public class SelectVideoUtil {

    /**
     * A file Uri gives its path; a media document or content Uri gives the file path the media
     * store keeps for it (null when it has none).
     */
    public static String getPathOne(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri)
                && "com.android.providers.media.documents".equals(uri.getAuthority())) {
            // A media document id has the form type:id. The part before the colon picks the video
            // or images table, and the part after it is the row id that _id=? matches.
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            Uri contentUri = "video".equals(split[0]) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
        }
        return getDataColumn(context, uri, null, null);
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] args) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                    selection, args, null);
            // Only the first row is read; a null cursor, an empty result or a thrown
            // RuntimeException all end in null.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
