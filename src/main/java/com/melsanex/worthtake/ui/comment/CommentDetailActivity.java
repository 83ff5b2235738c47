/*
 * Shows one comment with its replies and lets the user post replies. The comment id comes from the
 * launch intent. doInitBaseHttp fetches the comment's detail, and onStringResponse builds the
 * adapter from the first response, then tells the detail load and posted replies apart by request
 * id. replyToCommentId is the shared state: the intent, the detail load, item taps, the adapter's
 * reply callback and each posted reply all overwrite it, and sendComment posts the typed text
 * under whatever id it holds at that moment. Both request tags are cancelled in onDestroy.
 */
package com.melsanex.worthtake.ui.comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import okhttp3.Call;
import okhttp3.Response;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.adapters.CommentAdapter;
import com.melsanex.worthtake.iimp.AdapterInterface;
import com.melsanex.worthtake.models.response.CommentDetailModel;
import com.melsanex.worthtake.models.response.CommentResultModel;
import com.melsanex.worthtake.ui.base.MyActivity;
import com.melsanex.worthtake.ui.base.MyApplication;
import com.melsanex.worthtake.ui.offerReward.TaskDetailActivity;
import com.melsanex.worthtake.utils.CommonUrl;
import com.melsanex.worthtake.widgets.face.FaceRelativeLayout;
import com.melsanex.worthwatch.baselibs.net.MyStringCallback;
import com.melsanex.worthwatch.baselibs.utils.LogUtils;
import com.melsanex.worthwatch.baselibs.widget.MyCleanEditText;
import com.tbl.okhttputils.OkHttpUtils;

import java.util.HashMap;

/**
 * 评论详情
 */
public class CommentDetailActivity extends MyActivity implements AdapterInterface{

