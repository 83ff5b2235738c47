/*
 * Builds a clip path from the current size on every draw, clips the canvas to it and lets
 * ImageView draw inside, so nothing outside the circle or rounded rectangle is painted.
 */
package com.melsanex.worthwatch.baselibs.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView drawn in a shape: a square view is a circle (head images), any other size gets
 * rounded corners of 6dp.
 */
public class ShapeImageView extends ImageView {
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();

    public ShapeImageView(Context context) {
        super(context);
    }

    public ShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        mPath.reset();
        if (w == h) {
            // Only exactly equal width and height give the circle; a view one pixel off square
            // gets the rounded rectangle.
            mPath.addCircle(w / 2f, h / 2f, w / 2f, Path.Direction.CW);
        } else {
            float r = 6 * getResources().getDisplayMetrics().density;
            mRect.set(0, 0, w, h);
            mPath.addRoundRect(mRect, r, r, Path.Direction.CW);
        }
        // Restoring to this save count removes the clip once the image is drawn, so later drawing
        // on the same canvas is not cut.
        int save = canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
