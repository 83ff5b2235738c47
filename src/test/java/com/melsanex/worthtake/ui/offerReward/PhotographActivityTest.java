/*
 * Tests taking and submitting a task photo. shoot() logs in, opens the task detail, waits until
 * start is enabled and follows start to PhotographActivity, built from the captured intent. It
 * fires surfaceCreated on every callback of the fake surface holder, takes the picture and waits
 * for the result popup among the window manager views. It returns the popup's three texts joined
 * by '|', taps OK and checks the camera finished with RESULT_OK. Before each test the external
 * storage state is set to mounted.
 */
package com.melsanex.worthtake.ui.offerReward;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.TestServer;
import com.melsanex.worthtake.ui.FragmentHostActivity;
import com.melsanex.worthtake.ui.photograph.PhotographActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** J14 take a photo for a task and submit it: recognised, and refused with the server's reason. */
@RunWith(RobolectricTestRunner.class)
public class PhotographActivityTest {

    @Before
    public void server() {
        TestServer.get();
        // the host has a memory card for the photos
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** From the task's detail, "开始", then a photo with the host's camera; returns the popup's texts. */
    private String shoot(String mobile, long taskId) throws Exception {
        TestServer.login(mobile, "123456");
        FragmentHostActivity.loadProfile();
        TaskDetailActivity detail = Robolectric.buildActivity(TaskDetailActivity.class,
                TaskDetailActivity.buildIntent(RuntimeEnvironment.getApplication(), taskId)).setup().get();
        TestServer.waitFor(() -> detail.findViewById(R.id.taskdetail_start_ll).isEnabled());
        TestServer.click(detail.findViewById(R.id.taskdetail_start_ll));
        Intent intent = Shadows.shadowOf(detail).getNextStartedActivity();
        PhotographActivity camera = Robolectric.buildActivity(PhotographActivity.class, intent).setup().get();
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(
                camera.findViewById(R.id.photograph_surfaceview))).getFakeSurfaceHolder();
        // The fake holder does not call its callbacks itself, so each registered callback is told
        // the surface exists before the shot.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        TestServer.click(camera.findViewById(R.id.photograph_takepic_iv));
        // A one-element array lets the polling lambda hand back the popup, since lambdas capture
        // only effectively final locals.
        View[] popup = new View[1];
        TestServer.waitFor(() -> {
            for (View w : ((ShadowWindowManagerImpl) Shadow.extract(camera.getSystemService(WindowManager.class))).getViews()) {
                // Keeps the last attached window that holds the state text.
                popup[0] = w.findViewById(R.id.pop_state_tx) != null && w.isAttachedToWindow() ? w : popup[0];
            }
            return popup[0] != null;
        });
        // Formats as "state|diamonds|fail"; a success leaves the fail part empty, a refusal leaves
        // the diamonds part empty.
        String texts = text(popup[0], R.id.pop_state_tx) + "|" + text(popup[0], R.id.pop_diamonds_tx) + "|" + text(popup[0], R.id.pop_fail_tx);
        TestServer.click(popup[0].findViewById(R.id.pop_ok_bt));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(camera).getResultCode());
        return texts;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void aPhotoOfTheTaskIsRecognisedAndRewarded() throws Exception {
        TestServer.newUser("13900000013", "WT2000");
        // Task 5 pays 20, shown as " 20" in the popup.
        assertEquals("识 别 成 功| 20|", shoot("13900000013", 5));
        // The balance reaches 40: the 20 reward on top of the fresh user's 20.
        assertEquals(20 + 20, FragmentHostActivity.loadProfile().getBody().getUserExt().getTask_integral());
        // One submission uses one of the day's task count, leaving 9.
        assertEquals(9, FragmentHostActivity.loadProfile().getBody().getTaskNum());
    }

    @Test
    public void aRefusedSubmissionShowsTheReason() throws Exception {
        // Submitting task 4 as this user is refused, and the popup shows the server's reason.
        assertEquals("识 别 失 败||不能参与自己发布的任务", shoot("13800000001", 4));
    }
}
