/*
 * Shows a list of coin transactions in an adapter view. Callers append pages with addItems or
 * empty the list with clearItems, and both refresh the list. getView fills one recycled row per
 * record with a title taken from the record type or its description, a signed coin amount coloured
 * by its sign, and a formatted creation time.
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

public class CoinRecoredAdapter extends BaseAdapter {
    protected LayoutInflater inflater;
    private Context context;
    /**
     * The adapter owns this list: addItems copies the given elements into it rather than keeping
     * the caller's list.
     */
    private List<CionReCoredModel.BodyBean> items;
    /**
     * Reassigned on every getView call, so it points at the holder of whichever row was bound
     * last.
     */
    private ViewHolder holder;

    public CoinRecoredAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
    }


    /**
     * Appends after the existing rows, so repeated pages accumulate until clearItems is called.
     */
    public void addItems(List<CionReCoredModel.BodyBean> bodyBeans) {
        items.addAll(bodyBeans);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    public CionReCoredModel.BodyBean getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row IDs are the positions themselves, not identifiers taken from the records.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A fresh row stores its holder as the view tag, so a recycled row reuses that tag instead
        // of looking its views up again.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_cionrecored_view, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //开始赋值
        holder.itemCionrecoredTitleTx.setText(items.get(position).getDescription());

        // Negative amounts already carry a minus sign and are shown red, so -3 becomes "-3". Zero
        // and positive amounts get an explicit plus, so 5 becomes "+5". The colour is set in both
        // branches because a recycled row may still carry the other colour.
        if (items.get(position).getGold_coin() < 0) {
            holder.itemCionrecoredCionTx.setText("" + items.get(position).getGold_coin());
            holder.itemCionrecoredCionTx.setTextColor(context.getResources().getColor(R.color.color_ff0000));
        } else {
            holder.itemCionrecoredCionTx.setText("+" + items.get(position).getGold_coin());
            holder.itemCionrecoredCionTx.setTextColor(context.getResources().getColor(R.color.color_6ec7b7));
        }

        //判断类型，设置是什么任务

        if (items.get(position).getType() == 1) {
            // Types 1 to 5 replace the description set above with a fixed label, and any other
            // type keeps the description.
            holder.itemCionrecoredTitleTx.setText("金币充值");
        } else if (items.get(position).getType() == 2) {
            holder.itemCionrecoredTitleTx.setText("发布任务，消耗金币");
        } else if (items.get(position).getType() == 3) {
            holder.itemCionrecoredTitleTx.setText("积分兑换金币");
        } else if (items.get(position).getType() == 4) {
            holder.itemCionrecoredTitleTx.setText("审核未通过，退还金币");
        } else if (items.get(position).getType() == 5) {
            holder.itemCionrecoredTitleTx.setText("任务下架，退还金币");
        }

        // create_time is divided by 1000 before formatting, so 1500000000000 is passed on as
        // 1500000000.
        holder.itemCionrecoredTimeTx.setText(MyTools.convertTimeThree(items.get(position).getCreate_time() / 1000));
        return convertView;
    }


    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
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
}
