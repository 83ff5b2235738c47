/*
 * Lists the user's friends page by page in a pull-to-refresh list. doInitBaseHttp fetches the
 * first page with the loading flag on; pull-down sets mPage to 1 and pull-up advances it, and both
 * reload with the flag off. Replies carrying this screen's request id are parsed into friend rows,
 * and errors roll mPage back. mPage is read by the request, the reply and the error path, so it
 * must always name the page in flight.
 */
package com.melsanex.worthtake.ui.personal;

import android.os.Bundle;
import android.view.View;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.adapters.MyCommunityAdapter;
import com.melsanex.worthtake.models.response.MyCommunityModel;
import com.melsanex.worthtake.ui.base.MyActivity;
import com.melsanex.worthtake.ui.base.MyApplication;
import com.melsanex.worthtake.utils.CommonUrl;
import com.melsanex.worthwatch.baselibs.net.MyStringCallback;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tbl.okhttputils.OkHttpUtils;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 我的社区：好友及其为我赚的积分，分页
 */
public class MyCommunityActivity extends MyActivity {
    private PullToRefreshListView pullRefreshListview;
    private MyCommunityAdapter mAdapter;
    /**
     * 1-based page number appended to the list URL.
     */
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycommunity);
        pullRefreshListview = (PullToRefreshListView) findViewById(R.id.pull_mycommunity_listview);
    }

    @Override
    public void initWidget(View... v) {
        super.initWidget(v);
        setBarTitleTx("我的社区");
        initRefreshView(PullToRefreshBase.Mode.BOTH, pullRefreshListview);
        mAdapter = new MyCommunityAdapter(mContext);
        pullRefreshListview.getRefreshableView().setAdapter(mAdapter);
    }

    @Override
    public void doInitBaseHttp() {
        super.doInitBaseHttp();
        loadData(true);
    }

    private void loadData(boolean show) {
        // mPage is read when the request is built, so callers change it first. The tag lets
        // onDestroy cancel the request; the id routes the reply in onStringResponse and onError.
        OkHttpUtils.get()
                .url(CommonUrl.Url_My_Community_Url + mPage)
                .headers(MyApplication.getMyApplication().getHeaderSeting())
                .addHeader("cookie", MyApplication.getMyApplication().getCookie())
                .tag(CommonUrl.NET_MY_COMMUNITY_ID)
                .id(CommonUrl.NET_MY_COMMUNITY_ID)
                .build()
                .execute(new MyStringCallback(mContext, "加载中...", this, show));
    }

    @Override
    public void onStringResponse(String data, Response response, int id) {
        super.onStringResponse(data, response, id);
        if (id == CommonUrl.NET_MY_COMMUNITY_ID) {
            MyCommunityModel model = mGson.fromJson(data, MyCommunityModel.class);
            // A missing body and a missing friend list are both handled as an empty page.
            List<MyCommunityModel.BodyBean.FriendsListBean> list = model.getBody() == null ? null : model.getBody().getFriendsList();
            // An empty page ends paging; "没有更多" only under rows already shown.
            if (list == null || list.isEmpty()) {
                if (mPage > 1) {
                    showToast("没有更多");
                }
                // onLoad gets PULL_FROM_START, and mPage keeps the empty page's number until the
                // next pull-down sets it back to 1.
                onLoad(PullToRefreshBase.Mode.PULL_FROM_START, pullRefreshListview);
                return;
            }
            onLoad(PullToRefreshBase.Mode.BOTH, pullRefreshListview);
            // Only a page-1 reply clears the old rows, so a refresh replaces the list while later
            // pages extend it.
            if (mPage == 1) {
                mAdapter.clearData();
            }
            mAdapter.addData(list);
        }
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
        if (id == CommonUrl.NET_MY_COMMUNITY_ID && mPage > 1) mPage--;
        // Example: with mPage at 2, a pull-up asks for page 3; if that fails, mPage goes back to 2
        // and both pull directions come back.
        onLoad(PullToRefreshBase.Mode.BOTH, pullRefreshListview);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any list request still pending under this tag when the screen is destroyed.
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_MY_COMMUNITY_ID);
    }
}
