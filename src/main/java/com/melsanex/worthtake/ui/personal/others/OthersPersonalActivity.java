/*
 * Shows another user's profile: name, level, an avatar with a blurred copy of it as the header
 * background, and two tabbed fragment pages. onCreate inflates the layout, binds the views and
 * reads the "userId" extra that newIntent puts in. initWidget builds the two-page pager and its
 * custom tab headers. doInitBaseHttp requests the user's base info by that id, and
 * onStringResponse fills the header from the parsed reply. The selected state of each tab title is
 * kept in tabTitleViews, and the tab listener keeps it in step with the selected tab.
 */
package com.melsanex.worthtake.ui.personal.others;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.adapters.TabPagerAdapter;
import com.melsanex.worthtake.models.response.PersonalInfoModel;
import com.melsanex.worthtake.ui.base.MyActivity;
import com.melsanex.worthtake.ui.base.MyApplication;
import com.melsanex.worthtake.utils.BitmapProcessingUtils;
import com.melsanex.worthtake.utils.CommonUrl;
import com.melsanex.worthtake.widgets.LevelView;
import com.melsanex.worthwatch.baselibs.net.MyStringCallback;
import com.melsanex.worthwatch.baselibs.widget.ShapeImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.tbl.okhttputils.OkHttpUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.lang.reflect.Field;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class OthersPersonalActivity extends MyActivity {

    @Bind(R.id.lv)
    LevelView mLv;
    @Bind(R.id.tab)
    TabLayout mTab;
    @Bind(R.id.vp_contains)
    ViewPager mVpContains;
    @Bind(R.id.iv_bg)
    ImageView mIvBg;
    @Bind(R.id.iv_avatar)
    ShapeImageView mIvAvatar;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_name)
    TextView mTvName;
    /**
     * otherUserId is read in initWidget from the same "userId" extra as userId. nickName stays
     * null until the profile response has been handled.
     */
    public long otherUserId;
    public String nickName;
    private long userId;
    /**
     * Index i of chineseTitles and of englishTitles labels tab i, and the pager receives its
     * fragments in that same order.
     */
    private String[] chineseTitles = {"TA的完成", "TA的发布"};
    private String[] englishTitles = {"TASK RECORD", "RELEASE TASKS"};
    private TabPagerAdapter pagerAdapter;
    private boolean releaseLoaded = false;
    private int defaultTab = 1;
    private int currentIndex = 1;
    private boolean finishedLoaded = false;
    private FrameLayout[] contentLayouts;

    /**
     * Holds one title view per tab, in tab position order, so the listener callbacks can index it
     * with tab.getPosition().
     */
    private ArrayList<TextView> tabTitleViews = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_others_center);
        ButterKnife.bind(this);
        // The value is 0 when the intent carries no "userId" extra; this id is later appended to
        // the base-info URL.
        userId = getIntent().getLongExtra("userId", 0);
        setSwipeBackEnable(false);
    }

    /**
     * The key "userId" must match the key that onCreate and initWidget read back.
     */
    public static Intent newIntent(Context context, long userId) {
        Intent intent = new Intent(context, OthersPersonalActivity.class);
        intent.putExtra("userId", userId);
        return intent;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void initWidget(View... params) {
        super.initWidget(params);
        hideTitleBar();
        otherUserId = getIntent().getLongExtra("userId", 0);
        // The order of addFragment calls fixes the tab positions: position 0 is
        // OthersCenterFinishedFragment and position 1 is OthersCenterReleaseFragment.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new OthersCenterFinishedFragment(), chineseTitles[0]);
        pagerAdapter.addFragment(new OthersCenterReleaseFragment(), chineseTitles[1]);


        mVpContains.setAdapter(pagerAdapter);
        // setupWithViewPager creates one tab per adapter page, so getTabAt(i) in the loop below
        // returns a tab for every i below getCount().
        mTab.setupWithViewPager(mVpContains);
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            TabLayout.Tab tabAt = mTab.getTabAt(i);
            // Each tab gets its own inflated header that holds the Chinese title in tv1 and the
            // English title in tv2. Only tv1 is kept for the selection styling.
            View view = LayoutInflater.from(this).inflate(R.layout.item_tab, null);
            TextView tv1 = (TextView) view.findViewById(R.id.tv1);
            TextView tv2 = (TextView) view.findViewById(R.id.tv2);
            tv1.setText(chineseTitles[i]);
            tv2.setText(englishTitles[i]);
            tabTitleViews.add(tv1);
            tabAt.setCustomView(view);
        }
        // Tab 0 is the first selected tab, and the listener is registered only after this point,
        // so the first title is marked selected by hand.
        tabTitleViews.get(0).setSelected(true);

        // On each selection change this listener moves the pager to the chosen tab's page and
        // marks that title selected; the unselect callback clears the selected mark on the title
        // that was left.
        mTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //选中了tab的逻辑
                tabTitleViews.get(tab.getPosition()).setSelected(true);
                mVpContains.setCurrentItem(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //未选中tab的逻辑
                tabTitleViews.get(tab.getPosition()).setSelected(false);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Applies a 30 dp margin on each side of every tab; setTabStripMargins converts both
        // values to pixels.
        setTabStripMargins(mTab, 30, 30);
    }

    private void showPage(int index) {
        for (int i = 0; i < contentLayouts.length; i++) {
            if (index == i) {
                contentLayouts[i].setVisibility(View.VISIBLE);
            } else {
                contentLayouts[i].setVisibility(View.GONE);
            }

        }
        if (index == 1) {
            if (!releaseLoaded) {
                loadReleasedTasks(true);
            }

        } else if (index == 1) {
            if (!finishedLoaded) {
                loadFinishedTasks(true);
            }
        }
    }

    private void loadFinishedTasks(boolean loadFinished) {

    }

    private void loadReleasedTasks(boolean loadReleased) {
    }

    @Override
    public void doInitBaseHttp() {
        // Requests the other user's base info by appending userId to the base URL, with the app's
        // shared headers and cookie. The same constant serves as the request's tag and its id.
        OkHttpUtils.get()
                .url(CommonUrl.Url_Others_Base_Info + userId)
                .headers(MyApplication.getMyApplication().getHeaderSeting())
                .addHeader("cookie", MyApplication.getMyApplication().getCookie())
                .tag(CommonUrl.NET_OTHERS_BASE_INFO)
                .id(CommonUrl.NET_OTHERS_BASE_INFO)
                .build()
                .execute(new MyStringCallback(this, "加载中...", this, true));
    }

    @Override
    public void onStringResponse(String response, Response resp, int what) {
        super.onStringResponse(response, resp, what);
        // The id argument is not checked, so every string response that reaches this override is
        // parsed as a PersonalInfoModel.
        PersonalInfoModel model = mGson.fromJson(response, PersonalInfoModel.class);
        mTvName.setText(model.getBody().getNickName());
        nickName = model.getBody().getNickName();
        mLv.setLevel(model.getBody().getUserExt().getUserLevel());

        // The avatar URL is the image base URL followed by the icon path. The listener then reuses
        // the avatar to build the blurred background.
        ImageLoader.getInstance().displayImage(CommonUrl.ImageUrl + model.getBody().getUserExt().getIcon(), mIvAvatar, MyApplication.getMyApplication().getOptionsList(), new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failure) {
                // A failed load gives no downloaded bitmap, so the avatar's current drawing is
                // captured through its drawing cache, blurred with the argument 5 and shown as the
                // background. The cache is then turned off again.
                mIvAvatar.setDrawingCacheEnabled(true);
                Bitmap bitmap = mIvAvatar.getDrawingCache();
                Bitmap blurBm = BitmapProcessingUtils.blur(OthersPersonalActivity.this, bitmap,5);
                mIvBg.setImageBitmap(blurBm);
                mIvAvatar.setDrawingCacheEnabled(false);

            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                //加载完成获取模糊背景
                mIvBg.setImageBitmap(BitmapProcessingUtils
                                .blur(OthersPersonalActivity.this, bitmap, 5)
                );
            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onError(Call call, Exception e, int code, int id) {
        super.onError(call, e, code, id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * 利用反射设置tab之间间距
     */
    public void setTabStripMargins(TabLayout tabs, int leftDip, int rightDip) {
        // Reads TabLayout's private field "slidingTabIndicator" by reflection. It is cast to the
        // LinearLayout that holds the tab views as its children, which gives direct access to
        // them.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Converts dp to px with the system display metrics. For example, at density 2.0 a value
        // of 30 dp gives 60 px, and the cast drops any fraction.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            // Each tab view gets zero padding, zero width and weight 1, so the tabs share what is
            // left after the margins. For example, two tabs on a 720 px strip with 60 px margins
            // on each side get (720 − 4×60) / 2 = 240 px each.
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }


    /**
     * Closes this screen when the back button is tapped.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
