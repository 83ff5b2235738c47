/*
 * Exchanges the user's task points for gold coins one to one. initIntentAndMemData takes the
 * cached personal info from MyApplication. The exchange button hides the keyboard and parses the
 * amount, checks it against task_integral, asks for confirmation and posts it tagged
 * NET_EXCHANGE_GOLDCION_ID. On success onStringResponse clears the input, moves the amount from
 * task points to gold coins in the cached model, stores it back and posts a RefreshEvent.
 */
package com.melsanex.worthtake.ui.personal;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import okhttp3.Response;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.models.event.RefreshEvent;
import com.melsanex.worthtake.models.response.PersonalInfoModel;
import com.melsanex.worthtake.ui.base.MyApplication;
import com.melsanex.worthtake.ui.base.MyFragment;
import com.melsanex.worthtake.utils.CommonUrl;
import com.melsanex.worthtake.widgets.WarningAlertDialog;
import com.melsanex.worthwatch.baselibs.net.MyStringCallback;
import com.melsanex.worthwatch.baselibs.widget.MyCleanEditText;
import com.tbl.okhttputils.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 兑换金币
 */
public class ExchangeCoinFragment extends MyFragment {

    @Bind(R.id.et_coin)
    MyCleanEditText mEtCoin;
    @Bind(R.id.tv_exchange)
    TextView mTvExchange;
    /**
     * The success handler reads this field, so it must still hold the amount that was sent when
     * the reply arrives.
     */
    private Long mExchangeCoin; //兑换的金币数
    private PersonalInfoModel mUserInfo;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_exchange_coin, null);
        ButterKnife.bind(ExchangeCoinFragment.this, v);
        return v;
    }

    @Override
    public void initIntentAndMemData() {
        // Validation and the success update both use this object, which is then stored back with
        // setmPersonalInfoModel.
        mUserInfo = MyApplication.getMyApplication().getmPersonalInfoModel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(ExchangeCoinFragment.this);
    }


    /**
     * Nothing is loaded on open; the balance comes from the cached model.
     */
    @Override
    public void doInitBaseHttp() {

    }

    @Override
    public void onStringResponse(String result, Response response, int tag) {
        super.onStringResponse(result, response, tag);
        if (tag == CommonUrl.NET_EXCHANGE_GOLDCION_ID) {
            showToast("兑换成功！");
            mEtCoin.setText("");
            // The model is updated locally rather than fetched again. For example, with 500 task
            // points and 20 coins, exchanging 100 leaves 400 points and 120 coins.
            mUserInfo.getBody().getUserExt().setTask_integral(mUserInfo.getBody().getUserExt().getTask_integral() - mExchangeCoin);
            mUserInfo.getBody().getUserExt().setGold_coin(mUserInfo.getBody().getUserExt().getGold_coin() + mExchangeCoin);
            MyApplication.getMyApplication().setmPersonalInfoModel(mUserInfo);
            EventBus.getDefault().post(new RefreshEvent(false, false));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        // getActivity is only used while the fragment is attached.
        if (isAdded()) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mEtCoin.getWindowToken(), 0);
        }
    }


    @OnClick(R.id.tv_exchange)
    public void onViewClicked() {
        hideKeyboard();
        String coinNumStr = mEtCoin.getText().toString().trim();
        if (coinNumStr.equals("")) {
            showToast("请输入要兑换的金币数");
        } else {
            // A number beyond the long range counts as more than can be exchanged.
            try {
                mExchangeCoin = Long.parseLong(coinNumStr);
            } catch (NumberFormatException e) {
                // Text that is not a number, such as 12a, also throws here, so it gets the same
                // over-limit message.
                mExchangeCoin = Long.MAX_VALUE;
            }
            // Zero or a negative entry such as -5 stops here, before the balance check.
            if (mExchangeCoin <= 0) {
                showToast("输入的兑换金币数必须大于0");
            } else if (mExchangeCoin > mUserInfo.getBody().getUserExt().getTask_integral()) {
                showToast("输入的兑换金币数已超过可兑换数！");
            } else {

                new WarningAlertDialog(getActivity(), "您确定要花" + mExchangeCoin + "积分兑换成" + mExchangeCoin + "金币？"
                        , "取消", "确定", true, new WarningAlertDialog
                        .WarningDialogInterface() {
                    @Override
                    public void onAdapterItemClick(Object obj, int position) {
                        // Position 1 is the "确定" button; any other position sends nothing.
                        if (position == 1) {
                                    // mExchangeCoin is a parsed long, so it goes in as a bare JSON
                                    // number: 100 is sent as {"integral":100}.
                                    OkHttpUtils.postString().url(CommonUrl.Url_Exchange_GoldCion_Url).content
                                            ("{\"integral\":" + String.valueOf(mExchangeCoin) + "}").mediaType(CommonUrl.JSON)
                                            .headers(MyApplication.getMyApplication().getHeaderSeting()).addHeader("cookie", MyApplication.getMyApplication().getCookie()).tag
                                                    (CommonUrl.NET_EXCHANGE_GOLDCION_ID).id(CommonUrl.NET_EXCHANGE_GOLDCION_ID).build()
                                            .execute(new MyStringCallback(getActivity(), "兑换中...", ExchangeCoinFragment.this, true, false));


                        }
                    }
                }).show();
            }
        }
    }
}
