/*
 * Lists the user's own published tasks on three pages. Each page is a ReleaseChildFragment that
 * gets a status code through its arguments and sits behind a tab whose custom view shows a Chinese
 * title and an English subtitle. initWidget builds the adapter, the pager and the tab views. From
 * then on, the tab listener restyles the selected and unselected tabs through three parallel
 * arrays indexed by tab position. onResume asks every page to reload once when the shared
 * MyApplication.reflashMyTask flag is set. The title bar's add icon opens ReleaseTaskActivity.
 */
package com.melsanex.worthtake.ui.release;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import okhttp3.Call;
import okhttp3.Response;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.adapters.TabPagerAdapter;
import com.melsanex.worthtake.ui.base.MyActivity;
import com.melsanex.worthtake.ui.base.MyApplication;
import com.melsanex.worthtake.widgets.MyTabLayout;
import com.melsanex.worthwatch.baselibs.widget.NoSwipeViewPager;

public class MyReleaseActivity extends MyActivity {

    @Bind(R.id.release_viewpager)
    NoSwipeViewPager releaseViewpager;
    @Bind(R.id.tab_layout)
    MyTabLayout mTabLayout;
    private TabPagerAdapter pagerAdapter;
    /**
     * statusCodes[i], chineseTitles[i] and englishTitles[i] describe page i. These arrays need the
     * same length and order, and the three tab arrays below are sized 3 to match.
     */
    private final String[] statusCodes = {"0", "1", "4"};
    private final String[] chineseTitles = {"待审核", "进行中", "已结束"};
    private String[] englishTitles = {"CHECK PENDING", "UNDERWAY", "FINISHED"};
    private LinearLayout[] tabContainers = new LinearLayout[3];
    private TextView[] tabTitles = new TextView[3];
    private TextView[] tabSubtitles = new TextView[3];


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myrelease);
        ButterKnife.bind(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // pagerAdapter is null until initWidget runs. When MyApplication.reflashMyTask is set, every page
        // refreshes through changeDate(), and the flag is cleared so the refresh happens once.
        if (pagerAdapter != null && MyApplication.reflashMyTask) {
            MyApplication.reflashMyTask = false;
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                // The cast relies on initWidget adding nothing but ReleaseChildFragment instances
                // to the adapter.
                ReleaseChildFragment fragment = (ReleaseChildFragment) pagerAdapter.getItem(i);
                fragment.changeDate();
            }
        }

    }

    @Override
    public void initWidget(View... params) {
        super.initWidget(params);
        setBarTitleTx("我的发布");

        // The add icon in the title bar opens ReleaseTaskActivity.
        setBarRightIcon(R.mipmap.ic_add).setOnClickListener(v -> startActivity(new Intent(mContext, ReleaseTaskActivity.class)));
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < chineseTitles.length; i++) {
            ReleaseChildFragment childFragment = new ReleaseChildFragment();
            Bundle bundle = new Bundle();
            // Page i's fragment gets status "0", "1" or "4" under the key "status". For example,
            // the third page, titled chineseTitles[2], receives "4".
            bundle.putString("status", statusCodes[i]);
            childFragment.setArguments(bundle);
            pagerAdapter.addFragment(childFragment, chineseTitles[i]);
        }


        // The later call with chineseTitles.length (3) is the one that takes effect. With three
        // pages it keeps every page alive beside the current one.
        releaseViewpager.setOffscreenPageLimit(3);
        releaseViewpager.setPagingEnabled(true);
        releaseViewpager.setOffscreenPageLimit(chineseTitles.length);
        releaseViewpager.setAdapter(pagerAdapter);
        //将tab与viewpager联系起来
        mTabLayout.setupWithViewPager(releaseViewpager);
        releaseViewpager.setOnPageChangeListener(new MyTabLayout.SliderOnPageChangeListener(mTabLayout, mTabLayout.mLayout));

        LayoutInflater in = this.getLayoutInflater();
        // The three tab arrays are filled by tab position because the listener indexes them with
        // tab.getPosition().
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            TabLayout.Tab tabAt = mTabLayout.getTabAt(i);
            View view = in.inflate(R.layout.item_tab_view, null);
            tabAt.setCustomView(view);
            tabContainers[i] = (LinearLayout) view.findViewById(R.id.item_tab_ll);
            TextView tv1 = (TextView) view.findViewById(R.id.item_tab_title_tx);
            tv1.setText(chineseTitles[i]);

            // Every title and subtitle starts white, which is the unselected style. The i == 0
            // branch below then gives the first tab the selected style, matching the tab that
            // starts selected.
            tv1.setTextColor(Color.WHITE);
            tabTitles[i] = tv1;
            TextView tv2 = (TextView) view.findViewById(R.id.item_tab_title_two_tx);
            tv2.setText(englishTitles[i]);
            tv2.setTextColor(Color.WHITE);
            tabSubtitles[i] = tv2;
            if (i == 0) {
                // In the selected style the English subtitle is hidden and the text uses
                // color_1e1e23.
                tabSubtitles[i].setVisibility(View.GONE);
                //设置选中字体颜色
                tabTitles[i].setTextColor(getResources().getColor(R.color.color_1e1e23));
                tabSubtitles[i].setTextColor(getResources().getColor(R.color.color_1e1e23));
                //第一个为选中的
                tabContainers[i].setVisibility(View.VISIBLE);
                setTabChildrenVisibility(tabContainers[i], View.VISIBLE);
            }
        }

        // Selection swaps the styles. The chosen tab hides its subtitle and takes color_1e1e23,
        // while the tab left behind turns white and shows its subtitle again. The container itself
        // stays visible, and setTabChildrenVisibility toggles its children.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The page index equals the tab position because the tabs were created from the
                // same adapter.
                releaseViewpager.setCurrentItem(tab.getPosition());
                //选中了tab的逻辑
                tabSubtitles[tab.getPosition()].setVisibility(View.GONE);
                //设置选中字体颜色
                tabSubtitles[tab.getPosition()].setTextColor(getResources().getColor(R.color.color_1e1e23));
                tabTitles[tab.getPosition()].setTextColor(getResources().getColor(R.color.color_1e1e23));
                setTabChildrenVisibility(tabContainers[tab.getPosition()], View.VISIBLE);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //未选中tab的逻辑
                tabSubtitles[tab.getPosition()].setVisibility(View.VISIBLE);
                //设置未选中字体颜色
                tabSubtitles[tab.getPosition()].setTextColor(Color.WHITE);
                tabTitles[tab.getPosition()].setTextColor(Color.WHITE);
                tabContainers[tab.getPosition()].setVisibility(View.VISIBLE);
                setTabChildrenVisibility(tabContainers[tab.getPosition()], View.GONE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * 设置tab子布局的显示隐藏
     */
    private void setTabChildrenVisibility(LinearLayout tabContainer, int visibility) {
        // Shows or hides every child of the container except the one at index 2, which keeps its
        // visibility. For example, with four children only children 0, 1 and 3 change.
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            if (i != 2) {
                tabContainer.getChildAt(i).setVisibility(visibility);
            }
        }
    }

    @Override
    public void onStringResponse(String response, Response httpResponse, int id) {
        super.onStringResponse(response, httpResponse, id);
    }

    @Override
    public void onError(Call call, Exception e, int code, int id) {
        super.onError(call, e, code, id);
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The views were bound in onCreate, so their fields are released here after the base
        // teardown.
        ButterKnife.unbind(this);
    }

}
