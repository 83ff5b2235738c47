/*
 * Shows the user's points records page by page in a pull-to-refresh list and routes a tap on a
 * record by its type. doInitBaseHttp loads page 1. Pulling down resets pageIndex to 1 and clears
 * the list, pulling up increments it, and each request puts pageIndex at the end of the URL.
 * Responses add to the adapter, an empty page turns off pull-up, and a failed later page rolls
 * pageIndex back.
 */
package com.melsanex.worthtake.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import okhttp3.Call;
import okhttp3.Response;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.adapters.MyCreditsAdapter;
import com.melsanex.worthtake.models.event.MyintergralEvent;
import com.melsanex.worthtake.models.response.MyIntegralModel;
import com.melsanex.worthtake.ui.base.MyActivity;
import com.melsanex.worthtake.ui.base.MyApplication;
import com.melsanex.worthtake.ui.offerReward.TaskDetailActivity;
import com.melsanex.worthtake.utils.CommonUrl;
import com.melsanex.worthwatch.baselibs.utils.LogUtils;
import com.melsanex.worthwatch.baselibs.net.MyStringCallback;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tbl.okhttputils.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;

public class MyCreditsActivity extends MyActivity {

    /**
     * One-based page number sent with each request. Only the pull handlers and onError change it.
     */
    private int pageIndex = 1;
    private MyIntegralModel integralModel;
    private MyCreditsAdapter adapter;
    private ListView listView;
    @Bind(R.id.pull_refresh_listview)
    PullToRefreshListView pullRefreshListview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myintegral);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initWidget(View... views) {
        super.initWidget(views);
        setBarTitleTx("积分记录");
        initListView();
    }

    private void initListView() {
        // Both pull directions start enabled; onStringResponse and onError change the mode later.
        initRefreshView(PullToRefreshBase.Mode.BOTH, pullRefreshListview);
        View view = LayoutInflater.from(mContext).inflate(R.layout.part_list_empty, null);
        TextView tx = (TextView) view.findViewById(R.id.empty_list_tx);
        tx.setText("暂无记录");
        adapter = new MyCreditsAdapter(mContext);
        listView = pullRefreshListview.getRefreshableView();
        listView.setEmptyView(view);
        listView.setAdapter(adapter);
        // ImageLoader is paused while the list scrolls or flings and resumed once the list is
        // idle, so image loading waits until scrolling stops.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    ImageLoader.getInstance().resume();
                } else {
                    ImageLoader.getInstance().pause();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position - 1 skips the list header
                int num = adapter.getItemAt(position - 1).getType();
                LogUtils.d(">>>num:" + num);
                // Types 4 and 2 post MyintergralEvent with 0 and 2 and close this screen. Type 5
                // opens the coin record screen. Types 1, 6, 7, 8 and 9 open the task by the
                // record's own task id, while type 3 takes the id from the nested user record. Any
                // other type does nothing. For example, a type 4 row posts event 0 and finishes.
                switch (num) {
                    case 4:
                        EventBus.getDefault().post(new MyintergralEvent(0));
                        finish();
                        break;
                    case 2:
                        EventBus.getDefault().post(new MyintergralEvent(2));
                        finish();
                        break;
                    case 5:
                        startActivity(new Intent(mContext, CoinRecoredActivity.class));
                        break;

                    case 1:
                        startActivity(TaskDetailActivity.buildIntent(mContext, adapter.getItemAt(position - 1).getSp_task_id()));
                        break;
                    case 3:
                        startActivity(TaskDetailActivity.buildIntent(mContext, adapter.getItemAt(position - 1).getSpTaskUserRecord().getSp_task_id()));
                        break;
                    case 6:
                        startActivity(TaskDetailActivity.buildIntent(mContext, adapter.getItemAt(position - 1).getSp_task_id()));
                        break;
                    case 7:
                        startActivity(TaskDetailActivity.buildIntent(mContext, adapter.getItemAt(position - 1).getSp_task_id()));
                        break;
                    case 9:
                        startActivity(TaskDetailActivity.buildIntent(mContext, adapter.getItemAt(position - 1).getSp_task_id()));
                        break;
                    case 8:
                        startActivity(TaskDetailActivity.buildIntent(mContext, adapter.getItemAt(position - 1).getSp_task_id()));
                        break;
                }
            }
        });
    }


    @Override
    public void doInitBaseHttp() {
        super.doInitBaseHttp();
        // The first load passes true to the callback, unlike the loads started by a pull.
        loadRecords(true);
    }

    private void loadRecords(boolean isshow) {
        // The page number is appended to the URL, so page 3 requests Url_Integral_Record followed
        // by 3.
        OkHttpUtils.get()
                .url(CommonUrl.Url_Integral_Record + pageIndex)
                .headers(MyApplication.getMyApplication().getHeaderSeting())
                .addHeader("cookie", MyApplication.getMyApplication().getCookie())
                .tag(CommonUrl.NET_INTEGRAL_RECORD_ID)
                .id(CommonUrl.NET_INTEGRAL_RECORD_ID).build().execute(new MyStringCallback(mContext, "加载中...", this, isshow));
    }

    @Override
    public void onStringResponse(String result, Response response, int id) {
        super.onStringResponse(result, response, id);
        if (id == CommonUrl.NET_INTEGRAL_RECORD_ID) {
            integralModel = mGson.fromJson(result, MyIntegralModel.class);
            // A null or empty body means no more records. The toast appears only when earlier
            // pages are already listed, so an empty first page shows no toast. Switching to
            // PULL_FROM_START stops further pull-up until a later non-empty response restores
            // BOTH.
            if (integralModel.getBody() == null || integralModel.getBody().size() == 0) {
                if (adapter != null && adapter.getCount() > 0) {
                    showToast("没有更多");
                }
                onLoad(PullToRefreshBase.Mode.PULL_FROM_START, pullRefreshListview);
                return;
            } else {
                onLoad(PullToRefreshBase.Mode.BOTH, pullRefreshListview);
            }
            // Page 1 replaces the list rather than adding to it. This covers the first load, where
            // onPullDownToRefresh has not cleared the adapter.
            if (pageIndex == 1)
                adapter.clear();
            adapter.addItems(integralModel.getBody());
        }

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        pageIndex = 1;
        // Clearing right away empties the list while the new page 1 is still loading.
        adapter.clear();
        loadRecords(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The page number is advanced before the request; onError undoes the step if that page
        // fails.
        pageIndex++;
        loadRecords(false);
    }

    @Override
    public void onError(Call call, Exception e, int code, int id) {
        super.onError(call, e, code, id);
        // A failed later page is asked for again on the next pull-up, and both ends are re-enabled.
        // The request id is the last argument.
        if (id == CommonUrl.NET_INTEGRAL_RECORD_ID && pageIndex > 1) pageIndex--;
        onLoad(PullToRefreshBase.Mode.BOTH, pullRefreshListview);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending records request when the screen is destroyed.
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_INTEGRAL_RECORD_ID);

    }
}
