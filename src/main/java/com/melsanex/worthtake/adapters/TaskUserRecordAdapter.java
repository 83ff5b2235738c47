/*
 * Shows users' task submissions as item_taskuser_recordlist_view rows, each with a blurred
 * picture, the user's avatar and nickname. The constructor derives one LayoutParams from the given
 * width, and every bind applies that same object to the picture. Pages are appended with addData,
 * which notifies only the inserted range, while clearData redraws everything. Pictures load
 * through Universal Image Loader with the application's shared display options, and Blurry
 * replaces each loaded picture with a blurred copy.
 */
package com.melsanex.worthtake.adapters;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.melsanex.worthtake.iimp.AdapterInterface;
import com.melsanex.worthtake.models.response.TakeUserListModel;
import com.melsanex.worthtake.ui.base.MyApplication;
import com.melsanex.worthtake.utils.CommonUrl;
import com.melsanex.worthwatch.baselibs.utils.DensityUtil;
import com.melsanex.worthwatch.baselibs.widget.CustomImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.blurry.Blurry;

public class TaskUserRecordAdapter extends RecyclerView.Adapter<TaskUserRecordAdapter.ViewHolder> {

    private Context mContext;
    private List<TakeUserListModel.BodyBean> listData;
    private LayoutInflater mInflater;
    private AdapterInterface mItemClick;
    /**
     * Built once in the constructor and shared by every row's picture, so all pictures get the
     * same size.
     */
    private LinearLayout.LayoutParams params;

    public TaskUserRecordAdapter(Context context, int width, AdapterInterface mItemClick) {
        mContext = context;
        this.listData = new ArrayList<>();
        this.mItemClick = mItemClick;
        this.mInflater = LayoutInflater.from(context);
        // Width of one of two columns: the full width less 30dp, halved. For example, width 1080
        // at density 3 gives (1080 - 90) / 2 = 495.
        int w = (width - DensityUtil.dp2px(context, 30)) / 2;
        // The width is the column width plus 20dp, and the height keeps a 114:151 ratio to the
        // column width; with the 495 above at density 3 that gives 495 + 60 = 555 wide and 495 *
        // 114 / 151 = 373 high, since integer division drops the fraction.
        params = new LinearLayout.LayoutParams(w + DensityUtil.dp2px(context, 20), w * 114 / 151);
    }

    public void addData(List<TakeUserListModel.BodyBean> mList) {
        int oldSize = listData.size();
        listData.addAll(mList);
        // Notifies only the new range, starting where the old list ended; with 10 rows and 5
        // added, positions 10 to 14 are inserted and the existing rows are not rebound.
        notifyItemRangeInserted(oldSize, mList.size());
    }

    public List<TakeUserListModel.BodyBean> getListData() {
        return listData;
    }

    public TakeUserListModel.BodyBean getItemData(int position) {
        return listData.get(position);
    }

    @Override
    public TaskUserRecordAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_taskuser_recordlist_view, parent, false);
        TaskUserRecordAdapter.ViewHolder viewHolder = new TaskUserRecordAdapter.ViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final TaskUserRecordAdapter.ViewHolder holder, final int position) {
        // The picture is loaded into the holder's ImageView and, on completion, overwritten with a
        // blurred version; the other three callbacks do nothing.
        ImageLoader.getInstance().displayImage(CommonUrl.ImageUrl + listData.get(position).getImg(), holder.itemTaskReordlistIv, MyApplication.getMyApplication().getOptionsList(),
                new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String s, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String s, View view, FailReason failReason) {

                    }

                    @Override
                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                        // Blurs the loaded bitmap with radius 35 and draws it into the view the
                        // loader reports, which is the one passed to displayImage.
                        Blurry.with(mContext)
                                .radius(35).from(bitmap).into((ImageView) view);
                    }

                    @Override
                    public void onLoadingCancelled(String s, View view) {

                    }
                });

        // The avatar gets no listener, so it stays unblurred; its address also joins
        // CommonUrl.ImageUrl with the user's icon path.
        ImageLoader.getInstance().displayImage(CommonUrl.ImageUrl + listData.get(position).getUserExt().getIcon(), holder.itemTaskReordlistHeadIv
                , MyApplication.getMyApplication().getOptionsList());
        // Applied on every bind, so a recycled holder always takes the computed size.
        holder.itemTaskReordlistIv.setLayoutParams(params);
        holder.itemTaskReordlistTitleTv.setText(listData.get(position).getUserExt().getNick_name());

        holder.itemTaskReordlistIv.setOnClickListener(new View.OnClickListener() {
            //点击查看详情
            @Override
            public void onClick(View view) {
                mItemClick.onAdapterItemClick(view, position);
            }
        });

        // The report icon reaches the same callback with the same position as the picture; only
        // the view passed in tells the two taps apart.
        holder.itemTaskReordlistReportIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClick.onAdapterItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public void clearData() {
        listData.clear();
        notifyDataSetChanged();
    }

    /**
     * Static, unlike the other adapters' holders, so it holds no adapter reference; its fields
     * stay package-private for the generated binder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.item_task_reordlist_iv)
        ImageView itemTaskReordlistIv;
        @Bind(R.id.item_task_reordlist_head_iv)
        CustomImageView itemTaskReordlistHeadIv;
        @Bind(R.id.item_task_reordlist_title_tv)
        TextView itemTaskReordlistTitleTv;
        @Bind(R.id.item_task_reordlist_report_iv)
        ImageView itemTaskReordlistReportIv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
