/*
 * Feeds a RecyclerView with the user's goods orders. Pages are appended with addData and removed
 * together with clearData. Each bind fills one row with the goods image and title, the order
 * number, the point cost and a status label whose text and color come from the status code.
 * Callers read orders back by position with getItemData or getListData.
 */
package com.melsanex.worthtake.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.iimp.AdapterInterface;
import com.melsanex.worthtake.models.response.MyOrderListModel;
import com.melsanex.worthtake.utils.CommonUrl;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class MyOrderListAdapter extends RecyclerView.Adapter<MyOrderListAdapter.ViewHolder>{
    private List<MyOrderListModel.BodyBean> listData;//数据
    private Context mContext;
    private LayoutInflater mInflater;
    private AdapterInterface mItemClick;
    
    public MyOrderListAdapter(Context context, int width,AdapterInterface itemClick){
        mContext = context;
        listData = new ArrayList<>();
        mItemClick = itemClick;
        mInflater = LayoutInflater.from(context);
    }
    
    /**
     * Appends after existing orders and redraws all rows; nothing removes duplicates.
     */
    public void addData(List<MyOrderListModel.BodyBean> mList){
        listData.addAll(mList);
        notifyDataSetChanged();
    }

    /**
     * This is the adapter's own list; editing it bypasses notifyDataSetChanged.
     */
    public List<MyOrderListModel.BodyBean> getListData(){
        return listData;
    }

    public MyOrderListModel.BodyBean getItemData(int position){
        return listData.get(position);
    }

    @Override
    public MyOrderListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View view = mInflater.inflate(R.layout.item_myorder_view, parent, false);
        MyOrderListAdapter.ViewHolder viewHolder = new MyOrderListAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyOrderListAdapter.ViewHolder holder, final int position){
        // Image and title come from the goods info. Without it, both are emptied, so a recycled
        // row shows nothing of the order it showed before.
        if(listData.get(position).getSpGoodsInfo() != null){
            // The image path is appended to the CommonUrl.ImageUrl base before the
            // SimpleDraweeView loads it.
            holder.itemMyorderIv.setImageURI(CommonUrl.ImageUrl + listData.get(position).getSpGoodsInfo().getPic_img());
            holder.itemMyorderTitleTx.setText(listData.get(position).getSpGoodsInfo().getTitle());
        }else{
            holder.itemMyorderIv.setImageURI((String) null);
            holder.itemMyorderTitleTx.setText("");
        }
        // The label means order number.
        holder.itemMyorderNumberTx.setText("订单编号:" + listData.get(position).getSp_order_id());
        // The amount is shown with one leading space, e.g. 300 becomes " 300".
        holder.itemMyorderIntegralTx.setText(" " + listData.get(position).getIntegral());
        // Status 1 (submitted) is green; 2 (completed), 3 (deleted) and 4 (cancelled) are grey.
        // Any other code sets neither text nor color, so a recycled row keeps its previous label.
        if(listData.get(position).getStatus() == 1){
            holder.itemMyorderStateTx.setText("已提交");
            holder.itemMyorderStateTx.setTextColor(mContext.getResources().getColor(R.color.color_00a869));
        }else if(listData.get(position).getStatus() == 2){
            holder.itemMyorderStateTx.setText("已完成");
            holder.itemMyorderStateTx.setTextColor(mContext.getResources().getColor(R.color.color_848484));
        }else if(listData.get(position).getStatus() == 3){
            holder.itemMyorderStateTx.setText("已删除");
            holder.itemMyorderStateTx.setTextColor(mContext.getResources().getColor(R.color.color_848484));
        }else if(listData.get(position).getStatus() == 4){
            holder.itemMyorderStateTx.setText("已取消");
            holder.itemMyorderStateTx.setTextColor(mContext.getResources().getColor(R.color.color_848484));
        }
    }

    @Override
    public int getItemCount(){
        return listData.size();
    }

    /**
     * Being an inner class rather than static, each holder keeps a reference to the adapter
     * instance that created it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.item_myorder_iv)
        SimpleDraweeView itemMyorderIv;
        @Bind(R.id.item_myorder_title_tx)
        TextView itemMyorderTitleTx;
        @Bind(R.id.item_myorder_number_tx)
        TextView itemMyorderNumberTx;
        @Bind(R.id.item_myorder_integral_tx)
        TextView itemMyorderIntegralTx;
        @Bind(R.id.item_myorder_state_tx)
        TextView itemMyorderStateTx;
        @Bind(R.id.item_myorder_root_rl)
        LinearLayout itemMyorderRootRl;

        public ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Removes all orders and refreshes every row, leaving an empty list.
     */
    public void clearData(){
        listData.clear();
        notifyDataSetChanged();
    }
}
