package com.melsanex.worthtake.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing of a horizontal list: space before the first item and after every item.
 */
public class SpaceItemDecorationLinear extends RecyclerView.ItemDecoration {
    private int space;

    public SpaceItemDecorationLinear(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = space;
        }
        outRect.right = space;
    }
}
