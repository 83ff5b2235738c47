/*
 * Drives the ranking screen and another user's page under Robolectric against the shared
 * TestServer. Each screen is reached the way a user would reach it. A tap on the home bar's right
 * icon yields the intent that builds TopListActivity, and a tap on a ranking row yields the intent
 * that builds OthersPersonalActivity. That page's two pager lists are then read through list().
 * Each test logs in as a seeded mobile before it opens any screen.
 */
package com.melsanex.worthtake.ui.offerReward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.melsanex.worthtake.R;
import com.melsanex.worthtake.TestServer;
import com.melsanex.worthtake.ui.FragmentHostActivity;
import com.melsanex.worthtake.ui.personal.others.OthersPersonalActivity;
import com.melsanex.worthwatch.baselibs.utils.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** J28 rankings from the home bar, J29 another user's page with its two lists; empty pages. */
@RunWith(RobolectricTestRunner.class)
public class TopListActivityTest {

    @Before
    public void server() {
        // Only the call matters here; its return value is not kept.
        TestServer.get();
    }

    private static String text(android.view.View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Index 0 and 1 pick the first and second page of the vp_contains pager. Each page holds a
     * PullToRefreshRecyclerView, and its inner RecyclerView is returned, so both pages must
     * already be laid out as pager children.
     */
    private static RecyclerView list(OthersPersonalActivity page, int index) {
        android.view.ViewGroup pager = (android.view.ViewGroup) page.findViewById(R.id.vp_contains);
        return ((PullToRefreshRecyclerView) pager.getChildAt(index).findViewById(R.id.rv_content)).getRefreshableView();
    }

    @Test
    public void rankingsFromTheHomeBarOpenAUsersPageWithBothLists() {
        TestServer.login("13800000000", "123456");
        // Stores IS_FIRST as true in the application's preferences before HomeFragment is built,
        // so the fragment starts with that flag already set.
        PreferenceUtil.saveBoolPreference(RuntimeEnvironment.getApplication(), "IS_FIRST", true);
        FragmentHostActivity home = FragmentHostActivity.show(new HomeFragment());
        TestServer.click(home.findViewById(R.id.home_bar_right_iv));
        // Robolectric does not start the next activity on a click; the shadow only records the
        // intent, which is then used to build TopListActivity by hand.
        Intent intent = Shadows.shadowOf(home).getNextStartedActivity();
        TopListActivity top = Robolectric.buildActivity(TopListActivity.class, intent).setup().get();
        RecyclerView ranking = (RecyclerView) top.findViewById(R.id.toplist_rv);
        // More than one child means the header row at position 0 and at least one ranked row at
        // position 1 are bound.
        TestServer.waitFor(() -> ranking.getChildCount() > 1);
        assertTrue(text(ranking.getChildAt(0), R.id.item_toplist_head_one_name_tx).length() > 0);
        // The first row after the header is numbered NO.4, while the header's own name field must
        // be non-empty.
        assertEquals("NO.4", text(ranking.getChildAt(1), R.id.item_toplist_number_tv));

        // The name is captured before the tap so the opened page can be matched against the ranked
        // user.
        String name = text(ranking.getChildAt(1), R.id.item_toplist_name_tv);
        TestServer.click(ranking.getChildAt(1).findViewById(R.id.item_root_rl));
        OthersPersonalActivity page = Robolectric.buildActivity(OthersPersonalActivity.class,
                Shadows.shadowOf(top).getNextStartedActivity()).setup().get();
        // The wait ends once tv_name, searched from the content root, shows the same name as the
        // tapped row.
        TestServer.waitFor(() -> name.equals(text(page.findViewById(android.R.id.content), R.id.tv_name)));
        // Either list may be empty for this user; the test only needs the two lists together to
        // hold at least one item.
        TestServer.waitFor(() -> list(page, 0).getAdapter().getItemCount() + list(page, 1).getAdapter().getItemCount() > 0);
    }

    @Test
    public void emptyAndEndedListsOnAUsersPage() {
        TestServer.login("13800000001", "123456");
        // the platform user publishes the activity tasks and does none
        OthersPersonalActivity page = Robolectric.buildActivity(OthersPersonalActivity.class,
                OthersPersonalActivity.newIntent(RuntimeEnvironment.getApplication(), 10001)).setup().get();
        // Both pages are checked in one condition. Page 0 must show the 没有记录 empty text, and page
        // 1 must hold exactly 3 items for user 10001.
        TestServer.waitFor(() -> "没有记录".equals(text(page.findViewById(android.R.id.content), R.id.tv_no_data)) && list(page, 1).getAdapter().getItemCount() == 3);
        // The parent of the inner RecyclerView is its PullToRefreshRecyclerView wrapper, which is
        // what setRefreshing acts on.
        PullToRefreshRecyclerView released = (PullToRefreshRecyclerView) list(page, 1).getParent();
        released.setRefreshing();
        TestServer.waitFor(() -> "没有更多记录".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aFailedPullOnAUsersListsCanBeRetried() throws Exception {
        TestServer.login("13800000001", "123456");
        OthersPersonalActivity page = Robolectric.buildActivity(OthersPersonalActivity.class,
                OthersPersonalActivity.newIntent(RuntimeEnvironment.getApplication(), 10002)).setup().get();
        // urls[i] names the request behind pager page i: index 0 is the completed list and index 1
        // the released list, matching list(page, i).
        String[] urls = {"Url_Others_Completed_Task", "Url_Others_Release_Task"};
        for (int i = 0; i < 2; i++) {
            RecyclerView list = list(page, i);
            TestServer.waitFor(() -> list.getAdapter().getItemCount() > 0);
            PullToRefreshRecyclerView view = (PullToRefreshRecyclerView) list.getParent();
            // Passes the URL key and the pull itself to TestServer.refused, so one pull is made
            // under that key's refusal. The setRefreshing that follows is the retry, which must
            // end in the 没有更多记录 toast.
            TestServer.refused(urls[i], view::setRefreshing);
            view.setRefreshing();
            TestServer.waitFor(() -> "没有更多记录".equals(ShadowToast.getTextOfLatestToast()));
        }
    }
}
