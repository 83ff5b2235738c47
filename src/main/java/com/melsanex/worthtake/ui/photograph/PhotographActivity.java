/*
 * Runs a full-screen camera screen that photographs an item for a task and submits the picture for
 * recognition. Launch extras carry the task id, an image for the top preview, a coin amount and a
 * value. The camera view calls back onTakePicture, which uploads the file. The upload response
 * triggers a second JSON request that adds the task with the returned image URL. That result, or
 * its failure, opens a popup whose OK button returns the result to the caller as the "state" extra
 * and closes the screen. Both requests are tagged by id so onDestroy can cancel them.
 */
package com.melsanex.worthtake.ui.photograph;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.iimp.MyPopupwinListener;
import com.melsanex.worthtake.models.response.AddTaskModel;
import com.melsanex.worthtake.models.response.HeadImgResultModel;
import com.melsanex.worthtake.ui.base.MyActivity;
import com.melsanex.worthtake.ui.base.MyApplication;
import com.melsanex.worthtake.utils.BitmapProcessingUtils;
import com.melsanex.worthtake.utils.CommonUrl;
import com.melsanex.worthtake.widgets.DistinguishPopupwindow;
import com.melsanex.worthtake.widgets.camera.CameraSurfaceView;
import com.melsanex.worthtake.widgets.camera.OnTakeCameraListener;
import com.melsanex.worthwatch.baselibs.net.MyStringCallback;
import com.melsanex.worthwatch.baselibs.utils.LogUtils;
import com.melsanex.worthwatch.baselibs.utils.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tbl.okhttputils.OkHttpUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class PhotographActivity extends MyActivity implements OnTakeCameraListener {
    @Bind(R.id.photograph_top_preview_iv)
    SimpleDraweeView photographTopPreviewIv;
    @Bind(R.id.photograph_top_back_iv)
    ImageView photographTopBackIv;
    @Bind(R.id.photograph_top_rl)
    RelativeLayout photographTopRl;
    @Bind(R.id.photograph_surfaceview)
    CameraSurfaceView photographSurfaceview;
    @Bind(R.id.photograph_light_iv)
    ImageView photographLightIv;
    @Bind(R.id.photograph_takepic_iv)
    ImageView photographTakepicIv;
    @Bind(R.id.photograph_change_iv)
    ImageView photographChangeIv;

    /**
     * Read from the launch intent in initWidget; cion is handed to the popup and value to the
     * preview image loader.
     */
    private long taskId;
    private String taskImg;
    private HeadImgResultModel mHeadImgResultModel;
    private long cion;
    private int value;
    /**
     * One params instance is shared by the top container and the preview, so both get the same
     * size.
     */
    private RelativeLayout.LayoutParams params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window flag is set before setContentView so the layout is built without the status
        // bar.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_photograph);
        ButterKnife.bind(this);
    }

    /**
     * The extra keys must match the ones initWidget reads; a missing extra later reads as 0, or
     * null for taskImg.
     */
    public static Intent buildIntent(final Context context, final long id, final String img, final long cion, final int value) {
        final Intent intent = new Intent(context, PhotographActivity.class);
        intent.putExtra("taskId", id);
        intent.putExtra("taskImg", img);
        intent.putExtra("cion", cion);
        intent.putExtra("value", value);
        return intent;
    }

    @Override
    public void initWidget(View... v) {
        super.initWidget(v);
        hideTitleBar();

        taskId = getIntent().getLongExtra("taskId", 0);
        cion = getIntent().getLongExtra("cion", 0);
        value = getIntent().getIntExtra("value", 0);
        taskImg = getIntent().getStringExtra("taskImg");

        // Height is width * 567 / 640 in integer arithmetic, multiplied first: a width of 1080
        // gives 612360 / 640 = 956 pixels.
        params = new RelativeLayout.LayoutParams(getmWidth(), getmWidth() * 567 / 640);
        photographTopRl.setLayoutParams(params);
        photographTopPreviewIv.setLayoutParams(params);

        // Without this registration the camera view has no listener to hand its picture to, so
        // onTakePicture would never run.
        photographSurfaceview.setmOnTakeCameraListener(this);

        BitmapProcessingUtils.loadImage(mContext, photographTopPreviewIv, taskImg, value);
    }

    //拍照后返回路径
    @Override
    public void onTakePicture(String path, Bitmap bitmap) {
        //上传并识别图片
        String fileName = StringUtils.getFileName(path);
        // Sends the picture as a multipart file with the session cookie. The id routes the
        // response in onStringResponse and onError, and the tag lets onDestroy cancel it.
        OkHttpUtils.post()
                .url(CommonUrl.hostUrl_Up)
                .addHeader("cookie", MyApplication.getMyApplication().getCookie())
                .addParams("uploadType","img")
                .addFile("files0_name", fileName, new File(path))
                .id(CommonUrl.NET_UP_IMAGE_ID)
                .tag(CommonUrl.NET_UP_IMAGE_ID)
                .build()
                .execute(new MyStringCallback(mContext, "识别中...", this, true, false));
    }

    @Override
    public void onStringResponse(String response, Response originalResponse, int id) {
        // One callback serves both requests, so the request id picks the step: upload first, then
        // adding the task.
        if (id == CommonUrl.NET_UP_IMAGE_ID) {
            mHeadImgResultModel = mGson.fromJson(response, HeadImgResultModel.class);
            // A null parse or an empty body ends the flow with a toast; no add-task request is
            // sent and the screen stays open.
            if (mHeadImgResultModel == null || mHeadImgResultModel.getBody().size() <= 0) {
                showToast("任务失败");
            } else {
                LogUtils.e(">>>>" + mHeadImgResultModel.getBody().get(0).getUrl());
                // Only the first uploaded file's URL is used, paired with the task id from the
                // intent, as the JSON body.
                Map<String, Object> taskParams = new HashMap<>();
                taskParams.put("sp_task_id", taskId);
                taskParams.put("img", mHeadImgResultModel.getBody().get(0).getUrl());
                //进行识别
                OkHttpUtils.postString().url(CommonUrl.Url_Add_Task)
                        .tag(CommonUrl.NET_ADD_TASK_ID)
                        .content(mGson.toJson(taskParams))
                        .mediaType(CommonUrl.JSON)
                        .id(CommonUrl.NET_ADD_TASK_ID)
                        .addHeader("cookie", MyApplication.getMyApplication().getCookie())
                        .build()
                        .execute(new MyStringCallback(mContext, "识别中...", this, true, false));
            }
        } else if (id == CommonUrl.NET_ADD_TASK_ID) {
            // Only this branch passes the response to the base class; the upload branch handles
            // its response alone.
            super.onStringResponse(response, originalResponse, id);
            AddTaskModel mAddTaskModel = mGson.fromJson(response, AddTaskModel.class);
            // The count is lowered on a successful response whatever result it carries, and also
            // when the request fails.
            checkTaskNum();
            showWin(mAddTaskModel.getResult(),"");
            MyApplication.loginChange = true;
        }
    }

    //识别次数
    private void checkTaskNum() {
        // Lowers the cached personal info's task count by one in memory only; no request is made.
        int num = MyApplication.getMyApplication().getmPersonalInfoModel().getBody().getTaskNum();
        MyApplication.getMyApplication().getmPersonalInfoModel().getBody().setTaskNum(num - 1);
    }

    @Override
    public void onError(Call call, Exception e, int code, int id) {
        // A failed add-task skips the base handler, so cancelLoading is called here, and the popup
        // shows state "0" with the exception's message.
        if (id == CommonUrl.NET_ADD_TASK_ID) {
            cancelLoading();
            checkTaskNum();
            showWin("0", e.getMessage());
        }else{
            super.onError(call,e,code,id);
        }
        // A timeout of the upload closes the screen with state "0"; a failed recognition stays
        // for its popup, whose OK closes the screen.
        if (id != CommonUrl.NET_ADD_TASK_ID && e.getMessage() != null && e.getMessage().contains("访问超时")) {
            Intent mIntent = new Intent();
            setResult(RESULT_OK, mIntent);
            mIntent.putExtra("state", "0");
            finish();
        }
    }

    /**
     * result becomes both the popup's content and the "state" extra returned on OK; message is
     * empty after a successful response.
     */
    private void showWin(final String result, String message) {
        //显示dialog
        DistinguishPopupwindow mDistinguishPopupwindow = new DistinguishPopupwindow(mContext, getmWidth(), getmHeight(), result, cion, message);
        //回调
        mDistinguishPopupwindow.setmMyPopupwinListener(new MyPopupwinListener() {
            @Override
            public void onOkClick(View view) {
                Intent mIntent = new Intent();
                setResult(RESULT_OK, mIntent);
                // result is final so this callback can still read it when the user taps OK.
                mIntent.putExtra("state", result);
                finish();
            }
        });
        // The popup is anchored at the center of the first child of the content frame, found by
        // getRootView.
        mDistinguishPopupwindow.showAtLocation(getRootView(), Gravity.CENTER, 0, 0);
    }

    @Override
    protected void onDestroy() {
        // Cancelling both tags stops any request still in flight, so no response arrives after the
        // activity is gone.
        super.onDestroy();
        //取消所有请求
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_UP_IMAGE_ID);
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_ADD_TASK_ID);
    }

    @OnClick({R.id.photograph_top_back_iv, R.id.photograph_light_iv, R.id.photograph_takepic_iv, R.id.photograph_change_iv})
    public void onViewClicked(View view) {
        // Each id here is one of the four views given a click listener.
        switch (view.getId()) {
            case R.id.photograph_top_back_iv:
                finish();
                break;
            case R.id.photograph_light_iv:
                //更改闪光灯
                String flash = photographSurfaceview.setCameraLight();
                // setCameraLight returns the new flash mode; only off, on and auto change the
                // icon, and any other mode leaves it as it was.
                if (flash.equals(Camera.Parameters.FLASH_MODE_OFF)) {
                    photographLightIv.setImageResource(R.mipmap.ic_light_close);
                } else if (flash.equals(Camera.Parameters.FLASH_MODE_ON)) {
                    photographLightIv.setImageResource(R.mipmap.ic_light);
                } else if (flash.equals(Camera.Parameters.FLASH_MODE_AUTO)) {
                    photographLightIv.setImageResource(R.mipmap.ic_light_auto);
                }
                break;
            case R.id.photograph_takepic_iv:
                //拍照
                photographSurfaceview.takePicture();
                break;
            case R.id.photograph_change_iv:
                //更改相机
                photographSurfaceview.changeCamera();
                break;
        }
    }


    private View getRootView() {
        // android.R.id.content is the frame that holds the inflated layout, so child 0 is the root
        // of activity_photograph.
        return ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
    }
}
