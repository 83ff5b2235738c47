/*
 * Shows shop items in a RecyclerView from a list the adapter owns. addData appends to the list and
 * clearData empties it, and each is followed by a full redraw. Each row loads its picture through
 * the shared ImageLoader and fills its title, integral and basic-info text. Only the exchange
 * button forwards taps, passing its position to the AdapterInterface.
 */
package com.melsanex.worthtake.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.iimp.AdapterInterface;
import com.melsanex.worthtake.models.response.MallModel;
import com.melsanex.worthtake.utils.CommonUrl;
import com.melsanex.worthwatch.baselibs.widget.CustomImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MallListAdapter extends RecyclerView.Adapter<MallListAdapter.ViewHolder> {
    private Context mContext;
    private List<MallModel.BodyBean> listData;
    private LayoutInflater mInflater;
    private AdapterInterface mItemClick;

    public MallListAdapter(Context context, int width, AdapterInterface mItemClick) {
        mContext = context;
        listData = new ArrayList<>();
        this.mItemClick = mItemClick;
        this.mInflater = LayoutInflater.from(context);
    }


    /**
     * Appends to the current rows, so reloading needs clearData first; a null list throws from
     * addAll.
     */
    public void addData(List<MallModel.BodyBean> mList) {
        listData.addAll(mList);
        notifyDataSetChanged();

    }

    /**
     * Hands out the live list; edits made through it are not announced to the RecyclerView.
     */
    public List<MallModel.BodyBean> getListData() {
        return listData;
    }

    public MallModel.BodyBean getItemData(int p) {
        return listData.get(p);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params without attaching it. RecyclerView adds the row itself and rejects a view that
        // already has a parent.
        final View view = mInflater.inflate(R.layout.item_mall_view, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The address is the CommonUrl.ImageUrl prefix followed by the item's pic_img path.
        ImageLoader.getInstance().displayImage(CommonUrl.ImageUrl + listData.get(position).getPic_img(), holder.itemMallIv);
        holder.itemMallTitleTx.setText(listData.get(position).getTitle());
        // The integral gets one leading space, unlike the trailing space used in the home task
        // list.
        holder.itemMallIntegralTx.setText(" " + listData.get(position).getIntegral());
        holder.itemMallTipsTx.setText(listData.get(position).getBasic_info());
        // Only the exchange button is clickable. The new listener from each bind reports the
        // position captured at that bind.
        holder.itemMallExchangeBt.setOnClickListener(new View.OnClickListener() {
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
     * An inner, non-static class, so each holder keeps a reference to its adapter. The binder
     * reaches its fields as MallListAdapter.ViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_mall_iv)
        CustomImageView itemMallIv;
        @Bind(R.id.item_mall_title_tx)
        TextView itemMallTitleTx;
        @Bind(R.id.item_mall_tips_tx)
        TextView itemMallTipsTx;
        @Bind(R.id.item_taskrecored_tx)
        TextView itemTaskrecoredTx;
        @Bind(R.id.item_mall_integral_tx)
        TextView itemMallIntegralTx;
        @Bind(R.id.item_mall_exchange_bt)
        Button itemMallExchangeBt;
        @Bind(R.id.item_mall_root_rl)
        LinearLayout itemMallRootRl;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);


        }
    }
}
