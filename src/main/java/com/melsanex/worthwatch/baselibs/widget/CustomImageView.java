package com.melsanex.worthwatch.baselibs.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round image (head images, list pictures): the same drawing as ShapeImageView.
 */
public class CustomImageView extends ShapeImageView {

    public CustomImageView(Context context) {
        super(context);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
