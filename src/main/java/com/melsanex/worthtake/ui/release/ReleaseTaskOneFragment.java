/*
 * Lets the user pick a task image from the camera or the gallery and crops it to a 640:567 frame.
 * It then previews the image at one of three difficulty levels: shown as is, or blurred with
 * strength 35 or 70 on a worker thread. Picking and cropping go through startActivityForResult on
 * the host activity, and onActivityResult chains them by request code. The imageUri field carries
 * the image from the crop launch to the crop result and then to each difficulty choice. The image
 * path, difficulty level and trimmed description are pushed straight to the host, which must be a
 * ReleaseTaskActivity and which also handles the move to the next step.
 */
package com.melsanex.worthtake.ui.release;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.ui.base.MyApplication;
import com.melsanex.worthtake.ui.base.MyFragment;
import com.melsanex.worthtake.utils.BitmapProcessingUtils;
import com.melsanex.worthtake.utils.MyTools;
import com.melsanex.worthtake.utils.SelectVideoUtil;
import com.melsanex.worthtake.utils.UiHelper;
import com.melsanex.worthwatch.baselibs.utils.DensityUtil;
import com.melsanex.worthwatch.baselibs.utils.LogUtils;
import com.melsanex.worthwatch.baselibs.widget.MyCleanEditText;
import com.melsanex.worthwatch.baselibs.widget.iosdialog.AlertView;
import com.melsanex.worthwatch.baselibs.widget.iosdialog.OnDismissListener;
import com.melsanex.worthwatch.baselibs.widget.iosdialog.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 发布任务UI
 */

public class ReleaseTaskOneFragment extends MyFragment implements OnItemClickListener, OnDismissListener {
    /**
     * Request codes for the gallery, camera and crop screens. onActivityResult dispatches on them,
     * so they must stay distinct.
     */
    private final int CHOOSE_BIG_PICTURE = 444;
    private final int TAKE_BIG_PICTURE = 555;
    private final int CROP_BIG_PICTURE = 666;
    /**
     * Action sheet for choosing the image source; onItemClick treats position 0 as the camera and
     * position 1 as the gallery.
     */
    private AlertView mAlertSelectPicture;
    /**
     * Alert shown when a camera pick finds MyTools.cameraIsCanUse() returning false.
     */
    private AlertView mAlertNoPr;
    /**
     * Camera output path, empty until UiHelper.photo returns one; it is read back when the
     * TAKE_BIG_PICTURE result arrives.
     */
    private String path = "";
    /**
     * Null until an image is picked. It holds the picked or captured source until cropImageUri
     * replaces it with the crop output file, which then serves every difficulty preview.
     * ProcessingPic refuses to run while it is null or has an empty path.
     */
    private Uri imageUri;
    /**
     * Crop output size in pixels, using the same 640:567 ratio as the crop aspect and the image
     * frame in initWidget.
     */
    private int outputX = 640;
    private int outputY = 567;

