/*
 * Shows a list of point (integral) records in a BaseAdapter for list views. Callers append pages
 * with addData or empty the list with clearData, and each call triggers a redraw. getView reuses
 * rows through a ViewHolder stored as the row's tag, then fills three texts: a title chosen by the
 * record's type, the signed point amount in red or green, and the formatted creation time.
 */
package com.melsanex.worthtake.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.models.response.MyIntegralModel;
import com.melsanex.worthtake.utils.MyTools;

import java.util.ArrayList;
import java.util.List;

public class MyIntegralAdapter extends BaseAdapter{
    private Context context;
    protected LayoutInflater layoutInflater;
    private List<MyIntegralModel.BodyBean> listData;
    /**
     * Holder of the row getView is currently filling; it is reassigned on every call, so it is
     * valid only during that call.
     */
    private ViewHolder holder;//ViewHolder的引用
    
    public MyIntegralAdapter(Context context){
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        listData = new ArrayList<>();
    }
    
    /**
     * Appends to the end without removing anything, so loading the same page twice shows its
     * records twice; a null list throws from addAll.
     */
    public void addData(List<MyIntegralModel.BodyBean> data){
        listData.addAll(data);
        notifyDataSetChanged();
    }
    
    @Override
    public int getCount(){
        return listData.size();
    }
    
    @Override
    public MyIntegralModel.BodyBean getItem(int position){
        return listData.get(position);
    }
    
    @Override
    public long getItemId(int position){
        // The position is the id, so ids shift when records are added or cleared and are not
        // stable.
        return position;
    }
    
    @Override
    public View getView(final int position, View convertView, ViewGroup parent){
        // A fresh row is inflated and its holder kept as the tag; a recycled row gives its holder
        // back from the tag, so the views are looked up only once per row.
        if(convertView == null){
            convertView = layoutInflater.inflate(R.layout.item_myintegral_view,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }
        
        // Types 1 to 7 map to fixed titles, and types 1 and 3 append the task title when a task is
        // attached. Any other type sets no text, so the row keeps its previous title.
        if(listData.get(position).getType() == 1){
            if(listData.get(position).getSpTask() != null){
                holder.itemMyintegralTitleTx.setText("完成任务："+listData.get(position).getSpTask().getTitle());
            }else{
                holder.itemMyintegralTitleTx.setText("完成任务");
            }
        }else if(listData.get(position).getType() == 2){
            holder.itemMyintegralTitleTx.setText("兑换商品："+listData.get(position).getSpGoodsInfo().getTitle());
        }else if(listData.get(position).getType() == 3){
            if(listData.get(position).getSpTask() != null){
                holder.itemMyintegralTitleTx.setText("查看Ta人参与图片："+listData.get(position).getSpTask().getTitle());
            }else{
                holder.itemMyintegralTitleTx.setText("查看Ta人参与图片");
            }
        }else if(listData.get(position).getType() == 4){
            holder.itemMyintegralTitleTx.setText("手动刷新\"我的任务\"");
        }else if(listData.get(position).getType() == 5){
            holder.itemMyintegralTitleTx.setText("积分兑换金币");
        }else if(listData.get(position).getType() == 6){
            holder.itemMyintegralTitleTx.setText("任务识别失败奖励积分");
        }else if(listData.get(position).getType() == 7){
            holder.itemMyintegralTitleTx.setText("任务分成");
        }
        
        // Negative amounts print with their own minus sign in red, e.g. -20; zero and positive
        // ones get a '+' in green, e.g. 0 becomes +0 and 15 becomes +15.
        if(listData.get(position).getIntegral()<0){
            holder.itemMyintegralCionTx.setText((listData.get(position).getIntegral())+"");
            holder.itemMyintegralCionTx.setTextColor(context.getResources().getColor(R.color.color_ff0000));
        }else{
            holder.itemMyintegralCionTx.setText("+"+(listData.get(position).getIntegral()));
            holder.itemMyintegralCionTx.setTextColor(context.getResources().getColor(R.color.color_6ec7b7));
        }
        
        holder.itemMyintegralTimeTx.setText(MyTools.convertTimeThree(listData.get(position).getCreate_time()/1000L));
        return convertView;
    }
    
    static class ViewHolder{
        @Bind(R.id.item_myintegral_title_tx)
        TextView itemMyintegralTitleTx;
        @Bind(R.id.item_myintegral_time_tx)
        TextView itemMyintegralTimeTx;
        @Bind(R.id.item_myintegral_cion_tx)
        TextView itemMyintegralCionTx;
        
        ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }
    
    public void clearData(){
        listData.clear();
        notifyDataSetChanged();
    }
}
