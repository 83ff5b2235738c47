/*
 * Tests the home fragment, hosted in FragmentHostActivity, against the test server. It covers the
 * first-run guide popup, the task grid, the system task list, the community feed, the banner, and
 * the reroll of the grid that costs integral. openHome logs in, sets the IS_FIRST preference that
 * decides whether the guide appears, shows the fragment and waits for the grid, so every test
 * calls it before using host. dialogShows is static and shared with other tests in the package. It
 * lets delayed dialogs appear before looking at the latest one.
 */
package com.melsanex.worthtake.ui.offerReward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.melsanex.worthtake.R;
import com.melsanex.worthtake.TestServer;
import com.melsanex.worthtake.ui.FragmentHostActivity;
import com.melsanex.worthtake.ui.base.MyApplication;
import com.melsanex.worthwatch.baselibs.utils.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** J1 first-run guide, J11 the home lists and banner, J12 reroll; the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Set by openHome; each test calls that first.
     */
    private FragmentHostActivity host;

    @Before
    public void server() {
        TestServer.get();
    }

    private void openHome(String mobile, boolean guideSeen) {
        TestServer.login(mobile, "123456");
        // false means the guide has not been seen, so the guide popup is shown; true skips it.
        PreferenceUtil.saveBoolPreference(MyApplication.getMyApplication(), "IS_FIRST", guideSeen);
        host = FragmentHostActivity.show(new HomeFragment());
        // Waits for the first grid data so later lookups find bound cards.
        TestServer.waitFor(() -> grid().getCount() > 0);
    }

    private GridView grid() {
        return (GridView) host.findViewById(R.id.home_random_task_gv);
    }

    /**
     * Joins the visible card titles with ';' so two grid states compare as one string, e.g. three
     * cards give "a;b;c;".
     */
    private String titles(GridView grid) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            s.append(((TextView) grid.getChildAt(i).findViewById(R.id.item_home_task_title_tx)).getText()).append(';');
        }
        return s.toString();
    }

    @Test
    public void firstRunGuideShowsTwoStepsOnce() {
        openHome("13800000000", false);
        // The guide is a popup window added through the window manager, outside the activity's
        // view tree, so it is found among the shadow window manager's views.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(host.getSystemService(WindowManager.class))).getViews();
        View guide = null;
        // Keeps the last window that holds the next button; later windows replace earlier matches.
        for (View window : windows) {
            guide = window.findViewById(R.id.pop_first_next_bt) != null ? window : guide;
        }
        // The next button reveals the second step; the ok button saves IS_FIRST as true and
        // detaches the guide.
        TestServer.click(guide.findViewById(R.id.pop_first_next_bt));
        assertEquals(View.VISIBLE, guide.findViewById(R.id.pop_first_two_rl).getVisibility());
        TestServer.click(guide.findViewById(R.id.pop_first_ok_bt));
        assertTrue(PreferenceUtil.getBoolPreferences(host, "IS_FIRST"));
        assertFalse(guide.isAttachedToWindow());
    }

    @Test
    public void homeShowsTheListsTheBannerOpensANoticeAndTheFeedPages() {
        openHome("13800000001", true);
        ListView feed = (ListView) host.findViewById(R.id.home_community_task_lv);
        TestServer.waitFor(() -> feed.getCount() > 0);
        // Remembered so the empty second page can be shown to add no rows.
        int firstPage = feed.getCount();
        // Six grid cards and three system tasks are what the server returns for this user.
        assertEquals(6, grid().getCount());
        assertEquals(3, ((android.support.v7.widget.RecyclerView) host.findViewById(R.id.home_system_task_rv)).getAdapter().getItemCount());
        assertTrue(((TextView) host.findViewById(R.id.home_bar_left_tv)).getText().toString().startsWith("本日次数: "));

        // the third ad is a notice: swipe to it and tap it
        ViewPager banner = findPager((ViewGroup) host.findViewById(R.id.fragment_img_ll));
        // Switches without animation; the notice page is bound asynchronously, hence the wait that
        // follows.
        banner.setCurrentItem(3, false);
        TestServer.waitFor(() -> pageWithTitle(banner, "新手指南") != null);
        TestServer.click(pageWithTitle(banner, "新手指南"));
        Intent notice = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(NoticeActivity.class.getName(), notice.getComponent().getClassName());
        NoticeActivity page = Robolectric.buildActivity(NoticeActivity.class, notice).setup().get();
        assertTrue(((TextView) page.findViewById(R.id.notice_content_tv)).getText().toString()
                .startsWith("1. 在首页选一个任务"));

        // a task card opens its detail
        TestServer.click(grid().getChildAt(0).findViewById(R.id.item_task_root_rl));
        assertEquals(TaskDetailActivity.class.getName(), Shadows.shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // pull-up asks for page 2 of the feed, which is empty
        PullToRefreshScrollView scroll = (PullToRefreshScrollView) host.findViewById(R.id.pull_refresh_scrollview);
        ((HomeFragment) host.getSupportFragmentManager().getFragments().get(0)).onPullUpToRefresh(scroll);
        TestServer.waitFor(() -> "没有更多".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(firstPage, feed.getCount());
    }

    @Test
    public void rerollCostsIntegralAndIsRefusedWhenTooLittleIsLeft() throws Exception {
        // A fresh user whose integral covers exactly two rerolls, as the zero balance after the
        // loop shows.
        TestServer.newUser("13900000011", "WT2000");
        openHome("13900000011", true);
        // Each pass confirms the reroll dialog and waits until the titles differ from the snapshot
        // taken before the tap.
        for (int i = 0; i < 2; i++) {
            String before = titles(grid());
            TestServer.click(host.findViewById(R.id.home_random_task_reflash_tv));
            FragmentHostActivity.clickDialogButton("刷新");
            TestServer.waitFor(() -> !before.equals(titles(grid())));
        }
        assertEquals(0, FragmentHostActivity.loadProfile().getBody().getUserExt().getTask_integral());
        // A third reroll with zero integral ends in the insufficient-integral dialog.
        TestServer.click(host.findViewById(R.id.home_random_task_reflash_tv));
        FragmentHostActivity.clickDialogButton("刷新");
        TestServer.waitFor(() -> dialogShows("对不起，您的积分不足！"));
    }

    @Test
    public void withoutTheSettingsARerollIsRefused() {
        // With the settings cleared, even a user with integral gets the same insufficient-integral
        // dialog.
        MyApplication.getMyApplication().setmConfigModel(null);
        openHome("13800000001", true);
        TestServer.click(host.findViewById(R.id.home_random_task_reflash_tv));
        FragmentHostActivity.clickDialogButton("刷新");
        TestServer.waitFor(() -> dialogShows("对不起，您的积分不足！"));
    }

    /** Whether the dialog shown last holds that text, once the delayed dialogs have had their time. */
    static boolean dialogShows(String text) {
        // Advances the main looper by 600 ms so dialogs posted with a delay are showing. The
        // result is true only for a showing latest dialog whose decor view contains the text.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && FragmentHostActivity.find(dialog.getWindow().getDecorView(), text) != null;
    }

    /**
     * Depth-first search for the first ViewPager under the group; null if there is none.
     */
    private static ViewPager findPager(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof ViewPager) {
                return (ViewPager) v;
            }
            if (v instanceof ViewGroup && findPager((ViewGroup) v) != null) {
                return findPager((ViewGroup) v);
            }
        }
        return null;
    }

    /**
     * Looks only at the pages the pager currently holds as children; each is expected to have the
     * ad title view. Returns null when none matches, so callers poll.
     */
    private static View pageWithTitle(ViewPager pager, String title) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (title.equals(((TextView) page.findViewById(R.id.top_ad_title_tx)).getText().toString())) {
                return page;
            }
        }
        return null;
    }
}
