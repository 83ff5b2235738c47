/*
 * Shows a growing list of offer rewards in a RecyclerView, one item_task_view row per entry.
 * Callers append pages with addData or empty the list with clearData, and both redraw the whole
 * list. Each bind fills the image, title, description and integral from the entry at that
 * position. A tap on the row root goes to the AdapterInterface passed in the constructor. Row
 * views reach the holder through the generated ViewBinder when ButterKnife.bind runs in the
 * holder's constructor.
 */
package com.melsanex.worthtake.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.iimp.AdapterInterface;
import com.melsanex.worthtake.models.response.OfferRewardListModel;
import com.melsanex.worthtake.utils.CommonUrl;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class OfferRewardListAdapter extends RecyclerView.Adapter<OfferRewardListAdapter.ViewHolder> {

    private Context mContext;
    private List<OfferRewardListModel.BodyBean> listData;
    private LayoutInflater mInflater;
    private AdapterInterface mItemClick;

    public OfferRewardListAdapter(Context context, int width, AdapterInterface mItemClick) {
        mContext = context;
        this.listData = new ArrayList<>();
        this.mItemClick = mItemClick;
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * Appends after the existing items rather than replacing them, so showing a fresh result set
     * takes clearData first; notifyDataSetChanged redraws every row, not just the new ones.
     */
    public void addData(List<OfferRewardListModel.BodyBean> mList) {
        listData.addAll(mList);
        notifyDataSetChanged();
    }

    public List<OfferRewardListModel.BodyBean> getListData() {
        return listData;
    }

    public OfferRewardListModel.BodyBean getItemData(int position) {
        return listData.get(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_task_view, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The image address is CommonUrl.ImageUrl with the entry's img value appended directly,
        // with no separator added.
        holder.itemTaskIv.setImageURI(CommonUrl.ImageUrl + listData.get(position).getImg());
        holder.itemTaskTitleTx.setText(listData.get(position).getTitle());
        holder.itemTaskTipsTx.setText(listData.get(position).getDescription());
        // Prefixing a space makes the argument a String, so setText shows the value as text rather
        // than taking it as a resource id.
        holder.itemTaskIntegralTx.setText(" " + listData.get(position).getIntegral());

        // A new listener replaces the old one on each bind, and the position it reports is the one
        // passed to this call.
        holder.itemTaskRootRl.setOnClickListener(new View.OnClickListener() {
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

    public void clearData() {
        listData.clear();
        notifyDataSetChanged();
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter; the fields are
     * package-private so the generated binder in this package can assign them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.item_task_iv)
        SimpleDraweeView itemTaskIv;
        @Bind(R.id.item_task_title_tx)
        TextView itemTaskTitleTx;
        @Bind(R.id.item_task_tips_tx)
        TextView itemTaskTipsTx;
        @Bind(R.id.item_task_integral_tx)
        TextView itemTaskIntegralTx;
        @Bind(R.id.item_task_root_rl)
        LinearLayout itemTaskRootRl;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
