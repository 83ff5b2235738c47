/*
 * A generic RecyclerView holder that inflates the given layout into the parent without attaching
 * it. Subclasses override refreshData to bind an item of type T at a position.
 */
package com.melsanex.worthtake.widgets;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class BaseHolder<T> extends RecyclerView.ViewHolder {
    public BaseHolder(int resId, ViewGroup parent, int position) {
        super(((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(resId, parent, false));
    }

     public void refreshData(T t, int position) {}
}
