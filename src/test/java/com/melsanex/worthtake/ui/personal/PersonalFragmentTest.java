/*
 * Robolectric tests for the personal tab fragment, shown in FragmentHostActivity while TestServer
 * is running. One test checks that the name, level, integral and coin texts match the profile
 * returned by loadProfile, and that a newly shown fragment reflects integral and coins added on
 * the server. Another checks that the level is drawn when the visibility hint arrives after a
 * detach and attach. The last checks that each row starts its screen, or LoginActivity when no
 * user is logged in. Expected values are always derived from a profile snapshot taken inside the
 * test, not hard-coded.
 */
package com.melsanex.worthtake.ui.personal;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.TestServer;
import com.melsanex.worthtake.models.response.PersonalInfoModel;
import com.melsanex.worthtake.ui.FragmentHostActivity;
import com.melsanex.worthtake.ui.base.MyApplication;
import com.melsanex.worthtake.ui.comment.MyCommentActivity;
import com.melsanex.worthtake.ui.invitation.InvitationCodeActivity;
import com.melsanex.worthtake.ui.personal.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** J10 the "me" tab: profile, level and balances, refreshed after they changed; its rows. */
@RunWith(RobolectricTestRunner.class)
public class PersonalFragmentTest {
    /**
     * Account used by every login in this class; the balance test adds integral and coins to it on
     * the server.
     */
    private static final String MOBILE = "13800000002";

    @Before
    public void server() {
        // Runs before each test so the server exists before any fragment is shown or any login is
        // made.
        TestServer.get();
    }

    private static String text(FragmentHostActivity host, int id) {
        // Throws ClassCastException if the id does not belong to a TextView.
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    private static String opens(FragmentHostActivity host, int row) {
        // Clicks the row, then pops the next started activity from Robolectric's queue, so each
        // call consumes one started intent and rows must be checked in the order they are clicked.
        TestServer.click(host.findViewById(row));
        return Shadows.shadowOf(host).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void profileAndBalancesFollowTheChanges() throws Exception {
        TestServer.login(MOBILE, "123456");
        // The fragment is shown first; the expected values come from the profile this test loads
        // itself, not from the fragment.
        FragmentHostActivity host = FragmentHostActivity.show(new PersonalFragment());
        PersonalInfoModel.BodyBean.UserExtBean me = FragmentHostActivity.loadProfile().getBody().getUserExt();
        // Waiting on the nick name text means the level, integral and coin assertions below run
        // only once the fragment has drawn the profile.
        TestServer.waitFor(() -> text(host, R.id.personal_top_name_tv).equals(me.getNick_name()));
        assertEquals("Lv " + me.getUserLevel(), text(host, R.id.personal_top_level_tv));
        // The integral is followed by a space and the coins are preceded by one; for example,
        // integral 20 is expected as "20 " and 40 coins as " 40".
        assertEquals(me.getTask_integral() + " ", text(host, R.id.personal_myintegral_tx));
        assertEquals(" " + me.getGold_coin(), text(host, R.id.personal_mycion_tx));

        // The level assertion below expects 100 extra integral to raise this account by exactly
        // one level.
        TestServer.get().addIntegral(MOBILE, 100);
        TestServer.get().addCoins(MOBILE, 60);
        // A new fragment is shown so the values are fetched again; `me` still holds the old
        // values, so expectations are old value plus the amount added, e.g. 40 coins become "
        // 100".
        FragmentHostActivity again = FragmentHostActivity.show(new PersonalFragment());
        TestServer.waitFor(() -> text(again, R.id.personal_mycion_tx).equals(" " + (me.getGold_coin() + 60)));
        assertEquals((me.getTask_integral() + 100) + " ", text(again, R.id.personal_myintegral_tx));
        assertEquals("Lv " + (me.getUserLevel() + 1), text(again, R.id.personal_top_level_tv));
    }

    @Test
    public void becomingVisibleWithoutItsViewsDrawsNothing() throws Exception {
        TestServer.login(MOBILE, "123456");
        FragmentHostActivity.loadProfile();
        PersonalFragment page = new PersonalFragment();
        FragmentHostActivity host = FragmentHostActivity.show(page);
        // commitNow detaches synchronously and removes the fragment's view, so the visibility hint
        // that follows arrives with no views and must not throw.
        host.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        page.setUserVisibleHint(true);
        // After the attach recreates the view, the second visibility hint must draw the level from
        // the profile MyApplication holds after loadProfile.
        host.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        page.setUserVisibleHint(true);
        assertEquals("Lv " + MyApplication.getMyApplication().getmPersonalInfoModel().getBody().getUserExt().getUserLevel(),
                text(host, R.id.personal_top_level_tv));
    }

    @Test
    public void rowsOpenTheirScreensOrLogin() {
        // No login has happened yet in this test, so the coin row must lead to LoginActivity
        // instead of the coin screen.
        FragmentHostActivity out = FragmentHostActivity.show(new PersonalFragment());
        assertEquals(LoginActivity.class.getName(), opens(out, R.id.personal_mycion_ll));

        TestServer.login(MOBILE, "123456");
        FragmentHostActivity host = FragmentHostActivity.show(new PersonalFragment());
        // Each opens call clicks and then reads the next started activity, so these assertions
        // follow the click order one to one.
        assertEquals(SettingActivity.class.getName(), opens(host, R.id.personal_mysetting_iv));
        assertEquals(MyCionActivity.class.getName(), opens(host, R.id.personal_mycion_ll));
        assertEquals(MyCreditsActivity.class.getName(), opens(host, R.id.personal_myintegral_ll));
        assertEquals(MyCommunityActivity.class.getName(), opens(host, R.id.personal_mycommunity_ll));
        assertEquals(InvitationCodeActivity.class.getName(), opens(host, R.id.personal_invitation_ll));
        assertEquals(TaskRecoredListActivity.class.getName(), opens(host, R.id.personal_mytask_ll));
        assertEquals(MyMessageActivity.class.getName(), opens(host, R.id.personal_mymessage_ll));
        assertEquals(MyCommentActivity.class.getName(), opens(host, R.id.personal_mycomtent_ll));
    }
}
