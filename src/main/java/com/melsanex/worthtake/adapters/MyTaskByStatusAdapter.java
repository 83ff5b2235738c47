/*
 * Backs a RecyclerView list of the user's published tasks: rows are inflated from
 * item_my_release_task and filled from GetMyTaskModel.BodyBean entries. Every tap is sent to one
 * OnItemClickListener as the row's holder plus an integer key. The status string given at
 * construction is fixed for the adapter's lifetime and picks the action buttons and keys of all
 * rows. The add, remove and clear methods notify the RecyclerView after changing the list, but
 * getItems hands out the adapter's own list, so edits made through it skip those notifications.
 */
package com.melsanex.worthtake.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.models.response.GetMyTaskModel;
import com.melsanex.worthtake.utils.BitmapProcessingUtils;
import com.melsanex.worthtake.utils.CommonUrl;
import com.melsanex.worthtake.utils.MyTools;
import com.melsanex.worthwatch.baselibs.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 作用描述 我的发布，任务列表adapter
 */
public class MyTaskByStatusAdapter extends RecyclerView.Adapter<MyTaskByStatusAdapter.ViewHolder> {
    private Context context;
    private List<GetMyTaskModel.BodyBean> items;
    private OnItemClickListener listener;
    private LinearLayout.LayoutParams itemLayoutParams;
    private LayoutInflater inflater;
    private final String status;

    public MyTaskByStatusAdapter(Context context, int width, MyTaskByStatusAdapter.OnItemClickListener listener, String status) {
        this.context = context;
        items = new ArrayList<>();
        this.listener = listener;
        inflater = LayoutInflater.from(context);
        this.status = status;
        // Row width is the given width less 20dp, and height follows a 151:114 ratio, multiplying
        // before the integer division to keep precision; for example 1080px where 20dp is 60px
        // gives 1020 by 1020*114/151 = 770px.
        int realWidth = width - DensityUtil.dp2px(context, 20);
        itemLayoutParams = new LinearLayout.LayoutParams(realWidth, realWidth * 114 / 151);//宽高比 151:114
    }

    /**
     * Throws IndexOutOfBoundsException when position is outside the list. After the removal is
     * notified, every remaining row is marked changed so each one is rebound against the shifted
     * list.
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(0, items.size());
    }

    public void addItems(List<GetMyTaskModel.BodyBean> list) {
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    public void addItem(GetMyTaskModel.BodyBean task) {
        // New tasks go to the top, and the whole list is refreshed rather than a single insertion
        // being notified.
        this.items.add(0, task);
        notifyDataSetChanged();
    }

    public List<GetMyTaskModel.BodyBean> getItems() {
        return items;
    }

    public GetMyTaskModel.BodyBean getItem(int pos) {
        return items.get(pos);
    }

    /**
     * 创建view holder时调用，在此通过layoutInflater加载item view
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        final View view = inflater.inflate(R.layout.item_my_release_task, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 绑定数据到view holder的时候调用，在此通过position获取对应位置的数据，
     * 通过holder拿到item view的引用，对item view设置数据或监听事件
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final GetMyTaskModel.BodyBean taskModel = items.get(position);
        // The image URL is the common image base joined with the task's img path, and the task's
        // difficulty value is passed on to the blur loader.
        BitmapProcessingUtils.loadBlurImage(context,holder.mIvPhoto, CommonUrl.ImageUrl + taskModel.getImg(),taskModel.getDifficulty_value());
        holder.mTvTitle.setText(taskModel.getTitle());
        // Shows progress as finished over total, e.g. 3 finished of 10 tasks gives "3/10".
        holder.mTvRecord.setText(taskModel.getFinishCount() + "/" + taskModel.getTask_count());
        holder.mTvBrowse.setText(taskModel.getView_count() + " ");
        holder.mTvAward.setText(taskModel.getIntegral() + " ");
        holder.mTvTime.setText(MyTools.convertTimeS(taskModel.getUpdate_time()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The whole row sends key 0; like the button keys below, it hands over the holder
                // rather than the bound position.
                listener.onItemClick(holder, 0);
            }
        });
        //是否有红包
        holder.mIvRedPacket.setVisibility(taskModel.getRed_packet() == 0 ? View.INVISIBLE : View.VISIBLE);
        //按钮
        switch (status) {
            case "0":
                holder.mIvBtnLeft.setVisibility(View.GONE);
                holder.mIvBtnRight.setBackgroundResource(R.mipmap.btn_task_take_back);
                holder.mIvBtnRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(holder, 3);
                    }
                });
                break;
            case "1":
                holder.mIvBtnLeft.setBackgroundResource(R.mipmap.btn_task_delete);
                holder.mIvBtnRight.setBackgroundResource(R.mipmap.btn_task_take_back);

                holder.mIvBtnLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(holder, 1);
                    }
                });
                holder.mIvBtnRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(holder, 3);
                    }
                });
                break;
            case "4":
                holder.mIvBtnLeft.setBackgroundResource(R.mipmap.btn_task_delete);
                holder.mIvBtnRight.setBackgroundResource(R.mipmap.btn_task_republish);
                holder.mIvBtnLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(holder, 1);
                    }
                });
                holder.mIvBtnRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(holder, 2);
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Static holder whose annotated fields are filled by ButterKnife.bind in the constructor,
     * before the first onBindViewHolder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.tv_record)
        TextView mTvRecord;
        @Bind(R.id.tv_browse)
        TextView mTvBrowse;
        @Bind(R.id.tv_award)
        TextView mTvAward;
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.iv_btn_left)
        ImageView mIvBtnLeft;
        @Bind(R.id.iv_btn_right)
        ImageView mIvBtnRight;
        @Bind(R.id.shapeImageView)
        ImageView mIvPhoto;
        @Bind(R.id.iv_red_packet)
        ImageView mIvRedPacket;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the tapped row's holder and a key naming the control: 0 row, 1 delete, 2 republish,
     * 3 take back, as assigned in onBindViewHolder.
     */
    public interface OnItemClickListener {
        void onItemClick(ViewHolder holder, int key);
    }
}
