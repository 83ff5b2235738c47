/*
 * Shows the user's coin and points balances above a two-page pager, one page for buying coins and
 * one for exchanging points, each with a custom tab view. onCreate binds views and registers with
 * EventBus, and initWidget builds the pages and tabs. Every onResume fetches the profile; the
 * response is stored app-wide and written into the two balance labels. A RefreshEvent rewrites the
 * labels from that stored profile without making a request. onDestroy cancels pending requests by
 * tag and unregisters from EventBus.
 */
package com.melsanex.worthtake.ui.personal;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tbl.okhttputils.OkHttpUtils;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.adapters.CoinPagerAdapter;
import com.melsanex.worthtake.models.event.RefreshEvent;
import com.melsanex.worthtake.models.response.PersonalInfoModel;
import com.melsanex.worthtake.ui.base.MyActivity;
import com.melsanex.worthtake.ui.base.MyApplication;
import com.melsanex.worthtake.utils.CommonUrl;
import com.melsanex.worthtake.widgets.MyTabLayout;
import com.melsanex.worthtake.widgets.pay.PayDialog;
import com.melsanex.worthwatch.baselibs.net.MyStringCallback;
import com.melsanex.worthwatch.baselibs.widget.iosdialog.AlertView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import okhttp3.Call;
import okhttp3.Response;

public class MyCoinActivity extends MyActivity {

