/*
 * Shows the user's gold-coin balance above a list of recharge packages and runs the
 * recharge-and-pay flow. onResume refetches the user's info so the header balance refreshes
 * whenever the screen returns. Tapping a package opens a confirmation AlertView, whose confirm
 * button posts an order for that package. The order response opens a PayDialog, whose itemPay
 * callback requests Alipay or WeChat Pay parameters for that order, and those responses are handed
 * back to the same dialog. Each request is routed by its id in onStringResponse and tagged with
 * that id so onDestroy can cancel it.
 */
package com.melsanex.worthtake.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.adapters.RechargeListAdapter;
import com.melsanex.worthtake.iimp.AdapterInterface;
import com.melsanex.worthtake.models.response.AliPayResponseModel;
import com.melsanex.worthtake.models.response.PersonalInfoModel;
import com.melsanex.worthtake.models.response.RechargeAddOrderModel;
import com.melsanex.worthtake.models.response.WeiXinPayResponseModel;
import com.melsanex.worthtake.ui.base.MyActivity;
import com.melsanex.worthtake.ui.base.MyApplication;
import com.melsanex.worthtake.utils.CommonUrl;
import com.melsanex.worthtake.widgets.pay.PayDialog;
import com.melsanex.worthwatch.baselibs.net.MyStringCallback;
import com.melsanex.worthwatch.baselibs.widget.iosdialog.AlertView;
import com.melsanex.worthwatch.baselibs.widget.iosdialog.OnDismissListener;
import com.melsanex.worthwatch.baselibs.widget.iosdialog.OnItemClickListener;
import com.tbl.okhttputils.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Response;

public class MyCionActivity extends MyActivity implements AdapterInterface, OnDismissListener, OnItemClickListener, PayDialog.payItemCallback, PayDialog.payResultCallback {
    @Bind(R.id.mycion_listview)
    ListView mycionListview;

