/*
 * Binds the reply-list screen's views to the fields of its activity. bind looks up each view by id
 * through the Finder, casts it to the field's type and stores it. The send button also gets a
 * click listener that forwards to the activity's onViewClicked. unbind sets the same seven fields
 * back to null, so bind must run before the activity uses them.
 */
package com.melsanex.worthtake.ui.comment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsanex.worthtake.R;
import com.melsanex.worthwatch.baselibs.widget.MyCleanEditText;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;

public class MyCommentActivity$$ViewBinder<T extends MyCommentActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mallEmptyTx = finder.castView(finder.findRequiredView(source, R.id.mall_empty_tx, "field 'mallEmptyTx'"), R.id.mall_empty_tx, "field 'mallEmptyTx'");
        target.pullRefreshRecycler = finder.castView(finder.findRequiredView(source, R.id.pull_refresh_recycler, "field 'pullRefreshRecycler'"), R.id.pull_refresh_recycler, "field 'pullRefreshRecycler'");
        target.mLlReply = finder.castView(finder.findRequiredView(source, R.id.ll_reply, "field 'mLlReply'"), R.id.ll_reply, "field 'mLlReply'");
        target.mEtReply = finder.castView(finder.findRequiredView(source, R.id.blogdetail_addcomment_et, "field 'mEtReply'"), R.id.blogdetail_addcomment_et, "field 'mEtReply'");
        target.mIvEmotion = finder.castView(finder.findRequiredView(source, R.id.blogdetail_addemol_iv, "field 'mIvEmotion'"), R.id.blogdetail_addemol_iv, "field 'mIvEmotion'");
        // The send button is looked up only once, and that one view serves as both the field and
        // the click target. The description string names both the field and the method, so an
        // error about a missing view mentions both.
        View view = finder.findRequiredView(source, R.id.blogdetail_send_bt, "field 'mBtnSend' and method 'onViewClicked'");
        target.mBtnSend = finder.castView(view, R.id.blogdetail_send_bt, "field 'mBtnSend'");
        // DebouncingOnClickListener drops repeated taps that arrive in quick succession, so a fast
        // double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlFacechoose = finder.castView(finder.findRequiredView(source, R.id.ll_facechoose, "field 'mLlFacechoose'"), R.id.ll_facechoose, "field 'mLlFacechoose'");
    }

    @Override
    public void unbind(T target) {
        // unbind clears only the fields. The click listener set on the send button in bind stays
        // attached to that view.
        target.mallEmptyTx = null;
        target.pullRefreshRecycler = null;
        target.mLlReply = null;
        target.mEtReply = null;
        target.mIvEmotion = null;
        target.mBtnSend = null;
        target.mLlFacechoose = null;
    }
}
