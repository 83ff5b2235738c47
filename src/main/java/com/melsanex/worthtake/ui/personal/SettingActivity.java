/*
 * Drives a settings screen that shows the signed-in user's phone number, nickname, avatar, level
 * and cache size. Taps open nickname and password editors or an agreement page, or start cache
 * clearing, avatar change or logout. Confirmations come from AlertView dialogs, and every choice
 * arrives in onItemClick, which picks the branch by comparing dialog objects. Network results
 * share onStringResponse and onError, keyed by request id. Avatar change is a chain: a camera or
 * gallery result, then a square crop, then an upload, then a profile update with the uploaded URL,
 * each step started from the previous step's callback.
 */
package com.melsanex.worthtake.ui.personal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.models.response.HeadImgResultModel;
import com.melsanex.worthtake.models.response.PersonalInfoModel;
import com.melsanex.worthtake.ui.base.MyActivity;
import com.melsanex.worthtake.ui.base.MyApplication;
import com.melsanex.worthtake.ui.personal.login.ModifyNickActivity;
import com.melsanex.worthtake.ui.personal.login.ModifyPasswordActivity;
import com.melsanex.worthtake.utils.CommonUrl;
import com.melsanex.worthtake.utils.MyTools;
import com.melsanex.worthtake.utils.SelectVideoUtil;
import com.melsanex.worthtake.utils.UiHelper;
import com.melsanex.worthwatch.baselibs.net.MyStringCallback;
import com.melsanex.worthwatch.baselibs.utils.DataCleanManager;
import com.melsanex.worthwatch.baselibs.utils.PreferenceUtil;
import com.melsanex.worthwatch.baselibs.utils.StringUtils;
import com.melsanex.worthwatch.baselibs.widget.iosdialog.AlertView;
import com.melsanex.worthwatch.baselibs.widget.iosdialog.OnDismissListener;
import com.melsanex.worthwatch.baselibs.widget.iosdialog.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tbl.okhttputils.OkHttpUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/*
    设置界面
 */
public class SettingActivity extends MyActivity implements OnDismissListener, OnItemClickListener {
    @Bind(R.id.setting_username_tx)
    TextView settingUsernameTx;
    @Bind(R.id.setting_nick_tx)
    TextView settingNickTx;
    @Bind(R.id.setting_head_iv)
    SimpleDraweeView settingHeadIv;
    @Bind(R.id.setting_clear_tx)
    TextView settingClearTx;
    @Bind(R.id.setting_modify_level_tx)
    TextView settingModifyLevelTx;
    /**
     * Request codes tell results apart in onActivityResult; the four values here all differ, which
     * that if-chain depends on.
     */
    private final int TO_MODIFY_NICK = 1005;
    private PersonalInfoModel mPersonalInfoModel;
    /**
     * Readable size string from DataCleanManager. If the computation throws, it keeps its previous
     * value, which is initially null.
     */
    private String  mCacheSize;
    //缓存路径
    private String mCachePath = "/data/data/com.melsanex.worthtake/";
    private final int CHOOSE_BIG_PICTURE = 444;
    private final int TAKE_BIG_PICTURE = 555;
    private final int CROP_BIG_PICTURE = 666;
    private AlertView mClearAlertView;
    private AlertView mAlertChangeHead;
    private AlertView mAlertNoPr;
    private AlertView logoutAlertView;
    /**
     * Tracks the current image file through the avatar chain. It first holds the picked or
     * captured image, and once cropImageUri runs it holds the crop output that is later uploaded.
     */
    private Uri imageUri;
    /**
     * Kept from the upload response so the NET_MODIFY_HEAD_ID branch can show the same URL it
     * sent.
     */
    private HeadImgResultModel mHeadImgSuccessModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /*
    初始化界面
     */
    @Override
    public void initWidget(View... v) {
        super.initWidget(v);
        setBarTitleTx("设置");

        // Profile cached in the application object; a null value makes doInitBaseHttp fetch it.
        mPersonalInfoModel = MyApplication.getMyApplication().getmPersonalInfoModel();
        countCache();

        // Both dialogs are built once and reused. This activity is their item listener, so their
        // choices come back through onItemClick.
        mClearAlertView = new AlertView("提示", "你确定清除应用缓存吗？", "取消", new String[]{"清除"},
                null, this, AlertView.Style.Alert, this).setCancelable(true)
                .setOnDismissListener(this);
        mAlertNoPr = new AlertView("提示", "拍照权限被禁用,是否去开启？", "取消",
                new String[]{"去开启"}, null, this, AlertView.Style.Alert, this)
                .setCancelable(true)
                .setOnDismissListener(this);
    }

