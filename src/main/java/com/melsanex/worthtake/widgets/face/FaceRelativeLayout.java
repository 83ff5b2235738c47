/*
 * A RelativeLayout with no behaviour of its own; its two constructors only pass on, for building
 * in code or from XML.
 */
package com.melsanex.worthtake.widgets.face;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 评论输入栏的容器：输入框、发送键和（收起的）表情面板都放在里面。
 */
public class FaceRelativeLayout extends RelativeLayout {

    public FaceRelativeLayout(Context context) {
        super(context);
    }

    public FaceRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
