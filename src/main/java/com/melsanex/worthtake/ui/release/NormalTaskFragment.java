/*
 * Takes a reward and a quantity for a normal task and updates the displayed total cost as either
 * one changes. Both inputs use the same watcher class, and each edit recomputes the cost from both
 * current texts. The fee percentage comes from the app config when the view is created, and
 * getInputValues returns the two inputs to the caller.
 */
package com.melsanex.worthtake.ui.release;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.ui.base.MyApplication;
import com.melsanex.worthtake.ui.base.MyFragment;
import com.melsanex.worthwatch.baselibs.widget.MyCleanEditText;

public class NormalTaskFragment extends MyFragment {

    @Bind(R.id.et_award)
    EditText mEtAward;//悬赏
    @Bind(R.id.et_count)
    MyCleanEditText mEtCount;//数量
    @Bind(R.id.tv_cost)
    TextView mTvCost;//费用


    private long totalCost;
    /**
     * The fee percentage as digits with "%" removed. It stays null when no config model existed at
     * view creation, and in that case the cost stays 0.
     */
    private String platformCoinRate;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_release_task_normal_task, null);
        ButterKnife.bind(this, view);
        if (MyApplication.getMyApplication().getmConfigModel() != null)
            platformCoinRate = MyApplication.getMyApplication().getmConfigModel().getSpPlatformCoin().replace("%", "");
        //计算费用
        mEtAward.addTextChangedListener(new CostWatcher());
        mEtCount.addTextChangedListener(new CostWatcher());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    public String[] getInputValues() {
        String[] array = new String[2];
        array[0] = mEtAward.getText().toString().trim() + 0;
        array[1] = mEtCount.getText().toString().trim();
        return array;
    }



    private class CostWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String award = mEtAward.getText().toString().trim();
            String count = mEtCount.getText().toString().trim();

            if (!award.isEmpty() && !count.isEmpty() && platformCoinRate != null && !platformCoinRate.isEmpty()) {
                // For example, award 3, count 5 and rate "10" give base = 3 × 10 × 5 = 150 and
                // total = 150 + 150 × 10 / 100 = 165. The fee uses integer division, so award 1
                // and count 1 give 10 + 1 = 11.
                int basePrice = Integer.valueOf(award) * 10 * Integer.valueOf(count);
                //加上平台手续费(百分比)
                totalCost = basePrice + basePrice * Long.valueOf(platformCoinRate) / 100;
                mTvCost.setText(totalCost + "");

            } else {
                // Any empty input or a missing rate resets the cost to 0.
                totalCost = 0;
                mTvCost.setText("0");
            }
        }
    }

}
