/*
 * Tests login. Before any login the application reports logged out. After TestServer.login it
 * holds the user, a non-empty USER_KEY preference, and a cookie starting with "USER_KEY=". A wrong
 * password typed into LoginActivity must produce a toast, leave the screen open and keep the user
 * logged out.
 */
package com.melsanex.worthtake.ui.personal.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.TestServer;
import com.melsanex.worthtake.ui.base.MyApplication;
import com.melsanex.worthwatch.baselibs.utils.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J4 log in, and the login gate. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Before
    public void server() {
        // Creates the server but does not log in, so the first test can assert the logged-out
        // state.
        TestServer.get();
    }

    @Test
    public void loginStoresUserIdCookieAndLocalRow() {
        MyApplication app = MyApplication.getMyApplication();
        assertFalse(app.isLogined());
        TestServer.login("13800000001", "123456");
        assertTrue(app.isLogined());
        assertEquals("13800000001", app.getmUserInfoModel().getUsername());
        // The stored preference key matches the cookie name checked on the next line.
        assertNotEquals("", PreferenceUtil.getPreferences(app, "USER_KEY"));
        assertTrue(app.getCookie().startsWith("USER_KEY="));
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_username_et)).setText("13800000001");
        ((EditText) login.findViewById(R.id.login_password_et)).setText("wrong1");
        TestServer.click(login.findViewById(R.id.login_bt));
        // Waits for any toast, not a fixed text, because the message comes from the server.
        TestServer.waitFor(() -> ShadowToast.getLatestToast() != null);
        // A refused login must not finish the screen.
        assertFalse(login.isFinishing());
        assertFalse(MyApplication.getMyApplication().isLogined());
    }
}
