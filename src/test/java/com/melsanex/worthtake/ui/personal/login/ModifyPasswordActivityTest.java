/*
 * Changes the logged-in account's password in ModifyPasswordActivity. A confirmation that differs
 * from the new password is refused locally. Matching values change the password, log the user out
 * and start MainActivity. A fresh login with the new password then succeeds.
 */
package com.melsanex.worthtake.ui.personal.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.TestServer;
import com.melsanex.worthtake.ui.base.MyApplication;
import com.melsanex.worthtake.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** J6 change the password, which logs out; and its input checks. */
@RunWith(RobolectricTestRunner.class)
public class ModifyPasswordActivityTest {
    @Before
    public void login() {
        // Logs in with "123456", which the test then types as the old password.
        TestServer.login("13800000004", "123456");
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void changeThePasswordThenLogInWithTheNewOne() {
        final ModifyPasswordActivity modify = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        type(modify, R.id.modify_pw_old_et, "123456");
        type(modify, R.id.modify_pw_new_et, "654321");
        // The confirmation differs only in its last digit. The toast is asserted without waitFor,
        // so this check must happen before any request is sent.
        type(modify, R.id.modify_pw_new_confirm_et, "654322");
        TestServer.click(modify.findViewById(R.id.modify_pw_bt));
        assertEquals("重复输入的新密码不一致", ShadowToast.getTextOfLatestToast());

        // Only the confirmation is retyped; the old and new password fields keep their text.
        type(modify, R.id.modify_pw_new_confirm_et, "654321");
        TestServer.click(modify.findViewById(R.id.modify_pw_bt));
        TestServer.waitFor(() -> "密码修改成功，请重新登录！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(MyApplication.getMyApplication().isLogined());
        assertEquals(MainActivity.class.getName(),
                Shadows.shadowOf(modify).getNextStartedActivity().getComponent().getClassName());

        // The account keeps "654321" on the server after this test.
        TestServer.login("13800000004", "654321");
        assertTrue(MyApplication.getMyApplication().isLogined());
    }
}
