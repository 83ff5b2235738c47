/*
 * Supplies task rows whose images are sized to half the available width. addData appends a page
 * and clearData empties the list, and each is followed by a redraw; getView fills a reused or
 * newly inflated row from the task at that position. A task's quality picks an animated background
 * overlay, and clicks on a row's root go to the AdapterInterface with the row's position.
 */
package com.melsanex.worthtake.adapters;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.iimp.AdapterInterface;
import com.melsanex.worthtake.models.response.HomeRandomTaskModel;
import com.melsanex.worthtake.utils.BitmapProcessingUtils;
import com.melsanex.worthtake.utils.CommonUrl;
import com.melsanex.worthwatch.baselibs.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeRandomTaskAdapter extends BaseAdapter {

    protected LayoutInflater layoutInflater;
    private List<HomeRandomTaskModel.BodyBean> listData;
    private Context context;
    private AdapterInterface mAdapterInterface;
    /**
     * Computed once in the constructor and shared by both image views of every row.
     */
    private RelativeLayout.LayoutParams params;

    /**
     * width is the available width in pixels. 30dp is taken off before halving, and the cell keeps
     * a 151:114 width-to-height ratio.
     */
    public HomeRandomTaskAdapter(Context context, int width,
                                 AdapterInterface mAdapterInterface) {
        this.context = context;
        this.mAdapterInterface = mAdapterInterface;
        layoutInflater = LayoutInflater.from(context);
        listData = new ArrayList<>();
        int cellWidth = width - DensityUtil.dp2px(context, 30);
        cellWidth /= 2;
        // For example, 1080px at density 3: (1080 - 90) / 2 = 495, and cellHeight = 495*114/151 =
        // 373 after integer division.
        int cellHeight = cellWidth * 114 / 151;
        params = new RelativeLayout.LayoutParams(cellWidth, cellHeight);
    }

    public void addData(List<HomeRandomTaskModel.BodyBean> data) {
        listData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public HomeRandomTaskModel.BodyBean getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Only holds the holder of the row being filled; getView reassigns it on each call.
     */
    private ViewHolder holder;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_home_task_view, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The task image and the overlay get the same LayoutParams, so the overlay has the same
        // size as the image.
        holder.itemHomeTaskIv.setLayoutParams(params);
        holder.itemHomeTaskAnimIv.setLayoutParams(params);
        holder.itemHomeTaskBrowseIv.setText("浏览:" + listData.get(position)
                .getView_count());
        // Quality 2 to 5 shows the overlay with one of four animated backgrounds; 1 or any other
        // value hides it.
        if (listData.get(position).getTask_quality() == 1) {

            holder.itemHomeTaskAnimIv.setVisibility(View.GONE);
        } else if (listData.get(position).getTask_quality() == 2) {

            holder.itemHomeTaskAnimIv.setVisibility(View.VISIBLE);
            holder.itemHomeTaskAnimIv.setBackgroundResource(R.drawable.bg_green_anim);
        } else if (listData.get(position).getTask_quality() == 3) {

            holder.itemHomeTaskAnimIv.setVisibility(View.VISIBLE);
            holder.itemHomeTaskAnimIv.setBackgroundResource(R.drawable.bg_blue_anim);
        } else if (listData.get(position).getTask_quality() == 4) {

            holder.itemHomeTaskAnimIv.setVisibility(View.VISIBLE);
            holder.itemHomeTaskAnimIv.setBackgroundResource(R.drawable.bg_purple_anim);
        } else if (listData.get(position).getTask_quality() == 5) {

            holder.itemHomeTaskAnimIv.setVisibility(View.VISIBLE);
            holder.itemHomeTaskAnimIv.setBackgroundResource(R.drawable.bg_yellow_anim);
        } else {
            holder.itemHomeTaskAnimIv.setVisibility(View.GONE);
        }
        // The background is cast to AnimationDrawable, so every drawable set above, and the
        // layout's own background for this view, must be an animation list.
        AnimationDrawable animationDrawable = (AnimationDrawable) holder.itemHomeTaskAnimIv
                .getBackground();
        animationDrawable.start();
        holder.itemHomeTaskTitleTx.setText(listData.get(position).getTitle());
        // The integral gets a trailing space, and the record text reads finishCount/task_count,
        // e.g. 2/5.
        holder.itemHomeTaskIntegralTx.setText(listData.get(position).getIntegral() + " ");
        holder.itemHomeTaskrecoredTx.setText(listData.get(position).getFinishCount() +
                "/" + listData.get(position).getTask_count());
        // A finishFlag of 1 shows the state icon; other values hide it, which also clears it on a
        // recycled row.
        if (listData.get(position).getFinishFlag() == 1) {
            holder.itemHomeTaskStateIv.setVisibility(View.VISIBLE);
        } else {
            holder.itemHomeTaskStateIv.setVisibility(View.GONE);
        }
        // The URL is CommonUrl.ImageUrl plus the task's img path, and the difficulty value goes to
        // the loader with it.
        BitmapProcessingUtils.loadImage(context, holder.itemHomeTaskIv, CommonUrl.ImageUrl +
                listData.get(position).getImg(), listData.get(position).getDifficulty_value());
        // A new listener on each call keeps a recycled row reporting its current position rather
        // than the one it was first built for.
        holder.itemTaskRootRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapterInterface.onAdapterItemClick(v, position);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.item_home_task_iv)
        ImageView itemHomeTaskIv;
        @Bind(R.id.item_home_task_anim_iv)
        ImageView itemHomeTaskAnimIv;
        @Bind(R.id.item_home_task_state_iv)
        ImageView itemHomeTaskStateIv;
        @Bind(R.id.item_home_task_browse_iv)
        TextView itemHomeTaskBrowseIv;
        @Bind(R.id.item_home_task_title_tx)
        TextView itemHomeTaskTitleTx;
        @Bind(R.id.item_home_taskrecored_tx)
        TextView itemHomeTaskrecoredTx;
        @Bind(R.id.item_home_task_integral_tx)
        TextView itemHomeTaskIntegralTx;
        @Bind(R.id.item_task_root_rl)
        LinearLayout itemTaskRootRl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    public void clearData() {
        listData.clear();
        notifyDataSetChanged();
    }
}
