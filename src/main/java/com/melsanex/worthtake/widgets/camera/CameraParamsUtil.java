package com.melsanex.worthtake.widgets.camera;

import android.hardware.Camera;

import java.util.List;

/**
 * Sets up a camera for the portrait preview: preview and picture sizes nearest the surface's
 * shape, continuous focus where there is one, and the 90-degree display turn.
 */
public class CameraParamsUtil {
    private static final int DISPLAY_ANGLE = 90;
    private Camera mCamera;

    public CameraParamsUtil(Camera camera) {
        mCamera = camera;
    }

    /** Applies the parameters for a surface of width x height pixels and returns them. */
    public Camera.Parameters setCameraParams(int width, int height) {
        Camera.Parameters parameters = mCamera.getParameters();
        // The preview is turned 90 degrees, so the camera's long side is the surface's height.
        float ratio = height > 0 && width > 0 ? (float) height / width : 4f / 3f;
        Camera.Size preview = nearest(parameters.getSupportedPreviewSizes(), ratio);
        if (preview != null) {
            parameters.setPreviewSize(preview.width, preview.height);
        }
        Camera.Size picture = nearest(parameters.getSupportedPictureSizes(), ratio);
        if (picture != null) {
            parameters.setPictureSize(picture.width, picture.height);
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        mCamera.setParameters(parameters);
        mCamera.setDisplayOrientation(DISPLAY_ANGLE);
        return parameters;
    }

    /** The angle the preview is turned by; the taken picture is turned by it too. */
    public int getDisplayAngle() {
        return DISPLAY_ANGLE;
    }

    /** Of sizes, the one whose shape is nearest ratio, the largest of equals. */
    private Camera.Size nearest(List<Camera.Size> sizes, float ratio) {
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        if (sizes == null) {
            return null;
        }
        for (Camera.Size size : sizes) {
            float diff = Math.abs((float) size.width / size.height - ratio);
            if (diff < bestDiff || (diff == bestDiff && size.width > best.width)) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }
}
