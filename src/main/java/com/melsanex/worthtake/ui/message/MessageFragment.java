package com.melsanex.worthtake.ui.message;

import android.os.Bundle;
import android.support.annotation.y;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.c_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.a.a.f;
import com.melsanex.worthtake.R;
import com.melsanex.worthtake.adapters.MessageAdapter;
import com.melsanex.worthtake.models.bean.GeTuiTouChuanMessageModel;
import com.melsanex.worthtake.models.event.GeTuiTouChuanEvent;
import com.melsanex.worthtake.models.greendao.gen.GeTuiTouChuanMessageModelDao;
import com.melsanex.worthtake.models.response.MessageContentModel;
import com.melsanex.worthtake.ui.base.MyApplication;
import com.melsanex.worthtake.ui.base.MyFragment;
import com.b.a.b.d_2;

import java.util.List;

import org.greenrobot.a.h.m;

public class MessageFragment extends MyFragment {

    @Bind(R.id.message_recyclerview)
    RecyclerView messageRecyclerview;
    private String userId;
    private GeTuiTouChuanMessageModelDao messageDao;
    private List<GeTuiTouChuanMessageModel> messages;
    private MessageAdapter adapter;
    private int unreadCount;


    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
    }

    @y
    @Override
    public View onCreateView(LayoutInflater inflater, @y ViewGroup container, @y Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, null);
        ButterKnife.bind(this, view);
        return view;
    }

    public void refreshWhenVisible(boolean orNot) {
        if (orNot) {
            if (F()) {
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
        adapter = new MessageAdapter(q());
        messageRecyclerview.setLayoutManager(new LinearLayoutManager(q()));
        messageRecyclerview.setAdapter(adapter);
        messageRecyclerview.setItemAnimator(new c_2());
        messageRecyclerview.getItemAnimator().d(0L);
    }

    @Override
    public void I() {
        super.I();
        if (messageDao != null && adapter != null) {
            adapter.resetData();
            loadMessages();
        }
    }

    @Override
    public void h(boolean isVisibleToUser) {
        super.h(isVisibleToUser);
        if (isVisibleToUser && q() != null) {
            if (messageDao == null) {
                messageDao = MyApplication.getInstance().getMessageDao();
            }
            if (adapter == null) {
                adapter = new MessageAdapter(q());
                messageRecyclerview.setLayoutManager(new LinearLayoutManager(q()));
                messageRecyclerview.setAdapter(adapter);
                messageRecyclerview.setItemAnimator(new c_2());
                messageRecyclerview.setOnScrollListener(new RecyclerView.k() {
                    @Override
                    public void a(RecyclerView recyclerView, int newState) {
                        super.a(recyclerView, newState);
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            d_2.a().j();
                        } else {
                            d_2.a().i();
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
        if (MyApplication.getInstance().getUserInfo() != null) {
            userId = MyApplication.getInstance().getUserInfo().getUserId();
        }
        if (userId != null && !userId.isEmpty()) {
            if (messageDao == null) {
                messageDao = MyApplication.getInstance().getMessageDao();
            }
            messages = messageDao.queryBuilder().a(
                    GeTuiTouChuanMessageModelDao.Properties.UserId.a(
                            userId), new m[0]).b(GeTuiTouChuanMessageModelDao.Properties.Time).c().c();

            if (messages != null && messages.size() > 0) {
                for (GeTuiTouChuanMessageModel model : messages) {
                    MessageContentModel contentModel = parseMessageContent(model.getData());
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
                            messageDao.update(model);
                            break;
                    }
                }
                org.greenrobot.eventbus.c_2.a().d(new GeTuiTouChuanEvent("-2", "互动消息全部已读"));
            }
        }
    }

    @Override
    public void j() {
        super.j();
        ButterKnife.unbind(this);
    }

    private MessageContentModel parseMessageContent(String json) {
        if (mGson == null) {
            mGson = new f();
        }
        json = json.replace("\\\"", "\"").replace("\"{", "{").replace("}\"", "}");
        return mGson.a(json, MessageContentModel.class);
    }
}
