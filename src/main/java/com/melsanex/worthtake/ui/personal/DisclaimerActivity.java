/*
 * Screen that shows a text view under the bar title "用户协议", skipping the login check and binding
 * its views with ButterKnife. Callers launch it with the intent from buildIntent, which carries an
 * int extra "n" that initIntentAndMemData reads back into the field n.
 */
package com.melsanex.worthtake.ui.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.ui.base.MyActivity;

/**
 * 免责声明
 */
public class DisclaimerActivity extends MyActivity {


    @Bind(R.id.content_tv)
    TextView         contentTv;
    private int n;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disableLoginCheck();
        setContentView(R.layout.activity_disclaimer);
        ButterKnife.bind(this);
    }

    public static Intent buildIntent(Context mContext, int n) {
        Intent intent = new Intent(mContext, DisclaimerActivity.class);
        intent.putExtra("n", n);
        return intent;
    }

    @Override
    public void initIntentAndMemData() {
        super.initIntentAndMemData();
        // Defaults to 0 when the intent carries no "n" extra.
        n = getIntent().getIntExtra("n", 0);
    }

    @Override
    public void initWidget(View... v) {
        super.initWidget(v);
        setBarTitleTx("用户协议");
    }
}
