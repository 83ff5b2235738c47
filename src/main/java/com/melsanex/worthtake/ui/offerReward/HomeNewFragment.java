/*
 * Runs a home screen with four server-fed sections in one HomeNewAdapter inside a pull-to-refresh
 * list: banner entries, activity tasks, a random task list and paged friends' tasks. Lifecycle
 * callbacks and pulls call refreshData, which requests only the sections whose need flag is set.
 * onStringResponse routes each reply by its request id, fills the adapter and clears that flag,
 * and onError raises three of the flags again so the next refresh retries them. Pull-up loads the
 * next friends' page, and a paid reroll of the random tasks goes through refreshDialog and
 * onItemClick.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import okhttp3.Call;
import okhttp3.Response;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.adapters.HomeNewAdapter;
import com.melsanex.worthtake.models.response.GetADListModel;
import com.melsanex.worthtake.models.response.GetFriendsTaskModel;
import com.melsanex.worthtake.models.response.HomeRandomTaskModel;
import com.melsanex.worthtake.models.response.OfferRewardListModel;
import com.melsanex.worthtake.models.response.PersonalInfoModel;
import com.melsanex.worthtake.ui.base.MyApplication;
import com.melsanex.worthtake.ui.base.MyFragment;
import com.melsanex.worthtake.utils.CommonUrl;
import com.melsanex.worthtake.widgets.FirstShowOnePopupwindow;
import com.melsanex.worthwatch.baselibs.net.MyStringCallback;
import com.melsanex.worthwatch.baselibs.utils.DensityUtil;
import com.melsanex.worthwatch.baselibs.utils.PreferenceUtil;
import com.melsanex.worthwatch.baselibs.widget.iosdialog.AlertView;
import com.melsanex.worthwatch.baselibs.widget.iosdialog.OnDismissListener;
import com.melsanex.worthwatch.baselibs.widget.iosdialog.OnItemClickListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tbl.okhttputils.OkHttpUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;

/**
 * Serves as the adapter's task-click listener and as the dismiss and item-click listener for both
 * AlertViews built in initWidget.
 */
