/*
 * Shows a form for a red-envelope task where the user types an award and a count. The cost label
 * is recomputed on every edit from the award and the platform coin rate, which is read from the
 * app config once in onCreateView. getInputValues hands the trimmed texts to the caller, so it
 * needs the views to be bound, between onCreateView and onDestroyView.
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

public class RedEnvelopeTaskFragment extends MyFragment{

    @Bind(R.id.et_award)
    EditText mEtAward;
    @Bind(R.id.et_count)
    MyCleanEditText mEtCount;
    @Bind(R.id.tv_cost)
    TextView mTvCost;

    private String platformCoinRate;
    private long totalCost;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_release_task_red_envelope,null);
        ButterKnife.bind(this,view);

        if (MyApplication.getMyApplication().getmConfigModel() != null) {
            // The percent sign is stripped so "10%" parses as 10; the rate stays null when getmConfigModel()
            // returns null, which keeps the cost at 0.
            platformCoinRate = MyApplication.getMyApplication().getmConfigModel().getSpPlatformCoin().replace("%", "");
        }

        // Both fields share the same calculation, so editing the count reruns it too, though only
        // the award feeds the cost.
        mEtAward.addTextChangedListener(new AwardTextWatcher());
        mEtCount.addTextChangedListener(new AwardTextWatcher());
        return view;

    }

    private class  AwardTextWatcher implements TextWatcher{
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String award = mEtAward.getText().toString().trim();
            if (!award.isEmpty() && platformCoinRate != null && !platformCoinRate.isEmpty()) {
                // e.g. award "200" with rate "10" gives 200 + 200*10/100 = 220 as the cost, and
                // the hint offers 200/5 = 40. With award 15, the surcharge 150/100 truncates to 1,
                // giving 16.
                int price = Integer.valueOf(award);
                totalCost = price + price * Long.valueOf(platformCoinRate) / 100;
                mTvCost.setText("" + totalCost);// 总付出 = 悬赏*（1+平台币率）
                mEtCount.setHint("最多可以发"+price/5+"个哦~");
            } else {
                // An empty award or a missing rate resets the cost to 0 and leaves the count hint
                // as last set.
                totalCost = 0;
                mTvCost.setText("0");
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Returns {award, count} in that order, both trimmed and possibly empty, with no check on
     * their content.
     */
    public String[] getInputValues() {
        return new String[]{mEtAward.getText().toString().trim(),mEtCount.getText().toString().trim()};
    }

}
