/*
 * Drives the home tab. It loads four server sections (a header ad carousel, recommended tasks in a
 * grid, platform activity tasks in a horizontal strip, and paged community tasks) plus the user's
 * own info, and routes every response through onStringResponse by request ID. Three isError flags
 * record which sections still need loading. doHttp, called from onResume, setUserVisibleHint and
 * pull-down, re-requests only those sections and always fetches the community list again from page
 * 1. initWidget must run before responses arrive, because a null adapter leaves a section's flag
 * set. A confirmation dialog lets the user spend points to replace the recommended tasks.
 */
package com.melsanex.worthtake.ui.offerReward;

import android.text.TextUtils;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.adapters.HomeCommunityTaskAdapter;
import com.melsanex.worthtake.adapters.HomeRandomTaskAdapter;
import com.melsanex.worthtake.adapters.HomeSystemTaskAdapter;
import com.melsanex.worthtake.iimp.AdapterInterface;
import com.melsanex.worthtake.models.response.GetADListModel;
import com.melsanex.worthtake.models.response.GetFriendsTaskModel;
import com.melsanex.worthtake.models.response.HomeRandomTaskModel;
import com.melsanex.worthtake.models.response.OfferRewardListModel;
import com.melsanex.worthtake.models.response.PersonalInfoModel;
import com.melsanex.worthtake.ui.base.MyApplication;
import com.melsanex.worthtake.ui.base.MyFragment;
import com.melsanex.worthtake.utils.CommonUrl;
import com.melsanex.worthtake.utils.FullyLinearLayoutManager;
import com.melsanex.worthtake.utils.SpaceItemDecorationLinear;
import com.melsanex.worthtake.utils.TopADHelp;
import com.melsanex.worthtake.widgets.FirstShowOnePopupwindow;
import com.melsanex.worthwatch.baselibs.net.MyStringCallback;
import com.melsanex.worthwatch.baselibs.utils.DensityUtil;
import com.melsanex.worthwatch.baselibs.utils.PreferenceUtil;
import com.melsanex.worthwatch.baselibs.widget.MyGridView;
import com.melsanex.worthwatch.baselibs.widget.MyListView;
import com.melsanex.worthwatch.baselibs.widget.adview.ADInfo;
import com.melsanex.worthwatch.baselibs.widget.adview.CycleViewPager;
import com.melsanex.worthwatch.baselibs.widget.iosdialog.AlertView;
import com.melsanex.worthwatch.baselibs.widget.iosdialog.OnDismissListener;
import com.melsanex.worthwatch.baselibs.widget.iosdialog.OnItemClickListener;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.tbl.okhttputils.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Response;

public class HomeFragment extends MyFragment implements AdapterInterface, OnDismissListener, OnItemClickListener {
    @Bind(R.id.fragment_img_ll)
    LinearLayout fragmentImgLl;
    @Bind(R.id.home_random_task_gv)
    MyGridView homeRandomTaskGv;
    @Bind(R.id.pull_refresh_scrollview)
    PullToRefreshScrollView pullRefreshScrollview;
    @Bind(R.id.home_bar_left_tv)
    TextView homeBarLeftTv;
    @Bind(R.id.home_bar_right_iv)
    ImageView homeBarRightIv;
    @Bind(R.id.home_system_task_rv)
    RecyclerView homeSystemTaskRv;
    @Bind(R.id.home_bar_rl)
    RelativeLayout homeBarRl;
    @Bind(R.id.home_system_task_ll)
    LinearLayout homeSystemTaskLl;
    @Bind(R.id.home_community_task_lv)
    MyListView homeCommunityTaskLv;
    private LinearLayout.LayoutParams params;
    private TopADHelp mTopADHelp;
    private HomeRandomTaskAdapter mAdapter;
    private HomeSystemTaskAdapter mSystemAdapter;
    private HomeCommunityTaskAdapter mCommunityAdapter;


