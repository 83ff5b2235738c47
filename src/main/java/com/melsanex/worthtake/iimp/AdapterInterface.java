package com.melsanex.worthtake.iimp;

import android.view.View;

//适配器接口
public interface AdapterInterface {

    //适配器中控件点击回调
    void onAdapterItemClick(View view, int pos);
}
