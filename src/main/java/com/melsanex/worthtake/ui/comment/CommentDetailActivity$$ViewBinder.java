/*
 * Binds views from a CommentDetailActivity layout to the activity's fields and releases them
 * again. bind looks up each view by id and fails with the quoted field description if the id is
 * missing. It casts each view to its field's type and stores it. The send button also gets a click
 * listener that forwards to the activity's onClick. unbind sets the same nine fields back to null,
 * so the activity no longer holds the views.
 */
package com.melsanex.worthtake.ui.comment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.widgets.face.FaceRelativeLayout;
import com.melsanex.worthwatch.baselibs.widget.MyCleanEditText;

public class CommentDetailActivity$$ViewBinder<T extends CommentDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what the thrown error names if this id is not in the inflated
    // layout.
    view = finder.findRequiredView(source, R.id.task_comment_detail_rv, "field 'taskCommentDetailRv'");
    target.taskCommentDetailRv = finder.castView(view, R.id.task_comment_detail_rv, "field 'taskCommentDetailRv'");
    view = finder.findRequiredView(source, R.id.blogdetail_addcomment_et, "field 'mEtReply'");
    target.mEtReply = finder.castView(view, R.id.blogdetail_addcomment_et, "field 'mEtReply'");
    // This description mentions both the field and the onClick method, because the same view also
    // gets the click listener below.
    view = finder.findRequiredView(source, R.id.blogdetail_send_bt, "field 'blogdetailSendBt' and method 'onClick'");
    target.blogdetailSendBt = finder.castView(view, R.id.blogdetail_send_bt, "field 'blogdetailSendBt'");
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a fast double
    // tap does not call onClick, and with it sendComment, twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.ll1, "field 'll1'");
    target.ll1 = finder.castView(view, R.id.ll1, "field 'll1'");
    view = finder.findRequiredView(source, R.id.vp_contains, "field 'vpContains'");
    target.vpContains = finder.castView(view, R.id.vp_contains, "field 'vpContains'");
    view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.ll_facechoose, "field 'llFacechoose'");
    target.llFacechoose = finder.castView(view, R.id.ll_facechoose, "field 'llFacechoose'");
    view = finder.findRequiredView(source, R.id.FaceRelativeLayout, "field 'faceRelativeLayout'");
    target.faceRelativeLayout = finder.castView(view, R.id.FaceRelativeLayout, "field 'faceRelativeLayout'");
    view = finder.findRequiredView(source, R.id.task_comment_detail_ll, "field 'taskCommentDetailLl'");
    target.taskCommentDetailLl = finder.castView(view, R.id.task_comment_detail_ll, "field 'taskCommentDetailLl'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind set, with no listener removal; the views themselves are
    // dropped with the layout.
    target.taskCommentDetailRv = null;
    target.mEtReply = null;
    target.blogdetailSendBt = null;
    target.ll1 = null;
    target.vpContains = null;
    target.ivImage = null;
    target.llFacechoose = null;
    target.faceRelativeLayout = null;
    target.taskCommentDetailLl = null;
  }
}
