/*
 * Tests MallFragment's goods list, the exchange dialog and the my-orders tab against the
 * replacement server. openMall logs a seeded user in, hosts the fragment and waits for four goods.
 * exchange scrolls row by row to the named good, taps its button and confirms. The tests cover the
 * integral deducted and the new order, paging of orders after a failed page, the header integral
 * in MainActivity, and refusal when integral is short.
 */
package com.melsanex.worthtake.ui.mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.melsanex.worthtake.R;
import com.melsanex.worthtake.TestServer;
import com.melsanex.worthtake.ui.FragmentHostActivity;
import com.melsanex.worthtake.ui.base.MyApplication;
import com.melsanex.worthtake.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** J34 the mall tab: my integral, goods, exchange for integral, my orders. */
@RunWith(RobolectricTestRunner.class)
public class MallFragmentTest {
    /**
     * The hosted fragment's recycler; after the orders tab is chosen, the tests read the orders
     * from this same view.
     */
    private RecyclerView list;

    @Before
    public void server() {
        TestServer.get();
    }

    private FragmentHostActivity openMall(String mobile) throws Exception {
        TestServer.login(mobile, "123456");
        FragmentHostActivity host = FragmentHostActivity.show(new MallFragment());
        list = ((PullToRefreshRecyclerView) host.findViewById(R.id.mall_recycler)).getRefreshableView();
        // Four goods are expected from the seeded data.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 4);
        return host;
    }

    /** Scrolls to the good with that title and taps its exchange button, then "兑换". */
    private void exchange(String title) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            final int p = i;
            // Scrolling binds the row; a row off screen has no view holder, so the loop waits
            // until position i has one.
            list.scrollToPosition(i);
            TestServer.waitFor(() -> list.findViewHolderForAdapterPosition(p) != null);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (title.equals(((TextView) row.findViewById(R.id.item_mall_title_tx)).getText().toString())) {
                TestServer.click(row.findViewById(R.id.item_mall_exchange_bt));
                break;
            }
        }
        // Confirms in the dialog the exchange button opened.
        FragmentHostActivity.clickDialogButton("兑换");
    }

    @Test
    public void exchangeAGoodForIntegralAndSeeItInMyOrders() throws Exception {
        // 300 extra integral makes the 200-integral bag affordable.
        TestServer.get().addIntegral("13800000005", 300);
        FragmentHostActivity host = openMall("13800000005");
        // Read after login, so the exchange shows as a drop of exactly 200.
        long before = FragmentHostActivity.loadProfile().getBody().getUserExt().getTask_integral();
        exchange("定制帆布袋");
        TestServer.waitFor(() -> "兑换成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before - 200, FragmentHostActivity.loadProfile().getBody().getUserExt().getTask_integral());

        TestServer.click(host.findViewById(R.id.mall_order_rb));
        // The orders list holds just this one order.
        TestServer.waitFor(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("定制帆布袋", ((TextView) row.findViewById(R.id.item_myorder_title_tx)).getText().toString());
        assertEquals("已提交", ((TextView) row.findViewById(R.id.item_myorder_state_tx)).getText().toString());
    }

    @Test
    public void aFailedPageOfMyOrdersIsAskedForAgain() throws Exception {
        TestServer.login("13800000005", "123456");
        TestServer.get().addIntegral("13800000005", 100000);
        // The id of the first good on page 1 of the goods list.
        String good = JsonParser.parseString(TestServer.call("rest/sptask/goodsList/1", null)).getAsJsonObject()
                .getAsJsonArray("body").get(0).getAsJsonObject().get("sp_goods_id").getAsString();
        // Makes 25 orders, which pageAfterAFailure expects to load as pages of 10, 10 and 5.
        for (int i = 0; i < 25; i++) {
            TestServer.call("rest/sptask/orderAdd", "{\"sp_goods_id\":" + good + "}");
        }
        FragmentHostActivity host = openMall("13800000005");
        TestServer.click(host.findViewById(R.id.mall_order_rb));
        MallFragment mall = (MallFragment) host.getSupportFragmentManager().getFragments().get(0);
        PullToRefreshRecyclerView view = (PullToRefreshRecyclerView) host.findViewById(R.id.mall_recycler);
        // Pulls up through the fragment's own callback; the third page goes to the refused orders
        // URL.
        TestServer.pageAfterAFailure(() -> mall.onPullUpToRefresh(view), () -> list.getAdapter().getItemCount(), "Url_My_OrderList");
    }

    @Test
    public void theHeaderShowsTheIntegralWhenTheTabIsOpened() {
        TestServer.login("13800000005", "123456");
        // The real MainActivity is run, and its start fills the profile the header's integral text
        // is compared against.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyApplication app = MyApplication.getMyApplication();
        TestServer.waitFor(() -> app.getmPersonalInfoModel() != null);
        TestServer.click(main.findViewById(R.id.tab_mall));
        assertEquals("我的积分：" + app.getmPersonalInfoModel().getBody().getUserExt().getTask_integral(),
                ((TextView) main.findViewById(R.id.mall_integral_tx)).getText().toString());
    }

    @Test
    public void tooLittleIntegralIsRefused() throws Exception {
        // This user lacks the integral for the earphones, so the server refuses and the orders tab
        // stays empty.
        FragmentHostActivity host = openMall("13800000004");
        exchange("蓝牙耳机");
        TestServer.waitFor(() -> "对不起，您的积分不足！".equals(ShadowToast.getTextOfLatestToast()));
        TestServer.click(host.findViewById(R.id.mall_order_rb));
        TestServer.waitFor(() -> host.findViewById(R.id.mall_empty_tx).getVisibility() == View.VISIBLE);
    }
}
