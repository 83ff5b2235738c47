/*
 * Shows the user's published tasks for one status as a paged pull-to-refresh list, with an image
 * in its place when there are none. The first time the fragment becomes visible it reads the
 * status from its arguments and requests page 1. Every response comes back through
 * onStringResponse, which tells list pages, deletions and take-downs apart by request id. A row
 * action stores the row and task id and opens a confirmation dialog, and confirming it posts the
 * request whose response removes that row. isFirst, mPage, mPosition and deleteId are shared
 * across these callbacks, and the dialogs built in initWidget must exist before any row action.
 */
package com.melsanex.worthtake.ui.release;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.adapters.MyTaskByStatusAdapter;
import com.melsanex.worthtake.models.response.GetMyTaskModel;
import com.melsanex.worthtake.ui.base.MyApplication;
import com.melsanex.worthtake.ui.base.MyFragment;
import com.melsanex.worthtake.ui.offerReward.TaskDetailActivity;
import com.melsanex.worthtake.utils.CommonUrl;
import com.melsanex.worthtake.utils.DividerItemDecoration;
import com.melsanex.worthwatch.baselibs.net.MyStringCallback;
import com.melsanex.worthwatch.baselibs.widget.iosdialog.AlertView;
import com.melsanex.worthwatch.baselibs.widget.iosdialog.OnDismissListener;
import com.melsanex.worthwatch.baselibs.widget.iosdialog.OnItemClickListener;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.tbl.okhttputils.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 我发布的任务Child
 */

public class ReleaseChildFragment extends MyFragment implements MyTaskByStatusAdapter.OnItemClickListener, OnDismissListener, OnItemClickListener {

