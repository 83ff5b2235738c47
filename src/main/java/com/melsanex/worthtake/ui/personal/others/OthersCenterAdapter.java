/*
 * Shows a list of task records in rows built from item_others_task, and opens a task's detail
 * screen when a row is tapped. Pages of records reach one shared list through addData, which
 * appends them and redraws the whole view. onBindViewHolder casts each holder and passes it to
 * bindViewHolder, which fills the avatar, name, time, title, counts, image and award. The context
 * must be an OthersPersonalActivity whenever a record has no user data and no fallback name was
 * given.
 */
package com.melsanex.worthtake.ui.personal.others;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.models.response.OthersCompletedTaskModel;
import com.melsanex.worthtake.ui.offerReward.TaskDetailActivity;
import com.melsanex.worthtake.utils.BitmapProcessingUtils;
import com.melsanex.worthtake.utils.CommonUrl;
import com.melsanex.worthtake.utils.MyTools;
import com.melsanex.worthwatch.baselibs.widget.ShapeImageView;

import java.util.ArrayList;
import java.util.List;

public class OthersCenterAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final String fallbackName;

    /**
     * Grows by whole pages in addData, and an index into it is the row position shown.
     */
    private ArrayList<OthersCompletedTaskModel.BodyBean> items = new ArrayList<>();


    public OthersCenterAdapter(Context context, String fallbackName) {
        this.context = context;
        this.fallbackName = fallbackName;
    }

    @Override
    public OthersCenterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the row root's layout params from the XML are not
        // applied.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_others_task, null));
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_avatar)
        ShapeImageView mIvAvatar;
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.iv_task_img)
        ShapeImageView mIvTaskImg;
        @Bind(R.id.tv_browse)
        TextView mTvBrowse;
        @Bind(R.id.tv_record)
        TextView mTvRecord;
        @Bind(R.id.tv_award)
        TextView mTvAward;
        @Bind(R.id.iv_red_packet)
        ImageView mIvRedPacket;

        public ViewHolder(View view) {
            super(view);
            // Fills every @Bind field through the generated binder, so each of the nine ids must
            // exist in the row layout.
            ButterKnife.bind(this, view);
        }
    }

    public void bindViewHolder(OthersCenterAdapter.ViewHolder holder, final int position) {
        final OthersCompletedTaskModel.BodyBean item = items.get(position);
        // With user data the avatar and nickname come from the record. Without it, only the name
        // is set.
        if (item.getUserExt() != null) {
            holder.mIvAvatar.setVisibility(View.VISIBLE);
            BitmapProcessingUtils.loadAvatar(context, CommonUrl.ImageUrl + item.getUserExt().getIcon(), holder.mIvAvatar);
            holder.mTvName.setText(item.getUserExt().getNick_name());
        } else {
            // The owner's name may arrive after the adapter is made, so it is read from the screen.
            holder.mTvName.setText(fallbackName != null ? fallbackName : ((OthersPersonalActivity) context).nickName);
        }

        holder.mTvTime.setText(MyTools.convertTimeS(item.getUpdate_time()));
        holder.mTvTitle.setText(item.getTitle());
        // Shows finished count over total count, e.g. 3 finished of 10 gives "3/10".
        holder.mTvRecord.setText(item.getFinishCount() + "/" + item.getTask_count());
        holder.mTvBrowse.setText(item.getView_count());
        // The record's difficulty value is passed to the loader along with the full image URL.
        BitmapProcessingUtils.loadBlurImage(context, holder.mIvTaskImg, CommonUrl.ImageUrl + item.getImg(), item.getDifficulty_value());

        // The listener captures this row's item, so it is set again on every bind to follow the
        // row as it is recycled.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(TaskDetailActivity.buildIntent(context, item.getSp_task_id()));
            }
        });

        Drawable drawable = null;
        // A red_packet value of exactly 1 marks a red-packet task. Any other value takes the
        // points branch and hides the red-packet icon.
        if (1 == item.getRed_packet()) {
            holder.mIvRedPacket.setVisibility(View.VISIBLE);
            drawable = context.getResources().getDrawable(R.mipmap.ic_red_task);
            // An amount of 0 shows the fixed text label instead of a number, e.g. 0 gives the
            // label while 5 gives "5".
            if (item.getRedIntegral() == 0) {
                holder.mTvAward.setText("拼手气");
            } else {
                holder.mTvAward.setText(item.getRedIntegral() + "");
            }
        } else {
            drawable = context.getResources().getDrawable(R.mipmap.ic_integral_new);
            holder.mIvRedPacket.setVisibility(View.INVISIBLE);
            holder.mTvAward.setText(item.getIntegral() + "");
        }
        // setCompoundDrawables draws nothing without bounds, so the icon is first sized to its
        // minimum width and height.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        holder.mTvAward.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((OthersCenterAdapter.ViewHolder) holder, position);
    }

    /**
     * Keeps earlier pages and adds the new records after them, then redraws every row.
     */
    public void addData(List<OthersCompletedTaskModel.BodyBean> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * No notify call follows, so rows already on screen stay until the next redraw.
     */
    public void clear() {
        items.clear();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Every position reports the same id, 0.
        return 0;
    }
}
