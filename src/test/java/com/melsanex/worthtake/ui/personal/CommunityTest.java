/*
 * Covers the community list, the invitation code screen and the task record list for seeded users.
 * community() logs in and returns the community screen's inner ListView. Other tests build server
 * state first through TestServer.call and a direct OkHttp upload, and only then open the screen.
 * The task-record test walks task ids upward from 4 until the server gives one failed and then one
 * successful answer.
 */
package com.melsanex.worthtake.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.melsanex.worthtake.R;
import com.melsanex.worthtake.TestServer;
import com.melsanex.worthtake.ui.FragmentHostActivity;
import com.melsanex.worthtake.ui.base.MyApplication;
import com.melsanex.worthtake.ui.invitation.InvitationCodeActivity;
import com.melsanex.worthtake.ui.offerReward.TaskDetailActivity;
import com.melsanex.worthtake.utils.CommonUrl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** J31 my community, J24 my invitation code, J35 my tasks. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

    @Before
    public void server() {
        TestServer.get();
    }

    private static ListView community(String mobile) {
        // Login comes before the activity is built, so the screen's requests go out as that user.
        TestServer.login(mobile, "123456");
        MyCommunityActivity a = Robolectric.buildActivity(MyCommunityActivity.class).setup().get();
        return ((PullToRefreshListView) a.findViewById(R.id.pull_mycommunity_listview)).getRefreshableView();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void myCommunityListsMyFriendsRanked() {
        ListView list = community("13800000001");
        // Position 0 is a header. The wait needs at least two friend rows, with the second
        // numbered No.2, so the ranks are bound.
        TestServer.waitFor(() -> list.getChildCount() > 2 && text(list.getChildAt(2), R.id.item_mycommunity_no_tx).equals("No.2"));
        StringBuilder nicks = new StringBuilder();
        // Starts at 1 to skip the header. Nicknames are concatenated so each friend's line is
        // found whatever its position.
        for (int i = 1; i < list.getChildCount(); i++) {
            nicks.append(text(list.getChildAt(i), R.id.item_mycommunity_nick_tx));
        }
        assertEquals(true, nicks.toString().contains("旅行的猫,为我赚的积分:"));
        assertEquals(true, nicks.toString().contains("街角咖啡,为我赚的积分:"));
        assertEquals("No.1", text(list.getChildAt(1), R.id.item_mycommunity_no_tx));
    }

    @Test
    public void aFailedPageOfMyCommunityIsAskedForAgain() throws Exception {
        TestServer.login("13800000001", "123456");
        // two friends are seeded: with 23 invited, 25 rows
        for (int i = 10; i < 33; i++) {
            // i from 10 to 32 gives 23 mobiles, 13900000010 to 13900000032, each registered with
            // the WT2001 code.
            TestServer.newUser("139000000" + i, "WT2001");
        }
        MyCommunityActivity a = Robolectric.buildActivity(MyCommunityActivity.class).setup().get();
        TestServer.pageAfterAFailure(a, (PullToRefreshListView) a.findViewById(R.id.pull_mycommunity_listview), "Url_My_Community_Url");
    }

    @Test
    public void withoutFriendsTheEmptyRowShows() {
        ListView list = community("13800000000");
        // Exactly two children: the header and one row that carries the empty message.
        TestServer.waitFor(() -> list.getChildCount() == 2);
        Thread.yield();
        // In that row the empty text is visible and the rank number is gone.
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.item_mycommunity_empty_tx).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.item_mycommunity_no_tx).getVisibility());
    }

    @Test
    public void myInvitationCodeIsSharedAndCopied() {
        TestServer.login("13800000002", "123456");
        InvitationCodeActivity a = Robolectric.buildActivity(InvitationCodeActivity.class).setup().get();
        // Waits until invitation_tx is enabled before reading the code and the count of unused
        // codes.
        TestServer.waitFor(() -> a.findViewById(R.id.invitation_tx).isEnabled());
        assertEquals("WT2002", ((TextView) a.findViewById(R.id.invitation_code_tx)).getText().toString());
        // Any number of remaining codes passes; only the sentence shape is fixed.
        assertTrue(((TextView) a.findViewById(R.id.invitation_code_num_tx)).getText().toString().matches("您还有\\d+个邀请码未使用"));

        TestServer.click(a.findViewById(R.id.invitation_tx));
        FragmentHostActivity.clickDialogButton("微信");
        // The 微信 choice is awaited until its failure toast appears, while 复制 below answers on the
        // click.
        TestServer.waitFor(() -> "分享失败啦".equals(ShadowToast.getTextOfLatestToast()));
        TestServer.click(a.findViewById(R.id.invitation_tx));
        FragmentHostActivity.clickDialogButton("复制");
        assertEquals("已复制到剪贴板", ShadowToast.getTextOfLatestToast());
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first item must hold exactly the code shown.
        assertEquals("WT2002", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Does task t with that picture as the photograph screen does; the answer's result. */
    private static String doTask(long t, String img) throws Exception {
        // The JSON is built by concatenation, so img must not contain quotes or backslashes.
        return TestServer.call("rest/sptask/addForInCode", "{\"sp_task_id\":" + t + ",\"img\":\"" + img + "\"}");
    }

    private static String call(Request.Builder b) throws Exception {
        // Sends the application's cookie as the cookie header, so this request goes out with the
        // current login's session.
        b.header("cookie", MyApplication.getMyApplication().getCookie());
        // execute blocks until the answer arrives, and the body is read whole as a string.
        return new OkHttpClient().newCall(b.build()).execute().body().string();
    }

    @Test
    public void myTasksShowDoneAndNotDoneNewestFirst() throws Exception {
        TestServer.login("13800000005", "123456");
        long failed = 4;
        // Starting at task 4, each id is tried with none.png until the answer contains 识别失败, which
        // leaves one task recorded as not done.
        while (!doTask(failed, "none.png").contains("识别失败")) {
            failed++;
        }
        // A three-byte image form upload. The url of the first element in the answer's body array
        // becomes the picture for the next task.
        RequestBody file = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("uploadType", "img")
                .addFormDataPart("files0_name", "p.jpg", RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3})).build();
        String url = JsonParser.parseString(call(new Request.Builder().url(CommonUrl.hostUrl_Up).post(file)))
                .getAsJsonObject().getAsJsonArray("body").get(0).getAsJsonObject().get("url").getAsString();
        long done = failed + 1;
        // The search continues after the failed id until a result of 1. That id is the one
        // expected to open from row 0.
        while (!JsonParser.parseString(doTask(done, url)).getAsJsonObject().get("result").getAsString().equals("1")) {
            done++;
        }

        TaskRecoredListActivity a = Robolectric.buildActivity(TaskRecoredListActivity.class).setup().get();
        RecyclerView list = ((PullToRefreshRecyclerView) a.findViewById(R.id.pull_taskrecored_recycler)).getRefreshableView();
        // Two rows: the successful task, being newer, at 0, and the failed one at 1.
        TestServer.waitFor(() -> list.getChildCount() == 2);
        assertEquals("已完成", text(list.getChildAt(0), R.id.item_taskrecored_state_tx));
        assertEquals("未完成", text(list.getChildAt(1), R.id.item_taskrecored_state_tx));
        assertTrue(text(list.getChildAt(1), R.id.item_taskrecored_tips_tx).startsWith("提示:"));
        TestServer.click(list.getChildAt(0).findViewById(R.id.item_taskrecored_root_rl));
        Intent next = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail intent must carry the id of the task that succeeded.
        assertEquals(done, next.getLongExtra("taskId", 0));
    }
}
