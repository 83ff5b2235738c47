/*
 * Holds the page views and ad infos, builds a PagerAdapter over the page list once the view
 * exists, and keeps three things in step: the pager position, one indicator dot per info, and a
 * Handler loop that advances the pager. setData may be called before or after onCreateView;
 * applyData runs at both points and does nothing until the pager exists.
 */
package com.melsanex.worthwatch.baselibs.widget.adview;

import android.app.Fragment;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.melsanex.worthwatch.baselibs.widget.MyAutoHeightViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner of ad pages, used as a framework Fragment in a layout (&lt;fragment&gt; tag). With cycling
 * on, the page list holds a copy of the last ad in front and a copy of the first at the end
 * (C,A,B,C,A for ads A,B,C); the pager jumps over these copies, so paging goes round. The click
 * listener gets the pager position, which with cycling is the ad index + 1.
 */
public class CycleViewPager extends Fragment {
    /**
     * Auto-advance delay in milliseconds, used for the first post and for every repost.
     */
    private static final int WHEEL_TIME = 4000;

    private MyAutoHeightViewPager mPager;
    private LinearLayout mIndicator;
    private List<View> mViews = new ArrayList<View>();
    private List<ADInfo> mInfos = new ArrayList<ADInfo>();
    private ImageCycleViewListener mListener;
    private boolean isCycle, isScrollable = true, isWheel, showIndicator = true;
    private int mIndicatorGravity = Gravity.RIGHT | Gravity.BOTTOM;
    /**
     * Bound to the looper of the thread that creates the fragment, so mWheel runs on the thread
     * that built the pager.
     */
    private final Handler mHandler = new Handler();
    private final Runnable mWheel = new Runnable() {
        @Override
        public void run() {
            // The loop reposts itself even when it does nothing, so setWheel(false) only pauses
            // advancing; the loop stops only through removeCallbacks in applyData or
            // onDestroyView.
            if (isWheel && mPager != null && mViews.size() > 1
                    && mPager.getAdapter() != null && mPager.getAdapter().getCount() > 1) {
                // Without cycling, from the last of 3 pages (2) the next page is (2 + 1) % 3 = 0,
                // a smooth scroll back to the start; with cycling the step lands on the trailing
                // copy, and the idle handler below moves to the real page.
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mViews.size(), true);
            }
            mHandler.postDelayed(this, WHEEL_TIME);
        }
    };

    /** Click on an ad page. */
    public interface ImageCycleViewListener {
        void onImageClick(ADInfo info, int position, View imageView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getActivity());
        mPager = new MyAutoHeightViewPager(getActivity());
        root.addView(mPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mIndicator = new LinearLayout(getActivity());
        int pad = dp(6);
        mIndicator.setPadding(pad, pad, pad, pad);
        root.addView(mIndicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, mIndicatorGravity));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                int n = mViews.size();
                // The jump happens only once scrolling has come to rest, so the swap from copy to
                // real page is not seen; n > 2 excludes lists too short to carry both copies.
                if (state == ViewPager.SCROLL_STATE_IDLE && isCycle && n > 2) {
                    int cur = mPager.getCurrentItem();
                    // With pages C,A,B,C,A (n = 5), resting on 0, the copy of C, moves to 3, the
                    // real C; resting on 4, the copy of A, moves to 1, the real A; passing false
                    // makes the swap instant.
                    if (cur == 0) {
                        mPager.setCurrentItem(n - 2, false);
                    } else if (cur == n - 1) {
                        mPager.setCurrentItem(1, false);
                    }
                }
            }
        });
        applyData();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the auto-advance loop, which would otherwise keep reposting after the view is
        // gone; with mPager cleared, a later setData only stores its data until onCreateView runs
        // again.
        mHandler.removeCallbacks(mWheel);
        mPager = null;
    }

    public boolean isCycle() {
        return isCycle;
    }

    /** Cycling on: the page list carries the two copies described above. Call before setData. */
    public void setCycle(boolean cycle) {
        isCycle = cycle;
    }

    /** Whether the user may swipe the pages. */
    public void setScrollable(boolean scrollable) {
        isScrollable = scrollable;
        // Before the view exists only the flag is kept; applyData passes it to the pager later.
        if (mPager != null) {
            mPager.setPagingEnabled(scrollable);
        }
    }

    /** Whether the pages move on by themselves every few seconds. */
    public void setWheel(boolean wheel) {
        isWheel = wheel;
    }

    /** Whether the indicator dots show. */
    public void setHitIndicator(boolean show) {
        showIndicator = show;
        if (mIndicator != null) {
            mIndicator.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /** Puts the indicator dots at the bottom centre (default: bottom right). */
    public void setIndicatorCenter() {
        mIndicatorGravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        if (mIndicator != null) {
            ((FrameLayout.LayoutParams) mIndicator.getLayoutParams()).gravity = mIndicatorGravity;
            mIndicator.requestLayout();
        }
    }

    /** Shows the pages; infos holds one entry per ad (without the cycling copies). */
    public void setData(List<View> views, List<ADInfo> list, ImageCycleViewListener listener) {
        // Both lists are copied, so later changes to the caller's lists do not change the
        // adapter's count.
        mViews = new ArrayList<View>(views);
        mInfos = new ArrayList<ADInfo>(list);
        mListener = listener;
        applyData();
    }

    private void applyData() {
        if (mPager == null) {
            return;
        }
        for (int i = 0; i < mViews.size(); i++) {
            final int position = i;
            mViews.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int n = mInfos.size();
                    if (mListener != null && n > 0) {
                        // (index % n + n) % n maps any integer into 0..n-1: with 3 ads and
                        // cycling, page 0 gives index -1 and then 2 (C), and page 4 gives 3 and
                        // then 0 (A).
                        int index = isCycle ? position - 1 : position;
                        mListener.onImageClick(mInfos.get((index % n + n) % n), position, v);
                    }
                }
            });
        }
        mPager.setPagingEnabled(isScrollable);
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View v = mViews.get(position);
                // A view still held by a previous parent, after a new adapter or a recreated view,
                // is detached first, because addView throws for a child that already has a parent.
                if (v.getParent() != null) {
                    ((ViewGroup) v.getParent()).removeView(v);
                }
                container.addView(v);
                return v;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // With the copies present, the pager starts on page 1, the first real ad.
        int first = isCycle && mViews.size() > 2 ? 1 : 0;
        mPager.setCurrentItem(first, false);
        mIndicator.removeAllViews();
        // There is one dot per info, not per page, so the cycling copies add no dots.
        for (int i = 0; i < mInfos.size(); i++) {
            View dot = new View(getActivity());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.setMargins(dp(3), 0, dp(3), 0);
            mIndicator.addView(dot, lp);
        }
        mIndicator.setVisibility(showIndicator ? View.VISIBLE : View.GONE);
        showIndicator(first);
        // Removing before posting keeps a single loop running, however often applyData is called.
        mHandler.removeCallbacks(mWheel);
        if (isWheel) {
            mHandler.postDelayed(mWheel, WHEEL_TIME);
        }
    }

    private void showIndicator(int position) {
        int n = mIndicator == null ? 0 : mIndicator.getChildCount();
        if (n == 0) {
            return;
        }
        // Uses the same wrap as the click index: with 3 dots and cycling, page 4 lights dot 0 and
        // page 0 lights dot 2.
        int index = ((isCycle ? position - 1 : position) % n + n) % n;
        for (int i = 0; i < n; i++) {
            // A new oval is made for each dot on every change; the selected dot is opaque white
            // and the rest are white at alpha 0x80.
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == index ? 0xFFFFFFFF : 0x80FFFFFF);
            mIndicator.getChildAt(i).setBackgroundDrawable(d);
        }
    }

    /**
     * Rounds to the nearest pixel; this needs the fragment attached, because it reads the
     * resources through getResources.
     */
    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
