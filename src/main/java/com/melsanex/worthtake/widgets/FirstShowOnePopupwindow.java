/*
 * First-run guide popup in two steps. The first panel shows a sized image and a small EarseView,
 * the Next button swaps it for the second panel, and OK stores a boolean preference and closes the
 * popup. The constructor also measures the status bar height through getTopHeight and keeps it in
 * topheight.
 */
package com.melsanex.worthtake.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.melsanex.worthtake.R;
import com.melsanex.worthwatch.baselibs.utils.DensityUtil;
import com.melsanex.worthwatch.baselibs.utils.LogUtils;
import com.melsanex.worthwatch.baselibs.utils.PreferenceUtil;

public class FirstShowOnePopupwindow extends PopupWindow {

    private View mContentView;
    private EarseView popFirstEv;
    private Button popFirstNextBt;
    private ImageView popFirstIv;
    private Button popFirstOkBt;
    private LinearLayout popFirstOneLl;
    private RelativeLayout popFirstTwoRl;
    private int topheight;

    /**
     * mWidth sets the size of the guide image; the popup window itself is always set to match its
     * parent in both directions.
     */
    public FirstShowOnePopupwindow(final Context context, int mWidth, int mHeight) {
        super(context);

        topheight = getTopHeight(context);
        // The guide covers the whole window.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mContentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_first_view, null);
        popFirstOneLl = (LinearLayout) mContentView.findViewById(R.id.pop_first_one_ll);
        popFirstTwoRl = (RelativeLayout) mContentView.findViewById(R.id.pop_first_two_rl);
        popFirstIv = (ImageView) mContentView.findViewById(R.id.pop_first_iv);
        popFirstEv = (EarseView) mContentView.findViewById(R.id.pop_first_ev);
        popFirstNextBt = (Button) mContentView.findViewById(R.id.pop_first_next_bt);
        popFirstOkBt = (Button) mContentView.findViewById(R.id.pop_first_ok_bt);
        setContentView(mContentView);

        //设置图片大小居中显示
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(mWidth, mWidth * 711 / 640);
        // The image keeps a 640:711 ratio at mWidth, so a width of 720 gives 720*711/640 = 799
        // high. These are LinearLayout params, so pop_first_iv must sit inside a LinearLayout.
        popFirstIv.setLayoutParams(params1);

        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(DensityUtil.dp2px(context,90), DensityUtil.dp2px(context,48));
        params2.setMargins(DensityUtil.dp2px(context,10),0,0,0);
        // The EarseView is fixed at 90 by 48 dp with a 10 dp left margin, converted to pixels for
        // the screen density. Its parent must be a RelativeLayout.
        popFirstEv.setLayoutParams(params2);



        //设置背景
        this.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_popwin));
        this.setAnimationStyle(R.style.DT_DIALOG_ANIMATIONS);

        //设置可触摸
        this.setFocusable(false);
        // Not focusable, so key events such as back go to the window underneath rather than
        // closing this guide, while taps inside still reach its buttons.
        this.setTouchable(true);


        popFirstNextBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popFirstOneLl.setVisibility(View.GONE);
                popFirstTwoRl.setVisibility(View.VISIBLE);
            }
        });

        popFirstOkBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //第一次进APP
                PreferenceUtil.saveBoolPreference(context,"IS_FIRST",true);
                // IS_FIRST is stored as true before the popup closes. No other handler here writes
                // that preference.
                dismiss();
            }
        });
    }

    /**
     * Returns the status bar height in pixels, or -1 when any reflective step or the resource
     * lookup throws. The exception is logged, and the result is logged in either case.
     */
    private int getTopHeight(Context context) {
        int statusBarHeight = -1;
        // 通过反射读取系统内部的状态栏高度资源
        try {
            // Reads the int field status_bar_height from the platform's internal dimen class by
            // reflection, through an instance and its string form, then resolves that id through
            // the app's Resources.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int resId = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(resId);

        } catch (Exception e) {
            LogUtils.e(">>>e:" + e.toString());
            e.printStackTrace();
        }
        LogUtils.e(">>>statusBarHeight:" + statusBarHeight);

        return statusBarHeight;
    }
}
