/*
 * A dialog offering Alipay, WeChat and cancel, plus the calls that carry out each payment. onClick
 * closes it and reports the choice with the stored order id. The screen then fetches payment data
 * and calls aliPay or weixinPay on this dialog. aliPay posts its status back to the main thread;
 * weixinPay hands a signed request to the WeChat app and reports nothing itself.
 */
package com.melsanex.worthtake.widgets.pay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.melsanex.worthtake.R;
import com.melsanex.worthtake.models.response.WeiXinPayResponseModel;
import com.melsanex.worthtake.ui.base.MyApplication;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 选择支付方式（支付宝 / 微信）。选择经 payItemCallback 交给页面去取支付参数，页面再调 aliPay / weixinPay；
 * 支付宝的结果经 payResultCallback（页面实现）返回。
 */
public class PayDialog extends Dialog implements View.OnClickListener {

    /** payType 1 = 支付宝, 2 = 微信 */
    public interface payItemCallback {
        void itemPay(int payType, String orderId);
    }

    public interface payResultCallback {
        void payResult(String result);
    }

    private final Context mContext;
    private final String orderId;
    private final payItemCallback itemCallback;

    public PayDialog(Context context, String orderId, payItemCallback callback) {
        super(context, R.style.Theme_Light_Dialog);
        mContext = context;
        this.orderId = orderId;
        itemCallback = callback;
        setContentView(R.layout.dialog_pay);
        findViewById(R.id.pay_alipay_tx).setOnClickListener(this);
        findViewById(R.id.pay_weixin_tx).setOnClickListener(this);
        findViewById(R.id.pay_cancel_tx).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means every button, cancel included, closes the dialog; cancel reports
        // nothing.
        dismiss();
        if (v.getId() == R.id.pay_alipay_tx) {
            itemCallback.itemPay(1, orderId);
        } else if (v.getId() == R.id.pay_weixin_tx) {
            itemCallback.itemPay(2, orderId);
        }
    }

    /** Runs the Alipay SDK off the main thread; "9000" is paid, anything else is not. */
    public void aliPay(final Activity activity, final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // PayTask.pay blocks until the Alipay flow ends, which is why it runs on this
                // thread and not the main one.
                String result = new PayTask(activity).pay(orderInfo, true);
                // Keeps the digits inside resultStatus={...}, e.g. "resultStatus={9000};memo={}"
                // gives "9000". When the pattern does not match, the whole result text stays.
                final String status = result.replaceAll(".*resultStatus=\\{(\\d*)\\}.*", "$1");
                // The toast and the screen callback must run on the main thread, so the outcome is
                // posted there.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, "9000".equals(status) ? "支付成功" : "支付未完成", Toast.LENGTH_SHORT).show();
                        // Only a Context that implements payResultCallback receives the status.
                        if (mContext instanceof payResultCallback) {
                            ((payResultCallback) mContext).payResult(status);
                        }
                    }
                });
            }
        }).start();
    }

    public void weixinPay(WeiXinPayResponseModel model) {
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, MyApplication.appId);
        // Without the WeChat app the request cannot be sent, so the user is told and nothing else
        // happens.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(mContext, "您还没有安装微信，请先安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        WeiXinPayResponseModel.BodyBean body = model.getBody();
        PayReq req = new PayReq();
        req.appId = body.getAppId();
        req.partnerId = body.getPartnerId();
        req.prepayId = body.getPrepayId();
        req.packageValue = body.getPackageValue();
        req.nonceStr = body.getNonceStr();
        req.timeStamp = body.getTimeStamp();
        req.sign = body.getSign();
        api.sendReq(req);
    }
}
