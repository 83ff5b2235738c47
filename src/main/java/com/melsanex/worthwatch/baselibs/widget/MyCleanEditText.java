/*
 * Keeps the right-hand compound drawable slot in step with focus and text length, checking again
 * after every focus change and every text change. An ACTION_UP that lands in the right padding
 * strip counts as a tap on the clear icon only while that icon is set. The icon is drawn in code,
 * so no image resource is needed.
 */
package com.melsanex.worthwatch.baselibs.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * EditText with a clear button at its right end. The button shows while the field has focus and
 * holds text; a tap on it empties the field.
 */
public class MyCleanEditText extends EditText {
    private Drawable mClear;

    public MyCleanEditText(Context context) {
        super(context);
        init();
    }

    public MyCleanEditText(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);
        init();
    }

    public MyCleanEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Converts 18dp to pixels, rounded to the nearest whole pixel: at density 2.0, 18 * 2 +
        // 0.5 = 36.5, which the cast turns into 36.
        int size = (int) (18 * getResources().getDisplayMetrics().density + 0.5f);
        mClear = new ClearDrawable();
        // Bounds must be set here because setCompoundDrawables uses a drawable's bounds as they
        // stand; without them the icon would have zero size.
        mClear.setBounds(0, 0, size, size);
        updateClear();
    }

    private void updateClear() {
        // The super constructor can fire onTextChanged, for example when the layout sets a text
        // attribute, before init has run, so mClear may still be null.
        if (mClear == null) {
            return;
        }
        Drawable[] d = getCompoundDrawables();
        boolean show = isFocused() && length() > 0;
        // Left, top and bottom drawables set by the layout are kept; only the right slot is
        // swapped.
        setCompoundDrawables(d[0], d[1], show ? mClear : null, d[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClear();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClear();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getTotalPaddingRight includes the right drawable and its padding, so the hit zone runs
        // from the icon's left edge to the view's right edge; the mClear check makes that zone
        // count only while the icon is shown.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] == mClear
                && event.getX() >= getWidth() - getTotalPaddingRight()) {
            // Emptying the text fires onTextChanged, which hides the icon again; returning true
            // keeps the base class from handling this up event.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    /** Grey circle with a white cross. */
    private static class ClearDrawable extends Drawable {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            // The radius is half the shorter side, so the circle fits bounds that are not square;
            // a is half the length of each cross arm, 40% of the radius.
            float r = Math.min(b.width(), b.height()) / 2f;
            float cx = b.exactCenterX(), cy = b.exactCenterY(), a = r * 0.4f;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(0xFFBBBBBB);
            canvas.drawCircle(cx, cy, r, mPaint);
            mPaint.setColor(0xFFFFFFFF);
            mPaint.setStrokeWidth(r * 0.2f);
            canvas.drawLine(cx - a, cy - a, cx + a, cy + a, mPaint);
            canvas.drawLine(cx - a, cy + a, cx + a, cy - a, mPaint);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            // Translucent because the area outside the circle is left unpainted.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
