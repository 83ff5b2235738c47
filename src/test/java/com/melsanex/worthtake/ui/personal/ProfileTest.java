/*
 * Drives ModifyNickActivity for a logged-in account. A whitespace-only nickname is refused with a
 * toast and the screen stays open. A valid nickname finishes the screen with RESULT_OK, returns it
 * as "newNick", and shows up in the server profile. The nickname is then set back so the account
 * ends with the name it started with.
 */
package com.melsanex.worthtake.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.EditText;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.TestServer;
import com.melsanex.worthtake.ui.FragmentHostActivity;
import com.melsanex.worthtake.ui.base.MyApplication;
import com.melsanex.worthtake.ui.personal.login.ModifyNickActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** J9 change the nickname (ModifyNickActivity). */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private static final String MOBILE = "13800000004";

    @Before
    public void login() {
        // Each test runs logged in as this account.
        TestServer.login(MOBILE, "123456");
    }

    private static ModifyNickActivity changeNick(String old, String nick) {
        // Starts the screen with buildIntent carrying the old nickname, checks that the field is
        // prefilled with it, replaces the text and clicks save. The activity is returned so the
        // caller can check the toast, the finishing state or the result.
        ModifyNickActivity a = Robolectric.buildActivity(ModifyNickActivity.class,
                ModifyNickActivity.buildIntent(MyApplication.getMyApplication(), old)).setup().get();
        assertEquals(old, ((EditText) a.findViewById(R.id.modify_nick_et)).getText().toString());
        ((EditText) a.findViewById(R.id.modify_nick_et)).setText(nick);
        TestServer.click(a.findViewById(R.id.modify_nick_bt));
        return a;
    }

    @Test
    public void changeTheNicknameOnTheServerAndReturnIt() throws Exception {
        String old = FragmentHostActivity.loadProfile().getBody().getUserExt().getNick_name();
        // Two spaces count as an empty nickname: a toast appears at once and the activity does not
        // finish.
        ModifyNickActivity a = changeNick(old, "  ");
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        ModifyNickActivity b = changeNick(old, "拍照小能手");
        TestServer.waitFor(b::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(b).getResultCode());
        assertEquals("拍照小能手", Shadows.shadowOf(b).getResultIntent().getStringExtra("newNick"));
        // The profile is reloaded from the server, so this proves the change was saved there and
        // not only returned to the caller.
        assertEquals("拍照小能手", FragmentHostActivity.loadProfile().getBody().getUserExt().getNick_name());

        // Restores the original nickname so the account's name ends as it began.
        ModifyNickActivity c = changeNick("拍照小能手", old);
        TestServer.waitFor(c::isFinishing);
        assertEquals(old, FragmentHostActivity.loadProfile().getBody().getUserExt().getNick_name());
    }
}
