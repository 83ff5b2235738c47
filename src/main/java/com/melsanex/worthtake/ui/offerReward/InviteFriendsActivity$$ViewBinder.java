/*
 * Finds the friends list view and the empty-state label of InviteFriendsActivity in the source and
 * writes them into the target's fields. Unbind clears the same two fields.
 */
package com.melsanex.worthtake.ui.offerReward;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsanex.worthtake.R;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;

public class InviteFriendsActivity$$ViewBinder<T extends InviteFriendsActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the field in its message, when the id is absent, so the
    // layout must hold both views.
    view = finder.findRequiredView(source, R.id.invit_friends_rv, "field 'invitFriendsRv'");
    target.invitFriendsRv = finder.castView(view, R.id.invit_friends_rv, "field 'invitFriendsRv'");
    view = finder.findRequiredView(source, R.id.tv_no_friend, "field 'mTvNoFriend'");
    target.mTvNoFriend = finder.castView(view, R.id.tv_no_friend, "field 'mTvNoFriend'");
  }

  @Override
  public void unbind(T target) {
    target.invitFriendsRv = null;
    target.mTvNoFriend = null;
  }
}
