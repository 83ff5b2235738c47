/*
 * Fills a grid from the shop list of the application's global ConfigModel, which is copied once in
 * the constructor. Each cell shows the product name followed by 金币 and the price followed by 元,
 * and getProduct lets the caller map a tapped position back to its ShopBean.
 */
package com.melsanex.worthtake.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.models.response.ConfigModel;
import com.melsanex.worthtake.ui.base.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the recharge products of the app settings (ConfigModel's shop): the coin amount and its
 * price in yuan.
 */
public class CoinProductAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<ConfigModel.ShopBean> products = new ArrayList<>();

    public CoinProductAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        // The config is read only here, so a shop list loaded later is not shown until a new
        // adapter is made; a null config or a null shop leaves the grid empty.
        ConfigModel config = MyApplication.getMyApplication().getmConfigModel();
        if (config != null && config.getShop() != null) {
            products.addAll(config.getShop());
        }
    }

    public ConfigModel.ShopBean getProduct(int position) {
        return products.get(position);
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int position) {
        return getProduct(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Cells are recycled: a view is inflated only when none is offered, and both texts are
        // rewritten on every call so a reused cell never keeps another product's values.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_coin_product_view, parent, false);
        }
        ConfigModel.ShopBean product = products.get(position);
        ((TextView) convertView.findViewById(R.id.item_coin_name_tx)).setText(product.getName() + "金币");
        ((TextView) convertView.findViewById(R.id.item_coin_price_tx)).setText(product.getPrice().replace("楼", "") + "元");
        return convertView;
    }
}