    /*
    初始化网络设置 调接口 等
     */
    @Override
    public void doInitBaseHttp() {
        super.doInitBaseHttp();
        // Nothing is requested or filled in for a signed-out user.
        if (isLogin()) {
            if (mPersonalInfoModel == null) {
                // The response returns under NET_GET_MYINFO_ID, where it is parsed, cached and
                // shown.
                OkHttpUtils.get()
                        .url(CommonUrl.Url_Get_MyInfo)
                        .headers(MyApplication.getMyApplication().getHeaderSeting())
                        .addHeader("cookie", MyApplication.getMyApplication().getCookie())
                        .tag(CommonUrl.NET_GET_MYINFO_ID)
                        .id(CommonUrl.NET_GET_MYINFO_ID)
                        .build()
                        .execute(new MyStringCallback(mContext, "加载中...", this, true));
            } else {
                updataUI();
            }
        }
    }

    private void updataUI() {
        // Assumes the body and its user extension are present; a null at either step throws here.
        PersonalInfoModel.BodyBean.UserExtBean userExt = mPersonalInfoModel.getBody().getUserExt();
        settingUsernameTx.setText(userExt.getMobile());
        settingNickTx.setText(userExt.getNick_name());
        // The icon value is appended to CommonUrl.ImageUrl to form the full image address.
        settingHeadIv.setImageURI(CommonUrl.ImageUrl+userExt.getIcon());
        // For level 3 with 120 points still needed, the label reads "Lv 3" and then, on a second
        // line, the remaining-experience text containing 120.
        settingModifyLevelTx.setText("Lv " + userExt.getUserLevel() + "\n距下次升级还差"+ userExt
                .getNext_level_integral()+"经验");
    }

    @Override
    public void onStringResponse(String data, Response response, int id) {
        if (id == CommonUrl.NET_LOGOUT_ID) {
            // The geTuiCidUploaded flag is reset before the base handler runs, then local user data
            // is cleared.
            MyApplication.geTuiCidUploaded=false;
            super.onStringResponse(data, response, id);
            showToast("注销成功");
            logoutResuilt();
        } else if (id == CommonUrl.NET_GET_MYINFO_ID) {
            super.onStringResponse(data, response, id);
            // The fetched profile is cached in the application, so later visits skip the request
            // in doInitBaseHttp.
            mPersonalInfoModel = mGson.fromJson(data, PersonalInfoModel.class);
            MyApplication.getMyApplication().setmPersonalInfoModel(mPersonalInfoModel);
            updataUI();
        } else if (id == CommonUrl.NET_UP_IMAGE_ID) {
            //图片上传成功
            mHeadImgSuccessModel = mGson.fromJson(data, HeadImgResultModel.class);
            // An upload with an empty body list counts as failure. Only the first uploaded file's
            // URL becomes the new icon.
            if (mHeadImgSuccessModel != null && mHeadImgSuccessModel.getBody().size() > 0) {
                //开始修改头像
                Map<String, String> params = new HashMap<>();
                params.put("icon", mHeadImgSuccessModel.getBody().get(0).getUrl());
                // The icon change is a second request. Its answer returns under
                // NET_MODIFY_HEAD_ID, which reads the URL again from mHeadImgSuccessModel, so that
                // field must still hold this upload result.
                OkHttpUtils.postString()
                        .url(CommonUrl.Url_Modify_Head)
                        .tag(CommonUrl.NET_MODIFY_HEAD_ID)
                        .content(mGson.toJson(params))
                        .mediaType(CommonUrl.JSON)
                        .id(CommonUrl.NET_MODIFY_HEAD_ID)
                        .addHeader("cookie", MyApplication.getMyApplication().getCookie())
                        .build()
                        .execute(new MyStringCallback(mContext, "修改中...", this, true));
            } else {
                showToast("头像修改失败");
            }
        } else if (id == CommonUrl.NET_MODIFY_HEAD_ID) {
            super.onStringResponse(data, response, id);
            showToast("头像修改成功！");
            settingHeadIv.setImageURI(CommonUrl.ImageUrl + mHeadImgSuccessModel.getBody()
                    .get(0).getUrl());
        }
    }

