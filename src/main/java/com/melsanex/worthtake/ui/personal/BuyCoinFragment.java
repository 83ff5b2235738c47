/*
 * Runs the gold-coin recharge flow in three requests. Tapping a grid product opens a confirm
 * dialog showing the price. Confirming posts an order for that product, and the order reply opens
 * a PayDialog holding the returned order id. The PayDialog calls itemPay, which asks the server
 * for Alipay or WeChat pay data for that order, and the matching reply is handed back to the same
 * PayDialog to start payment. All replies arrive in onStringResponse and are told apart by their
 * tag.
 */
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

import okhttp3.Response;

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
import com.tbl.okhttputils.OkHttpUtils;

/**
 * 充值
 */
public class BuyCoinFragment extends MyFragment implements PayDialog.payItemCallback, OnDismissListener,
        OnItemClickListener {

    @Bind(R.id.gv_content)
    GridView mGvContent;
    private CoinProductAdapter mAdapter;
    private WarningAlertDialog mWarningDialog;
    /**
     * Created by the order reply and used by both pay replies, so an order reply must come before
     * any pay reply.
     */
    private PayDialog mPayDialog;
    /**
     * itemPay sets this to 0 for the Alipay path and 1 for the WeChat path.
     */
    private int payType = 0;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,@Nullable  Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frament_buy_coin, null);
        ButterKnife.bind(BuyCoinFragment.this, v);
        return v;
    }

    @Override
    public void initWidget(View... view) {
        mAdapter = new CoinProductAdapter(getActivity());
        mGvContent.setAdapter(mAdapter);
        mGvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, final View view, final int i,
                                    long l) {
                // The price is shown with every "楼" removed; for example, a price of "6楼" reads as
                // 6.
                mWarningDialog = new WarningAlertDialog(getActivity(), "您确定要花" + mAdapter
                        .getProduct(i).getPrice().replace("楼", "") + "元充值吗？"
                        , "取消", "充值", true, new WarningAlertDialog
                        .WarningDialogInterface() {
                    @Override
                    public void onAdapterItemClick(Object obj, int position) {
                        // Only position 1 sends the order; any other position just closes the
                        // dialog.
                        if (position == 1) {

                            // The product name is sent as golden_coin, and the reply is routed
                            // back here by the NET_RECHARGE_ADD_ORDER tag.
                            OkHttpUtils.postString().url(CommonUrl.Url_Recharge_Add_Order)
                                    .content("{\"golden_coin\":\"" + mAdapter.getProduct
                                            (i).getName() + "\"}").mediaType(CommonUrl.JSON)
                                    .addHeader("cookie", MyApplication.getMyApplication().getCookie()).id(CommonUrl.NET_RECHARGE_ADD_ORDER)
                                    .tag(CommonUrl.NET_RECHARGE_ADD_ORDER).build()
                                    .execute(new MyStringCallback(getActivity(), "订单生成中...", BuyCoinFragment.this, true));
                        }

                    }
                });
                mWarningDialog.show();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(BuyCoinFragment.this);
    }

    /**
     * Sends the same order request for the chosen position straight away, without the confirm
     * dialog.
     */
    @Override
    public void onItemClick(Object object, int position) {
        OkHttpUtils.postString().url(CommonUrl.Url_Recharge_Add_Order)
                .content("{\"golden_coin\":\"" + mAdapter.getProduct
                        (position).getName() + "\"}").mediaType(CommonUrl.JSON)
                .addHeader("cookie", MyApplication.getMyApplication().getCookie()).id(CommonUrl.NET_RECHARGE_ADD_ORDER)
                .tag(CommonUrl.NET_RECHARGE_ADD_ORDER).build()
                .execute(new MyStringCallback(getActivity(), "订单生成中...", BuyCoinFragment.this, true));

    }

    @Override
    public void onDismiss(Object object) {

    }

    @Override
    public void onStringResponse(String result, Response response, int tag) {
        super.onStringResponse(result, response, tag);
        if (tag == CommonUrl.NET_RECHARGE_ADD_ORDER) {
            // The order id is turned into a string and passed to PayDialog along with this
            // fragment, which then gets the pay choice through itemPay.
            RechargeAddOrderModel mRm = mGson.fromJson(result, RechargeAddOrderModel.class);
            mPayDialog = new PayDialog(getActivity(), mRm.getBody().getSp_order_id() + "", BuyCoinFragment.this);
            mPayDialog.show();
        } else if (tag == CommonUrl.NET_RECHARGE_ADD_ORDER_ALIPAY) {
            AliPayResponseModel alRes = mGson.fromJson(result, AliPayResponseModel.class);
            // Escaped quotes are turned back into plain quotes, and the text is cut before the
            // first "&sign". For example, a=1&b=2&sign=xyz becomes a=1&b=2. The param must contain
            // "&sign"; otherwise indexOf returns -1 and substring throws.
            String strParam = alRes.getBody().getParam().replace("\\\"", "\"");
            int index = strParam.indexOf("&sign");
            strParam = strParam.substring(0, index);
            mPayDialog.aliPay(getActivity(), strParam);
        } else if (tag == CommonUrl.NET_RECHARGE_ADD_ORDER_WEIXIN) {
            WeiXinPayResponseModel weixinRg = mGson.fromJson(result, WeiXinPayResponseModel.class);
            mPayDialog.weixinPay(weixinRg);
        }

    }

    @Override
    public void itemPay(int payType, String orderId) {
        // payType 1 takes the Alipay path, with the order id appended to the URL and an empty JSON
        // body. Any other value takes the WeChat path, with the order id sent in the body.
        if (payType == 1) {
            this.payType = 0;
            OkHttpUtils.postString().url(CommonUrl.Url_Recharge_Add_Order_Alipay + orderId)
                    .content("{}").mediaType(CommonUrl.JSON)
                    .addHeader("cookie", MyApplication.getMyApplication().getCookie()).id(CommonUrl.NET_RECHARGE_ADD_ORDER_ALIPAY)
                    .tag(CommonUrl.NET_RECHARGE_ADD_ORDER_ALIPAY).build()
                    .execute(new MyStringCallback(getActivity(), "充值中...", BuyCoinFragment.this, true));
        } else {//WEIXIN
            this.payType = 1;
            OkHttpUtils.postString().url(CommonUrl.Url_Recharge_Add_Order_WeiXin)
                    .content("{\"order_id\":\"" + orderId + "\"}").mediaType(CommonUrl.JSON)
                    .addHeader("cookie", MyApplication.getMyApplication().getCookie()).id(CommonUrl.NET_RECHARGE_ADD_ORDER_WEIXIN)
                    .tag(CommonUrl.NET_RECHARGE_ADD_ORDER_WEIXIN).build()
                    .execute(new MyStringCallback(getActivity(), "充值中...", BuyCoinFragment.this, true));
        }
    }
}
