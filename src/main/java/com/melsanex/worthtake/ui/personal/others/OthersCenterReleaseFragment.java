/*
 * Loads, page by page, another user's records from the release-task endpoint into a
 * pull-to-refresh list. The host activity must be an OthersPersonalActivity, since it supplies the
 * user id in the URL and the name the adapter shows. doInitBaseHttp sends the first request and
 * each pull from the end sends the next. A page with records advances pageIndex and is appended,
 * while an empty page disables pulling and shows the no-records text or a no-more toast. The
 * handlers use the adapter built in initWidget, so it must be set up before any response.
 */
package com.melsanex.worthtake.ui.personal.others;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.models.response.OthersCompletedTaskModel;
import com.melsanex.worthtake.ui.base.MyApplication;
import com.melsanex.worthtake.ui.base.MyFragment;
import com.melsanex.worthtake.utils.CommonUrl;
import com.melsanex.worthtake.utils.ToastUtil;
import com.melsanex.worthwatch.baselibs.net.MyStringCallback;
import com.tbl.okhttputils.OkHttpUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;

import okhttp3.Call;
import okhttp3.Response;

public class OthersCenterReleaseFragment extends MyFragment {

    @Bind(R.id.rv_content)
    PullToRefreshRecyclerView mPtrRv;
    @Bind(R.id.tv_no_data)
    TextView mTvNoData;

    private RecyclerView recyclerView;
    private OthersCenterAdapter adapter;
    private int refreshCount = 1;

    /**
     * The page the next request asks for, starting at 1. It advances only on a non-empty response,
     * so a failure leaves it unchanged for a retry.
     */
    private int pageIndex = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_others_center, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initWidget(View... view) {
        super.initWidget(view);

        recyclerView = mPtrRv.getRefreshableView();
        adapter = new OthersCenterAdapter(getActivity(), ((OthersPersonalActivity) getActivity()).nickName);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Only pulling up from the end is enabled, and the pull-down callback is empty.
        mPtrRv.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mPtrRv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                refreshCount++;
                requestData();
            }
        });
    }

    @Override
    public void doInitBaseHttp() {
        requestData();
    }

    private void requestData() {
        // Built from the endpoint prefix, the user id, a slash and the page, e.g. user 42 on page
        // 3 ends in "42/3".
        String url = CommonUrl.Url_Others_Release_Task + ((OthersPersonalActivity) getActivity()).otherUserId + "/" + pageIndex;
        OkHttpUtils.get()
                .url(url)
                .headers(MyApplication.getMyApplication().getHeaderSeting())
                .addHeader("cookie", MyApplication.getMyApplication().getCookie())
                .tag(CommonUrl.NET_OTHERS_BASE_INFO)
                .id(CommonUrl.NET_OTHERS_BASE_INFO)
                .build()
                .execute(new MyStringCallback(getActivity(), "加载中...", this, false));
    }

    @Override
    public void onStringResponse(String s, Response response, int id) {
        // Ends the pull indicator first, so it stops whatever the body holds.
        mPtrRv.onRefreshComplete();
        OthersCompletedTaskModel model = mGson.fromJson(s, OthersCompletedTaskModel.class);
        // An empty body ends paging. The text shows only if nothing was loaded before, and
        // otherwise a toast reports there are no more records.
        if (model.getBody().isEmpty()) {
            if (adapter == null || adapter.getItemCount() == 0) {
                mTvNoData.setText("没有记录");
            } else {
                ToastUtil.showToast("没有更多记录");
            }
            // Once disabled, the list sends no further page requests.
            mPtrRv.setMode(PullToRefreshBase.Mode.DISABLED);
        } else {
            mTvNoData.setVisibility(View.INVISIBLE);
            // The index advances before the append, so after page 2 arrives the next pull asks for
            // page 3.
            pageIndex++;
            adapter.addData(model.getBody());
        }
    }

    @Override
    public void onError(Call call, Exception e, int code, int id) {
        super.onError(call, e, code, id);
        // The pull ends on a failure too, so a later pull can retry.
        mPtrRv.onRefreshComplete();
        // The failure text shows only while no rows are loaded, and existing rows stay visible.
        if (adapter == null || adapter.getItemCount() == 0) {
            mTvNoData.setText("加载失败,上拉重试");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound view fields are null after this call.
        ButterKnife.unbind(this);
    }
}
