/*
 * Feeds a RecyclerView with reward-task rows from a list the adapter owns. Callers append pages
 * with addData or empty the list with clearData, and each call triggers a full redraw. One image
 * size is worked out in the constructor from the width passed in and applied to every row's image.
 * Taps on a row's root layout go to the AdapterInterface with that row's position.
 */
package com.melsanex.worthtake.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.iimp.AdapterInterface;
import com.melsanex.worthtake.models.response.OfferRewardListModel;
import com.melsanex.worthtake.utils.BitmapProcessingUtils;
import com.melsanex.worthtake.utils.CommonUrl;
import com.melsanex.worthwatch.baselibs.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeSystemTaskAdapter extends RecyclerView.Adapter<HomeSystemTaskAdapter.ViewHolder> {
    private Context mContext;
    private List<OfferRewardListModel.BodyBean> listData;
    private LayoutInflater mInflater;
    private AdapterInterface mItemClick;
    /**
     * Shared by every bound row and set only in the constructor, so a different width needs a new
     * adapter.
     */
    private LinearLayout.LayoutParams params;

    /**
     * Takes the passed width less dp2px(30) and halves it. The image is that half plus dp2px(20)
     * wide and half times 114/151 high, using integer division. With width 1080 and dp2px giving
     * 90 and 60, the half is 495, so the image is 555 wide by 56430/151 = 373 high.
     */
    public HomeSystemTaskAdapter(Context context, int width, AdapterInterface mItemClick) {
        mContext = context;
        listData = new ArrayList<>();
        this.mItemClick = mItemClick;
        this.mInflater = LayoutInflater.from(context);
        width = width - DensityUtil.dp2px(context, 30);
        width = width / 2;
        params = new LinearLayout.LayoutParams(width + DensityUtil.dp2px(context, 20), width * 114 / 151);
    }


    /**
     * Appends rather than replaces, so callers clear first when reloading; a null list throws from
     * addAll. notifyDataSetChanged redraws every row, not just the new ones.
     */
    public void addData(List<OfferRewardListModel.BodyBean> mList) {
        listData.addAll(mList);
        notifyDataSetChanged();

    }

    /**
     * Returns the live list; changes made through it skip notification, so rows stay stale until
     * the next notify.
     */
    public List<OfferRewardListModel.BodyBean> getListData() {
        return listData;
    }

    /**
     * Throws IndexOutOfBoundsException when p is not below getItemCount.
     */
    public OfferRewardListModel.BodyBean getItemData(int p) {
        return listData.get(p);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final View view = mInflater.inflate(R.layout.item_home_system_task_view, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Replaces the image's params from the item layout with the shared size computed in the
        // constructor.
        holder.itemHomeSystemTaskIv.setLayoutParams(params);
        holder.itemHomeSystemTaskTitleTx.setText(listData.get(position).getTitle());
        // Shows the integral followed by a single trailing space.
        holder.itemHomeSystemTaskIntegralTx.setText(listData.get(position).getIntegral() + " ");
        // Shows progress as finished count, a slash, then task count, so 3 done of 10 reads 3/10.
        holder.itemHomeSystemTaskrecoredTx.setText(listData.get(position).getFinishCount()+"/" + listData.get(position).getTask_count());
        // The image address is CommonUrl.ImageUrl with the item's img path appended, and the
        // difficulty value is passed to loadImage alongside it.
        BitmapProcessingUtils.loadImage(mContext, holder.itemHomeSystemTaskIv, CommonUrl.ImageUrl + listData.get(position).getImg(),listData.get(position).getDifficulty_value());
        // Each bind installs a new listener in place of the old one. It reports the position
        // captured at this bind, which the caller can map back through getItemData.
        holder.itemSystemRootLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemClick.onAdapterItemClick(view, position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Empties the list and redraws, leaving zero rows.
     */
    public void clearData() {
        listData.clear();
        notifyDataSetChanged();
    }

    /**
     * Static, so it holds no adapter reference. ButterKnife.bind fills its fields from the item
     * view when onCreateViewHolder builds it.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_home_system_task_iv)
        ImageView itemHomeSystemTaskIv;
        @Bind(R.id.item_home_system_task_title_tx)
        TextView itemHomeSystemTaskTitleTx;
        @Bind(R.id.item_home_system_taskrecored_tx)
        TextView itemHomeSystemTaskrecoredTx;
        @Bind(R.id.item_home_system_task_integral_tx)
        TextView itemHomeSystemTaskIntegralTx;
        @Bind(R.id.item_home_system_task_state_iv)
        ImageView itemHomeSystemTaskStateIv;
        @Bind(R.id.item_system_root_ll)
        LinearLayout itemSystemRootLl;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);


        }
    }
}
