/*
 * Shows the expert ranking list, loaded once by doInitBaseHttp and appended to the adapter when
 * the reply with the top-list request id arrives. Image loading pauses while the list scrolls.
 * Tapping a row opens the profile screen for that row's user id through UiHelper. onDestroy
 * cancels the pending request by tag.
 */
package com.melsanex.worthtake.ui.offerReward;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.adapters.TopListAdapter;
import com.melsanex.worthtake.iimp.AdapterInterface;
import com.melsanex.worthtake.models.response.GetTopListModel;
import com.melsanex.worthtake.ui.base.MyActivity;
import com.melsanex.worthtake.ui.base.MyApplication;
import com.melsanex.worthtake.utils.CommonUrl;
import com.melsanex.worthtake.utils.UiHelper;
import com.melsanex.worthwatch.baselibs.net.MyStringCallback;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tbl.okhttputils.OkHttpUtils;

import okhttp3.Response;

/**
 * Description:达人榜列表
 */
public class TopListActivity extends MyActivity implements AdapterInterface {

    @Bind(R.id.toplist_rv)
    RecyclerView toplistRv;

    private TopListAdapter adapter;
    private GetTopListModel topList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toplist);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initWidget(View... views) {
        super.initWidget(views);

        setBarTitleTx("达人榜");
        // The adapter reports row taps back to onAdapterItemClick(View, int) in this activity.
        adapter = new TopListAdapter(mContext, getmWidth(), this);
        toplistRv.setLayoutManager(new LinearLayoutManager(mContext));
        toplistRv.setAdapter(adapter);
        // 滚动时暂停图片加载，停止滚动后恢复
        toplistRv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE)
                    ImageLoader.getInstance().resume();
                else
                    ImageLoader.getInstance().pause();
            }
        });
    }

    @Override
    public void doInitBaseHttp() {
        super.doInitBaseHttp();
        // Same top-list URL and request id that InviteTopsActivity uses, fetched once with the
        // loading dialog shown.
        OkHttpUtils.get().url(CommonUrl.Url_Get_TopList_Url)
                .headers(MyApplication.getMyApplication().getHeaderSeting())
                .addHeader("cookie", MyApplication.getMyApplication().getCookie())
                .tag(CommonUrl.NET_GET_TOPLIST_ID)
                .id(CommonUrl.NET_GET_TOPLIST_ID)
                .build().execute(new MyStringCallback(mContext,"加载中...",this,true));
    }

    @Override
    public void onStringResponse(String json, Response response, int requestId) {
        super.onStringResponse(json, response, requestId);
        if(requestId == CommonUrl.NET_GET_TOPLIST_ID){
            topList = mGson.fromJson(json, GetTopListModel.class);
            // appendData adds to whatever the adapter already holds. A second reply would
            // therefore duplicate the rows rather than replace them.
            adapter.appendData(topList.getBody());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling by tag stops a late reply from reaching the adapter after destruction.
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_GET_TOPLIST_ID);
    }


    @Override
    public void onAdapterItemClick(View v, int position) {
        // The position must index the adapter data directly.
        UiHelper.headImgToActivity(mContext, adapter.getData().get(position).getUser_id());
    }

}
