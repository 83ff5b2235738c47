/*
 * Feeds a RecyclerView with push messages. Each stored message keeps its payload as a JSON string,
 * and every bind parses it through getMessageContent to get the icon, text and time, while the
 * read flag on the message itself picks the text color. Rows report clicks to the AdapterInterface
 * with their position, and setIsRead lets the caller mark a message and redraw just that row.
 */
package com.melsanex.worthtake.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.iimp.AdapterInterface;
import com.melsanex.worthtake.models.bean.GeTuiTouChuanMessageModel;
import com.melsanex.worthtake.models.response.MessageContentModel;
import com.melsanex.worthtake.utils.CommonUrl;
import com.melsanex.worthtake.utils.MyTools;
import com.melsanex.worthwatch.baselibs.widget.CustomImageView;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MyMessageListAdapter extends RecyclerView.Adapter<MyMessageListAdapter.ViewHolder>{
    private List<GeTuiTouChuanMessageModel> listData;//数据
    /**
     * One Gson instance is reused for parsing every payload.
     */
    private Gson gson;
    private Context mContext;
    private LayoutInflater mInflater;
    private AdapterInterface mItemClick;
    
    public MyMessageListAdapter(Context context,int width,AdapterInterface itemClick){
        mContext = context;
        listData = new ArrayList<>();
        mItemClick = itemClick;
        mInflater = LayoutInflater.from(context);
        gson = new Gson();
    }
    
    public void addData(List<GeTuiTouChuanMessageModel> mList){
        listData.addAll(mList);
        notifyDataSetChanged();
    }
    
    /**
     * A single message is inserted at index 0 so it shows at the top; the full refresh rebinds
     * every row, which also updates the positions their click listeners captured.
     */
    public void addData(GeTuiTouChuanMessageModel item){
        listData.add(0, item);
        notifyDataSetChanged();
    }
    
    /**
     * Only the flag and that one row change; position must be a valid index or get throws.
     */
    public void setIsRead(int position){
        listData.get(position).setIsRead(true);
        notifyItemChanged(position);
    }
    
    /**
     * The stored data string may hold its nested object as an escaped string, e.g.
     * {"content":"{\"a\":1}"}; MessageContentModel.parse reads both forms. This runs on every bind.
     */
    public MessageContentModel getMessageContent(int position){
        return MessageContentModel.parse(gson, listData.get(position).getData());
    }
    
    /**
     * Returns the adapter's own list, so changes made through it skip the change notifications.
     */
    public List<GeTuiTouChuanMessageModel> getListData(){
        return listData;
    }
    
    public GeTuiTouChuanMessageModel getItemData(int position){
        return listData.get(position);
    }
    
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View view = mInflater.inflate(R.layout.item_my_message_view, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }
    
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position){
        GeTuiTouChuanMessageModel message = listData.get(position);
        // Read messages get grey text (color_666666), unread ones black.
        if(message.getIsRead()){
            holder.itemMessageContentTx.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        }else{
            holder.itemMessageContentTx.setTextColor(mContext.getResources().getColor(R.color.color_black));
        }
        
        MessageContentModel data = getMessageContent(position);
        // The icon path is appended to the CommonUrl.ImageUrl base.
        ImageLoader.getInstance().displayImage(CommonUrl.ImageUrl+data.getContent().getIconUrl(),holder.itemMessageHeadIv);
        holder.itemMessageContentTx.setText(data.getContent().getContent());
        holder.itemMessageTimeTx.setText(MyTools.convertTime(data.getContent().getCreate_time(),"yyyy.MM.dd HH:mm:ss"));
        // A new listener is set on each bind, replacing the one from the row's earlier item; it
        // passes the position captured here, not the holder's current one.
        holder.itemMessageRootRl.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                mItemClick.onAdapterItemClick(view, position);
            }
        });
    }
    
    @Override
    public int getItemCount(){
        return listData.size();
    }
    
    public static class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.item_message_time_tx)
        TextView itemMessageTimeTx;
        @Bind(R.id.item_message_content_tx)
        TextView itemMessageContentTx;
        @Bind(R.id.item_message_head_iv)
        CustomImageView itemMessageHeadIv;
        @Bind(R.id.item_message_root_rl)
        RelativeLayout itemMessageRootRl;
        
        public ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }
    
    /**
     * Removes every message and refreshes all rows.
     */
    public void clearData(){
        listData.clear();
        notifyDataSetChanged();
    }
}
