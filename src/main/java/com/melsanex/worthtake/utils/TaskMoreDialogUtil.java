/*
 * Shows a bottom-anchored, full-width action sheet with two rows and a cancel button, and reports
 * the tapped row to the caller through dialogMoreListener. The window setup matches the share
 * sheet: show first, then set gravity, animation, zero padding, full width and finally the content
 * layout that the click lookups depend on.
 */
package com.melsanex.worthtake.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.melsanex.worthtake.R;

public class TaskMoreDialogUtil {
    private static Context context;

    /**
     * Receives 1 for the share row and 2 for the second row; cancel sends nothing.
     */
    public interface dialogMoreListener {
        void OnitemClick(int type);
    }

    /**
     * mdialogMoreListener must be non-null, since both rows call it without a check.
     */
    public static void showDialog(Context mContext, final dialogMoreListener mdialogMoreListener) {
        context = mContext;

        final AlertDialog shareDialog = new AlertDialog.Builder(mContext, R.style.Theme_Light_Dialog).create();
        shareDialog.show();

        shareDialog.getWindow().setGravity(Gravity.BOTTOM);  //底部显示
        shareDialog.getWindow().setWindowAnimations(R.style.shareDialogStyle);
        //解决布边和按钮间有空白，填充父控件和对话框之间的空隙
        shareDialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = shareDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;  //设置宽度为全屏
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        shareDialog.getWindow().setAttributes(lp);
        // Outside taps are ignored, so the sheet closes only through a row, cancel or the back
        // key.
        shareDialog.setCanceledOnTouchOutside(false);
        shareDialog.getWindow().setContentView(R.layout.dialog_more);

        //分享
        shareDialog.getWindow().findViewById(R.id.dialog_more_share_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialog.dismiss();
                mdialogMoreListener.OnitemClick(1);
            }
        });

        shareDialog.getWindow().findViewById(R.id.dialog_more_jubao_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialog.dismiss();
                mdialogMoreListener.OnitemClick(2);
            }
        });

        shareDialog.getWindow().findViewById(R.id.dialog_more_cancel_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialog.dismiss();
            }
        });

    }
}
