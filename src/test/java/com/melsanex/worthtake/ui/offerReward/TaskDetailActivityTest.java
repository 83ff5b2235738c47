/*
 * Tests the task detail activity: its header and participant grid, viewing a participant's photo
 * (free or for 1 integral), reporting, sharing, and the refusal when no tasks are left today.
 * open() logs in, loads the profile, builds the activity for a task id and waits for the title, so
 * detail is ready for every helper. participants() switches to the second tab and waits for the
 * grid. more() opens the top menu dialog and taps share or report. popup() finds attached popup
 * windows by a view id.
 */
package com.melsanex.worthtake.ui.offerReward;

import static com.melsanex.worthtake.ui.offerReward.HomeFragmentTest.dialogShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.TestServer;
import com.melsanex.worthtake.ui.FragmentHostActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** J13 task detail and participants, J15 a participant's photo, J16 report, J17 share; their rules. */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailActivityTest {
    /**
     * Replaced on each open(); one test opens two tasks in turn.
     */
    private TaskDetailActivity detail;

    @Before
    public void server() {
        TestServer.get();
    }

    /** Logs in, keeps the profile as the home tab does, and opens the task. */
    private void open(String mobile, long taskId) throws Exception {
        TestServer.login(mobile, "123456");
        FragmentHostActivity.loadProfile();
        detail = Robolectric.buildActivity(TaskDetailActivity.class,
                TaskDetailActivity.buildIntent(RuntimeEnvironment.getApplication(), taskId)).setup().get();
        TestServer.waitFor(() -> !text(R.id.taskdetail_left_title_tv).isEmpty());
    }

    private String text(int id) {
        View v = detail.findViewById(id);
        // Returns an empty string while the view is absent, so the wait in open() keeps polling
        // instead of failing.
        return v == null ? "" : ((TextView) v).getText().toString();
    }

    private GridView participants() {
        ((TabLayout) detail.findViewById(R.id.taskdetail_tab_layout)).getTabAt(1).select();
        // Tab 1 shows the participants grid.
        GridView grid = (GridView) detail.findViewById(R.id.fragment_taskdetail_gv);
        TestServer.waitFor(() -> grid.getCount() > 0);
        return grid;
    }

    private void more(String item) {
        TestServer.click(detail.findViewById(R.id.taskdetail_top_share_iv));
        // Any item other than "分享" taps the report entry.
        TestServer.click(ShadowDialog.getLatestDialog().findViewById(item.equals("分享") ? R.id.dialog_more_share_ll : R.id.dialog_more_jubao_ll));
    }

    private View popup(int id) {
        // Returns the first attached window holding the id, or null so callers can poll.
        for (View w : ((ShadowWindowManagerImpl) Shadow.extract(detail.getSystemService(WindowManager.class))).getViews()) {
            if (w.findViewById(id) != null && w.isAttachedToWindow()) {
                return w;
            }
        }
        return null;
    }

    @Test
    public void detailShowsTheTaskAndItsParticipants() throws Exception {
        open("13800000002", 4);
        assertEquals("找到这家老店的招牌", text(R.id.taskdetail_left_title_tv));
        // Completions are shown over a limit of 5, e.g. "完成: 2/5".
        assertTrue(text(R.id.taskdetail_left_num_tv).matches("完成: \\d+/5"));
        // The number on the tab's custom view must match the grid's count.
        String count = ((TextView) ((TabLayout) detail.findViewById(R.id.taskdetail_tab_layout)).getTabAt(1)
                .getCustomView().findViewById(R.id.tab_num_text)).getText().toString();
        assertEquals(Integer.parseInt(count), participants().getCount());
    }

    @Test
    public void aPhotoOfAnActivityTaskIsFreeAndOneOfAPublishedTaskCostsIntegral() throws Exception {
        open("13800000000", 1);
        // On task 1 the photo opens directly, with no cost dialog.
        TestServer.click(participants().getChildAt(0).findViewById(R.id.item_task_reordlist_iv));
        TestServer.waitFor(() -> popup(R.id.part_pictrue_iv) != null);
        TestServer.click(popup(R.id.part_pictrue_iv).findViewById(R.id.part_pictrue_iv));

        open("13800000000", 4);
        // Read before the paid view so the one-integral charge can be checked, e.g. 40 becomes 39.
        long before = FragmentHostActivity.loadProfile().getBody().getUserExt().getTask_integral();
        TestServer.click(participants().getChildAt(0).findViewById(R.id.item_task_reordlist_iv));
        TestServer.waitFor(() -> dialogShows("您确定要消耗1积分查看Ta的图片吗？"));
        FragmentHostActivity.clickDialogButton("确定");
        TestServer.waitFor(() -> popup(R.id.part_pictrue_iv) != null);
        assertEquals(before - 1, FragmentHostActivity.loadProfile().getBody().getUserExt().getTask_integral());
    }

    @Test
    public void reportWithAReasonAndRefuseAnEmptyFreeTextReason() throws Exception {
        open("13800000002", 4);
        more("举报");
        // A preset reason sends the report straight away.
        FragmentHostActivity.clickDialogButton("虚假欺诈");
        TestServer.waitFor(() -> "举报成功！".equals(ShadowToast.getTextOfLatestToast()));

        more("举报");
        // "其他" opens a free-text dialog; pressing done with no text shows a toast and leaves the
        // dialog showing.
        FragmentHostActivity.clickDialogButton("其他");
        TestServer.waitFor(() -> dialogShows("完成"));
        FragmentHostActivity.clickDialogButton("完成");
        assertEquals("请输入举报原因", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void shareShowsTheServicesAnswerAndCopyPutsTheTextOnTheClipboard() throws Exception {
        open("13800000002", 4);
        more("分享");
        TestServer.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_share_weixin_tx));
        // The share service answers with a failure here, shown as a toast.
        TestServer.waitFor(() -> "分享失败啦".equals(ShadowToast.getTextOfLatestToast()));

        more("分享");
        TestServer.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_share_copy_tx));
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy places the share text, including the short link, on the clipboard.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("http://t.cn/RSK9aBg"));
    }

    @Test
    public void noTasksLeftTodayStopsTheStartAndAnEmptyParticipantListSaysSo() throws Exception {
        TestServer.newUser("13900000012", "WT2000");
        TestServer.login("13900000012", "123456");
        // Ten submissions of task 4 use up the fresh user's tasks for the day.
        for (int i = 0; i < 10; i++) {
            TestServer.call("rest/sptask/addForInCode", "{\"sp_task_id\":4,\"img\":\"none\"}");
        }
        open("13900000012", 6);
        TestServer.click(detail.findViewById(R.id.taskdetail_start_ll));
        // dialogShows idles the looper itself, so no polling is needed right after the tap.
        assertTrue(dialogShows("您今日的任务次数已用完，请明日再试！"));
        ((TabLayout) detail.findViewById(R.id.taskdetail_tab_layout)).getTabAt(1).select();
        // With no participants, the tab shows its empty text instead of a grid.
        assertEquals("还没有人参与", text(R.id.fragment_taskdetail_empty_tx));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.fragment_taskdetail_empty_tx).getVisibility());
    }
}
