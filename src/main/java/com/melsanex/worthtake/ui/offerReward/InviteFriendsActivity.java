/*
 * Shows a paged, pull-to-refresh list of the user's friends and lets the user invite one of them
 * to the task named by the taskId extra. loadFriends puts pageIndex on the end of the URL.
 * onStringResponse then either replaces or appends rows and switches the empty label and the
 * allowed pull directions. Tapping a row first checks the daily task count held by the
 * application. If invites remain, the row position is stored and a confirm dialog opens, and
 * confirming posts the invite for that stored friend. Both kinds of request come back through
 * onStringResponse and onError by their request ids, and onDestroy cancels them by tag.
 */
package com.melsanex.worthtake.ui.offerReward;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import okhttp3.Response;
import okhttp3.Call;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.adapters.InvitFriendsAdapter;
import com.melsanex.worthtake.iimp.AdapterInterface;
import com.melsanex.worthtake.models.response.MyFriendsModel;
import com.melsanex.worthtake.ui.base.MyActivity;
import com.melsanex.worthtake.ui.base.MyApplication;
import com.melsanex.worthtake.ui.invitation.InvitationCodeActivity;
import com.melsanex.worthtake.utils.CommonUrl;
import com.melsanex.worthtake.widgets.WarningAlertDialog;
import com.melsanex.worthwatch.baselibs.net.MyStringCallback;
import com.melsanex.worthwatch.baselibs.widget.iosdialog.AlertView;
import com.melsanex.worthwatch.baselibs.widget.iosdialog.OnItemClickListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tbl.okhttputils.OkHttpUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;

/**
 * Description:邀请好友做任务
 */
