/*
 * Shows a pull-to-refresh list of tasks, paged from the server, under a header that holds a
 * cycling ad banner and the user's remaining task count. Loading waits until the page is both
 * visible and resumed. setUserVisibleHint and onResume share the isError and isBefor flags, so the
 * first load runs from whichever of the two comes last. Every load sends two requests, the task
 * page and the ad list, and onStringResponse sorts the answers by request id into the adapter or
 * the banner. Pulling down restarts at page 1 and pulling up asks for the next page. Tapping a row
 * or a banner slide opens TaskDetailActivity with that task's id.
 */
package com.melsanex.worthtake.ui.offerReward;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.adapters.OfferRewardListViewAdapter;
import com.melsanex.worthtake.iimp.AdapterInterface;
import com.melsanex.worthtake.models.response.GetADListModel;
import com.melsanex.worthtake.models.response.OfferRewardListModel;
import com.melsanex.worthtake.models.response.PersonalInfoModel;
import com.melsanex.worthtake.ui.base.MyApplication;
import com.melsanex.worthtake.ui.base.MyFragment;
import com.melsanex.worthtake.utils.CommonUrl;
import com.melsanex.worthtake.widgets.ADViewFactory;
import com.melsanex.worthwatch.baselibs.net.MyStringCallback;
import com.melsanex.worthwatch.baselibs.widget.adview.ADInfo;
import com.melsanex.worthwatch.baselibs.widget.adview.CycleViewPager;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tbl.okhttputils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class OfferRewardFragment extends MyFragment implements AdapterInterface {
    @Bind(R.id.pull_refresh_recycler)
    PullToRefreshListView pullRefreshRecycler;
    private View mHeadview;
    private ListView mListView;
    /**
     * isError true means the list still needs its first load, or the last attempt found no login.
     * isBefor marks that the page became visible and a load is waiting.
     */
    private boolean isError = true;
    private boolean isBefor = false;
    /**
     * A 1-based page number appended to the task list URL. onPullDownToRefresh resets it and
     * onPullUpToRefresh advances it.
     */
    private int mPage = 1;
    private OfferRewardListViewAdapter mAdapter;
    private OfferRewardListModel mOfferRewardListModel;
    private GetADListModel mGetADListModel;
    private LinearLayout.LayoutParams params;
    private TextView partTopNumTv;

    private CycleViewPager cycleViewPager;
    private List<View> views = new ArrayList<View>();
    private List<ADInfo> infos = new ArrayList<ADInfo>();
    private LinearLayout fragmentImgLl;
    /**
     * Maps a tapped banner slide back to its ad. With cycling on, the received position is lowered
     * by one and then clamped at 0, so 1 becomes ad 0 and 0 also stays 0. The resulting index
     * selects the ad in the last ad response.
     */
    private CycleViewPager.ImageCycleViewListener mAdCycleViewListener = new CycleViewPager.ImageCycleViewListener() {
        @Override
        public void onImageClick(ADInfo info, int position, View imageView) {
            if (cycleViewPager.isCycle()) {
                position--;
            }
            position = position < 0 ? 0 : position;
            startActivity(TaskDetailActivity.buildIntent(getActivity(), mGetADListModel.getBody().get(position).getSp_task_id()));
        }
    };

    public OfferRewardFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_offerreward, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the load that setUserVisibleHint left pending when the fragment was not yet
        // resumed. Clearing both flags first keeps a later resume from loading again.
        if (isBefor && isError) {
            isError = false;
            isBefor = false;
            doHttp(true);
        }
        // The user's info is fetched on each resume while logged in, so the remaining task count
        // in the header is refreshed whenever the page returns.
        if (isLogin()) {
            OkHttpUtils.get().url(CommonUrl.Url_Get_MyInfo)
                    .headers(MyApplication.getMyApplication().getHeaderSeting())
                    .addHeader("cookie", MyApplication.getMyApplication().getCookie())
                    .tag(CommonUrl.NET_GET_MYINFO_ID)
                    .id(CommonUrl.NET_GET_MYINFO_ID)
                    .build().execute(new MyStringCallback(getActivity(), "加载中...", this, false));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only an attached fragment that still needs its first load is marked. When it is not yet
        // resumed, onResume picks the load up.
        if (isVisibleToUser && getActivity() != null && isError) {
            isBefor = true;
            // Already resumed offscreen in a pager, the page loads now.
            if (isResumed()) {
                isError = false;
                isBefor = false;
                doHttp(true);
            }
        }
    }

    private void doHttp(boolean refresh) {
        // Without a login nothing is requested and both flags are set again, so the next resume or
        // the next time the page becomes visible retries the load.
        if (!isLogin()) {
            isError = true;
            isBefor = true;
            // A pull gets no answer, so its indicator is closed here.
            onLoad(PullToRefreshBase.Mode.BOTH, pullRefreshRecycler);
        } else {
            // The page number is appended directly to the URL. Both requests are tagged with their
            // ids so that onDestroyView can cancel them and onStringResponse can tell the answers
            // apart. Both carry the same refresh flag, which is true for the first load and false
            // for pulls.
            OkHttpUtils.get().url(CommonUrl.Url_Get_TaskList_Login + mPage)
                    .headers(MyApplication.getMyApplication().getHeaderSeting())
                    .addHeader("cookie", MyApplication.getMyApplication().getCookie())
                    .tag(CommonUrl.NET_GET_TASKLIST_ID)
                    .id(CommonUrl.NET_GET_TASKLIST_ID)
                    .build().execute(new MyStringCallback(getActivity(), "加载中...", this, refresh));
            // The ad list is requested again on every load, including pull-ups, and each answer
            // rebuilds the banner.
            OkHttpUtils.get().url(CommonUrl.Url_Get_AdList_Head)
                    .headers(MyApplication.getMyApplication().getHeaderSeting())
                    .addHeader("cookie", MyApplication.getMyApplication().getCookie())
                    .tag(CommonUrl.NET_GET_ADLIST_ID)
                    .id(CommonUrl.NET_GET_ADLIST_ID)
                    .build().execute(new MyStringCallback(getActivity(), "加载中...", this, refresh));
        }
    }

    @Override
    public void initWidget(View... args) {
        super.initWidget(args);
        // The header banner area spans the full width at a 400:230 ratio; for example, a width of
        // 1080 gives 1080*230/400 = 621 high.
        params = new LinearLayout.LayoutParams(getmWidth(), getmWidth() * 230 / 400);
        mHeadview = LayoutInflater.from(getActivity()).inflate(R.layout.part_offerreward_ad_view, null);
        partTopNumTv = (TextView) mHeadview.findViewById(R.id.part_top_num_tv);
        fragmentImgLl = (LinearLayout) mHeadview.findViewById(R.id.fragment_img_ll);
        fragmentImgLl.setLayoutParams(params);
        initListView();
    }

    /**
     * The adapter is set before the header is added, and the header then sits above the adapter's
     * rows.
     */
    private void initListView() {
        initRefreshView(PullToRefreshBase.Mode.BOTH, pullRefreshRecycler);
        mAdapter = new OfferRewardListViewAdapter(getActivity(), getmWidth(), this);
        mListView = pullRefreshRecycler.getRefreshableView();
        mListView.setAdapter(mAdapter);
        mListView.addHeaderView(mHeadview);
        mListView.setHeaderDividersEnabled(true);
        // Both image loaders are paused while the list moves and resumed once it comes to rest, so
        // images are not fetched for rows that only scroll past.
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_IDLE:
                        Fresco.getImagePipeline().resume();
                        ImageLoader.getInstance().resume();
                        break;
                    default:
                        ImageLoader.getInstance().pause();
                        Fresco.getImagePipeline().pause();
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    @Override
    public void initIntentAndMemData() {
        super.initIntentAndMemData();
    }

    @Override
    public void doInitBaseHttp() {
        super.doInitBaseHttp();
    }

    @Override
    public void onStringResponse(String data, Response response, int id) {
        super.onStringResponse(data, response, id);
        if (id == CommonUrl.NET_GET_TASKLIST_ID) {
            mOfferRewardListModel = mGson.fromJson(data, OfferRewardListModel.class);
            // Answers that arrive before initListView has created the adapter are parsed but not
            // shown.
            if (mAdapter != null) {
                // An empty page means the end of the list. The "no more" toast appears only when
                // rows are already shown, and the indicator closes with PULL_FROM_START instead of
                // BOTH.
                if (mOfferRewardListModel.getBody() == null || mOfferRewardListModel.getBody().size() == 0) {
                    if (mAdapter != null && mAdapter.getCount() > 0) {
                        showToast("没有更多");
                    }
                    onLoad(PullToRefreshBase.Mode.PULL_FROM_START, pullRefreshRecycler);
                } else {
                    onLoad(PullToRefreshBase.Mode.BOTH, pullRefreshRecycler);
                    // Page 1 replaces the rows, and later pages are appended after them.
                    if (mPage == 1) {
                        mAdapter.clearData();
                    }
                    mAdapter.addData(mOfferRewardListModel.getBody());
                }
            }
        } else if (id == CommonUrl.NET_GET_ADLIST_ID) {
            mGetADListModel = mGson.fromJson(data, GetADListModel.class);
            initialize();
        } else if (id == CommonUrl.NET_GET_MYINFO_ID) {
            // The parsed info is also stored on the application object before its task count is
            // shown in the header.
            PersonalInfoModel mPersonalInfoModel = mGson.fromJson(data, PersonalInfoModel.class);
            MyApplication.getMyApplication().setmPersonalInfoModel(mPersonalInfoModel);
            partTopNumTv.setText("本日剩余任务次数：" + mPersonalInfoModel.getBody().getTaskNum());
        }
    }

    /**
     * Rebuilds the banner from the last ad answer. An empty list hides the banner area. Otherwise
     * each ad becomes an ADInfo, with coins, title, finish flag and value copied only when the ad
     * has a task attached. The slide views are then built with a copy of the last ad first and of
     * the first ad last: ads A, B and C give the views C, A, B, C, A, which is five views for
     * three infos.
     */
    private void initialize() {
        List<GetADListModel.BodyBean> ads = mGetADListModel.getBody();
        if (ads.size() == 0) {
            fragmentImgLl.setVisibility(View.GONE);
        } else {
            fragmentImgLl.setVisibility(View.VISIBLE);
            // The pager is looked up as a fragment in the activity's fragment manager by the id
            // fragment_img_content.
            cycleViewPager = (CycleViewPager) getActivity().getFragmentManager()
                    .findFragmentById(R.id.fragment_img_content);

            //网络 加载  先将ui 和 数据 清除，准备接受
            infos.clear();


            //将从后台请求所得数据添加
            for (int i = 0; i < ads.size(); i++) {
                ADInfo info = new ADInfo();
                info.setUrl(CommonUrl.ImageUrl + ads.get(i).getAd_pic());
                info.setContent("图片-->" + i);
                if (ads.get(i).getSpTask() != null) {
                    info.setCion(ads.get(i).getSpTask().getIntegral());
                    info.setTitle(ads.get(i).getSpTask().getTitle());
                    info.setFlage(ads.get(i).getSpTask().getFinishFlag());
                    info.setValue(ads.get(i).getSpTask().getDifficulty_value());
                }
                infos.add(info);
            }
            views.clear();
            //将最后一个ImageView添加进来
            views.add(ADViewFactory.getView(getActivity(), getmWidth(), infos.get(infos.size() - 1).getValue(),
                    infos.get(infos.size() - 1).getUrl(), infos.get(infos.size() - 1).getTitle(),
                    infos.get(infos.size() - 1).getCion(), infos.get(infos.size() - 1).getFlage(), 0));

            for (int i = 0; i < infos.size(); i++) {
                views.add(ADViewFactory.getView(getActivity(), getmWidth(), infos.get(i).getValue(), infos.get(i).getUrl(), infos.get(i).getTitle(),
                        infos.get(i).getCion(), infos.get(i).getFlage(), 0));
            }

            //将第一个ImageView添加进来
            views.add(ADViewFactory.getView(getActivity(), getmWidth(), infos.get(0).getValue(), infos.get(0).getUrl(), infos.get(0).getTitle(),
                    infos.get(0).getCion(), infos.get(0).getFlage(), 0));

            // 是否处于循环状态
            cycleViewPager.setCycle(true);
            // 是否可以滚动
            cycleViewPager.setScrollable(true);
            // 是否处于轮转状态
            cycleViewPager.setWheel(true);
            // 是否显示指示点
            cycleViewPager.setHitIndicator(false);
            // setData receives the views, which include the two wrap copies, alongside the plain
            // infos list, so the two lists differ in length by two.
            cycleViewPager.setData(views, infos, mAdCycleViewListener);
            cycleViewPager.setIndicatorCenter();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // The adapter is emptied right away, before the new page 1 arrives.
        mPage = 1;
        mAdapter.clearData();
        doHttp(false);

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Moves to the next page before requesting it. onError steps back when it fails.
        mPage++;
        doHttp(false);
    }

    @Override
    public void onError(Call call, Exception e, int code, int id) {
        super.onError(call, e, code, id);
        // A failed later page is asked for again on the next pull-up, and both pull directions are
        // enabled again.
        if (id == CommonUrl.NET_GET_TASKLIST_ID && mPage > 1) mPage--;
        onLoad(PullToRefreshBase.Mode.BOTH, pullRefreshRecycler);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cancelling by tag stops the three kinds of requests still in flight once the view and
        // its bound list are gone.
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_GET_TASKLIST_ID);
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_GET_ADLIST_ID);
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_GET_MYINFO_ID);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onAdapterItemClick(View view, int position) {
        // The position is the adapter's own row index, so getItem needs no adjustment for the
        // header row.
        startActivity(TaskDetailActivity.buildIntent(getActivity(), mAdapter.getItem(position).getSp_task_id()));
    }

}
