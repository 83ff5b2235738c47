/*
 * Feeds push payloads to the app through PushManager.sendMessage, then checks the greenDAO store
 * and MyMessageActivity. push() builds the payload, sends it and drains the main looper, so the
 * stored row exists before the next check. unread() counts unread rows for the logged-in user's
 * id. The tests cover storing only under a login and per user id, marking read on display, and two
 * payload shapes.
 */
package com.melsanex.worthtake.ui.personal;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.igexin.sdk.PushManager;
import com.melsanex.worthtake.R;
import com.melsanex.worthtake.TestServer;
import com.melsanex.worthtake.models.greendao.gen.GeTuiTouChuanMessageModelDao.Properties;
import com.melsanex.worthtake.ui.FragmentHostActivity;
import com.melsanex.worthtake.ui.base.MyApplication;
import com.melsanex.worthtake.ui.invitation.InvitationCodeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** J32 push messages: stored by the receiver, shown, read and cleared; J33 the push client id. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    private MyApplication app;

    @Before
    public void server() {
        TestServer.get();
        // Kept for DAO access and as the context passed to sendMessage.
        app = MyApplication.getMyApplication();
    }

    private void push(String id, String text, int action) {
        // The text is inserted without escaping, so callers pass quotes already escaped.
        // create_time comes from the clock, which is why callers sleep between two pushes: the
        // times must differ for the order to be defined.
        String json = "{\"type\":1,\"content\":{\"title\":\"通知\",\"content\":\"" + text + "\",\"iconUrl\":\"seed/avatar.png\","
                + "\"create_time\":" + System.currentTimeMillis() + ",\"action\":{\"type\":" + action + ",\"content\":4}}}";
        PushManager.getInstance().sendMessage(app, id, json.getBytes());
        ShadowLooper.idleMainLooper();
    }

    private long unread() throws Exception {
        // Reads the profile to learn the logged-in user's id, so it needs a login first.
        long userId = FragmentHostActivity.loadProfile().getBody().getUserId();
        return app.getmGeTuiDao().queryBuilder().where(Properties.UserId.eq(userId), Properties.IsRead.eq(false)).count();
    }

    @Test
    public void aDeliveredMessageShowsIsReadAndCleared() throws Exception {
        TestServer.login("13800000002", "123456");
        push("m1", "您的邀请码已被使用", 4);
        // A few milliseconds keep m2's create_time after m1's, so m1 is the older message and the
        // second row.
        Thread.sleep(5);
        push("m2", "好友发布了新任务", 1);
        assertEquals(2, unread());

        MyMessageActivity a = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        RecyclerView list = ((PullToRefreshRecyclerView) a.findViewById(R.id.pull_mymessage_recycler)).getRefreshableView();
        TestServer.waitFor(() -> list.getChildCount() == 2);
        // Showing the list marks both messages read.
        assertEquals(0, unread());
        View older = list.getChildAt(1);
        assertEquals("您的邀请码已被使用", ((TextView) older.findViewById(R.id.item_message_content_tx)).getText().toString());
        // The older message's action type 4 leads to the invitation code screen.
        TestServer.click(older.findViewById(R.id.item_message_root_rl));
        assertEquals(InvitationCodeActivity.class.getName(),
                Shadows.shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // one that arrives while the screen is open joins the list, read
        push("m5", "有人回复了你", 2);
        TestServer.waitFor(() -> list.getChildCount() == 3);
        assertEquals(0, unread());

        // The 清空 view is found by its text in the decor view, and the dialog's button of the same
        // text confirms. The toast, the empty view and the empty store are then checked at once.
        TestServer.click(FragmentHostActivity.find(a.getWindow().getDecorView(), "清空"));
        FragmentHostActivity.clickDialogButton("清空");
        assertEquals("已清空！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, a.findViewById(R.id.mymessage_empty_tv).getVisibility());
        assertEquals(0, app.getmGeTuiDao().count());
    }

    @Test
    public void textsWithQuotesAndBracesShowInEitherPayloadForm() throws Exception {
        TestServer.login("13800000002", "123456");
        FragmentHostActivity.loadProfile();
        // The Java literal puts backslash-escaped quotes into the JSON text, so the parsed content
        // is 他说"好" with plain quotes, as checked below.
        push("m6", "他说\\\"好\\\"", 1);
        Thread.sleep(5);
        // the content object held as a JSON string, its text with braces
        String content = "{\"title\":\"通知\",\"content\":\"{括号}\",\"action\":{\"type\":1,\"content\":4}}";
        // Here content is a string field holding JSON. Gson escapes the inner quotes, so the
        // receiver must parse this second form as well.
        JsonObject json = new JsonObject();
        json.addProperty("type", 1);
        json.addProperty("content", content);
        PushManager.getInstance().sendMessage(app, "m7", json.toString().getBytes());
        ShadowLooper.idleMainLooper();

        MyMessageActivity a = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        RecyclerView list = ((PullToRefreshRecyclerView) a.findViewById(R.id.pull_mymessage_recycler)).getRefreshableView();
        TestServer.waitFor(() -> list.getChildCount() == 2);
        // m7 was pushed last, so it is row 0 and keeps its braces as text.
        assertEquals("{括号}", ((TextView) list.getChildAt(0).findViewById(R.id.item_message_content_tx)).getText().toString());
        assertEquals("他说\"好\"", ((TextView) list.getChildAt(1).findViewById(R.id.item_message_content_tx)).getText().toString());
    }

    @Test
    public void messagesAreKeptPerLoggedInUser() throws Exception {
        // Nobody is logged in yet, so nothing is stored.
        push("m3", "没有登录", 1);
        assertEquals(0, app.getmGeTuiDao().count());

        TestServer.login("13800000002", "123456");
        push("m4", "给13800000002", 1);
        assertEquals(1, unread());
        // After switching users, the first user's message no longer counts, and the screen shows
        // its empty view.
        TestServer.login("13800000005", "123456");
        assertEquals(0, unread());
        MyMessageActivity a = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.mymessage_empty_tv).getVisibility());
    }
}
