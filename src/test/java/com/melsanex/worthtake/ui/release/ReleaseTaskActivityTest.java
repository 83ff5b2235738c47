/*
 * Walks ReleaseTaskActivity through its three steps: the picture and hint, the reward and count
 * with the total cost, then the link and the confirmed publish. stepOne and publish are
 * package-visible so ReleaseFragmentTest can publish tasks as well. The main test checks the help
 * link, the refusal toast at each step, the total of 66 and the matching drop in coins. The second
 * test checks that an unaffordable reward offers recharge and stays on step two.
 */
package com.melsanex.worthtake.ui.release;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.TestServer;
import com.melsanex.worthtake.ui.FragmentHostActivity;
import com.melsanex.worthtake.ui.offerReward.NoticeActivity;
import com.melsanex.worthtake.ui.personal.MyCionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J18 publish a task in three steps. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseTaskActivityTest {
    @Before
    public void server() {
        TestServer.get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void toast(String text) {
        // Waits for this exact toast text.
        TestServer.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Step 1 as a user: picks a picture from the album, crops it, writes the hint. */
    static ReleaseTaskActivity stepOne(String hint) throws Exception {
        // Picks from the album by returning a copy of a real PNG. The crop intent that follows
        // names its output file, so the same picture is copied there and OK is returned with null
        // data.
        ReleaseTaskActivity a = Robolectric.buildActivity(ReleaseTaskActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(a);
        TestServer.click(a.findViewById(R.id.release_one_tv));
        FragmentHostActivity.clickDialogButton("相册选择");
        File picked = File.createTempFile("picked", ".png");
        // The path is relative, so it resolves against the working directory and needs the tests
        // to run from the module directory.
        Files.copy(Paths.get("src/main/res/mipmap-xhdpi/release_sample_clear.png"), picked.toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        File cropped = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // The crop output's directory may not exist yet.
        cropped.getParentFile().mkdirs();
        Files.copy(picked.toPath(), cropped.toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadow.receiveResult(crop, Activity.RESULT_OK, null);
        type(a, R.id.release_one_describe_et, hint);
        return a;
    }

    /** Publishes a task through the three steps with no mistakes. */
    static void publish(String hint, String reward, String count) throws Exception {
        // The profile is loaded before the activity is built.
        FragmentHostActivity.loadProfile();
        ReleaseTaskActivity a = stepOne(hint);
        TestServer.click(a.findViewById(R.id.release_one_next_bt));
        type(a, R.id.release_two_rewardnum_et, reward);
        type(a, R.id.release_two_tasknum_et, count);
        TestServer.click(a.findViewById(R.id.release_two_bt));
        TestServer.click(a.findViewById(R.id.release_three_bt));
        FragmentHostActivity.clickDialogButton("发布");
        // Returns only once the activity finishes, so callers see the published task.
        TestServer.waitFor(a::isFinishing);
    }

    @Test
    public void publishInThreeStepsLowersTheCoinsByRewardCountAndFee() throws Exception {
        TestServer.login("13800000001", "123456");
        // Coin snapshot; after publishing it must be exactly 66 lower.
        long coins = FragmentHostActivity.loadProfile().getBody().getUserExt().getGold_coin();
        ReleaseTaskActivity a = Robolectric.buildActivity(ReleaseTaskActivity.class).setup().get();
        // The help view is found by its text in the decor view, not by id.
        TestServer.click(FragmentHostActivity.find(a.getWindow().getDecorView(), "帮助"));
        assertEquals(NoticeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Moving on with no picture is refused with a toast.
        TestServer.click(a.findViewById(R.id.release_one_next_bt));
        toast("请添加任务图片！");

        a = stepOne("找到这只蓝色的猫");
        TestServer.click(a.findViewById(R.id.release_one_next_bt));
        // A valid step one checks the step-two tab.
        assertTrue(((RadioButton) a.findViewById(R.id.release_tab_two_rb)).isChecked());
        // An empty reward is refused.
        TestServer.click(a.findViewById(R.id.release_two_bt));
        toast("请输入任务奖励！");
        type(a, R.id.release_two_rewardnum_et, "2");
        type(a, R.id.release_two_tasknum_et, "3");
        // 2 × 10 coins × 3 times, plus the 10% fee of the settings file
        assertEquals("66", ((TextView) a.findViewById(R.id.release_two_totalcoin_tv)).getText().toString());
        TestServer.click(a.findViewById(R.id.release_two_bt));

        // Text that is not a link is refused, while "example.com/cat", with no scheme, is
        // accepted.
        type(a, R.id.release_three_url_et, "not a link");
        TestServer.click(a.findViewById(R.id.release_three_bt));
        toast("请输入正确的任务链接！");
        type(a, R.id.release_three_url_et, "example.com/cat");
        TestServer.click(a.findViewById(R.id.release_three_bt));
        FragmentHostActivity.clickDialogButton("发布");
        toast("任务发布成功，请耐心等待审核！");
        assertTrue(a.isFinishing());
        // The coin drop equals the total shown in step two.
        assertEquals(coins - 66, FragmentHostActivity.loadProfile().getBody().getUserExt().getGold_coin());
    }

    @Test
    public void tooFewCoinsLeadsToRecharge() throws Exception {
        TestServer.login("13800000001", "123456");
        FragmentHostActivity.loadProfile();
        ReleaseTaskActivity a = stepOne("太贵的任务");
        TestServer.click(a.findViewById(R.id.release_one_next_bt));
        // By the same rule as the 66 above, a reward of 1000 for one task costs 1000 × 10 plus
        // 10%, which is 11000 coins; the recharge dialog is expected, so the account holds fewer
        // than that.
        type(a, R.id.release_two_rewardnum_et, "1000");
        type(a, R.id.release_two_tasknum_et, "1");
        TestServer.click(a.findViewById(R.id.release_two_bt));
        FragmentHostActivity.clickDialogButton("充值");
        assertEquals(MyCionActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // After offering recharge, the screen stays on step two.
        assertTrue(((RadioButton) a.findViewById(R.id.release_tab_two_rb)).isChecked());
    }
}
