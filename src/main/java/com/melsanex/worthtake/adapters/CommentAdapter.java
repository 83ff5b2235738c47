/*
 * Keeps the shown comment in mData and its replies in a separate list. The three addData overloads
 * either replace both or append replies, and each ends with a full notifyDataSetChanged.
 * getItemCount and onBindViewHolder read only those two fields, so nothing is listed while mData
 * is null.
 */
package com.melsanex.worthtake.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.iimp.AdapterInterface;
import com.melsanex.worthtake.iimp.ICommentAdapter;
import com.melsanex.worthtake.models.response.CommentDetailModel;
import com.melsanex.worthtake.utils.BitmapProcessingUtils;
import com.melsanex.worthtake.utils.CommonUrl;
import com.melsanex.worthtake.utils.MyTools;
import com.melsanex.worthtake.widgets.face.SmileUtils;
import com.melsanex.worthwatch.baselibs.widget.ShapeImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论详情列表：第0行是评论本身，其后每行一条回复。点一行时，宿主 Activity 是 AdapterInterface 就交给它
 * （view 为 item_comment_detail_root_ll，pos 0 是评论，pos n 是第 n-1 条回复），否则交给 OnReplyClickListener。
 */
public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> implements ICommentAdapter {

    public interface OnReplyClickListener {
        void onReplyClick(long commentId, String userName);
    }

    private final Context context;
    private final OnReplyClickListener replyListener;
    private CommentDetailModel.BodyBean mData;
    /**
     * A copy of the bean's reply list, so replies appended here do not change the bean itself.
     */
    private final List<CommentDetailModel.BodyBean.ReplyListBean> replies = new ArrayList<>();

    public CommentAdapter(Context context, CommentDetailModel.BodyBean data, OnReplyClickListener listener) {
        this.context = context;
        replyListener = listener;
        // The constructor goes through the replacing overload, so a null data gives an empty
        // adapter.
        addData(data);
    }

    /** 换成另一条评论及其回复 */
    @Override
    public void addData(CommentDetailModel.BodyBean bean) {
        mData = bean;
        // Cleared first so switching to another comment drops the previous replies; a null reply
        // list leaves only the comment row.
        replies.clear();
        if (bean != null && bean.getReplyList() != null) {
            replies.addAll(bean.getReplyList());
        }
        notifyDataSetChanged();
    }

    @Override
    public void addData(List<CommentDetailModel.BodyBean.ReplyListBean> data) {
        // Appends after the existing replies; these rows show only while mData is non-null,
        // because getItemCount returns 0 otherwise.
        replies.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void addData(CommentDetailModel.BodyBean.ReplyListBean bean) {
        replies.add(bean);
        notifyDataSetChanged();
    }

    /** 第 pos 条回复（列表位置减1） */
    @Override
    public CommentDetailModel.BodyBean.ReplyListBean getItemData(int pos) {
        return replies.get(pos);
    }

    @Override
    public CommentDetailModel.BodyBean getmData() {
        return mData;
    }

    @Override
    public void clearData() {
        mData = null;
        replies.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One row for the comment plus one per reply, e.g. 3 replies give 4 rows; with mData null
        // the count is 0 even if replies were appended.
        return mData == null ? 0 : replies.size() + 1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_comment_detail_view, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Kept final so the click listener reports the id and name of the row as it was bound.
        final long commentId;
        final String userName;
        String content;
        long time;
        if (position == 0) {
            commentId = mData.getSp_task_comment_id();
            userName = mData.getFrom_user_name();
            content = mData.getContent();
            time = mData.getCreate_time();
            // Visibility is set in both branches because one holder can be reused for the comment
            // row and for reply rows; without it a reply row could keep the avatar.
            holder.headIv.setVisibility(View.VISIBLE);
            BitmapProcessingUtils.loadAvatar(context, CommonUrl.ImageUrl + mData.getFrom_user_icon(), holder.headIv);
            holder.nameTv.setText(userName);
        } else {
            CommentDetailModel.BodyBean.ReplyListBean reply = replies.get(position - 1);
            commentId = reply.getSp_task_comment_id();
            userName = reply.getFrom_user_name();
            content = reply.getContent();
            time = reply.getCreate_time();
            holder.headIv.setVisibility(View.GONE);
            // Reply rows show the sender, 回复 and the receiver in the name field, in place of an
            // avatar.
            holder.nameTv.setText(userName + " 回复 " + reply.getTo_user_name());
        }
        holder.contentTv.setText(SmileUtils.getEmotionContent(context, holder.contentTv, content));
        holder.timeTv.setText(MyTools.convertTimeS(time));
        // A new listener is set on every bind; getAdapterPosition is read at click time, so the
        // host gets the row's current position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof AdapterInterface) {
                    ((AdapterInterface) context).onAdapterItemClick(v, holder.getAdapterPosition());
                } else {
                    replyListener.onReplyClick(commentId, userName);
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ShapeImageView headIv;
        TextView nameTv;
        TextView contentTv;
        TextView timeTv;

        public ViewHolder(View view) {
            super(view);
            headIv = (ShapeImageView) view.findViewById(R.id.item_comment_detail_head_iv);
            nameTv = (TextView) view.findViewById(R.id.item_comment_detail_name_tv);
            contentTv = (TextView) view.findViewById(R.id.item_comment_detail_content_tv);
            timeTv = (TextView) view.findViewById(R.id.item_comment_detail_time_tv);
        }
    }
}
