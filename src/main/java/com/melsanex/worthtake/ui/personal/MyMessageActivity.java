/*
 * Shows the current user's stored messages, newest first, and keeps their read flags up to date.
 * initIntentAndMemData loads the user's rows through the greenDAO table and marks each one read.
 * initWidget then gives that list to the adapter and picks list or empty text through updataUi.
 * While the activity lives, EventBus delivers GeTuiTouChuanEvent on the main thread, and a
 * matching stored message is marked read and added to the list. A confirm dialog deletes all of
 * the user's rows, and tapping an item opens a screen chosen by its action type.
 */
package com.melsanex.worthtake.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.adapters.MyMessageListAdapter;
import com.melsanex.worthtake.iimp.AdapterInterface;
import com.melsanex.worthtake.models.bean.GeTuiTouChuanMessageModel;
import com.melsanex.worthtake.models.event.GeTuiTouChuanEvent;
import com.melsanex.worthtake.models.greendao.gen.GeTuiTouChuanMessageModelDao;
import com.melsanex.worthtake.models.response.MessageContentModel;
import com.melsanex.worthtake.ui.base.MyActivity;
import com.melsanex.worthtake.ui.base.MyApplication;
import com.melsanex.worthtake.ui.invitation.InvitationCodeActivity;
import com.melsanex.worthtake.ui.offerReward.TaskDetailActivity;
import com.melsanex.worthwatch.baselibs.utils.LogUtils;
import com.melsanex.worthwatch.baselibs.widget.iosdialog.AlertView;
import com.melsanex.worthwatch.baselibs.widget.iosdialog.OnDismissListener;
import com.melsanex.worthwatch.baselibs.widget.iosdialog.OnItemClickListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyMessageActivity extends MyActivity implements AdapterInterface, OnDismissListener, OnItemClickListener {
    @Bind(R.id.mymessage_empty_tv)
    TextView mymessageEmptyTv;
    @Bind(R.id.pull_mymessage_recycler)
    PullToRefreshRecyclerView pullMymessageRecycler;
    private MyMessageListAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private AlertView warnAlertView;
    /**
     * Comes from the application; every message query, update and delete in this class goes
     * through it.
     */
    private GeTuiTouChuanMessageModelDao mGeTuiModelDao;
    /**
     * Loaded once in initIntentAndMemData and null until then; later events and clearing do not
     * change it.
     */
    private List<GeTuiTouChuanMessageModel> geTuiMessageList;
    /**
     * Owner id that filters both the initial load and the clear-all delete.
     */
    private long userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mymessage);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so events reach onUserEvent only while
        // this activity exists.
        EventBus.getDefault().register(this);
        // The loading, event and click methods below all query through this DAO, so it must be set
        // before they run.
        mGeTuiModelDao = MyApplication.getMyApplication().getmGeTuiDao();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initIntentAndMemData() {
        super.initIntentAndMemData();
        // The personal info model must already be cached in the application, such as the one
        // PersonalFragment stores after its info request.
        userId = MyApplication.getMyApplication().getmPersonalInfoModel().getBody().getUserId();
        // Filters by user and sorts by Time descending, so index 0 is the newest message; these
        // same objects are later handed to the adapter.
        geTuiMessageList = mGeTuiModelDao.queryBuilder().where(GeTuiTouChuanMessageModelDao.Properties.UserId.eq(userId)).orderDesc(GeTuiTouChuanMessageModelDao.Properties.Time).build().list();
        if (geTuiMessageList != null && geTuiMessageList.size() > 0) {
            // Each loaded message is marked read and written back at once, so opening this screen
            // clears all of this user's unread flags in the database.
            for (GeTuiTouChuanMessageModel message : geTuiMessageList) {
                message.setIsRead(true);
                mGeTuiModelDao.update(message);
            }
        }
    }

    @Override
    public void initWidget(View... v) {
        super.initWidget(v);

        setBarTitleTx("我的消息");
        // The listener reads warnAlertView only when clicked, so creating the dialog a few lines
        // below is fine.
        setBarRightTx("清空").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                warnAlertView.show();
            }
        });
        // Pull refresh is off; the list is filled only from the database and from events.
        initRefreshView(PullToRefreshBase.Mode.DISABLED, pullMymessageRecycler);
        // The activity is the dialog's item listener, so pressing its button reaches onItemClick
        // with this dialog as the source.
        warnAlertView = new AlertView("提示", "您确定要清空所有消息吗？", "取消", new String[]{"清空"}, null, mContext, AlertView.Style.Alert, this).setCancelable(true).setOnDismissListener(this);


        mAdapter = new MyMessageListAdapter(mContext, getmWidth(), this);
        mRecyclerView = pullMymessageRecycler.getRefreshableView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        // ImageLoader is a shared singleton, so pausing while dragging or settling halts its loads
        // everywhere until the list goes idle and resumes them.
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        ImageLoader.getInstance().resume();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        // 滑动时暂停加载图片
                        ImageLoader.getInstance().pause();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        ImageLoader.getInstance().pause();
                        break;
                }
            }
        });
        // Depends on initIntentAndMemData having loaded the list; with a null or empty list
        // nothing is added and updataUi shows the empty text.
        if (geTuiMessageList != null && geTuiMessageList.size() > 0) {
            mAdapter.addData(geTuiMessageList);
        }
        updataUi();
    }

    /**
     * MAIN thread mode is needed because the handler changes the adapter and view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(GeTuiTouChuanEvent event) {
        LogUtils.e(">>>event.messageid:" + event.messageid);
        // Empty ids and "-1" are ignored; messageid must be non-null for isEmpty to run.
        if (!event.messageid.isEmpty() && !event.messageid.equals("-1")) {
            // unique() yields null when no row has this id, and greenDAO throws if more than one
            // row matches.
            GeTuiTouChuanMessageModel message = mGeTuiModelDao.queryBuilder().where(GeTuiTouChuanMessageModelDao.Properties.MessageId.eq(event.messageid)).build().unique();
            // Before initWidget creates the adapter the event is dropped; an unknown id is also
            // dropped.
            if (mAdapter != null && message != null) {
                message.setIsRead(true);
                mGeTuiModelDao.update(message);
                mAdapter.addData(message);
                updataUi();
            }

        }
    }

    /**
     * Shows the list when the adapter holds at least one item and the empty text otherwise; after
     * clearing, a count of 0 hides the list.
     */
    private void updataUi() {
        LogUtils.e(">>>mAdapter.getItemCount():" + mAdapter.getItemCount());
        if (mAdapter != null && mAdapter.getItemCount() > 0) {
            pullMymessageRecycler.setVisibility(View.VISIBLE);
            mymessageEmptyTv.setVisibility(View.GONE);
        } else {
            pullMymessageRecycler.setVisibility(View.GONE);
            mymessageEmptyTv.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onItemClick(Object o, int position) {
        // Only a non-negative button position on the clear dialog deletes; any other source or
        // position is ignored.
        if (o == warnAlertView && position >= 0) {
            // Deletes every stored row for this user, one delete call per row, not just the items
            // on screen.
            List<GeTuiTouChuanMessageModel> deleteList = mGeTuiModelDao.queryBuilder().where(GeTuiTouChuanMessageModelDao.Properties.UserId.eq(userId)).build().list();
            for (GeTuiTouChuanMessageModel message : deleteList) {
                mGeTuiModelDao.delete(message);
            }
            // The adapter is emptied after the database so the screen matches the now-empty table.
            mAdapter.clearData();
            showToast("已清空！");
            updataUi();
        }
    }

    @Override
    public void onDismiss(Object o) {

    }


    @Override
    public void onAdapterItemClick(View view, int position) {
        // Finds the stored row by the tapped item's message id and marks it read in both the
        // database and the adapter; if no row matches, the item still opens.
        String messageId = mAdapter.getItemData(position).getMessageId();
        GeTuiTouChuanMessageModel message = mGeTuiModelDao.queryBuilder().where(GeTuiTouChuanMessageModelDao.Properties.MessageId.eq(messageId)).build().unique();
        if (message != null) {
            message.setIsRead(true);
            mGeTuiModelDao.update(message);
            mAdapter.setIsRead(position);
        }
        MessageContentModel data = mAdapter.getMessageContent(position);
        // Routes by action type: 1 opens task detail with the action's content, 2 and 3 both open
        // MyCommunityActivity, 4 opens InvitationCodeActivity; for example type 3 goes to
        // MyCommunityActivity, and any other type opens nothing.
        switch (data.getContent().getAction().getType()) {
            case 1: {
               //1:发布任务
                startActivity(TaskDetailActivity.buildIntent(mContext, data.getContent().getAction().getContent()));
            }
            break;
            case 2: {
                //2:新的评论
                Intent intent = new Intent(mContext, MyCommunityActivity.class);
                startActivity(intent);
            }
            break;
            case 3: {
                //3:维他社区动态
                Intent intent = new Intent(mContext, MyCommunityActivity.class);
                startActivity(intent);
            }
            break;
            case 4: {
                //4，邀请码兑换
                Intent intent = new Intent(mContext, InvitationCodeActivity.class);
                startActivity(intent);
            }
            break;
        }
    }
}
