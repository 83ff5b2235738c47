package com.melsanex.worthtake.ui.personal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import c.ad;
import c.e;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.adapters.CoinRecoredAdapter;
import com.melsanex.worthtake.models.response.CionReCoredModel;
import com.melsanex.worthtake.ui.base.MyActivity;
import com.melsanex.worthtake.ui.base.MyApplication;
import com.melsanex.worthtake.utils.CommonUrl;
import com.melsanex.worthwatch.baselibs.net.MyStringCallback;
import com.b.a.b.d_2;
import com.d.a.a.a_2;
import com.d.a.b_2;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 金币记录
 */
public class CoinRecoredActivity extends MyActivity {


    @Bind(R.id.pull_refresh_listview)
    PullToRefreshListView pullRefreshListview;
    private ListView mListView;
    private CoinRecoredAdapter mAdapter;
    private CionReCoredModel mModel;
    /**
     * Pages start at 1. Page 1 replaces the list and later pages are appended.
     */
    private int mPage = 1;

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
    public void initWidget(View... view) {
        super.initWidget(view);
        setTitleText("金币记录");
        initListView();
    }

    private void initListView() {
        // BOTH turns on pull-down refresh (a) and pull-up load-more (b).
        initRefreshView(PullToRefreshBase.Mode.BOTH, pullRefreshListview);
        View v = LayoutInflater.from(mContext).inflate(R.layout.part_list_empty, null);
        TextView mTv = (TextView) v.findViewById(R.id.empty_list_tx);
        mTv.setText("暂无记录");
        mAdapter = new CoinRecoredAdapter(mContext);
        mListView = pullRefreshListview.getRefreshableView();
        mListView.setEmptyView(v);
        mListView.setAdapter(mAdapter);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                if (i == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    d_2.a().j();
                } else {
                    d_2.a().i();
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
    }

    @Override
    public void doInitBaseHttp() {
        super.doInitBaseHttp();
        // Only the first load shows the loading dialog; pull gestures pass false.
        loadData(true);

    }

    /**
     * The page number is appended to the URL, so page 3 requests Url_Cion_Recorde + "3".
     */
    private void loadData(boolean show) {
        ((a_2) ((a_2) b_2.d().a
                (CommonUrl.Url_Cion_Recorde + mPage)).c(MyApplication.getInstance().getHeaders()).c
                ("cookie", MyApplication.getInstance().getCookie()).a
                (Integer.valueOf(CommonUrl.NET_CION_RECORDE_ID)).a(CommonUrl.NET_CION_RECORDE_ID))
                .a().b(new MyStringCallback(mContext, "加载中...", this, show));
    }


    @Override
    public void onStringResponse(String result, ad response, int tag) {
        super.onStringResponse(result, response, tag);
        if (tag == CommonUrl.NET_CION_RECORDE_ID) {
            mModel = mJsonParser.a(result, CionReCoredModel.class);
            // An empty or null page stops load-more by switching to PULL_FROM_START until a
            // non-empty page restores BOTH. "没有更多" shows only if rows already exist, so a first
            // empty load just leaves the empty view.
            if (mModel.getBody() == null || mModel.getBody().size() == 0) {
                if (mAdapter != null && mAdapter.getCount() > 0) {
                    showToast("没有更多");
                }
                finishRefresh(PullToRefreshBase.Mode.PULL_FROM_START, pullRefreshListview);
                return;
            }
            finishRefresh(PullToRefreshBase.Mode.BOTH, pullRefreshListview);
            if (mPage == 1) {
                // Page 1 replaces whatever the adapter holds when the response arrives.
                mAdapter.clearItems();
            }
            mAdapter.addItems(mModel.getBody());
        }

    }

    @Override
    public void a(PullToRefreshBase refreshView) {
        // A refresh resets to page 1 and clears the list before fetching.
        mPage = 1;
        mAdapter.clearItems();
        loadData(false);
    }

    @Override
    public void b(PullToRefreshBase refreshView) {
        // The page advances before the request. Any failure resets it to 1 in onError.
        mPage++;
        loadData(false);
    }

    @Override
    public void onError(e call, Exception error, int code, int tag) {
        super.onError(call, error, code, tag);
        mPage = 1;
        finishRefresh(PullToRefreshBase.Mode.BOTH, pullRefreshListview);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This runs after super.onDestroy with the same NET_CION_RECORDE_ID the load request uses.
        b_2.a().a(Integer.valueOf(CommonUrl.NET_CION_RECORDE_ID));
    }

}
