/*
 * Shows the signed-in user's stored push messages of one type, newest first, and keeps that list
 * current; the type comes from the launching Intent. Rows are read from the greenDAO table in
 * initIntentAndMemData and marked read as they load, then handed to the adapter in initWidget. New
 * messages arrive as EventBus events and are looked up by id. The clear button opens a warning
 * dialog whose callback deletes this type's rows for the user and empties the list. After each
 * change, updateEmptyState switches between the list and the empty-text view.
 */
package com.melsanex.worthtake.ui.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.adapters.SystemMessageAdapter;
import com.melsanex.worthtake.models.bean.GeTuiTouChuanMessageModel;
import com.melsanex.worthtake.models.event.GeTuiTouChuanEvent;
import com.melsanex.worthtake.models.greendao.gen.GeTuiTouChuanMessageModelDao;
import com.melsanex.worthtake.models.response.MessageContentModel;
import com.melsanex.worthtake.ui.base.MyActivity;
import com.melsanex.worthtake.ui.base.MyApplication;
import com.melsanex.worthtake.widgets.WarningAlertDialog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SystemMessageActivity extends MyActivity implements WarningAlertDialog.WarningDialogInterface {
    // 绑定控件
    @Bind(R.id.pull_mymessage_recycler)
    PullToRefreshRecyclerView pullMymessageRecycler;
    /**
     * Both bound views are assigned by ButterKnife.bind in onCreate, and updateEmptyState toggles
     * their visibility.
     */
    @Bind(R.id.mymessage_empty_tv)
    TextView mymessageEmptyTv;

    // RecyclerView变量
    private RecyclerView recyclerView;
    // 消息适配器
    private SystemMessageAdapter adapter;
    // 清空消息警告对话框
    private WarningAlertDialog clearAllDialog;

    // 消息类型
    private int messageType;
    // 当前用户ID，获得当前用户的所有消息
    private long currentUserId;
    // 消息表
    private GeTuiTouChuanMessageModelDao messageDao;

    // 消息列表
    private List<GeTuiTouChuanMessageModel> messages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mymessage);
        // 绑定资源
        ButterKnife.bind(this);
        // Registering here and unregistering in onDestroy keeps onUserEvent receiving events for
        // the activity's whole life, including while it is paused.
        EventBus.getDefault().register(this);
        // 获得消息表
        messageDao = MyApplication.getMyApplication().getmGeTuiDao();
    }

    /**
     * 生成启动此Activity的Intent
     */
    public static Intent createIntent(Context context, int typeId) {
        Intent intent = new Intent(context, SystemMessageActivity.class);
        // The key "typeId" must match the key read in initIntentAndMemData, where a missing extra
        // gives type 0.
        intent.putExtra("typeId", typeId);
        return intent;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initIntentAndMemData() {
        super.initIntentAndMemData();
        // 获得Intent参数
        messageType = getIntent().getIntExtra("typeId", 0);
        // 获得当前用户的所有消息记录
        currentUserId = MyApplication.getMyApplication().getmPersonalInfoModel().getBody().getUserId();
        // This needs messageDao from onCreate. The query filters rows by user, but type is checked
        // only after parsing each row's data, so every message of the user is parsed. For example,
        // with messageType 3, a row whose data parses to type 3 is kept, marked read and saved,
        // while a type 2 row is left untouched.
        List<GeTuiTouChuanMessageModel> allMessages = messageDao.queryBuilder()
                .where(GeTuiTouChuanMessageModelDao.Properties.UserId.eq(currentUserId))
                .orderDesc(GeTuiTouChuanMessageModelDao.Properties.Time).build().list();
        if (allMessages != null && allMessages.size() > 0) {
            for (GeTuiTouChuanMessageModel m : allMessages) {
                if (parseMessageContent(m.getData()).getType() == messageType) {
                    messages.add(m);
                    m.setIsRead(true);
                    messageDao.update(m);
                }
            }
        }
    }

    @Override
    public void initWidget(View... layout) {
        super.initWidget(layout);
        setBarTitleTx("系统通知");
        // The click listener runs only after initWidget has finished, so clearAllDialog, which is
        // created below, is set by then.
        setBarRightIcon(R.mipmap.ic_delete_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击清空按钮
                clearAllDialog.show();
            }
        });
        // Pull gestures are disabled, so the widget only hosts the RecyclerView.
        initRefreshView(PullToRefreshBase.Mode.DISABLED, pullMymessageRecycler);

        // 初始化对话框
        clearAllDialog = new WarningAlertDialog(mContext, "您确定要清空所有消息吗？", "", "清空", true, this);
        adapter = new SystemMessageAdapter(mContext);
        recyclerView = pullMymessageRecycler.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // messages is filled by initIntentAndMemData; if it is still empty, the adapter starts
        // with no items and the empty text shows.
        if (messages != null && messages.size() > 0) {
            adapter.addMessages(messages);
        }

        updateEmptyState();
    }

    /**
     * 当接收到事件时
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(GeTuiTouChuanEvent event) {
        // 如果是新消息，添加到相应的消息列表
        if (!event.messageid.isEmpty() && !event.messageid.equals("-1")) {
            // 根据messageid查询消息
            GeTuiTouChuanMessageModel message = messageDao.queryBuilder()
                    .where(GeTuiTouChuanMessageModelDao.Properties.MessageId.eq(event.messageid))
                    .build().unique();
            // adapter stays null until initWidget runs, so events that arrive earlier are dropped.
            // Messages of another type, and ids with no row in the table, are ignored and stay
            // unread.
            if (adapter != null && message != null &&
                    parseMessageContent(message.getData()).getType() == messageType) {
                message.setIsRead(true);
                messageDao.update(message);
                adapter.addMessage(message);
                updateEmptyState();
            }
        }
    }

    /**
     * 更新消息是否为空的状态
     */
    private void updateEmptyState() {
        // This runs after loading, after each added message and after clearing, so the empty text
        // is visible exactly when the adapter holds no items.
        if (adapter == null || adapter.getItemCount() <= 0) {
            pullMymessageRecycler.setVisibility(View.GONE);
            mymessageEmptyTv.setVisibility(View.VISIBLE);
        } else {
            pullMymessageRecycler.setVisibility(View.VISIBLE);
            mymessageEmptyTv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Dismissing the dialog here keeps it from outliving the activity.
        clearAllDialog.dismiss();
    }

    /**
     * 解析messageContent
     */
    private MessageContentModel parseMessageContent(String messageContent) {
        // A JSON object stored as a string, e.g. {"content":"{\"type\":3}"}, is read as a nested object.
        return MessageContentModel.parse(mGson, messageContent);
    }

    /**
     * WarningAlertDialog calls back here. Messages are cleared only when position is 1 and the
     * source object is clearAllDialog.
     */
    @Override
    public void onAdapterItemClick(Object object, int position) {
        if (position == 1) {
            if (object == clearAllDialog) {
                // 获得当前用户的所有消息
                List<GeTuiTouChuanMessageModel> messages = messageDao.queryBuilder()
                        .where(GeTuiTouChuanMessageModelDao.Properties.UserId.eq(currentUserId))
                        .build().list();
                // Only rows whose parsed type equals messageType are deleted, so the user's
                // messages of other types remain. The adapter holds only this type, so it is then
                // emptied as a whole.
                if (messages != null && messages.size() > 0) {
                    for (GeTuiTouChuanMessageModel m : messages) {
                        if (parseMessageContent(m.getData()).getType() == messageType) {
                            messageDao.delete(m);
                        }
                    }
                }
                // 清空数据
                adapter.clearMessages();
                showToast("已清空！");
                // 更新空页面
                updateEmptyState();
            }
        }
    }
}
