package com.melsanex.worthtake.ui.personal;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import c.ad;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.adapters.CoinProductAdapter;
import com.melsanex.worthtake.models.response.AliPayResponseModel;
import com.melsanex.worthtake.models.response.RechargeAddOrderModel;
import com.melsanex.worthtake.models.response.WeiXinPayResponseModel;
import com.melsanex.worthtake.ui.base.MyApplication;
import com.melsanex.worthtake.ui.base.MyFragment;
import com.melsanex.worthtake.utils.CommonUrl;
import com.melsanex.worthtake.widgets.WarningAlertDialog;
import com.melsanex.worthtake.widgets.pay.PayDialog;
import com.melsanex.worthwatch.baselibs.net.MyStringCallback;
import com.melsanex.worthwatch.baselibs.widget.iosdialog.OnDismissListener;
import com.melsanex.worthwatch.baselibs.widget.iosdialog.OnItemClickListener;
import com.d.a.a.h;
import com.d.a.b_2;

/**
 * 充值
 */
public class BuyCoinFragment extends MyFragment implements PayDialog.payItemCallback, OnDismissListener,
        OnItemClickListener {

    @Bind(R.id.gv_content)
    GridView mGvContent;
    private CoinProductAdapter mAdapter;
    private WarningAlertDialog mWarningDialog;
    private PayDialog mPayDialog;
    /**
     * itemPay sets this to 0 after an Alipay choice (argument 1) and to 1 for WeChat, the reverse
     * of its argument.
     */
    private int payType = 0;

    @Override
    @Nullable
    public View a(LayoutInflater inflater, @Nullable ViewGroup container,@Nullable  Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frament_buy_coin, null);
        ButterKnife.bind(BuyCoinFragment.this, v);
        return v;
    }

    @Override
    public void initWidget(View... view) {
        mAdapter = new CoinProductAdapter(q());
        mGvContent.setAdapter(mAdapter);
        // Grid taps go through a confirm dialog; onItemClick below creates the same order without
        // one.
        mGvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, final View view, final int i,
                                    long l) {
                // The price has "楼" stripped before it is shown as yuan, so "6楼" reads
                // "您确定要花6元充值吗？".
                mWarningDialog = new WarningAlertDialog(q(), "您确定要花" + mAdapter
                        .getProduct(i).getPrice().replace("楼", "") + "元充值吗？"
                        , "取消", "充值", true, new WarningAlertDialog
                        .WarningDialogInterface() {
                    @Override
                    public void onAdapterItemClick(Object obj, int position) {
                        // Only position 1 sends the order; any other position just closes the
                        // dialog.
                        if (position == 1) {

                            ((h) b_2.e().a(CommonUrl.Url_Recharge_Add_Order)
                                    .b("{\"golden_coin\":\"" + mAdapter.getProduct
                                            (i).getName() + "\"}").a(CommonUrl.JSON)
                                    .c("cookie", MyApplication.getInstance().getCookie()).a(CommonUrl.NET_RECHARGE_ADD_ORDER)
                                    .a(Integer.valueOf(CommonUrl.NET_RECHARGE_ADD_ORDER))).a()
                                    .b(new MyStringCallback(q(), "订单生成中...", BuyCoinFragment.this, true));
                        }

                    }
                });
                mWarningDialog.show();
            }
        });
    }

    @Override
    public void j() {
        super.j();
        ButterKnife.unbind(BuyCoinFragment.this);
    }

    /**
     * Builds the same body as the grid path, e.g. a product named 60 sends {"golden_coin":"60"}.
     */
    @Override
    public void onItemClick(Object object, int position) {
        ((h) b_2.e().a(CommonUrl.Url_Recharge_Add_Order)
                .b("{\"golden_coin\":\"" + mAdapter.getProduct
                        (position).getName() + "\"}").a(CommonUrl.JSON)
                .c("cookie", MyApplication.getInstance().getCookie()).a(CommonUrl.NET_RECHARGE_ADD_ORDER)
                .a(Integer.valueOf(CommonUrl.NET_RECHARGE_ADD_ORDER))).a()
                .b(new MyStringCallback(q(), "订单生成中...", BuyCoinFragment.this, true));

    }

    @Override
    public void onDismiss(Object object) {

    }

    @Override
    public void onStringResponse(String result, ad response, int tag) {
        super.onStringResponse(result, response, tag);
        // Flow: the order response opens PayDialog with sp_order_id; the dialog calls itemPay,
        // whose responses reuse mPayDialog, so it is always set before those arrive.
        if (tag == CommonUrl.NET_RECHARGE_ADD_ORDER) {
            RechargeAddOrderModel mRm = mJsonParser.a(result, RechargeAddOrderModel.class);
            // Appending "" turns the order id into a String whatever its type.
            mPayDialog = new PayDialog(q(), mRm.getBody().getSp_order_id() + "", BuyCoinFragment.this);
            mPayDialog.show();
        } else if (tag == CommonUrl.NET_RECHARGE_ADD_ORDER_ALIPAY) {
            AliPayResponseModel alRes = mJsonParser.a(result, AliPayResponseModel.class);
            // The unescaped param is cut before "&sign", so a=1&b="x"&sign="s" becomes a=1&b="x".
            // If "&sign" is absent, indexOf returns -1 and substring throws.
            String strParam = alRes.getBody().getParam().replace("\\\"", "\"");
            int index = strParam.indexOf("&sign");
            strParam = strParam.substring(0, index);
            mPayDialog.aliPay(q(), strParam);
        } else if (tag == CommonUrl.NET_RECHARGE_ADD_ORDER_WEIXIN) {
            WeiXinPayResponseModel weixinRg = mJsonParser.a(result, WeiXinPayResponseModel.class);
            mPayDialog.weixinPay(weixinRg);
        }

    }

    @Override
    public void itemPay(int payType, String orderId) {
        // Alipay puts the order id in the URL with an empty JSON body; WeChat sends it as
        // {"order_id":"…"}.
        if (payType == 1) {
            this.payType = 0;
            ((h) b_2.e().a(CommonUrl.Url_Recharge_Add_Order_Alipay + orderId)
                    .b("{}").a(CommonUrl.JSON)
                    .c("cookie", MyApplication.getInstance().getCookie()).a(CommonUrl.NET_RECHARGE_ADD_ORDER_ALIPAY)
                    .a(Integer.valueOf(CommonUrl.NET_RECHARGE_ADD_ORDER_ALIPAY))).a()
                    .b(new MyStringCallback(q(), "充值中...", BuyCoinFragment.this, true));
        } else {//WEIXIN
            this.payType = 1;
            ((h) b_2.e().a(CommonUrl.Url_Recharge_Add_Order_WeiXin)
                    .b("{\"order_id\":\"" + orderId + "\"}").a(CommonUrl.JSON)
                    .c("cookie", MyApplication.getInstance().getCookie()).a(CommonUrl.NET_RECHARGE_ADD_ORDER_WEIXIN)
                    .a(Integer.valueOf(CommonUrl.NET_RECHARGE_ADD_ORDER_WEIXIN))).a()
                    .b(new MyStringCallback(q(), "充值中...", BuyCoinFragment.this, true));
        }
    }
}
