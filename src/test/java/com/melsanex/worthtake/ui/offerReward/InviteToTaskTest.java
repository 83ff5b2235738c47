/*
 * Tests inviting a user to task 12 from the friends list and from the top-user list. Each invite
 * test logs in, builds the activity from its newIntent and waits for the wanted row. invite() then
 * taps the row's button twice. The first tap has the loaded profile's task count forced to 0 and
 * expects the used-up dialog; the second comes after a fresh profile load and expects the
 * confirmation and the sent toast. A separate test seeds extra friends so the list needs more than
 * one page, and hands paging to TestServer.pageAfterAFailure.
 */
package com.melsanex.worthtake.ui.offerReward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.melsanex.worthtake.R;
import com.melsanex.worthtake.TestServer;
import com.melsanex.worthtake.models.response.PersonalInfoModel;
import com.melsanex.worthtake.ui.FragmentHostActivity;
import com.melsanex.worthtake.ui.base.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J26 and J27: invite a friend or a top user to a task, and the stop when no task count is left. */
@RunWith(RobolectricTestRunner.class)
public class InviteToTaskTest {
    /**
     * Task id passed to both invite screens.
     */
    private static final long TASK = 12;

    @Before
    public void server() {
        TestServer.get();
    }

    /** The row of the list showing that nick (name view id shared by both lists). */
    private static View row(RecyclerView list, String nick) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = (TextView) list.getChildAt(i).findViewById(R.id.item_toplist_name_tv);
            if (nick.equals(name.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps invite with no task count left (stopped), then with the real profile and confirms. */
    private void invite(View inviteButton) throws Exception {
        // The screen reads this loaded profile, so a task count of 0 set here makes the invite
        // button refuse.
        PersonalInfoModel info = FragmentHostActivity.loadProfile();
        info.getBody().setTaskNum(0);
        TestServer.click(inviteButton);
        assertNotNull(FragmentHostActivity.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "您今日的任务次数已用完，请明日再试！"));
        // Dismisses the refusal before the second tap.
        FragmentHostActivity.clickDialogButton("确定");

        // Reloading replaces the zeroed count with the server's value.
        FragmentHostActivity.loadProfile();
        TestServer.click(inviteButton);
        FragmentHostActivity.clickDialogButton("立即邀请");
        TestServer.waitFor(() -> "邀请消息已发送，请耐心等待！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void invitesAFriend() throws Exception {
        TestServer.login("13800000002", "123456");
        InviteFriendsActivity screen = Robolectric.buildActivity(InviteFriendsActivity.class,
                InviteFriendsActivity.newIntent(MyApplication.getMyApplication(), TASK)).setup().get();
        RecyclerView list = ((PullToRefreshRecyclerView) screen.findViewById(R.id.invit_friends_rv)).getRefreshableView();
        TestServer.waitFor(() -> row(list, "摄影达人小王") != null);
        invite(row(list, "摄影达人小王").findViewById(R.id.item_invitfriends_tv));
    }

    @Test
    public void aFailedPageOfFriendsIsAskedForAgain() throws Exception {
        TestServer.login("13800000002", "123456");
        // one friend is seeded: with 24 invited, 25 rows
        for (int i = 10; i < 34; i++) {
            TestServer.newUser("139000000" + i, "WT2002");
        }
        InviteFriendsActivity screen = Robolectric.buildActivity(InviteFriendsActivity.class,
                InviteFriendsActivity.newIntent(MyApplication.getMyApplication(), TASK)).setup().get();
        PullToRefreshRecyclerView view = (PullToRefreshRecyclerView) screen.findViewById(R.id.invit_friends_rv);
        // Passes the pull-up action, the adapter count and the friends URL key to the helper,
        // which checks that a failed page is requested again.
        TestServer.pageAfterAFailure(() -> screen.onPullUpToRefresh(view),
                () -> view.getRefreshableView().getAdapter().getItemCount(), "URL_MY_FRIENDS");
    }

    @Test
    public void invitesATopUser() throws Exception {
        TestServer.login("13800000002", "123456");
        FragmentHostActivity.loadProfile();
        InviteTopsActivity screen = Robolectric.buildActivity(InviteTopsActivity.class,
                InviteTopsActivity.newIntent(MyApplication.getMyApplication(), TASK)).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.invit_tops_rv);
        TestServer.waitFor(() -> row(list, "花花世界") != null);
        // This top user is listed but cannot be invited: the button is disabled.
        assertNotNull(row(list, "旅行的猫"));
        assertEquals(false, row(list, "旅行的猫").findViewById(R.id.item_invittops_tv).isEnabled());
        invite(row(list, "花花世界").findViewById(R.id.item_invittops_tv));
    }
}