    /**
     * Second-line captions of the tabs, indexed the same way as titles. Both arrays need one entry
     * per pager page.
     */
    private String[] subTitles = {"BUY COINS", "EXCHANGE COINS"};
    @Bind(R.id.tb)
    MyTabLayout mTb;
    @Bind(R.id.vp_contains)
    ViewPager mVpContains;
    //tab
    private LinearLayout[] tabLayouts = new LinearLayout[2];
    /**
     * These per-tab arrays have two slots and are indexed by tab position. The pager must not have
     * more pages than that, or the tab loop and the listeners index out of bounds.
     */
    private TextView[] titleViews = new TextView[2];
    private TextView[] subTitleViews = new TextView[2];
    private int currentIndex = 0;
    @Bind(R.id.tv_my_coin)
    TextView mTvMyCoin;
    @Bind(R.id.tv_my_credits)
    TextView mTvMyCredits;
    public String[] titles = {"充值金币", "积分兑金币"};
    /**
     * initWidget fills this list after creating the adapter. The order of the adds sets the page
     * order: 0 is buying, matching titles[0], and 1 is exchanging.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    private CoinPagerAdapter coinPagerAdapter;
    private AlertView alertDialogBuilder;
    private PayDialog payDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycoin);
        ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The profile is fetched again on every resume, so balances changed on another screen
        // appear on return.
        loadMyInfo();
    }

    public void loadMyInfo() {
        // Headers and the cookie come from the application object. The NET_GET_MYINFO_ID tag lets
        // onDestroy cancel this request.
        OkHttpUtils.get().url(CommonUrl.Url_Get_MyInfo)
                .headers(MyApplication.getMyApplication().getHeaderSeting())
                .addHeader("cookie", MyApplication.getMyApplication().getCookie())
                .tag(CommonUrl.NET_GET_MYINFO_ID)
                .id(CommonUrl.NET_GET_MYINFO_ID).build().execute(new MyStringCallback(mContext, "加载中...", this, true));
    }

    @Override
    public void initWidget(View... views) {
        super.initWidget(views);
        setBarTitleTx("我的金币");
        setBarRightTx("明细").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, CoinRecoredActivity.class));
            }
        });

        coinPagerAdapter = new CoinPagerAdapter(getSupportFragmentManager(), titles, fragments);
        fragments.add(new BuyCoinFragment());
        fragments.add(new ExchangeCoinFragment());
        mVpContains.setAdapter(coinPagerAdapter);
        mTb.setupWithViewPager(mVpContains);
        mVpContains.setOnPageChangeListener(new MyTabLayout.SliderOnPageChangeListener(mTb, mTb.mLayout));
        // For each page, this replaces the default tab with an inflated view. It keeps the tab's
        // container, title and caption in the arrays so the selection listener can restyle them by
        // position. Titles and captions start in the unselected grey.
        for (int i = 0; i < coinPagerAdapter.getCount(); i++) {
            TabLayout.Tab tabAt = mTb.getTabAt(i);
            View tabView = getLayoutInflater().inflate(R.layout.item_mycoin_tab_view, null);//自定义tab
            tabAt.setCustomView(tabView);
            tabLayouts[i] = (LinearLayout) tabView.findViewById(R.id.item_tab_ll);
            TextView textView = (TextView) tabView.findViewById(R.id.item_tab_title_tx);
            textView.setText(titles[i]);
            textView.setTextColor(Color.parseColor("#999da1"));
            titleViews[i] = textView;
            textView = (TextView) tabView.findViewById(R.id.item_tab_title_two_tx);
            textView.setText(subTitles[i]);
            textView.setTextColor(Color.parseColor("#999da1"));
            subTitleViews[i] = textView;

            // The selection listener is only set after this loop, so the first tab, which starts
            // selected, gets its selected look here instead of from onTabSelected.
            if (i == 0) {
                subTitleViews[i].setVisibility(View.VISIBLE);
                titleViews[i].setTextColor(Color.parseColor("#be8224"));
                subTitleViews[i].setTextColor(Color.parseColor("#956817"));
                tabLayouts[i].setVisibility(View.VISIBLE);
                setTabChildrenVisibility(tabLayouts[i], View.VISIBLE);
            }
        }
        // Selecting a tab moves the pager and applies the gold selected style. Unselecting
        // restores the grey style and hides the caption and every child but the third, while the
        // container itself stays visible.
        mTb.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The value of tab.getPosition() is used both as the pager page and as the index into the
                // three per-tab view arrays.
                mVpContains.setCurrentItem(tab.getPosition());
                subTitleViews[tab.getPosition()].setVisibility(View.VISIBLE);
                titleViews[tab.getPosition()].setTextColor(Color.parseColor("#be8224"));
                subTitleViews[tab.getPosition()].setTextColor(Color.parseColor("#956817"));
                setTabChildrenVisibility(tabLayouts[tab.getPosition()], View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                subTitleViews[tab.getPosition()].setVisibility(View.GONE);
                subTitleViews[tab.getPosition()].setTextColor(Color.WHITE);
                titleViews[tab.getPosition()].setTextColor(Color.parseColor("#999da1"));
                setTabChildrenVisibility(tabLayouts[tab.getPosition()], View.GONE);
                tabLayouts[tab.getPosition()].setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Applies the visibility to every child of the tab container except index 2. A container with
     * fewer than three children has all of its children changed.
     */
    private void setTabChildrenVisibility(LinearLayout layout, int visibility) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            // the third child keeps its own visibility
            if (i != 2)
                layout.getChildAt(i).setVisibility(visibility);
        }
    }

    @Override
    public void doInitBaseHttp() {
        super.doInitBaseHttp();

    }

    @Override
    public void onStringResponse(String result, Response response, int id) {
        super.onStringResponse(result, response, id);
        // No id check here, so every response reaching this activity is parsed as
        // PersonalInfoModel. It is stored app-wide before the two labels are filled.
        PersonalInfoModel pim = mGson.fromJson(result, PersonalInfoModel.class);
        // Storing the profile lets onRefreshEvent redraw the labels later without a new request.
        MyApplication.getMyApplication().setmPersonalInfoModel(pim);
        mTvMyCoin.setText("剩余金币:" + pim.getBody().getUserExt().getGold_coin());
        mTvMyCredits.setText("拥有积分:" + pim.getBody().getUserExt().getTask_integral());

    }

    @Override
    public void onError(Call call, Exception e, int code, int id) {
        super.onError(call, e, code, id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests by tag, including the recharge-order and exchange tags that
        // this class never issues itself, so that work is dropped along with the screen.
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_RECHARGE_ADD_ORDER);
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_RECHARGE_ADD_ORDER_ALIPAY);
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_RECHARGE_ADD_ORDER_WEIXIN);
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_RECHARGE_ADD_ORDER_WEIXIN);
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_EXCHANGE_GOLDCION_ID);
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_GET_MYINFO_ID);

        // Unregistering pairs with the registration in onCreate, so the bus no longer holds this
        // activity after it is destroyed.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);

    }

    /**
     * Delivered on the main thread because it writes TextViews. It reads the profile saved by the
     * last response instead of fetching one, so it shows whatever was last stored there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        PersonalInfoModel pim = MyApplication.getMyApplication().getmPersonalInfoModel();
        mTvMyCoin.setText("剩余金币:" + pim.getBody().getUserExt().getGold_coin());
        mTvMyCredits.setText("拥有积分:" + pim.getBody().getUserExt().getTask_integral());
    }
}
