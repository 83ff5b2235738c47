/*
 * Shows a grid of task user records, with a text placeholder when there are none, and handles two
 * actions on each record: viewing its image and reporting it. Tapping an image opens a full-screen
 * popup straight away for the current user's own record. For anyone else's record the server is
 * first asked whether viewing costs points. It may then show a confirmation, which posts a consume
 * request whose reply opens the picture. Reporting picks a reason from a list loaded at start, and
 * a reason flagged as "other" opens a text-input dialog first. Every reply returns through
 * onStringResponse, keyed by request id. The fields taskUserId, picUrl and mReasonId carry the
 * tapped record across these asynchronous steps.
 */
package com.melsanex.worthtake.ui.offerReward;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.adapters.TaskUserRecordListAdapter;
import com.melsanex.worthtake.iimp.AdapterInterface;
import com.melsanex.worthtake.models.response.CheckNeedCionModel;
import com.melsanex.worthtake.models.response.ReportListModel;
import com.melsanex.worthtake.models.response.TakeUserListModel;
import com.melsanex.worthtake.ui.base.MyApplication;
import com.melsanex.worthtake.ui.base.MyFragment;
import com.melsanex.worthtake.utils.CommonUrl;
import com.melsanex.worthtake.widgets.PicturePopupwindow;
import com.melsanex.worthwatch.baselibs.net.MyStringCallback;
import com.melsanex.worthwatch.baselibs.utils.LogUtils;
import com.melsanex.worthwatch.baselibs.widget.MyCleanEditText;
import com.melsanex.worthwatch.baselibs.widget.MyGridView;
import com.melsanex.worthwatch.baselibs.widget.iosdialog.AlertView;
import com.melsanex.worthwatch.baselibs.widget.iosdialog.OnDismissListener;
import com.melsanex.worthwatch.baselibs.widget.iosdialog.OnItemClickListener;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tbl.okhttputils.OkHttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * Serves as the adapter's click callback and as the click listener of every AlertView it creates,
 * so all dialog buttons arrive in onItemClick.
 */
