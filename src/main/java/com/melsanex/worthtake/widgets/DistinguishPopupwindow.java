/*
 * Popup that reports the outcome of a recognition. The success state shows a diamond count, a
 * share button and the falling-particle view; the failure state shows a reason and a guide button.
 * The constructor inflates the layout, sizes the guide image and the panel from the given width
 * and height, picks the state, and wires four click handlers. The guide button swaps the panel for
 * the guide image, and a tap on the root swaps them back, so these two handlers toggle the same
 * pair of views.
 */
package com.melsanex.worthtake.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.iimp.MyPopupwinListener;
import com.melsanex.worthtake.utils.ShareDialogUtil;
import com.melsanex.worthtake.utils.scattering.ScatteringView;

public class DistinguishPopupwindow extends PopupWindow {

    private View mContentView;
    private Button popOkBt, popGuideTv, popShareTv;
    private LinearLayout popSueessdLl, popFailLl, popAllLl, popLl;
    private ImageView popStateIv, popIv;
    private RelativeLayout popRootRl;
    private TextView popStateTx, popFailTx, popDiamondsTx;
    /**
     * Optional. The OK handler checks it for null and reads it at click time, so it may be set
     * after construction.
     */
    private MyPopupwinListener mMyPopupwinListener;
    private ScatteringView popFallView;

    public void setmMyPopupwinListener(MyPopupwinListener mMyPopupwinListener) {
        this.mMyPopupwinListener = mMyPopupwinListener;
    }

    /**
     * isSueessd must be non-null. Only the exact string "1" selects success; anything else selects
     * failure.
     */
    public DistinguishPopupwindow(final Context context, int mWidth, int mHeight, String isSueessd, long diamonds, String failReason) {
        super(context);

        this.setWidth(mWidth);
        this.setHeight(mHeight);

        mContentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_distinguish_view, null);

        popStateIv = (ImageView) mContentView.findViewById(R.id.pop_state_iv);
        popIv = (ImageView) mContentView.findViewById(R.id.pop_iv);
        popStateTx = (TextView) mContentView.findViewById(R.id.pop_state_tx);
        popFailTx = (TextView) mContentView.findViewById(R.id.pop_fail_tx);
        popDiamondsTx = (TextView) mContentView.findViewById(R.id.pop_diamonds_tx);
        popGuideTv = (Button) mContentView.findViewById(R.id.pop_guide_tv);
        popShareTv = (Button) mContentView.findViewById(R.id.pop_share_tv);
        popSueessdLl = (LinearLayout) mContentView.findViewById(R.id.pop_sueessd_ll);
        popFailLl = (LinearLayout) mContentView.findViewById(R.id.pop_fail_ll);
        popRootRl = (RelativeLayout) mContentView.findViewById(R.id.pop_root_rl);
        popAllLl = (LinearLayout) mContentView.findViewById(R.id.pop_all_ll);
        popLl = (LinearLayout) mContentView.findViewById(R.id.pop_ll);
        popOkBt = (Button) mContentView.findViewById(R.id.pop_ok_bt);
        popFallView = (ScatteringView) mContentView.findViewById(R.id.pop_fall_view);
        setContentView(mContentView);

        //设置图片大小居中显示
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(mWidth, mWidth * 711 / 640);
        // The guide image keeps a 640:711 ratio at the full popup width. For mWidth 1080 its
        // height is 1080*711/640 = 1199 after integer division. Its params are RelativeLayout
        // ones, so pop_iv must sit inside a RelativeLayout.
        popIv.setLayoutParams(params1);

        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(mWidth * 4 / 5, mHeight * 2 / 3);
        // The panel takes four fifths of the width and two thirds of the height, for example 864
        // by 1280 in a 1080 by 1920 popup.
        popLl.setLayoutParams(params2);


        //设置不同状态下不同内容显示
        if (isSueessd.equals("1")) {
            popSueessdLl.setVisibility(View.VISIBLE);
            popFailLl.setVisibility(View.GONE);
            popGuideTv.setVisibility(View.GONE);
            popShareTv.setVisibility(View.VISIBLE);


            popFallView.setVisibility(View.VISIBLE);
            popStateIv.setImageResource(R.mipmap.ic_distinguish_succeed);
            popStateTx.setText("识 别 成 功");
            // The diamond count is shown after a leading space. failReason is set only in the
            // failure branch.
            popDiamondsTx.setText(" " + diamonds);
        } else {
            popSueessdLl.setVisibility(View.GONE);
            popFailLl.setVisibility(View.VISIBLE);
            popGuideTv.setVisibility(View.VISIBLE);
            popShareTv.setVisibility(View.GONE);

            popFallView.setVisibility(View.GONE);
            popStateIv.setImageResource(R.mipmap.ic_distinguish_fail);
            popStateTx.setText("识 别 失 败");
            popFailTx.setText(failReason);
        }

        //设置背景
        this.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_popwin));
        this.setAnimationStyle(R.style.DT_DIALOG_ANIMATIONS);


        //设置可触摸
        this.setFocusable(true);
        // Being focusable lets the popup take key focus, so the back key dismisses it instead of
        // reaching the Activity below.
        this.setTouchable(true);


        popOkBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is dismissed before the listener is notified. The handler behaves the
                // same in both states, since the OK button is never hidden here.
                dismiss();
                if (mMyPopupwinListener != null) {
                    mMyPopupwinListener.onOkClick(view);
                }
            }
        });


        popGuideTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popAllLl.setVisibility(View.GONE);
                popIv.setVisibility(View.VISIBLE);
            }
        });

        popShareTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // context must be an Activity, since the share sheet casts it when a platform is
                // picked. This non-empty link also becomes the share sheet's stored link for later
                // calls that pass an empty url.
                ShareDialogUtil.showShareDialog(context, "值得拍赏金时刻", "我完成了一个高级悬赏任务，无敌就是辣么寂寞！不服就来值得拍PK！", "http://share.example/app", "");
            }
        });

        popRootRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The panel is restored only while the guide image is showing; taps while the
                // panel is visible do nothing here.
                if (popAllLl.getVisibility() == View.GONE) {
                    popAllLl.setVisibility(View.VISIBLE);
                    popIv.setVisibility(View.GONE);
                }
            }
        });
    }
}
