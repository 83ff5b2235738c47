/*
 * Drives CommentDetailActivity for comment 50001 as a logged-in seeded user. One test waits for
 * the rows, taps the first to reply to its author, and checks that the reply is appended and the
 * input bar hidden. The other opens the screen while the detail request is refused, and checks
 * that a reply still reaches that comment on the server.
 */
package com.melsanex.worthtake.ui.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.TestServer;
import com.melsanex.worthtake.ui.FragmentHostActivity;
import com.melsanex.worthtake.ui.base.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J30 a comment with its replies, and replying to it. */
@RunWith(RobolectricTestRunner.class)
public class CommentDetailActivityTest {
    @Before
    public void server() {
        // Resets the server's data so each test sees only the seeded comments.
        TestServer.get();
    }

    @Test
    public void opensACommentAndRepliesToItsAuthor() throws Exception {
        TestServer.login("13800000001", "123456");
        // Puts the logged-in user's profile into the application before the screen is built.
        FragmentHostActivity.loadProfile();
        CommentDetailActivity screen = Robolectric.buildActivity(CommentDetailActivity.class,
                CommentDetailActivity.newIntent(MyApplication.getMyApplication(), 4, 50001, true)).setup().get();
        RecyclerView rows = (RecyclerView) screen.findViewById(R.id.task_comment_detail_rv);
        // Needs at least the comment and one reply; the count is kept to spot the single row the
        // reply adds.
        TestServer.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 2);
        int count = rows.getAdapter().getItemCount();
        assertEquals("这个地方我去过，下午光线最好。",
                ((TextView) rows.getChildAt(0).findViewById(R.id.item_comment_detail_content_tv)).getText().toString());

        // Tapping the comment row makes its author the reply target, shown as the input's hint.
        TestServer.click(rows.getChildAt(0));
        EditText reply = (EditText) screen.findViewById(R.id.blogdetail_addcomment_et);
        assertEquals("回复旅行的猫", reply.getHint().toString());
        reply.setText("下午几点最好？");
        TestServer.click(screen.findViewById(R.id.blogdetail_send_bt));
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == count + 1);
        assertEquals(View.GONE, screen.findViewById(R.id.task_comment_detail_ll).getVisibility());
        // The new reply sits at the old count, the position just past the earlier rows.
        View added = rows.getLayoutManager().findViewByPosition(count);
        assertEquals("摄影达人小王 回复 旅行的猫",
                ((TextView) added.findViewById(R.id.item_comment_detail_name_tv)).getText().toString());
    }

    @Test
    public void aReplySentBeforeTheDetailArrivesGoesToTheComment() throws Exception {
        TestServer.login("13800000001", "123456");
        FragmentHostActivity.loadProfile();
        CommentDetailActivity[] screen = new CommentDetailActivity[1];
        // The detail request fails, so no detail has loaded when the reply is sent.
        TestServer.refused("Url_Get_Comment_Detail_Url", () -> screen[0] = Robolectric.buildActivity(CommentDetailActivity.class,
                CommentDetailActivity.newIntent(MyApplication.getMyApplication(), 4, 50001, true)).setup().get());
        EditText reply = (EditText) screen[0].findViewById(R.id.blogdetail_addcomment_et);
        reply.setText("还在那里吗？");
        TestServer.click(screen[0].findViewById(R.id.blogdetail_send_bt));
        TestServer.waitFor(() -> reply.getText().length() == 0);
        // Checked on the server itself: the reply was stored under comment 50001.
        assertTrue(TestServer.call("rest/sptask/comment/detail/50001", null).contains("还在那里吗？"));
    }
}
