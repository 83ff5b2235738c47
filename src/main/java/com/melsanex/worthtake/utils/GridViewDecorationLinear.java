/*
 * Spaces RecyclerView items laid out two per row so that the outer edges and the gap between
 * columns each come to one full space, with no vertical offset.
 */
package com.melsanex.worthtake.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridViewDecorationLinear extends RecyclerView.ItemDecoration {

    private int space;

    public GridViewDecorationLinear(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 偶数位左侧留整份间距，奇数位右侧留整份间距
        if(parent.getChildAdapterPosition(view) % 2 ==0){
            // With space 20, even items get left 20 and right 10, odd items left 10 and right 20,
            // so the middle gap is 10 + 10 = 20.
            outRect.set(space,0,space/2,0);
        }else{
            outRect.set(space/2,0,space,0);
        }

    }
}
