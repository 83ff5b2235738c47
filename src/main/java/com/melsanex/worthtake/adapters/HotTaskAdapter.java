/*
 * Fills half-width task cards in an adapter view from a list of offer-reward records given at
 * construction. The constructor sizes the card and its image once from the display width, and each
 * newly inflated row receives those shared layout parameters. getView writes the title, view
 * count, credits with a leading icon, the red-packet marker and a blurred task image into each
 * recycled row.
 */
package com.melsanex.worthtake.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.models.response.OfferRewardListModel;
import com.melsanex.worthtake.utils.BitmapProcessingUtils;
import com.melsanex.worthtake.utils.CommonUrl;
import com.melsanex.worthwatch.baselibs.utils.DensityUtil;
import com.melsanex.worthwatch.baselibs.widget.ShapeImageView;

import java.util.List;

public class HotTaskAdapter extends BaseAdapter {

    Context mContext;


    /**
     * This is the caller's list object, not a copy, so changes the caller makes appear here once
     * the adapter is notified.
     */
    List<OfferRewardListModel.BodyBean> items;
    private LinearLayout.LayoutParams imageLayoutParams;
    private ViewGroup.LayoutParams rootLayoutParams;

    public HotTaskAdapter(Context context, int displayWidth, List<OfferRewardListModel.BodyBean> items) {
        this.items = items;
        mContext = context;
        // For example, a displayWidth of 1080 gives a rootWidth of 540. If 20dp converts to 40 px,
        // itemWidth is 500 and the image height is 500 * 568 / 480 = 591 after integer division.
        int rootWidth = displayWidth / 2;
        // AbsListView.LayoutParams is used because the card root sits directly in the adapter
        // view.
        rootLayoutParams = new AbsListView.LayoutParams(rootWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

        int itemWidth = rootWidth - DensityUtil.dp2px(context, 20);
        imageLayoutParams = new LinearLayout.LayoutParams(itemWidth, itemWidth * 568 / 480);
        imageLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        imageLayoutParams.setMargins(0, DensityUtil.dp2px(context, 10), 0, 0);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_system_task_view, parent, false);
            // Layout parameters are applied only when a row is inflated, and recycled rows keep
            // them. All rows share these two parameter objects.
            convertView.findViewById(R.id.item_home_system_task_iv).setLayoutParams(imageLayoutParams);
            convertView.findViewById(R.id.item_system_root_ll).setLayoutParams(rootLayoutParams);
            convertView.setTag(new ViewHolder(convertView));
        }
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        viewHolder.mTvTitle.setText(items.get(position).getTitle());
        viewHolder.mTvRecord.setText(" " + items.get(position).getView_count());
        Drawable drawable;
        // Red-packet tasks show the red icon and the marker, plus the red-packet amount or a fixed
        // label when that amount is 0. Other tasks hide the marker with INVISIBLE, which keeps its
        // space, and show the plain integral. Both branches set the visibility and text so a
        // recycled row loses the previous task's state.
        if (1 == items.get(position).getRed_packet()) {
            drawable = mContext.getResources().getDrawable(R.mipmap.ic_red_task);
            viewHolder.mIvRedPacket.setVisibility(View.VISIBLE);
            if (items.get(position).getRedIntegral() != 0) {
                viewHolder.mTvCredits.setText(items.get(position).getRedIntegral() + "");
            } else {
                viewHolder.mTvCredits.setText("拼手气");
            }
        } else {
            drawable = mContext.getResources().getDrawable(R.mipmap.ic_integral_new);
            viewHolder.mIvRedPacket.setVisibility(View.INVISIBLE);
            viewHolder.mTvCredits.setText(" " + items.get(position).getIntegral());
        }
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // setCompoundDrawables draws with the drawable's own bounds, which come from the setBounds
        // call just above.
        viewHolder.mTvCredits.setCompoundDrawables(drawable, null, null, null);
        // The image URL is CommonUrl.ImageUrl followed by the record's img path, and the
        // difficulty value is passed to loadBlurImage along with it.
        BitmapProcessingUtils.loadBlurImage(mContext,viewHolder.mIvTaskImg, CommonUrl.ImageUrl + items.get(position).getImg(),items.get(position).getDifficulty_value());
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.item_home_system_task_iv)
        ShapeImageView mIvTaskImg;
        @Bind(R.id.item_home_system_task_title_tx)
        TextView mTvTitle;
        @Bind(R.id.item_home_system_taskrecored_tx)
        TextView mTvRecord;
        @Bind(R.id.item_home_system_task_integral_tx)
        TextView mTvCredits;
        @Bind(R.id.item_system_root_ll)
        LinearLayout mItemSystemRootLl;
        @Bind(R.id.iv_red_packet)
        ImageView mIvRedPacket;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


    }

}
