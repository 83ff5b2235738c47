/*
 * Shows a list of task entries handed over in an Intent in a grid, and opens a task's detail page
 * when a cell is tapped. newIntent stores the list as a Serializable extra under "data", and
 * initIntentAndMemData reads it back into taskList. initWidget builds the adapter from taskList,
 * so it relies on that read having already happened. Image loading pauses while the grid scrolls
 * and resumes when it stops.
 */
package com.melsanex.worthtake.ui.offerReward;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.adapters.HotTaskAdapter;
import com.melsanex.worthtake.models.response.OfferRewardListModel;
import com.melsanex.worthtake.ui.base.MyActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HotTaskActivity extends MyActivity {

    @Bind(R.id.gv_content)
    GridView mGvContent;
    ArrayList<OfferRewardListModel.BodyBean> taskList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_task);
        ButterKnife.bind(this);
        setBarTitleTx("热门推荐");
    }

    public static Intent newIntent(final Context context, final List<OfferRewardListModel.BodyBean> taskList) {
        Intent intent = new Intent(context, HotTaskActivity.class);
        // The reader casts this extra back to ArrayList, so the list passed in must be an
        // ArrayList.
        intent.putExtra("data", (Serializable) taskList);
        return intent;
    }

    @Override
    public void initIntentAndMemData() {
        taskList = (ArrayList<OfferRewardListModel.BodyBean>) getIntent().getSerializableExtra("data");
    }

    @Override
    public void initWidget(View... v) {
        super.initWidget(v);
        // The adapter gets the screen width together with the same taskList that item clicks index
        // into.
        final HotTaskAdapter adapter = new HotTaskAdapter(this, getmWidth(), taskList);
        mGvContent.setAdapter(adapter);
        mGvContent.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    ImageLoader.getInstance().resume();
                } else {
                    ImageLoader.getInstance().pause();
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
        mGvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Grid position i indexes taskList directly, so the adapter's item order must
                // match the list's order.
                startActivity(TaskDetailActivity.buildIntent(HotTaskActivity.this, taskList.get(i).getSp_task_id()));
            }
        });
    }
}
