/*
 * Builds four kinds of integral record for one user through TestServer.call, then opens
 * MyCreditsActivity. It checks each row's title and sign and where a tap on the row leads. The
 * test instance itself subscribes to EventBus only around the last tap, and tab keeps the selectId
 * of the MyintergralEvent it receives.
 */
package com.melsanex.worthtake.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melsanex.worthtake.R;
import com.melsanex.worthtake.TestServer;
import com.melsanex.worthtake.models.event.MyintergralEvent;
import com.melsanex.worthtake.ui.offerReward.TaskDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** J23 integral records: titles by type and where their rows lead. */
@RunWith(RobolectricTestRunner.class)
public class CreditsTest {
    /**
     * Stays -1 until an event arrives, so reading 0 later proves the event was posted.
     */
    private int tab = -1;

    @Subscribe
    public void onTab(MyintergralEvent event) {
        tab = event.selectId;
    }

    private static String title(ListView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.item_myintegral_title_tx)).getText().toString();
    }

    private static void tap(ListView list, int position) {
        View row = list.getChildAt(position);
        // Uses performItemClick with the row's id so the list's item click listener runs as on a
        // real tap.
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    @Test
    public void recordsShowTheirTypeAndRowsLeadToTheirScreens() throws Exception {
        TestServer.login("13800000000", "123456");
        TestServer.get().addIntegral("13800000000", 100);
        long record = 0, task = 0;
        // Tries task ids from 4 upward until one has a record on page 1 of its taskUserRecord
        // list; the first record and its task id are kept.
        for (int t = 4; record == 0; t++) {
            JsonArray recs = JsonParser.parseString(TestServer.call("rest/sptask/taskUserRecord/" + t + "/1", null))
                    .getAsJsonObject().getAsJsonArray("body");
            if (recs.size() > 0) {
                record = recs.get(0).getAsJsonObject().get("task_user_id").getAsLong();
                task = t;
            }
        }
        // Three actions each leave one record: viewing the record, exchanging 1 integral, and a
        // manual refresh of task page 2. With the earlier +100 they fill rows 4 to 1 from oldest
        // to newest.
        TestServer.call("rest/sptask/taskUserRecord/" + record, "{}");
        TestServer.call("rest/sptask/exchangeGoldCoin", "{\"integral\":1}");
        TestServer.call("rest/sptask/taskListForLoginNew/2", null);

        MyCreditsActivity a = Robolectric.buildActivity(MyCreditsActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) a.findViewById(R.id.pull_refresh_listview)).getRefreshableView();
        // More than four children means the header plus all four records are bound.
        TestServer.waitFor(() -> list.getChildCount() > 4);
        assertEquals("手动刷新\"我的任务\"", title(list, 1));
        assertEquals("-10", ((TextView) list.getChildAt(1).findViewById(R.id.item_myintegral_cion_tx)).getText().toString());
        assertEquals("积分兑换金币", title(list, 2));
        assertTrue(title(list, 3).startsWith("查看Ta人参与图片："));
        assertEquals("活动奖励积分", title(list, 4));
        assertEquals("+100", ((TextView) list.getChildAt(4).findViewById(R.id.item_myintegral_cion_tx)).getText().toString());

        // Row 3 opens the detail of the task found above, and row 2 opens the coin records.
        tap(list, 3);
        Intent next = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(task, next.getLongExtra("taskId", 0));
        tap(list, 2);
        assertEquals(CoinRecoredActivity.class.getName(), Shadows.shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Registered only for the row 1 tap and unregistered in finally, so a failing tap does not
        // leave this instance subscribed.
        EventBus.getDefault().register(this);
        try {
            tap(list, 1);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // The row 1 tap posts selectId 0 and finishes the screen.
        assertEquals(0, tab);
        assertTrue(a.isFinishing());
    }

    @Test
    public void aFailedPageOfRecordsIsAskedForAgain() throws Exception {
        TestServer.login("13800000000", "123456");
        // Adds 25 single-point records so there are enough for a later page to be fetched.
        for (int i = 0; i < 25; i++) {
            TestServer.get().addIntegral("13800000000", 1);
        }
        MyCreditsActivity a = Robolectric.buildActivity(MyCreditsActivity.class).setup().get();
        TestServer.pageAfterAFailure(a, (PullToRefreshListView) a.findViewById(R.id.pull_refresh_listview), "Url_Integral_Record");
    }
}