    private void logoutResuilt() {
        // Ends the local session by storing an empty user id and deleting the local user table
        // before closing the screen. Both the logout success and the logout error paths call it.
        PreferenceUtil.savePreference(mContext, "USER_ID", "");
        //清空库数据
        MyApplication.getMyApplication().getmUserInfoModelDao().deleteAll();
        finish();
    }

    @Override
    public void onError(Call call, Exception e, int code, int id) {
        // A failed logout request still ends the local session the same way as a successful one,
        // with the same toast.
        if (id == CommonUrl.NET_LOGOUT_ID) {
            showToast("注销成功");
            cancelLoading();
            logoutResuilt();
        } else {
            super.onError(call, e, code, id);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any in-flight request this screen started, using the tag each request was built
        // with.
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_LOGOUT_ID);
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_GET_MYINFO_ID);
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_UP_IMAGE_ID);
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_MODIFY_HEAD_ID);
    }

    @OnClick({R.id.setting_nick_ll, R.id.setting_head_ll, R.id.setting_modify_pw_ll, R.id
            .setting_clear_ll, R.id.setting_agreement_ll, R.id.setting_logout_bt})
    public void onViewClicked(View view) {
        // These ids are the six views the binder routes to this handler.
        switch (view.getId()) {
            case R.id.setting_nick_ll:
                //修改昵称
                startActivityForResult(ModifyNickActivity.buildIntent(mContext, settingNickTx.getText()
                        .toString()), TO_MODIFY_NICK);
                break;
            case R.id.setting_head_ll:
                //修改头像
                mAlertChangeHead = new AlertView("更换头像", null, "取消", new String[]{"拍照"},
                        new String[]{"相册选择"}, this, AlertView.Style.ActionSheet, this);
                mAlertChangeHead.show();
                break;
            case R.id.setting_modify_pw_ll:
                //修改密码
                startActivity(new Intent(mContext, ModifyPasswordActivity.class));
                break;
            case R.id.setting_clear_ll:
                //清除应用缓存
                mClearAlertView.show();
                break;
            case R.id.setting_agreement_ll:
                //用户协议
                startActivity(new Intent(mContext, DisclaimerActivity.class));
                break;
            case R.id.setting_logout_bt:
                //注销
                logoutAlertView = new AlertView("提示", "您确定要注销当前账号吗？", "取消",
                        new String[]{"注销"}, null, this, AlertView.Style.Alert, this)
                        .setCancelable(true)
                        .setOnDismissListener(this);
                logoutAlertView.show();
                break;
        }
    }

    //计算缓存大小
    private void countCache() {
        try {
            // The size covers both the app data directory and the image directory that holds crop
            // output. Any exception is printed, and the label then shows the last computed value.
            mCacheSize = DataCleanManager.getCacheSize(new File(mCachePath),new File(MyApplication.appImagePath));
        } catch (Exception e) {
            e.printStackTrace();
        }
        settingClearTx.setText(mCacheSize);
    }

    private String path="";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored at every step, which stops the avatar chain at
        // that point.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == TO_MODIFY_NICK) {
                //设置界面修改昵称成功的回调
                settingNickTx.setText(data.getStringExtra("newNick"));
            } else if (requestCode == CHOOSE_BIG_PICTURE) {
                //从相册选择
                Uri origialPath = data.getData();
                // The gallery URI is resolved to a file path and wrapped again as a file URI, so
                // the cropper receives a file location.
                String newPath= SelectVideoUtil.getPathOne(mContext,origialPath);
                imageUri=Uri.parse("file://"+newPath);
                //处理图片
                cropImageUri(imageUri, outputX, outputX, CROP_BIG_PICTURE);
            } else if (requestCode == TAKE_BIG_PICTURE) {
                //拍照 处理图片
                imageUri=Uri.parse("file:///"+path);
                // path was filled in by UiHelper.photo when the camera was started.
                cropImageUri(imageUri, outputX, outputX, CROP_BIG_PICTURE);
            } else if (requestCode == CROP_BIG_PICTURE) {
                //处理完图片  上传图片
                if (imageUri!=null) {
                    // imageUri now points at the crop output chosen in cropImageUri, so it is the
                    // cropped file that gets uploaded. The upload file name is the last part of
                    // that path.
                    OkHttpUtils.post()
                            .url(CommonUrl.hostUrl_Up)
                            .addHeader("cookie", MyApplication.getMyApplication().getCookie())
                            .addParams("uploadType", "img")
                            .addFile("files0_name", StringUtils.getFileName(imageUri.getPath()),
                                    new File(imageUri.getPath()))
                            .id(CommonUrl.NET_UP_IMAGE_ID)
                            .tag(CommonUrl.NET_UP_IMAGE_ID)
                            .build()
                            .execute(new MyStringCallback(mContext, "上传中", this, true));
                }
            }
        }
    }

    /**
     * Crop edge in pixels, passed as both width and height.
     */
    private int outputX=350;
    /**
     * A null input returns without starting the crop.
     */
    private void cropImageUri(Uri uri, int outputX, int outputY, int requestCode) {
        if (uri==null) {
            return;
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // A 1:1 aspect with outputX and outputY both set to 350 asks the crop activity for a 350
        // by 350 square.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        // The output location replaces imageUri before the crop starts, so the CROP_BIG_PICTURE
        // branch uploads the cropped file and not the source. The file is named from
        // SystemClock.currentThreadTimeMillis() plus .jpg under MyApplication.appImagePath.
        imageUri = Uri.parse("file:///"+MyApplication.appImagePath+"/" + SystemClock.currentThreadTimeMillis() +".jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // With return-data false, the result is expected in the EXTRA_OUTPUT file rather than
        // inside the result intent.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, requestCode);
    }


    @Override
    public void onDismiss(Object o) {

    }

    /*
    弹出框的点击事件
     */
    @Override
    public void onItemClick(Object o, int position) {
        // Dialogs are told apart by object identity, so each must be the same instance that is
        // stored in its field.
        if (o == mAlertChangeHead) {
            //修改头像
            mAlertChangeHead.dismiss();
            switch (position) {
                case 0:
                    //判断有没有拍照权限，没有则提示去开启
                    if (!MyTools.cameraIsCanUse()) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mAlertNoPr.show();
                            }
                        }, 500);
                    } else {
                        //拍照
                        path = UiHelper.photo(mContext,path,TAKE_BIG_PICTURE);
                    }
                    break;
                case 1:
                    //相册
                    Intent getAlbum = new Intent(Intent.ACTION_GET_CONTENT);
                    getAlbum.setType("image/*");
                    startActivityForResult(getAlbum, CHOOSE_BIG_PICTURE);
                    break;
            }
        } else if (o == mClearAlertView && position >= 0) {
            //清除缓存
            DataCleanManager.cleanApplicationData(mContext, mCachePath);
            countCache();
            settingClearTx.setText("0 Byte");
        } else if (o == mAlertNoPr) {
            //去开启
            if (position >= 0) {
                startActivity(UiHelper.getAppDetailSettingIntent(mContext));
            }
        } else if (o == logoutAlertView) {
            //注销
            if (position >= 0) {
                //注销 通知服务端
                OkHttpUtils.postString()
                        .url(CommonUrl.Url_Logout)
                        .tag(CommonUrl.NET_LOGOUT_ID)
                        .id(CommonUrl.NET_LOGOUT_ID)
                        .content("{}")
                        .mediaType(CommonUrl.JSON)
                        .headers(MyApplication.getMyApplication().getHeaderSeting())
                        .addHeader("cookie", MyApplication.getMyApplication().getCookie())
                        .build()
                        .execute(new MyStringCallback(mContext, "注销中...", this, true,
                                false));
            }
        }
    }

}
