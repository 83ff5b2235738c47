/*
 * Drives a RecyclerView with three fixed rows followed by one row per community task. Row 0 feeds
 * adList into a SlideShowView, row 1 hosts a horizontal nested list of system tasks, row 2 fills
 * up to six random-task cells, and row i + 3 shows communityTasks.get(i). Callers push data
 * through the setters, appendCommunityTasks and clearCommunityTasks, which store it and notify
 * just the affected rows; onBindViewHolder later reads those fields. Every tap goes to one
 * OnTaskClickListener as a type and id: 0 with the slide index, 1 for system tasks, 2 for random
 * tasks and refresh, 4 for community tasks.
 */
package com.melsanex.worthtake.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.iimp.AdapterInterface;
import com.melsanex.worthtake.models.response.GetADListModel;
import com.melsanex.worthtake.models.response.GetFriendsTaskModel;
import com.melsanex.worthtake.models.response.HomeRandomTaskModel;
import com.melsanex.worthtake.models.response.OfferRewardListModel;
import com.melsanex.worthtake.utils.BitmapProcessingUtils;
import com.melsanex.worthtake.utils.CommonUrl;
import com.melsanex.worthtake.utils.FullyLinearLayoutManager;
import com.melsanex.worthtake.utils.MyTools;
import com.melsanex.worthtake.widgets.BaseHolder;
import com.melsanex.worthtake.widgets.SlideShowView;
import com.melsanex.worthtake.widgets.blur.BlurKit;
import com.melsanex.worthwatch.baselibs.utils.DensityUtil;
import com.melsanex.worthwatch.baselibs.widget.ShapeImageView;

import java.util.ArrayList;
import java.util.List;