    @Bind(R.id.top_ad_iv)
    SimpleDraweeView topAdIv;
    @Bind(R.id.release_one_tv)
    TextView releaseOneTv;
    @Bind(R.id.release_one_rl)
    RelativeLayout releaseOneRl;
    @Bind(R.id.release_one_clear_tag_iv)
    ImageView releaseOneClearTagIv;
    @Bind(R.id.release_one_blur_tag_iv)
    ImageView releaseOneBlurTagIv;
    @Bind(R.id.release_one_allblur_tag_iv)
    ImageView releaseOneAllblurTagIv;
    @Bind(R.id.release_one_describe_et)
    MyCleanEditText releaseOneDescribeEt;
    @Bind(R.id.release_one_clear_iv)
    SimpleDraweeView releaseOneClearIv;
    @Bind(R.id.release_one_blur_iv)
    SimpleDraweeView releaseOneBlurIv;
    @Bind(R.id.release_one_allblur_iv)
    SimpleDraweeView releaseOneAllblurIv;
    @Bind(R.id.release_one_sv)
    ScrollView releaseOneSv;
    /**
     * Size for the image frame, computed once in initWidget from the screen width.
     */
    private LinearLayout.LayoutParams params;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent, so its root layout params are not applied.
        // ButterKnife then fills the @Bind fields from this view.
        View view = inflater.inflate(R.layout.fragment_releasetaskone, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initWidget(View... v) {
        super.initWidget(v);
        // The frame height follows the 640:567 crop ratio, using a width 20dp less than
        // getmWidth(). For example, 1080 px minus 60 px gives w = 1020 and a height of 1020 * 567
        // / 640 = 903 after integer division.
        int w = getmWidth() - DensityUtil.dp2px(getActivity(), 20);
        params = new LinearLayout.LayoutParams(w, w * 567 / 640);
        releaseOneRl.setLayoutParams(params);

        Uri uri = Uri.parse("res:///" + R.mipmap.release_sample_clear);
        releaseOneClearIv.setImageURI(uri);
        uri = Uri.parse("res:///" + R.mipmap.release_sample_blur);
        releaseOneBlurIv.setImageURI(uri);
        uri = Uri.parse("res:///" + R.mipmap.release_sample_allblur);
        releaseOneAllblurIv.setImageURI(uri);

        // Both dialogs take this fragment as their item listener, so their button clicks arrive in
        // onItemClick, where the dialog is told apart by identity.
        mAlertSelectPicture = new AlertView("添加任务图片", null, "取消", new String[]{"拍照"}, new String[]{"相册选择"},
                getActivity(), AlertView.Style.ActionSheet, this);

        mAlertNoPr = new AlertView("提示", "拍照权限被禁用,是否去开启？", "取消", new String[]{"去开启"}, null,
                getActivity(), AlertView.Style.Alert, this).setCancelable(true).setOnDismissListener(this);

        // Only afterTextChanged does work. Every edit sends the trimmed text to the host, so the
        // host holds the latest description without a separate save step.
        releaseOneDescribeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ((ReleaseTaskActivity) getActivity()).setTaskSescribe(s.toString().trim());
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onStringResponse(String data, Response response, int id) {
        super.onStringResponse(data, response, id);
    }

    @Override
    public void onError(Call call, Exception e, int code, int id) {
        super.onError(call, e, code, id);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. The delayed and background callbacks below check those
        // fields for null because they can run after this point.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    /**
     * 回调方法
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled pick, leaves the current image and
        // level untouched.
        if (resultCode == getActivity().RESULT_OK) {
            if (requestCode == CHOOSE_BIG_PICTURE) {
                imageUri = Uri.parse("file://" + SelectVideoUtil.getPathOne(getActivity(), data.getData()));

                cropImageUri(imageUri, outputX, outputY, CROP_BIG_PICTURE);
            } else if (requestCode == TAKE_BIG_PICTURE) {
                // path was filled by UiHelper.photo when the camera was launched.
                imageUri = Uri.parse("file:///" + path);
                cropImageUri(imageUri, outputX, outputY, CROP_BIG_PICTURE);
            } else if (requestCode == CROP_BIG_PICTURE) {
                // At this point imageUri is the crop output set in cropImageUri, not the source
                // picked earlier.
                if (imageUri != null) {
                    // A fresh crop resets the preview to level 1. The host receives the file path
                    // and level 1, the clear tag is shown, and the unblurred image fills the top
                    // view.
                    Uri uri = Uri.parse("file://" + imageUri.getPath());
                    ((ReleaseTaskActivity) getActivity()).setUpImageUrl(imageUri.getPath());
                    ((ReleaseTaskActivity) getActivity()).setDifficultyLevel(1);
                    releaseOneClearTagIv.setVisibility(View.VISIBLE);
                    releaseOneBlurTagIv.setVisibility(View.GONE);
                    releaseOneAllblurTagIv.setVisibility(View.GONE);
                    topAdIv.setImageURI(uri);
                }
            }
        }
    }

    /**
     * 裁剪
     */
    private void cropImageUri(Uri uri, int outputX, int outputY, int requestCode) {
        // A null Uri skips cropping, so no crop result arrives and imageUri keeps its previous
        // value.
        if (uri != null) {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("crop", "true");
            // aspectX and aspectY fix the 640:567 crop ratio. outputX and outputY set the saved
            // size, which with the field defaults is 640 by 567.
            intent.putExtra("aspectX", 640);
            intent.putExtra("aspectY", 567);
            intent.putExtra("outputX", outputX);
            intent.putExtra("outputY", outputY);
            intent.putExtra("scale", true);
            // imageUri is replaced before launch so the CROP_BIG_PICTURE result finds the output
            // file in it. The file name comes from SystemClock.currentThreadTimeMillis() under
            // MyApplication.appImagePath.
            imageUri = Uri.parse("file://" + MyApplication.appImagePath + "/" + SystemClock.currentThreadTimeMillis() + ".jpg");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // With return-data false, the cropped image is written to EXTRA_OUTPUT instead of
            // coming back inside the result Intent.
            intent.putExtra("return-data", false);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("noFaceDetection", true);
            // The crop is started from the activity rather than the fragment, so the raw request
            // code is used and the result reaches this fragment's onActivityResult only through
            // the host.
            getActivity().startActivityForResult(intent, requestCode);
        }
    }

    @OnClick({R.id.release_one_rl, R.id.release_one_tv, R.id.release_one_clear_rl,
            R.id.release_one_blur_rl, R.id.release_one_allblur_rl, R.id.release_one_next_bt})
    public void onViewClicked(View view) {
        // Both the title text and the image frame open the picture sheet. The three cards map to
        // difficulty 1, 2 and 3.
        switch (view.getId()) {
            case R.id.release_one_tv:
            case R.id.release_one_rl:
                mAlertSelectPicture.show();
                break;
            case R.id.release_one_clear_rl:
                ProcessingPic(1);
                break;
            case R.id.release_one_blur_rl:
                ProcessingPic(2);
                break;
            case R.id.release_one_allblur_rl:
                ProcessingPic(3);
                break;
            case R.id.release_one_next_bt:
                //进入下一步
                ((ReleaseTaskActivity) getActivity()).nextTask(view);
                break;
        }
    }

    /**
     * Applies a difficulty level to the cropped image. Level 1 shows the image at once, while
     * levels 2 and 3 show a loading dialog and hand decoding and blurring to a worker thread. The
     * host's level is set before the preview finishes.
     */
    private void ProcessingPic(final int difficulty) {
        // Without an image, nothing is processed and no level is sent to the host; the tags return
        // to the clear card.
        if  (imageUri == null || imageUri.getPath().equals("") ){
            showToast("请添加任务图片！");
            releaseOneClearTagIv.setVisibility(View.VISIBLE);
            releaseOneBlurTagIv.setVisibility(View.GONE);
            releaseOneAllblurTagIv.setVisibility(View.GONE);
            return;
        }

        ((ReleaseTaskActivity)getActivity()).setDifficultyLevel(difficulty);
        final Uri uri =  Uri.parse("file://" + imageUri.getPath());
        if (difficulty == 1) {
            topAdIv.setImageURI(uri);
            releaseOneClearTagIv.setVisibility(View.VISIBLE);
            releaseOneBlurTagIv.setVisibility(View.GONE);
            releaseOneAllblurTagIv.setVisibility(View.GONE);
        } else {
            // Only levels 2 and 3 reach here. The loading dialog stays until the worker's
            // UI-thread step calls cancelLoading.
            showLoading("处理中...");

            if (difficulty == 2) {
                releaseOneClearTagIv.setVisibility(View.GONE);
                releaseOneBlurTagIv.setVisibility(View.VISIBLE);
                releaseOneAllblurTagIv.setVisibility(View.GONE);
            } else if (difficulty == 3) {
                releaseOneClearTagIv.setVisibility(View.GONE);
                releaseOneBlurTagIv.setVisibility(View.GONE);
                releaseOneAllblurTagIv.setVisibility(View.VISIBLE);
            }

            // Decoding and blurring run on a worker thread. The result goes back through
            // runOnUiThread because views may only be touched on the UI thread.
            // The activity is kept for the worker, which may finish after the screen is left.
            final Activity activity = getActivity();
            new Thread() {
                @Override
                public void run() {
                    // The blur runs only on a successfully decoded bitmap.
                    bitmap = BitmapProcessingUtils.getBitmapFromUri(activity, uri);
                    if (bitmap != null) {
                        if (difficulty == 2) {
                            // Strength is 35 for level 2 and 70 for level 3. The blurred result
                            // replaces the decoded bitmap in the shared field.
                            bitmap = BitmapProcessingUtils.blur(activity, bitmap, 35);

                        } else if (difficulty == 3) {
                            bitmap = BitmapProcessingUtils.blur(activity, bitmap, 70);
                        }
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The views are unbound once the screen is left.
                            if (topAdIv != null) topAdIv.setImageBitmap(bitmap );
                            // The field is cleared once the view holds the image, and
                            // cancelLoading runs even when the view was already unbound.
                            bitmap = null;
                            cancelLoading();
                        }
                    });
                }
            }.start();
        }
    }