    @Bind(R.id.release_empty_iv)
    ImageView releaseEmptyIv;
    @Bind(R.id.pull_release_child_recycler)
    PullToRefreshRecyclerView pullReleaseChildRecycler;
    /**
     * One-based page number that ends the list URL: set to 1 on a first load or refresh, raised on
     * pull-up and lowered again after a failed later page.
     */
    private int mPage = 1;
    /**
     * Allows one load in setUserVisibleHint; it is set back to true whenever the list turns out
     * empty or changeDate runs, so the next visible state loads again.
     */
    private boolean isFirst = true;
    private String statusId;
    private MyTaskByStatusAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private AlertView warnAlertView;
    private AlertView warnTwoAlertView;
    /**
     * Task id recorded when a dialog opens and appended to the delete or take-down URL once the
     * user confirms.
     */
    private long deleteId;
    /**
     * Row recorded alongside deleteId, removed from the adapter when the confirming response
     * arrives.
     */
    private int mPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressWarnings("ConstantConditions")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.fragment_releasechild, null);
        ButterKnife.bind(this, parentView);
        return parentView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initWidget(View... v) {
        super.initWidget(v);
        // Both pull directions start enabled; onLoad narrows this to pull-down only once a page
        // comes back empty.
        initRefreshView(PullToRefreshBase.Mode.BOTH, pullReleaseChildRecycler);
        // Both dialogs report button presses to this fragment, and onItemClick(Object, int) tells
        // them apart by comparing the dialog object.
        warnAlertView = new AlertView("提示", "您确定要删除这个任务吗？", "取消", new String[]{"删除"}, null,
                getActivity(), AlertView.Style.Alert, this).setCancelable(true).
                setOnDismissListener(this);
        warnTwoAlertView = new AlertView("提示", "您确定要下架这个任务吗？", "取消", new String[]{"下架"}, null,
                getActivity(), AlertView.Style.Alert, this).setCancelable(true).
                setOnDismissListener(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only on becoming visible while isFirst is set, and clearing the flag first stops
        // later visibility changes from reloading. The arguments must hold a "status" string.
        if (isVisibleToUser && isFirst) {
            isFirst = false;
            mPage = 1;
            if (mAdapter != null) {
                mAdapter.clearItems();
            }
            Bundle bundle = getArguments();
            statusId = bundle.getString("status");
            doHttp(true);
        }
    }

    private void doHttp(boolean isShow) {
        // URL is the base plus status plus "/" plus page, so status "2" on page 3 ends in "2/3".
        // The tag lets onDestroyView cancel the request, and the id routes the response.
        OkHttpUtils.get().url(CommonUrl.Url_Get_MyTask + statusId + "/" + mPage)
                .headers(MyApplication.getMyApplication().getHeaderSeting())
                .addHeader("cookie", MyApplication.getMyApplication().getCookie())
                .tag(CommonUrl.NET_GET_MYTASK_ID)
                .id(CommonUrl.NET_GET_MYTASK_ID)
                .build().execute(new MyStringCallback(getActivity(), "加载中...", this, isShow));
    }

    @Override
    public void onStringResponse(String response, Response httpResponse, int id) {
        super.onStringResponse(response, httpResponse, id);
        if (id == CommonUrl.NET_GET_MYTASK_ID) {
            // The adapter and list are built on the first list response only, so mAdapter is null
            // until then.
            if (mAdapter == null) {
                mAdapter = new MyTaskByStatusAdapter(getActivity(), getmWidth(), this, statusId);
                mRecyclerView = pullReleaseChildRecycler.getRefreshableView();
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
                mRecyclerView.setAdapter(mAdapter);
                // Pauses Fresco image loading while the list moves and resumes it once scrolling
                // is idle.
                mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            Fresco.getImagePipeline().resume();
                        } else {
                            Fresco.getImagePipeline().pause();
                        }
                    }
                });
            }
            GetMyTaskModel mGetMyTaskModel = mGson.fromJson(response, GetMyTaskModel.class);
            // An empty page means the end: a toast appears only if rows are already shown, and
            // pull-up is switched off.
            if (mGetMyTaskModel.getBody() == null || mGetMyTaskModel.getBody().size() == 0) {
                if (mAdapter.getItemCount() > 0)
                    showToast("没有更多");
                onLoad(PullToRefreshBase.Mode.PULL_FROM_START, pullReleaseChildRecycler);
            } else {
                onLoad(PullToRefreshBase.Mode.BOTH, pullReleaseChildRecycler);
                // On page 1 the old rows are cleared first, so a refresh replaces the list instead
                // of appending to it.
                if (mPage == 1) {
                    clearData();
                }
                mAdapter.addItems(mGetMyTaskModel.getBody());
            }
        } else if (id == CommonUrl.NET_DELETE_MYTASK_ID) {
            // Removes the row recorded in mPosition when the delete dialog was opened.
            mAdapter.removeItem(mPosition);
            showToast("删除成功！");
        } else if (id == CommonUrl.NET_UNDERCARRIAGE_TASK_ID) {
            mAdapter.removeItem(mPosition);
            showToast("下架成功！");
        }
        // Runs after every response type, so the empty image and the list are re-evaluated after
        // loads and removals alike.
        isNullList();
    }

    private void isNullList() {
        if (mAdapter.getItemCount() > 0) {
            releaseEmptyIv.setVisibility(View.GONE);
            pullReleaseChildRecycler.setVisibility(View.VISIBLE);
        } else {
            // With no rows, the next time the fragment becomes visible it fetches from page 1
            // again.
            isFirst = true;
            releaseEmptyIv.setVisibility(View.VISIBLE);
            pullReleaseChildRecycler.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pull-down restarts from page 1, empties the adapter and fetches without the loading
        // flag.
        mPage = 1;
        mAdapter.clearItems();
        doHttp(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Pull-up asks for the following page, e.g. from page 2 to page 3, keeping the current
        // rows.
        mPage++;
        doHttp(false);
    }

    @Override
    public void onError(Call call, Exception e, int code, int id) {
        super.onError(call, e, code, id);
        // A failed later page is asked for again on the next pull-up, and both pull directions are
        // re-enabled.
        if (id == CommonUrl.NET_GET_MYTASK_ID && mPage > 1) mPage--;
        onLoad(PullToRefreshBase.Mode.BOTH, pullReleaseChildRecycler);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // All three request tags are cancelled here, since responses would otherwise reach view
        // fields that unbind has just set to null.
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_DELETE_MYTASK_ID);
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_GET_MYTASK_ID);
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_UNDERCARRIAGE_TASK_ID);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.release_empty_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void onItemClick(MyTaskByStatusAdapter.ViewHolder holder, int key) {
        int layoutPosition = holder.getLayoutPosition();
        // Key 0 opens the task's detail screen; any other key first records the row and its task
        // id.
        if (key == 0) {
            startActivity(TaskDetailActivity.buildIntent(getActivity(), mAdapter.getItem(layoutPosition).getSp_task_id()));
            return;
        }
        mPosition = layoutPosition;
        deleteId = mAdapter.getItem(layoutPosition).getSp_task_id();
        // Key 3 (take back) opens the take-down dialog, and key 1 the delete dialog.
        switch (key) {
            case 3:
                warnTwoAlertView.show();
                break;
            case 1:
                warnAlertView.show();
                break;
        }
    }

    @Override
    public void onItemClick(Object o, int position) {
        // Only a non-negative button position counts as confirming. The request posts an empty
        // JSON object to the base URL plus deleteId with the session cookie.
        if (o == warnTwoAlertView && position >= 0) {
            OkHttpUtils.postString().url(CommonUrl.Url_Undercarriage_Task_Url + deleteId)
                    .tag(CommonUrl.NET_UNDERCARRIAGE_TASK_ID)
                    .content("{}")
                    .mediaType(CommonUrl.JSON)
                    .id(CommonUrl.NET_UNDERCARRIAGE_TASK_ID)
                    .addHeader("cookie", MyApplication.getMyApplication().getCookie())
                    .build()
                    .execute(new MyStringCallback(getActivity(), "下架中...", this, true));
        } else if (o == warnAlertView && position >= 0) {
            // Same request shape as the take-down, sent to the delete URL, with its response
            // removing the row under its own id.
            OkHttpUtils.postString().url(CommonUrl.Url_Delete_MyTask + deleteId)
                    .tag(CommonUrl.NET_DELETE_MYTASK_ID)
                    .content("{}")
                    .mediaType(CommonUrl.JSON)
                    .id(CommonUrl.NET_DELETE_MYTASK_ID)
                    .addHeader("cookie", MyApplication.getMyApplication().getCookie())
                    .build()
                    .execute(new MyStringCallback(getActivity(), "删除中...", this, true));
        }
    }


    @Override
    public void onDismiss(Object o) {

    }

    /**
     * Reloads from page 1 with the loading dialog, but only once the adapter exists. It also
     * re-arms isFirst, so the next visible state loads again.
     */
    public void changeDate() {
        if (mAdapter != null) {
            isFirst = true;
            mPage = 1;
            mAdapter.clearItems();
            doHttp(true);
        }
    }
}
