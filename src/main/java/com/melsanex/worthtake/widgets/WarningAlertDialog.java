/*
 * Wraps an AlertView and turns its item clicks into the listener's position; show and dismiss pass
 * straight to the AlertView.
 */
package com.melsanex.worthtake.widgets;

import android.content.Context;
import android.text.TextUtils;

import com.melsanex.worthwatch.baselibs.widget.iosdialog.AlertView;
import com.melsanex.worthwatch.baselibs.widget.iosdialog.OnItemClickListener;

/**
 * 提示确认框：一条消息、取消和确定两个按钮。确定时回调 position 1，取消时 0，
 * 回调的 dialog 就是这个对象本身。
 */
public class WarningAlertDialog implements OnItemClickListener {

    public interface WarningDialogInterface {
        void onAdapterItemClick(Object dialog, int position);
    }

    private final AlertView alertView;
    private final WarningDialogInterface listener;

    /**
     * @param cancelText 空时显示“取消”
     * @param cancelable 点击框外或返回键是否关闭
     */
    public WarningAlertDialog(Context context, String message, String cancelText, String okText,
                              boolean cancelable, WarningDialogInterface listener) {
        this.listener = listener;
        // This object is the AlertView's click listener, so its clicks arrive in onItemClick; the
        // ok text is the only entry of the other-buttons array.
        alertView = new AlertView(cancelable, "提示", message, TextUtils.isEmpty(cancelText) ? "取消" : cancelText,
                null, new String[]{okText}, context, AlertView.Style.Alert, this);
    }

    @Override
    public void onItemClick(Object o, int position) {
        // AlertView's position 0 is reported as 1, and every other position as 0.
        listener.onAdapterItemClick(this, position == 0 ? 1 : 0);
    }

    public void show() {
        alertView.show();
    }

    public void dismiss() {
        alertView.dismiss();
    }
}
