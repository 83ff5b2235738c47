/*
 * Feeds community task rows to a list. Callers append pages with addData or reset with clearData,
 * and getView inflates or reuses a row, fills it from the task at that position, and passes clicks
 * on the row's root to the AdapterInterface with that position. Every task image shares one
 * LayoutParams, sized once in the constructor from the given width, so all rows show images of the
 * same size.
 */
package com.melsanex.worthtake.adapters;

import android.content.Context;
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
import com.melsanex.worthtake.models.response.GetFriendsTaskModel;
import com.melsanex.worthtake.utils.BitmapProcessingUtils;
import com.melsanex.worthtake.utils.CommonUrl;
import com.melsanex.worthwatch.baselibs.utils.DensityUtil;
import com.melsanex.worthwatch.baselibs.widget.CustomImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 社区任务
 */

public class HomeCommunityTaskAdapter extends BaseAdapter {

    protected LayoutInflater layoutInflater;
    private List<GetFriendsTaskModel.BodyBean> listData;
    private Context context;
    private AdapterInterface mAdapterInterface;
    /**
     * One instance is shared by every row's task image, so changing it would resize all of them.
     */
    private RelativeLayout.LayoutParams params;

    /**
     * width is the available width in pixels. The task image gets that width minus 20dp, and its
     * height is 84/151 of the image width.
     */
    public HomeCommunityTaskAdapter(Context context, int width,
                                    AdapterInterface mAdapterInterface) {
        this.context = context;
        this.mAdapterInterface = mAdapterInterface;
        layoutInflater = LayoutInflater.from(context);
        listData = new ArrayList<>();
        int imageWidth = width - DensityUtil.dp2px(context, 20);
        // Integer math. For example, 1080px minus 20dp at density 3 (60px) gives imageWidth = 1020
        // and imageHeight = 1020*84/151 = 567.
        int imageHeight = imageWidth * 84 / 151;
        params = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
    }

    /**
     * Appends to the current list and redraws; a null list makes addAll throw.
     */
    public void addData(List<GetFriendsTaskModel.BodyBean> data) {
        listData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public GetFriendsTaskModel.BodyBean getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Reassigned on every getView call; it only carries the holder of the row being filled.
     */
    private ViewHolder holder;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_community_task_view, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.itemCommunityTaskIv.setLayoutParams(params);

        // Counts are turned into text by concatenation. The integral gets a trailing space, and
        // the finish text reads finishCount/task_count, e.g. 3/10.
        holder.itemCommunityBrowseTx.setText(""+listData.get(position).getView_count());
        holder.itemCommunityContentTx.setText(listData.get(position).getTitle());
        holder.itemCommunityIntegralTx.setText(""+listData.get(position).getIntegral()+" ");
        holder.itemCommunityFinishTx.setText(""+listData.get(position).getFinishCount()+"/"
                +listData.get(position).getTask_count());
        // A finishFlag of 1 shows the state icon. Any other value hides it, which also resets a
        // recycled row that had shown it.
        if (listData.get(position).getFinishFlag() == 1) {
            holder.itemCommunityTaskStateIv.setVisibility(View.VISIBLE);
        } else {
            holder.itemCommunityTaskStateIv.setVisibility(View.GONE);
        }
        // The image URL is CommonUrl.ImageUrl with the task's img path appended; the difficulty
        // value is passed to the loader along with it.
        BitmapProcessingUtils.loadImage(context, holder.itemCommunityTaskIv, CommonUrl.ImageUrl +
                listData.get(position).getImg(), listData.get(position).getDifficulty_value());
        // A new listener is attached on each call, so a recycled row reports its current position,
        // not the one it was first built for.
        holder.itemCommunityRootRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapterInterface.onAdapterItemClick(v, position);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.item_community_head_iv)
        CustomImageView itemCommunityHeadIv;
        @Bind(R.id.item_community_nick_tx)
        TextView itemCommunityNickTx;
        @Bind(R.id.item_community_time_tx)
        TextView itemCommunityTimeTx;
        @Bind(R.id.item_community_content_tx)
        TextView itemCommunityContentTx;
        @Bind(R.id.item_community_task_iv)
        ImageView itemCommunityTaskIv;
        @Bind(R.id.item_community_task_state_iv)
        ImageView itemCommunityTaskStateIv;
        @Bind(R.id.item_community_browse_tx)
        TextView itemCommunityBrowseTx;
        @Bind(R.id.item_community_finish_tx)
        TextView itemCommunityFinishTx;
        @Bind(R.id.item_community_integral_tx)
        TextView itemCommunityIntegralTx;
        @Bind(R.id.item_community_root_rl)
        LinearLayout itemCommunityRootRl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Empties the list and redraws, so getCount returns 0 until addData is called again.
     */
    public void clearData() {
        listData.clear();
        notifyDataSetChanged();
    }
}