public class HomeNewFragment extends MyFragment implements HomeNewAdapter.OnTaskClickListener, OnDismissListener, OnItemClickListener {
    @Bind(R.id.recycleview)
    PullToRefreshRecyclerView pullRefreshRecyclerview;
    @Bind(R.id.home_bar_left_tv)
    TextView homeBarLeftTv;
    @Bind(R.id.home_bar_right_iv)
    ImageView homeBarRightIv;
    @Bind(R.id.home_bar_rl)
    RelativeLayout homeBarRl;
    /**
     * Created at most once, on a logged-in resume where the IS_FIRST preference is false; the null
     * check stops later resumes from showing it again.
     */
    private FirstShowOnePopupwindow firstShowPopup;
    /**
     * The RecyclerView inside pullRefreshRecyclerview, assigned in initWidget and null before
     * that.
     */
    private RecyclerView recyclerView;
    private HomeNewAdapter homeAdapter;
    /**
     * Friends'-task page to request next: refreshData resets it to 1, pull-up adds one, and a
     * failed friends' request steps it back.
     */
    private int pageIndex = 1;
    /**
     * Each flag stays true until its request succeeds. It is set back to true on error, by
     * onPullDownToRefresh, or when MyApplication.loginChange is set.
     */
    private boolean needAdList = true;
    private boolean needActivityTask = true;
    private boolean needTaskList = true;
    private boolean needFriendsTask = true;
    /**
     * Kept so that onTaskClick can turn a type-0 position back into its body entry.
     */
    private GetADListModel adListModel;
    /**
     * Last friends' page received; the tail of onStringResponse checks its body to choose the pull
     * mode.
     */
    private GetFriendsTaskModel friendsTaskModel;
    private AlertView refreshDialog;
    private AlertView insufficientPointsDialog;
    /**
     * Reroll cost as a numeric string from the config model; it stays null if no config model
     * existed when initWidget ran.
     */
    private String refreshCost;
    /**
     * Set by setUserVisibleHint(true), which already issues a refresh, so onResume() skips its own refresh while this is
     * true. It is cleared by setUserVisibleHint(false), onPause(), and by any response arriving after recyclerView is
     * null.
     */
    private boolean resumedFromHidden = false;
    /**
     * Points balance read in onItemClick just before a paid reroll; the reroll reply stores it
     * minus refreshCost.
     */
    private long taskIntegral = 0;
    private int scrollOffset = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_homenew, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.isLogin()) {
            // Fetches the user's info on every logged-in resume; the reply updates the shared
            // personal-info model and the count in the left bar text.
            OkHttpUtils.get().url(CommonUrl.Url_Get_MyInfo).headers(MyApplication.getMyApplication().getHeaderSeting()).addHeader("cookie", MyApplication.getMyApplication().getCookie()).tag(CommonUrl.NET_GET_MYINFO_ID).id(CommonUrl.NET_GET_MYINFO_ID).build().execute(new MyStringCallback(getActivity(), "加载中...", this, false));

            // First-run guide: the popup drops below the bar, shifted up by 48dp, and then a
            // refresh of all flagged sections follows.
            if (!PreferenceUtil.getBoolPreferences(getActivity(), "IS_FIRST") && firstShowPopup == null) {
                firstShowPopup = new FirstShowOnePopupwindow(getActivity(), getmWidth(), getmHeight());
                firstShowPopup.showAsDropDown(homeBarRl, 0, -DensityUtil.dp2px(getActivity(), 48));
                refreshData(true);
            } else {
                // Skipped while resumedFromHidden is set, because setUserVisibleHint(true) has already sent the
                // requests.
                if (!resumedFromHidden) {
                    // Only a fragment that is currently visible to the user reloads on resume.
                    if(this.getUserVisibleHint()) {
                        // A login change makes every cached section stale, so all four flags are
                        // raised and the shared flag is consumed here.
                        if (MyApplication.loginChange) {
                            MyApplication.loginChange = false;
                            needActivityTask = true;
                            needTaskList = true;
                            needAdList = true;
                            needFriendsTask = true;
                        }

                        refreshData(true);
                    }

                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Same stale-flag handling as in onResume(), here when the page becomes visible.
        if (isVisibleToUser && this.isLogin()) {
            resumedFromHidden = true;
            if (MyApplication.loginChange) {
                MyApplication.loginChange = false;
                needActivityTask = true;
                needTaskList = true;
                needFriendsTask = true;
                needAdList = true;
            }

            refreshData(true);
        } else {
            resumedFromHidden = false;
        }
    }

    @Override
    public void initWidget(View... v) {
        super.initWidget(v);
        // BOTH allows pull-down, which runs a full refresh, and pull-up, which loads the next
        // friends' page.
        initRefreshView(PullToRefreshBase.Mode.BOTH, pullRefreshRecyclerview);
        homeAdapter = new HomeNewAdapter(getActivity(), getmWidth(), this);
        recyclerView = pullRefreshRecyclerview.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(homeAdapter);

        // Image loading is paused while the list moves and resumed once it is idle.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ImageLoader.getInstance().resume();
                } else {
                    ImageLoader.getInstance().pause();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Running total of the negated vertical scroll deltas.
                scrollOffset -= dy;

            }
        });

        if (MyApplication.getMyApplication().getmConfigModel() != null)
            refreshCost = MyApplication.getMyApplication().getmConfigModel().getSpRefreshTaskDelCoin();
        // Both dialogs report to this fragment, and onItemClick tells them apart by reference. The
        // cost is written into the message text here, so it is fixed when the view is set up.
        refreshDialog = new AlertView("提示", "您确定要花" + refreshCost + "积分刷新任务吗？", "取消", new String[]{"刷新"}, null, getActivity(), AlertView.Style.Alert, this).setCancelable(true).setOnDismissListener(this);
        insufficientPointsDialog = new AlertView("提示", "对不起，您的积分不足！", null, new String[]{"确定"}, null, getActivity(), AlertView.Style.Alert, this).setCancelable(true).setOnDismissListener(this);
    }

    @Override
    public void onStringResponse(String response, Response httpResponse, int id) {
        super.onStringResponse(response, httpResponse, id);
        // Each branch is chosen by the id given to the request when it was built; any other id
        // goes straight to the shared tail below.
        if (id == CommonUrl.NET_GET_MYINFO_ID) {
            PersonalInfoModel entity = mGson.fromJson(response, PersonalInfoModel.class);
            MyApplication.getMyApplication().setmPersonalInfoModel(entity);
            homeBarLeftTv.setText("本日次数: " + entity.getBody().getTaskNum());
        } else if (id == CommonUrl.NET_GET_ADLIST_ID) {
            super.onStringResponse(response, httpResponse, id);
            // Clearing the flag stops refreshData from asking for this section again until a
            // pull-down, an error or a login change.
            needAdList = false;
            adListModel = mGson.fromJson(response, GetADListModel.class);
            if (homeAdapter != null)
                homeAdapter.setAdList(adListModel);
        } else if (id == CommonUrl.NET_HOME_ACTIVITYTASK_ID) {
            needActivityTask = false;
            OfferRewardListModel listModel = mGson.fromJson(response, OfferRewardListModel.class);
            if (homeAdapter != null)
                homeAdapter.setSystemTasks(listModel.getBody());
        } else if (id == CommonUrl.NET_GET_TASKLIST_ID) {
            needTaskList = false;
            HomeRandomTaskModel listModel = mGson.fromJson(response, HomeRandomTaskModel.class);
            if (homeAdapter != null)
                homeAdapter.setRandomTasks(listModel.getBody());
        } else if (id == CommonUrl.NET_GET_TASKLIST_TWO_ID) {
            // A paid reroll leaves needTaskList as it is and charges the cost locally. For
            // example, a balance of 120 and a cost of 50 store 70 in the shared personal-info
            // model, and then the random tasks are replaced.
            MyApplication.getMyApplication().getmPersonalInfoModel().getBody().getUserExt().setTask_integral(taskIntegral - Integer.valueOf(refreshCost));
            HomeRandomTaskModel listModel = mGson.fromJson(response, HomeRandomTaskModel.class);
            if (homeAdapter != null)
                homeAdapter.setRandomTasks(listModel.getBody());
        } else if (id == CommonUrl.NET_GET_FRIENDS_TASK_ID) {
            needFriendsTask = false;
            friendsTaskModel = mGson.fromJson(response, GetFriendsTaskModel.class);
            if (null == homeAdapter) return;
            // An empty page passes PULL_FROM_START to onLoad. The toast appears only past page 1
            // and when the adapter already holds more than three items.
            if (null == friendsTaskModel.getBody() || friendsTaskModel.getBody().size() == 0) {
                if (pageIndex > 1 && homeAdapter != null && homeAdapter.getItemCount() > 3)
                    showToast("没有更多");
                onLoad(PullToRefreshBase.Mode.PULL_FROM_START, pullRefreshRecyclerview);
            } else {
                onLoad(PullToRefreshBase.Mode.BOTH, pullRefreshRecyclerview);
                // Page 1 replaces the community entries; later pages are appended after them.
                if (pageIndex == 1) homeAdapter.clearCommunityTasks();
                homeAdapter.appendCommunityTasks(friendsTaskModel.getBody());
            }
        }

        // A response with no list view clears the flag so the next onResume() call refreshes.
        if (recyclerView == null) resumedFromHidden = false;
        // When the banner, activity and random sections have all loaded, onLoad receives BOTH, and
        // then PULL_FROM_START if the last friends' page is missing or empty. While any of the
        // three is still pending it receives only PULL_FROM_START.
        if (!needAdList && !needActivityTask && !needTaskList) {
            super.onStringResponse(response, httpResponse, id);
            onLoad(PullToRefreshBase.Mode.BOTH, pullRefreshRecyclerview);
            if (homeAdapter != null && (friendsTaskModel == null || friendsTaskModel.getBody() == null || friendsTaskModel.getBody().size() == 0))
                onLoad(PullToRefreshBase.Mode.PULL_FROM_START, pullRefreshRecyclerview);
        } else {
            onLoad(PullToRefreshBase.Mode.PULL_FROM_START, pullRefreshRecyclerview);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are unbound, and then every request tag this screen uses is cancelled so its
        // pending calls are dropped along with the view.
        ButterKnife.unbind(this);
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_GET_MYINFO_ID);
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_GET_ADLIST_ID);
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_HOME_ACTIVITYTASK_ID);
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_GET_TASKLIST_ID);
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_GET_TASKLIST_TWO_ID);
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_GET_FRIENDS_TASK_ID);
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_ADD_TASK_VIEW_ID);
    }

    /**
     * Requests only the sections whose flag is set and passes showLoading to their callbacks. A
     * friends' reload restarts at page 1 and clears the old entries first, so stale pages do not
     * remain above the new ones.
     */
    private void refreshData(boolean showLoading) {
        // The view-record post goes out only when no login change is pending and the banner
        // section has already loaded, so a pull-down, which raises needAdList, never sends it.
        if (!MyApplication.loginChange && !needAdList) {
            OkHttpUtils.postString().url(CommonUrl.Url_Add_Task_View_Url).content("").headers(MyApplication.getMyApplication().getHeaderSeting()).mediaType(CommonUrl.JSON).addHeader("cookie", MyApplication.getMyApplication().getCookie()).tag(CommonUrl.NET_ADD_TASK_VIEW_ID).id(CommonUrl.NET_ADD_TASK_VIEW_ID).build().execute(new MyStringCallback(getActivity(), "加载中...", this, false));
        }
        if (needAdList) {
            OkHttpUtils.get().url(CommonUrl.Url_Get_AdList_Head).headers(MyApplication.getMyApplication().getHeaderSeting()).addHeader("cookie", MyApplication.getMyApplication().getCookie()).tag(CommonUrl.NET_GET_ADLIST_ID).id(CommonUrl.NET_GET_ADLIST_ID).build().execute(new MyStringCallback(getActivity(), "加载中...", this, showLoading));
        }

        if (needActivityTask) {
            OkHttpUtils.get().url(CommonUrl.Url_Home_ActivityTask).headers(MyApplication.getMyApplication().getHeaderSeting()).addHeader("cookie", MyApplication.getMyApplication().getCookie()).tag(CommonUrl.NET_HOME_ACTIVITYTASK_ID).id(CommonUrl.NET_HOME_ACTIVITYTASK_ID).build().execute(new MyStringCallback(getActivity(), "加载中...", this, showLoading));
        }
        if (needTaskList) {
            // Requests random-task page "1"; the paid reroll in onItemClick asks for "2" under a
            // separate id.
            OkHttpUtils.get().url(CommonUrl.Url_Get_TaskList_Login + "1").headers(MyApplication.getMyApplication().getHeaderSeting()).addHeader("cookie", MyApplication.getMyApplication().getCookie()).tag(CommonUrl.NET_GET_TASKLIST_ID).id(CommonUrl.NET_GET_TASKLIST_ID).build().execute(new MyStringCallback(getActivity(), "加载中...", this, showLoading));
        }
        if (needFriendsTask) {
            pageIndex = 1;
            if (homeAdapter != null)
                homeAdapter.clearCommunityTasks();
            loadFriendsTasks(true);
        }
    }

    /**
     * Appends pageIndex to the URL, so callers set the page before calling this.
     */
    private void loadFriendsTasks(boolean showLoading) {
        OkHttpUtils.get().url(CommonUrl.Url_Get_Friends_Task_Url + pageIndex).headers(MyApplication.getMyApplication().getHeaderSeting()).addHeader("cookie", MyApplication.getMyApplication().getCookie()).tag(CommonUrl.NET_GET_FRIENDS_TASK_ID).id(CommonUrl.NET_GET_FRIENDS_TASK_ID).build().execute(new MyStringCallback(getActivity(), "加载中...", this, showLoading));
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pull-down forces all four sections to reload and passes showLoading as false.
        needActivityTask = true;
        needTaskList = true;
        needFriendsTask = true;
        needAdList = true;
        refreshData(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The page advances before the load; onError steps it back on failure, so the next pull
        // retries the same page.
        pageIndex++;
        loadFriendsTasks(false);
    }

    @Override
    public void onError(Call call, Exception e, int statusCode, int id) {
        super.onError(call, e, statusCode, id);
        // Any failure passes PULL_FROM_START to onLoad, whichever request failed.
        onLoad(PullToRefreshBase.Mode.PULL_FROM_START, pullRefreshRecyclerview);
        if (id == CommonUrl.NET_GET_ADLIST_ID) {
            needAdList = true;
        } else if (id == CommonUrl.NET_HOME_ACTIVITYTASK_ID) {
            needActivityTask = true;
        } else if (id == CommonUrl.NET_GET_TASKLIST_ID) {
            needTaskList = true;
        } else if (id == CommonUrl.NET_GET_FRIENDS_TASK_ID) {
            // Undoes the increment from onPullUpToRefresh(): 3 becomes 2, and pageIndex never drops below 1.
            if (pageIndex - 1 >= 1)
                --pageIndex;
            else
                pageIndex = 1;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumedFromHidden = false;
    }

    @Override
    public void onTaskClick(View v, int type, long id) {
        if (type == 0) {
            GetADListModel.BodyBean adListBodyBean = adListModel.getBody().get((int) id);
            if (adListBodyBean.getType() == 0)
                startActivity(TaskDetailActivity.buildIntent(getActivity(), adListBodyBean.getSp_task_id()));
            else
                startActivity(NoticeActivity.buildIntent(getActivity(), adListBodyBean.getActivity_title(), adListBodyBean.getActivity_content()));
        } else if (type == 1) {
            if (id == -1)
                startActivity(HotTaskActivity.newIntent(getActivity(), homeAdapter.systemTasks));
            else
                startActivity(TaskDetailActivity.buildIntent(getActivity(), id));
        } else if (type == 2) {
            if (id == -2)
                refreshDialog.show();
            else
                startActivity(TaskDetailActivity.buildIntent(getActivity(), id));
        } else {
            startActivity(TaskDetailActivity.buildIntent(getActivity(), id));
        }
    }

    @Override
    public void onDismiss(Object o) {

    }

    @Override
    public void onItemClick(Object o, int position) {
        if (o == refreshDialog && position >= 0) {
            if (MyApplication.getMyApplication().getmPersonalInfoModel() == null) return;
            taskIntegral = MyApplication.getMyApplication().getmPersonalInfoModel().getBody().getUserExt().getTask_integral();
            if (TextUtils.isEmpty(refreshCost) || taskIntegral < Integer.valueOf(refreshCost)) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        insufficientPointsDialog.show();
                    }
                }, 500);
            } else {
                OkHttpUtils.get().url(CommonUrl.Url_Get_TaskList_Login + "2").headers(MyApplication.getMyApplication().getHeaderSeting()).addHeader("cookie", MyApplication.getMyApplication().getCookie()).tag(CommonUrl.NET_GET_TASKLIST_TWO_ID).id(CommonUrl.NET_GET_TASKLIST_TWO_ID).build().execute(new MyStringCallback(getActivity(), "加载中...", this, true));

            }

        } else if (o == insufficientPointsDialog && position > 0) {

        }
    }

    @OnClick({R.id.home_bar_right_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_bar_right_iv:
                Intent intent = new Intent(getActivity(), TopListActivity.class);
                startActivity(intent);
                break;
        }
    }
}
