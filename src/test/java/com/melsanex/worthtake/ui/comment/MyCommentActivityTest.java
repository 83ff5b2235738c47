/*
 * Tests MyCommentActivity, the list of threads a user has replied in. A seeded user first adds a
 * reply to comment 50005 through the API, so two threads appear. The test picks the row for the
 * thread on 50001 and replies from the screen. It then checks on the server that only that thread
 * got the reply. A user with no comments sees the empty text.
 */
package com.melsanex.worthtake.ui.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.melsanex.worthtake.R;
import com.melsanex.worthtake.TestServer;
import com.melsanex.worthtake.ui.FragmentHostActivity;
import com.melsanex.worthtake.utils.CommonUrl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** J30 my replies: the threads, replying in the thread of a row, and the empty list. */
@RunWith(RobolectricTestRunner.class)
public class MyCommentActivityTest {
    @Before
    public void server() {
        TestServer.get();
    }

    private MyCommentActivity open(String mobile) throws Exception {
        TestServer.login(mobile, "123456");
        return open();
    }

    /**
     * Stores the user's profile in the application, then builds and starts the activity.
     */
    private MyCommentActivity open() throws Exception {
        FragmentHostActivity.loadProfile();
        return Robolectric.buildActivity(MyCommentActivity.class).setup().get();
    }

    /**
     * Fetches a comment's detail JSON straight from the server, with no cookie, to see where a
     * reply landed.
     */
    private static String commentDetail(long id) throws Exception {
        Request request = new Request.Builder().url(CommonUrl.Url_Get_Comment_Detail_Url + id).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    @Test
    public void listsMyThreadsAndRepliesInTheThreadAnswered() throws Exception {
        TestServer.login("13800000001", "123456");
        // a second thread: the user answers comment 50005 as the comment detail screen does
        TestServer.call("rest/sptask/comment/reply/50005", "{\"content\":\"它今天也在\"}");
        MyCommentActivity screen = open();
        RecyclerView rows = ((PullToRefreshRecyclerView) screen.findViewById(R.id.pull_refresh_recycler))
                .getRefreshableView();
        // Two threads: the one answered on 50001 and the one just created on 50005.
        TestServer.waitFor(() -> rows.getChildCount() == 2);
        View row = null;
        // Matches rows by the comment text, not by position, so the order of the two threads
        // doesn't matter.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView title = (TextView) rows.getChildAt(i).findViewById(R.id.item_my_comment_content_tv);
            if (title.getText().toString().equals("这个地方我去过，下午光线最好。")) {
                row = rows.getChildAt(i);
            }
        }
        // Tapping a row opens the reply bar, addressed to that thread's commenter.
        TestServer.click(row.findViewById(R.id.item_my_comment_root_ll));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_reply).getVisibility());
        EditText reply = (EditText) screen.findViewById(R.id.blogdetail_addcomment_et);
        assertEquals("回复旅行的猫", reply.getHint().toString());
        reply.setText("谢谢夸奖");
        TestServer.click(screen.findViewById(R.id.blogdetail_send_bt));
        TestServer.waitFor(() -> commentDetail(50001).contains("谢谢夸奖"));
        // The other thread must not receive the reply.
        assertFalse(commentDetail(50005).contains("谢谢夸奖"));
    }

    @Test
    public void aUserWithNoCommentsSeesTheEmptyText() throws Exception {
        MyCommentActivity screen = open("13800000000");
        TestServer.waitFor(() -> screen.findViewById(R.id.mall_empty_tx).getVisibility() == View.VISIBLE);
    }
}
