/*
 * Shows a remote picture in a popup of the given size, loading it from pictureUrl into a drawee
 * view whose height follows a fixed 640:567 ratio of the width; a tap on the picture or anywhere
 * on the root layout closes the popup.
 */
package com.melsanex.worthtake.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.melsanex.worthtake.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class PicturePopupwindow extends PopupWindow {
    private View mContentView;
    private SimpleDraweeView partPictrueIv;
    private LinearLayout partPictrueRootLl;

    public PicturePopupwindow(Context context, int mWidth, int mHeight, String pictureUrl) {
        super(context);
        setWidth(mWidth);
        setHeight(mHeight);
        LayoutInflater inflater = LayoutInflater.from(context);
        mContentView = inflater.inflate(R.layout.popupwindow_picture_view, null);

        partPictrueRootLl = (LinearLayout) mContentView.findViewById(R.id.part_pictrue_root_ll);

        partPictrueIv = (SimpleDraweeView) mContentView.findViewById(R.id.part_pictrue_iv);
        // Height comes from width at 567/640 with integer division, so a 1080-pixel width gives
        // 1080*567/640 = 956 pixels; mHeight sizes only the popup window, not the picture.
        partPictrueIv.setLayoutParams(new LinearLayout.LayoutParams(mWidth, mWidth * 567 / 640));
        partPictrueIv.setImageURI(pictureUrl);

        setContentView(mContentView);
        setBackgroundDrawable(context.getResources().getDrawable(
                R.drawable.bg_popwin));
        setAnimationStyle(R.style.DT_DIALOG_ANIMATIONS);
        setFocusable(true);
        setTouchable(true);


        partPictrueIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Taps that miss the picture land on the root layout, which dismisses as well.
        partPictrueRootLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