    @Override
    public void onItemClick(Object o, int position) {
        // The sheet is dismissed first, then the chosen source is launched.
        if (o == mAlertSelectPicture) {
            mAlertSelectPicture.dismiss();
            switch (position) {
                case 0:
                    // If the camera check fails, the permission alert is posted on a new Handler
                    // 500 ms later instead of the camera being launched.
                    if (!MyTools.cameraIsCanUse()) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mAlertNoPr.show();
                            }
                        }, 500);
                    } else {
                        // UiHelper.photo returns the file path the camera writes to, which is kept
                        // for the TAKE_BIG_PICTURE result.
                        path = UiHelper.photo(getActivity(), path, TAKE_BIG_PICTURE);
                        LogUtils.e(">>>path:" + path);
                    }
                    break;
                case 1:
                    Intent getAlbum = new Intent(Intent.ACTION_GET_CONTENT);
                    getAlbum.setType("image/*");
                    getActivity().startActivityForResult(getAlbum, CHOOSE_BIG_PICTURE);
                    break;
            }
        }
    }

    @Override
    public void onDismiss(Object o) {

    }

    /**
     * Scrolls the form to its end 300 ms later. The null check covers a run that lands after
     * onDestroyView has unbound the view.
     */
    public void scrollToBottom() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (releaseOneSv != null) {
                    releaseOneSv.fullScroll(View.FOCUS_DOWN);
                }
            }
        }, 300);
    }

    Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // The activity is kept for the workers, which may finish after the screen is left.
            final Activity activity = getActivity();
            if (activity == null) return;

            switch (msg.what) {
                case 1:
                    new Thread() {
                        public void run() {
                            bitmap = BitmapProcessingUtils.getBitmapFromUri(activity, mUri);
                            if (bitmap != null) {
                                bitmap = BitmapProcessingUtils.blur(activity, bitmap, 35);
                            }
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (releaseOneBlurIv != null) releaseOneBlurIv.setImageBitmap(bitmap);
                                    bitmap = null;
                                    android.os.Message message = new Message();
                                    message.what = 2;
                                    mHandler.sendMessage(message);
                                }
                            });
                        }
                    }.start();
                    break;
                case 2:
                    new Thread() {
                        public void run() {

                            bitmap = BitmapProcessingUtils.getBitmapFromUri(activity, mUri);
                            if (bitmap != null)
                                bitmap = BitmapProcessingUtils.blur(activity, bitmap, 70);
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (releaseOneAllblurIv != null) releaseOneAllblurIv.setImageBitmap(bitmap);
                                    bitmap = null;
                                    cancelLoading();
                                }
                            });
                        }
                    }.start();
                    break;
            }
            super.handleMessage(msg);
        }
    };
    Uri mUri;
    /**
     * Passes the decoded or blurred image from a worker thread to its UI-thread step, which clears
     * it after setting it on a view.
     */
    Bitmap bitmap = null;


}