    /**
     * Id of the comment shown; it is 0 if the intent lacks it, and the detail URL then still gets
     * built with 0 appended.
     */
    private long commentId;
    /**
     * Task opened by the title-bar icon; 0 when the intent lacks it.
     */
    private long taskId;
    /**
     * Comment id that the next reply is posted under; every path that picks a reply target writes
     * it, and sendComment only reads it.
     */
    private long replyToCommentId;
    @Bind(R.id.task_comment_detail_rv)
    RecyclerView taskCommentDetailRv;
    /**
     * Null until the first detail response arrives; later detail responses leave the existing
     * adapter and its data unchanged.
     */
    private CommentAdapter commentAdapter;
    @Bind(R.id.blogdetail_addcomment_et)
    MyCleanEditText mEtReply;
    @Bind(R.id.blogdetail_send_bt)
    Button blogdetailSendBt;
    @Bind(R.id.ll1)
    LinearLayout ll1;
    @Bind(R.id.vp_contains)
    ViewPager vpContains;
    @Bind(R.id.iv_image)
    LinearLayout ivImage;
    @Bind(R.id.ll_facechoose)
    RelativeLayout llFacechoose;
    @Bind(R.id.FaceRelativeLayout)
    FaceRelativeLayout faceRelativeLayout;
    @Bind(R.id.task_comment_detail_ll)
    LinearLayout taskCommentDetailLl;
    /**
     * Holds the item last tapped for a reply; set to null again after a reply posts.
     */
    private CommentDetailModel.BodyBean.ReplyListBean replyTarget;
    private boolean fromDetail;
    /**
     * Compared with each item's from_user_id so the reply hint shows 我 rather than the user's own
     * name.
     */
    private long currentUserId;//当前登录用户id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commentdetail);
        // Binding must follow setContentView, because the binder looks up views in the inflated
        // layout and throws if a required one is missing.
        ButterKnife.bind(this);
    }

    /**
     * Puts the three extras initWidget reads; with isFromDetail true the screen gets the 评论详情
     * title and no task icon.
     */
    public static Intent newIntent(Context context, long taskId,long commentId, boolean isFromDetail) {
        Intent intent = new Intent(context, CommentDetailActivity.class);
        intent.putExtra("isFromDetail", isFromDetail);
        intent.putExtra("commentId", commentId);
        intent.putExtra("taskId", taskId);
        return intent;
    }

    /**
     * Omits isFromDetail, so the screen opens with the 详情 title and the task icon. Of these extras
     * initWidget reads only commentId and taskId.
     */
    public static Intent newIntentWithTask(Context context, long taskId,long commentId,String taskTitle,String taskDescription,long fromUserId) {
        Intent intent = new Intent(context, CommentDetailActivity.class);
        intent.putExtra("commentId", commentId);
        intent.putExtra("taskId", taskId);
        intent.putExtra("taskTitle", taskTitle);
        intent.putExtra("taskDescription", taskDescription);
        intent.putExtra("fromUserId", fromUserId);
        return intent;
    }

    @Override
    public void initWidget(View... views) {
        super.initWidget(views);
        fromDetail = getIntent().getBooleanExtra("isFromDetail", false);
        commentId = getIntent().getLongExtra("commentId",0);
        // Until the detail arrives, a reply goes to the comment itself.
        replyToCommentId = commentId;
        taskId = getIntent().getLongExtra("taskId",0);
        // Read once here and used only for the 我 check in onAdapterItemClick.
        currentUserId = MyApplication.getMyApplication().getmPersonalInfoModel().getBody().getUserId();
        if (fromDetail){
            setBarTitleTx("评论详情");
        }else {
            setBarTitleTx("详情");
            // Only the non-detail entry gets this icon, which opens the task by taskId.
            setBarRightIcon(R.mipmap.ic_look_task).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(TaskDetailActivity.buildIntent(mContext,taskId));
                }
            });
        }
    }

    /**
     * The adapter's reply callback points the next reply at the id it is given and puts that
     * user's name in the hint, without the 我 substitution that onAdapterItemClick applies.
     */
    private void initAdapter(CommentDetailModel.BodyBean result){
        commentAdapter = new CommentAdapter(mContext, result, new CommentAdapter.OnReplyClickListener() {
            @Override
            public void onReplyClick(long commentId, String userName) {
                replyToCommentId = commentId;
                taskCommentDetailLl.setVisibility(View.VISIBLE);
                mEtReply.setHint("回复"+userName);
            }
        });
        taskCommentDetailRv.setLayoutManager(new LinearLayoutManager(mContext));
        taskCommentDetailRv.setAdapter(commentAdapter);
        // The list does not take part in nested scrolling with an enclosing scrolling view.
        taskCommentDetailRv.setNestedScrollingEnabled(false);
    }

    @Override
    public void doInitBaseHttp() {
        super.doInitBaseHttp();
        // The tag lets onDestroy cancel this call; the id comes back in onStringResponse and
        // selects the detail branch there.
        OkHttpUtils.get()
                .url(CommonUrl.Url_Get_Comment_Detail_Url + commentId)
                .headers(MyApplication.getMyApplication().getHeaderSeting())
                .addHeader("cookie",MyApplication.getMyApplication().getCookie())
                .tag(CommonUrl.NET_GET_COMMENT_DETAIL_ID)//请求标签
                .id(CommonUrl.NET_GET_COMMENT_DETAIL_ID)//请求id
                .build()
                .execute(new MyStringCallback(mContext,"加载中...",this,false));

    }

    @Override
    public void onStringResponse(String response, Response httpResponse, int id) {
        super.onStringResponse(response, httpResponse, id);
        // Parsed before the id check, so an add-comment response is also parsed as this model, and
        // that result goes unused in its branch.
        CommentDetailModel commentDetailModel = mGson.fromJson(response,CommentDetailModel.class);
        if (id == CommonUrl.NET_GET_COMMENT_DETAIL_ID) {
        if (commentAdapter==null)initAdapter(commentDetailModel.getBody());
        // Example: if the replies have ids 11, 12 and 15 in that order, the next reply goes under
        // 15; with a null or empty list it goes under the comment's own id.
        if (commentDetailModel.getBody().getReplyList()==null || commentDetailModel.getBody().getReplyList().isEmpty()){
            replyToCommentId = commentDetailModel.getBody().getSp_task_comment_id();
        }else {
            replyToCommentId = commentDetailModel.getBody().getReplyList().get(commentDetailModel.getBody().getReplyList().size()-1).getSp_task_comment_id();
        }
        }else if (id == CommonUrl.NET_Add_COMMENT_DETAIL_ID){//添加评论
            // The post response describes the new reply. Its fields are copied into a list item so
            // it can be appended without reloading the detail.
            CommentResultModel commentResultModel = mGson.fromJson(response,CommentResultModel.class);
            CommentDetailModel.BodyBean.ReplyListBean temp = new CommentDetailModel.BodyBean.ReplyListBean();
            temp.setContent(commentResultModel.getBody().getContent());
            temp.setFrom_user_name(commentResultModel.getBody().getFrom_user_name());
            temp.setFrom_user_id(commentResultModel.getBody().getFrom_user_id());
            temp.setTo_user_id(commentResultModel.getBody().getTo_user_id());
            temp.setTo_user_name(commentResultModel.getBody().getTo_user_name());
            temp.setCreate_time(commentResultModel.getBody().getCreate_time());
            temp.setSp_task_comment_id(commentResultModel.getBody().getSp_task_comment_id());
            // The null check covers a post that completes before any detail response has built the
            // adapter.
            if (commentAdapter != null) commentAdapter.addData(temp);
            mEtReply.setText("");
            // The new reply becomes the default target for the next one, the same rule the detail
            // branch uses of replying to the last item.
            replyToCommentId = temp.getSp_task_comment_id();
            taskCommentDetailLl.setVisibility(View.GONE);
            replyTarget = null;
        }
    }

    @Override
    public void onError(Call call, Exception e, int code, int id) {
        // Only the base class reacts to errors; the input text and replyToCommentId keep their
        // values, so the same reply can be sent again.
        super.onError(call, e, code, id);

    }


    @Override
    protected void onPause() {
        super.onPause();
        cancelIM(getCurrentFocusView());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both tags are cancelled so that requests still pending are cancelled when the screen
        // goes away.
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_GET_COMMENT_DETAIL_ID);
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_Add_COMMENT_DETAIL_ID);
    }

    @Override
    public void onAdapterItemClick(View v, int pos) {
        // Only taps on a row's root layout start a reply; any other view id does nothing.
        switch (v.getId()){
            case R.id.item_comment_detail_root_ll://点击回复
                taskCommentDetailLl.setVisibility(View.VISIBLE);
                // Stays 我 unless the tapped item was written by someone other than the current
                // user.
                String replyName = "我";
                replyTarget = new CommentDetailModel.BodyBean.ReplyListBean();
                //pos == 0 对应选中评论本身,反之对应回复
                if (pos==0){
                    replyToCommentId = commentAdapter.getmData().getSp_task_comment_id();
                    replyTarget.setFrom_user_id(commentAdapter.getmData().getFrom_user_id());
                    replyTarget.setFrom_user_name(commentAdapter.getmData().getFrom_user_name());
                    if (commentAdapter.getmData().getFrom_user_id()!=currentUserId) replyName = commentAdapter.getmData().getFrom_user_name();
                }else {
                    // Example: position 0 is the comment itself, so tapping position 3 reads reply
                    // index 2.
                    replyToCommentId = commentAdapter.getItemData(pos-1).getSp_task_comment_id();
                    replyTarget = commentAdapter.getItemData(pos-1);
                    if (commentAdapter.getItemData(pos-1).getFrom_user_id()!=currentUserId) replyName = commentAdapter.getItemData(pos-1).getFrom_user_name();
                }
                mEtReply.setHint("回复"+replyName);
                mEtReply.setFocusable(true);
                mEtReply.setFocusableInTouchMode(true);
                mEtReply.requestFocus();
                // cancelIM runs on the tapped view first; then toggleSoftInput flips the keyboard
                // state for the input that now has focus.
                cancelIM(v);
                ((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            default:
                break;
        }
    }

    /**
     * Reached through the binder's debounced listener on the send button.
     */
    @OnClick({R.id.blogdetail_send_bt})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.blogdetail_send_bt:
                sendComment(v);
                break;
        }
    }

    private void sendComment(View v) {
        LogUtils.d("sendMessage");
        // The keyboard and the emoji panel are closed before the text is read, whether or not
        // anything is sent.
        if (isSoftInputOpen()) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);// 隐藏软键盘
        }
        if (llFacechoose.getVisibility() == View.VISIBLE) {
            llFacechoose.setVisibility(View.GONE);
        }
        String comment = mEtReply.getText().toString().trim();
        // Empty or whitespace-only text sends nothing and leaves replyToCommentId as it was.
        if (!comment.isEmpty()){
            // Only the cookie header goes with this post; the header set from getHeaderSeting is
            // added only to the detail request.
            HashMap<String,Object> param = new HashMap<>();
            param.put("content",comment);
            // The body is the JSON of {content: text}, sent under replyToCommentId. Before the
            // detail has loaded, that is the comment's own id.
            OkHttpUtils.postString()
                    .url(CommonUrl.Url_Add_Comment_Detail_Url+replyToCommentId)
                    .tag(CommonUrl.NET_Add_COMMENT_DETAIL_ID)//请求标签
                    .id(CommonUrl.NET_Add_COMMENT_DETAIL_ID)//请求id
                    .content(mGson.toJson(param))
                    .mediaType(CommonUrl.JSON)
                    .addHeader("cookie",MyApplication.getMyApplication().getCookie())
                    .build()
                    .connTimeOut(CommonUrl.timeOut)
                    .readTimeOut(CommonUrl.timeOut)
                    .writeTimeOut(CommonUrl.timeOut)
                    .execute(new MyStringCallback(mContext, "评论中...", this, true));
        }
    }


}
