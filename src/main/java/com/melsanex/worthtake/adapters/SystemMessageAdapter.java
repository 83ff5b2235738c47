/*
 * Backs the RecyclerView list of system messages. For each row, the GeTuiTouChuanMessageModel data
 * string is parsed with one shared Gson instance into a MessageContentModel, and this is done
 * again every time the row is bound. That parsed model fills the title, description, time and
 * invite-code flag. It is also handed to UiHelper.messageToActivity when the row is tapped.
 * Messages are added in bulk to the end or one at a time to the top, or cleared, and each change
 * is followed by a full refresh.
 */
package com.melsanex.worthtake.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.melsanex.worthtake.R;
import com.melsanex.worthtake.models.bean.GeTuiTouChuanMessageModel;
import com.melsanex.worthtake.models.response.MessageContentModel;
import com.melsanex.worthtake.utils.MyTools;
import com.melsanex.worthtake.utils.UiHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 作用描述 系统消息界面 adapter
 */
public class SystemMessageAdapter extends RecyclerView.Adapter<SystemMessageAdapter.ViewHolder> {
    private Context context;
    private List<GeTuiTouChuanMessageModel> messages;
    private Gson gson;
    private LayoutInflater inflater;

    public SystemMessageAdapter(Context context) {
        this.context = context;
        messages = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        gson = new Gson();
    }

    public void addMessages(List<GeTuiTouChuanMessageModel> messages) {
        this.messages.addAll(messages);
        notifyDataSetChanged();
    }

    public void addMessage(GeTuiTouChuanMessageModel message) {
        this.messages.add(0, message);
        notifyDataSetChanged();
    }

    /**
     * 将数据中的json数据解析成model
     */
    public MessageContentModel parseContent(int i) {
        // Embedded JSON text, e.g. {"content":"{\"title\":\"x\"}"}, is read as a nested object.
        return MessageContentModel.parse(gson, messages.get(i).getData());
    }

    /**
     * Returns the adapter's own list, so changes made through it are not reported to the
     * RecyclerView.
     */
    public List<GeTuiTouChuanMessageModel> getMessages() {
        return messages;
    }

    public GeTuiTouChuanMessageModel getMessage(int pos) {
        return messages.get(pos);
    }

    /**
     * 创建view holder时调用，在此通过layoutInflater加载item view
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        final View view = inflater.inflate(R.layout.item_message_system, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 绑定数据到view holder的时候调用，在此通过position获取对应位置的数据，
     * 通过holder拿到item view的引用，对item view设置数据或监听事件
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Declared final so the anonymous click listener can capture it; a tap therefore opens the
        // same parsed content the row shows.
        final MessageContentModel content = parseContent(position);
        // Recycled holders keep the previous row's text, so an empty title must be written as ""
        // explicitly. The description is decoded without this check.
        if(!TextUtils.isEmpty(content.getContent().getTitle())){
            holder.mTvTitle.setText(MyTools.decode(content.getContent().getTitle()));
        }else{
            holder.mTvTitle.setText("");
        }
        holder.mTvDes.setText(MyTools.decode(content.getContent().getContent()));
        holder.mTvTime.setText(MyTools.convertTime(content.getContent().getCreate_time(), "yyyy.MM.dd HH:mm"));
        // Action type 3 shows the invite-code flag, and every other type hides it with GONE, which
        // also clears a flag left visible on a recycled holder. This line expects the parsed
        // content to carry an action.
        if(content.getContent().getAction().getType()==3){
            holder.mFlagInviteCode.setVisibility(View.VISIBLE);
        }else{
            holder.mFlagInviteCode.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                UiHelper.messageToActivity(context, content);
            }
        });
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Non-static inner holder; ButterKnife.bind in the constructor fills its four fields before
     * the first bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.tv_des)
        TextView mTvDes;
        @Bind(R.id.flag_invite_code)
        View mFlagInviteCode;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Empties the list and refreshes every row, so getItemCount returns 0 afterwards.
     */
    public void clearMessages() {
        messages.clear();
        notifyDataSetChanged();
    }
}
