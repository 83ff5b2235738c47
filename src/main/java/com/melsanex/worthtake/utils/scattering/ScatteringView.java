/*
 * Draws a fixed set of diamonds falling down the view, one step per frame. Each onDraw moves any
 * diamond outside the view to a random spot in the top quarter with a new random speed, moves
 * every diamond down by its speed and draws it. It then schedules the next frame while the view
 * stays visible.
 */
package com.melsanex.worthtake.utils.scattering;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * Diamonds falling over the success popup, drawn while the view is shown.
 */
public class ScatteringView extends View {
    private static final int COUNT = 24;
    private final float[] x = new float[COUNT], y = new float[COUNT], speed = new float[COUNT];
    private final Random random = new Random();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public ScatteringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xff39c5f2);
        for (int i = 0; i < COUNT; i++) {
            // A y of -1 marks a diamond as not started, so the first onDraw places it once the
            // view has a size.
            y[i] = -1;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = 6 * getResources().getDisplayMetrics().density;
        for (int i = 0; i < COUNT; i++) {
            if (y[i] < 0 || y[i] > getHeight()) {
                // A diamond that fell out (or has not started) starts again at the top.
                x[i] = random.nextFloat() * getWidth();
                y[i] = random.nextFloat() * getHeight() / 4;
                // Speed lies from 4 up to just under 12 pixels per frame.
                speed[i] = 4 + random.nextFloat() * 8;
            }
            y[i] += speed[i];
            path.reset();
            // The diamond spans 2*size in height and 1.4*size in width around (x, y); at density
            // 3, size is 18 px.
            path.moveTo(x[i], y[i] - size);
            path.lineTo(x[i] + size * 0.7f, y[i]);
            path.lineTo(x[i], y[i] + size);
            path.lineTo(x[i] - size * 0.7f, y[i]);
            path.close();
            canvas.drawPath(path, paint);
        }
        if (getVisibility() == VISIBLE) {
            postInvalidateDelayed(30);
        }
    }
}
