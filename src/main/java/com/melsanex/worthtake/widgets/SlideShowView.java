/*
 * An ad carousel: a FrameLayout that inflates a ViewPager, a row of dots, a page counter and an
 * info overlay. setList stores the ads and rebuilds one ImageView page and one dot per item, then
 * binds a new adapter and restarts auto play. Auto play uses a single-thread scheduler that every
 * 5 seconds posts to a Handler, which advances the page. Every page change, whether from the timer
 * or from the user, reaches changeUiDislplay through PageChangeListener, which fills the overlay
 * from that item. Auto play stops on detach and while dragging, and restarts on attach, on idle
 * and on new data.
 */
package com.melsanex.worthtake.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.models.response.GetADListModel;
import com.melsanex.worthtake.utils.BitmapProcessingUtils;
import com.melsanex.worthtake.utils.CommonUrl;
import com.melsanex.worthwatch.baselibs.widget.ShapeImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 自定义轮播图控件
 */
public class SlideShowView extends FrameLayout {

    // 轮播图图片数量
    private final static int IMAGE_COUNT = 5;
    // 自动轮播的时间间隔
    private final static int TIME_INTERVAL = 5;
    // 自动轮播启用开关
    private final static boolean isAutoPlay = true;

    // 自定义轮播图的资源
    public List<GetADListModel.BodyBean> list = new ArrayList<>();
    // 放圆点的View的list
    private List<View> dotViewsList;
    private LinearLayout dotLayout;
    // 放轮播图片的ImageView 的list
    private List<ImageView> imageViewsList;
    // 轮播的ViewPager
    private ViewPager viewPager;
    // 当前轮播页
    private int currentItem = 0;
    // 定时任务
    private ScheduledExecutorService scheduledExecutorService;
    /**
     * Static, so it is shared by all instances; it is rebuilt by every call to initImageLoader.
     */
    private static DisplayImageOptions options;
    /**
     * The image loader's process-wide singleton, configured again in each constructor.
     */
    private static ImageLoader imageLoader = ImageLoader.getInstance();
    private Context context;
    private RelativeLayout adRoot;
    private TextView layoutViewpagerNum;
    private ShapeImageView itemAdHeadIv;
    private ShapeImageView itemAdHeadOneIv;
    private ShapeImageView itemAdHeadTwoIv;
    private ShapeImageView itemAdHeadThreeIv;
    private TextView itemAdTotalTv;
    private TextView itemAdTitleTv;
    private TextView itemAdIntegralTv;
    /**
     * Applied to pages only as instantiateItem creates them, so a listener set later reaches only
     * pages created after that.
     */
    private View.OnClickListener goListener;

