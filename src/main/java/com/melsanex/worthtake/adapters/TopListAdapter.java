package com.melsanex.worthtake.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.iimp.AdapterInterface;
import com.melsanex.worthtake.models.response.GetTopListModel;
import com.melsanex.worthtake.utils.BitmapProcessingUtils;
import com.melsanex.worthtake.utils.CommonUrl;
import com.melsanex.worthtake.widgets.LevelView;
import com.melsanex.worthwatch.baselibs.widget.ShapeImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Ranking list shown as one head row holding the top three entries, then one row per remaining
 * entry. Adapter position p above 0 maps to data index p + 2.
 */
public class TopListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The two constants only need to differ; getItemViewType returns one of them and
     * onCreateViewHolder switches on it.
     */
    public static final int VIEW_TYPE_HEAD = 0xFF01;
    public static final int VIEW_TYPE_ITEM = 0xFF02;

    private List<GetTopListModel.BodyBean> dataList;

    private Context context;
    private LayoutInflater inflater;

    private AdapterInterface listener;

    public TopListAdapter(Context context, int userID, AdapterInterface adapterInterface) {
        this.context = context;
        dataList = new ArrayList<>();
        this.listener = adapterInterface;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Appends at the end and rebinds every row. List position is shown as the rank, so entries
     * must arrive in rank order.
     */
    public void appendData(List<GetTopListModel.BodyBean> bodyBeanList) {
        dataList.addAll(bodyBeanList);
        notifyDataSetChanged();
    }

    public List<GetTopListModel.BodyBean> getData() {
        return dataList;
    }

    /**
     * Takes a data index, not an adapter position, and does no bounds check.
     */
    public GetTopListModel.BodyBean getItem(int pos) {
        return dataList.get(pos);
    }

    /**
     * Return the view type of the item at <code>position</code> for the purposes
     * of view recycling.
     *
     * @param position position to query
     * @return integer value identifying the type of the view needed to represent the item at
     * <code>position</code>.
     */
    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the head; every later position is a single ranked row.
        return position == 0 ? VIEW_TYPE_HEAD : VIEW_TYPE_ITEM;
    }

    /**
     * Called when RecyclerView needs a new {@link RecyclerView.ViewHolder} of the given type to represent
     * an item.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     *                 an adapter position.
     * @param viewType The view type of the new View.
     * @return A new RecyclerView.ViewHolder that holds a View of the given view type.
     * @see #getItemViewType(int)
     * @see #onBindViewHolder(RecyclerView.ViewHolder, int)
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        switch (viewType) {
            case VIEW_TYPE_HEAD:
                vh = new HeadHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_toplist_head_view, parent, false));
                break;
            case VIEW_TYPE_ITEM:
                vh = new ItemHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_toplist_view, parent, false));
                break;
        }
        return vh;
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the {@link RecyclerView.ViewHolder#itemView} to reflect the item at the given
     * position.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Index 0 always exists here because getItemCount returns 0 for an empty list.
        if (holder instanceof HeadHolder) {
            final HeadHolder headHolder = (HeadHolder) holder;

            BitmapProcessingUtils.loadAvatar(context, CommonUrl.ImageUrl + dataList.get(0).getIcon(), headHolder.itemToplistHeadOneHeadIv);
            headHolder.itemToplistHeadOneNameTx.setText(dataList.get(0).getNick_name());
            headHolder.itemToplistHeadOneLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Listener positions are data indices, so they can be passed to getItem.
                    listener.onAdapterItemClick(v, 0);
                }
            });

            // The second and third slots are filled only when the list holds that many entries;
            // otherwise a rebound head goes back to the empty slot.
            if (dataList.size() >= 2) {
                BitmapProcessingUtils.loadAvatar(context, CommonUrl.ImageUrl + dataList.get(1).getIcon(), headHolder.itemToplistHeadTwoHeadIv);
                headHolder.itemToplistHeadTwoNameTx.setText(dataList.get(1).getNick_name());
                headHolder.itemToplistHeadTwoLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAdapterItemClick(v, 1);
                    }
                });
            } else {
                ImageLoader.getInstance().cancelDisplayTask(headHolder.itemToplistHeadTwoHeadIv);
                headHolder.itemToplistHeadTwoHeadIv.setImageResource(R.mipmap.icon_temp);
                headHolder.itemToplistHeadTwoNameTx.setText("");
                headHolder.itemToplistHeadTwoLl.setOnClickListener(null);
            }

            if (dataList.size() >= 3) {
                BitmapProcessingUtils.loadAvatar(context, CommonUrl.ImageUrl + dataList.get(2).getIcon(), headHolder.itemToplistHeadThreeHeadIv);
                headHolder.itemToplistHeadThreeNameTx.setText(dataList.get(2).getNick_name());
                headHolder.itemToplistHeadThreeLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAdapterItemClick(v, 2);
                    }
                });
            } else {
                ImageLoader.getInstance().cancelDisplayTask(headHolder.itemToplistHeadThreeHeadIv);
                headHolder.itemToplistHeadThreeHeadIv.setImageResource(R.mipmap.icon_temp);
                headHolder.itemToplistHeadThreeNameTx.setText("");
                headHolder.itemToplistHeadThreeLl.setOnClickListener(null);
            }

        } else if (holder instanceof ItemHolder) {
            // Item rows start after the three head entries: position 1 shows index 3, position 2
            // shows index 4.
            final GetTopListModel.BodyBean item = dataList.get(position + 2);
            ItemHolder itemHolder = (ItemHolder) holder;

            BitmapProcessingUtils.loadAvatar(context, CommonUrl.ImageUrl + item.getIcon(), itemHolder.itemToplistHeadIv);
            itemHolder.itemToplistLevelLv.setLevel(item.getUserLevel());
            itemHolder.itemToplistNameTv.setText(item.getNick_name());
            // Rank is one-based. Position 1 is index 3 and is shown as NO.4.
            itemHolder.itemToplistNumberTv.setText("NO." + (position + 3));
            itemHolder.itemRootRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the same data index as above, not the adapter position.
                    listener.onAdapterItemClick(v, position + 2);
                }
            });
        }
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     * The first three entries share a single head row.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
        // Up to three entries collapse into the head row, and each further entry adds one row. For
        // example, 0 entries give 0 rows, 1 to 3 give 1, 4 give 2, and 10 give 8.
        return dataList.size() == 0 ? 0 : (dataList.size() > 0 && dataList.size() <= 3 ? 1 : dataList.size() - 2);
    }

    /**
     * Notifying after clearing makes the list drop every row, including the head.
     */
    public void clearData() {
        dataList.clear();
        notifyDataSetChanged();
    }

    /**
     * Holds the three podium slots; the One, Two and Three fields show data indices 0, 1 and 2.
     */
    public class HeadHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.item_toplist_head_two_name_tx)
        TextView itemToplistHeadTwoNameTx;
        @Bind(R.id.item_toplist_head_two_head_iv)
        ShapeImageView itemToplistHeadTwoHeadIv;
        @Bind(R.id.item_toplist_head_two_ll)
        LinearLayout itemToplistHeadTwoLl;
        @Bind(R.id.item_toplist_head_one_name_tx)
        TextView itemToplistHeadOneNameTx;
        @Bind(R.id.item_toplist_head_one_head_iv)
        ShapeImageView itemToplistHeadOneHeadIv;
        @Bind(R.id.item_toplist_head_one_ll)
        LinearLayout itemToplistHeadOneLl;
        @Bind(R.id.item_toplist_head_three_name_tx)
        TextView itemToplistHeadThreeNameTx;
        @Bind(R.id.item_toplist_head_three_head_iv)
        ShapeImageView itemToplistHeadThreeHeadIv;
        @Bind(R.id.item_toplist_head_three_ll)
        LinearLayout itemToplistHeadThreeLl;

        public HeadHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView; this must run before any field is read.
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * One ranked row, used for data index 3 onward.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {


        @Bind(R.id.item_toplist_head_iv)
        ShapeImageView itemToplistHeadIv;
        @Bind(R.id.item_toplist_name_tv)
        TextView itemToplistNameTv;
        @Bind(R.id.item_toplist_level_lv)
        LevelView itemToplistLevelLv;
        @Bind(R.id.item_toplist_number_tv)
        TextView itemToplistNumberTv;
        @Bind(R.id.item_root_rl)
        RelativeLayout itemRootRl;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
