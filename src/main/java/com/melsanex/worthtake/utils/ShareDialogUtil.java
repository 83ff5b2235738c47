/*
 * Shows a bottom-anchored, full-width share sheet that offers four social platforms through the
 * UMeng share SDK, plus a copy-to-clipboard action and a cancel button. showShareDialog builds one
 * UMWeb card from the title, the description, the link and a bundled thumbnail, and each platform
 * button dismisses the sheet and then shares that same card with the shared umShareListener. The
 * listener's Toasts use the static context set by the most recent showShareDialog call, and the
 * link is also kept statically, so each call changes state that later calls and pending callbacks
 * see.
 */
package com.melsanex.worthtake.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.melsanex.worthtake.R;
import com.melsanex.worthwatch.baselibs.utils.LogUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareDialogUtil {
    /**
     * Link used for the web card. A non-empty url argument overwrites it, so an empty url reuses
     * the link from the last non-empty call, or this initial value if there was none.
     */
    private static String defaultUrl="http://www.sharehost.example";
    private static Context context;

    /**
     * One listener serves every platform. Its callbacks only log and show a Toast, and onStart
     * does nothing. The Toasts use the static context, so they appear on whichever Context opened
     * the latest sheet.
     */
    private static UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogUtils.e("onResult>>" + "platform:" + platform);
            Toast.makeText(context, "分享成功啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            LogUtils.e("onError>>" + "platform:" + platform);

            Toast.makeText(context, "分享失败啦", Toast.LENGTH_SHORT).show();
            if (t != null) {
                LogUtils.e("throw:" + t.getMessage());
            }

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            LogUtils.e("onCancel>>" + "platform:" + platform);
            Toast.makeText(context, "分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * url and code must be non-null, since equals is called on both. mContext must be an Activity,
     * because each platform button casts it to one before sharing.
     */
    public static void showShareDialog(final Context mContext, final String title, final String describe, final String url, final String code) {
        if (!url.equals("")) {
            defaultUrl = url;
        }
        UMImage image = new UMImage(mContext, R.mipmap.share);
        final UMWeb web = new UMWeb(defaultUrl);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(describe);//描述
        // Stored before any button can be tapped, so the listener's Toasts have a Context when a
        // share result arrives.
        context = mContext;

        final AlertDialog shareDialog = new AlertDialog.Builder(mContext, R.style.Theme_Light_Dialog).create();
        // Shown before the window is set up, because an AlertDialog installs its own layout when
        // it is first shown. The setContentView below then replaces that layout, and the
        // findViewById lookups only work after it.
        shareDialog.show();

        shareDialog.getWindow().setGravity(Gravity.BOTTOM);  //底部显示
        shareDialog.getWindow().setWindowAnimations(R.style.shareDialogStyle);
        //解决布边和按钮间有空白，填充父控件和对话框之间的空隙
        shareDialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // Full width and content height, together with bottom gravity and zero decor padding, make
        // the sheet sit flush along the bottom edge.
        WindowManager.LayoutParams lp = shareDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;  //设置宽度为全屏
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        shareDialog.getWindow().setAttributes(lp);
        // Taps outside do not close the sheet; it closes only through its buttons or the back key.
        shareDialog.setCanceledOnTouchOutside(false);
        shareDialog.getWindow().setContentView(R.layout.dialog_share);

        //微信分享
        shareDialog.getWindow().findViewById(R.id.dialog_share_weixin_tx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialog.dismiss();
                // The sheet is dismissed before the share starts. All four platform buttons share
                // the same web card and listener and differ only in the SHARE_MEDIA value.
                new ShareAction((Activity) mContext).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
            }
        });
        //微博分享
        shareDialog.getWindow().findViewById(R.id.dialog_share_sina_tx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialog.dismiss();
                new ShareAction((Activity) mContext).setPlatform(SHARE_MEDIA.SINA)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
            }
        });
        //qq分享
        shareDialog.getWindow().findViewById(R.id.dialog_share_qq_tx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialog.dismiss();
                new ShareAction((Activity) mContext).setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
            }
        });
        //qq空间分享
        shareDialog.getWindow().findViewById(R.id.dialog_share_qqzone_tx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialog.dismiss();
                new ShareAction((Activity) mContext).setPlatform(SHARE_MEDIA.QZONE)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
            }
        });
        //复制
        shareDialog.getWindow().findViewById(R.id.dialog_share_copy_tx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialog.dismiss();
                // An empty code copies a text block made of the app label, the title, the
                // description and the url argument, one per line. It uses url rather than
                // defaultUrl, so an empty url leaves the last line blank. Any other code is copied
                // as it is.
                if (code.equals("")) {
                    MyTools.copy("值得拍\n" + title + "\n" + describe + "\n" + url, mContext);
                }else {
                    MyTools.copy(code, mContext);
                }

            }
        });
        // Cancel only dismisses the sheet; no callback runs.
        shareDialog.getWindow().findViewById(R.id.dialog_share_cancel_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialog.dismiss();
            }
        });

    }
}