public class HomeNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
        AdapterInterface {
    /**
     * These are distinct view-type ids. getItemViewType returns one per row and onCreateViewHolder
     * switches on them, so a new section needs a new id here, a case there and a branch in
     * onBindViewHolder.
     */
    public static final int bannerViewType = 0xff01;
    public static final int systemViewType = 0xff02;
    public static final int randomViewType = 0xff03;
    public static final int communityViewType = 0xff04;
    private Context context;
    private OnTaskClickListener clickListener;

    /**
     * Width in pixels as given by the caller. The constructor derives both shared layout params
     * from it, and each system-task bind passes it on to HomeSystemTaskAdapter.
     */
    private int width;
    /**
     * Starts as an empty GetADListModel so the banner can bind before setAdList runs. adLoading
     * stays true until then and is passed to the slide view along with the list.
     */
    private GetADListModel adList;
    private boolean adLoading = true;

    /**
     * setSystemTasks refills this list in place. The same object is passed to
     * SystemTaskViewHolder.bindSystemTasks, so the holder's tasks field points at this list.
     */
    public List<OfferRewardListModel.BodyBean> systemTasks;
    /**
     * setRandomTasks replaces this by reference; bindRandomTasks reads at most its first six
     * entries.
     */
    private List<HomeRandomTaskModel.BodyBean> randomTasks;
    /**
     * Element i is displayed at adapter position i + 3.
     */
    private List<GetFriendsTaskModel.BodyBean> communityTasks;

    /**
     * Built once in the constructor and reused by every banner and community bind.
     */
    private LinearLayout.LayoutParams bannerLayoutParams;
    private RelativeLayout.LayoutParams communityImageParams;

    /**
     * clickListener must not be null, because every click handler here calls it without a check.
     */
    public HomeNewAdapter(Context context, int width, OnTaskClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
        this.width = width;
        systemTasks = new ArrayList<>();
        randomTasks = new ArrayList<>();
        communityTasks = new ArrayList<>();
        adList = new GetADListModel();
        // Banner height is width * 280 / 500 in integer arithmetic plus 40 dp. With width 1080 and
        // dp2px returning 120 for 40, that is 604 + 120 = 724 pixels.
        bannerLayoutParams = new LinearLayout.LayoutParams(width,
                width * 280 / 500 + DensityUtil.dp2px(context, 40));
        BlurKit.init(context);

        // The community image is 30 dp narrower than width, with its height scaled by 84/151. If
        // dp2px gives 90 for 30, width 1080 yields 990 wide by 990 * 84 / 151 = 550 pixels high,
        // centred by the CENTER_HORIZONTAL rule.
        communityImageParams = new RelativeLayout.LayoutParams(width - DensityUtil.dp2px(context, 30),
                (width - DensityUtil.dp2px(context, 30)) * 84 / 151);
        communityImageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
    }

    /**
     * notifyItemChanged only schedules a rebind of row 0, which runs on a later layout pass, so
     * clearing adLoading after the call still reaches that bind.
     */
    public void setAdList(GetADListModel adList) {
        this.adList = adList;
        notifyItemChanged(0);
        adLoading = false;
    }

    /**
     * Copies the given items into the existing list instead of adopting it, which keeps the
     * reference shared with the system holder valid. list must not be null, since addAll throws on
     * null.
     */
    public void setSystemTasks(List<OfferRewardListModel.BodyBean> list) {
        this.systemTasks.clear();
        systemTasks.addAll(list);
        notifyItemChanged(1);
    }

    /**
     * Keeps the caller's list itself, so later changes to it show up at the next bind of row 2. A
     * null list would make bindRandomTasks throw on size().
     */
    public void setRandomTasks(List<HomeRandomTaskModel.BodyBean> tasks) {
        this.randomTasks = tasks;
        notifyItemChanged(2);
    }

    /**
     * New items go after the existing ones, and the notified range starts past the three fixed
     * rows: with 10 old and 5 new tasks, rows 13 to 17 are notified.
     */
    public void appendCommunityTasks(List<GetFriendsTaskModel.BodyBean> list) {
        int oldSize = communityTasks.size();
        communityTasks.addAll(list);
        notifyItemRangeChanged(oldSize + 3, list.size());
    }

    // Rows 0..2 are banner, system and random sections; community tasks follow from row 3.
    @Override
    public int getItemViewType(int position) {
        // Any position other than 0, 1 or 2 falls through to the community type.
        int viewType = communityViewType;
        if (position == 0)
            viewType = bannerViewType;
        else if (position == 1)
            viewType = systemViewType;
        else if (position == 2)
            viewType = randomViewType;

        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for an id outside the four constants, and getItemViewType returns none
        // of those.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case bannerViewType:
                holder = new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.part_home_banner_view, parent, false));
                break;

            case systemViewType:
                // Unlike the other holders, this one is created from the layout id, parent and
                // view type through BaseHolder rather than from an already inflated view.
                holder = new SystemTaskViewHolder(R.layout.part_home_system_view, parent, viewType);
                break;
            case randomViewType:
                holder = new RandomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.part_home_random_view, parent, false));
                break;

            case communityViewType:
                holder = new CommunityViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_community_task_view, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BannerViewHolder) {
            final BannerViewHolder bannerHolder = (BannerViewHolder) holder;
            // Layout params, software layer, data and click listener are reapplied on every bind,
            // because the same holder is bound again after setAdList notifies row 0.
            bannerHolder.slideShowView.setLayoutParams(bannerLayoutParams);

            bannerHolder.slideShowView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            // adLoading is false only after setAdList has run at least once.
            bannerHolder.slideShowView.setList(adList.getBody(), adLoading);
            // Reports type 0 with the slide index current at click time, not at bind time, since
            // getCurrentItem is read inside onClick.
            bannerHolder.slideShowView.setOnGolistener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onTaskClick(view, 0, bannerHolder.slideShowView.getCurrentItem());
                }
            });
        } else if (holder instanceof SystemTaskViewHolder) {
            SystemTaskViewHolder systemHolder = (SystemTaskViewHolder) holder;
            // Passes the whole list; the holder hides its root when the list is empty.
            systemHolder.bindSystemTasks(systemTasks, position);
        } else if (holder instanceof RandomViewHolder) {
            RandomViewHolder randomHolder = (RandomViewHolder) holder;
            randomHolder.homeRandomTaskReflashTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The refresh action is reported as type 2 with id -2, alongside random-task
                    // clicks that carry their task id.
                    clickListener.onTaskClick(v, 2, -2);
                }
            });
            bindRandomTasks(randomHolder);
        } else if (holder instanceof CommunityViewHolder) {
            final CommunityViewHolder communityHolder = (CommunityViewHolder) holder;
            // Position 3 maps to index 0. Rows below 3 never reach this branch because
            // getItemViewType gives them other holders.
            final GetFriendsTaskModel.BodyBean task = communityTasks.get(position - 3);

            // The image URL is CommonUrl.ImageUrl followed by the task's img value; the difficulty
            // value goes to the blur loader.
            BitmapProcessingUtils.loadBlurImage(context, communityHolder.itemCommunityTaskIv,
                    CommonUrl.ImageUrl + task.getImg(), task.getDifficulty_value());
            communityHolder.itemCommunityTaskIv.setLayoutParams(communityImageParams);
            // The avatar URL is built the same way from the task owner's icon, so getUserExt must
            // not return null here.
            BitmapProcessingUtils.loadAvatar(context, CommonUrl.ImageUrl + task.getUserExt().getIcon(), communityHolder.itemCommunityHeadIv);
            communityHolder.itemCommunityNickTx.setText(task.getUserExt().getNick_name());
            communityHolder.itemCommunityBrowseTx.setText(" " + task.getView_count());
            communityHolder.itemCommunityContentTx.setText(task.getTitle());
            communityHolder.itemCommunityTimeTx.setText(" " + MyTools.convertTimeS(task.getUpdate_time()));
            // Shows finished over total after a leading space; for example, finishCount 3 and
            // task_count 10 give " 3/10".
            communityHolder.itemCommunityFinishTx.setText(" " + task.getFinishCount()+"/"+task.getTask_count());
            // A red_packet of 1 shows the red-packet mark and the red amount, or the fixed label
            // when that amount is 0. Every other value hides the mark and shows the integral
            // points.
            if (1 == task.getRed_packet()) {
                communityHolder.mIvRedPacket.setVisibility(View.VISIBLE);
                if(task.getRedIntegral() == 0){
                    communityHolder.itemCommunityIntegralTx.setText("拼手气");
                }else{
                    communityHolder.itemCommunityIntegralTx.setText(""+task.getRedIntegral());
                }
            } else {
                communityHolder.mIvRedPacket.setVisibility(View.INVISIBLE);
                communityHolder.itemCommunityIntegralTx.setText(" " + task.getIntegral());
            }
            // getRewardIcon picks the integral icon only for red_packet 0, so a value such as 2
            // shows the points text with the red-task icon.
            communityHolder.itemCommunityIntegralTx.setCompoundDrawables(getRewardIcon(task.getRed_packet()), null, null, null);
            // The state image shows only when finishFlag equals 1; otherwise it is GONE and takes
            // no space.
            if (task.getFinishFlag() == 1) {
                communityHolder.itemCommunityTaskStateIv.setVisibility(View.VISIBLE);
            } else {
                communityHolder.itemCommunityTaskStateIv.setVisibility(View.GONE);
            }
            // Only the first community row shows this block. The else branch hides it again when a
            // holder bound at row 3 is recycled to a later row.
            if (position == 3) {
                communityHolder.homeCommunityTaskLl.setVisibility(View.VISIBLE);
            } else {
                communityHolder.homeCommunityTaskLl.setVisibility(View.GONE);
            }
            // The listener captures this row's task, so a click reports type 4 with that task's
            // sp_task_id.
            communityHolder.itemCommunityRootRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onTaskClick(v, 4, task.getSp_task_id());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Never less than 3, so the fixed rows are laid out even when no community tasks are
        // loaded; 7 community tasks give 10 rows.
        return communityTasks.size() + 3;
    }

    /**
     * Required by AdapterInterface but empty here. System-task clicks are handled by
     * SystemTaskViewHolder, which registers itself with the inner adapter.
     */
    @Override
    public void onAdapterItemClick(View view, int position) {

    }

    /**
     * The removal is announced before the list is cleared because the count comes from
     * communityTasks.size(); clearing first would report zero removed rows.
     */
    public void clearCommunityTasks() {
        notifyItemRangeRemoved(3, communityTasks.size());
        communityTasks.clear();
    }

    /**
     * Holds the slide view; ButterKnife.bind fills it through
     * HomeNewAdapter$BannerViewHolder$$ViewBinder.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.slideShowView)
        SlideShowView slideShowView;

        public BannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Views of one community-task row, filled by HomeNewAdapter$CommunityViewHolder$$ViewBinder
     * when the constructor calls ButterKnife.bind.
     */
    public class CommunityViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_community_task_iv)
        ShapeImageView itemCommunityTaskIv;
        @Bind(R.id.item_community_head_iv)
        ShapeImageView itemCommunityHeadIv;
        @Bind(R.id.item_community_content_tx)
        TextView itemCommunityContentTx;
        @Bind(R.id.item_community_task_state_iv)
        ImageView itemCommunityTaskStateIv;
        @Bind(R.id.item_community_finish_tx)
        TextView itemCommunityFinishTx;
        @Bind(R.id.item_community_browse_tx)
        TextView itemCommunityBrowseTx;
        @Bind(R.id.item_community_nick_tx)
        TextView itemCommunityNickTx;
        @Bind(R.id.item_community_time_tx)
        TextView itemCommunityTimeTx;
        @Bind(R.id.item_community_integral_tx)
        TextView itemCommunityIntegralTx;
        @Bind(R.id.item_community_root_rl)
        LinearLayout itemCommunityRootRl;
        @Bind(R.id.home_community_task_ll)
        LinearLayout homeCommunityTaskLl;
        @Bind(R.id.iv_red_packet)
        ImageView mIvRedPacket;

        public CommunityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Hosts the nested horizontal list of system tasks and acts as that list's AdapterInterface,
     * turning inner item clicks into type 1 callbacks on the outer listener.
     */
    public class SystemTaskViewHolder extends BaseHolder implements AdapterInterface{
        RecyclerView systemTaskRecycler;
        LinearLayout systemTaskRoot;
        HomeSystemTaskAdapter systemTaskAdapter;
        ImageView redPacketIcon;

        /**
         * Set on each bind to the adapter's systemTasks list, so onAdapterItemClick indexes the
         * same items that were passed to the inner adapter.
         */
        List<OfferRewardListModel.BodyBean> tasks;

        public SystemTaskViewHolder(int layoutId, ViewGroup parent, int viewType) {
            super(layoutId, parent, viewType);
            systemTaskRecycler = (RecyclerView) itemView.findViewById(R.id.home_system_task_rv);
            systemTaskRoot = (LinearLayout) itemView.findViewById(R.id.home_system_task_root_ll);
            redPacketIcon = (ImageView) itemView.findViewById(R.id.iv_red_packet);
        }

        /**
         * An empty list hides the whole root. Otherwise each call creates a fresh
         * HomeSystemTaskAdapter and horizontal FullyLinearLayoutManager, so nothing from a
         * previous bind's inner adapter carries over.
         */
        public void bindSystemTasks(List<OfferRewardListModel.BodyBean> tasks, int position) {
            this.tasks = tasks;
            if (this.tasks.size() == 0)
                systemTaskRoot.setVisibility(View.GONE);
            else {
                systemTaskRoot.setVisibility(View.VISIBLE);
                systemTaskAdapter = new HomeSystemTaskAdapter(context, width, this);
                FullyLinearLayoutManager manager = new FullyLinearLayoutManager(context);
                manager.setOrientation(FullyLinearLayoutManager.HORIZONTAL);
                systemTaskRecycler.setLayoutManager(manager);
                systemTaskRecycler.setAdapter(systemTaskAdapter);
                // addData receives the adapter's own list object, the same one held in tasks.
                systemTaskAdapter.addData(tasks);
            }
        }

        @Override
        public void onAdapterItemClick(View view, int position) {
            // Inner positions 0 to 4 report the task id at that index. Any position above 4, such
            // as 5, reports -1 instead of reading tasks.
            if (position > 4)
                clickListener.onTaskClick(view, 1, -1);
            else
                clickListener.onTaskClick(view, 1, tasks.get(position).getSp_task_id());
        }

        /**
         * o must be a List of OfferRewardListModel.BodyBean. A non-List fails at this cast, while
         * a List of another element type passes the unchecked cast and only fails when its
         * elements are read.
         */
        @Override
        public void refreshData(Object o, int position) {
            bindSystemTasks((List<OfferRewardListModel.BodyBean>) o, position);
        }
    }

    /**
     * Holds the six task cells, their three row containers and the marks for each, all filled by
     * HomeNewAdapter$RandomViewHolder$$ViewBinder and set by bindRandomTasks.
     */
    public class RandomViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.home_random_task_reflash_tv)
        TextView homeRandomTaskReflashTv;
        @Bind(R.id.zore_rl)
        RelativeLayout zoreRl;

        @Bind(R.id.llone)
        LinearLayout llone;
        @Bind(R.id.home_random_difficulty_one_iv)
        ImageView homeRandomDifficultyOneIv;
        @Bind(R.id.home_random_task_one_iv)
        ImageView homeRandomTaskOneIv;
        @Bind(R.id.home_random_task_title_one_tv)
        TextView homeRandomTaskTitleOneTv;
        @Bind(R.id.home_random_task_taskrecored_one_tx)
        TextView homeRandomTaskTaskrecoredOneTx;
        @Bind(R.id.home_random_task_integral_one_tx)
        TextView homeRandomTaskIntegralOneTx;
        @Bind(R.id.home_random_one_rl)
        RelativeLayout homeRandomOneRl;
        @Bind(R.id.iv_finish_1)
        ImageView ivFinish1;
        @Bind(R.id.iv_red_packet_1)
        ImageView mIvRedPacket1;
        @Bind(R.id.home_random_difficulty_two_iv)
        ImageView homeRandomDifficultyTwoIv;
        @Bind(R.id.home_random_task_two_iv)
        ImageView homeRandomTaskTwoIv;
        @Bind(R.id.home_random_task_title_two_tv)
        TextView homeRandomTaskTitleTwoTv;
        @Bind(R.id.home_random_task_taskrecored_two_tx)
        TextView homeRandomTaskTaskrecoredTwoTx;
        @Bind(R.id.home_random_task_integral_two_tx)
        TextView homeRandomTaskIntegralTwoTx;
        @Bind(R.id.home_random_two_rl)
        RelativeLayout homeRandomTwoRl;
        @Bind(R.id.iv_red_packet_2)
        ImageView mIvRedPacket2;
        @Bind(R.id.iv_finish_2)
        ImageView ivFinish2;
        @Bind(R.id.llthree)
        LinearLayout llthree;
        @Bind(R.id.home_random_difficulty_three_iv)
        ImageView homeRandomDifficultyThreeIv;
        @Bind(R.id.home_random_task_three_iv)
        ImageView homeRandomTaskThreeIv;
        @Bind(R.id.home_random_task_title_three_tv)
        TextView homeRandomTaskTitleThreeTv;
        @Bind(R.id.home_random_task_taskrecored_three_tx)
        TextView homeRandomTaskTaskrecoredThreeTx;
        @Bind(R.id.home_random_task_integral_three_tx)
        TextView homeRandomTaskIntegralThreeTx;
        @Bind(R.id.home_random_three_rl)
        RelativeLayout homeRandomThreeRl;
        @Bind(R.id.iv_finish_3)
        ImageView ivFinish3;
        @Bind(R.id.iv_red_packet_3)
        ImageView mIvRedPacket3;
        @Bind(R.id.home_random_difficulty_four_iv)
        ImageView homeRandomDifficultyFourIv;
        @Bind(R.id.home_random_task_four_iv)
        ImageView homeRandomTaskFourIv;
        @Bind(R.id.home_random_task_title_four_tv)
        TextView homeRandomTaskTitleFourTv;
        @Bind(R.id.home_random_task_taskrecored_four_tx)
        TextView homeRandomTaskTaskrecoredFourTx;
        @Bind(R.id.home_random_task_integral_four_tx)
        TextView homeRandomTaskIntegralFourTx;
        @Bind(R.id.home_random_four_rl)
        RelativeLayout homeRandomFourRl;
        @Bind(R.id.iv_finish_4)
        ImageView ivFinish4;
        @Bind(R.id.iv_red_packet_4)
        ImageView mIvRedPacket4;
        @Bind(R.id.lltwo)
        LinearLayout lltwo;
        @Bind(R.id.home_random_difficulty_five_iv)
        ImageView homeRandomDifficultyFiveIv;
        @Bind(R.id.home_random_task_five_iv)
        ImageView homeRandomTaskFiveIv;
        @Bind(R.id.home_random_task_title_five_tv)
        TextView homeRandomTaskTitleFiveTv;
        @Bind(R.id.home_random_task_taskrecored_five_tx)
        TextView homeRandomTaskTaskrecoredFiveTx;
        @Bind(R.id.home_random_task_integral_five_tx)
        TextView homeRandomTaskIntegralFiveTx;
        @Bind(R.id.home_random_five_rl)
        RelativeLayout homeRandomFiveRl;
        @Bind(R.id.iv_finish_5)
        ImageView ivFinish5;
        @Bind(R.id.iv_red_packet_5)
        ImageView mIvRedPacket5;
        @Bind(R.id.home_random_difficulty_six_iv)
        ImageView homeRandomDifficultySixIv;
        @Bind(R.id.home_random_task_six_iv)
        ImageView homeRandomTaskSixIv;
        @Bind(R.id.home_random_task_title_six_tv)
        TextView homeRandomTaskTitleSixTv;
        @Bind(R.id.home_random_task_taskrecored_six_tx)
        TextView homeRandomTaskTaskrecoredSixTx;
        @Bind(R.id.home_random_task_integral_six_tx)
        TextView homeRandomTaskIntegralSixTx;
        @Bind(R.id.home_random_six_rl)
        RelativeLayout homeRandomSixRl;
        @Bind(R.id.iv_finish_6)
        ImageView ivFinish6;
        @Bind(R.id.iv_red_packet_6)
        ImageView mIvRedPacket6;

        public RandomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * type says which section was tapped (0 banner, 1 system, 2 random or refresh, 4 community).
     * id carries the slide index, a task id, or -1 or -2 as sent by this adapter.
     */
    public interface OnTaskClickListener {
        public void onTaskClick(View view, int type, long id);
    }

    /**
     * Returns the integral icon for type 0 and the red-task icon for any other value. Bounds are
     * set to the drawable's minimum size because setCompoundDrawables draws it using those bounds.
     */
    private Drawable getRewardIcon(int type) {
        Drawable drawable;
        if (0 == type) {
            drawable = context.getResources().getDrawable(R.mipmap.ic_integral_new);
        } else {
            drawable = context.getResources().getDrawable(R.mipmap.ic_red_task);
        }
        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    /**
     * Quality 1 to 5 picks the badge. Any other value clears it, so a recycled view does not keep
     * the previous task's badge. The difficulty value is passed to the blurred image loader
     * unchanged.
     */
    private void bindTaskImages(int quality, int difficulty, ImageView iconDifficulty, String url, ImageView imageView) {
        switch (quality) {
            case 1:
                iconDifficulty.setImageResource(R.mipmap.ic_task_bouns_1);
                break;
            case 2:
                iconDifficulty.setImageResource(R.mipmap.ic_task_bonus_2);
                break;
            case 3:
                iconDifficulty.setImageResource(R.mipmap.ic_task_bonus_3);
                break;
            case 4:
                iconDifficulty.setImageResource(R.mipmap.ic_task_bonus_4);
                break;
            case 5:
                iconDifficulty.setImageResource(R.mipmap.ic_task_bonus_5);
                break;
            default:
                iconDifficulty.setImageDrawable(null);
                break;
        }
        BitmapProcessingUtils.loadBlurImage(context, imageView, CommonUrl.ImageUrl + url, difficulty);
    }

    /**
     * Hides every cell and row first, then walks randomTasks and shows just the slots that have a
     * task, so a rebind with fewer tasks leaves no stale cells visible.
     */
    private void bindRandomTasks(RandomViewHolder randomHolder) {
        if (randomTasks.size() == 0) {
            randomHolder.zoreRl.setVisibility(View.GONE);
        } else {
            randomHolder.zoreRl.setVisibility(View.VISIBLE);
        }

        // Cells use INVISIBLE and rows use GONE: an empty cell next to a filled one keeps its
        // space, while a row with no tasks collapses.
        randomHolder.llone.setVisibility(View.GONE);
        randomHolder.homeRandomOneRl.setVisibility(View.INVISIBLE);
        randomHolder.homeRandomTwoRl.setVisibility(View.INVISIBLE);
        randomHolder.lltwo.setVisibility(View.GONE);
        randomHolder.homeRandomThreeRl.setVisibility(View.INVISIBLE);
        randomHolder.homeRandomFourRl.setVisibility(View.INVISIBLE);
        randomHolder.llthree.setVisibility(View.GONE);
        randomHolder.homeRandomFiveRl.setVisibility(View.INVISIBLE);
        randomHolder.homeRandomSixRl.setVisibility(View.INVISIBLE);
        // Indexes 0 to 5 map to cells one to six; entries from index 6 on match no case and are
        // skipped.
        for (int position = 0; position < randomTasks.size(); position++) {
            HomeRandomTaskModel.BodyBean randomTask = randomTasks.get(position);
            // This local shadows the adapter's clickListener field inside the loop, while
            // TaskClickListener itself still calls the field.
            TaskClickListener clickListener = new TaskClickListener(randomTask.getSp_task_id());
            switch (position) {
                case 0:
                    // The first task also shows llone; the second task relies on it being visible
                    // already.
                    randomHolder.llone.setVisibility(View.VISIBLE);
                    randomHolder.homeRandomOneRl.setVisibility(View.VISIBLE);
                    randomHolder.homeRandomTaskTitleOneTv.setText(randomTask.getTitle());
                    randomHolder.homeRandomTaskTaskrecoredOneTx.setText(" " + randomTask.getView_count());
                    randomHolder.homeRandomOneRl.setOnClickListener(clickListener);
                    // finishFlag 1 shows the finish mark. INVISIBLE otherwise, which also clears a
                    // mark left over from an earlier bind of a recycled holder.
                    randomHolder.ivFinish1.setVisibility(randomTask.getFinishFlag() == 1 ? View.VISIBLE : View.INVISIBLE);
                    bindTaskImages(randomTask.getTask_quality(), randomTask.getDifficulty_value(), randomHolder.homeRandomDifficultyOneIv, randomTask.getImg(), randomHolder.homeRandomTaskOneIv);
                    // red_packet 1 shows the red-packet mark and either the red amount or, for an
                    // amount of 0, the fixed label. Otherwise the points are shown after a leading
                    // space and the mark is hidden.
                    if (1 == randomTask.getRed_packet()) {
                        randomHolder.mIvRedPacket1.setVisibility(View.VISIBLE);
                        if (randomTask.getRedIntegral() == 0) {
                            randomHolder.homeRandomTaskIntegralOneTx.setText("拼手气");
                        } else {
                            randomHolder.homeRandomTaskIntegralOneTx.setText("" + randomTask.getRedIntegral());
                        }
                    } else {
                        randomHolder.homeRandomTaskIntegralOneTx.setText(" " + randomTask.getIntegral());
                        randomHolder.mIvRedPacket1.setVisibility(View.INVISIBLE);
                    }
                    randomHolder.homeRandomTaskIntegralOneTx.setCompoundDrawables(getRewardIcon(randomTask.getRed_packet()), null, null, null);
                    break;

                case 1:
                    // Cell two needs no row call, because llone was already made VISIBLE at index
                    // 0, which comes before index 1 in this loop.
                    randomHolder.homeRandomTwoRl.setVisibility(View.VISIBLE);
                    randomHolder.homeRandomTaskTitleTwoTv.setText(randomTask.getTitle());
                    randomHolder.homeRandomTaskTaskrecoredTwoTx.setText(" " + randomTask.getView_count());

                    randomHolder.homeRandomTwoRl.setOnClickListener(clickListener);
                    randomHolder.ivFinish2.setVisibility(randomTask.getFinishFlag() == 1 ? View.VISIBLE : View.INVISIBLE);
                    bindTaskImages(randomTask.getTask_quality(), randomTask.getDifficulty_value(), randomHolder.homeRandomDifficultyTwoIv, randomTask.getImg(), randomHolder.homeRandomTaskTwoIv);
                    if (1 == randomTask.getRed_packet()) {
                        if (randomTask.getRedIntegral() == 0) {
                            randomHolder.homeRandomTaskIntegralTwoTx.setText("拼手气");
                        } else {
                            randomHolder.homeRandomTaskIntegralTwoTx.setText("" + randomTask.getRedIntegral());
                        }
                        randomHolder.mIvRedPacket2.setVisibility(View.VISIBLE);
                    } else {
                        randomHolder.homeRandomTaskIntegralTwoTx.setText(" " + randomTask.getIntegral());
                        randomHolder.mIvRedPacket2.setVisibility(View.INVISIBLE);
                    }
                    randomHolder.homeRandomTaskIntegralTwoTx.setCompoundDrawables(getRewardIcon(randomTask.getRed_packet()), null, null, null);
                    break;
                case 2:
                    // A third task opens lltwo, which the fourth task then shares.
                    randomHolder.lltwo.setVisibility(View.VISIBLE);
                    randomHolder.homeRandomThreeRl.setVisibility(View.VISIBLE);
                    randomHolder.homeRandomTaskTitleThreeTv.setText(randomTask.getTitle());
                    randomHolder.homeRandomTaskTaskrecoredThreeTx.setText(" " + randomTask.getView_count());
                    randomHolder.homeRandomTaskIntegralThreeTx.setText(" " + randomTask.getIntegral());
                    randomHolder.homeRandomThreeRl.setOnClickListener(clickListener);
                    randomHolder.ivFinish3.setVisibility(randomTask.getFinishFlag() == 1 ? View.VISIBLE : View.INVISIBLE);
                    bindTaskImages(randomTask.getTask_quality(), randomTask.getDifficulty_value(), randomHolder.homeRandomDifficultyThreeIv, randomTask.getImg(), randomHolder.homeRandomTaskThreeIv);
                    if (1 == randomTask.getRed_packet()) {
                        if (randomTask.getRedIntegral() == 0) {
                            randomHolder.homeRandomTaskIntegralThreeTx.setText("拼手气");
                        } else {
                            randomHolder.homeRandomTaskIntegralThreeTx.setText("" + randomTask.getRedIntegral());
                        }
                        randomHolder.mIvRedPacket3.setVisibility(View.VISIBLE);
                    } else {
                        randomHolder.homeRandomTaskIntegralThreeTx.setText(" " + randomTask.getIntegral());
                        randomHolder.mIvRedPacket3.setVisibility(View.INVISIBLE);
                    }
                    randomHolder.homeRandomTaskIntegralThreeTx.setCompoundDrawables(getRewardIcon(randomTask.getRed_packet()), null, null, null);
                    break;
                case 3:
                    randomHolder.homeRandomFourRl.setVisibility(View.VISIBLE);
                    randomHolder.homeRandomTaskTitleFourTv.setText(randomTask.getTitle());
                    randomHolder.homeRandomTaskTaskrecoredFourTx.setText(" " + randomTask.getView_count());
                    randomHolder.homeRandomFourRl.setOnClickListener(clickListener);
                    randomHolder.ivFinish4.setVisibility(randomTask.getFinishFlag() == 1 ? View.VISIBLE : View.INVISIBLE);
                    bindTaskImages(randomTask.getTask_quality(), randomTask.getDifficulty_value(), randomHolder.homeRandomDifficultyFourIv, randomTask.getImg(), randomHolder.homeRandomTaskFourIv);
                    if (1 == randomTask.getRed_packet()) {
                        if (randomTask.getRedIntegral() == 0) {
                            randomHolder.homeRandomTaskIntegralFourTx.setText("拼手气");
                        } else {
                            randomHolder.homeRandomTaskIntegralFourTx.setText("" + randomTask.getRedIntegral());
                        }
                        randomHolder.mIvRedPacket4.setVisibility(View.VISIBLE);
                    } else {
                        randomHolder.homeRandomTaskIntegralFourTx.setText(" " + randomTask.getIntegral());
                        randomHolder.mIvRedPacket4.setVisibility(View.INVISIBLE);
                    }
                    randomHolder.homeRandomTaskIntegralFourTx.setCompoundDrawables(getRewardIcon(randomTask.getRed_packet()), null, null, null);
                    break;
                case 4:
                    // Following the pattern of indexes 0 and 2, the fifth task opens llthree,
                    // which the sixth task then shares.
                    randomHolder.llthree.setVisibility(View.VISIBLE);
                    randomHolder.homeRandomFiveRl.setVisibility(View.VISIBLE);
                    randomHolder.homeRandomTaskTitleFiveTv.setText(randomTask.getTitle());
                    randomHolder.homeRandomTaskTaskrecoredFiveTx.setText(" " + randomTask.getView_count());
                    randomHolder.homeRandomFiveRl.setOnClickListener(clickListener);
                    randomHolder.ivFinish5.setVisibility(randomTask.getFinishFlag() == 1 ? View.VISIBLE : View.INVISIBLE);
                    bindTaskImages(randomTask.getTask_quality(), randomTask.getDifficulty_value(), randomHolder.homeRandomDifficultyFiveIv, randomTask.getImg(), randomHolder.homeRandomTaskFiveIv);
                    if (1 == randomTask.getRed_packet()) {
                        if (randomTask.getRedIntegral() == 0) {
                            randomHolder.homeRandomTaskIntegralFiveTx.setText("拼手气");
                        } else {
                            randomHolder.homeRandomTaskIntegralFiveTx.setText("" + randomTask.getRedIntegral());
                        }
                        randomHolder.mIvRedPacket5.setVisibility(View.VISIBLE);
                    } else {
                        randomHolder.homeRandomTaskIntegralFiveTx.setText(" " + randomTask.getIntegral());
                        randomHolder.mIvRedPacket5.setVisibility(View.INVISIBLE);
                    }
                    randomHolder.homeRandomTaskIntegralFiveTx.setCompoundDrawables(getRewardIcon(randomTask.getRed_packet()), null, null, null);
                    break;
                case 5:
                    randomHolder.homeRandomSixRl.setVisibility(View.VISIBLE);
                    randomHolder.homeRandomTaskTitleSixTv.setText(randomTask.getTitle());
                    randomHolder.homeRandomTaskTaskrecoredSixTx.setText(" " + randomTask.getView_count());
                    randomHolder.homeRandomSixRl.setOnClickListener(clickListener);
                    randomHolder.ivFinish6.setVisibility(randomTask.getFinishFlag() == 1 ? View.VISIBLE : View.INVISIBLE);
                    bindTaskImages(randomTask.getTask_quality(), randomTask.getDifficulty_value(), randomHolder.homeRandomDifficultySixIv, randomTask.getImg(), randomHolder.homeRandomTaskSixIv);
                    if (1 == randomTask.getRed_packet()) {
                        if (randomTask.getRedIntegral() == 0) {
                            randomHolder.homeRandomTaskIntegralSixTx.setText("拼手气");
                        } else {
                            randomHolder.homeRandomTaskIntegralSixTx.setText("" + randomTask.getRedIntegral());
                        }
                        randomHolder.mIvRedPacket6.setVisibility(View.VISIBLE);
                    } else {
                        randomHolder.homeRandomTaskIntegralSixTx.setText(" " + randomTask.getIntegral());
                        randomHolder.mIvRedPacket6.setVisibility(View.INVISIBLE);
                    }
                    randomHolder.homeRandomTaskIntegralSixTx.setCompoundDrawables(getRewardIcon(randomTask.getRed_packet()), null, null, null);
                    break;
            }
        }
    }

    /**
     * Carries one random task's id so each cell's listener reports its own task; as an inner class
     * it reaches the adapter's clickListener.
     */
    private class TaskClickListener implements View.OnClickListener {
        long id;

        public TaskClickListener(long id) {
            this.id = id;
        }

        @Override
        public void onClick(View view) {
            // Type 2 is shared with the refresh button, which sends -2 as its id.
            clickListener.onTaskClick(view, 2, id);
        }
    }
}
