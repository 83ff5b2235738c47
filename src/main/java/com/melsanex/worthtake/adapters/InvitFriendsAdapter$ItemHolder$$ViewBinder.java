/*
 * Attaches the views of an InvitFriendsAdapter item holder by resource ID when ButterKnife.bind
 * runs in the holder's constructor, and clears them in unbind.
 */
package com.melsanex.worthtake.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsanex.worthtake.R;
import com.melsanex.worthwatch.baselibs.widget.ShapeImageView;

public class InvitFriendsAdapter$ItemHolder$$ViewBinder<T extends InvitFriendsAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing ID makes findRequiredView fail with an error naming the quoted field. castView
        // then gives each view the field's declared type, for example ShapeImageView for the
        // avatar.
        view = finder.findRequiredView(source, R.id.item_invitfriends_head_iv, "field 'itemInvitfriendsHeadIv'");
        target.itemInvitfriendsHeadIv = finder.castView(view, R.id.item_invitfriends_head_iv, "field 'itemInvitfriendsHeadIv'");
        view = finder.findRequiredView(source, R.id.item_toplist_name_tv, "field 'itemToplistNameTv'");
        target.itemToplistNameTv = finder.castView(view, R.id.item_toplist_name_tv, "field 'itemToplistNameTv'");
        view = finder.findRequiredView(source, R.id.item_invitfriends_tv, "field 'itemInvitfriendsTv'");
        target.itemInvitfriendsTv = finder.castView(view, R.id.item_invitfriends_tv, "field 'itemInvitfriendsTv'");
        view = finder.findRequiredView(source, R.id.item_root_rl, "field 'itemRootRl'");
        target.itemRootRl = finder.castView(view, R.id.item_root_rl, "field 'itemRootRl'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the four fields releases the holder's references to its item view.
        target.itemInvitfriendsHeadIv = null;
        target.itemToplistNameTv = null;
        target.itemInvitfriendsTv = null;
        target.itemRootRl = null;
    }
}
