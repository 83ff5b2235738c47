/*
 * Supplies the rows of the task list. It keeps a growing list of task entries, inflates
 * item_task_view rows and fills each one from the entry at its position. The fragment feeds it
 * through addData and clearData, and each of these triggers a redraw. Row taps go back through
 * AdapterInterface with the adapter position. Row views are reused, with a ViewHolder kept in each
 * row's tag.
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
import com.melsanex.worthtake.models.response.OfferRewardListModel;
import com.melsanex.worthtake.utils.BitmapProcessingUtils;
import com.melsanex.worthtake.utils.CommonUrl;
import com.melsanex.worthwatch.baselibs.utils.DensityUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class OfferRewardListViewAdapter extends BaseAdapter {

    private Context context;
    private List<OfferRewardListModel.BodyBean> listData;
    protected LayoutInflater layoutInflater;
    private AdapterInterface mAdapterInterface;
    private LinearLayout.LayoutParams params;
    private ViewHolder holder;


    /**
     * The image size is worked out once here from the available width: 20dp of margin is taken
     * off, two fifths remain, and the height keeps a 151:114 ratio. For example, with a width of
     * 1080 and 60px for the margin, 1020 becomes 408 wide, and 408*114/151 gives 308 high after
     * integer division.
     */
    public OfferRewardListViewAdapter(Context context, int width, AdapterInterface mAdapterInterface) {
        this.context = context;
        this.mAdapterInterface = mAdapterInterface;
        layoutInflater = LayoutInflater.from(context);
        listData = new ArrayList<>();
        width = width - DensityUtil.dp2px(context, 20);  //20是左右2边加边距后的总value值；
        width = width * 2 / 5;
        params = new LinearLayout.LayoutParams(width, width * 114 / 151);
    }

    /**
     * Appends rather than replaces, so pages add up until clearData is called.
     */
    public void addData(List<OfferRewardListModel.BodyBean> data) {
        listData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public OfferRewardListModel.BodyBean getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when there is none to reuse, and a reused row brings its
        // holder back through getTag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_task_view, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.itemTaskIv.setLayoutParams(params);
        holder.itemTaskTitleTx.setText(listData.get(position).getTitle());
        holder.itemTaskTipsTx.setText(listData.get(position).getDescription());
        holder.itemTaskIntegralTx.setText(" " + listData.get(position).getIntegral());
        // Both branches are needed because a reused row may still show the finished marker from an
        // earlier entry. Only a finish flag of 1 shows it.
        if (listData.get(position).getFinishFlag() == 1) {
            holder.itemTaskStateIv.setVisibility(View.VISIBLE);
        } else {
            holder.itemTaskStateIv.setVisibility(View.GONE);
        }
        // The image URL is the shared image base followed by the entry's img path, and the entry's
        // difficulty value is passed along with it.
        BitmapProcessingUtils.loadImage(context, holder.itemTaskIv, CommonUrl.ImageUrl + listData.get(position).getImg(), listData.get(position).getDifficulty_value());
        // A fresh listener is set on every bind, so a reused row reports its current position and
        // not the one it was first built for.
        holder.itemTaskRootRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAdapterInterface.onAdapterItemClick(view, position);
            }
        });
        return convertView;
    }

    /**
     * 清空数据
     */
    public void clearData() {
        listData.clear();
        notifyDataSetChanged();
    }


    static class ViewHolder {
        @Bind(R.id.item_task_iv)
        SimpleDraweeView itemTaskIv;
        @Bind(R.id.item_task_title_tx)
        TextView itemTaskTitleTx;
        @Bind(R.id.item_task_tips_tx)
        TextView itemTaskTipsTx;
        @Bind(R.id.item_taskrecored_tx)
        TextView itemTaskrecoredTx;
        @Bind(R.id.item_task_integral_tx)
        TextView itemTaskIntegralTx;
        @Bind(R.id.item_task_state_iv)
        ImageView itemTaskStateIv;
        @Bind(R.id.item_task_root_rl)
        LinearLayout itemTaskRootRl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
