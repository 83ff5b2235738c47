/*
 * Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask), written from the app's calls. A billing
 * stand-in: no payment is made, every order answers unpaid ("6001", cancelled by the user).
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Like the SDK, call it off the main thread; the answer is the SDK's result string. */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={6001};memo={支付未完成};result={}";
    }
}
