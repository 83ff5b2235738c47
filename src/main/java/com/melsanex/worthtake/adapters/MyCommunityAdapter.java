/*
 * Backs a BaseAdapter list of friends and the integral each contributed, held in a list the
 * adapter owns and changed through addData and clearData. getView reuses row views through their
 * tag. It then either shows the single empty-state row or fills the head image, nickname, integral
 * and rank for the friend at that position. The line image is hidden on the first row only.
 */
package com.melsanex.worthtake.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.models.response.MyCommunityModel;
import com.melsanex.worthtake.utils.CommonUrl;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class MyCommunityAdapter extends BaseAdapter {
    protected LayoutInflater layoutInflater;
    private List<MyCommunityModel.BodyBean.FriendsListBean> listData;
    private Context context;
    /**
     * Holds whichever holder getView used last; every getView call overwrites it first, so it
     * carries nothing between rows.
     */
    private ViewHolder holder;

    public MyCommunityAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        listData = new ArrayList<>();
    }

    /**
     * Appends and notifies; once the list has items, getCount switches from the one empty row to
     * one row per friend.
     */
    public void addData(List<MyCommunityModel.BodyBean.FriendsListBean> data) {
        listData.addAll(data);
        notifyDataSetChanged();
    }

    public List<MyCommunityModel.BodyBean.FriendsListBean> getListData() {
        return listData;
    }

    // An empty list still shows one row with the empty-state text.
    @Override
    public int getCount() {
        return listData.size() == 0 ? 1 : listData.size();
    }

    @Override
    public MyCommunityModel.BodyBean.FriendsListBean getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids do not follow friends across addData or clearData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated and its holder stored in the tag, while a recycled row gets its
        // holder back from the tag without new view lookups.
        if (convertView == null) {
            // With a null parent, the layout_ attributes on the row's root are not turned into
            // layout params.
            convertView = layoutInflater.inflate(R.layout.item_mycommunity_view, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // getCount is 1 whenever the list is empty, so this test holds exactly when listData is
        // empty. Both branches set all four toggled views because a recycled row may arrive in the
        // other state.
        if (getCount() == 1 && listData.size() == 0) {
            holder.itemMycommunityEmptyTx.setVisibility(View.VISIBLE);
            holder.itemMycommunityHeadIv.setVisibility(View.GONE);
            holder.itemMycommunityLl.setVisibility(View.GONE);
            holder.itemMycommunityNoTx.setVisibility(View.GONE);
        } else {
            holder.itemMycommunityEmptyTx.setVisibility(View.GONE);
            holder.itemMycommunityHeadIv.setVisibility(View.VISIBLE);
            holder.itemMycommunityLl.setVisibility(View.VISIBLE);
            holder.itemMycommunityNoTx.setVisibility(View.VISIBLE);
            // The head image address is CommonUrl.ImageUrl plus the friend's icon path.
            holder.itemMycommunityHeadIv.setImageURI(CommonUrl.ImageUrl + listData.get(position).getIcon());
            // The nickname is followed by a fixed label, and the contributed integral is shown as
            // plain text.
            holder.itemMycommunityNickTx.setText(listData.get(position).getNick_name() + ",为我赚的积分:");
            holder.itemMycommunityIntegralTx.setText(listData.get(position).getContributeIntegral() + "");
            // Rank is one-based: position 0 reads No.1 and position 4 reads No.5.
            holder.itemMycommunityNoTx.setText("No." + (position + 1));
        }
        // The line image is set on both paths so a recycled row that moves to position 0 hides it.
        if (position == 0) {
            holder.itemMycommunityLineIv.setVisibility(View.GONE);
        } else {
            holder.itemMycommunityLineIv.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * After clearing, getCount returns 1 and the empty-state row shows.
     */
    public void clearData() {
        listData.clear();
        notifyDataSetChanged();
    }

    /**
     * Plain holder kept in the row's tag; ButterKnife.bind in its constructor fills the fields
     * from the row view.
     */
    static class ViewHolder {
        @Bind(R.id.item_mycommunity_empty_tx)
        TextView itemMycommunityEmptyTx;
        @Bind(R.id.item_mycommunity_line_iv)
        ImageView itemMycommunityLineIv;
        @Bind(R.id.item_mycommunity_head_iv)
        SimpleDraweeView itemMycommunityHeadIv;
        @Bind(R.id.item_mycommunity_nick_tx)
        TextView itemMycommunityNickTx;
        @Bind(R.id.item_mycommunity_integral_tx)
        TextView itemMycommunityIntegralTx;
        @Bind(R.id.item_mycommunity_ll)
        LinearLayout itemMycommunityLl;
        @Bind(R.id.item_mycommunity_no_tx)
        TextView itemMycommunityNoTx;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }


}
