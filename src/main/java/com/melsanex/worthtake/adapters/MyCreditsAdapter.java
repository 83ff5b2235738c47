/*
 * Lists credit records in a BaseAdapter for a list view. getView reuses row views through a holder
 * stored as each view's tag. It picks a title from the record's numeric type, shows the credit
 * change with a sign and a color, and formats the creation time. addItems appends to the list and
 * clear empties it, and each is followed by notifyDataSetChanged so the list redraws.
 */
package com.melsanex.worthtake.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.models.response.MyIntegralModel;
import com.melsanex.worthtake.utils.MyTools;

import java.util.ArrayList;
import java.util.List;

public class MyCreditsAdapter extends BaseAdapter {
    protected LayoutInflater inflater;
    private Context context;
    private List<MyIntegralModel.BodyBean> items;
    /**
     * Holds the holder of the row most recently handled by getView; each call reassigns it before
     * using it.
     */
    private MyCreditsAdapter.ViewHolder holder;

    public MyCreditsAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
    }

    public void addItems(List<MyIntegralModel.BodyBean> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int i) {
        return getItemAt(i);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public MyIntegralModel.BodyBean getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply positions, not ids taken from the records.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated, and its holder created and stored as the tag, only when no
        // recycled view is passed in. Otherwise the tag set here is read back, so both branches
        // must use the same holder type.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_myintegral_view, null);
            holder = new MyCreditsAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyCreditsAdapter.ViewHolder) convertView.getTag();
        }
        // Types 1 to 12 each choose a fixed title. Types 1 and 3 fall back to a title without the
        // task name when getSpTask is null, while types 2, 8 and 9 append the goods or task title
        // directly.
        switch (items.get(position).getType()) {
            case 1:
                if (items.get(position).getSpTask() != null) {
                    holder.itemMyintegralTitleTx.setText("完成任务：" + items.get(position).getSpTask().getTitle());
                } else {
                    holder.itemMyintegralTitleTx.setText("完成任务");
                }
                break;
            case 2:
                holder.itemMyintegralTitleTx.setText("兑换商品：" + items.get(position).getSpGoodsInfo().getTitle());
                break;
            case 3:
                if (items.get(position).getSpTask() != null) {
                    holder.itemMyintegralTitleTx.setText("查看Ta人参与图片：" + items.get(position).getSpTask().getTitle());
                } else {
                    holder.itemMyintegralTitleTx.setText("查看Ta人参与图片");
                }
                break;
            case 4:
                holder.itemMyintegralTitleTx.setText("手动刷新\"我的任务\"");//手动刷新
                break;
            case 5:
                holder.itemMyintegralTitleTx.setText("积分兑换金币");//积分兑换金币
                break;
            case 6:
                holder.itemMyintegralTitleTx.setText("任务识别失败奖励积分");//识别失败
                break;
            case 7:
                holder.itemMyintegralTitleTx.setText("任务分成");//任务分成
                break;
            case 8:
                holder.itemMyintegralTitleTx.setText("帮助Ta人完成任务:《" + items.get(position).getSpTask().getTitle() + "》");//帮助Ta人完成任务
                break;
            case 9:
                holder.itemMyintegralTitleTx.setText("好友发布新任务奖励:《" + items.get(position).getSpTask().getTitle() + "》");//好友发布新任务奖励
                break;
            case 10:
                holder.itemMyintegralTitleTx.setText("新用户注册奖励");//新用户注册奖励
                break;
            case 11:
                holder.itemMyintegralTitleTx.setText("邀请好友注册奖励");//邀请好友注册奖励
                break;
            case 12:
                holder.itemMyintegralTitleTx.setText("活动奖励积分");//活动奖励积分
                break;
        }
        //详情金额
        if (items.get(position).getIntegral() < 0) {
            holder.itemMyintegralCionTx.setText(items.get(position).getIntegral() + "");
            holder.itemMyintegralCionTx.setTextColor(context.getResources().getColor(R.color.color_ff0000));
        } else {
            holder.itemMyintegralCionTx.setText("+" + items.get(position).getIntegral());
            holder.itemMyintegralCionTx.setTextColor(context.getResources().getColor(R.color.color_6ec7b7));
        }
        //日期
        holder.itemMyintegralTimeTx.setText(MyTools.convertTimeThree(items.get(position).getCreate_time() / 1000L));
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.item_myintegral_title_tx)
        TextView itemMyintegralTitleTx;
        @Bind(R.id.item_myintegral_time_tx)
        TextView itemMyintegralTimeTx;
        @Bind(R.id.item_myintegral_cion_tx)
        TextView itemMyintegralCionTx;

        ViewHolder(View view) {
            // Binding here fills the three annotated fields from the row view when the holder is
            // first created.
            ButterKnife.bind(this, view);
        }
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }
}
