/*
 * Drives a RecyclerView of the user's friends. addFriends appends a page and clearFriends empties
 * the list, and each is followed by a full refresh. onBindViewHolder puts the avatar and nickname
 * on each item. Taps on an item's invite text go back to the AdapterInterface together with the
 * tapped view and the position.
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
import com.melsanex.worthtake.models.response.MyFriendsModel;
import com.melsanex.worthtake.utils.BitmapProcessingUtils;
import com.melsanex.worthtake.utils.CommonUrl;
import com.melsanex.worthwatch.baselibs.widget.ShapeImageView;

import java.util.ArrayList;
import java.util.List;

public class InvitFriendsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * The adapter owns this list, but getFriends returns it directly, so changes made through that
     * reference skip the refresh.
     */
    private List<MyFriendsModel.BodyBean> friends;
    private AdapterInterface listener;

    public InvitFriendsAdapter(Context context, int scale, AdapterInterface listener) {
        this.context = context;
        friends = new ArrayList<>();
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    public void addFriends(List<MyFriendsModel.BodyBean> friends) {
        this.friends.addAll(friends);
        notifyDataSetChanged();
    }

    public List<MyFriendsModel.BodyBean> getFriends() {
        return friends;
    }

    public MyFriendsModel.BodyBean getFriend(int position) {
        return friends.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the item RecyclerView layout
        // parameters.
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invitfriends_view, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyFriendsModel.BodyBean friend = friends.get(position);
        ItemHolder item = (ItemHolder) holder;
        // The avatar URL is CommonUrl.ImageUrl followed by the friend's icon path.
        BitmapProcessingUtils.loadAvatar(context, CommonUrl.ImageUrl + friend.getIcon(), item.itemInvitfriendsHeadIv);

        item.itemToplistNameTv.setText(friend.getNick_name());

        // The position captured here is the one at bind time. The listener receives it with the
        // clicked view and can use getFriend to look up the entry.
        item.itemInvitfriendsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAdapterItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return friends.size();
    }

    /**
     * Empties the list and refreshes, so the RecyclerView drops every item.
     */
    public void clearFriends() {
        friends.clear();
        notifyDataSetChanged();
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.item_invitfriends_head_iv)
        ShapeImageView itemInvitfriendsHeadIv;
        @Bind(R.id.item_toplist_name_tv)
        TextView itemToplistNameTv;
        @Bind(R.id.item_invitfriends_tv)
        TextView itemInvitfriendsTv;
        @Bind(R.id.item_root_rl)
        RelativeLayout itemRootRl;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
