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

import c.ad;
import c.e;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.adapters.CommentAdapter;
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
import com.b.a.b.d_2;
import com.d.a.b_2;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.a.h.m;

public class MyCommentActivity extends MyActivity implements CommentAdapter.CommentAdapterListener {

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
    private CommentAdapter commentAdapter;
    private RecyclerView recyclerView;
    private MyCommentListModel commentListModel;
    private int page = 1;
    private boolean isReplying = false;
    private long replyToId;
    private GeTuiTouChuanMessageModelDao messageDao;


    @Override
    protected void onCreate(Bundle savedInstances) {
        super.onCreate(savedInstances);
        setContentView(R.layout.activity_mycomment);
        ButterKnife.bind(this);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public void initWidget(View... parent) {
        super.initWidget(parent);
        setBarTitle("我的回复");

        messageDao = MyApplication.getInstance().getMessageDao();
        long userId = MyApplication.getInstance().getLoginModel().getBody().getUserId();

        List<GeTuiTouChuanMessageModel> messages = messageDao.queryBuilder().a(
                GeTuiTouChuanMessageModelDao.Properties.UserId.a(
                        userId), new m[0]).b(GeTuiTouChuanMessageModelDao.Properties.Time).c().c();

        if (messages != null && messages.size() > 0) {
            for (GeTuiTouChuanMessageModel model : messages) {
                MessageContentModel contentModel = parseMessageContent(model.getData());
                switch (contentModel.getType()) {
                    case 2:
                        model.setIsRead(true);
                        messageDao.update(model);
                        break;
                }
            }
        }

        initRefreshView(PullToRefreshBase.b_2.BOTH, pullRefreshRecycler);
        commentAdapter = new CommentAdapter(mContext, this);
        recyclerView = pullRefreshRecycler.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(commentAdapter);
        recyclerView.setOnScrollListener(new RecyclerView.k() {
            @Override
            public void a(RecyclerView recyclerView, int newState) {
                super.a(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    d_2.a().j();
                } else {
                    d_2.a().i();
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
        loadComments(true);
    }

    private void loadComments(boolean orNot) {
        b_2.d().a(CommonUrl.Url_Get_My_Comment_Url + page)
                .c(MyApplication.getInstance().getHeaders())
                .c("cookie", MyApplication.getInstance().getCookie())
                .a(Integer.valueOf(CommonUrl.NET_GET_MY_COMMENT_ID))
                .a(CommonUrl.NET_GET_MY_COMMENT_ID)
                .a()
                .b(new MyStringCallback(mContext, "加载中...", this, orNot));
    }

    @Override
    public void onStringResponse(String response, ad httpResponse, int id) {
        super.onStringResponse(response, httpResponse, id);
        if (id == CommonUrl.NET_GET_MY_COMMENT_ID) {
            commentListModel = mGson.a(response, MyCommentListModel.class);
            if (commentListModel.getBody() == null || commentListModel.getBody().size() == 0) {
                if (commentAdapter != null && commentAdapter.k_() > 0) {
                    showToast("没有更多");
                }
                finishRefresh(PullToRefreshBase.b_2.PULL_FROM_START, pullRefreshRecycler);
            } else {
                //设置刷新模式为上滑下滑都可刷新
                finishRefresh(PullToRefreshBase.b_2.BOTH, pullRefreshRecycler);
                //如果是重新获取，先清空原列表
                if (page == 1) {
                    commentAdapter.clearData();
                }
                commentAdapter.addData(commentListModel.getBody());
            }
            updateEmptyView();
        }
    }

    private void updateEmptyView() {
        if (commentAdapter != null && commentAdapter.k_() > 0) {
            mallEmptyTx.setVisibility(View.GONE);
            pullRefreshRecycler.setVisibility(View.VISIBLE);
        } else {
            mallEmptyTx.setVisibility(View.VISIBLE);
            pullRefreshRecycler.setVisibility(View.GONE);
        }
    }

    @Override
    public void a(PullToRefreshBase refreshView) {
        page = 1;
        commentAdapter.clearData();
        loadComments(false);
    }

    @Override
    public void b(PullToRefreshBase refreshView) {
        page++;
        loadComments(false);
    }

    @Override
    public void onError(e call, Exception e, int id, int statusCode) {
        super.onError(call, e, id, statusCode);
        //上拉/下拉刷新都可使用
        page = 1;
        finishRefresh(PullToRefreshBase.b_2.BOTH, pullRefreshRecycler);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        b_2.a().a(Integer.valueOf(CommonUrl.NET_GET_MY_COMMENT_ID));
        b_2.a().a(Integer.valueOf(CommonUrl.NET_Add_COMMENT_DETAIL_ID));
    }

    private MessageContentModel parseMessageContent(String json) {
        json = json.replace("\\\"", "\"").replace("\"{", "{").replace("}\"", "}");
        return mGson.a(json, MessageContentModel.class);
    }

    @Override
    public void onReplyClicked(long targetUserId, String targetUserName, long targetId) {
        //回复
        mLlReply.setVisibility(View.VISIBLE);
        mEtReply.setHint("回复" + targetUserName);
        replyToId = targetUserId;
        isReplying = true;
    }

    @OnClick({R.id.blogdetail_send_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.blogdetail_send_bt:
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
            HashMap<String, String> params = new HashMap<>();
            params.put("content", content);
            b_2.e().a(CommonUrl.Url_Add_Comment_Detail_Url + id)
                    .a(Integer.valueOf(CommonUrl.NET_Add_COMMENT_DETAIL_ID))
                    .a(CommonUrl.NET_Add_COMMENT_DETAIL_ID)
                    .b(mGson.b(params))
                    .a(CommonUrl.JSON)
                    .c("cookie", MyApplication.getInstance().getCookie())
                    .a()
                    .c(CommonUrl.timeOut)
                    .a(CommonUrl.timeOut)
                    .b(CommonUrl.timeOut)
                    .b(new MyStringCallback(mContext, "评论中...", this, true));
        }
    }
}
