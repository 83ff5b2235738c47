/*
 * Keeps pages and their tags in two parallel lists that only addFragment fills, and the pager
 * reads the pages through getItem and getCount.
 */
package com.melsanex.worthtake.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面adapter：按加入的顺序提供fragment，每页带一个标签
 */
public class MyFragmentAdapter extends FragmentPagerAdapter {
    protected List<Fragment> fragments = new ArrayList<>();
    protected List<String> tags = new ArrayList<>();

    public MyFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * 加入一页
     */
    public void addFragment(Fragment fragment, String tag) {
        // Nothing is notified here, so pages added after the pager has read the count need a
        // notifyDataSetChanged call from the caller.
        fragments.add(fragment);
        tags.add(tag);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
