/*
 * Shows one task by id: the screen fetches the task detail, then builds a two-page tab pager
 * (detail page and participant list), loads the header image, and requests the first participant
 * page and the report reasons. Every network call goes through OkHttpUtils with a MyStringCallback
 * bound to this activity, so results return to onStringResponse and onError, where the request id
 * picks the branch. The start and share buttons begin disabled and are enabled only when the
 * detail reports an open, unfinished task. They are disabled again whenever no personal info is
 * cached. mPage, takeUserList and mReportListModel are shared by the pull-to-refresh callbacks,
 * the response handler and the report dialogs.
 */
package com.melsanex.worthtake.ui.offerReward;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.adapters.MyFragmentAdapter;
import com.melsanex.worthtake.models.response.PersonalInfoModel;
import com.melsanex.worthtake.models.response.ReportListModel;
import com.melsanex.worthtake.models.response.TakeUserListModel;
import com.melsanex.worthtake.models.response.TaskDetailModel;
import com.melsanex.worthtake.ui.base.MyActivity;
import com.melsanex.worthtake.ui.photograph.PhotographActivity;
import com.melsanex.worthtake.utils.BitmapProcessingUtils;
import com.melsanex.worthtake.utils.MyTools;
import com.melsanex.worthtake.utils.ShareDialogUtil;
import com.melsanex.worthtake.utils.TabLayoutIndicatorWidthUtils;
import com.melsanex.worthtake.utils.TaskMoreDialogUtil;
import com.melsanex.worthtake.utils.UiHelper;
import com.melsanex.worthwatch.baselibs.net.MyStringCallback;
import com.melsanex.worthwatch.baselibs.utils.LogUtils;
import com.melsanex.worthwatch.baselibs.widget.MyAutoHeightViewPager;
import com.melsanex.worthwatch.baselibs.widget.MyCleanEditText;
import com.melsanex.worthwatch.baselibs.widget.iosdialog.AlertView;
import com.melsanex.worthwatch.baselibs.widget.iosdialog.OnDismissListener;
import com.melsanex.worthwatch.baselibs.widget.iosdialog.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tbl.okhttputils.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import static com.melsanex.worthtake.ui.base.MyApplication.getMyApplication;
import static com.melsanex.worthtake.utils.CommonUrl.*;

/**
 * Implements three listener interfaces so the activity can be the listener for its own AlertView
 * dialogs and for the more-options dialog; onItemClick, onDismiss and OnitemClick receive those
 * events.
 */
public class TaskDetailActivity extends MyActivity implements OnItemClickListener,OnDismissListener,TaskMoreDialogUtil.dialogMoreListener{
    @Bind(R.id.taskdetail_top_iv)
    SimpleDraweeView taskdetailTopIv;
    @Bind(R.id.pull_refresh_scrollview)
    PullToRefreshScrollView pullRefreshScrollview;
    @Bind(R.id.taskdetail_tab_layout)
    TabLayout taskdetailTabLayout;
    @Bind(R.id.taskdetail_viewpager)
    MyAutoHeightViewPager taskdetailViewpager;
    @Bind(R.id.taskdetail_start_ll)
    LinearLayout taskdetailStartLl;
    @Bind(R.id.taskdetail_top_share_iv)
    ImageView taskdetailTopShareIv;

    private MyFragmentAdapter adapter;
    private LinearLayout.LayoutParams params;
    private InputMethodManager imm;
    private MyCleanEditText aler_et;
    private TaskDetailModel mTaskDetailModel;
    private AlertView reportAlert,mAlertViewExt,mAlertView;

    /**
     * Request code passed to startActivityForResult for the photo screen and checked again in
     * onActivityResult.
     */
    private final int toTakePic = 999;
    /**
     * Full image URL, built as ImageUrl plus the detail's image path; it is used for the header
     * and passed on to the photo screen.
     */
    private String taskImg;

    private final String LEFT_TAG = "left";
    private final String RIGHT_TAG = "right";

