/*
 * Inflates one banner page: it loads the image, sizes the card, and fills the coin, title and
 * state views from the arguments.
 */
package com.melsanex.worthtake.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.utils.BitmapProcessingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class ADViewFactory {

    public static View getView(Context context,int width,int difficultyValue,String url,String title,long cion,int flag,int type) {

        // The card is three quarters of width with a 400:230 aspect ratio. For width 1080 it is
        // 810 wide and 810*230/400 = 465 high after integer division.
        int vwidth=width*3/4;
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(vwidth,vwidth*230/400);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        View view = LayoutInflater.from(context).inflate(R.layout.view_cycle_item,null);
        SimpleDraweeView iv = (SimpleDraweeView) view.findViewById(R.id.top_ad_iv);
        BitmapProcessingUtils.loadImage(context,iv,url,difficultyValue);

        RelativeLayout cycAdRl = (RelativeLayout) view.findViewById(R.id.cyc_ad_rl);
        // These are RelativeLayout params, so the parent of cyc_ad_rl in the layout must be a
        // RelativeLayout for the size and centring to apply.
        cycAdRl.setLayoutParams(params);

        TextView topAdCionTx = (TextView) view.findViewById(R.id.top_ad_cion_tx);
        topAdCionTx.setText(" "+cion);
        TextView topAdTitleTx = (TextView) view.findViewById(R.id.top_ad_title_tx);
        topAdTitleTx.setText(title);
        TextView topAdStateTx = (TextView) view.findViewById(R.id.top_ad_state_tx);
        // Only flag 1 shows the state label. Type 1 hides the coin row, and every other type shows
        // it.
        if (flag == 1) {
            topAdStateTx.setVisibility(View.VISIBLE);
        }else {
            topAdStateTx.setVisibility(View.GONE);
        }

        LinearLayout topAdCionLl = (LinearLayout) view.findViewById(R.id.top_ad_cion_ll);
        if (type == 1) {
            topAdCionLl.setVisibility(View.GONE);
        }else {
            topAdCionLl.setVisibility(View.VISIBLE);
        }

        return view;
    }
}
