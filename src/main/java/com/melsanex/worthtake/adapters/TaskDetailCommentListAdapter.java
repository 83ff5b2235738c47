/*
 * Shows a task's comments in a list, one row per comment, with up to three replies, a like count
 * and click handling. Comments live in an in-memory list. addComment puts a comment at the front,
 * addComments appends a page, and clearComments empties the list; each of them calls
 * notifyDataSetChanged. getView binds a recycled or newly inflated row from that list. It sends
 * taps on the row, the reply icon and the like area to the AdapterInterface with the row position.
 * toggleLike updates the model and the visible row directly, without a full refresh, so callers
 * pass the list and its first visible position.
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
import com.melsanex.worthtake.iimp.AdapterInterface;
import com.melsanex.worthtake.models.response.TaskDetailCommentModel;
import com.melsanex.worthtake.utils.BitmapProcessingUtils;
import com.melsanex.worthtake.utils.CommonUrl;
import com.melsanex.worthtake.utils.MyTools;
import com.melsanex.worthtake.utils.UiHelper;
import com.melsanex.worthtake.widgets.LevelView;
import com.melsanex.worthtake.widgets.face.SmileUtils;
import com.melsanex.worthwatch.baselibs.utils.LogUtils;
import com.melsanex.worthwatch.baselibs.widget.MyListView;
import com.melsanex.worthwatch.baselibs.widget.ShapeImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Backs a ListView whose positions map one-to-one onto the comments list. That is why getItemId
 * returns the position itself.
 */
public class TaskDetailCommentListAdapter extends BaseAdapter {

    /**
     * Only holds the holder of the row most recently bound by getView. toggleLike does not use it
     * and reads the holder from the row's tag instead.
     */
    private ViewHolder viewHolder;
    /**
     * Starts empty rather than null, so getCount returns 0 before any page arrives. Order is
     * newest-posted-first for single adds and server order for appended pages.
     */
    private List<TaskDetailCommentModel.BodyBean> comments;
    private Context context;
    protected LayoutInflater inflater;
    /**
     * Receives every click the rows produce. It has to tell row, reply and like taps apart by the
     * clicked view, since all three pass the same position.
     */
    private AdapterInterface listener;

    /**
     * Returns the same bean getBean gives, so callers may cast the Object to
     * TaskDetailCommentModel.BodyBean.
     */
    @Override
    public Object getItem(int position) {
        return getBean(position);
    }

    public TaskDetailCommentListAdapter(Context context, AdapterInterface listener) {
        this.context = context;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
        comments = new ArrayList<>();
    }

    /**
     * Inserting at index 0 shifts every existing comment down one position. For example, the
     * comment at 2 moves to 3, so positions captured before the call point at a different comment
     * afterwards.
     */
    public void addComment(TaskDetailCommentModel.BodyBean comment) {
        comments.add(0, comment);
        this.notifyDataSetChanged();
    }

    /**
     * Appends to the end for paging. Duplicates are not filtered out, so loading the same page
     * twice shows its comments twice.
     */
    public void addComments(List<TaskDetailCommentModel.BodyBean> page) {
        comments.addAll(page);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    public TaskDetailCommentModel.BodyBean getBean(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Reuses convertView when the list offers one and keeps the holder in the view's tag. It then
     * overwrites every field and listener from the bean at this position, so no state from a
     * previous comment leaks into a recycled row.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates without a parent, so the row's root layout parameters are not applied from
            // the list.
            convertView = inflater.inflate(R.layout.item_taskdetail_comment_new_view, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final TaskDetailCommentModel.BodyBean bean = comments.get(position);
        LogUtils.d(">>>>head:" + CommonUrl.ImageUrl + bean.getFrom_user_icon());

        // Builds the avatar address by joining the shared image base and the user's icon path, the
        // same string logged above.
        BitmapProcessingUtils.loadAvatar(context, CommonUrl.ImageUrl + bean.getFrom_user_icon(), viewHolder.itemTaskdetailCommentHeadIv);
        viewHolder.itemTaskdetailCommentNameTv.setText(bean.getFrom_user_name());
        viewHolder.itemTaskdetailCommentTimeTv.setText(MyTools.convertTimeS(bean.getCreate_time()));
        viewHolder.itemTaskdetailCommentContentTv.setText(SmileUtils.getEmotionContent(context, viewHolder.itemTaskdetailCommentContentTv, bean.getContent()));
        viewHolder.fragmentTaskdetailLv.setLevel(bean.getFrom_user_level());
        // Appending an empty string turns the count into text. Passing an int to setText would
        // instead be read as a string resource id.
        viewHolder.mTvLikeAmount.setText(bean.getLikeNum() + "");

        // A new listener is set on each bind so it captures this row's bean; a recycled row would
        // otherwise open the previous user's profile.
        viewHolder.itemTaskdetailCommentHeadIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiHelper.headImgToActivity(context, bean.getFrom_user_id());
            }
        });

