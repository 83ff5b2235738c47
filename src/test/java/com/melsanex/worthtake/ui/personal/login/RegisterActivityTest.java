/*
 * Tests registration and the forgotten-password reset, both of which need an SMS code that the
 * test reads from ReplacementServer with lastSmsCode. Registration needs the phone, code, password
 * and invitation code; it finishes with RESULT_OK, after which login works and the server counts
 * one device record. The input checks cover a bad phone number, a short password and a wrong code.
 * The reset refuses an empty phone, then sets a new password by code that the following login
 * uses.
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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import stubserver.ReplacementServer;

/** J3 register with the SMS code, J5 reset the password, and their input checks. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    /**
     * The same instance answers lastSmsCode and loginDeviceRecords for all tests in this class.
     */
    private ReplacementServer server;

    @Before
    public void server() {
        server = TestServer.get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void registerWithTheSmsCodeThenLogIn() {
        final RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.register_username_et, "13912345678");
        // Clicking the code field requests an SMS; the wait lasts until the server has a code for
        // this number, which is then typed.
        TestServer.click(register.findViewById(R.id.register_code_time_tv));
        TestServer.waitFor(() -> server.lastSmsCode("13912345678") != null);
        type(register, R.id.register_password_et, "abc123");
        type(register, R.id.register_inCode_et, "WT2001");
        // Typing the code the server sent makes the registration succeed.
        type(register, R.id.register_code_et, server.lastSmsCode("13912345678"));
        TestServer.click(register.findViewById(R.id.register_bt));
        TestServer.waitFor(register::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(register).getResultCode());

        TestServer.login("13912345678", "abc123");
        assertTrue(MyApplication.getMyApplication().isLogined());
        // J37: the login sent the device record
        assertEquals(1, server.loginDeviceRecords("13912345678"));
    }

    @Test
    public void inputMistakesAndAWrongCodeAreRefused() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // A five-digit number is refused at once, with no wait, so this check runs locally.
        type(register, R.id.register_username_et, "12345");
        TestServer.click(register.findViewById(R.id.register_code_time_tv));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        type(register, R.id.register_username_et, "13912340000");
        // Three characters is below the 6-16 range given in the toast.
        type(register, R.id.register_password_et, "abc");
        TestServer.click(register.findViewById(R.id.register_bt));
        assertEquals("密码长度为 6-16位", ShadowToast.getTextOfLatestToast());

        type(register, R.id.register_password_et, "abc123");
        type(register, R.id.register_inCode_et, "WT2001");
        // No SMS was requested for this number, so this code was not sent by the server.
        type(register, R.id.register_code_et, "000000");
        TestServer.click(register.findViewById(R.id.register_bt));
        // Waits for the toast to change from the password message, because the server's reply text
        // is not fixed; the screen must then stay open.
        TestServer.waitFor(() -> !"密码长度为 6-16位".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());
    }

    @Test
    public void forgotPasswordResetsItBySmsCode() {
        final ForgetPWActivity forget = Robolectric.buildActivity(ForgetPWActivity.class).setup().get();
        TestServer.click(forget.findViewById(R.id.forget_pw_bt));
        // An empty phone number is refused locally, with no wait.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        type(forget, R.id.forget_pw_username_et, "13800000002");
        TestServer.click(forget.findViewById(R.id.forget_pw_code_time_tv));
        TestServer.waitFor(() -> server.lastSmsCode("13800000002") != null);
        type(forget, R.id.forget_pw_code_et, server.lastSmsCode("13800000002"));
        type(forget, R.id.forget_pw_password_et, "newpw88");
        TestServer.click(forget.findViewById(R.id.forget_pw_bt));
        // Success finishes the screen and shows the same toast the password change uses.
        TestServer.waitFor(forget::isFinishing);
        assertEquals("密码修改成功，请重新登录！", ShadowToast.getTextOfLatestToast());

        TestServer.login("13800000002", "newpw88");
        assertTrue(MyApplication.getMyApplication().isLogined());
    }
}
