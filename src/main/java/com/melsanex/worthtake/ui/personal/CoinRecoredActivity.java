/*
 * Shows the user's gold-coin records as a paged pull-to-refresh list. doInitBaseHttp loads page 1.
 * Pulling down resets to page 1 and clears the list, and pulling up moves to the next page. Every
 * load is a GET to the record URL with the page number appended, tagged NET_CION_RECORDE_ID.
 * onStringResponse appends each non-empty page and turns off pull-up when a page comes back empty,
 * while onError re-enables both directions. Image loading pauses while the list scrolls.
 */
package com.melsanex.worthtake.ui.personal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import okhttp3.Call;
import okhttp3.Response;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.adapters.CoinRecoredAdapter;
import com.melsanex.worthtake.models.response.CionReCoredModel;
import com.melsanex.worthtake.ui.base.MyActivity;
import com.melsanex.worthtake.ui.base.MyApplication;
import com.melsanex.worthtake.utils.CommonUrl;
import com.melsanex.worthwatch.baselibs.net.MyStringCallback;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tbl.okhttputils.OkHttpUtils;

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
     * The 1-based number of the page that was last requested; it is appended straight to the URL.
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
        setBarTitleTx("金币记录");
        initListView();
    }

    private void initListView() {
        // BOTH turns on pull-down refresh and pull-up load-more.
        initRefreshView(PullToRefreshBase.Mode.BOTH, pullRefreshListview);
        // This empty view, with its "暂无记录" text, appears whenever the adapter has no rows.
        View v = LayoutInflater.from(mContext).inflate(R.layout.part_list_empty, null);
        TextView mTv = (TextView) v.findViewById(R.id.empty_list_tx);
        mTv.setText("暂无记录");
        mAdapter = new CoinRecoredAdapter(mContext);
        mListView = pullRefreshListview.getRefreshableView();
        mListView.setEmptyView(v);
        mListView.setAdapter(mAdapter);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Images load only once scrolling stops, not for rows that are flung past.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    ImageLoader.getInstance().resume();
                } else {
                    ImageLoader.getInstance().pause();
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    @Override
    public void doInitBaseHttp() {
        super.doInitBaseHttp();
        // The first load passes true as MyStringCallback's show flag; pull loads pass false.
        loadData(true);

    }

    private void loadData(boolean show) {
        OkHttpUtils.get().url
                (CommonUrl.Url_Cion_Recorde + mPage).headers(MyApplication.getMyApplication().getHeaderSeting()).addHeader
                ("cookie", MyApplication.getMyApplication().getCookie()).tag
                (CommonUrl.NET_CION_RECORDE_ID).id(CommonUrl.NET_CION_RECORDE_ID)
                .build().execute(new MyStringCallback(mContext, "加载中...", this, show));
    }


    @Override
    public void onStringResponse(String result, Response response, int tag) {
        super.onStringResponse(result, response, tag);
        if (tag == CommonUrl.NET_CION_RECORDE_ID) {
            mModel = mGson.fromJson(result, CionReCoredModel.class);
            // An empty page shows "没有更多" only if rows are already listed, so a first empty load
            // just shows the empty view. The mode switches to PULL_FROM_START, which turns off
            // pull-up until the next reply with rows. mPage is not stepped back here: if page 3
            // comes back empty it stays 3, and a pull-down later resets it.
            if (mModel.getBody() == null || mModel.getBody().size() == 0) {
                if (mAdapter != null && mAdapter.getCount() > 0) {
                    showToast("没有更多");
                }
                onLoad(PullToRefreshBase.Mode.PULL_FROM_START, pullRefreshListview);
                return;
            }
            // A page with rows turns pull-up back on.
            onLoad(PullToRefreshBase.Mode.BOTH, pullRefreshListview);
            // A reply for page 1 replaces the list rather than extending it.
            if (mPage == 1) {
                mAdapter.clearItems();
            }
            mAdapter.addItems(mModel.getBody());
        }

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        mPage = 1;
        // Old rows are removed at once, before the new reply arrives.
        mAdapter.clearItems();
        loadData(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The page advances before the request. A failure steps it back in onError.
        mPage++;
        loadData(false);
    }

    @Override
    public void onError(Call call, Exception error, int code, int tag) {
        super.onError(call, error, code, tag);
        // A failed later page is asked for again on the next pull-up.
        if (tag == CommonUrl.NET_CION_RECORDE_ID && mPage > 1) mPage--;
        onLoad(PullToRefreshBase.Mode.BOTH, pullRefreshListview);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the tag stops replies from reaching a destroyed activity.
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_CION_RECORDE_ID);
    }

}
