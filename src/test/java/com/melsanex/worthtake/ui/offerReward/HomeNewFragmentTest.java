/*
 * Tests the other home fragment, whose sections are rows of one RecyclerView. Row 0 is the banner,
 * row 1 the system task list, row 2 the random task and row 3 the community block. The main test
 * adds three activity tasks to reach six system tasks. It checks the banner and sections, follows
 * the sixth entry to HotTaskActivity and then to a task detail, and finally hands each added task
 * to reviewTask with 2 in a finally block. row() scrolls and idles so the view holder exists
 * before it is read. The second test repeats the refused reroll without settings, reusing
 * HomeFragmentTest.dialogShows.
 */
package com.melsanex.worthtake.ui.offerReward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.melsanex.worthtake.R;
import com.melsanex.worthtake.TestServer;
import com.melsanex.worthtake.adapters.HomeNewAdapter;
import com.melsanex.worthtake.ui.FragmentHostActivity;
import com.melsanex.worthtake.ui.base.MyApplication;
import com.melsanex.worthtake.widgets.SlideShowView;
import com.melsanex.worthwatch.baselibs.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** J38 the other version's home page: its sections, and "more" to HotTaskActivity. */
@RunWith(RobolectricTestRunner.class)
public class HomeNewFragmentTest {

    /** The row at that position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition only finds laid-out positions, so the list is scrolled
        // and the looper idled first.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void sectionsLoadAndMoreOpensTheHotTasks() {
        // Ids returned by the server are kept so the finally block can review exactly these tasks.
        long[] extra = new long[3];
        for (int i = 0; i < extra.length; i++) {
            extra[i] = TestServer.get().addActivityTask("活动任务" + (i + 4));
        }
        // The finally runs the review even when an assertion fails.
        try {
            TestServer.login("13800000002", "123456");
            PreferenceUtil.saveBoolPreference(MyApplication.getMyApplication(), "IS_FIRST", true);
            FragmentHostActivity host = FragmentHostActivity.show(new HomeNewFragment());
            RecyclerView list = ((PullToRefreshRecyclerView) host.findViewById(R.id.recycleview)).getRefreshableView();
            // Waits for more than three items, at least two laid-out rows and six loaded system
            // tasks, so the later rows and the sixth entry exist.
            TestServer.waitFor(() -> list.getAdapter().getItemCount() > 3 && list.getChildCount() > 1
                    && ((HomeNewAdapter) list.getAdapter()).systemTasks.size() == 6);
            TextView bar = (TextView) host.findViewById(R.id.home_bar_left_tv);
            TestServer.waitFor(() -> bar.getText().toString().startsWith("本日次数: "));
            SlideShowView banner = (SlideShowView) row(list, 0).findViewById(R.id.slideShowView);
            // The banner holds three ads.
            assertEquals(3, banner.getList().size());
            // a task's ad shows who did it; the notice after it shows only its title
            assertEquals(View.VISIBLE, banner.findViewById(R.id.item_ad_head_one_iv).getVisibility());
            ((ViewPager) banner.findViewById(R.id.viewPager)).setCurrentItem(2, false);
            // After switching to the notice page, the head image is hidden.
            assertEquals(View.GONE, banner.findViewById(R.id.item_ad_head_one_iv).getVisibility());
            assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.home_random_one_rl).getVisibility());
            assertEquals(View.VISIBLE, row(list, 3).findViewById(R.id.home_community_task_ll).getVisibility());

            // The sixth activity task is the "more" entry: all of them open in HotTaskActivity.
            TestServer.click(row((RecyclerView) row(list, 1).findViewById(R.id.home_system_task_rv), 5));
            Intent more = Shadows.shadowOf(host).getNextStartedActivity();
            assertEquals(HotTaskActivity.class.getName(), more.getComponent().getClassName());

            HotTaskActivity hot = Robolectric.buildActivity(HotTaskActivity.class, more).setup().get();
            GridView grid = (GridView) hot.findViewById(R.id.gv_content);
            assertEquals(6, grid.getCount());
            // Clicks the sixth grid cell, passing position 5 and id 5.
            grid.performItemClick(grid.getChildAt(5), 5, 5);
            Intent detail = Shadows.shadowOf(hot).getNextStartedActivity();
            assertEquals(TaskDetailActivity.class.getName(), detail.getComponent().getClassName());
            // The detail opens the same task as the sixth home entry, so both lists keep the same
            // order; 0 is the fallback when the extra is missing.
            assertEquals(((HomeNewAdapter) list.getAdapter()).systemTasks.get(5).getSp_task_id(), detail.getLongExtra("taskId", 0));

            // The right bar icon leads to TopListActivity.
            TestServer.click(host.findViewById(R.id.home_bar_right_iv));
            assertTrue(Shadows.shadowOf(host).getNextStartedActivity().getComponent().getClassName()
                    .equals(TopListActivity.class.getName()));
        } finally {
            for (long id : extra) {
                TestServer.get().reviewTask(id, 2);
            }
        }
    }

    @Test
    public void withoutTheSettingsARerollIsRefused() {
        // Clearing the settings makes the reroll refused, as in HomeFragmentTest.
        MyApplication.getMyApplication().setmConfigModel(null);
        TestServer.login("13800000001", "123456");
        PreferenceUtil.saveBoolPreference(MyApplication.getMyApplication(), "IS_FIRST", true);
        FragmentHostActivity host = FragmentHostActivity.show(new HomeNewFragment());
        RecyclerView list = ((PullToRefreshRecyclerView) host.findViewById(R.id.recycleview)).getRefreshableView();
        TextView bar = (TextView) host.findViewById(R.id.home_bar_left_tv);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() > 3 && bar.getText().toString().startsWith("本日次数: "));
        TestServer.click(row(list, 2).findViewById(R.id.home_random_task_reflash_tv));
        FragmentHostActivity.clickDialogButton("刷新");
        TestServer.waitFor(() -> HomeFragmentTest.dialogShows("对不起，您的积分不足！"));
    }
}
