/*
 * Shows a list of gold-coin records through a BaseAdapter. Callers append pages with addData or
 * empty the list with clearData, and each of these triggers a redraw; getView fills a new or
 * recycled row through its ViewHolder. Each row shows a title, a signed coin amount colored by its
 * sign, and a formatted time.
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
import com.melsanex.worthtake.models.response.CionReCoredModel;
import com.melsanex.worthtake.utils.MyTools;

import java.util.ArrayList;
import java.util.List;

public class CionRecoredAdapter extends BaseAdapter {

    protected LayoutInflater layoutInflater;
    private List<CionReCoredModel.BodyBean> listData;
    private Context context;

    public CionRecoredAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        listData = new ArrayList<>();
    }

    /**
     * Appends rather than replaces, so repeated calls accumulate pages; data must not be null,
     * since ArrayList.addAll throws on null.
     */
    public void addData(List<CionReCoredModel.BodyBean> data) {
        listData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public CionReCoredModel.BodyBean getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holds only the holder of the row being filled; getView reassigns it on every call.
     */
    private ViewHolder holder;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // With a null parent, the layout parameters on the XML root are not applied.
            convertView = layoutInflater.inflate(R.layout.item_cionrecored_view, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The record's description is set first and stays as the title only when the type is not 1
        // to 5; those types overwrite it below with fixed labels.
        holder.itemCionrecoredTitleTx.setText(listData.get(position).getDescription());
        // Negative amounts already carry their minus sign, so only non-negative ones get a '+':
        // -50 shows as -50, while 0 and 30 show as +0 and +30.
        if (listData.get(position).getGold_coin()<0) {
            holder.itemCionrecoredCionTx.setText("" +
                    listData.get(position).getGold_coin());
            holder.itemCionrecoredCionTx.setTextColor(context.getResources().getColor
                    (R.color.color_ff0000));
        } else {
            holder.itemCionrecoredCionTx.setText("+" +
                    listData.get(position).getGold_coin());
            holder.itemCionrecoredCionTx.setTextColor(context.getResources().getColor
                    (R.color.color_6ec7b7));
        }
        if(listData.get(position).getType()==1){
            holder.itemCionrecoredTitleTx.setText("金币充值");
        }else if(listData.get(position).getType()==2){
            holder.itemCionrecoredTitleTx.setText("发布任务，消耗金币");
        }else if(listData.get(position).getType()==3){
            holder.itemCionrecoredTitleTx.setText("积分兑换金币");
        }else if(listData.get(position).getType()==4){
            holder.itemCionrecoredTitleTx.setText("审核未通过，退还金币");
        }else if(listData.get(position).getType()==5){
            holder.itemCionrecoredTitleTx.setText("任务下架，退还金币");
        }

        // create_time is divided by 1000 with long division before formatting, e.g. 1500000000123
        // becomes 1500000000.
        holder.itemCionrecoredTimeTx.setText(MyTools.convertTimeThree(listData.get(position).getCreate_time() / 1000L));
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.item_cionrecored_title_tx)
        TextView itemCionrecoredTitleTx;
        @Bind(R.id.item_cionrecored_time_tx)
        TextView itemCionrecoredTimeTx;
        @Bind(R.id.item_cionrecored_cion_tx)
        TextView itemCionrecoredCionTx;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    public void clearData() {
        listData.clear();
        notifyDataSetChanged();
    }
}