        // A flag of 1 means the current user liked the comment. Any other value draws the unliked
        // colour and icon, matching toggleLike.
        if (bean.getLikeFlag() == 1) {
            viewHolder.mTvLikeAmount.setTextColor(context.getResources().getColor(R.color.color_ff6668));
            viewHolder.mIvLike.setBackgroundResource(R.mipmap.ic_like);
        } else {
            viewHolder.mTvLikeAmount.setTextColor(context.getResources().getColor(R.color.color_666666));
            viewHolder.mIvLike.setBackgroundResource(R.mipmap.ic_unlike);
        }

        // All three reply slots and the "more" text are hidden first because a recycled row may
        // still show replies from another comment. Only the slots filled below are shown again.
        viewHolder.itemTaskdetailCommentChildOneLl.setVisibility(View.GONE);
        viewHolder.itemTaskdetailCommentChildThreeLl.setVisibility(View.GONE);
        viewHolder.itemTaskdetailCommentChildTwoLl.setVisibility(View.GONE);
        viewHolder.itemTaskdetailCommentMoreTx.setVisibility(View.GONE);
        if (bean.getReplyList() != null && bean.getReplyList().size() > 0) {

            // only the first three replies are shown inline
            for (int i = 0; i < bean.getReplyList().size(); i++) {
                // Index 0, 1 and 2 fill slots one, two and three. Later indices fall through every
                // branch and are skipped.
                if (i == 0) {
                    viewHolder.itemTaskdetailCommentChildOneLl.setVisibility(View.VISIBLE);
                    viewHolder.itemCommentChildOneNameTv.setText(bean.getReplyList().get(i).getFrom_user_name());
                    viewHolder.itemCommentChildOneTimeTv.setText(MyTools.convertTimeS(bean.getReplyList().get(i).getCreate_time()));
                    viewHolder.itemCommentChildOneContentTv.setText(SmileUtils.getEmotionContent(context, viewHolder.itemCommentChildOneContentTv, bean.getReplyList().get(i).getContent()));
                } else if (i == 1) {
                    viewHolder.itemTaskdetailCommentChildTwoLl.setVisibility(View.VISIBLE);
                    viewHolder.itemCommentChildTwoNameTv.setText(bean.getReplyList().get(i).getFrom_user_name());
                    viewHolder.itemCommentChildTwoTimeTv.setText(MyTools.convertTimeS(bean.getReplyList().get(i).getCreate_time()));
                    viewHolder.itemCommentChildTwoContentTv.setText(SmileUtils.getEmotionContent(context, viewHolder.itemCommentChildTwoContentTv, bean.getReplyList().get(i).getContent()));
                } else if (i == 2) {
                    viewHolder.itemTaskdetailCommentChildThreeLl.setVisibility(View.VISIBLE);
                    viewHolder.itemCommentChildThreeNameTv.setText(bean.getReplyList().get(i).getFrom_user_name());
                    viewHolder.itemCommentChildThreeTimeTv.setText(MyTools.convertTimeS(bean.getReplyList().get(i).getCreate_time()));
                    viewHolder.itemCommentChildThreeContentTv.setText(SmileUtils.getEmotionContent(context, viewHolder.itemCommentChildThreeContentTv, bean.getReplyList().get(i).getContent()));
                }
            }

            // Uses the bean's reply total rather than the list size. For example, a total of 5
            // with three replies loaded shows the text with 5 in it. The text only appears inside
            // the reply-list check, so a comment with no loaded replies never shows it.
            if (bean.getReplayNum() > 3) {
                viewHolder.itemTaskdetailCommentMoreTx.setVisibility(View.VISIBLE);
                viewHolder.itemTaskdetailCommentMoreTx.setText("共" + bean.getReplayNum() + "条回复，查看更多>");
            }
        }

