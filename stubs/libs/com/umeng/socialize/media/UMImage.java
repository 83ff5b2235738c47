/*
 * Stand-in for the UMeng share SDK (com.umeng.socialize.media.UMImage), written from the app's
 * calls: an image given by resource id, used as a web page's thumbnail.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final int mResId;

    public UMImage(Context context, int resId) {
        mResId = resId;
    }
}
