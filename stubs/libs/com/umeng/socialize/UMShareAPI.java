/*
 * Stand-in for the UMeng share SDK (com.umeng.socialize.UMShareAPI), written from the app's calls:
 * the app only creates the shared instance at start.
 */
package com.umeng.socialize;

import android.content.Context;

public class UMShareAPI {
    private static UMShareAPI sInstance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }
}
