/*
 * Declares a single callback that receives the clicked view for an OK action.
 */
package com.melsanex.worthtake.iimp;

import android.view.View;

//我的Pupupwin接口文件
public interface MyPopupwinListener {
    void onOkClick(View view);
}
