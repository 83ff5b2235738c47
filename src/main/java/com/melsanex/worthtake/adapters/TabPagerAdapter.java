/*
 * Reuses MyFragmentAdapter's page list and returns each page's parallel tag as its title.
 */
package com.melsanex.worthtake.adapters;

import android.support.v4.app.FragmentManager;

/**
 * 带标题的页面adapter：加入时的标签即TabLayout上的标题
 */
public class TabPagerAdapter extends MyFragmentAdapter {

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // tags grows together with fragments in addFragment, so every page position has a title.
        return tags.get(position);
    }
}
