/*
 * Drives the message overview fragment against the test server. After login and a profile load,
 * four push messages of three types are written straight into the greenDAO store. The fragment is
 * then shown in a host activity, and the test checks one row per type with its unread count.
 * Tapping the first row captures the started intent and builds the per-type list from it, which
 * marks that type's messages read. The bar button and a dialog confirmation then clear that type.
 * The dao field is only set inside the test after login, so push() cannot run before that.
 */
package com.melsanex.worthtake.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.melsanex.worthtake.R;
import com.melsanex.worthtake.TestServer;
import com.melsanex.worthtake.models.bean.GeTuiTouChuanMessageModel;
import com.melsanex.worthtake.models.greendao.gen.GeTuiTouChuanMessageModelDao;
import com.melsanex.worthtake.ui.FragmentHostActivity;
import com.melsanex.worthtake.ui.base.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** J32 messages: the per-type overview, one type's list (read) and clearing it. */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {
    /**
     * Null until the test assigns it after login; push() writes through it.
     */
    private GeTuiTouChuanMessageModelDao dao;

    @Before
    public void server() {
        // Touches the shared test server before each test, ahead of any static TestServer call.
        TestServer.get();
    }

    /** Stores a push message for the logged-in user as the push receiver does. */
    private void push(String id, int type, String content, long time) {
        MyApplication app = MyApplication.getMyApplication();
        // The user id comes from the logged-in user's info, so a login must come first. Every
        // message is stored unread (false). insertOrReplace means reusing an id overwrites the
        // earlier row instead of adding one.
        dao.insertOrReplace(new GeTuiTouChuanMessageModel(id, Long.valueOf(app.getmUserInfoModel().getUserId()), time,
                false, "{\"type\":" + type + ",\"content\":{\"title\":\"通知\",\"content\":\"" + content
                + "\",\"create_time\":" + time + ",\"action\":{\"type\":0,\"content\":0}}}"));
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void overviewByTypeThenReadAndClearOneType() throws Exception {
        TestServer.login("13800000001", "123456");
        FragmentHostActivity.loadProfile();
        dao = MyApplication.getMyApplication().getmGeTuiDao();
        // Type 1 gets two messages (times 1000 and 2000), types 2 and 3 one each, so the overview
        // should show three rows with the newer type-1 text first.
        push("m1", 1, "旧通知", 1000L);
        push("m2", 1, "新通知", 2000L);
        push("m3", 2, "有人回复了你", 1500L);
        push("m4", 3, "有人邀请了你", 1200L);

        MessageFragment page = new MessageFragment();
        FragmentHostActivity host = FragmentHostActivity.show(page);
        page.setUserVisibleHint(true);
        RecyclerView rows = (RecyclerView) host.findViewById(R.id.message_recyclerview);
        // Polls until all three rows are bound and row 0 carries the type-1 message with the later
        // time, 2000.
        TestServer.waitFor(() -> rows.getChildCount() == 3
                && "新通知".equals(text(rows.getChildAt(0), R.id.item_message_type_content_tv)));
        // Unread counters: type 1 has both messages unread, type 2 its one, and the type-3 row
        // hides its counter.
        assertEquals("2", text(rows.getChildAt(0), R.id.item_message_type_unread_tv));
        assertEquals("1", text(rows.getChildAt(1), R.id.item_message_type_unread_tv));
        assertEquals(View.GONE, rows.getChildAt(2).findViewById(R.id.item_message_type_unread_tv).getVisibility());
        // interaction messages count as read once listed
        assertTrue(dao.load("m4").getIsRead());

        TestServer.click(rows.getChildAt(0));
        Intent next = Shadows.shadowOf(host).getNextStartedActivity();
        // The started activity is not launched by Robolectric, so it is built from the captured
        // intent.
        SystemMessageActivity list = Robolectric.buildActivity(SystemMessageActivity.class, next).setup().get();
        RecyclerView messages = ((PullToRefreshRecyclerView) list.findViewById(R.id.pull_mymessage_recycler))
                .getRefreshableView();
        assertEquals(2, messages.getAdapter().getItemCount());
        // Opening the type-1 list marks only its own messages read; the type-2 message stays
        // unread.
        assertTrue(dao.load("m1").getIsRead() && dao.load("m2").getIsRead());
        assertTrue(!dao.load("m3").getIsRead());

        TestServer.click(list.getBarRightRl());
        FragmentHostActivity.clickDialogButton("清空");
        assertEquals("已清空！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, list.findViewById(R.id.mymessage_empty_tv).getVisibility());
        // Clearing removes the two type-1 messages, leaving the other two of the four in the
        // store.
        assertEquals(2, dao.loadAll().size());
    }
}
