/*
 * Drives a RecyclerView ranking of users. addTops appends entries and clearTops empties them.
 * onBindViewHolder shows the avatar, level, nickname and a rank number taken from the list
 * position. The signed-in user's id is read once at construction: that user's own invite button is
 * disabled, and the other rows forward clicks to the AdapterInterface.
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
import com.melsanex.worthtake.models.response.GetTopListModel;
import com.melsanex.worthtake.ui.base.MyApplication;
import com.melsanex.worthtake.utils.BitmapProcessingUtils;
import com.melsanex.worthtake.utils.CommonUrl;
import com.melsanex.worthtake.widgets.LevelView;
import com.melsanex.worthwatch.baselibs.widget.ShapeImageView;

import java.util.ArrayList;
import java.util.List;

public class InvitTopsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<GetTopListModel.BodyBean> tops;
    private AdapterInterface listener;
    /**
     * Fixed for the adapter's lifetime. The application's personal info must already hold a body
     * when the constructor runs, because the call chain is followed without checks.
     */
    private final long currentUserId;

    public InvitTopsAdapter(Context context, int scale, AdapterInterface listener) {
        this.context = context;
        tops = new ArrayList<>();
        this.listener = listener;
        inflater = LayoutInflater.from(context);
        currentUserId = MyApplication.getMyApplication().getmPersonalInfoModel().getBody().getUserId();
    }

    public void addTops(List<GetTopListModel.BodyBean> tops) {
        this.tops.addAll(tops);
        notifyDataSetChanged();
    }

    /**
     * Returns the owned list itself, so edits made through it bypass the refresh.
     */
    public List<GetTopListModel.BodyBean> getTops() {
        return tops;
    }

    public GetTopListModel.BodyBean getTop(int position) {
        return tops.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invittops_view, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        GetTopListModel.BodyBean top = tops.get(position);
        ItemHolder item = (ItemHolder) holder;
        BitmapProcessingUtils.loadAvatar(context, CommonUrl.ImageUrl + top.getIcon(), item.itemInvittopsHeadIv);
        item.itemInvittopsLevelLv.setLevel(top.getUserLevel());
        item.itemToplistNameTv.setText(top.getNick_name());
        // The rank comes from list order, so entries must be added in rank order; position 0 shows
        // "NO.1".
        item.itemInvittopsNumberTv.setText("NO." + (position + 1));

        // The enabled state is set in both branches because holders are reused across positions.
        if (currentUserId == top.getUser_id()) {
            item.itemInvittopsTv.setEnabled(false);
        } else {
            item.itemInvittopsTv.setEnabled(true);
            item.itemInvittopsTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Forwards the clicked view and the bind-time position, so the listener can
                    // fetch the entry with getTop.
                    listener.onAdapterItemClick(view, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return tops.size();
    }

    public void clearTops() {
        tops.clear();
        notifyDataSetChanged();
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.item_invittops_head_iv)
        ShapeImageView itemInvittopsHeadIv;
        @Bind(R.id.item_toplist_name_tv)
        TextView itemToplistNameTv;
        @Bind(R.id.item_invittops_level_lv)
        LevelView itemInvittopsLevelLv;
        @Bind(R.id.item_invittops_number_tv)
        TextView itemInvittopsNumberTv;
        @Bind(R.id.item_invittops_tv)
        TextView itemInvittopsTv;
        @Bind(R.id.item_root_rl)
        RelativeLayout itemRootRl;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
