/*
 * Lists the tasks the user has taken part in, page by page, in a pull-to-refresh RecyclerView, and
 * opens a task's detail screen when a row is tapped. doInitBaseHttp loads page 1 with the loading
 * flag on; pull-down resets mPage to 1 and pull-up advances it. Replies carrying this screen's id
 * fill the adapter, and a text below shows while the adapter holds no rows. mPage is shared by the
 * request, the reply and the error rollback.
 */
package com.melsanex.worthtake.ui.personal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.adapters.TaskRecoredListAdapter;
import com.melsanex.worthtake.iimp.AdapterInterface;
import com.melsanex.worthtake.models.response.TaskRecoredListModel;
import com.melsanex.worthtake.ui.base.MyActivity;
import com.melsanex.worthtake.ui.base.MyApplication;
import com.melsanex.worthtake.ui.offerReward.TaskDetailActivity;
import com.melsanex.worthtake.utils.CommonUrl;
import com.melsanex.worthwatch.baselibs.net.MyStringCallback;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.tbl.okhttputils.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 我的任务：做过的任务（已完成 / 未完成），分页；点击打开任务详情
 */
public class TaskRecoredListActivity extends MyActivity implements AdapterInterface {
    private PullToRefreshRecyclerView pullRefreshRecycler;
    private TextView emptyTx;
    private TaskRecoredListAdapter mAdapter;
    /**
     * 1-based page number appended to the task-list URL.
     */
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taskrecored_list);
        pullRefreshRecycler = (PullToRefreshRecyclerView) findViewById(R.id.pull_taskrecored_recycler);
        emptyTx = (TextView) findViewById(R.id.taskrecored_empty_tx);
    }

    @Override
    public void initWidget(View... v) {
        super.initWidget(v);
        setBarTitleTx("我的任务");
        initRefreshView(PullToRefreshBase.Mode.BOTH, pullRefreshRecycler);
        // The adapter gets this activity as its AdapterInterface, so row taps come back to
        // onAdapterItemClick.
        mAdapter = new TaskRecoredListAdapter(mContext, getmWidth(), this);
        // A RecyclerView draws nothing without a layout manager, so it is set before the adapter.
        pullRefreshRecycler.getRefreshableView().setLayoutManager(new LinearLayoutManager(mContext));
        pullRefreshRecycler.getRefreshableView().setAdapter(mAdapter);
    }

    @Override
    public void doInitBaseHttp() {
        super.doInitBaseHttp();
        loadData(true);
    }

    private void loadData(boolean show) {
        // mPage is read when the request is built; the tag lets onDestroy cancel it, and the id
        // routes the reply and any error.
        OkHttpUtils.get()
                .url(CommonUrl.Url_Get_MyTaskList + mPage)
                .headers(MyApplication.getMyApplication().getHeaderSeting())
                .addHeader("cookie", MyApplication.getMyApplication().getCookie())
                .tag(CommonUrl.NET_GET_MYTASKLIST_ID)
                .id(CommonUrl.NET_GET_MYTASKLIST_ID)
                .build()
                .execute(new MyStringCallback(mContext, "加载中...", this, show));
    }

    @Override
    public void onStringResponse(String data, Response response, int id) {
        super.onStringResponse(data, response, id);
        if (id == CommonUrl.NET_GET_MYTASKLIST_ID) {
            TaskRecoredListModel model = mGson.fromJson(data, TaskRecoredListModel.class);
            // The body is the task list itself; a missing or empty one ends paging, and the "no
            // more" toast shows only after page 1.
            if (model.getBody() == null || model.getBody().isEmpty()) {
                if (mPage > 1) {
                    showToast("没有更多");
                }
                onLoad(PullToRefreshBase.Mode.PULL_FROM_START, pullRefreshRecycler);
            } else {
                onLoad(PullToRefreshBase.Mode.BOTH, pullRefreshRecycler);
                // A page-1 reply replaces the rows; later pages are appended.
                if (mPage == 1) {
                    mAdapter.clearData();
                }
                mAdapter.addData(model.getBody());
            }
            // Runs after both branches, so the empty text follows the adapter's row count.
            // Example: page 1 returns no tasks on a fresh screen, the count is 0, and the text
            // shows.
            emptyTx.setVisibility(mAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onAdapterItemClick(View view, int pos) {
        // pos indexes the adapter's rows, and that row's sp_task_id is what the detail screen is
        // built with.
        startActivity(TaskDetailActivity.buildIntent(mContext, mAdapter.getItemData(pos).getSp_task_id()));
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        mPage = 1;
        loadData(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        mPage++;
        loadData(false);
    }

    @Override
    public void onError(Call call, Exception e, int code, int id) {
        super.onError(call, e, code, id);
        // A failed later page is asked for again on the next pull-up.
        if (id == CommonUrl.NET_GET_MYTASKLIST_ID && mPage > 1) mPage--;
        // Example: a failed page 3 puts mPage back to 2, so the next pull-up asks for page 3
        // again.
        onLoad(PullToRefreshBase.Mode.BOTH, pullRefreshRecycler);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a list request still pending under this tag when the screen is destroyed.
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_GET_MYTASKLIST_ID);
    }
}
