/*
 * A TabLayout that draws an image slider behind its tabs. The constructor lifts the tab strip out
 * of the TabLayout and stacks it in a FrameLayout above a SliderLayout. The slider is one tab wide
 * and is moved with scrollTo as the ViewPager scrolls. Its drawable and padding come from styled
 * attributes, which init reads before the slider is built, and every tab add or remove pushes the
 * new tab count into it. setupWithViewPager must be called to hook the slider to paging.
 */
package com.melsanex.worthtake.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melsanex.worthtake.R;

import java.lang.ref.SoftReference;

public class MyTabLayout extends TabLayout {
    /**
     * Resource id read from attribute index 0 of the MyTabLayout styleable; 0 means none was
     * given, and the slider then uses its default image.
     */
    private int mIndicatorBackgroundId;
    /**
     * Padding on all four sides of the slider image, 5 px when the attribute is absent.
     */
    private float mIndicatorPadding;
    public SliderLayout mLayout;
    private LinearLayout mTabStrip;

    public MyTabLayout(Context context) {
        this(context, null);
    }

    public MyTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must run before the SliderLayout is created, because SliderLayout.init reads
        // mIndicatorBackgroundId.
        init(attrs);
        // The TabLayout's first child is its tab strip. It is detached and re-added after the
        // slider in a FrameLayout, so the later-added strip draws on top of the slider.
        mTabStrip = (LinearLayout) getChildAt(0);
        removeView(mTabStrip);//先从TabLayout中drop掉
        FrameLayout slideLayout = new FrameLayout(context);//布局容器，用来放置两个元素，让slider在下，tabstrip在上面
        // The FrameLayout takes the strip's place as the tab layout's only child and fills it.
        addViewInLayout(slideLayout, -1, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mLayout = new SliderLayout(context);
        slideLayout.addView(mLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);//添加slider布局
        slideLayout.addView(mTabStrip, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);//添加tabstrip布局
    }

