/*
 * Checks BindActivity's inviter-code flow. An empty field gets the 请输入邀请码 toast and leaves the
 * screen open. A padded code is then accepted, and the screen finishes with RESULT_OK and 修改成功.
 */
package com.melsanex.worthtake.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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

/** J25 bind my inviter by code. */
@RunWith(RobolectricTestRunner.class)
public class BindActivityTest {
    @Before
    public void server() {
        TestServer.get();
    }

    @Test
    public void bindsAnInviterCodeAndAsksForOneWhenEmpty() {
        TestServer.login("13800000004", "123456");
        BindActivity bind = Robolectric.buildActivity(BindActivity.class,
                BindActivity.newIntent(MyApplication.getMyApplication(), null)).setup().get();
        TestServer.click(bind.findViewById(R.id.btn_modify));
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());
        assertFalse(bind.isFinishing());

        ((EditText) bind.findViewById(R.id.et_invitation_code)).setText(" WT2005 ");
        // The code is typed with a space on each side, so submitting must tolerate surrounding
        // whitespace for WT2005 to bind.
        TestServer.click(bind.findViewById(R.id.btn_modify));
        // The toast and result code are only checked after the screen starts finishing.
        TestServer.waitFor(bind::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(bind).getResultCode());
    }
}
