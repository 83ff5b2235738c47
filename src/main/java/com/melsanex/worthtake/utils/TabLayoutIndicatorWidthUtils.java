package com.melsanex.worthtake.utils;

import android.support.design.widget.TabLayout;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melsanex.worthwatch.baselibs.utils.DensityUtil;

/**
 * Narrows a TabLayout's indicator by giving every tab left and right margins.
 */
public class TabLayoutIndicatorWidthUtils {

    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // The tab strip is the TabLayout's only child; each of its children is one tab.
        ViewGroup strip = (ViewGroup) tabs.getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = DensityUtil.dp2px(tabs.getContext(), leftDip);
            params.rightMargin = DensityUtil.dp2px(tabs.getContext(), rightDip);
            strip.getChildAt(i).setLayoutParams(params);
        }
    }
}
