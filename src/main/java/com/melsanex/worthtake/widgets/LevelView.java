/*
 * A user-level badge: a RelativeLayout that inflates its own layout into itself and shows the
 * level, given as a number or as text, in one TextView.
 */
package com.melsanex.worthtake.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melsanex.worthtake.R;

/**
 * 用户等级
 */
public class LevelView extends RelativeLayout {
    private TextView mTvLevel;//等级
    private TextView mTv;

    public LevelView(Context context) {
        this(context, null);
    }

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_level, this,true);
        mTvLevel= (TextView) findViewById(R.id.tv_level);
        mTv= (TextView) findViewById(R.id.tv);
    }

    public void setLevel(int level){
        // Joining the int to an empty string turns it into text, so setText takes a CharSequence
        // rather than treating the int as a string resource id.
        mTvLevel.setText(""+level);
    }

    public void setLevel(String level){
        mTvLevel.setText(level);
    }
}
