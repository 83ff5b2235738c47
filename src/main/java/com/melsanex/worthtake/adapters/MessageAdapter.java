/*
 * Holds, for each category, one message and an unread counter in two arrays indexed like TYPES and
 * NAMES, so index 0 is the system row, 1 the comment row and 2 the interaction row. The setType
 * and addType methods change one slot and refresh only that row, while resetData clears all three.
 * onBindViewHolder parses the stored message's JSON each time a row is bound.
 */
package com.melsanex.worthtake.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melsanex.worthtake.R;
import com.melsanex.worthtake.iimp.MessageTypeInterface;
import com.melsanex.worthtake.models.bean.GeTuiTouChuanMessageModel;
import com.melsanex.worthtake.models.response.MessageContentModel;
import com.melsanex.worthtake.ui.comment.MyCommentActivity;
import com.melsanex.worthtake.ui.message.SystemMessageActivity;
import com.melsanex.worthtake.utils.MyTools;

/**
 * 消息分类列表：系统通知、评论回复、互动消息三行，每行显示该类最新一条消息和未读数。
 * 点系统通知或互动消息打开该类的消息列表，点评论回复打开我的回复。
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {
    /**
     * This order fixes each row's position; NAMES and the two state arrays must keep the same
     * order.
     */
    private static final int[] TYPES = {MessageTypeInterface.MESSAGE_TYPE_SYSTEM,
            MessageTypeInterface.MESSAGE_TYPE_COMMENT, MessageTypeInterface.MESSAGE_TYPE_INTERACT};
    private static final String[] NAMES = {"系统通知", "评论回复", "互动消息"};

    private final Context context;
    private final Gson gson = new Gson();
    // 每类最新的一条消息（消息按时间倒序送来，只留第一条）和未读数，下标为类型减1
    private final GeTuiTouChuanMessageModel[] latest = new GeTuiTouChuanMessageModel[3];
    private final int[] unread = new int[3];

    public MessageAdapter(Context context) {
        this.context = context;
    }

    /**
     * Needed before a fresh load: setMessage ignores a filled slot, so without a reset a reloaded
     * list would keep showing the old message.
     */
    public void resetData() {
        for (int i = 0; i < 3; i++) {
            latest[i] = null;
            unread[i] = 0;
        }
        notifyDataSetChanged();
    }

    public void setTypeOneMessage(GeTuiTouChuanMessageModel message) {
        setMessage(0, message);
    }

    public void setTypeTwoMessage(GeTuiTouChuanMessageModel message) {
        setMessage(1, message);
    }

    public void setTypeThreeMessage(GeTuiTouChuanMessageModel message) {
        setMessage(2, message);
    }

    /**
     * Each call adds one; the counters go back to zero only through resetData.
     */
    public void addTypeOneUnread() {
        unread[0]++;
        notifyItemChanged(0);
    }

    public void addTypeTwoUnread() {
        unread[1]++;
        notifyItemChanged(1);
    }

    private void setMessage(int index, GeTuiTouChuanMessageModel message) {
        // Later calls for a filled slot change nothing, e.g. setTypeOneMessage(a) then
        // setTypeOneMessage(b) leaves a shown.
        if (latest[index] == null) {
            latest[index] = message;
            notifyItemChanged(index);
        }
    }

    @Override
    public int getItemCount() {
        return TYPES.length;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message_type_view, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.nameTv.setText(NAMES[position]);
        if (latest[position] == null) {
            holder.contentTv.setText("暂无消息");
            holder.timeTv.setText("");
        } else {
            // The stored data string is parsed with the shared Gson on every bind, and its create
            // time is shown as yyyy.MM.dd HH:mm.
            MessageContentModel model = MessageContentModel.parse(gson, latest[position].getData());
            holder.contentTv.setText(model.getContent().getContent());
            holder.timeTv.setText(MyTools.convertTime(model.getContent().getCreate_time(), "yyyy.MM.dd HH:mm"));
        }
        holder.unreadTv.setText(String.valueOf(unread[position]));
        // The badge is hidden at zero; visibility is set on every bind because holders are reused.
        holder.unreadTv.setVisibility(unread[position] > 0 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment row opens MyCommentActivity; the other two rows pass their type to
                // SystemMessageActivity.createIntent.
                int type = TYPES[position];
                context.startActivity(type == MessageTypeInterface.MESSAGE_TYPE_COMMENT
                        ? new Intent(context, MyCommentActivity.class) : SystemMessageActivity.createIntent(context, type));
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameTv;
        TextView contentTv;
        TextView timeTv;
        TextView unreadTv;

        public ViewHolder(View view) {
            super(view);
            nameTv = (TextView) view.findViewById(R.id.item_message_type_name_tv);
            contentTv = (TextView) view.findViewById(R.id.item_message_type_content_tv);
            timeTv = (TextView) view.findViewById(R.id.item_message_type_time_tv);
            unreadTv = (TextView) view.findViewById(R.id.item_message_type_unread_tv);
        }
    }
}
