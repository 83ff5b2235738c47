/*
 * Shows a live preview from the device camera on a surface and saves cropped JPEG captures.
 * Surface callbacks drive the camera's life: surfaceCreated opens the back camera and applies
 * parameters, surfaceChanged starts preview, and surfaceDestroyed stops and releases it.
 * takePicture hands the frame to the jpeg callback, which decodes it, crops and rotates it in
 * ImageCrop, writes it under the app image folder and passes path and bitmap to the listener.
 * changeCamera and setCameraLight act on the open camera and the shared mParameters, and
 * cameraPosition tells the crop and rotation steps which side is in use.
 */
package com.melsanex.worthtake.widgets.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.os.Environment;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.Toast;

import com.melsanex.worthtake.ui.base.MyApplication;
import com.melsanex.worthwatch.baselibs.utils.LogUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback, Camera.AutoFocusCallback {
    private static final String TAG = "CameraSurfaceView";
    private SurfaceHolder holder;
    private int mScreenWidth;
    private int mScreenHeight;
    private Camera mCamera;
    /**
     * Rebuilt for each opened camera; readPictureDegree reads its display angle, so it must be set
     * before any capture is cropped.
     */
    private CameraParamsUtil mCameraParamsUtil;
    /**
     * Parameters of the current camera; setCameraLight edits and reapplies this object, so its
     * flash mode is the one the toggle cycles from.
     */
    private Camera.Parameters mParameters;
    private Context mContext;
    private int cameraPosition = 1;//0代表前置摄像头,1代表后置摄像头
    private OnTakeCameraListener mOnTakeCameraListener;

    /**
     * Written by each ImageCrop call; mOutPicWidth is set only in the branches where two crop
     * units overflow the long side.
     */
    private int mOutPicHeight;
    private int mOutPicWidth;

    private Camera.ShutterCallback shutter = new Camera.ShutterCallback() {
        @Override
        public void onShutter() {
            LogUtils.e(TAG + "shutter");
        }
    };

    private Camera.PictureCallback raw = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            LogUtils.e(TAG + "raw");
        }
    };

    private Camera.PictureCallback jpeg = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            BufferedOutputStream bos = null;
            Bitmap bm = null;
            // Named by capture time in milliseconds; the same path goes to ImageCrop for its EXIF
            // read and then to the file and the listener.
            String path = MyApplication.appImagePath + "/" + System.currentTimeMillis() + ".jpg";
            try {
                bm = BitmapFactory.decodeByteArray(data, 0, data.length);
                //此处对图片进行截取操作
                bm = ImageCrop(path, bm);
                LogUtils.e(">>>result>>bm.getHeight():" + bm.getHeight() + ",bm.getWidth():" + bm.getWidth());

                // The file is written only while external storage is mounted; otherwise a toast is
                // shown and no file is created, though the finally block still calls the listener
                // with the path and bitmap.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    File file = new File(path);
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    bos = new BufferedOutputStream(new FileOutputStream(file));

                    bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);//将图片压缩到流中
                } else {
                    Toast.makeText(mContext, "没有检测到内存卡", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e(">>>e:" + e.toString());
            } finally {
                // The file is complete before the listener gets its path.
                try {
                    bos.flush();
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                if (mOnTakeCameraListener != null) {
                    mOnTakeCameraListener.onTakePicture(path, bm);
                }

                // The preview stays stopped until surfaceChanged or restartCamera(int) starts it
                // again.
                stopPreview();
            }
        }
    };


    public CameraSurfaceView(Context context) {
        this(context, null);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        getScreenMetrix(context);
        initView();
    }

    private void getScreenMetrix(Context context) {
        WindowManager WM = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        WM.getDefaultDisplay().getMetrics(outMetrics);
    }

    /**
     * Registers this view for its own surface callbacks, which are what open and close the camera.
     */
    private void initView() {
        holder = getHolder();
        holder.addCallback(this);
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The view's size at creation is what CameraParamsUtil receives, here and again in
        // restartCamera.
        mScreenWidth = getWidth();
        mScreenHeight = getHeight();

        // A camera is opened only when none is held. surfaceDestroyed releases and nulls it, so a
        // recreated surface opens a fresh one. Camera.open() picks the first back-facing camera,
        // so the position goes back to 1 with it.
        if (mCamera == null) {
            // 开启摄像头
            mCamera = Camera.open();
            cameraPosition = 1;
            mCameraParamsUtil = new CameraParamsUtil(mCamera);
            mParameters = mCameraParamsUtil.setCameraParams(mScreenWidth, mScreenHeight);

            try {
                // 通过surfaceview显示取景画面
                mCamera.setPreviewDisplay(holder);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        LogUtils.e(TAG + "surfaceChanged");
        mCamera.startPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        LogUtils.e(TAG + "surfaceDestroyed");
        mCamera.stopPreview();
        mCamera.release();
        mCamera = null;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        if (success) {
            LogUtils.e(TAG + "onAutoFocus success=" + success);
        }
    }

    /**
     * 拍照
     */
    public void takePicture() {
        // The camera is null between surfaceDestroyed and the next surfaceCreated, so a capture is
        // refused with a toast then.
        if (mCamera == null) {
            Toast.makeText(mContext, "拍照失败！", Toast.LENGTH_SHORT).show();
            return;
        }
        // The platform calls shutter, then raw, then jpeg; only jpeg saves anything.
        mCamera.takePicture(shutter, raw, jpeg);
    }

    /**
     * 停止预览
     */
    private void stopPreview() {
        mCamera.stopPreview();
    }

    /**
     * 重开摄像头
     */
    private void restartCamera(int num) {
        // Needs an open camera; it is released before open(num) because the legacy API lets only
        // one client hold a camera.
        mCamera.stopPreview();
        mCamera.release();
        mCamera = null;
        mCamera = Camera.open(num);
        mCameraParamsUtil = new CameraParamsUtil(mCamera);
        mParameters = mCameraParamsUtil.setCameraParams(mScreenWidth, mScreenHeight);
        // Recorded in mParameters without being reapplied here, so the next setCameraLight call on
        // the back camera cycles from off to on.
        mParameters.setFlashMode("off");

        try {
            mCamera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Preview resumes here since no surfaceChanged follows a camera switch.
        mCamera.startPreview();
    }

    /**
     * 图片裁剪
     */
    public Bitmap ImageCrop(String path, Bitmap bitmap) {
        // The crop unit is the shorter side times 567/640, e.g. 3000*567/640 = 2657 for a
        // 4000x3000 frame.
        if (bitmap.getWidth() > bitmap.getHeight()) {
            mOutPicHeight = bitmap.getHeight() * 567 / 640;
        } else {
            mOutPicHeight = bitmap.getWidth() * 567 / 640;
        }

        Bitmap result = null;
        int w;
        int h;
        int retX;
        int retY;
        Matrix matrix = new Matrix();
        // createBitmap rotates the cut region, so widths, heights and offsets below are measured
        // on the unrotated frame.
        matrix.postRotate(readPictureDegree(path));
        //前置or后置
        if (cameraPosition == 0) {
            if (bitmap.getHeight() > bitmap.getWidth()) {
                if (mOutPicHeight * 2 > bitmap.getHeight()) {
                    // When two units overflow the long side, the front portrait cut keeps one unit
                    // as height and widens it by 640/567, centred across: 3000x4000 gives h =
                    // 2657, w = 2999, retX = 0.
                    h = mOutPicHeight;
                    mOutPicWidth = mOutPicHeight * 640 / 567;
                    w = mOutPicWidth;
                    retX = (bitmap.getWidth() - mOutPicWidth) / 2;
                    retY = 0;
                } else {
                    // Taken when the long side holds two crop units, as a 16:9 frame does: for
                    // 1080x1920 the unit is 956, retY = (1920-1912)/2 = 4 and the strip is 1080 by
                    // 956.
                    w = bitmap.getWidth();
                    h = mOutPicHeight;
                    retX = 0;
                    int resultY = (bitmap.getHeight() - mOutPicHeight * 2) / 2;
                    retY = resultY;
                }
            } else {
                if (mOutPicHeight * 2 > bitmap.getWidth()) {
                    w = bitmap.getWidth() - mOutPicHeight;
                    mOutPicWidth = w * 640 / 567;
                    h = mOutPicWidth;
                    retX = 0;
                    retY = (bitmap.getHeight() - h) / 2;
                } else {
                    w = mOutPicHeight;
                    h = bitmap.getHeight();
                    int resultX = (bitmap.getWidth() - mOutPicHeight * 2) / 2;
                    retX = resultX;
                    retY = 0;
                }
            }
        } else {
            if (bitmap.getHeight() > bitmap.getWidth()) {
                if (mOutPicHeight * 2 > bitmap.getHeight()) {
                    h = bitmap.getHeight() - mOutPicHeight;
                    mOutPicWidth = h * 640 / 567;
                    w = mOutPicWidth;
                    retX = (bitmap.getWidth() - mOutPicWidth) / 2;
                    retY = mOutPicHeight;
                } else {
                    // Same split for the back camera but on the second unit: for 1080x1920, retY =
                    // 4 + 956 = 960, covering rows 960 to 1915.
                    w = bitmap.getWidth();
                    h = mOutPicHeight;
                    retX = 0;
                    int resultY = (bitmap.getHeight() - mOutPicHeight * 2) / 2;
                    retY = resultY + mOutPicHeight;
                }
            } else {
                if (mOutPicHeight * 2 > bitmap.getWidth()) {
                    w = bitmap.getWidth() - mOutPicHeight;
                    mOutPicWidth = w * 640 / 567;
                    h = mOutPicWidth;
                    retX = mOutPicHeight;
                    retY = (bitmap.getHeight() - h) / 2;
                } else {
                    w = mOutPicHeight;
                    h = bitmap.getHeight();
                    int resultX = (bitmap.getWidth() - mOutPicHeight * 2) / 2;
                    retX = resultX + mOutPicHeight;
                    retY = 0;
                }
            }
        }
        // createBitmap throws if the region leaves the source, so retX+w and retY+h must stay
        // within the decoded frame; filter false skips smoothing while rotating.
        result = Bitmap.createBitmap(bitmap, retX, retY, w, h, matrix, false);

        return result;
    }

    /**
     * 获取图片旋转角度
     */
    public int readPictureDegree(String path) {
        // Stays 0 when the file cannot be read or carries no rotation tag, leaving only the
        // display angle to apply.
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            // 读取图片中相机方向信息
            int ori = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogUtils.e(">>>degree:" + degree);
        LogUtils.e(">>>mCameraParamsUtil.getDisplayAngle():" + mCameraParamsUtil.getDisplayAngle());
        // Subtracted for the front camera and added for the back, so a display angle of 90 on an
        // upright image gives -90 or 90.
        if (cameraPosition == 0) {
            degree -= mCameraParamsUtil.getDisplayAngle();
        } else {
            degree += mCameraParamsUtil.getDisplayAngle();
        }
        return degree;
    }


    /**
     * 切换闪光灯模式(仅后置摄像头)
     *
     * @return 当前闪光灯模式，无法设置时返回空串
     */
    public String setCameraLight() {
        String light = "";
        // The front camera or unloaded parameters leave the flash untouched.
        if (mParameters != null && cameraPosition == 1) {
            // Cycles off to on to auto to off; any other mode is left as it is but still returned
            // and reapplied.
            if (mParameters.getFlashMode().equals(Camera.Parameters.FLASH_MODE_OFF)) {
                mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
            } else if (mParameters.getFlashMode().equals(Camera.Parameters.FLASH_MODE_ON)) {
                mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
            } else if (mParameters.getFlashMode().equals(Camera.Parameters.FLASH_MODE_AUTO)) {
                mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            }
            light = mParameters.getFlashMode();
            mCamera.setParameters(mParameters);

        }
        return light;
    }


    /**
     * 切换前置/后置摄像头
     */
    public int changeCamera() {
        int cameraCount = 0;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        // Ids run from 0 to getNumberOfCameras()-1; the first with the opposite facing is
        // reopened, and cameraPosition changes only after restartCamera returns.
        cameraCount = Camera.getNumberOfCameras();//得到摄像头的个数

        for (int i = 0; i < cameraCount; i++) {
            Camera.getCameraInfo(i, cameraInfo);//得到每一个摄像头的信息
            if (cameraPosition == 1) {
                //现在是后置，变更为前置
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {//代表摄像头的方位，目前有定义值两个分别为CAMERA_FACING_FRONT前置和CAMERA_FACING_BACK后置
                    restartCamera(i);//重新开启摄像头
                    cameraPosition = 0;
                    break;
                }
            } else {
                //现在是前置， 变更为后置
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {//代表摄像头的方位，目前有定义值两个分别为CAMERA_FACING_FRONT前置和CAMERA_FACING_BACK后置
                    restartCamera(i);//重新开启摄像头
                    cameraPosition = 1;
                    break;
                }
            }
        }
        // With no camera of the other facing nothing restarts, and the unchanged position comes
        // back: 0 front, 1 back.
        return cameraPosition;
    }

    public OnTakeCameraListener getmOnTakeCameraListener() {
        return mOnTakeCameraListener;
    }

    public void setmOnTakeCameraListener(OnTakeCameraListener mOnTakeCameraListener) {
        this.mOnTakeCameraListener = mOnTakeCameraListener;
    }

    public void setmOutPicHeight(int mOutPicHeight) {
        this.mOutPicHeight = mOutPicHeight;
    }
}
