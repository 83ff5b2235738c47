/*
 * Runs MyCoinActivity for one seeded user. The first tab's product grid leads through a price
 * confirm and a payment choice to an unpaid Alipay answer, and the second tab exchanges integral
 * for coins. Expected texts are built from the profile read before the screen opens. After the
 * exchange, both the screen and a fresh profile must show coins up by 5 and integral down by 5.
 * Dialog and toast checks reuse CoinsTest's helpers.
 */
package com.melsanex.worthtake.ui.personal;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.TestServer;
import com.melsanex.worthtake.models.response.PersonalInfoModel;
import com.melsanex.worthtake.ui.FragmentHostActivity;
import com.melsanex.worthtake.widgets.MyTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J40 the other version's coin screen: buy coins (unpaid) and exchange integral, each on its page. */
@RunWith(RobolectricTestRunner.class)
public class MyCoinActivityTest {
    private static final String MOBILE = "13800000004";

    private static String text(MyCoinActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void buyReachesTheUnpaidPaymentAndExchangeMovesIntegralToCoins() throws Exception {
        TestServer.login(MOBILE, "123456");
        // Adds 20 integral so the 5 exchanged below stays within the user's balance.
        TestServer.get().addIntegral(MOBILE, 20);
        PersonalInfoModel.BodyBean.UserExtBean me = FragmentHostActivity.loadProfile().getBody().getUserExt();
        long coins = me.getGold_coin();
        long integral = me.getTask_integral();
        MyCoinActivity a = Robolectric.buildActivity(MyCoinActivity.class).setup().get();
        TestServer.waitFor(() -> text(a, R.id.tv_my_coin).equals("剩余金币:" + coins));
        assertEquals("拥有积分:" + integral, text(a, R.id.tv_my_credits));

        GridView products = (GridView) a.findViewById(R.id.gv_content);
        assertEquals(4, products.getCount());
        // Position 0 is the 6元 product, as its confirm dialog shows.
        products.performItemClick(products.getChildAt(0), 0, 0);
        TestServer.waitFor(() -> CoinsTest.dialogShows("您确定要花6元充值吗？"));
        FragmentHostActivity.clickDialogButton("充值");
        TestServer.waitFor(() -> CoinsTest.dialogShows("支付宝支付"));
        FragmentHostActivity.clickDialogButton("支付宝支付");
        CoinsTest.toast("支付未完成");

        // Tab strip child 1 switches to the exchange page before its fields are used.
        TestServer.click(((MyTabLayout) a.findViewById(R.id.tb)).getTabStrip().getChildAt(1));
        ((EditText) a.findViewById(R.id.et_coin)).setText("" + (integral + 1));
        // One more than the integral read at the start is rejected before any dialog opens.
        TestServer.click(a.findViewById(R.id.tv_exchange));
        CoinsTest.toast("输入的兑换金币数已超过可兑换数！");
        ((EditText) a.findViewById(R.id.et_coin)).setText("5");
        TestServer.click(a.findViewById(R.id.tv_exchange));
        FragmentHostActivity.clickDialogButton("确定");
        CoinsTest.toast("兑换成功！");
        assertEquals("剩余金币:" + (coins + 5), text(a, R.id.tv_my_coin));
        assertEquals("拥有积分:" + (integral - 5), text(a, R.id.tv_my_credits));
        me = FragmentHostActivity.loadProfile().getBody().getUserExt();
        assertEquals(coins + 5, me.getGold_coin());
        assertEquals(integral - 5, me.getTask_integral());
    }
}
