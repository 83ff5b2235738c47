/*
 * Shows the signed-in user's replies in a paged pull-to-refresh list and lets them answer an entry
 * from a reply bar. During setup it marks the user's stored type-2 push messages as read, then
 * builds the list. doInitBaseHttp loads page 1. Pull-down resets the shared page counter and
 * pull-up advances it; onStringResponse clears or appends items and onError rolls the counter
 * back. Tapping an item chooses whom to answer and stores the comment id in replyToId, and the
 * send button posts the text to that id. Pending requests are canceled by tag in onDestroy.
 */
package com.melsanex.worthtake.ui.comment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import okhttp3.Call;
import okhttp3.Response;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.adapters.MyCommentListAdapter;
import com.melsanex.worthtake.iimp.AdapterInterface;
import com.melsanex.worthtake.models.bean.GeTuiTouChuanMessageModel;
import com.melsanex.worthtake.models.greendao.gen.GeTuiTouChuanMessageModelDao;
import com.melsanex.worthtake.models.response.MessageContentModel;
import com.melsanex.worthtake.models.response.MyCommentListModel;
import com.melsanex.worthtake.ui.base.MyActivity;
import com.melsanex.worthtake.ui.base.MyApplication;
import com.melsanex.worthtake.utils.CommonUrl;
import com.melsanex.worthtake.utils.ToastUtil;
import com.melsanex.worthwatch.baselibs.net.MyStringCallback;
import com.melsanex.worthwatch.baselibs.widget.MyCleanEditText;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tbl.okhttputils.OkHttpUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;

import java.util.HashMap;
import java.util.List;

public class MyCommentActivity extends MyActivity implements AdapterInterface {

    @Bind(R.id.mall_empty_tx)
    TextView mallEmptyTx;
    @Bind(R.id.pull_refresh_recycler)
    PullToRefreshRecyclerView pullRefreshRecycler;
    @Bind(R.id.ll_reply)
    LinearLayout mLlReply;
    @Bind(R.id.blogdetail_addcomment_et)
    MyCleanEditText mEtReply;
    @Bind(R.id.blogdetail_addemol_iv)
    ImageView mIvEmotion;
    @Bind(R.id.blogdetail_send_bt)
    Button mBtnSend;
    @Bind(R.id.ll_facechoose)
    RelativeLayout mLlFacechoose;
    InputMethodManager inputMethodManager;
    private MyCommentListAdapter commentAdapter;
    private RecyclerView recyclerView;
    private MyCommentListModel commentListModel;
    /**
     * The page number is 1-based and appended straight to the list URL. Pull-down sets it to 1,
     * pull-up raises it before the request, and a failed later page lowers it again.
     */
    private int page = 1;
    private boolean isReplying = false;
    /**
     * Holds the comment id of the last tapped item. It is 0 until an item is tapped, and
     * sendComment posts to whatever value it holds.
     */
    private long replyToId;
    private GeTuiTouChuanMessageModelDao messageDao;


