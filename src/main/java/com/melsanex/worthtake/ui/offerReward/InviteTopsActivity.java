/*
 * Shows a single, unpaged list of top experts and lets the user invite one of them to the task
 * named by the taskId extra. doInitBaseHttp fetches the list once, and onStringResponse hands the
 * parsed body to the adapter. Tapping a row checks the daily task count held by the application.
 * If invites remain, the position is stored and a confirm dialog opens, and confirming posts the
 * invite for the expert at that position. Replies are told apart by request id, and onDestroy
 * cancels both request tags.
 */
package com.melsanex.worthtake.ui.offerReward;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import okhttp3.Response;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.adapters.InvitTopsAdapter;
import com.melsanex.worthtake.iimp.AdapterInterface;
import com.melsanex.worthtake.models.response.GetTopListModel;
import com.melsanex.worthtake.ui.base.MyActivity;
import com.melsanex.worthtake.ui.base.MyApplication;
import com.melsanex.worthtake.utils.CommonUrl;
import com.melsanex.worthtake.widgets.WarningAlertDialog;
import com.melsanex.worthwatch.baselibs.net.MyStringCallback;
import com.melsanex.worthwatch.baselibs.widget.iosdialog.AlertView;
import com.melsanex.worthwatch.baselibs.widget.iosdialog.OnItemClickListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tbl.okhttputils.OkHttpUtils;

/**
 * Description:邀请达人做任务
 */
public class InviteTopsActivity extends MyActivity implements AdapterInterface,
        WarningAlertDialog.WarningDialogInterface,OnItemClickListener {

    @Bind(R.id.invit_tops_rv)
    RecyclerView invitTopsRv;

    private InvitTopsAdapter adapter;
    private GetTopListModel topList;
    private WarningAlertDialog warningDialog;
    /**
     * Read from the launching intent, 0 if the extra is absent. It becomes a path segment of the
     * invite URL.
     */
    private long taskId;
    /**
     * Position of the tapped row, kept until the confirm dialog reports back.
     */
    private int clickedPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invittops);
        ButterKnife.bind(this);
    }

    /**
     * The extra key must match the one initWidget reads.
     */
    public static Intent newIntent(Context ctx,long taskId) {
        Intent i = new Intent(ctx, InviteTopsActivity.class);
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

        taskId = getIntent().getLongExtra("taskId",0);

        setBarTitleTx("邀请达人");
        adapter = new InvitTopsAdapter(mContext, getmWidth(), this);
        invitTopsRv.setLayoutManager(new LinearLayoutManager(mContext));
        invitTopsRv.setAdapter(adapter);
        // 滚动时暂停图片加载，停止滚动后恢复
        invitTopsRv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE)
                    ImageLoader.getInstance().resume();
                else
                    ImageLoader.getInstance().pause();
            }
        });

        // Confirm dialog whose result comes back to onAdapterItemClick(Object, int) in this
        // activity.
        warningDialog = new WarningAlertDialog(mContext, "是否消耗一次机会邀请达人做该任务？","","立即邀请",
                false,this);
    }

    @Override
    public void doInitBaseHttp() {
        super.doInitBaseHttp();
        // Loads the whole list in one request with the loading dialog shown. The list has no
        // paging and no refresh.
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
            // addTops is given the parsed body as is, with no check for an empty or missing body.
            adapter.addTops(topList.getBody());
        }else if(requestId == CommonUrl.NET_INVIT_DO_TASK_ID){
            showToast("邀请消息已发送，请耐心等待！");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before initWidget has created the dialog.
        if(warningDialog!=null){
            warningDialog.dismiss();
        }
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_GET_TOPLIST_ID);
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_INVIT_DO_TASK_ID);
    }

    @Override
    public void onItemClick(Object mode, int type) {

    }

    @Override
    public void onAdapterItemClick(View v, int position) {
        // The invite is blocked only when profile data exists and shows zero or fewer tasks left.
        // Without profile data, the dialog opens anyway.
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
        // Acts only on type 1 from this activity's own dialog. It posts "{}" to
        // Url_Invit_Do_Task_Url + taskId + "/" + user id, e.g. task 7 and user 42 give ".../7/42".
        if(type==1&&mode==warningDialog){
            OkHttpUtils.postString()
                    .url(CommonUrl.Url_Invit_Do_Task_Url+taskId+"/"+adapter.getTop(clickedPosition).getUser_id())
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