    //各网络请求是否需要重新加载的标志
    private boolean isError_AD = true;
    /**
     * Each flag is set false once its response is parsed into an existing adapter. It goes back to
     * true on error, when the adapter is not created yet, or on a login change. The end of
     * onStringResponse keeps pull-up disabled while any flag is true.
     */
    private boolean isError_Operate = true;
    private boolean isError_Random = true;

    private FirstShowOnePopupwindow mFirstShowOnePopupwindow;
    private HomeRandomTaskModel mHomeRandomTaskModel;
    /**
     * Holds the latest community page; the end of onStringResponse reads it again to decide
     * whether paging stays enabled.
     */
    private GetFriendsTaskModel mGetFriendsTaskModel;
    /**
     * doHttp resets this to 1 and pull-up increments it. Its value is appended to the community
     * URL, so page 3 requests Url_Get_Friends_Task_Url followed by 3.
     */
    private int mPage = 1;//社区分页

    private AlertView refreshAlertView, warmAlertView;
    /**
     * Read once in initWidget from the config model as a string. It is parsed with Integer.valueOf
     * both when points are checked and when they are deducted.
     */
    private String consumePoints;//刷新任务消耗的积分
    /**
     * Snapshot of the user's points, taken when the refresh is confirmed. The paid-refresh
     * response subtracts consumePoints from this snapshot.
     */
    private long owenPoints = 0;
    private GetADListModel mGetADListModel;
    //广告的点击监听
    private CycleViewPager.ImageCycleViewListener mAdCycleViewListener = new CycleViewPager.ImageCycleViewListener() {
        @Override
        public void onImageClick(ADInfo info, int position, View imageView) {
            // When the pager cycles, position is shifted down by one before indexing the ad body
            // list. A position of 3 maps to index 2, and 0 becomes -1, which is clamped to 0
            // below.
            if (mTopADHelp.getCycleViewPager().isCycle()) {
                position = position - 1;
            }
            if (position < 0) {
                position = 0;
            }
            // Entries of type 0 open the task detail for their task ID; every other type opens a
            // notice page with the entry's activity title and content.
            if (mTopADHelp.getmGetADListModel().getBody().get(position).getType() == 0) {
                startActivity(TaskDetailActivity.buildIntent(getActivity(), mTopADHelp.getmGetADListModel().getBody().get(position).getSp_task_id()));
            } else {
                startActivity(NoticeActivity.buildIntent(getActivity(), mTopADHelp.getmGetADListModel().getBody().get(position).getActivity_title(), mTopADHelp.getmGetADListModel().getBody().get(position).getActivity_content()));
            }

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent and the annotated fields are bound against it.
        // They stay valid until onDestroyView unbinds them.
        View view = inflater.inflate(R.layout.fragment_home, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Nothing loads while logged out. The user-info request is sent on every resume; its
        // response fills the top-bar count and the app-wide personal info and changes none of the
        // isError flags.
        if (isLogin()) {
            OkHttpUtils.get().url(CommonUrl.Url_Get_MyInfo).headers(MyApplication.getMyApplication().getHeaderSeting()).addHeader("cookie", MyApplication.getMyApplication().getCookie()).tag(CommonUrl.NET_GET_MYINFO_ID).id(CommonUrl.NET_GET_MYINFO_ID).build().execute(new MyStringCallback(getActivity(), "加载中...", HomeFragment.this, false));
            // The first-show popup is created at most once per fragment instance, and only while
            // the IS_FIRST preference reads false. It is anchored to the top bar and raised by
            // 48dp, which is 144 px at a density of 3.
            if (!PreferenceUtil.getBoolPreferences(getActivity(), "IS_FIRST") && mFirstShowOnePopupwindow == null) {
                mFirstShowOnePopupwindow = new FirstShowOnePopupwindow(getActivity(), getmWidth(), getmHeight());
                mFirstShowOnePopupwindow.showAsDropDown(homeBarRl, 0, 0 - DensityUtil.dp2px(getActivity(), 48));
                doHttp(true);
            } else {
                // loginChange is shared app-wide and cleared by whichever of onResume or
                // setUserVisibleHint sees it first. Setting all three flags makes every section
                // reload for the new account.
                if (MyApplication.loginChange) {
                    MyApplication.loginChange = false;
                    isError_Operate = true;
                    isError_Random = true;
                    isError_AD = true;
                }
                doHttp(true);
            }
        }
    }

    @Override
    public void doInitBaseHttp() {
        super.doInitBaseHttp();
    }

    /**
     * Sends a request only for each section whose flag is still true, then always reloads
     * community page 1. isDialog is passed to each callback; pull-down passes false.
     */
    private void doHttp(boolean isDialog) {
        if (isError_Operate) {//推荐浮动标签任务
            // The task-list URL with suffix 1 is the free load under NET_GET_TASKLIST_ID. The paid
            // refresh uses suffix 2 under a separate ID, so onStringResponse handles its response
            // in its own branch.
            OkHttpUtils.get().url(CommonUrl.Url_Get_TaskList_Login + 1).headers(MyApplication.getMyApplication().getHeaderSeting()).addHeader("cookie", MyApplication.getMyApplication().getCookie()).tag(CommonUrl.NET_GET_TASKLIST_ID).id(CommonUrl.NET_GET_TASKLIST_ID).build().execute(new MyStringCallback(getActivity(), "加载中...", HomeFragment.this, isDialog));
        }
        if (isError_Random) {//平台活动任务
            OkHttpUtils.get().url(CommonUrl.Url_Home_ActivityTask).headers(MyApplication.getMyApplication().getHeaderSeting()).addHeader("cookie", MyApplication.getMyApplication().getCookie()).tag(CommonUrl.NET_HOME_ACTIVITYTASK_ID).id(CommonUrl.NET_HOME_ACTIVITYTASK_ID).build().execute(new MyStringCallback(getActivity(), "加载中...", HomeFragment.this, isDialog));
        }
        if (isError_AD) {//广告
            OkHttpUtils.get().url(CommonUrl.Url_Get_AdList_Head).headers(MyApplication.getMyApplication().getHeaderSeting()).addHeader("cookie", MyApplication.getMyApplication().getCookie()).tag(CommonUrl.NET_GET_ADLIST_ID).id(CommonUrl.NET_GET_ADLIST_ID).build().execute(new MyStringCallback(getActivity(), "加载中...", HomeFragment.this, isDialog));
        }
        // Because mPage is reset here, the community response clears the adapter before adding, so
        // a pull-down replaces the list instead of appending to it.
        mPage = 1;
        getFriendsTask(isDialog);
    }

    //获取社区数据
    private void getFriendsTask(boolean isDialog) {
        // Tag and ID are the same constant, so onDestroyView can cancel by tag and
        // onStringResponse can dispatch by ID.
        OkHttpUtils.get().url(CommonUrl.Url_Get_Friends_Task_Url + mPage).headers(MyApplication.getMyApplication().getHeaderSeting()).addHeader("cookie", MyApplication.getMyApplication().getCookie()).tag(CommonUrl.NET_GET_FRIENDS_TASK_ID).id(CommonUrl.NET_GET_FRIENDS_TASK_ID).build().execute(new MyStringCallback(getActivity(), "加载中...", HomeFragment.this, isDialog));
    }


    @Override
    public void initWidget(View... v) {
        super.initWidget(v);
        // The ad area keeps a 400:230 ratio at full width. With a width of 1080 px, the height is
        // 1080*230/400 = 621 px after integer division.
        params = new LinearLayout.LayoutParams(getmWidth(), (getmWidth() * 230 / 400));
        fragmentImgLl.setLayoutParams(params);
        mTopADHelp = new TopADHelp(getActivity(), fragmentImgLl, mAdCycleViewListener, getmWidth());
        // Mode BOTH enables pull-down (full reload) and pull-up (next community page). onLoad
        // later narrows it to PULL_FROM_START when paging should stop.
        initRefreshView(PullToRefreshBase.Mode.BOTH, pullRefreshScrollview);
        mAdapter = new HomeRandomTaskAdapter(getActivity(), getmWidth(), this);
        homeRandomTaskGv.setAdapter(mAdapter);
        homeRandomTaskGv.setFocusable(false);

        mSystemAdapter = new HomeSystemTaskAdapter(getActivity(), getmWidth(), this);
        // The activity tasks scroll horizontally, with 10dp of spacing added between items.
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        homeSystemTaskRv.setLayoutManager(linearLayoutManager);
        homeSystemTaskRv.addItemDecoration(new SpaceItemDecorationLinear(DensityUtil.dp2px(getActivity(), 10)));
        homeSystemTaskRv.setAdapter(mSystemAdapter);
        homeSystemTaskRv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//滚动停止
                    Fresco.getImagePipeline().resume();
                } else {//触摸或者惯性滚动
                    Fresco.getImagePipeline().pause();
                }
            }
        });

        // The prompt embeds consumePoints as read at this moment, and the dialog is built once and
        // reused. Without a config model, consumePoints stays null, and onItemClick's isEmpty
        // check then leads to the insufficient-points dialog.
        if (MyApplication.getMyApplication().getmConfigModel() != null) {
            consumePoints = MyApplication.getMyApplication().getmConfigModel().getSpRefreshTaskDelCoin();
        }
        // Both dialogs send button presses to onItemClick, which tells them apart by reference,
        // and dismissals to onDismiss.
        refreshAlertView = new AlertView("提示", "您确定要花" + consumePoints + "积分刷新任务吗？", "取消",
                new String[]{"刷新"},
                null,
                getActivity(),
                AlertView.Style.Alert, this).setCancelable(true).setOnDismissListener(this);
        warmAlertView = new AlertView("提示", "对不起，您的积分不足！", null,
                new String[]{"确定"}, null, getActivity(), AlertView.Style.Alert, this)
                .setCancelable(true)
                .setOnDismissListener(this);
        mCommunityAdapter = new HomeCommunityTaskAdapter(getActivity(), getmWidth(), this);
        homeCommunityTaskLv.setAdapter(mCommunityAdapter);
    }

    /**
     * Returns the first child of the activity's content frame, which is the root of the activity's
     * own layout.
     */
    private View getRootView() {
        return ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs each time the tab becomes visible while logged in. On a login change it resets the
        // operate and random flags, then calls doHttp, so the community list returns to page 1
        // every time the tab is shown.
        if (isVisibleToUser) {
            if (isLogin()) {
                if (MyApplication.loginChange) {
                    MyApplication.loginChange = false;
                    isError_Operate = true;
                    isError_Random = true;
                }
                doHttp(true);
            }
        }
    }


    @Override
    public void onStringResponse(String response, Response httpResponse, int requestID) {

        // The personal info is stored app-wide; onItemClick later reads the user's task points
        // from it.
        if (requestID == CommonUrl.NET_GET_MYINFO_ID) {//个人信息
            PersonalInfoModel mPersonalInfoModel = mGson.fromJson(response, PersonalInfoModel.class);
            MyApplication.getMyApplication().setmPersonalInfoModel(mPersonalInfoModel);
            homeBarLeftTv.setText("本日次数: " + mPersonalInfoModel.getBody().getTaskNum());
        } else if (requestID == CommonUrl.NET_GET_ADLIST_ID) {
            // For the ad list, the base handler runs as soon as the response arrives. If
            // initWidget has not created the carousel helper yet, the flag goes back to true so
            // the next doHttp asks for the ads again.
            super.onStringResponse(response, httpResponse, requestID);
            isError_AD = false;
            mGetADListModel = mGson.fromJson(response, GetADListModel.class);
            if (mTopADHelp != null) {
                mTopADHelp.initADViews(mGetADListModel);
            } else {
                isError_AD = true;
            }
        } else if (requestID == CommonUrl.NET_HOME_ACTIVITYTASK_ID) {//平台活动任务
            // The flag is cleared first and restored if the adapter is missing, so a response that
            // arrives before initWidget leaves this section to be requested again.
            isError_Random = false;
            OfferRewardListModel mOfferRewardListModel = mGson.fromJson(response, OfferRewardListModel.class);
            if (mSystemAdapter != null) {
                mSystemAdapter.clearData();
                mSystemAdapter.addData(mOfferRewardListModel.getBody());
                // The system task section is hidden while the activity list comes back empty.
                homeSystemTaskLl.setVisibility(mSystemAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
            } else {
                isError_Random = true;
            }
        } else if (requestID == CommonUrl.NET_GET_FRIENDS_TASK_ID) {
            // Community responses never change the isError flags. A non-empty page enables pull-up
            // again. Page 1 replaces the list and later pages append: pulling up from page 1
            // requests page 2 and adds its items below the first ones.
            mGetFriendsTaskModel = mGson.fromJson(response, GetFriendsTaskModel.class);
            if (mCommunityAdapter == null) {
                return;
            }
            if (mGetFriendsTaskModel.getBody() != null && mGetFriendsTaskModel.getBody().size() != 0) {
                onLoad(PullToRefreshBase.Mode.BOTH, pullRefreshScrollview);
                if (mPage == 1) {
                    mCommunityAdapter.clearData();
                }
                mCommunityAdapter.addData(mGetFriendsTaskModel.getBody());
            } else {
                // An empty page after the first, with items already shown, reports that there is
                // no more data. In every empty case pull-up is disabled, so no further pages are
                // requested until a pull-down.
                if (mPage > 1 && mCommunityAdapter != null && mCommunityAdapter.getCount() > 0) {
                    showToast("没有更多");
                }
                onLoad(PullToRefreshBase.Mode.PULL_FROM_START, pullRefreshScrollview);
            }
        } else if (requestID == CommonUrl.NET_GET_TASKLIST_TWO_ID) {
            // The paid refresh deducts points locally from the snapshot taken in onItemClick. With
            // 150 owned and consumePoints "100", the cached integral becomes 50. The grid then
            // replaces its items with the new tasks, and no isError flag changes.
            MyApplication.getMyApplication().getmPersonalInfoModel().getBody().getUserExt().setTask_integral(owenPoints - Integer.valueOf(consumePoints));
            mHomeRandomTaskModel = mGson.fromJson(response, HomeRandomTaskModel.class);
            mAdapter.clearData();
            mAdapter.addData(mHomeRandomTaskModel.getBody());
        } else if (requestID == CommonUrl.NET_GET_TASKLIST_ID) {//推荐浮动标签任务
            // Same pattern as the activity tasks: the flag is cleared, then restored if the grid
            // adapter does not exist yet.
            isError_Operate = false;
            mHomeRandomTaskModel = mGson.fromJson(response, HomeRandomTaskModel.class);
            if (mAdapter != null) {
                mAdapter.clearData();
                mAdapter.addData(mHomeRandomTaskModel.getBody());
            } else {
                isError_Operate = true;
            }
        }
        // Runs after every response, including user info and community pages. While any of the
        // three sections is still missing, pull-up stays disabled. Once all three have loaded, the
        // base handler runs and BOTH is restored, then the last community page is checked again so
        // an empty page still keeps pull-up off.
        if (isError_AD || isError_Operate || isError_Random) {
            onLoad(PullToRefreshBase.Mode.PULL_FROM_START, pullRefreshScrollview);
        } else {
            super.onStringResponse(response, httpResponse, requestID);
            onLoad(PullToRefreshBase.Mode.BOTH, pullRefreshScrollview);
            if (mCommunityAdapter != null && mGetFriendsTaskModel != null) {
                if (mGetFriendsTaskModel.getBody() == null || mGetFriendsTaskModel.getBody().size() == 0) {
                    if (mPage > 1 && mCommunityAdapter != null && mCommunityAdapter.getCount() > 0) {
                        showToast("没有更多");
                    }
                    onLoad(PullToRefreshBase.Mode.PULL_FROM_START, pullRefreshScrollview);
                }

            }
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // A pull-down re-requests only the sections whose flag is still true, plus community page
        // 1, without a loading dialog.
        doHttp(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // A pull-up fetches only the next community page; no other section is requested.
        mPage++;
        getFriendsTask(false);
    }

    @Override
    public void onError(Call call, Exception e, int httpCode, int requestID) {
        // Any failure stops pull-up. Only the three section requests set their flag back to true
        // so that doHttp asks for them again; community page 1 is fetched by every doHttp in any
        // case.
        super.onError(call, e, httpCode, requestID);
        onLoad(PullToRefreshBase.Mode.PULL_FROM_START, pullRefreshScrollview);
        if (requestID == CommonUrl.NET_GET_ADLIST_ID) {
            isError_AD = true;
        } else if (requestID == CommonUrl.NET_HOME_ACTIVITYTASK_ID) {
            isError_Random = true;
        } else if (requestID == CommonUrl.NET_GET_TASKLIST_ID) {
            isError_Operate = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After the view fields are unbound, each request still in flight is cancelled by the
        // constant it was tagged with when it was built.
        ButterKnife.unbind(this);
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_GET_MYINFO_ID);
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_GET_ADLIST_ID);
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_HOME_ACTIVITYTASK_ID);
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_GET_TASKLIST_ID);
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_GET_TASKLIST_TWO_ID);
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_GET_FRIENDS_TASK_ID);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.home_bar_right_iv, R.id.home_random_task_reflash_tv})
    public void onViewClicked(View view) {
        // The refresh button only opens the confirmation dialog; points are checked and the
        // request is sent in onItemClick.
        switch (view.getId()) {
            case R.id.home_bar_right_iv://达人榜
                startActivity(new Intent(getActivity(), TopListActivity.class));
                break;
            case R.id.home_random_task_reflash_tv:
                refreshAlertView.show();
                break;
        }
    }

    @Override
    public void onAdapterItemClick(View view, int position) {
        // Adapters report the root view of the clicked item. Its ID decides which adapter the
        // position indexes, and every branch opens the task detail for that item's task ID.
        switch (view.getId()) {
            case R.id.item_system_root_ll://平台活动任务
                startActivity(TaskDetailActivity.buildIntent(getActivity(), mSystemAdapter.getItemData(position).getSp_task_id()));
                break;
            case R.id.item_task_root_rl://浮标签任务
                startActivity(TaskDetailActivity.buildIntent(getActivity(), mAdapter.getItem(position).getSp_task_id()));
                break;
            case R.id.item_community_root_rl://社区
                startActivity(TaskDetailActivity.buildIntent(getActivity(), mCommunityAdapter.getItem(position).getSp_task_id()));
                break;
        }
    }


    @Override
    public void onDismiss(Object o) {

    }

    @Override
    public void onItemClick(Object o, int position) {
        // Only a non-negative position on the refresh dialog goes on, and only once personal info
        // has loaded. Owned points are snapshotted and compared: 150 owned against "100" sends the
        // paid request, while 80 owned, or no configured cost, shows the insufficient-points
        // dialog after 500 ms.
        if (o == refreshAlertView && position >= 0) {
            if (MyApplication.getMyApplication().getmPersonalInfoModel() != null) {
                owenPoints = MyApplication.getMyApplication().getmPersonalInfoModel().getBody().getUserExt().getTask_integral();
                if (!TextUtils.isEmpty(consumePoints) && owenPoints >= Integer.valueOf(consumePoints)) {
                    // Suffix 2 with NET_GET_TASKLIST_TWO_ID routes the response to the branch that
                    // deducts the points and replaces the grid's tasks.
                    OkHttpUtils.get().url(CommonUrl.Url_Get_TaskList_Login + 2).headers(MyApplication.getMyApplication().getHeaderSeting()).addHeader("cookie", MyApplication.getMyApplication().getCookie()).tag(CommonUrl.NET_GET_TASKLIST_TWO_ID).id(CommonUrl.NET_GET_TASKLIST_TWO_ID).build().execute(new MyStringCallback(getActivity(), "加载中...", HomeFragment.this, true));
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            warmAlertView.show();
                        }
                    }, 500);

                }
            }
        } else if (o == warmAlertView) {
            if (position > 0) {

            }
        }
    }
}
