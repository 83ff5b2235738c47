/*
 * Shows the user's published tasks in three swipeable tabs, one child list per status code, plus a
 * button that opens the task-publishing screen. Each tab's status is passed to its child fragment
 * in the "status" argument. On resume, a set MyApplication.reflashMyTask flag makes every child
 * reload, and the flag is cleared.
 */
package com.melsanex.worthtake.ui.release;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.adapters.TabPagerAdapter;
import com.melsanex.worthtake.ui.base.MyApplication;
import com.melsanex.worthtake.ui.base.MyFragment;
import com.melsanex.worthwatch.baselibs.widget.NoSwipeViewPager;

/**
 * 发布：我发布的任务（待审核 / 进行中 / 已结束），右上角进入发布任务
 */
public class ReleaseFragment extends MyFragment {
    /**
     * Parallel to titles: the status at index i belongs to the tab at index i, and the loop below
     * runs over titles.length, so both arrays must be the same length.
     */
    private final String[] statusCodes = {"0", "1", "4"};
    private final String[] titles = {"待审核", "进行中", "已结束"};
    private TabPagerAdapter pagerAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_release, null);
    }

    @Override
    public void initWidget(View... v) {
        super.initWidget(v);
        // v[0] must be the view this fragment inflated, since the add button, pager and tabs are
        // looked up in it.
        View view = v[0];
        view.findViewById(R.id.release_add_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ReleaseTaskActivity.class));
            }
        });
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        for (int i = 0; i < titles.length; i++) {
            ReleaseChildFragment childFragment = new ReleaseChildFragment();
            Bundle bundle = new Bundle();
            bundle.putString("status", statusCodes[i]);
            childFragment.setArguments(bundle);
            pagerAdapter.addFragment(childFragment, titles[i]);
        }
        NoSwipeViewPager viewPager = (NoSwipeViewPager) view.findViewById(R.id.release_fragment_viewpager);
        viewPager.setPagingEnabled(true);
        // All tabs are kept alive off screen, so every child the adapter holds is still there for
        // onResume to refresh.
        viewPager.setOffscreenPageLimit(titles.length);
        viewPager.setAdapter(pagerAdapter);
        ((TabLayout) view.findViewById(R.id.release_tab_layout)).setupWithViewPager(viewPager);
    }

    /**
     * 发布成功后回到这里时刷新各个列表
     */
    @Override
    public void onResume() {
        super.onResume();
        // pagerAdapter is null until initWidget has run; the flag then stays set for a later
        // resume.
        if (pagerAdapter != null && MyApplication.reflashMyTask) {
            // Cleared before the loop so one publish triggers one reload.
            MyApplication.reflashMyTask = false;
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                ((ReleaseChildFragment) pagerAdapter.getItem(i)).changeDate();
            }
        }
    }
}
