/*
 * Tests SettingActivity for a logged-in account: the profile and level texts, logging out through
 * a confirm dialog, changing the avatar from the album and from the camera through a crop step,
 * the nickname returned by ModifyNickActivity, clearing the cache, and the agreement row. open()
 * logs in and loads the profile into `me` before the activity is built, so the screen and the
 * expected values start from the same profile. The test plays the part of the camera, album and
 * crop apps with receiveResult.
 */
package com.melsanex.worthtake.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.TestServer;
import com.melsanex.worthtake.models.response.PersonalInfoModel;
import com.melsanex.worthtake.ui.FragmentHostActivity;
import com.melsanex.worthtake.ui.base.MyApplication;
import com.melsanex.worthtake.ui.personal.login.ModifyNickActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** J7 log out, J8 change the avatar, J9 the nickname from settings, J10 level, J36 clear cache and agreement. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private static final String MOBILE = "13800000004";
    private SettingActivity settings;
    /**
     * Profile snapshot taken in open(); the text assertions compare against it.
     */
    private PersonalInfoModel.BodyBean.UserExtBean me;

    @Before
    public void open() throws Exception {
        TestServer.login(MOBILE, "123456");
        me = FragmentHostActivity.loadProfile().getBody().getUserExt();
        // Built only after login and loadProfile, so setup runs with a logged-in user.
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) settings.findViewById(id)).getText().toString();
    }

    /** The host's camera, album or crop app: writes a picture to the file and answers OK. */
    private static Intent picture(File file) throws Exception {
        // The output path named in an intent may point to a directory that does not exist yet, so
        // the parent directories are created first.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        // The returned intent carries the file URI as its data, which is the form the album result
        // takes; the camera path ignores it and passes null instead.
        return new Intent().setData(Uri.fromFile(file));
    }

    private void crop() throws Exception {
        // The next start-for-result must be the crop request. The picture is written to the
        // EXTRA_OUTPUT path that the request names, then OK is returned.
        ShadowActivity.IntentForResult crop = Shadows.shadowOf(settings).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        Uri out = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Shadows.shadowOf(settings).receiveResult(crop.intent, Activity.RESULT_OK, picture(new File(out.getPath())));
        // Waits for the avatar success toast. Because an earlier identical toast would satisfy
        // this wait at once, a second crop needs ShadowToast.reset() first.
        TestServer.waitFor(() -> "头像修改成功！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void profileAndLevelShow() {
        assertEquals(me.getMobile(), text(R.id.setting_username_tx));
        assertEquals(me.getNick_name(), text(R.id.setting_nick_tx));
        // One text holds two lines: "Lv " plus the level, a newline, then the message containing
        // next_level_integral. For example, level 3 with 150 to go gives "Lv 3\n距下次升级还差150经验".
        assertEquals("Lv " + me.getUserLevel() + "\n距下次升级还差" + me.getNext_level_integral() + "经验",
                text(R.id.setting_modify_level_tx));
    }

    @Test
    public void logOut() {
        TestServer.click(settings.findViewById(R.id.setting_logout_bt));
        // Confirming in the dialog must finish the screen, show the toast and clear the login
        // state.
        FragmentHostActivity.clickDialogButton("注销");
        TestServer.waitFor(settings::isFinishing);
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertFalse(MyApplication.getMyApplication().isLogined());
    }

    @Test
    public void changeTheAvatarFromTheAlbumAndTheCamera() throws Exception {
        TestServer.click(settings.findViewById(R.id.setting_head_ll));
        FragmentHostActivity.clickDialogButton("相册选择");
        ShadowActivity.IntentForResult album = Shadows.shadowOf(settings).getNextStartedActivityForResult();
        // The album is opened with ACTION_GET_CONTENT; its result is a picture in the cache dir,
        // and the crop step follows.
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
        Shadows.shadowOf(settings).receiveResult(album.intent, Activity.RESULT_OK,
                picture(new File(settings.getCacheDir(), "album.jpg")));
        crop();
        String icon = FragmentHostActivity.loadProfile().getBody().getUserExt().getIcon();
        // After the upload, the stored icon path starts with "upload/".
        assertTrue(icon.startsWith("upload/"));

        TestServer.click(settings.findViewById(R.id.setting_head_ll));
        FragmentHostActivity.clickDialogButton("拍照");
        ShadowActivity.IntentForResult camera = Shadows.shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri shot = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera writes to the EXTRA_OUTPUT file it was given, so the result intent is null
        // and the activity must read the file it named itself.
        picture(new File(shot.getPath()));
        Shadows.shadowOf(settings).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // The success toast from the first crop is still the latest one; without this reset,
        // crop() would return before the second upload finished.
        ShadowToast.reset();
        crop();
        // Comparing with the first upload's icon proves the camera picture replaced it.
        assertFalse(icon.equals(FragmentHostActivity.loadProfile().getBody().getUserExt().getIcon()));
    }

    @Test
    public void theNicknameComesBackFromItsScreen() {
        TestServer.click(settings.findViewById(R.id.setting_nick_ll));
        ShadowActivity.IntentForResult nick = Shadows.shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(ModifyNickActivity.class.getName(), nick.intent.getComponent().getClassName());
        // The nickname screen is started for a result with the current nickname in the "nick"
        // extra; the "newNick" it returns updates the text directly.
        assertEquals(me.getNick_name(), nick.intent.getStringExtra("nick"));
        Shadows.shadowOf(settings).receiveResult(nick.intent, Activity.RESULT_OK, new Intent().putExtra("newNick", "新昵称"));
        assertEquals("新昵称", text(R.id.setting_nick_tx));
    }

    @Test
    public void clearTheCacheAndReadTheAgreement() throws Exception {
        File cached = new File(settings.getCacheDir(), "img.cache");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 2048 zero bytes make the cache non-empty, so the clear step has something to delete.
            out.write(new byte[2048]);
        }
        TestServer.click(settings.findViewById(R.id.setting_clear_ll));
        FragmentHostActivity.clickDialogButton("取消");
        // Cancel must leave the file in place; only the confirm button deletes it, after which the
        // size reads "0 Byte".
        assertTrue(cached.exists());
        TestServer.click(settings.findViewById(R.id.setting_clear_ll));
        FragmentHostActivity.clickDialogButton("清除");
        assertFalse(cached.exists());
        assertEquals("0 Byte", text(R.id.setting_clear_tx));

        TestServer.click(settings.findViewById(R.id.setting_agreement_ll));
        // The agreement row is a plain start, not a start-for-result.
        assertEquals(DisclaimerActivity.class.getName(),
                Shadows.shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