    /**
     * Read from the intent extra that buildIntent sets; it defaults to 0 when the extra is
     * missing, and that 0 then goes into the detail URL unchanged.
     */
    private long taskId;
    private long cion;
    private long decIntegral;
    private int value;
    /**
     * Holds the participant-list fragment so responses and errors can push data into it; it is
     * null until initViewpager runs.
     */
    private Fragment takeUserList;
    /**
     * Page number of the participant list, starting at 1; pull-up increments it and pull-down
     * resets it.
     */
    private int mPage = 1;
    private int mReasonId;  //其他举报原因ID
    private ReportListModel mReportListModel;  //举报原因list
    /**
     * Id sent as sp_task_id in reports, taken from the task detail.
     */
    private long spTaskId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taskdetail);
        ButterKnife.bind(this);
    }

    /**
     * Only the task id is carried; initWidget reads it back under the same "taskId" key.
     */
    public static Intent buildIntent(Context context, long id) {
        Intent intent = new Intent(context, TaskDetailActivity.class);
        intent.putExtra("taskId", id);
        return intent;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initWidget(View... v) {
        super.initWidget(v);

        // Personal info is fetched only when none is cached and the user is logged in.
        // onStringResponse caches the answer on the application object, and it later gates the
        // start button and the daily task-count check.
        if (getMyApplication().getmPersonalInfoModel() == null && isLogin()) {
            OkHttpUtils.get().url(Url_Get_MyInfo)
                    .headers(getMyApplication().getHeaderSeting())
                    .addHeader("cookie", getMyApplication().getCookie())
                    .tag(NET_GET_MYINFO_ID)
                    .id(NET_GET_MYINFO_ID)
                    .build()
                    .execute(new MyStringCallback(mContext, "加载中...", this,false));
        }

        // Both buttons stay disabled until the task detail response shows that the task can be
        // taken.
        taskdetailStartLl.setEnabled(false);
        taskdetailTopShareIv.setEnabled(false);
        taskId = getIntent().getLongExtra("taskId", 0);
        LogUtils.e(">>taskId:" + taskId);
        // The header height keeps a 640 by 567 aspect ratio using integer division; a 1080 px wide
        // screen gives 1080 * 567 / 640 = 956 px.
        params = new LinearLayout.LayoutParams(getmWidth(),getmWidth() * 567 / 640);
        taskdetailTopIv.setLayoutParams(params);
        // Pull-to-refresh starts off; it is switched on only when the participant page is
        // selected.
        initRefreshView(PullToRefreshBase.Mode.DISABLED, pullRefreshScrollview);
        hideTitleBar();
    }

    /**
     * Must run after mTaskDetailModel is set, because it reads the detail body; onStringResponse
     * calls it on each detail response and builds a new adapter each time.
     */
    private void initViewpager() {

        String[] titles = new String[]{"详    情", "参与"};
        // The per-tab views are kept in arrays so the tab listener can change the selection state
        // and the count text by tab position.
        LinearLayout llList[] = new LinearLayout[2];
        TextView textLeftList[] = new TextView[2];
        TextView texRighttList[] = new TextView[2];
        adapter = new MyFragmentAdapter(getSupportFragmentManager());

        Fragment leftFrag = new TaskDetailLeftFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", mTaskDetailModel.getBody().getTitle());
        bundle.putString("integral", String.valueOf(mTaskDetailModel.getBody().getIntegral()));
        if (mTaskDetailModel.getBody().getUserExt() != null){
            bundle.putString("img", mTaskDetailModel.getBody().getUserExt().getIcon());
            bundle.putString("name", mTaskDetailModel.getBody().getUserExt().getNick_name());
        }
        bundle.putString("view_count", mTaskDetailModel.getBody().getView_count());
        bundle.putString("taskId", taskId + "");
        bundle.putString("task_url", mTaskDetailModel.getBody().getTask_url());
        bundle.putString("url_view_count", mTaskDetailModel.getBody().getUrl_view_count());
        // Progress text; for example, 3 finished out of 10 tasks gives 3/10.
        bundle.putString("num", mTaskDetailModel.getBody().getFinishCount() + "/" + mTaskDetailModel.getBody().getTask_count());
        leftFrag.setArguments(bundle);
        adapter.addFragment(leftFrag, LEFT_TAG);

        Fragment rightFrag =  new TaskDetailRightFragment();
        takeUserList = rightFrag;     //参与List
        Bundle bundleRight = new Bundle();
        // The participant fragment receives only the deduction value here; its list arrives later
        // through addData.
        bundleRight.putLong("decintegral",decIntegral);    //扣分值
        rightFrag.setArguments(bundleRight);
        adapter.addFragment(rightFrag, RIGHT_TAG);


        // A limit of 2 keeps both pages' fragments alive, so the participant list keeps its data
        // while the detail page is shown.
        taskdetailViewpager.setOffscreenPageLimit(2);
        taskdetailViewpager.setAdapter(adapter);
        taskdetailTabLayout.setupWithViewPager(taskdetailViewpager);

        LayoutInflater mLayoutInflater = getLayoutInflater();
        // setupWithViewPager created one tab per adapter page. Each tab gets a custom view with
        // its title and the total count, and the first tab starts selected with its count hidden.
        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tab = taskdetailTabLayout.getTabAt(i);
            View view = mLayoutInflater.inflate(R.layout.item_tableft_view, null);
            tab.setCustomView(view);

            LinearLayout ll = (LinearLayout)view.findViewById(R.id.tab_ll);
            llList[i] = ll;

            TextView textNum = (TextView) view.findViewById(R.id.tab_num_text);
            textNum.setText(""+mTaskDetailModel.getBody().getTotalCount());
            texRighttList[i] = textNum;

            TextView text = (TextView) view.findViewById(R.id.tab_text);
            text.setText(titles[i]);
            textLeftList[i] = text;

            if (i == 0) {
                ll.setSelected(true);
                textNum.setVisibility(View.GONE);
            }

        }

        // The count text is shown on the participant tab and hidden on the detail tab whether the
        // tab is being selected or unselected, so only the selected state of each tab's
        // LinearLayout changes.
        taskdetailTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                llList[tab.getPosition()].setSelected(true);
                if (tab.getPosition() == 1){
                    texRighttList[tab.getPosition()].setVisibility(View.VISIBLE);
                }else {
                    texRighttList[tab.getPosition()].setVisibility(View.GONE);
                }
                taskdetailViewpager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                llList[tab.getPosition()].setSelected(false);
                if (tab.getPosition() == 1){
                    texRighttList[tab.getPosition()].setVisibility(View.VISIBLE);
                }else {
                    texRighttList[tab.getPosition()].setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        taskdetailViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                taskdetailViewpager.resetHeight(position);
            }

            @Override
            public void onPageSelected(int position) {
                // Only the participant page can be pulled both ways for refresh and paging;
                // switching to the detail page disables pulling.
                if (position == 1) {
                    onLoad(PullToRefreshBase.Mode.BOTH, pullRefreshScrollview);
                } else {
                    onLoad(PullToRefreshBase.Mode.DISABLED, pullRefreshScrollview);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Image loading is paused while the pager is dragged or settling, and resumed once
                // it is idle.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    ImageLoader.getInstance().resume();
                }else {
                ImageLoader.getInstance().pause();}
            }
        });

        // Deferred with post so the indicator width is set after the tabs just added have been
        // laid out.
        taskdetailTabLayout.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutIndicatorWidthUtils.setIndicator(taskdetailTabLayout, 50, 50);
            }
        });
    }


    @Override
    public void doInitBaseHttp() {
        super.doInitBaseHttp();

        // The detail request comes first; its response triggers the participant and report-list
        // requests.
        OkHttpUtils.get().url(Url_Get_Task_Detail + taskId)
                .headers(getMyApplication().getHeaderSeting())
                .addHeader("cookie", getMyApplication().getCookie())
                .tag(NET_GET_TASK_DETAIL_ID)
                .id(NET_GET_TASK_DETAIL_ID)
                .build()
                .execute(new MyStringCallback(mContext, "加载中...", this,false));


    }

    @Override
    public void onStringResponse(String data, Response response, int id) {
        super.onStringResponse(data, response, id);

        // The id identifies which request this response belongs to; each id matches the tag and id
        // set when that request was built.
        if (id == NET_GET_TASK_DETAIL_ID) {


            mTaskDetailModel = mGson.fromJson(data, TaskDetailModel.class);

            cion = mTaskDetailModel.getBody().getIntegral();
            decIntegral = mTaskDetailModel.getBody().getDec_integral();
            taskImg = ImageUrl + mTaskDetailModel.getBody().getImg();
            value = mTaskDetailModel.getBody().getDifficulty_value();
            spTaskId = mTaskDetailModel.getBody().getSp_task_id();

            // Only status 1 with finishFlag 0 enables start and share; any other status, or a
            // finished flag, keeps them disabled.
            if (mTaskDetailModel.getBody().getStatus() == 1 && mTaskDetailModel.getBody().getFinishFlag() == 0) {
                taskdetailStartLl.setEnabled(true);
                taskdetailTopShareIv.setEnabled(true);
            } else {
                taskdetailStartLl.setEnabled(false);
                taskdetailTopShareIv.setEnabled(false);
            }
            BitmapProcessingUtils.loadImage(mContext,taskdetailTopIv,taskImg,value);

            initViewpager();
            // The first participant page is requested with whatever mPage holds, which is 1 on a
            // fresh screen.
            doHttp();

            //获取举报原因请求
            OkHttpUtils.get().url(Url_Get_Report_List+"1")
                    .headers(getMyApplication().getHeaderSeting())
                    .addHeader("cookie", getMyApplication().getCookie())
                    .tag(NET_GET_REPORT_LIST_ID)
                    .id(NET_GET_REPORT_LIST_ID)
                    .build()
                    .execute(new MyStringCallback(mContext,"加载中...",this,false));
        }else if (id == NET_GET_TASKUSER_LIST_ID){
            TakeUserListModel mTakeUserListModel = mGson.fromJson(data, TakeUserListModel.class);
            // An empty page leaves pull-down only, so no further pages are requested; the no-more
            // toast appears only if some participants are already shown.
            if (mTakeUserListModel.getBody() == null || mTakeUserListModel.getBody().size() == 0){
                if (getSize() > 0) {
                    showToast("没有更多");
                }
                onLoad(PullToRefreshBase.Mode.PULL_FROM_START, pullRefreshScrollview);
            } else {
                onLoad(PullToRefreshBase.Mode.BOTH, pullRefreshScrollview);
                // Page 1 replaces the list; later pages append to it.
                if (mPage == 1) {
                    clearData();
                }
                addData(mTakeUserListModel);
            }
        }else if (id == NET_GET_REPORT_LIST_ID){
            mReportListModel = mGson.fromJson(data,ReportListModel.class);
        }else if (id == NET_ADD_REPORT_ID){  //添加举报成功
            showToast("举报成功！");
        }else if (id == NET_GET_MYINFO_ID) {
            PersonalInfoModel mPersonalInfoModel = mGson.fromJson(data, PersonalInfoModel.class);
            getMyApplication().setmPersonalInfoModel(mPersonalInfoModel);
        }

        // Runs after every response: while no personal info is cached, the buttons are disabled
        // again, even right after the detail enabled them; the personal info branch does not
        // re-enable them.
        if (getMyApplication().getmPersonalInfoModel() == null) {
            taskdetailStartLl.setEnabled(false);
            taskdetailTopShareIv.setEnabled(false);
        }
    }

    /**
     * The list helpers forward to the participant fragment and do nothing before initViewpager has
     * created it.
     */
    private void addData(TakeUserListModel mTakeUserListModel) {
        if (takeUserList != null && takeUserList instanceof TaskDetailRightFragment) {
            ((TaskDetailRightFragment)takeUserList).addDataList(mTakeUserListModel.getBody());
        }
    }

    @Override
    public void clearData() {
        if (takeUserList != null && takeUserList instanceof TaskDetailRightFragment) {
            ((TaskDetailRightFragment) takeUserList).clearData();
        }
    }

    /**
     * Returns the number of participants the fragment holds, or 0 before the fragment exists; it
     * decides whether the no-more toast is shown.
     */
    public int getSize() {
        if (takeUserList != null && takeUserList instanceof  TaskDetailRightFragment) {
            return ((TaskDetailRightFragment) takeUserList).getSize();
        }else {
            return 0;
        }
    }

    /**
     * Requests one page of participants using the path taskId/mPage; for example, task 42 page 2
     * appends 42/2 to Url_Get_TaskUser_List.
     */
    private void doHttp() {
        OkHttpUtils.get().url(Url_Get_TaskUser_List + taskId +"/"+mPage)
                        .headers(getMyApplication().getHeaderSeting())
                        .addHeader("cookie", getMyApplication().getCookie())
                        .tag(NET_GET_TASKUSER_LIST_ID)
                        .id(NET_GET_TASKUSER_LIST_ID)
                        .build()
                        .execute(new MyStringCallback(mContext, "加载中...", this,false));
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Resetting to page 1 and clearing the list first means the response fills the list again
        // from the start.
        mPage = 1;
        clearData();
        doHttp();

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // mPage advances before the request is sent; onError steps it back if the page fails.
        mPage++;
        doHttp();
    }

    @Override
    public void onError(Call call, Exception e, int code, int id) {

        // Detail and participant-list failures return early. They skip the base error handling and
        // leave both buttons disabled.
        if (id == NET_GET_TASK_DETAIL_ID || id == NET_GET_TASKUSER_LIST_ID) {
            taskdetailStartLl.setEnabled(false);
            taskdetailTopShareIv.setEnabled(false);
            if (id == NET_GET_TASKUSER_LIST_ID){ //参与tab如果没请求到数据，显示缺省页
                // The participant request is sent only after initViewpager has set takeUserList.
                TaskDetailRightFragment mTaskDetailRightFragment = (TaskDetailRightFragment) takeUserList;
                mTaskDetailRightFragment.setTextEmpty(e.getMessage());
                // The failed page is asked for again on the next pull-up, and the pull ends.
                if (mPage > 1) mPage--;
                onLoad(PullToRefreshBase.Mode.BOTH, pullRefreshScrollview);
            }
            return;
        }
        // Other requests get the base handling, and the page counter and pull mode are reset.
        super.onError(call, e, code, id);
        mPage = 1;
        onLoad(PullToRefreshBase.Mode.BOTH, pullRefreshScrollview);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkHttpUtils.getInstance().cancelTag(NET_GET_TASK_DETAIL_ID);
        OkHttpUtils.getInstance().cancelTag(NET_GET_TASKUSER_LIST_ID);
        OkHttpUtils.getInstance().cancelTag(NET_GET_REPORT_LIST_ID);
    }


    @OnClick({R.id.taskdetail_top_back_iv, R.id.taskdetail_top_share_iv, R.id.taskdetail_start_ll})
    public void onViewClicked(View view) {
        // These three ids are the ones the generated binder attaches debounced listeners to.
        switch (view.getId()) {
            case R.id.taskdetail_top_back_iv:
                finish();
                break;
            case R.id.taskdetail_top_share_iv:
                TaskMoreDialogUtil.showDialog(mContext,this);
                break;
            case R.id.taskdetail_start_ll:
                // The camera check comes first, and a failed check shows a settings prompt. Next,
                // cached personal info with no tasks left today blocks the photo screen. When no
                // personal info is cached, that check is skipped and the photo screen opens.
                if (!MyTools.cameraIsCanUse()) {
                    mAlertView = new AlertView("提示", "拍照权限被禁用,是否去开启？", "取消", new String[]{"去开启"},null, this,AlertView.Style.Alert, this).setCancelable(true).setOnDismissListener(this);
                    mAlertView.show();
                } else {
                    if (getMyApplication().getmPersonalInfoModel() != null && getMyApplication().getmPersonalInfoModel().getBody().getTaskNum() <= 0){
                        AlertView mAlertHasNoTask = new AlertView("提示", "您今日的任务次数已用完，请明日再试！", null,new String[]{"确定"}, null, this, AlertView.Style.Alert, this);
                        mAlertHasNoTask.show();
                    }else {
                        // The photo screen gets the task id, image URL, integral and difficulty
                        // value from the detail response; its result comes back in
                        // onActivityResult under request code toTakePic.
                        startActivityForResult(PhotographActivity.buildIntent(mContext, taskId, taskImg,cion ,value), toTakePic);
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A returned state of "1" keeps the start button disabled; any other or missing state
        // enables it again.
        if (resultCode == RESULT_OK && requestCode == toTakePic) {
            String state = data.getStringExtra("state");
            if (state != null && state.equals("1")) {
                taskdetailStartLl.setEnabled(false);
            }else {
                taskdetailStartLl.setEnabled(true);
            }
        }
    }

    @Override
    public void onItemClick(Object o, int position) {
        // Dialogs are told apart by identity against the stored AlertView fields; a negative
        // position counts as cancel and is ignored.
        if (o == mAlertView){ //验证权限文本框的点击事件
            if (position >= 0) {
                startActivity(UiHelper.getAppDetailSettingIntent(mContext));
            }
        }else if(o == mAlertViewExt) {    //举报 有输入框的Alertview点击事件
            if (position >= 0){
                closeKeyboard();
                // An empty or blank reason keeps the input dialog open and only shows a toast.
                String s = aler_et.getText().toString().trim();
                if (s.isEmpty()){
                    showToast("请输入举报原因");
                    return;
                }
                mAlertViewExt.dismiss();
                toReport(spTaskId,mReasonId,s);
            }
        }else if (o == reportAlert){         //举报ActionSheet点击事件
            if (position == -1 && o == mAlertViewExt) {
                mAlertViewExt.dismiss();
                return;
            }
            // position indexes the body of mReportListModel, because the sheet's titles were built
            // from it in the same order. Entries with is_other 1 ask for free text instead of
            // sending their title.
            if (position > -1) {
                if (mReportListModel.getBody().get(position).getIs_other()!= 1){
                    toReport(spTaskId,mReportListModel.getBody().get(position).getReport_reason_id(),
                            mReportListModel.getBody().get(position).getTitle());
                }else {
                    mReasonId = mReportListModel.getBody().get(position).getReport_reason_id();
                    // imm and aler_et are set here and used later by the focus listener and by
                    // closeKeyboard, so closeKeyboard depends on this branch having run.
                    imm = (InputMethodManager) mContext.getSystemService(mContext.INPUT_METHOD_SERVICE);
                    mAlertViewExt = new AlertView(true,"举报", null, "取消", null, new String[]{"完成"}, mContext, AlertView.Style.Alert, this);
                    ViewGroup extView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.alertext_form, null);
                    aler_et = (MyCleanEditText)extView.findViewById(R.id.aler_et);
                    aler_et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View view, boolean focus) {
                            boolean isOpen = imm.isActive();
                            // Lifts the dialog by 120 while the input has focus and the input
                            // method is active, and sets the margin back to 0 otherwise.
                            mAlertViewExt.setMarginBottom((isOpen && focus) ? 120 : 0);
                            System.out.println(isOpen);
                        }
                    });
                    mAlertViewExt.addExtView(extView);
                    mAlertViewExt.setCancelable(true);
                    // The input dialog is shown 500 ms after the action sheet click rather than at
                    // once.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            mAlertViewExt.show();
                        }
                    }, 500);
                }
            }
        }
    }

    //强制隐藏键盘
    private void closeKeyboard() {
        imm.hideSoftInputFromWindow(aler_et.getWindowToken(), 0);
        // Also removes the bottom margin that the focus listener may have added.
        mAlertViewExt.setMarginBottom(0);
    }

    private void toReport(long spTaskId,int reasonId,String content){
        // The body is JSON holding the report target, an empty task_user_id, the reason id and the
        // text; for a fixed reason, the text is that reason's title.
        Map<String, Object> p = new HashMap<String, Object>();
        p.put("sp_task_id", spTaskId);
        p.put("task_user_id", "");
        p.put("reason_id", reasonId);
        p.put("content", content);
        LogUtils.e(">>>mGson.toJson(p):" + mGson.toJson(p));

        // Unlike the other requests, this one sends only the cookie and not the application header
        // settings; success arrives as NET_ADD_REPORT_ID in onStringResponse.
        OkHttpUtils.postString()
                .url(Url_Add_Report+1)
                .tag(NET_ADD_REPORT_ID)
                .id(NET_ADD_REPORT_ID)
                .content(mGson.toJson(p))
                .mediaType(JSON)
                .addHeader("cookie", getMyApplication().getCookie())
                .build()
                .execute(new MyStringCallback(mContext, "举报中...", this,true));
    }

    @Override
    public void onDismiss(Object o) {

    }

    //dialog调用弹出的activity的点击事件
    @Override
    public void OnitemClick(int item) {
        // Item 1 opens the share dialog and item 2 opens the report action sheet; other values do
        // nothing.
        if (item == 1){
            ShareDialogUtil.showShareDialog(mContext,"值得拍任务求助","我在值得拍刷到了高悬赏任务，帮我完成任务一起瓜分大奖！","http://t.cn/RSK9aBg","");
        }else if (item == 2){
            // Reporting needs the reason list fetched after the detail response; if the list is
            // missing or empty, only a toast is shown.
            if (mReportListModel == null || mReportListModel.getBody().size() == 0){
                showToast("举报数据获取失败！");
                return;
            }
            int num = mReportListModel.getBody().size();
            String[] reportTitles = new String[num];
            for (int i = 0; i < num; i++) {
                reportTitles[i] = mReportListModel.getBody().get(i).getTitle();
            }
            reportAlert = new AlertView("举报", null, "取消", null, reportTitles, mContext, AlertView.Style.ActionSheet, this).setCancelable(true);
            reportAlert.show();
        }
    }
}
