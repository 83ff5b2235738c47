/*
 * Lists task records in a RecyclerView using item_taskrecored_view rows. Entries are appended by
 * addData or wiped by clearData, and each is followed by a full redraw. Binding fills the image,
 * the integral, a completion label picked from finishFlag, a prefixed title line and the finish
 * count. A tap on the root layout is forwarded to the AdapterInterface together with the position
 * that was bound.
 */
package com.melsanex.worthtake.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.iimp.AdapterInterface;
import com.melsanex.worthtake.models.response.TaskRecoredListModel;
import com.melsanex.worthtake.utils.CommonUrl;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class TaskRecoredListAdapter extends RecyclerView.Adapter<TaskRecoredListAdapter.ViewHolder> {

    private Context mContext;
    private List<TaskRecoredListModel.BodyBean> listData;
    private LayoutInflater mInflater;
    private AdapterInterface mItemClick;

    public TaskRecoredListAdapter(Context context, int width, AdapterInterface mItemClick) {
        mContext = context;
        this.listData = new ArrayList<>();
        this.mItemClick = mItemClick;
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * Adds to the end of the current list; a caller showing a fresh result set clears it first, or
     * the old entries stay.
     */
    public void addData(List<TaskRecoredListModel.BodyBean> mList) {
        listData.addAll(mList);
        notifyDataSetChanged();
    }

    public List<TaskRecoredListModel.BodyBean> getListData() {
        return listData;
    }

    public TaskRecoredListModel.BodyBean getItemData(int position) {
        return listData.get(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_taskrecored_view, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.itemTaskrecoredBgIv.setImageURI(CommonUrl.ImageUrl + listData.get(position).getImg());
        holder.itemTaskrecoredIntegralTx.setText(" " + listData.get(position).getIntegral());
        // Only a finishFlag of exactly 1 shows the completed label; 0, 2 or any other value shows
        // the not-completed label.
        if (listData.get(position).getFinishFlag() == 1) {
            holder.itemTaskrecoredStateTx.setText("已完成");
        } else {
            holder.itemTaskrecoredStateTx.setText("未完成");
        }
        // The title is shown after a fixed tip prefix; for example, a title of Share shows as
        // 提示:Share.
        holder.itemTaskrecoredTipsTx.setText("提示:" + listData.get(position).getTitle());
        // Appending an empty string turns the count into a String, so setText does not treat it as
        // a string resource id; a count of 3 shows as 3.
        holder.itemTaskrecoredScheduleTx.setText(listData.get(position).getFinishCount() + "");

        // The listener captures this call's position, so a tap reports the index the row had when
        // it was last bound.
        holder.itemTaskrecoredRootRl.setOnClickListener(new View.OnClickListener() {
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
     * package-private so the generated binder can assign them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
       @Bind(R.id.item_taskrecored_bg_iv)
        SimpleDraweeView itemTaskrecoredBgIv;
        @Bind(R.id.item_taskrecored_tx)
        TextView itemTaskrecoredTx;
        @Bind(R.id.item_taskrecored_integral_tx)
        TextView itemTaskrecoredIntegralTx;
        @Bind(R.id.item_taskrecored_state_tx)
        TextView itemTaskrecoredStateTx;
        @Bind(R.id.item_taskrecored_tips_tx)
        TextView itemTaskrecoredTipsTx;
        @Bind(R.id.item_taskrecored_schedule_tx)
        TextView itemTaskrecoredScheduleTx;
        @Bind(R.id.item_taskrecored_root_rl)
        RelativeLayout itemTaskrecoredRootRl;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
