/*
 * A view covered by an opaque grey bitmap that touches erase. onSizeChanged builds a new cover for
 * each non-zero size, onDraw paints it, and each touch event clears a circle of it and redraws.
 */
package com.melsanex.worthtake.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Scratch card of the first-run guide: a grey cover that the finger wipes away.
 */
public class EarseView extends View {
    private Bitmap mCover;
    private Canvas mCoverCanvas;
    private final Paint mEraser = new Paint(Paint.ANTI_ALIAS_FLAG);

    public EarseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // CLEAR makes every pixel under this paint fully transparent, so whatever lies behind the
        // view shows through.
        mEraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            mCover = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            mCoverCanvas = new Canvas(mCover);
            mCoverCanvas.drawColor(0xffc0c0c0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCover != null) {
            canvas.drawBitmap(mCover, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mCoverCanvas != null) {
            // The radius is a quarter of the view height, e.g. 50 px for a 200 px view. Returning
            // true keeps the move events coming, and each one clears another circle.
            mCoverCanvas.drawCircle(event.getX(), event.getY(), getHeight() / 4f, mEraser);
            invalidate();
        }
        return true;
    }
}