    @Override
    protected void onCreate(Bundle savedInstances) {
        super.onCreate(savedInstances);
        setContentView(R.layout.activity_mycomment);
        ButterKnife.bind(this);
        // Used to hide the soft keyboard both from the scroll listener and before sending a reply.
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public void initWidget(View... parent) {
        super.initWidget(parent);
        setBarTitleTx("我的回复");

        messageDao = MyApplication.getMyApplication().getmGeTuiDao();
        // The current user's id selects which stored push messages belong to this account.
        long userId = MyApplication.getMyApplication().getmPersonalInfoModel().getBody().getUserId();

        // Fetches all of the user's stored push messages, newest first.
        List<GeTuiTouChuanMessageModel> messages = messageDao.queryBuilder().where(
                GeTuiTouChuanMessageModelDao.Properties.UserId.eq(
                        userId)).orderDesc(GeTuiTouChuanMessageModelDao.Properties.Time).build().list();

        if (messages != null && messages.size() > 0) {
            for (GeTuiTouChuanMessageModel model : messages) {
                MessageContentModel contentModel = parseMessageContent(model.getData());
                // Only type-2 messages are marked read and written back to the database here.
                // Every other type is left unchanged.
                switch (contentModel.getType()) {
                    case 2:
                        model.setIsRead(true);
                        messageDao.update(model);
                        break;
                }
            }
        }

        // BOTH enables pull-down refresh and pull-up loading of the next page.
        initRefreshView(PullToRefreshBase.Mode.BOTH, pullRefreshRecycler);
        commentAdapter = new MyCommentListAdapter(mContext, 0, this);
        recyclerView = pullRefreshRecycler.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(commentAdapter);
        // Pauses image loading while the list moves and resumes it when scrolling goes idle. On
        // any scroll state change while the keyboard is open, it also hides the keyboard and the
        // emoji panel.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ImageLoader.getInstance().resume();
                } else {
                    ImageLoader.getInstance().pause();
                }
                if (isSoftInputOpen()) {
                    //检查键盘是否弹出，若弹出则关闭。
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(MyCommentActivity.this.getWindow().getDecorView().getWindowToken(), 0);
                    }
                    //隐藏表情
                    if (mLlFacechoose.getVisibility() == View.VISIBLE) {
                        mLlFacechoose.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void doInitBaseHttp() {
        super.doInitBaseHttp();
        // Only this first load shows the "加载中..." dialog; loads started by pulls pass false.
        loadComments(true);
    }

    private void loadComments(boolean showLoading) {
        // The page is concatenated to the URL, so page 3 requests Url_Get_My_Comment_Url + "3".
        // The tag lets onDestroy cancel the request, and the id lets the callbacks recognize its
        // response.
        OkHttpUtils.get().url(CommonUrl.Url_Get_My_Comment_Url + page)
                .headers(MyApplication.getMyApplication().getHeaderSeting())
                .addHeader("cookie", MyApplication.getMyApplication().getCookie())
                .tag(CommonUrl.NET_GET_MY_COMMENT_ID)
                .id(CommonUrl.NET_GET_MY_COMMENT_ID)
                .build()
                .execute(new MyStringCallback(mContext, "加载中...", this, showLoading));
    }

    @Override
    public void onStringResponse(String response, Response httpResponse, int id) {
        super.onStringResponse(response, httpResponse, id);
        // Only the list response is handled here. A response to a posted reply, which has a
        // different id, gets only the base handling, so the list is not reloaded after sending.
        if (id == CommonUrl.NET_GET_MY_COMMENT_ID) {
            commentListModel = mGson.fromJson(response, MyCommentListModel.class);
            // An empty page counts as the end of the list. The "没有更多" toast appears only if items
            // are already shown, and the mode drops to PULL_FROM_START, which disables pull-up
            // until a later load or an error restores BOTH.
            if (commentListModel.getBody() == null || commentListModel.getBody().size() == 0) {
                if (commentAdapter != null && commentAdapter.getItemCount() > 0) {
                    showToast("没有更多");
                }
                onLoad(PullToRefreshBase.Mode.PULL_FROM_START, pullRefreshRecycler);
            } else {
                //设置刷新模式为上滑下滑都可刷新
                onLoad(PullToRefreshBase.Mode.BOTH, pullRefreshRecycler);
                //如果是重新获取，先清空原列表
                if (page == 1) {
                    // Clearing on page 1 makes a refreshed first page replace the list instead of
                    // being appended to it.
                    commentAdapter.clear();
                }
                commentAdapter.addItems(commentListModel.getBody());
            }
            // Runs after both branches, so the empty-state text appears whenever the adapter ends
            // up with no items.
            updateEmptyView();
        }
    }

    private void updateEmptyView() {
        // Shows either the empty-state text or the list, never both, depending on whether the
        // adapter has at least one item.
        if (commentAdapter != null && commentAdapter.getItemCount() > 0) {
            mallEmptyTx.setVisibility(View.GONE);
            pullRefreshRecycler.setVisibility(View.VISIBLE);
        } else {
            mallEmptyTx.setVisibility(View.VISIBLE);
            pullRefreshRecycler.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        page = 1;
        // The list is cleared at once, before the response arrives, so it stays empty if that
        // request fails.
        commentAdapter.clear();
        loadComments(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // For example, after page 2 has loaded, a pull-up sets page to 3 and requests it.
        page++;
        loadComments(false);
    }

    @Override
    public void onError(Call call, Exception e, int code, int id) {
        super.onError(call, e, code, id);
        // A failed later page is asked for again on the next pull-up; 上拉/下拉刷新都可使用
        if (id == CommonUrl.NET_GET_MY_COMMENT_ID && page > 1) page--;
        // Always restores both pull directions, including after an empty page had limited them to
        // pull-down.
        onLoad(PullToRefreshBase.Mode.BOTH, pullRefreshRecycler);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still running for the list or for a posted reply, so neither calls
        // back into the finished activity.
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_GET_MY_COMMENT_ID);
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_Add_COMMENT_DETAIL_ID);
    }

    private MessageContentModel parseMessageContent(String json) {
        // Parses with the activity's shared Gson instance.
        return MessageContentModel.parse(mGson, json);
    }

    @Override
    public void onAdapterItemClick(View v, int pos) {
        //回复这一行里回复了我的人，没有时回复原评论的作者
        MyCommentListModel.BodyBean item = commentAdapter.getItem(pos);
        // Only the first entry of the item's reply list is checked. If it exists and was written
        // by someone other than the current user, that person becomes the target. Otherwise the
        // target is the item's own author. In both cases the id posted to is the item's
        // sp_task_comment_id.
        long me = MyApplication.getMyApplication().getmPersonalInfoModel().getBody().getUserId();
        if (item.getReplyList() != null && !item.getReplyList().isEmpty() && item.getReplyList().get(0).getFrom_user_id() != me) {
            onReplyClicked(item.getReplyList().get(0).getFrom_user_id(), item.getReplyList().get(0).getFrom_user_name(), item.getSp_task_comment_id());
        } else {
            onReplyClicked(item.getFrom_user_id(), item.getFrom_user_name(), item.getSp_task_comment_id());
        }
    }

    /**
     * Opens the reply bar with the hint "回复" followed by the target's name, and stores the comment
     * id that the next send will post to.
     */
    public void onReplyClicked(long targetUserId, String targetUserName, long targetId) {
        //回复
        mLlReply.setVisibility(View.VISIBLE);
        mEtReply.setHint("回复" + targetUserName);
        replyToId = targetId;
        isReplying = true;
    }

    @OnClick({R.id.blogdetail_send_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.blogdetail_send_bt:
                // sendComment reads the text field itself, so the field must be cleared only after
                // it returns. Text made only of spaces passes this check but is trimmed to empty
                // in sendComment, so no request is sent and the field is still cleared.
                if (TextUtils.isEmpty(mEtReply.getText())) {
                    ToastUtil.showToast("输入为空");
                } else {
                    sendComment(replyToId);
                    mEtReply.setText("");
                }
                break;
        }
    }

    private void sendComment(long id) {
        // The keyboard and emoji panel are closed before the request, whether or not anything is
        // posted.
        if (isSoftInputOpen()) {
            inputMethodManager.hideSoftInputFromWindow(MyCommentActivity.this.getWindow().getDecorView().getWindowToken(), 0);
        }
        //隐藏表情
        if (mLlFacechoose.getVisibility() == View.VISIBLE) {
            mLlFacechoose.setVisibility(View.GONE);
        }

        //发送
        String content = mEtReply.getText().toString().trim();
        if (!content.isEmpty()) {
            // The body is a JSON object with a single "content" key that holds the trimmed text.
            HashMap<String, String> params = new HashMap<>();
            params.put("content", content);
            // The reply is posted to Url_Add_Comment_Detail_Url followed by the comment id, with
            // the "评论中..." loading dialog shown. The tag lets onDestroy cancel the request.
            OkHttpUtils.postString().url(CommonUrl.Url_Add_Comment_Detail_Url + id)
                    .tag(CommonUrl.NET_Add_COMMENT_DETAIL_ID)
                    .id(CommonUrl.NET_Add_COMMENT_DETAIL_ID)
                    .content(mGson.toJson(params))
                    .mediaType(CommonUrl.JSON)
                    .addHeader("cookie", MyApplication.getMyApplication().getCookie())
                    .build()
                    .connTimeOut(CommonUrl.timeOut)
                    .readTimeOut(CommonUrl.timeOut)
                    .writeTimeOut(CommonUrl.timeOut)
                    .execute(new MyStringCallback(mContext, "评论中...", this, true));
        }
    }
}
