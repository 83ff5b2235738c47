/*
 * Tests MainActivity against the replacement server. Before each test the server reports version 5
 * (1.2.0) as the latest, and the push-id upload flag is cleared. The tests cover the starting tab
 * and tab switching, and the update prompt for a newer and a forced version. They also cover
 * sending the push client id after login and the unread dot on the personal tab.
 */
package com.melsanex.worthtake.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.TestServer;
import com.melsanex.worthtake.ui.FragmentHostActivity;
import com.melsanex.worthtake.models.bean.GeTuiTouChuanMessageModel;
import com.melsanex.worthtake.models.event.GeTuiTouChuanEvent;
import com.melsanex.worthtake.models.event.MyintergralEvent;
import com.melsanex.worthtake.ui.base.MyApplication;
import com.melsanex.worthtake.ui.personal.login.LoginActivity;
import com.melsanex.worthwatch.baselibs.widget.NoSwipeViewPager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ReplacementServer;

/** J0 the start and its tabs, J2 the update check, J33 the push client id, the unread dot. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Kept so tests can change the latest version and read the push client id the server stored.
     */
    private ReplacementServer server;

    @Before
    public void server() {
        server = TestServer.get();
        server.setLatestVersion(5, "1.2.0", false);
        // A static flag, cleared so the push test waits for an upload made during that test.
        MyApplication.geTuiCidUploaded = false;
    }

    private static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.waitFor(() -> true);
        return main;
    }

    private static boolean shows(View view, String text) {
        View found = FragmentHostActivity.find(view, text);
        // isShown needs the view and all its ancestors visible, so text on a hidden page doesn't
        // count.
        return found != null && found.isShown();
    }

    @Test
    public void opensOnTheHomeTabAndEachTabOpensItsPage() {
        MainActivity main = start();
        NoSwipeViewPager pager = main.findViewById(R.id.main_viewpager);
        assertEquals(0, pager.getCurrentItem());
        // logged out: the login gate
        assertEquals(LoginActivity.class.getName(),
                Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        int[] tabs = {R.id.tab_offer_reward, R.id.tab_release, R.id.tab_mall, R.id.tab_personal};
        // Clicks from last to first, so each click moves the pager away from page 0 and every
        // index from 3 down to 0 is checked.
        for (int i = tabs.length - 1; i >= 0; i--) {
            TestServer.click(main.findViewById(tabs[i]));
            assertEquals(i, pager.getCurrentItem());
        }
        // An integral event switches the pager to page 2, the mall tab's index in the array above.
        EventBus.getDefault().post(new MyintergralEvent(2));
        assertEquals(2, pager.getCurrentItem());
    }

    /** The shown update prompt, or null. */
    private static Dialog prompt() {
        // Looks through every dialog shown so far for one still showing that carries the upgrade
        // text.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && shows(d.getWindow().getDecorView(), "升级")) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void aNewerVersionPromptsAndAForcedOneCannotBeDismissed() {
        start();
        // Gives the version check a second to answer; with version 5 as the latest, no prompt may
        // appear.
        final long answered = System.currentTimeMillis() + 1000;
        TestServer.waitFor(() -> System.currentTimeMillis() > answered);
        assertNull(prompt());

        // Version 6, not forced: the prompt has a cancel button and can be cancelled.
        server.setLatestVersion(6, "1.3.0", false);
        start();
        TestServer.waitFor(() -> prompt() != null);
        Dialog dialog = prompt();
        assertTrue(shows(dialog.getWindow().getDecorView(), "取消"));
        assertTrue(Shadows.shadowOf(dialog).isCancelable());
        dialog.dismiss();

        // Version 7, forced: there is no cancel button, the dialog is not cancelable, and back
        // leaves it showing.
        server.setLatestVersion(7, "1.4.0", true);
        start();
        TestServer.waitFor(() -> prompt() != null);
        Dialog forced = prompt();
        assertFalse(shows(forced.getWindow().getDecorView(), "取消"));
        assertFalse(Shadows.shadowOf(forced).isCancelable());
        forced.onBackPressed();
        assertTrue(forced.isShowing());
    }

    @Test
    public void thePushClientIdIsSentAfterLoginAndAnUnreadMessageShowsTheDot() {
        final MyApplication app = MyApplication.getMyApplication();
        // Waits until the app holds a push client id before logging in.
        TestServer.waitFor(() -> !MyApplication.geTuiCid.isEmpty());
        TestServer.login("13800000003", "123456");
        final MainActivity main = start();
        TestServer.waitFor(() -> MyApplication.geTuiCidUploaded && app.getmPersonalInfoModel() != null);
        // The server stored that same id for this user.
        assertEquals(MyApplication.geTuiCid, server.pushClientId("13800000003"));
        // logged in, the pages load from the server
        TestServer.click(main.findViewById(R.id.tab_personal));
        TestServer.waitFor(() -> shows(main.getWindow().getDecorView(), "街角咖啡"));

        View dot = main.findViewById(R.id.tab_personal_wran_iv);
        assertEquals(View.GONE, dot.getVisibility());
        long userId = app.getmPersonalInfoModel().getBody().getUserId();
        // Stores an unread message for this user locally, before the push event is posted; the dot
        // must then be visible.
        app.getmGeTuiDao().insert(new GeTuiTouChuanMessageModel("m-main", userId, 1L, false, "{\"type\":1}"));
        EventBus.getDefault().post(new GeTuiTouChuanEvent("m-main", "{\"type\":1}"));
        assertEquals(View.VISIBLE, dot.getVisibility());
    }
}
