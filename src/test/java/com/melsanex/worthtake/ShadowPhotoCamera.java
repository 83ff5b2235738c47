/*
 * Stands in for Camera.takePicture on the host so that a shot yields a real JPEG. It paints a
 * 640x480 bitmap in one solid colour and compresses it. Only then does it fire the shutter
 * callback and hand the bytes to the JPEG callback.
 */
package com.melsanex.worthtake;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;

/** The host's camera: Robolectric's, except that a shot delivers a real JPEG picture (640x480). */
@Implements(Camera.class)
public class ShadowPhotoCamera extends ShadowCamera {
    /**
     * The Camera behind this shadow, passed back to the JPEG callback as the source of the
     * picture.
     */
    @RealObject
    private Camera camera;

    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        Bitmap photo = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(90, 140, 200));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        if (shutter != null) {
            shutter.onShutter();
        }
        // The raw callback is never called; only a non-null JPEG callback receives the bytes.
        if (jpeg != null) {
            jpeg.onPictureTaken(out.toByteArray(), camera);
        }
    }
}
