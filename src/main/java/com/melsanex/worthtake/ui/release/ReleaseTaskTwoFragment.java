/*
 * Collects a task reward and a completion count, shows the user's coin balance and the live total
 * cost including the platform fee, and on submit validates both inputs before passing them to
 * ReleaseTaskActivity. The balance and the fee percentage come from the models cached in
 * MyApplication. A text watcher recomputes totalCion on every edit, and the submit check compares
 * that total with the balance. When coins fall short, an alert offers the recharge screen.
 */
package com.melsanex.worthtake.ui.release;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.adapters.MyTaskByStatusAdapter;
import com.melsanex.worthtake.ui.base.MyApplication;
import com.melsanex.worthtake.ui.base.MyFragment;
import com.melsanex.worthtake.ui.personal.MyCionActivity;
import com.melsanex.worthwatch.baselibs.widget.MyCleanEditText;
import com.melsanex.worthwatch.baselibs.widget.iosdialog.AlertView;
import com.melsanex.worthwatch.baselibs.widget.iosdialog.OnDismissListener;
import com.melsanex.worthwatch.baselibs.widget.iosdialog.OnItemClickListener;

import okhttp3.Response;

/**
 * 请输入任务奖励点
 */

public class ReleaseTaskTwoFragment extends MyFragment implements
        MyTaskByStatusAdapter.OnItemClickListener, OnDismissListener, OnItemClickListener {

    @Bind(R.id.release_two_rewardnum_et)
    EditText releaseTwoRewardnumEt;
    @Bind(R.id.release_two_tasknum_et)
    MyCleanEditText releaseTwoTasknumEt;
    @Bind(R.id.release_two_coinnum_tv)
    TextView releaseTwoCoinnumTv;
    @Bind(R.id.release_two_totalcoin_tv)
    TextView releaseTwoTotalcoinTv;
    @Bind(R.id.release_two_counterfee_tv)
    TextView releaseTwoCounterfeeTv;
    @Bind(R.id.release_two_bt)
    Button releaseTwoBt;
    /**
     * Coin balance read from the cached personal info; it stays 0 when no info is cached.
     */
    private long goldCion = 0;
    /**
     * Fee percentage as digits with any '%' removed; a value of 0 or less hides the fee note.
     */
    private String counterfee = "0";
    /**
     * Total cost last computed by MyTextWatcher; it is 0 while either input is empty.
     */
    private long totalCion = 0;
    private AlertView warmAlertView;
    private String rewardNum = "";
    private String taskNum = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_releasetasktwo, null);
        ButterKnife.bind(this, view);
        getArguments();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The balance is re-read on every resume, so the text follows the cached model whenever
        // the fragment returns to the front, such as after the recharge screen.
        if (MyApplication.getMyApplication().getmPersonalInfoModel() != null) {
            goldCion = MyApplication.getMyApplication().getmPersonalInfoModel().getBody().getUserExt().getGold_coin();
            releaseTwoCoinnumTv.setText("" + goldCion);
        }
    }

    @Override
    public void initWidget(View... v) {
        super.initWidget(v);
        if (MyApplication.getMyApplication().getmPersonalInfoModel() != null) {
            goldCion = MyApplication.getMyApplication().getmPersonalInfoModel().getBody().getUserExt().getGold_coin();
        }
        if (MyApplication.getMyApplication().getmConfigModel() != null) {
            // A config value such as "5%" becomes "5" here, which Integer.valueOf and Long.valueOf
            // later parse.
            counterfee = MyApplication.getMyApplication().getmConfigModel().getSpPlatformCoin().replace("%", "");
        }
        releaseTwoCoinnumTv.setText("" + goldCion);
        if (Integer.valueOf(counterfee) <= 0) {
            releaseTwoCounterfeeTv.setVisibility(View.GONE);
        } else {
            releaseTwoCounterfeeTv.setVisibility(View.VISIBLE);
            releaseTwoCounterfeeTv.setText("发布本次任务消耗金币包含: " + counterfee + "% 平台手续费");
        }
        // Each watcher reads both fields, so editing either one recomputes the total.
        releaseTwoRewardnumEt.addTextChangedListener(new MyTextWatcher());
        releaseTwoTasknumEt.addTextChangedListener(new MyTextWatcher());

        // The alert has a cancel label and one other button; its clicks come back through
        // onItemClick(Object, int) below.
        warmAlertView = new AlertView("提示", "对不起，您的金币不足！", "取消", new String[]{"充值"},
                null, getActivity(), AlertView.Style.Alert, this).setCancelable(true)
                .setOnDismissListener(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onStringResponse(String data, Response response, int id) {
        super.onStringResponse(data, response, id);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so nothing may touch them once the view is destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(MyTaskByStatusAdapter.ViewHolder holder, int key) {

    }

    @OnClick({R.id.release_two_bt, R.id.release_two_recharge_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.release_two_bt:
                // Inputs are read fresh on submit and kept in rewardNum and taskNum. The checks
                // run in order, and the first failing one shows a toast and stops.
                rewardNum = releaseTwoRewardnumEt.getText().toString().trim();
                taskNum = releaseTwoTasknumEt.getText().toString().trim();
                if (rewardNum.isEmpty()) {
                    showToast("请输入任务奖励！");
                    return;
                }
                if (Integer.valueOf(rewardNum) <= 0) {
                    showToast("输入的任务奖励最低为10！");
                    return;
                }
                if (taskNum.isEmpty()) {
                    showToast("请输入任务可被完成的次数！");
                    return;
                }
                if (Integer.valueOf(taskNum) <= 0) {
                    showToast("输入的任务可被完成的次数必须大于0！");
                    return;
                }
                // Compares against the watcher's totalCion rather than recomputing it, and a zero
                // balance always opens the alert. On success the activity receives the reward
                // multiplied by 10: an entry of 5 passes 50, the same per-completion amount the
                // total uses.
                if (goldCion == 0 || goldCion < totalCion) {
                    warmAlertView.show();
                    return;
                }
                ((ReleaseTaskActivity) getActivity()).nextTwoTask(view, Integer.valueOf(rewardNum) * 10, Integer.valueOf(taskNum));
                break;
            case R.id.release_two_recharge_tv:
                startActivity(new Intent(getActivity(), MyCionActivity.class));
                break;
        }
    }

    @Override
    public void onDismiss(Object o) {

    }

    @Override
    public void onItemClick(Object o, int position) {
        // Acts only on the low-coin alert; clicks from other sources or with a negative position
        // do nothing.
        if (o == warmAlertView) {
            if (position >= 0) {
                startActivity(new Intent(getActivity(), MyCionActivity.class));
            }
        }
    }

    /**
     * Recomputes and shows the total after any change to either input; only afterTextChanged does
     * work.
     */
    private class MyTextWatcher implements TextWatcher {


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String rewardnum = releaseTwoRewardnumEt.getText().toString().trim();
            String tasknum = releaseTwoTasknumEt.getText().toString().trim();
            // An empty input or fee resets the total to 0, so an old total doesn't remain after a
            // field is cleared.
            if (rewardnum.isEmpty() || tasknum.isEmpty() || counterfee.isEmpty()) {
                totalCion = 0;
                releaseTwoTotalcoinTv.setText("0");
                return;
            }
            // 奖励 × 10 × 次数，再加上平台手续费
            long coin = (long) Integer.valueOf(rewardnum) * 10 * Integer.valueOf(tasknum);

            // Casting to long before multiplying keeps large products from overflowing int. The
            // fee share uses integer division, which truncates. Reward 5, 3 completions and a fee
            // of 10 give coin 150 and a total of 150 + 1500/100 = 165. Coin 50 with a fee of 3
            // gives 50 + 150/100 = 51.
            totalCion = coin + coin * Long.valueOf(counterfee) / 100;
            releaseTwoTotalcoinTv.setText("" + totalCion);
        }

    }


}
