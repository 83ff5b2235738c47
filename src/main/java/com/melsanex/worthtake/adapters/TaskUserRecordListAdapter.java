/*
 * Feeds a list of user records into an adapter-backed list, one row each with a blurred picture,
 * an avatar, a nickname and a report icon. addData appends rows and clearData empties them, and
 * both trigger a redraw. getView reuses row views through a ViewHolder kept in the view's tag and
 * loads both images with the shared ImageLoader options. Taps on the picture or the report icon go
 * to the AdapterInterface with the row position.
 */
package com.melsanex.worthtake.adapters;

import android.content.Context;
import android.graphics.Bitmap;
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

public class TaskUserRecordListAdapter extends BaseAdapter {
    protected LayoutInflater layoutInflater;
    /**
     * Rows shown, in insertion order; only addData and clearData change them.
     */
    private List<TakeUserListModel.BodyBean> listData;
    private Context context;
    /**
     * One size shared by every row's main picture, computed once in the constructor from the width
     * passed in.
     */
    private LinearLayout.LayoutParams params;
    private AdapterInterface mAdapterInterface;

    public TaskUserRecordListAdapter(Context context, int width, AdapterInterface mAdapterInterface) {
        this.context = context;
        this.mAdapterInterface = mAdapterInterface;
        layoutInflater = LayoutInflater.from(context);
        listData = new ArrayList<TakeUserListModel.BodyBean>();
        // Each image is a square whose side is half of what is left after 30dp is taken off
        // width. At 3x density (30dp = 90px), width 1080 gives w 990 and 495px squares.
        int w = width - DensityUtil.dp2px(context, 30);
        params = new LinearLayout.LayoutParams(w / 2, w / 2);
    }

    /**
     * Appends to the current rows rather than replacing them. data must not be null, since addAll
     * throws on a null list.
     */
    public void addData(List<TakeUserListModel.BodyBean> data) {
        listData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public TakeUserListModel.BodyBean getItem(int i) {
        return listData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id names a slot and not a particular record once
        // the list is cleared and refilled.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // A row view is inflated and bound only when there is none to recycle; otherwise the
        // holder saved in its tag is reused, so each field below is set on every call to overwrite
        // the previous row's content.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_taskuser_recordlist_view, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else holder = (ViewHolder) convertView.getTag();
        // The picture URL is the common image prefix plus the row's img path; once it loads, the
        // listener puts a copy blurred at radius 35 into the same ImageView through Blurry.
        ImageLoader.getInstance().displayImage(
                CommonUrl.ImageUrl + listData.get(position).getImg(),
                holder.itemTaskReordlistIv,
                MyApplication.getMyApplication().getOptionsList(),
                new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        ImageView imageView = (ImageView) view;
                        Blurry.with(context)
                                .radius(35)
                                .from(loadedImage)
                                .into(imageView);
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {

                    }
                }
        );

        // The avatar is shown as loaded, with no listener; getUserExt must be non-null for every
        // row or this line throws.
        ImageLoader.getInstance().displayImage(
                CommonUrl.ImageUrl + listData.get(position).getUserExt().getIcon(),
                holder.itemTaskReordlistHeadIv,
                MyApplication.getMyApplication().getOptionsList()
        );
        holder.itemTaskReordlistIv.setLayoutParams(params);
        holder.itemTaskReordlistTitleTv.setText(listData.get(position).getUserExt().getNick_name());
        // position is captured per call, and a new listener replaces the old one on a recycled
        // view, so a tap reports the row currently shown.
        holder.itemTaskReordlistIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAdapterInterface.onAdapterItemClick(view, position);
            }
        });
        // Uses the same callback as the picture; the receiver can tell the two apart by the view
        // passed in.
        holder.itemTaskReordlistReportIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAdapterInterface.onAdapterItemClick(view, position);
            }
        });
        return convertView;
    }

    /**
     * Scratch field reused by every getView call; it holds only the holder of the row being
     * filled.
     */
    private ViewHolder holder;

    /***
     * 清除数据
     */

    public void clearData() {
        listData.clear();
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @Bind(R.id.item_task_reordlist_iv)
        ImageView itemTaskReordlistIv;
        @Bind(R.id.item_task_reordlist_head_iv)
        CustomImageView itemTaskReordlistHeadIv;
        @Bind(R.id.item_task_reordlist_title_tv)
        TextView itemTaskReordlistTitleTv;
        @Bind(R.id.item_task_reordlist_report_iv)
        ImageView itemTaskReordlistReportIv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
