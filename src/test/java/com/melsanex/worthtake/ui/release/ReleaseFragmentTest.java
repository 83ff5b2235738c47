/*
 * Tests ReleaseFragment in FragmentHostActivity. A task published through
 * ReleaseTaskActivityTest.publish appears on the pending tab with its left button hidden. After
 * the server reviews it, the task can be taken down from tab 1 and deleted from tab 2, and each
 * step must remove its row. The second test checks that a page of tasks that failed to load is
 * requested again. The helpers reach the list through nested managers: fragment 0 of the host is
 * the ReleaseFragment, and its child manager holds one page per tab, in tab order.
 */
package com.melsanex.worthtake.ui.release;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.melsanex.worthtake.R;
import com.melsanex.worthtake.TestServer;
import com.melsanex.worthtake.adapters.MyTaskByStatusAdapter;
import com.melsanex.worthtake.ui.FragmentHostActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** J19 my published tasks by status: pending, reviewed, taken down, deleted. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseFragmentTest {
    /**
     * Set by each test before tab() or confirm() is called.
     */
    private FragmentHostActivity host;

    @Before
    public void server() {
        TestServer.get();
    }

    /** The list of tab i, once it shows a row. */
    private RecyclerView tab(int i) {
        ((TabLayout) host.findViewById(R.id.release_tab_layout)).getTabAt(i).select();
        // Child fragment index i is taken to match tab index i.
        ReleaseChildFragment page = (ReleaseChildFragment) host.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getFragments().get(i);
        RecyclerView list = ((PullToRefreshRecyclerView) page.getView().findViewById(R.id.pull_release_child_recycler))
                .getRefreshableView();
        // Waits for at least one row, so a tab with no tasks would never return.
        TestServer.waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    /** Taps a button of the first row (the task just changed), confirms, and sees the row go. */
    private void confirm(RecyclerView list, long taskId, int button, String action, String toast) {
        MyTaskByStatusAdapter adapter = (MyTaskByStatusAdapter) list.getAdapter();
        // The changed task is expected in row 0.
        assertEquals(taskId, adapter.getItem(0).getSp_task_id());
        TestServer.click(list.getChildAt(0).findViewById(button));
        FragmentHostActivity.clickDialogButton(action);
        TestServer.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        // After the success toast, no row of the adapter may still hold the task id.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            assertNotEquals(taskId, adapter.getItem(i).getSp_task_id());
        }
    }

    @Test
    public void publishedTaskIsPendingThenReviewedTakenDownAndDeleted() throws Exception {
        TestServer.login("13800000003", "123456");
        // Publishing finishes before the fragment is shown, so its lists load with the new task
        // already present.
        ReleaseTaskActivityTest.publish("J19 的任务", "1", "2");
        host = FragmentHostActivity.show(new ReleaseFragment());
        TestServer.click(host.findViewById(R.id.release_add_tv));
        assertEquals(ReleaseTaskActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        RecyclerView pending = tab(0);
        assertEquals("J19 的任务", ((TextView) pending.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // A pending task hides its left button.
        assertEquals(View.GONE, pending.getChildAt(0).findViewById(R.id.iv_btn_left).getVisibility());
        // The id is read from the row so the review and the confirm checks follow the same task.
        long taskId = ((MyTaskByStatusAdapter) pending.getAdapter()).getItem(0).getSp_task_id();

        // A review with result 1 moves the task to tab 1, where it can be taken down; it then
        // appears on tab 2, where it can be deleted.
        TestServer.get().reviewTask(taskId, 1);
        confirm(tab(1), taskId, R.id.iv_btn_right, "下架", "下架成功！");
        confirm(tab(2), taskId, R.id.iv_btn_left, "删除", "删除成功！");
    }

    @Test
    public void aFailedPageOfTasksIsAskedForAgain() throws Exception {
        TestServer.login("13800000003", "123456");
        for (int i = 0; i < 25; i++) {
            // 25 tasks are created directly through the API so the pending tab has rows to page
            // through.
            TestServer.call("rest/sptask/publish", "{\"integral\":1,\"task_count\":1,\"img\":\"seed/avatar0.png\",\"title\":\"任务" + i + "\"}");
        }
        host = FragmentHostActivity.show(new ReleaseFragment());
        RecyclerView list = tab(0);
        ReleaseChildFragment page = (ReleaseChildFragment) host.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getFragments().get(0);
        PullToRefreshRecyclerView view = (PullToRefreshRecyclerView) page.getView().findViewById(R.id.pull_release_child_recycler);
        // Passes the pull-up action, a supplier of the row count, and the request name that
        // pageAfterAFailure makes fail.
        TestServer.pageAfterAFailure(() -> page.onPullUpToRefresh(view), () -> list.getAdapter().getItemCount(), "Url_Get_MyTask");
    }
}
