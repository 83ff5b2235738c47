/*
 * Receives a capture's file path and its processed bitmap.
 */
package com.melsanex.worthtake.widgets.camera;

import android.graphics.Bitmap;

public interface OnTakeCameraListener {
    void onTakePicture(String path, Bitmap bitmap);
}