    public SlideShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initImageLoader(context);
        // initData must run before the view is attached, because onAttachedToWindow reads
        // imageViewsList, which initData creates.
        initData();
    }

    public List<GetADListModel.BodyBean> getList() {
        return list;
    }

    /**
     * The given list object is stored as is. flag true resets to the first page, and false keeps
     * the current index. A null or empty list leaves the pages unchanged.
     */
    public void setList(List<GetADListModel.BodyBean> list,boolean flag) {
        this.list = list;
        setDataToUi(flag);
    }

    public List<ImageView> getImageViewsList() {
        return imageViewsList;
    }


    public SlideShowView(Context context) {
        this(context, null);
    }

    public SlideShowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setOnGolistener(View.OnClickListener listener) {
        this.goListener = listener;
    }

    /**
     * 开始轮播图切换
     */
    private void startPlay() {
        // Starts only when no scheduler is running. The first tick comes 5 seconds after start,
        // then one every 5 seconds.
        if (scheduledExecutorService == null || scheduledExecutorService.isShutdown()) {
            scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
            scheduledExecutorService.scheduleAtFixedRate(new AutoPlayTask(), 5, 5, TimeUnit.SECONDS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Auto play goes on when the view is shown again with its pages.
        if (isAutoPlay && imageViewsList.size() > 0) {
            startPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The timer thread stops with the screen, so it holds no view that is gone.
        stopPlay();
        super.onDetachedFromWindow();
    }

    /**
     * 停止轮播图切换
     */
    private void stopPlay() {
        if (scheduledExecutorService != null) {
            // After shutdown, isShutdown is true, so the next startPlay builds a new executor
            // instead of reusing this one.
            scheduledExecutorService.shutdown();
        }
    }

    /**
     * 初始化相关Data
     */
    private void initData() {
        imageViewsList = new ArrayList<ImageView>();
        dotViewsList = new ArrayList<View>();
        // Inflated with attachToRoot true, so the ids below are found among this view's own
        // children.
        LayoutInflater.from(context).inflate(R.layout.layout_slideshow, this, true);
        dotLayout = (LinearLayout) findViewById(R.id.dotLayout);
        adRoot= (RelativeLayout) findViewById(R.id.ad_root);
        itemAdHeadIv= (ShapeImageView) findViewById(R.id.item_ad_head_iv);
        itemAdHeadOneIv= (ShapeImageView) findViewById(R.id.item_ad_head_one_iv);
        itemAdHeadTwoIv= (ShapeImageView) findViewById(R.id.item_ad_head_two_iv);
        itemAdHeadThreeIv= (ShapeImageView) findViewById(R.id.item_ad_head_three_iv);
        itemAdTotalTv= (TextView) findViewById(R.id.item_ad_total_tv);
        itemAdTitleTv= (TextView) findViewById(R.id.item_ad_title_tv);
        itemAdIntegralTv= (TextView) findViewById(R.id.item_ad_integral_tv);
        layoutViewpagerNum= (TextView) findViewById(R.id.layout_viewpager_num);
        // The counter shows a placeholder until data arrives; the part after the comma is drawn in
        // red through the font tag.
        layoutViewpagerNum.setText(Html.fromHtml(
                "00<font color=\"#eb172c\">,00</font>"));

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setFocusable(true);
        viewPager.setOnPageChangeListener(new PageChangeListener());

    }



    private void setDataToUi(boolean flag){
        if (list==null||list.size()==0){
            return;
        }
        // Old dots and pages are cleared so that both lists match the new list size index for
        // index.
        if (dotLayout.getChildCount()>0){
            dotLayout.removeAllViews();
        }
        imageViewsList.clear();
        dotViewsList.clear();
        for (int i = 0; i < list.size(); i++) {
            ImageView imageView = new ImageView(context);
            // Only the first page gets the placeholder background.
            if (i==0){
                imageView.setBackgroundResource(R.drawable.icon_temp);
            }
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageViewsList.add(imageView);
            ImageView dotView = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // These margins are raw pixels, not dp.
            params.leftMargin = 4;
            params.rightMargin = 4;
            dotLayout.addView(dotView, params);
            dotViewsList.add(dotView);
        }
        // A new adapter makes the pager drop all pages built from the previous list.
        viewPager.setAdapter(new AdPagerAdapter());
        if (flag&&viewPager!=null){
            currentItem = 0;
        }
        viewPager.setCurrentItem(currentItem, false);
        changeUiDislplay(currentItem);
        // Stopping first matters because startPlay does nothing while a scheduler runs. This way
        // the timer restarts with a full 5-second delay for the new pages.
        stopPlay();
        if (isAutoPlay) {
            startPlay();
        }
    }


    /**
     * 通过轮播的position改变相关UI
     */
    private void changeUiDislplay(int position) {
        // A task ad (type 0 with a task) shows the poster's avatar, title, reward and up to three
        // participant avatars. Any other item shows only its activity title.
        if (list.get(position).getType()==0&&list.get(position).getSpTask()!=null){
            itemAdHeadIv.setVisibility(VISIBLE);
            if (list.get(position).getSpTask().getUserExt()!=null){
                BitmapProcessingUtils.loadAvatar(context, CommonUrl.ImageUrl+list.get(position).getSpTask().getUserExt().getIcon(),itemAdHeadIv);
            }
            itemAdTitleTv.setText(list.get(position).getSpTask().getTitle());
            itemAdIntegralTv.setText("奖励"+list.get(position).getSpTask().getIntegral()+" ");
            itemAdIntegralTv.setVisibility(VISIBLE);
            // All participant avatars and the total are hidden first, then shown again one per
            // participant.
            itemAdHeadOneIv.setVisibility(GONE);
            itemAdHeadTwoIv.setVisibility(GONE);
            itemAdHeadThreeIv.setVisibility(GONE);
            itemAdTotalTv.setVisibility(GONE);
            if (list.get(position).getSpTask().getActorList()!=null){
                // The first three participants fill the three slots in order, and the loop stops
                // at the fourth.
                for (int i = 0; i < list.get(position).getSpTask().getActorList().size(); i++) {
                    if (i==0){
                        itemAdHeadOneIv.setVisibility(VISIBLE);
                        BitmapProcessingUtils.loadAvatar(context, CommonUrl.ImageUrl+list.get(position).getSpTask().getActorList().get(i).getIcon(),itemAdHeadOneIv);
                    }else if (i==1){
                        itemAdHeadTwoIv.setVisibility(VISIBLE);
                        BitmapProcessingUtils.loadAvatar(context, CommonUrl.ImageUrl+list.get(position).getSpTask().getActorList().get(i).getIcon(),itemAdHeadTwoIv);
                    }else if (i==2){
                        itemAdHeadThreeIv.setVisibility(VISIBLE);
                        BitmapProcessingUtils.loadAvatar(context, CommonUrl.ImageUrl+list.get(position).getSpTask().getActorList().get(i).getIcon(),itemAdHeadThreeIv);
                    }else {
                        break;
                    }
                }
                itemAdTotalTv.setVisibility(VISIBLE);
                // The total is capped for display: 150 shows as "99+", and 42 shows as "42". It
                // appears only when the participant list is non-null.
                if (list.get(position).getSpTask().getTotalCount()>99){
                    itemAdTotalTv.setText("99+");
                }else {
                    itemAdTotalTv.setText(""+list.get(position).getSpTask().getTotalCount());
                }
            }
        }else{
            itemAdTitleTv.setText(list.get(position).getActivity_title());
            itemAdIntegralTv.setVisibility(GONE);
            itemAdHeadIv.setVisibility(GONE);
            itemAdHeadOneIv.setVisibility(GONE);
            itemAdHeadTwoIv.setVisibility(GONE);
            itemAdHeadThreeIv.setVisibility(GONE);
            itemAdTotalTv.setVisibility(GONE);
        }

        // The counter is one-based with a leading zero, so position 2 of 5 items shows "03,05",
        // with ",05" in red.
        layoutViewpagerNum.setText(Html.fromHtml(
                "0"+(position+1)+"<font color=\"#eb172c\">,0"+dotViewsList.size()+"</font>"));
        // Only the dot at the current position gets the highlighted drawable; all others get the
        // plain one.
        for (int i = 0; i < dotViewsList.size(); i++) {
            if (i == position) {
                dotViewsList.get(position).setBackgroundResource(R.drawable.ic_point_pre);
            } else {
                dotViewsList.get(i).setBackgroundResource(R.drawable.ic_point);
            }
        }
    }

    /**
     * 轮播切换任务
     */
    private class AutoPlayTask implements Runnable {

        @Override
        public void run() {
            // This runs on the executor thread, so it only posts to the handler, which moves the
            // index and the page on the thread that built the view and owns the list.
            handler.obtainMessage().sendToTarget();
        }

    }

    /**
     * 销毁ImageView资源，回收内存
     */
    private void destoryBitmaps() {

        // Clears each page drawable's callback so the drawable no longer refers back to its view.
        // It walks the first IMAGE_COUNT pages.
        for (int i = 0; i < IMAGE_COUNT; i++) {
            ImageView imageView = imageViewsList.get(i);
            Drawable drawable = imageView.getDrawable();
            if (drawable != null) {
                //解除drawable对view的引用
                drawable.setCallback(null);
            }
        }
    }

    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The index wraps around, so with 5 pages index 4 advances to 0.
            currentItem = (currentItem + 1) % imageViewsList.size();
            viewPager.setCurrentItem(currentItem);
        }

    };

    /**
     * 填充ViewPager的页面适配器
     */
    private class AdPagerAdapter extends PagerAdapter {

        /**
         * Pages are the prebuilt ImageViews in imageViewsList, so destroying one only removes it
         * from the pager and keeps it for reuse.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(imageViewsList.get(position));
        }

        @Override
        public int getCount() {
            return imageViewsList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // Each page's key object is its view, as returned by instantiateItem.
            return view == obj;
        }

        @Override
        public void finishUpdate(View container) {}

        @Override
        public Object instantiateItem(View container, final int position) {
            ImageView imageView = imageViewsList.get(position);
            if (goListener!=null){
                imageView.setOnClickListener(goListener);
            }

            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // Task ads pass the task's difficulty_value to the blur loader; other ads pass 1.
            if (list.get(position).getType()==0&&list.get(position).getSpTask()!=null){
                BitmapProcessingUtils.loadBlurImage(context,imageView,CommonUrl.ImageUrl+list.get(position).getAd_pic(),list.get(position).getSpTask().getDifficulty_value());
            }else {
                BitmapProcessingUtils.loadBlurImage(context,imageView,CommonUrl.ImageUrl+list.get(position).getAd_pic(),1);
            }

            ((ViewPager) container).addView(imageViewsList.get(position));
            return imageViewsList.get(position);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {}

        @Override
        public Parcelable saveState() {
            // Nothing is saved, so the pager does not restore its page itself.
            return null;
        }

        @Override
        public void startUpdate(View container) {}

    }

    /**
     * ViewPager的监听器
     * 当ViewPager中页面的状态发生改变时调用
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * Set false when a drag starts and true when the pager settles. It stays false only when a
         * drag ends with no settling phase, and only then does the idle branch wrap around.
         */
        boolean dragging= false;

        @Override
        public void onPageScrollStateChanged(int state) {
            switch (state) {
                case ViewPager.SCROLL_STATE_IDLE: //	静止的时候默认会调用
                    // The wrap: idle on the last page jumps to the first, and idle on the first
                    // page jumps to the last. For example, an unsettled pull at page 5 of 5 lands
                    // on page 1.
                    if (viewPager.getCurrentItem() == viewPager.getAdapter().getCount() - 1 && !dragging) {
                        viewPager.setCurrentItem(0);
                    } else if (viewPager.getCurrentItem() == 0 && !dragging) {
                        viewPager.setCurrentItem(viewPager.getAdapter().getCount() - 1);
                    }
                    // Idle resumes auto play; if a scheduler is already running, the call does
                    // nothing.
                    startPlay();
                    break;
                case ViewPager.SCROLL_STATE_DRAGGING: //	手指拖动
                    // A touch drag stops the timer, so auto play does not fight the user.
                    stopPlay();
                    dragging = false;
                    break;
                case ViewPager.SCROLL_STATE_SETTLING:
                    dragging = true;
                    break;
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

        @Override
        public void onPageSelected(int pos) {
            // Keeping currentItem in sync makes the timer continue from the page the user chose.
            currentItem = pos;
            changeUiDislplay(currentItem);
        }
    }



    public int getCurrentItem(){
        return currentItem;
    }


    /**
     *初始化图片加载配置
     */
    public static void initImageLoader(Context context) {
        // Sets up the shared loader with default configuration and builds the display options: a
        // placeholder while loading, for an empty URI and on failure, plus memory and disk
        // caching.
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
        options = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.icon_temp)
                .showImageForEmptyUri(R.drawable.icon_temp)
                .showImageOnFail(R.drawable.icon_temp)
                .cacheInMemory()
                .cacheOnDisc()
                .displayer(new RoundedBitmapDisplayer(20))
                .displayer(new FadeInBitmapDisplayer(300)).build();

    }

}