    private void init(AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.MyTabLayout);
        mIndicatorBackgroundId = array.getResourceId(0, 0);
        mIndicatorPadding = array.getDimension(1, 5);
        array.recycle();
    }

    @Override
    public void setupWithViewPager(ViewPager viewPager) {
        super.setupWithViewPager(viewPager);
        // This drops every listener already on the pager, including the one super just added. The
        // single replacement extends TabLayoutOnPageChangeListener, so tab selection still follows
        // the pager. Other pager listeners must be added after this call.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new SliderOnPageChangeListener(this, mLayout));
    }

    public LinearLayout getTabStrip() {
        return mTabStrip;
    }

    @Override
    public void addTab(Tab tab, boolean setSelected) {
        super.addTab(tab, setSelected);
        // Each add and remove override passes the strip's current child count to the slider, which
        // then resizes itself to the new per-tab width.
        mLayout.setTotalNum(mTabStrip.getChildCount());
    }

    @Override
    public void addTab(Tab tab, int position, boolean setSelected) {
        super.addTab(tab, position, setSelected);
        mLayout.setTotalNum(mTabStrip.getChildCount());
    }

    @Override
    public void removeAllTabs() {
        super.removeAllTabs();
        mLayout.setTotalNum(mTabStrip.getChildCount());
    }

    @Override
    public void removeTabAt(int position) {
        super.removeTabAt(position);
        mLayout.setTotalNum(mTabStrip.getChildCount());
    }

    @Override
    public void removeTab(Tab tab) {
        super.removeTab(tab);
        mLayout.setTotalNum(mTabStrip.getChildCount());
    }

    /**
     * 单独设置滑块图片
     */
    public void setSliderImage(@DrawableRes int resId) {
        mLayout.setSliderImage(ContextCompat.getDrawable(getContext(), resId));
    }

    /**
     * Forwards pager scrolling both to the tabs, through super, and to the slider. The slider is
     * held by a SoftReference, so each update checks that it is still there.
     */
    public static class SliderOnPageChangeListener extends TabLayoutOnPageChangeListener {
        private final SoftReference<SliderLayout> mSliderLayoutRef;

        public SliderOnPageChangeListener(TabLayout tabLayout, SliderLayout sliderLayout) {
            super(tabLayout);
            mSliderLayoutRef = new SoftReference<>(sliderLayout);
            // Binding here lets the slider find the tab strip and size itself as soon as the pager
            // is attached.
            sliderLayout.setupWithTabLayout(tabLayout);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            SliderLayout layout = mSliderLayoutRef.get();
            if (layout != null) {
                layout.setScrollPosition(position, positionOffset);
            }
        }
    }

    /**
     * These fields sit on the outer class and are used by the slider. isFirst makes the first
     * in-range scroll callback reset the slider to 0, and itemTopW keeps the first non-zero
     * per-tab width seen.
     */
    private boolean isFirst = true;
    private int itemTopW = 0;

    /**
     * A LinearLayout holding one ImageView one tab wide. It moves by scrolling its content, not by
     * changing the image's position.
     */
    public class SliderLayout extends LinearLayout {

        private int totalNum = 0;//当前显示了多少个tab项
        private TabLayout tabLayout;
        private ImageView mSlider;//滑块的图片
        private Drawable mSliderImage;//滑块图片

        public SliderLayout(Context context) {
            super(context);
            init(context);
        }

        public Drawable getSliderImage() {
            return mSliderImage;
        }

        public void setSliderImage(Drawable drawable) {
            this.mSliderImage = drawable;
            mSlider.setImageDrawable(this.mSliderImage);
        }

        private void init(Context context) {
            // The attribute drawable wins. During construction mSliderImage is still null, so
            // without the attribute the bg_mytab default is loaded.
            if (mIndicatorBackgroundId != 0) {
                mSliderImage = ContextCompat.getDrawable(context, mIndicatorBackgroundId);
            } else if (mSliderImage == null) {
                mSliderImage = ContextCompat.getDrawable(context, R.drawable.bg_mytab);
            }
            mSlider = new ImageView(context);
            mSlider.setImageDrawable(mSliderImage);
            addView(mSlider, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            resetSlider();
        }

        private void resetSlider() {
            LinearLayout tabStrip = getTabStrip();
            if (tabStrip != null) {
                totalNum = tabStrip.getChildCount();
                if (totalNum > 0) {
                    // Integer division gives the width of one tab; for example, a 1080 px strip
                    // with 4 tabs gives a 270 px slider. A zero count is skipped by the check
                    // above.
                    int widthPer = tabStrip.getMeasuredWidth() / tabStrip.getChildCount();
                    if (itemTopW == 0 && widthPer != 0) {
                        itemTopW = widthPer;
                    }
                    this.resetSlider(widthPer);
                }
            }
        }

        private LinearLayout getTabStrip() {
            // For a MyTabLayout, child 0 is now the FrameLayout, so the detached strip is fetched
            // through its getter. For any other TabLayout, child 0 is taken to be the strip.
            return tabLayout == null ? null : (tabLayout instanceof MyTabLayout ? ((MyTabLayout) tabLayout).getTabStrip() : (LinearLayout) tabLayout.getChildAt(0));
        }

        private void resetSlider(int imageW) {
            LayoutParams layoutParams = (LayoutParams) mSlider.getLayoutParams();
            layoutParams.width = imageW;
            // The slider fills this layout's height, is centred vertically and has
            // mIndicatorPadding inset on each side.
            layoutParams.height = getHeight();
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            mSlider.setPadding((int) mIndicatorPadding, (int) mIndicatorPadding, (int) mIndicatorPadding, (int) mIndicatorPadding);
            mSlider.setLayoutParams(layoutParams);
        }

        public void setupWithTabLayout(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
            resetSlider();
        }

        public void setScrollPosition(int position, float positionOffset) {
            // Rounds to the tab the pager is nearest to, so position 2 with offset 0.6 gives 3.
            // Values outside 0 to totalNum-1 are ignored.
            final int roundedPosition = Math.round(position + positionOffset);
            if (roundedPosition >= 0 && roundedPosition < totalNum) {
                if (isFirst) {
                    isFirst = false;
                    scrollTo(0, 0);
                    return;
                }
                scrollTo(calculateScrollXForTab(position, positionOffset), 0);
            }
        }

        /**
         * The offset is the selected tab's left edge plus half the summed widths of it and the
         * next tab, times the offset. For 270 px tabs, tab 1 at offset 1.0 gives 270 + 540 × 1.0 ×
         * 0.5 = 540, which is the left edge of tab 2.
         */
        private int calculateScrollXForTab(int position, float positionOffset) {
            int scrollWidth = 0;
            if (tabLayout != null) {
                final LinearLayout tabStrip = getTabStrip();
                if (tabStrip != null) {
                    final View selectedChild = tabStrip.getChildAt(position);
                    // As a side effect, every scroll update clears the selected tab's padding.
                    selectedChild.setPadding(0, 0, 0, 0);
                    final View nextChild = position + 1 < tabStrip.getChildCount()
                            ? tabStrip.getChildAt(position + 1)
                            : null;
                    final int selectedWidth = selectedChild != null ? selectedChild.getWidth() : 0;
                    final int nextWidth = nextChild != null ? nextChild.getWidth() : 0;
                    scrollWidth = (selectedChild != null ? selectedChild.getLeft() : 0)
                            + (int) ((selectedWidth + nextWidth) * positionOffset * 0.5f);
                    // The value is negated because a positive scrollTo shifts content left. A
                    // negative one moves the image right, under the tab.
                    scrollWidth = -scrollWidth;
                }
            }
            return scrollWidth;
        }

        /**
         * resetSlider recounts the strip's children when the strip can be found, so that count
         * replaces the value passed here.
         */
        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
            resetSlider();
        }
    }

}