        // The row, reply and like listeners all capture the final position. They are rebound on
        // every getView so a recycled row never reports its old position.
        viewHolder.itemTaskdetailCommentRootLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdapterItemClick(v, position);
            }
        });

        viewHolder.mIvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdapterItemClick(v, position);
            }
        });

        viewHolder.mLlLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdapterItemClick(v, position);
            }
        });

        return convertView;
    }

    /**
     * Empties the list, for example before reloading from the first page, and refreshes so the
     * list shows no rows.
     */
    public void clearComments() {
        comments.clear();
        this.notifyDataSetChanged();
    }

    // flips the like state of the comment and updates its visible row in place
    public void toggleLike(int position, MyListView lv, int firstItem) {
        // The row must be on screen: position minus firstItem is its index among the list's
        // children. For example, position 7 with firstItem 5 reads child 2, and an off-screen
        // position has no child to read.
        TaskDetailCommentModel.BodyBean bean = comments.get(position);
        int likeFlag = bean.getLikeFlag();
        int likeNum = bean.getLikeNum();
        ViewHolder holder = (ViewHolder) lv.getChildAt(position - firstItem).getTag();

        // Flips both the flag and the count on the bean so a later getView draws the same state.
        // For example, a liked comment with 4 likes becomes unliked with 3.
        if (likeFlag == 1) {
            bean.setLikeFlag(0);
            bean.setLikeNum(likeNum - 1);
            holder.mTvLikeAmount.setTextColor(context.getResources().getColor(R.color.color_666666));
            holder.mIvLike.setBackgroundResource(R.mipmap.ic_unlike);

        } else {
            bean.setLikeFlag(1);
            bean.setLikeNum(likeNum + 1);
            holder.mTvLikeAmount.setTextColor(context.getResources().getColor(R.color.color_ff6668));
            holder.mIvLike.setBackgroundResource(R.mipmap.ic_like);

        }
        // The count text is set once after either branch, from the updated bean value.
        holder.mTvLikeAmount.setText(bean.getLikeNum() + "");
    }

    /**
     * Holds the views of one inflated row and is stored as that row's tag. Both getView and
     * toggleLike read it back from there.
     */
    static class ViewHolder {

        @Bind(R.id.item_taskdetail_comment_head_iv)
        ShapeImageView itemTaskdetailCommentHeadIv;
        @Bind(R.id.fragment_taskdetail_lv)
        LevelView fragmentTaskdetailLv;
        @Bind(R.id.item_taskdetail_comment_name_tv)
        TextView itemTaskdetailCommentNameTv;
        @Bind(R.id.item_taskdetail_comment_time_tv)
        TextView itemTaskdetailCommentTimeTv;
        @Bind(R.id.iv_reply)
        ImageView mIvReply;
        @Bind(R.id.iv_like)
        ImageView mIvLike;
        @Bind(R.id.item_taskdetail_comment_content_tv)
        TextView itemTaskdetailCommentContentTv;
        @Bind(R.id.item_comment_child_one_name_tv)
        TextView itemCommentChildOneNameTv;
        @Bind(R.id.item_comment_child_one_time_tv)
        TextView itemCommentChildOneTimeTv;
        @Bind(R.id.item_comment_child_one_content_tv)
        TextView itemCommentChildOneContentTv;
        @Bind(R.id.item_taskdetail_comment_child_one_ll)
        LinearLayout itemTaskdetailCommentChildOneLl;
        @Bind(R.id.item_comment_child_two_name_tv)
        TextView itemCommentChildTwoNameTv;
        @Bind(R.id.item_comment_child_two_time_tv)
        TextView itemCommentChildTwoTimeTv;
        @Bind(R.id.item_comment_child_two_content_tv)
        TextView itemCommentChildTwoContentTv;
        @Bind(R.id.item_taskdetail_comment_child_two_ll)
        LinearLayout itemTaskdetailCommentChildTwoLl;
        @Bind(R.id.item_comment_child_three_name_tv)
        TextView itemCommentChildThreeNameTv;
        @Bind(R.id.item_comment_child_three_time_tv)
        TextView itemCommentChildThreeTimeTv;
        @Bind(R.id.item_comment_child_three_content_tv)
        TextView itemCommentChildThreeContentTv;
        @Bind(R.id.item_taskdetail_comment_child_three_ll)
        LinearLayout itemTaskdetailCommentChildThreeLl;
        @Bind(R.id.item_taskdetail_comment_more_tx)
        TextView itemTaskdetailCommentMoreTx;
        @Bind(R.id.item_taskdetail_comment_root_ll)
        LinearLayout itemTaskdetailCommentRootLl;
        @Bind(R.id.tv_like_amount)
        TextView mTvLikeAmount;
        @Bind(R.id.ll_like)
        View mLlLike;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
