package com.melsanex.worthwatch.baselibs.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown of the "get SMS code" button: while it runs the button shows the seconds left and
 * can't be clicked; at the end it reads "重新获取验证码" and is clickable again.
 */
public class TimeCount extends CountDownTimer {
    private TextView mView;

    public TimeCount(TextView view, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mView = view;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mView.setClickable(false);
        mView.setEnabled(false);
        mView.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        mView.setText("重新获取验证码");
        mView.setClickable(true);
        mView.setEnabled(true);
    }
}
