/*
 * Keeps one lazily created Toast on the application context and reuses it, so a new message
 * replaces the text of that same toast instead of queuing another one.
 */
package com.melsanex.worthtake.utils;

import android.widget.Toast;

import com.melsanex.worthtake.ui.base.MyApplication;

public class ToastUtil {

    public static Toast toast;

    public static void showToast(String str){
        if(toast==null)
            toast = Toast.makeText(MyApplication.getMyApplication(),str,Toast.LENGTH_SHORT);
        toast.setText(str);
        toast.show();
    }
}
