/*
 * Opens MyReleaseActivity while logged in and expects three fragments, the first being the pending
 * page. It waits for that page's list to fill and checks the task id of its last item. It then
 * checks that the title bar's right area starts ReleaseTaskActivity.
 */
package com.melsanex.worthtake.ui.release;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.melsanex.worthtake.R;
import com.melsanex.worthtake.TestServer;
import com.melsanex.worthtake.adapters.MyTaskByStatusAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J19, the other version's MyReleaseActivity: three status pages, and its add icon. */
@RunWith(RobolectricTestRunner.class)
public class MyReleaseActivityTest {

    @Test
    public void pendingPageShowsMyPendingTaskAndAddOpensPublishing() {
        TestServer.login("13800000002", "123456");
        MyReleaseActivity a = Robolectric.buildActivity(MyReleaseActivity.class).setup().get();
        // The fragments are read directly from the activity's manager; index 0 is taken as the
        // pending page.
        assertEquals(3, a.getSupportFragmentManager().getFragments().size());
        ReleaseChildFragment pending = (ReleaseChildFragment) a.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = ((PullToRefreshRecyclerView) pending.getView().findViewById(R.id.pull_release_child_recycler))
                .getRefreshableView();
        // Waits until the adapter is set and at least one row is laid out.
        TestServer.waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        // The last row's id, 19, comes from the server's data for this account.
        assertEquals(19, ((MyTaskByStatusAdapter) list.getAdapter()).getItem(list.getAdapter().getItemCount() - 1).getSp_task_id());

        TestServer.click(a.getBarRightRl());
        assertEquals(ReleaseTaskActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
