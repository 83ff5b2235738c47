/*
 * Shows a titled text page. buildIntent packs a title and a body into the starting Intent,
 * initIntentAndMemData copies them into fields, and initWidget puts the title in the bar and the
 * body in the notice text view.
 */
package com.melsanex.worthtake.ui.offerReward;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.ui.base.MyActivity;

/**
 * A notice or help page: the title it is started with in the bar and its text below.
 */
public class NoticeActivity extends MyActivity {
    private String title;
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
    }

    /**
     * The extra keys "title" and "content" must match the ones initIntentAndMemData reads back.
     */
    public static Intent buildIntent(Context context, String title, String content) {
        Intent intent = new Intent(context, NoticeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        return intent;
    }

    @Override
    public void initIntentAndMemData() {
        super.initIntentAndMemData();
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
    }

    @Override
    public void initWidget(View... v) {
        super.initWidget(v);
        // title is set only in initIntentAndMemData, so that must have run before this or the bar
        // gets null.
        setBarTitleTx(title);
        ((TextView) findViewById(R.id.notice_content_tv)).setText(content);
    }
}
