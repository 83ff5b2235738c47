/*
 * Lets the user exchange task integral (points) for gold coins one for one. Each onResume fetches
 * the user's info, and onStringResponse then caches it here and app-wide, shows the balance, and,
 * on a zero balance, shows an alert that finishes the screen. onViewClicked checks the typed
 * amount against that cached balance, keeps it in exchangeNum, and posts the exchange after the
 * user confirms. The exchange response subtracts exchangeNum from the cached balance, so the shown
 * balance updates without a refetch. Both requests are tagged with their ids so onDestroy can
 * cancel them.
 */
package com.melsanex.worthtake.ui.personal;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.models.response.PersonalInfoModel;
import com.melsanex.worthtake.ui.base.MyActivity;
import com.melsanex.worthtake.ui.base.MyApplication;
import com.melsanex.worthtake.utils.CommonUrl;
import com.melsanex.worthwatch.baselibs.net.MyStringCallback;
import com.melsanex.worthwatch.baselibs.widget.MyCleanEditText;
import com.melsanex.worthwatch.baselibs.widget.iosdialog.AlertView;
import com.melsanex.worthwatch.baselibs.widget.iosdialog.OnDismissListener;
import com.melsanex.worthwatch.baselibs.widget.iosdialog.OnItemClickListener;
import com.tbl.okhttputils.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Response;

public class IntegralToCionActivity extends MyActivity {

    /**
     * Latest my-info response; it is changed locally after each successful exchange and is what
     * onViewClicked validates against.
     */
    private PersonalInfoModel mPersonalInfoModel;
    /**
     * Amount from the last tap that passed validation; the exchange response subtracts it and then
     * resets it to 0.
     */
    private long exchangeNum=0;
    @Bind(R.id.tocion_own_cion_tx)
    TextView tocionOwnCionTx;
    @Bind(R.id.tocion_input_et)
    MyCleanEditText tocionInputEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_to_cion);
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
        setBarTitleTx("积分兑换金币");
        tocionInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Strips leading zeros once the text has two or more chars. For example, "007"
                // becomes "7", and "00" becomes "0" because the lookahead keeps the last char; a
                // lone "0" is left.
                if (s.toString().startsWith("0")&&s.toString().length()>=2) {
                    tocionInputEt.setText(s.toString().replaceFirst("^0+(?=.)", ""));
                }
                // setText above resets the cursor, so it is moved back to the end; this also runs
                // in the re-entrant call that setText triggers.
                tocionInputEt.setSelection(tocionInputEt.getText().length());
            }
        });

    }

    @Override
    public void onStringResponse(String data, Response response, int id) {
        super.onStringResponse(data, response, id);
        if (id == CommonUrl.NET_GET_MYINFO_ID) {
            mPersonalInfoModel = mGson.fromJson(data, PersonalInfoModel.class);
            MyApplication.getMyApplication().setmPersonalInfoModel(mPersonalInfoModel);
            // With zero points the non-cancelable alert's only button finishes the activity; the
            // balance text below is still set meanwhile.
            if (mPersonalInfoModel.getBody().getUserExt().getTask_integral()==0L){
                new AlertView("提示", "对不起，您没有积分可以兑换！", null, new String[]{
                        "确定"}, null, this, AlertView.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        finish();
                    }
                }).setCancelable(false).show();
            }
            // Points convert one to one, so both numbers in the message are the same balance.
            tocionOwnCionTx.setText("当前有" + mPersonalInfoModel.getBody().getUserExt().getTask_integral() + "积分，最多可兑换成" + mPersonalInfoModel.getBody().getUserExt().getTask_integral() + "金币");
        } else if (id == CommonUrl.NET_EXCHANGE_GOLDCION_ID) {
            showToast("兑换成功！");
            tocionInputEt.setText("");
            // Remaining balance for display, clamped at 0; e.g. 100 points minus an exchange of 30
            // shows 70. The model below is updated with the same subtraction.
            long n=(mPersonalInfoModel.getBody().getUserExt().getTask_integral()-exchangeNum);
            if (n<0L){
                n=0L;
            }
            tocionOwnCionTx.setText("当前有"+n+"积分，最多可兑换成" + n + "金币");
            mPersonalInfoModel.getBody().getUserExt().setTask_integral(mPersonalInfoModel.getBody().getUserExt().getTask_integral()-exchangeNum);
            exchangeNum=0;
            MyApplication.getMyApplication().setmPersonalInfoModel(mPersonalInfoModel);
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
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_GET_MYINFO_ID);
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_EXCHANGE_GOLDCION_ID);
    }

    @OnClick(R.id.release_two_bt)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.release_two_bt:
                cancelIM(view);
                final String num = tocionInputEt.getText().toString().trim();
                if (num.equals("")) {
                    showToast("请输入要兑换的金币数");
                    return;
                }
                // Long.valueOf throws NumberFormatException for text that is not a plain integer
                // within long range.
                exchangeNum=Long.valueOf(num);
                if (exchangeNum <= 0) {
                    showToast("输入的兑换金币数必须大于0");
                    return;
                }
                // Checked against the cached balance: with 50 points, 60 is refused and 50 passes.
                if (exchangeNum > mPersonalInfoModel.getBody().getUserExt().getTask_integral()) {
                    showToast("输入的兑换金币数已超过可兑换数！");
                    return;
                }
                // The dialog is cancelable and only its confirm button sends the request; if the
                // user cancels, exchangeNum keeps the value until the next tap overwrites it.
                new AlertView("提示", "您确定要花"+num+"积分兑换成"+num+"金币？", "取消", new String[]{
                        "确定"}, null, this, AlertView.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // Sent on "确定" only ("取消" is -1). The body is
                        // {"integral":N}, where N is the trimmed input.
                        if (position >= 0) OkHttpUtils
                                .postString()
                                .url(CommonUrl.Url_Exchange_GoldCion_Url)
                                .content("{\"integral\":" + num + "}")
                                .mediaType(CommonUrl.JSON)
                                .headers(MyApplication.getMyApplication().getHeaderSeting())
                                .addHeader("cookie", MyApplication.getMyApplication().getCookie())
                                .id(CommonUrl.NET_EXCHANGE_GOLDCION_ID)
                                .tag(CommonUrl.NET_EXCHANGE_GOLDCION_ID)
                                .build()
                                .execute(new MyStringCallback(mContext, "兑换中...", IntegralToCionActivity.this, true, false));

                    }
                }).setCancelable(true).show();

                break;
        }
    }
}
