/*
 * Lists the given shop items, each showing its name with 金币 and its price with 元. A tap on the
 * price text is reported to the AdapterInterface together with the row position.
 */
package com.melsanex.worthtake.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.iimp.AdapterInterface;
import com.melsanex.worthtake.models.response.ConfigModel;

import java.util.List;

/**
 * 充值列表：ConfigModel 的充值商品（name = 金币数，price = 价格），点击回调 onAdapterItemClick
 */
public class RechargeListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<ConfigModel.ShopBean> listData;
    private AdapterInterface itemClick;

    public RechargeListAdapter(Context context, List<ConfigModel.ShopBean> shop, AdapterInterface itemClick) {
        inflater = LayoutInflater.from(context);
        listData = shop;
        this.itemClick = itemClick;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem and getView are never asked for a row of it.
        return listData == null ? 0 : listData.size();
    }

    @Override
    public ConfigModel.ShopBean getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_recharge_view, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.item_recharge_cion_tx)).setText(getItem(position).getName() + "金币");
        TextView priceTx = (TextView) convertView.findViewById(R.id.item_recharge_price_tx);
        priceTx.setText(getItem(position).getPrice().replace("楼", "") + "元");
        // The listener is set again on every getView because a recycled row may now stand for
        // another position; only the price text reacts, not the whole row.
        priceTx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClick.onAdapterItemClick(v, position);
            }
        });
        return convertView;
    }
}
