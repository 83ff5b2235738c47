/*
 * Shows the current user's comments in a RecyclerView, one row per BodyBean. Every row is inflated
 * from one layout, its views are found through ViewHolder's binding, and bindItemViewHolder fills
 * it with the comment and, at most, its first reply. addItems and clear change the shared items
 * list and then call notifyDataSetChanged, so the whole list redraws. A row click goes to the
 * AdapterInterface given at construction, together with the row position.
 */
package com.melsanex.worthtake.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.iimp.AdapterInterface;
import com.melsanex.worthtake.models.response.MyCommentListModel;
import com.melsanex.worthtake.ui.base.MyApplication;
import com.melsanex.worthtake.utils.BitmapProcessingUtils;
import com.melsanex.worthtake.utils.CommonUrl;
import com.melsanex.worthtake.utils.MyTools;
import com.melsanex.worthtake.widgets.face.SmileUtils;
import com.melsanex.worthwatch.baselibs.widget.ShapeImageView;

import java.util.ArrayList;
import java.util.List;

public class MyCommentListAdapter extends RecyclerView.Adapter {
    private List<MyCommentListModel.BodyBean> items;
    private LayoutInflater inflater;
    private Context context;

    public void addItems(List<MyCommentListModel.BodyBean> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public List<MyCommentListModel.BodyBean> getItems() {
        return items;
    }

    public MyCommentListModel.BodyBean getItem(int position) {
        return items.get(position);
    }

    private AdapterInterface listener;
    /**
     * User id of the signed-in account, read once in the constructor and compared with each first
     * reply's sender id.
     */
    private long userId;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder
            (ViewGroup parent, int viewType) {
        // There is a single row type, so viewType is passed along but never used to choose a
        // layout.
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder is the only place this adapter creates
        // holders.
        bindItemViewHolder((ViewHolder) holder, position);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false applies the parent's layout params
        // but leaves attaching the row to the RecyclerView.
        View itemView = inflater.inflate(R.layout.item_my_comment_view, parent, false);
        return new ViewHolder(itemView);
    }

    public void bindItemViewHolder(ViewHolder holder, final int position) {
        final MyCommentListModel.BodyBean bodyBean = items.get(position);
        //头像
        BitmapProcessingUtils.loadAvatar(context, CommonUrl.ImageUrl + bodyBean.getFrom_user_icon(), holder.itemMyCommentHeadIv);
        //原文内容
        holder.itemMyCommentNameTv.setText("原文:" + bodyBean.getTask_title());
        //来源时间
        holder.itemMyCommentTimeTv.setText(MyTools.convertTimeS(bodyBean.getCreate_time()));
        //回复内容
        holder.itemMyCommentContentTv.setText(SmileUtils.getEmotionContent(context, holder.itemMyCommentContentTv, bodyBean.getContent()));
        //回复List
        if (bodyBean.getReplyList() != null && bodyBean.getReplyList().size() > 0) {
            // Only the first reply in the list is shown. The reply block is made visible here and
            // hidden in the else branch, because a recycled row otherwise keeps the visibility
            // left by its previous item.
            holder.itemMyCommentChildLl.setVisibility(View.VISIBLE);
            String replierName = bodyBean.getReplyList().get(0).getFrom_user_name();
            // A reply sent by the signed-in user is labelled with the word for "me" instead of the
            // sender's name, so the header reads "我回复了我:".
            if (bodyBean.getReplyList().get(0).getFrom_user_id() == userId) {
                replierName = "我";
            }
            holder.itemCommentChildNameTv.setText(replierName + "回复了我:");
            //回复时间
            holder.itemCommentChildTimeTv.setText(MyTools.convertTimeS(bodyBean.getReplyList().get(0).getCreate_time()));
            //回复内容
            holder.itemCommentChildContentTv.setText(SmileUtils.getEmotionContent(context, holder.itemCommentChildContentTv, bodyBean.getReplyList().get(0).getContent()));
        } else {
            holder.itemMyCommentChildLl.setVisibility(View.GONE);
        }
        //整项点击
        holder.itemMyCommentRootLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when this row was bound, passed along with the
                // clicked root view.
                listener.onAdapterItemClick(v, position);
            }
        });
    }

    public MyCommentListAdapter(Context context, int role, AdapterInterface listener) {
        this.context = context;
        items = new ArrayList<>();
        this.listener = listener;
        inflater = LayoutInflater.from(context);
        // Reads the user id through the application's stored personal info, so that info must
        // already be loaded before this adapter is constructed.
        userId = MyApplication.getMyApplication().getmPersonalInfoModel().getBody().getUserId();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_my_comment_head_iv)
        ShapeImageView itemMyCommentHeadIv;
        @Bind(R.id.item_my_comment_name_tv)
        TextView itemMyCommentNameTv;
        @Bind(R.id.item_my_comment_time_tv)
        TextView itemMyCommentTimeTv;
        @Bind(R.id.item_my_comment_content_tv)
        TextView itemMyCommentContentTv;
        @Bind(R.id.item_comment_child_name_tv)
        TextView itemCommentChildNameTv;
        @Bind(R.id.item_comment_child_time_tv)
        TextView itemCommentChildTimeTv;
        @Bind(R.id.item_comment_child_content_tv)
        TextView itemCommentChildContentTv;
        @Bind(R.id.item_my_comment_child_ll)
        LinearLayout itemMyCommentChildLl;
        @Bind(R.id.item_my_comment_root_ll)
        LinearLayout itemMyCommentRootLl;

        /**
         * ButterKnife.bind fills the annotated fields from the inflated row, so they are ready as
         * soon as the constructor returns.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }
}