public class TaskDetailRightFragment extends MyFragment implements AdapterInterface, OnItemClickListener, OnDismissListener {
    private TaskUserRecordListAdapter mAdapter;
    @Bind(R.id.fragment_taskdetail_gv)
    MyGridView fragmentTaskdetailGv;
    private String picUrl;
    private AlertView openAlert;
    /**
     * Id of the last tapped record; later consume and report calls that follow replies or dialogs
     * send this value.
     */
    private long taskUserId;
    private long decIntegral;
    private AlertView reportAlert;
    private ReportListModel mReportListModel;
    private AlertView mAlertViewExt;//举报原因输入窗口
    private MyCleanEditText aler_et;//拓展窗口输入框
    private InputMethodManager imm;
    /**
     * Reason id held while the free-text dialog is open, sent with the typed text when it is
     * confirmed.
     */
    private int mReasonId;
    @Bind(R.id.fragment_taskdetail_empty_tx)
    TextView fragmentTaskdetailEmptyTx;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_taskdetail_right, null);
        ButterKnife.bind(this, v);
        // getArguments() must be non-null; the cost defaults to 0 when the key is absent. It is
        // embedded in openAlert's text, so it must be read before initWidget runs.
        decIntegral = getArguments().getLong("decintegral",0);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void doInitBaseHttp() {
        super.doInitBaseHttp();
        // Loads the report reasons; until the reply arrives mReportListModel stays null and the
        // report button only shows an error toast.
        OkHttpUtils.get()
                .url(CommonUrl.Url_Get_Report_List + 2)
                .headers(MyApplication.getMyApplication().getHeaderSeting())
                .addHeader("cookie", MyApplication.getMyApplication().getCookie())
                .tag(CommonUrl.NET_GET_REPORT_LIST_ID)
                .id(CommonUrl.NET_GET_REPORT_LIST_ID)
                .build()
                .execute(new MyStringCallback(getActivity(), "加载中...", this, false));
    }

    @Override
    public void initWidget(View... v) {
        super.initWidget(v);
        mAdapter = new TaskUserRecordListAdapter(getActivity(), getmWidth(), this);
        fragmentTaskdetailGv.setAdapter(mAdapter);
        fragmentTaskdetailGv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Pauses both image loaders while the grid scrolls or flings and resumes them once
                // it is idle.
                if (scrollState == SCROLL_STATE_IDLE) {

                    Fresco.getImagePipeline().resume();
                    com.nostra13.universalimageloader.core.ImageLoader.getInstance().resume();

                } else {

                    ImageLoader.getInstance().pause();
                    Fresco.getImagePipeline().pause();
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        // The message text is fixed at this point, so the cost shown is whatever decIntegral held
        // when this line ran.
        openAlert = new AlertView("提示", "您确定要消耗"+decIntegral+"积分查看Ta的图片吗？", "取消", new String[]{"确定"}, null, getActivity(), AlertView.Style.Alert, this).setCancelable(true).setOnDismissListener(this);
    }

    @Override
    public void onStringResponse(String data, Response response, int id) {
        super.onStringResponse(data, response, id);
        // Replies from all four request kinds arrive here and are told apart by the id they were
        // sent with.
        if (id == CommonUrl.NET_GET_REPORT_LIST_ID) {
            mReportListModel = mGson.fromJson(data, ReportListModel.class);
        } else if (id == CommonUrl.NET_ADD_REPORT_ID) {
            showToast("举报成功！");
        } else if (id == CommonUrl.NET_CHECK_NEED_CION_ID) {
            CheckNeedCionModel mCheckNeedCionModel = mGson.fromJson(data, CheckNeedCionModel.class);
            // Body "1" shows the points confirmation and "0" opens the picture at once; any other
            // body, for example "2", leaves the tap without effect.
            if (!mCheckNeedCionModel.getBody().equals("1")) {//不弹窗
                if (mCheckNeedCionModel.getBody().equals("0")) {
                    openBigPictrue();
                }
            } else {
                openAlert.show();
            }

        } else if (id == CommonUrl.NET_CONSUME_CION_ID) {
            // The charge went through, so the picture saved in picUrl by the last tap is opened.
            openBigPictrue();
        }
    }

    private void consumeCion() {
        OkHttpUtils.postString().url(CommonUrl.Url_Consume_Cion + taskUserId)
                .tag(CommonUrl.NET_CONSUME_CION_ID)
                .id(CommonUrl.NET_CONSUME_CION_ID)
                .content("{}")
                .mediaType(CommonUrl.JSON)
                .addHeader("cookie", MyApplication.getMyApplication().getCookie())
                .build()
                .execute(new MyStringCallback(getActivity(), "加载中...", this, true));
    }

    private void openBigPictrue() {
        PicturePopupwindow mPicturePopupwindow = new PicturePopupwindow(getActivity(), getmWidth(), getmHeight(), CommonUrl.ImageUrl + picUrl);
        mPicturePopupwindow.showAtLocation(getRootView(), Gravity.NO_GRAVITY, 0, 0);
    }

    private View getRootView() {

        // The first child of the activity's content frame is the anchor for the popup.
        return ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);

    }

    public void addDataList(List<TakeUserListModel.BodyBean> list) {
        // Appends rather than replaces. A null or empty list, or a call made before initWidget has
        // created the adapter, changes nothing.
        if (list != null && list.size() > 0 && mAdapter != null) {
            mAdapter.addData(list);
            fragmentTaskdetailEmptyTx.setVisibility(View.GONE);
            fragmentTaskdetailGv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void clearData() {
        // Does nothing before the adapter exists; otherwise it empties the grid and shows the
        // placeholder in its place.
        if (mAdapter != null) {
            mAdapter.clearData();
            fragmentTaskdetailEmptyTx.setVisibility(View.VISIBLE);
            fragmentTaskdetailGv.setVisibility(View.GONE);
        }
    }

    public int getSize() {
        return mAdapter != null ? mAdapter.getCount() : 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound fields are null after unbind, which is why setTextEmpty checks for null.
        // Pending requests of all four tags are also cancelled.
        ButterKnife.unbind(this);
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_GET_REPORT_LIST_ID);
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_ADD_REPORT_ID);
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_CHECK_NEED_CION_ID);
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_CONSUME_CION_ID);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onAdapterItemClick(View v, int pos) {
        // Stored before the switch so that the consume and report requests, sent later from
        // dialogs, use this record's id.
        taskUserId = mAdapter.getItem(pos).getTask_user_id();
        switch (v.getId()) {
            case R.id.item_task_reordlist_iv://点击查看图片
                picUrl = mAdapter.getItem(pos).getImg();
                // The current user's own image opens directly. For another user's image the server
                // decides in onStringResponse whether to charge. This assumes the personal info
                // model has already been loaded.
                if (MyApplication.getMyApplication().getmPersonalInfoModel().getBody().getUserExt().getUser_id() == mAdapter.getItem(pos).getUser_id()) {
                    openBigPictrue();
                } else {
                    OkHttpUtils.get()
                            .url(CommonUrl.Url_Check_Need_Cion + mAdapter.getItem(pos).getTask_user_id())
                            .headers(MyApplication.getMyApplication().getHeaderSeting())
                            .addHeader("cookie", MyApplication.getMyApplication().getCookie())
                            .tag(CommonUrl.NET_CHECK_NEED_CION_ID)
                            .id(CommonUrl.NET_CHECK_NEED_CION_ID)
                            .build()
                            .execute(new MyStringCallback(getActivity(), "加载中...", this, false));
                }
                break;
            case R.id.item_task_reordlist_report_iv://点击举报
                // Reasons may not have loaded yet or may be empty, and the sheet needs at least
                // one entry.
                if (mReportListModel == null || mReportListModel.getBody().size() == 0) {
                    showToast("举报数据获取失败！");
                    return;
                }

                int num = mReportListModel.getBody().size();
                String[] titles = new String[num];
                for (int i = 0; i < num; i++) {
                    titles[i] = mReportListModel.getBody().get(i).getTitle();
                }

                // Sheet rows are the reason titles in list order, so the position picked in
                // onItemClick indexes straight into the body of mReportListModel.
                reportAlert = new AlertView("举报", null, "取消", null, titles, getActivity(), AlertView.Style.ActionSheet, this).setCancelable(true);
                reportAlert.show();
                break;


        }
    }

    @Override
    public void onItemClick(Object o, int position) {
        LogUtils.e(">>>>>position:" + position);
        // Branch order matters: the input dialog and the points dialog are matched by identity
        // first. Any other click with a position above -1 is taken as a row of the report sheet,
        // and -1 is treated as cancel.
        if (o == mAlertViewExt && position != -1) {//举报窗口

            closeKeyboard();
            // Empty or whitespace-only text keeps the dialog open with a toast. Otherwise the
            // dialog closes and the report is sent with the reason id saved when the dialog was
            // built.
            String title = aler_et.getText().toString().trim();
            if (title.isEmpty()) {
                showToast("请输入举报原因");
                return;
            } else {
                mAlertViewExt.dismiss();
                toReport(taskUserId, mReasonId, title);
            }

        } else if (o == openAlert) {//积分消耗
            if (position > -1) {
                consumeCion();
            }

        } else if (position == -1 && o == mAlertViewExt) {//取消举报原因输入
            LogUtils.e(">>>>>mAlertViewExt");
            mAlertViewExt.dismiss();

        } else if (position > -1) {//举报
            // A reason with is_other equal to 1 needs typed text. Any other reason is sent at
            // once, with its own title as the content.
            if (mReportListModel.getBody().get(position).getIs_other() != 1) {
                toReport(taskUserId, mReportListModel.getBody().get(position).getReport_reason_id(), mReportListModel.getBody().get(position).getTitle());

            } else {


                mReasonId = mReportListModel.getBody().get(position).getReport_reason_id();
                imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

                // A new input dialog is built on each pick and replaces the mAlertViewExt, aler_et
                // and imm that closeKeyboard and the focus listener use.
                mAlertViewExt = new AlertView(true, "举报", null, "取消", null, new String[]{"完成"}, getActivity(), AlertView.Style.Alert, this);
                ViewGroup extView = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.alertext_form, null);
                aler_et = (MyCleanEditText) extView.findViewById(R.id.aler_et);
                aler_et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    public void onFocusChange(View view, boolean hasfocus) {
                        boolean isOpen = imm.isActive();
                        // Raises the dialog by 120 while the field has focus and the input method
                        // reports active, and drops it back to 0 otherwise.
                        mAlertViewExt.setMarginBottom(isOpen && hasfocus ? 120 : 0);
                        System.out.println(isOpen);
                    }
                });
                mAlertViewExt.addExtView(extView);
                mAlertViewExt.setCancelable(true);
                // The dialog appears 500 ms later on this thread's looper, not during the click
                // callback.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        mAlertViewExt.show();
                    }
                }, 500);
            }
        }
    }

    private void closeKeyboard() {

        // Reached only from the input-dialog branch, where imm and aler_et were set when that
        // dialog was built.
        imm.hideSoftInputFromWindow(aler_et.getWindowToken(), 0);
        mAlertViewExt.setMarginBottom(0);
    }

    private void toReport(long task_user_id, int report_reason_id, String content) {
        // The body holds the record id, the reason id and the content text, and Gson serialises it
        // to JSON.
        Map<String, Object> p = new HashMap<String, Object>();

        p.put("task_user_id", task_user_id);
        p.put("sp_task_id", "");
        p.put("reason_id", report_reason_id);
        p.put("content", content);
        LogUtils.e(">>>mGson.toJson(p):" + mGson.toJson(p));
        OkHttpUtils.postString().url(CommonUrl.Url_Add_Report + 2)
                .tag(CommonUrl.NET_ADD_REPORT_ID)
                .id(CommonUrl.NET_ADD_REPORT_ID)
                .content(mGson.toJson(p))
                .mediaType(CommonUrl.JSON)
                .addHeader("cookie", MyApplication.getMyApplication().getCookie())
                .build()
                .execute(new MyStringCallback(getActivity(), "举报中...", this, true));
    }

    @Override
    public void onDismiss(Object o) {

    }

    public void setTextEmpty(String s){
        // The view is null before binding and after onDestroyView, so the call is ignored at those
        // times.
        if(fragmentTaskdetailEmptyTx!=null){
            fragmentTaskdetailEmptyTx.setText(s);
        }
    }
}
