/*
 * Exercises the recharge, exchange and coin-record screens for one seeded user. Each test checks
 * both what the screen shows and what the profile reports afterwards through me(). Expected values
 * are taken from me() at test start instead of fixed numbers, because integral and coins are added
 * with TestServer along the way. dialogShows and toast are package-visible so the other coin test
 * shares the same dialog and toast checks.
 */
package com.melsanex.worthtake.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melsanex.worthtake.R;
import com.melsanex.worthtake.TestServer;
import com.melsanex.worthtake.models.response.PersonalInfoModel;
import com.melsanex.worthtake.ui.FragmentHostActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** J20 recharge (unpaid), J21 exchange integral for coins, J22 coin records, and their rules. */
@RunWith(RobolectricTestRunner.class)
public class CoinsTest {
    /**
     * All tests share this account, so balance changes made by one test carry into another; the
     * zero-integral test restores what it removes.
     */
    private static final String MOBILE = "13800000003";

    @Before
    public void login() {
        TestServer.login(MOBILE, "123456");
    }

    private static PersonalInfoModel.BodyBean.UserExtBean me() throws Exception {
        // Each call reads the profile again, so two calls around an action compare the state
        // before and after it.
        return FragmentHostActivity.loadProfile().getBody().getUserExt();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Whether the dialog shown last is up and shows that text. */
    static boolean dialogShows(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        // False when no dialog has been shown, when the latest one is dismissed, or when its decor
        // view holds no view with that text. Only the most recent dialog is searched.
        return d != null && d.isShowing() && FragmentHostActivity.find(d.getWindow().getDecorView(), text) != null;
    }

    static void toast(String text) {
        // Compares for exact equality with the latest toast, so an earlier toast with the same
        // text would already satisfy it.
        TestServer.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void recharge(ListView list, String payment) {
        // Row 1 is the first price row, shown as 6元, so every recharge picks that package. The 充值
        // button confirms, and the payment chooser is awaited before a method is tapped.
        TestServer.click(list.getChildAt(1).findViewById(R.id.item_recharge_price_tx));
        FragmentHostActivity.clickDialogButton("充值");
        TestServer.waitFor(() -> dialogShows("支付宝支付"));
        FragmentHostActivity.clickDialogButton(payment);
    }

    @Test
    public void rechargeReachesThePaymentWhichAnswersUnpaid() throws Exception {
        long coins = me().getGold_coin();
        MyCionActivity a = Robolectric.buildActivity(MyCionActivity.class).setup().get();
        ListView list = (ListView) a.findViewById(R.id.mycion_listview);
        // The balance must equal the profile's gold_coin and all five list children must exist
        // before the rows are read.
        TestServer.waitFor(() -> text(a, R.id.part_top_mycion_tv).equals("" + coins) && list.getChildCount() == 5);
        assertEquals("6元", ((TextView) list.getChildAt(1).findViewById(R.id.item_recharge_price_tx)).getText().toString());

        recharge(list, "支付宝支付");
        // Neither payment completes: Alipay answers 支付未完成 and WeChat reports that its client is
        // missing.
        toast("支付未完成");
        recharge(list, "微信支付");
        toast("您还没有安装微信，请先安装微信客户端");
        // The coin balance is unchanged because no payment finished.
        assertEquals(coins, me().getGold_coin());

        TestServer.click(a.findViewById(R.id.part_top_cionrecord_tx));
        // The record link is checked only by the intent it starts, not by opening the screen.
        Intent next = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(CoinRecoredActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void exchangeChecksTheAmountAndCancelSendsNothing() throws Exception {
        // Adds 30 integral so the user has enough for the 7-coin exchange below.
        TestServer.get().addIntegral(MOBILE, 30);
        PersonalInfoModel.BodyBean.UserExtBean before = me();
        IntegralToCionActivity a = Robolectric.buildActivity(IntegralToCionActivity.class).setup().get();
        EditText amount = (EditText) a.findViewById(R.id.tocion_input_et);
        TestServer.waitFor(() -> text(a, R.id.tocion_own_cion_tx).startsWith("当前有" + before.getTask_integral()));

        // Three rejections follow in order: an empty field, 0, and one more than the current
        // integral. Each is read from the latest toast right after the click, so these checks
        // happen on the click itself.
        TestServer.click(a.findViewById(R.id.release_two_bt));
        assertEquals("请输入要兑换的金币数", ShadowToast.getTextOfLatestToast());
        amount.setText("0");
        TestServer.click(a.findViewById(R.id.release_two_bt));
        assertEquals("输入的兑换金币数必须大于0", ShadowToast.getTextOfLatestToast());
        amount.setText("" + (before.getTask_integral() + 1));
        TestServer.click(a.findViewById(R.id.release_two_bt));
        assertEquals("输入的兑换金币数已超过可兑换数！", ShadowToast.getTextOfLatestToast());

        // The field drops leading zeros itself, so 007 reads back as 7 before any click.
        amount.setText("007");
        assertEquals("7", amount.getText().toString());
        TestServer.click(a.findViewById(R.id.release_two_bt));
        // Cancel in the confirm dialog. The sleep and the idle give anything the cancel might have
        // sent time to land before integral is compared.
        FragmentHostActivity.clickDialogButton("取消");
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(before.getTask_integral(), me().getTask_integral());

        TestServer.click(a.findViewById(R.id.release_two_bt));
        FragmentHostActivity.clickDialogButton("确定");
        toast("兑换成功！");
        // One integral buys one coin, so the text shows the same number twice. For example, 30
        // integral before the exchange leaves 23, shown as 当前有23积分，最多可兑换成23金币.
        long left = before.getTask_integral() - 7;
        assertEquals("当前有" + left + "积分，最多可兑换成" + left + "金币", text(a, R.id.tocion_own_cion_tx));
        assertEquals(left, me().getTask_integral());
        // The 7 integral spent arrive as 7 extra coins.
        assertEquals(before.getGold_coin() + 7, me().getGold_coin());
    }

    @Test
    public void withoutIntegralTheExchangeScreenCloses() throws Exception {
        long integral = me().getTask_integral();
        // Drives integral to exactly zero by adding its negative; the finally block adds it back
        // so the shared account keeps its balance for the other tests.
        TestServer.get().addIntegral(MOBILE, -integral);
        try {
            IntegralToCionActivity a = Robolectric.buildActivity(IntegralToCionActivity.class).setup().get();
            // With nothing to exchange, the screen opens a dialog, and confirming it finishes the
            // activity.
            TestServer.waitFor(() -> dialogShows("对不起，您没有积分可以兑换！"));
            FragmentHostActivity.clickDialogButton("确定");
            assertTrue(a.isFinishing());
        } finally {
            TestServer.get().addIntegral(MOBILE, integral);
        }
    }

    @Test
    public void coinRecordsShowTheirTypeSignedNewestFirst() throws Exception {
        // The 60 coins just added make the newest record, expected at row 1 as 金币充值 with a plus
        // sign and the color_6ec7b7 text color.
        TestServer.get().addCoins(MOBILE, 60);
        CoinRecoredActivity a = Robolectric.buildActivity(CoinRecoredActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) a.findViewById(R.id.pull_refresh_listview)).getRefreshableView();
        TestServer.waitFor(() -> list.getChildCount() > 1);
        TextView amount = (TextView) list.getChildAt(1).findViewById(R.id.item_cionrecored_cion_tx);
        assertEquals("金币充值", ((TextView) list.getChildAt(1).findViewById(R.id.item_cionrecored_title_tx)).getText().toString());
        assertEquals("+60", amount.getText().toString());
        assertEquals(a.getResources().getColor(R.color.color_6ec7b7), amount.getCurrentTextColor());
    }

    @Test
    public void aFailedPageOfCoinRecordsIsAskedForAgain() throws Exception {
        // Adds 25 single-coin records so there are enough for a later page to be fetched.
        for (int i = 0; i < 25; i++) {
            TestServer.get().addCoins(MOBILE, 1);
        }
        CoinRecoredActivity a = Robolectric.buildActivity(CoinRecoredActivity.class).setup().get();
        TestServer.pageAfterAFailure(a, (PullToRefreshListView) a.findViewById(R.id.pull_refresh_listview), "Url_Cion_Recorde");
    }
}
