/*
 * Shows the user's stored push messages grouped by type. Its contents are rebuilt from the local
 * database each time the fragment becomes visible, resumes, or is asked to refresh while visible.
 * setUserVisibleHint obtains the DAO and creates the adapter if needed. loadMessages reads the
 * user's messages newest first, passes each one to the adapter slot for its type, and counts the
 * unread ones of types 1 and 2. Type-3 messages are marked read as they load, and an event is
 * posted after any non-empty load. Each reload calls resetData on the adapter first.
 */
package com.melsanex.worthtake.ui.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.melsanex.worthtake.R;
import com.melsanex.worthtake.adapters.MessageAdapter;
import com.melsanex.worthtake.models.bean.GeTuiTouChuanMessageModel;
import com.melsanex.worthtake.models.event.GeTuiTouChuanEvent;
import com.melsanex.worthtake.models.greendao.gen.GeTuiTouChuanMessageModelDao;
import com.melsanex.worthtake.models.response.MessageContentModel;
import com.melsanex.worthtake.ui.base.MyApplication;
import com.melsanex.worthtake.ui.base.MyFragment;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageFragment extends MyFragment {

    @Bind(R.id.message_recyclerview)
    RecyclerView messageRecyclerview;
    private String userId;
    private GeTuiTouChuanMessageModelDao messageDao;
    private List<GeTuiTouChuanMessageModel> messages;
    private MessageAdapter adapter;
    private int unreadCount;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Reloads only when refresh is true and the fragment is currently visible to the user.
     */
    public void refreshWhenVisible(boolean refresh) {
        if (refresh) {
            if (getUserVisibleHint()) {
                if (adapter != null) {
                    adapter.resetData();
                }
                loadMessages();
            }
        }
    }

    @Override
    public void initWidget(View... parent) {
        super.initWidget(parent);
        // setUserVisibleHint builds its own adapter and scroll listener only when no adapter
        // exists yet. If this method runs first, the list keeps this adapter without the
        // image-pausing scroll listener.
        adapter = new MessageAdapter(getActivity());
        messageRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        messageRecyclerview.setAdapter(adapter);
        messageRecyclerview.setItemAnimator(new DefaultItemAnimator());
        // A change duration of zero makes rows updated in place redraw immediately instead of
        // cross-fading.
        messageRecyclerview.getItemAnimator().setChangeDuration(0L);
    }

    @Override
    public void onResume() {
        super.onResume();
        // messageDao is set only by setUserVisibleHint or loadMessages, so a resume reloads only
        // after the fragment has been shown at least once.
        if (messageDao != null && adapter != null) {
            adapter.resetData();
            loadMessages();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint can arrive before the fragment has an activity; in that case nothing
        // is set up or loaded.
        if (isVisibleToUser && getActivity() != null) {
            if (messageDao == null) {
                messageDao = MyApplication.getMyApplication().getmGeTuiDao();
            }
            if (adapter == null) {
                adapter = new MessageAdapter(getActivity());
                messageRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
                messageRecyclerview.setAdapter(adapter);
                messageRecyclerview.setItemAnimator(new DefaultItemAnimator());
                messageRecyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            ImageLoader.getInstance().resume();
                        } else {
                            ImageLoader.getInstance().pause();
                        }
                    }
                });
            }else{
                //刷新数据
                adapter.resetData();
            }
            loadMessages();
        }
    }

    private void loadMessages() {
        // If user info is now null, the userId from an earlier load is kept. A user who was never
        // set causes no query.
        if (MyApplication.getMyApplication().getmUserInfoModel() != null) {
            userId = MyApplication.getMyApplication().getmUserInfoModel().getUserId();
        }
        if (userId != null && !userId.isEmpty()) {
            if (messageDao == null) {
                messageDao = MyApplication.getMyApplication().getmGeTuiDao();
            }
            // Same query as on the reply screen: this user's messages, newest first. Each adapter
            // setter is therefore called for newer messages before older ones.
            messages = messageDao.queryBuilder().where(
                    GeTuiTouChuanMessageModelDao.Properties.UserId.eq(
                            userId)).orderDesc(GeTuiTouChuanMessageModelDao.Properties.Time).build().list();

            if (messages != null && messages.size() > 0) {
                for (GeTuiTouChuanMessageModel model : messages) {
                    MessageContentModel contentModel = parseMessageContent(model.getData());
                    // Types other than 1, 2 and 3 are skipped. Types 1 and 2 keep their read state
                    // and only add to the unread counts, while type 3 is marked read and saved
                    // even when the adapter is null.
                    switch (contentModel.getType()) {
                        case 1:
                            if (adapter != null) {
                                adapter.setTypeOneMessage(model);
                                if (!model.getIsRead()) {
                                    adapter.addTypeOneUnread();
                                }
                            }
                            break;
                        case 2:
                            if (adapter != null) {
                                adapter.setTypeTwoMessage(model);
                                if (!model.getIsRead()) {
                                    adapter.addTypeTwoUnread();
                                }
                            }
                            break;
                        case 3:
                            if (adapter != null) {
                                adapter.setTypeThreeMessage(model);
                            }
                            model.setIsRead(true);
                            messageDao.update(model);
                            break;
                    }
                }
                // The event is posted after every non-empty load, whether or not any messages were
                // actually marked read.
                EventBus.getDefault().post(new GeTuiTouChuanEvent("-2", "互动消息全部已读"));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private MessageContentModel parseMessageContent(String json) {
        // mGson is created here on first use if it has not been set.
        if (mGson == null) {
            mGson = new Gson();
        }
        return MessageContentModel.parse(mGson, json);
    }
}