public class InviteFriendsActivity extends MyActivity implements AdapterInterface,
        WarningAlertDialog.WarningDialogInterface, OnItemClickListener {

    @Bind(R.id.invit_friends_rv)
    PullToRefreshRecyclerView invitFriendsRv;
    @Bind(R.id.tv_no_friend)
    TextView mTvNoFriend;

    private InvitFriendsAdapter adapter;
    private RecyclerView recyclerView;
    private MyFriendsModel friendsModel;
    /**
     * Page number, starting at 1, that goes on the end of the friends URL. It is reset to 1 on
     * pull-down, raised on pull-up and stepped back when a later page fails.
     */
    private int pageIndex = 1;
    /**
     * Set false by the first non-empty page and never set true again, so the empty label can only
     * appear before any friend has loaded.
     */
    private boolean firstLoad = true;
    private WarningAlertDialog warningDialog;
    /**
     * Read from the launching intent, 0 if the extra is absent. It becomes a path segment of the
     * invite URL.
     */
    private long taskId;
    /**
     * Adapter position of the row tapped before the confirm dialog opened. It is read again only
     * when that dialog is confirmed.
     */
    private int clickedPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitfriends);
        ButterKnife.bind(this);
    }

    /**
     * The extra key must match the one initWidget reads with getLongExtra.
     */
    public static Intent newIntent(Context ctx,long taskId) {
        Intent i = new Intent(ctx, InviteFriendsActivity.class);
        i.putExtra("taskId",taskId);
        return i;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initWidget(View... views) {
        super.initWidget(views);

        taskId  = getIntent().getLongExtra("taskId",0);

        setBarTitleTx("邀请好友");
        setBarRightIcon(R.mipmap.ic_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, InvitationCodeActivity.class));
            }
        });
        // BOTH lets the user pull down to refresh and pull up to load the next page.
        initRefreshView(PullToRefreshBase.Mode.BOTH, invitFriendsRv);
        adapter = new InvitFriendsAdapter(mContext, getmWidth(), this);
        recyclerView = invitFriendsRv.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // 滚动时暂停图片加载，停止滚动后恢复
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE)
                    ImageLoader.getInstance().resume();
                else
                    ImageLoader.getInstance().pause();
            }
        });

        // Confirm dialog that reports its result to onAdapterItemClick(Object, int) through this
        // activity.
        warningDialog = new WarningAlertDialog(mContext, "是否消耗一次机会邀请好友做该任务？","","立即邀请",
                false,this);
    }

    @Override
    public void doInitBaseHttp() {
        super.doInitBaseHttp();
        // Only the first load shows the loading dialog; pull refreshes pass false.
        loadFriends(true);
    }

    @Override
    public void onStringResponse(String json, Response response, int requestId) {
        super.onStringResponse(json, response, requestId);

        if(requestId == CommonUrl.NET_MY_COMMUNITY_ID){
            friendsModel = mGson.fromJson(json, MyFriendsModel.class);

            // 已经没有更多
            if (friendsModel.getBody() == null || friendsModel.getBody().size() == 0) {
                // The toast appears only for an empty later page while rows are shown, e.g. page 3
                // returning an empty body under earlier rows. An empty first load shows the label
                // instead.
                if (pageIndex > 1 && adapter != null && adapter.getItemCount() > 0)
                    showToast("没有更多");
                if (firstLoad)
                    mTvNoFriend.setVisibility(View.VISIBLE);
                // Switching to PULL_FROM_START turns off pull-up, so no page past the empty one is
                // asked for until a pull-down resets pageIndex.
                onLoad(PullToRefreshBase.Mode.PULL_FROM_START, invitFriendsRv);
            } else {
                firstLoad = false;
                mTvNoFriend.setVisibility(View.GONE);
                onLoad(PullToRefreshBase.Mode.BOTH, invitFriendsRv);
                // Page 1 replaces the list, which covers the first load; later pages append.
                if (pageIndex == 1)
                    adapter.clearFriends();
                adapter.addFriends(friendsModel.getBody());
            }
        }else if(requestId == CommonUrl.NET_INVIT_DO_TASK_ID){
            showToast("邀请消息已发送，请耐心等待！");
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        pageIndex = 1;
        adapter.clearFriends();
        // The list is cleared before the reply arrives, so it stays empty while the request is in
        // flight.
        loadFriends(false);
    }

    /**
     * Fetches the page at pageIndex, e.g. pageIndex 2 requests URL_MY_FRIENDS + "2". The tag lets
     * onDestroy cancel the request, and the id routes the reply. isDialog and the loading text are
     * passed to MyStringCallback.
     */
    private void loadFriends(boolean isDialog){
        OkHttpUtils.get().url(CommonUrl.URL_MY_FRIENDS + pageIndex)
                .headers(MyApplication.getMyApplication().getHeaderSeting())
                .addHeader("cookie", MyApplication.getMyApplication().getCookie())
                .tag(CommonUrl.NET_MY_COMMUNITY_ID)
                .id(CommonUrl.NET_MY_COMMUNITY_ID)
                .build().execute(new MyStringCallback(mContext,"加载中...",this,isDialog));
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        pageIndex += 1;
        loadFriends(false);
    }

    @Override
    public void onError(Call call, Exception e, int errCode, int requestId) {
        super.onError(call, e, errCode, requestId);
        // A failed later page is asked for again on the next pull-up; both pull directions are
        // re-enabled.
        if (requestId == CommonUrl.NET_MY_COMMUNITY_ID && pageIndex > 1) pageIndex -= 1;
        // Re-enabling both directions also restores pull-up after an earlier empty page switched
        // it off.
        onLoad(PullToRefreshBase.Mode.BOTH, invitFriendsRv);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the dialog, then cancels both request tags so no reply reaches this destroyed
        // activity.
        warningDialog.dismiss();
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_MY_COMMUNITY_ID);
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_INVIT_DO_TASK_ID);
    }

    @Override
    public void onItemClick(Object mode, int type) {

    }

    @Override
    public void onAdapterItemClick(View v, int position) {
        // Blocks the invite only when profile data is loaded and shows no tasks left. With no
        // profile data, the confirm dialog opens anyway.
        if (MyApplication.getMyApplication().getmPersonalInfoModel() != null && MyApplication.getMyApplication().getmPersonalInfoModel().getBody().getTaskNum()<=0){
            new AlertView("提示","您今日的任务次数已用完，请明日再试！",null,
                    new String[]{"确定"},null,this, AlertView.Style.Alert,this).show();
        }else{
            clickedPosition = position;
            warningDialog.show();
        }
    }

    @Override
    public void onAdapterItemClick(Object mode, int type) {
        // Acts only on type 1 from this activity's own confirm dialog. It posts "{}" to
        // Url_Invit_Do_Task_Url + taskId + "/" + the friend's user id, e.g. task 7 and user 42
        // give ".../7/42".
        if(type==1&&mode==warningDialog){
            OkHttpUtils.postString()
                    .url(CommonUrl.Url_Invit_Do_Task_Url+taskId+"/"+adapter.getFriend(clickedPosition).getUser_id())
                    .headers(MyApplication.getMyApplication().getHeaderSeting())
                    .content("{}")
                    .addHeader("cookie", MyApplication.getMyApplication().getCookie())
                    .mediaType(CommonUrl.JSON)
                    .tag(CommonUrl.NET_INVIT_DO_TASK_ID)
                    .id(CommonUrl.NET_INVIT_DO_TASK_ID)
                    .build().execute(new MyStringCallback(mContext,"加载中...",this,false));
        }
    }
}
