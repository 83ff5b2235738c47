/*
 * Stand-in for the pull-to-refresh library (com.handmark.pulltorefresh.library.PullToRefreshBase),
 * written from the app's calls. A vertical LinearLayout: a header label, the refreshable view and a
 * footer label. Pulling down at the top (or up at the bottom) past a threshold and letting go calls
 * the OnRefreshListener2; onRefreshComplete() hides the label again.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** Which pulls start a refresh. */
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean allowsStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean allowsEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    /** Told which end was pulled. */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T mRefreshableView;
    private final TextView mHeader;
    private final TextView mFooter;
    private final int mTouchSlop;
    private final int mThreshold;
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> mListener;
    private boolean mRefreshing;
    private float mStartY;
    /** 1 while pulling down from the top, -1 while pulling up from the bottom, else 0. */
    private int mPull;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mThreshold = (int) (60 * context.getResources().getDisplayMetrics().density);
        mHeader = newLabel(context);
        mFooter = newLabel(context);
        mRefreshableView = createRefreshableView(context, attrs);
        // The XML attributes also reach the inner view (list dividers, scroll bars...); these
        // belong to the wrapper only.
        mRefreshableView.setVisibility(VISIBLE);
        mRefreshableView.setPadding(0, 0, 0, 0);
        super.addView(mHeader, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        super.addView(mRefreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        super.addView(mFooter, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Builds the wrapped view; the subclass also gives it its id. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    private static TextView newLabel(Context context) {
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        label.setPadding(0, pad, 0, pad);
        label.setTextSize(13);
        label.setTextColor(0xff888888);
        label.setVisibility(GONE);
        return label;
    }

    /** Children declared in XML go into the refreshable view, as in the library. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (!(mRefreshableView instanceof ViewGroup)) {
            throw new UnsupportedOperationException("Refreshable View is not a ViewGroup so can't addView");
        }
        ((ViewGroup) mRefreshableView).addView(child, index, params);
    }

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final void setMode(Mode mode) {
        mMode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mListener = listener;
    }

    /** Starts a refresh from code, as a pull from the start would (from the end in PULL_FROM_END). */
    public final void setRefreshing() {
        if (!mRefreshing) {
            startRefresh(mMode != Mode.PULL_FROM_END);
        }
    }

    /** Ends the refresh: the labels go away and pulling works again. */
    public final void onRefreshComplete() {
        mRefreshing = false;
        mPull = 0;
        mHeader.setVisibility(GONE);
        mFooter.setVisibility(GONE);
    }

    private boolean pullEnabled() {
        return mMode != Mode.DISABLED && !mRefreshing;
    }

    private void detectPull(float dy) {
        if (dy > mTouchSlop && mMode.allowsStart() && !mRefreshableView.canScrollVertically(-1)) {
            mPull = 1;
        } else if (dy < -mTouchSlop && mMode.allowsEnd() && !mRefreshableView.canScrollVertically(1)) {
            mPull = -1;
        }
        if (mPull != 0 && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!pullEnabled()) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mStartY = ev.getY();
            mPull = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mPull == 0) {
            detectPull(ev.getY() - mStartY);
        }
        return mPull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!pullEnabled()) {
            return false;
        }
        float dy = ev.getY() - mStartY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mStartY = ev.getY();
                mPull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mPull == 0) {
                    detectPull(dy);
                }
                if (mPull != 0) {
                    boolean far = Math.abs(dy) >= mThreshold;
                    TextView label = mPull > 0 ? mHeader : mFooter;
                    label.setText(mPull > 0 ? (far ? "松开刷新" : "下拉刷新") : (far ? "松开加载" : "上拉加载更多"));
                    label.setVisibility(VISIBLE);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPull != 0 && ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dy) >= mThreshold) {
                    startRefresh(mPull > 0);
                } else {
                    onRefreshComplete();
                }
                mPull = 0;
                break;
            default:
                break;
        }
        return true;
    }

    private void startRefresh(boolean fromStart) {
        mRefreshing = true;
        mHeader.setVisibility(fromStart ? VISIBLE : GONE);
        mFooter.setVisibility(fromStart ? GONE : VISIBLE);
        (fromStart ? mHeader : mFooter).setText(fromStart ? "正在刷新..." : "正在加载...");
        if (mListener != null) {
            if (fromStart) {
                mListener.onPullDownToRefresh(this);
            } else {
                mListener.onPullUpToRefresh(this);
            }
        }
    }
}