    /**
     * Kept so onItemClick can tell clicks from this dialog apart by identity.
     */
    private AlertView warnAlertView;
    private RechargeListAdapter mAdapter;
    /**
     * Created by the order response; the Alipay and WeChat responses call into it, so they rely on
     * an order response having arrived first.
     */
    private PayDialog mPayDialog;
    private View headView;
    private TextView partTopChangcionTx;
    private TextView partTopCionrecordTx;
    private int whatPay = 0;
    private TextView partTopMycionTv;
    // recharge item the confirmation dialog was opened for
    private int selectedPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycion);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        OkHttpUtils
                .get()
                .url(CommonUrl.Url_Get_MyInfo)
                .headers(MyApplication.getMyApplication().getHeaderSeting())
                .addHeader("cookie", MyApplication.getMyApplication().getCookie())
                .tag(CommonUrl.NET_GET_MYINFO_ID)
                .id(CommonUrl.NET_GET_MYINFO_ID)
                .build()
                .execute(new MyStringCallback(mContext, "加载中...", this, true));
    }

    @Override
    public void initWidget(View... v) {
        super.initWidget(v);
        setBarTitleTx("我的金币");
        // Inflated with a null parent, so the root's layout_* attributes are not applied.
        headView = LayoutInflater.from(mContext).inflate(R.layout.part_mycion_head_view, null);
        partTopChangcionTx = (TextView) headView.findViewById(R.id.part_top_changcion_tx);
        partTopCionrecordTx = (TextView) headView.findViewById(R.id.part_top_cionrecord_tx);
        partTopMycionTv = (TextView) headView.findViewById(R.id.part_top_mycion_tv);
        partTopChangcionTx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, IntegralToCionActivity.class));
            }
        });
        partTopCionrecordTx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, CoinRecoredActivity.class));
            }
        });
        // Packages come from the app-wide config's shop list; the adapter reports taps back
        // through onAdapterItemClick on this activity.
        mAdapter = new RechargeListAdapter(mContext, MyApplication.getMyApplication().getmConfigModel().getShop(), this);
        // The header is added before setAdapter because Android versions before 4.4 throw if a
        // header is added after the adapter is set.
        mycionListview.addHeaderView(headView);
        mycionListview.setAdapter(mAdapter);
    }

    @Override
    public void doInitBaseHttp() {
        super.doInitBaseHttp();

    }

    @Override
    public void onStringResponse(String data, Response response, int id) {
        super.onStringResponse(data, response, id);
        if (id == CommonUrl.NET_RECHARGE_ADD_ORDER) {
            RechargeAddOrderModel mRechargeAddOrderModel = mGson.fromJson(data, RechargeAddOrderModel.class);
            // The order id is turned into a string for the dialog, which passes it back through
            // itemPay.
            mPayDialog = new PayDialog(mContext, "" + mRechargeAddOrderModel.getBody().getSp_order_id(), this);
            mPayDialog.show();
        } else if (id == CommonUrl.NET_RECHARGE_ADD_ORDER_ALIPAY) {
            AliPayResponseModel mAliPayResponseOneModel = mGson.fromJson(data, AliPayResponseModel.class);
            // Unescapes \" into " and keeps only the text before the first "&sign"; e.g.
            // a="1"&sign=x yields a="1".
            String parms = mAliPayResponseOneModel.getBody().getParam().replace("\\\"", "\"");
            int i = parms.indexOf("&sign");
            mPayDialog.aliPay(this, parms.substring(0, i));
        } else if (id == CommonUrl.NET_RECHARGE_ADD_ORDER_WEIXIN) {
            WeiXinPayResponseModel WeiXinPayResponseModelm = mGson.fromJson(data, WeiXinPayResponseModel.class);
            mPayDialog.weixinPay(WeiXinPayResponseModelm);
        } else if (id == CommonUrl.NET_GET_MYINFO_ID) {
            PersonalInfoModel mPersonalInfoModel = mGson.fromJson(data, PersonalInfoModel.class);
            MyApplication.getMyApplication().setmPersonalInfoModel(mPersonalInfoModel);
            // Only the gold-coin balance is shown here; the full model is cached app-wide.
            partTopMycionTv.setText("" + mPersonalInfoModel.getBody().getUserExt().getGold_coin());
        }
    }

    @Override
    public void onError(Call call, Exception e, int code, int id) {
        super.onError(call, e, code, id);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels by the tags each request was built with.
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_RECHARGE_ADD_ORDER);
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_RECHARGE_ADD_ORDER_ALIPAY);
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_RECHARGE_ADD_ORDER_WEIXIN);
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_GET_MYINFO_ID);
    }


    @Override
    public void onAdapterItemClick(View view, int position) {
        // Saved because the confirm click arrives later in onItemClick, which needs to know which
        // package was chosen.
        selectedPosition = position;
        // Every "楼" is removed from the package's price text before it goes into the message.
        warnAlertView = new AlertView("提示", "您确定要花" + mAdapter.getItem(position).getPrice().replace("楼", "") + "元充值吗？", "取消", new String[]{
                "充值"}, null, mContext, AlertView.Style.Alert, this).setCancelable(true).setOnDismissListener(this);
        warnAlertView.show();
    }

    @Override
    public void onItemClick(Object o, int position) {
        // A negative position is the cancel button, so only "充值" posts the order, whose body is
        // {"golden_coin":"<package name>"}.
        if (o == warnAlertView) {
            if (position >= 0) {
                OkHttpUtils
                        .postString()
                        .url(CommonUrl.Url_Recharge_Add_Order)
                        .content("{\"golden_coin\":\"" + mAdapter.getItem(selectedPosition).getName() + "\"}")
                        .mediaType(CommonUrl.JSON)
                        .addHeader("cookie", MyApplication.getMyApplication().getCookie())
                        .id(CommonUrl.NET_RECHARGE_ADD_ORDER)
                        .tag(CommonUrl.NET_RECHARGE_ADD_ORDER)
                        .build()
                        .execute(new MyStringCallback(mContext, "订单生成中...", this, true));
            }
        }
    }

    /**
     * Registered on the confirmation dialog; dismissal needs no action.
     */
    @Override
    public void onDismiss(Object o) {

    }

    /**
     * num 1 takes the Alipay path and any other value takes WeChat. Alipay puts the order id in
     * the URL with an empty JSON body, and WeChat sends it as {"order_id":"..."}.
     */
    @Override
    public void itemPay(int num, String orderId) {
        if (num == 1) {
            whatPay = 0;
            OkHttpUtils
                    .postString()
                    .url(CommonUrl.Url_Recharge_Add_Order_Alipay + orderId)
                    .content("{}")
                    .mediaType(CommonUrl.JSON)
                    .addHeader("cookie", MyApplication.getMyApplication().getCookie())
                    .id(CommonUrl.NET_RECHARGE_ADD_ORDER_ALIPAY)
                    .tag(CommonUrl.NET_RECHARGE_ADD_ORDER_ALIPAY)
                    .build()
                    .execute(new MyStringCallback(mContext, "充值中...", this, true));

        } else {

            whatPay = 1;
            OkHttpUtils
                    .postString()
                    .url(CommonUrl.Url_Recharge_Add_Order_WeiXin)
                    .content("{\"order_id\":\"" + orderId + "\"}")
                    .mediaType(CommonUrl.JSON)
                    .addHeader("cookie", MyApplication.getMyApplication().getCookie())
                    .id(CommonUrl.NET_RECHARGE_ADD_ORDER_WEIXIN)
                    .tag(CommonUrl.NET_RECHARGE_ADD_ORDER_WEIXIN)
                    .build()
                    .execute(new MyStringCallback(mContext, "充值中...", this, true));
        }

    }

    /**
     * Receives the PayDialog's result string; nothing is done with it here.
     */
    @Override
    public void payResult(String result) {

    }

}
