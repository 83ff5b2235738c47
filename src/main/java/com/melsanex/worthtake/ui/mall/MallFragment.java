/*
 * Shows two pageable lists in one pull-to-refresh RecyclerView, the goods that can be bought with
 * integral and the user's orders; the radio group swaps adapters, and both lists share showOrders
 * and mPage. Each request is tagged and identified by its CommonUrl id, so onStringResponse tells
 * list pages from an exchange reply. An exchange runs from a goods row click through a confirm
 * dialog to a posted order, after which the integral in the cached personal info is lowered
 * locally. onDestroyView nulls mallRecycler and cancels the three tags, and handlers check that
 * null before touching the list.
 */
package com.melsanex.worthtake.ui.mall;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.melsanex.worthtake.R;
import com.melsanex.worthtake.adapters.MallListAdapter;
import com.melsanex.worthtake.adapters.MyOrderListAdapter;
import com.melsanex.worthtake.iimp.AdapterInterface;
import com.melsanex.worthtake.models.response.MallModel;
import com.melsanex.worthtake.models.response.MyOrderListModel;
import com.melsanex.worthtake.models.response.PersonalInfoModel;
import com.melsanex.worthtake.ui.base.MyApplication;
import com.melsanex.worthtake.ui.base.MyFragment;
import com.melsanex.worthtake.utils.CommonUrl;
import com.melsanex.worthwatch.baselibs.net.MyStringCallback;
import com.melsanex.worthwatch.baselibs.widget.iosdialog.AlertView;
import com.melsanex.worthwatch.baselibs.widget.iosdialog.OnItemClickListener;
import com.tbl.okhttputils.OkHttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 商城：积分商品（兑换）和我的订单
 */
public class MallFragment extends MyFragment implements AdapterInterface, OnItemClickListener,
        RadioGroup.OnCheckedChangeListener {
    private TextView mallIntegralTx;
    private TextView mallEmptyTx;
    private PullToRefreshRecyclerView mallRecycler;
    private RecyclerView mRecyclerView;
    private MallListAdapter mallAdapter;
    private MyOrderListAdapter orderAdapter;
    private AlertView exchangeAlertView;
    /**
     * Set by the row click and read again when the dialog is confirmed and when the exchange reply
     * arrives.
     */
    private MallModel.BodyBean exchangeGood;//要兑换的商品
    private boolean showOrders = false;//false 商品，true 我的订单
    /**
     * Page to load next, starting at 1; reset on pull-down and on switching lists.
     */
    private int mPage = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mall, null);
        mallIntegralTx = (TextView) view.findViewById(R.id.mall_integral_tx);
        mallEmptyTx = (TextView) view.findViewById(R.id.mall_empty_tx);
        mallRecycler = (PullToRefreshRecyclerView) view.findViewById(R.id.mall_recycler);
        ((RadioGroup) view.findViewById(R.id.mall_tab_rg)).setOnCheckedChangeListener(this);
        return view;
    }

    @Override
    public void initWidget(View... v) {
        super.initWidget(v);
        mallAdapter = new MallListAdapter(getActivity(), getmWidth(), this);
        // Given a null listener, so onAdapterItemClick reads its position from mallAdapter only.
        orderAdapter = new MyOrderListAdapter(getActivity(), getmWidth(), null);
        mRecyclerView = mallRecycler.getRefreshableView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mallAdapter);
        initRefreshView(PullToRefreshBase.Mode.BOTH, mallRecycler);
    }

    @Override
    public void doInitBaseHttp() {
        super.doInitBaseHttp();
        // The first load is page 1 of the goods, with the loading dialog shown.
        doHttp(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        showIntegral();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes the integral when the page becomes visible after it is attached, in addition
        // to onResume.
        if (isVisibleToUser && getActivity() != null) {
            showIntegral();
        }
    }

    /**
     * 显示我的积分（个人信息已加载时）
     */
    private void showIntegral() {
        PersonalInfoModel info = MyApplication.getMyApplication().getmPersonalInfoModel();
        if (info != null && info.getBody() != null && info.getBody().getUserExt() != null) {
            mallIntegralTx.setText("我的积分：" + info.getBody().getUserExt().getTask_integral());
        }
    }

    /**
     * 加载当前列表的第mPage页
     */
    private void doHttp(boolean isShow) {
        int id = showOrders ? CommonUrl.NET_MY_ORDER_LIST_ID : CommonUrl.NET_GET_MALLLIST_ID;
        String url = showOrders ? CommonUrl.Url_My_OrderList : CommonUrl.Url_Get_MallList;
        // The page number is appended to the end of the URL, so with mPage 3 the request goes to
        // the base URL followed by 3.
        OkHttpUtils.get().url(url + mPage)
                .headers(MyApplication.getMyApplication().getHeaderSeting())
                .addHeader("cookie", MyApplication.getMyApplication().getCookie())
                .tag(id).id(id)
                .build().execute(new MyStringCallback(getActivity(), "加载中...", this, isShow));
    }

    @Override
    public void onStringResponse(String data, Response response, int id) {
        super.onStringResponse(data, response, id);
        if (id == CommonUrl.NET_GET_MALLLIST_ID || id == CommonUrl.NET_MY_ORDER_LIST_ID) {
            // A reply for the list that is not shown, e.g. a goods page arriving after switching
            // to orders, is dropped, as is any reply after the view was destroyed.
            if (mallRecycler == null || (id == CommonUrl.NET_MY_ORDER_LIST_ID) != showOrders) {
                return;//已切换到另一个列表
            }
            // Only the active list's model is parsed; the other stays null.
            List<MallModel.BodyBean> goods = showOrders ? null : mGson.fromJson(data, MallModel.class).getBody();
            List<MyOrderListModel.BodyBean> orders = showOrders ? mGson.fromJson(data, MyOrderListModel.class).getBody() : null;
            List<?> body = showOrders ? orders : goods;
            // Page 1 replaces the list: the adapter is cleared before the new rows are added.
            if (mPage == 1) {
                if (showOrders) {
                    orderAdapter.clearData();
                } else {
                    mallAdapter.clearData();
                }
            }
            // An empty page ends paging: PULL_FROM_START turns pull-up off, and the toast appears
            // only past page 1, so an empty first page just shows the empty text.
            if (body == null || body.size() == 0) {
                if (mPage > 1) {
                    showToast("没有更多");
                }
                onLoad(PullToRefreshBase.Mode.PULL_FROM_START, mallRecycler);
            } else {
                onLoad(PullToRefreshBase.Mode.BOTH, mallRecycler);
                if (showOrders) {
                    orderAdapter.addData(orders);
                } else {
                    mallAdapter.addData(goods);
                }
            }
            // Judged on the adapter's total rows, not this page, so an empty page 4 leaves it
            // hidden.
            mallEmptyTx.setVisibility(mRecyclerView.getAdapter().getItemCount() > 0 ? View.GONE : View.VISIBLE);
        } else if (id == CommonUrl.NET_ADD_ORDER_ID) {
            showToast("兑换成功！");
            PersonalInfoModel info = MyApplication.getMyApplication().getmPersonalInfoModel();
            if (info != null && info.getBody() != null && info.getBody().getUserExt() != null) {
                PersonalInfoModel.BodyBean.UserExtBean ext = info.getBody().getUserExt();
                // The cached integral is lowered by the good's price without reloading, e.g. 500
                // minus 120 leaves 380 shown.
                ext.setTask_integral(ext.getTask_integral() - exchangeGood.getIntegral());
            }
            showIntegral();
        }
    }

    @Override
    public void onError(Call call, Exception e, int code, int id) {
        super.onError(call, e, code, id);
        // Exchange failures leave the list alone; list failures after the view is gone are
        // skipped.
        if (mallRecycler != null && id != CommonUrl.NET_ADD_ORDER_ID) {
            // A failed later page is asked for again on the next pull-up.
            if (mPage > 1) mPage--;
            // BOTH turns pull-up back on even if an earlier empty page had turned it off.
            onLoad(PullToRefreshBase.Mode.BOTH, mallRecycler);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        mPage = 1;
        doHttp(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Incremented before the request; onError steps it back if the page fails.
        mPage++;
        doHttp(false);
    }

    /**
     * 切换商品 / 我的订单
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any checked button other than the orders one shows goods.
        showOrders = checkedId == R.id.mall_order_rb;
        mRecyclerView.setAdapter(showOrders ? orderAdapter : mallAdapter);
        // The old rows stay in the adapter until the page 1 reply clears them.
        mPage = 1;
        doHttp(true);
    }

    /**
     * 商品的兑换按钮
     */
    @Override
    public void onAdapterItemClick(View view, int pos) {
        exchangeGood = mallAdapter.getItemData(pos);
        exchangeAlertView = new AlertView("提示", "您确定花" + exchangeGood.getIntegral() + "积分兑换"
                + exchangeGood.getTitle() + "吗？", "取消", new String[]{"兑换"}, null, getActivity(),
                AlertView.Style.Alert, this).setCancelable(true);
        exchangeAlertView.show();
    }

    @Override
    public void onItemClick(Object o, int position) {
        // Acts only for the exchange dialog and a position of zero or more, so other choices send
        // nothing.
        if (o == exchangeAlertView && position >= 0) {
            Map<String, Object> params = new HashMap<>();
            params.put("sp_goods_id", exchangeGood.getSp_goods_id());
            // The body is JSON holding only sp_goods_id; unlike the list requests, only the cookie
            // header is added.
            OkHttpUtils.postString().url(CommonUrl.Url_Add_Order).content(mGson.toJson(params))
                    .mediaType(CommonUrl.JSON)
                    .addHeader("cookie", MyApplication.getMyApplication().getCookie())
                    .tag(CommonUrl.NET_ADD_ORDER_ID).id(CommonUrl.NET_ADD_ORDER_ID)
                    .build().execute(new MyStringCallback(getActivity(), "兑换中...", this, true));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mallRecycler = null;
        // Pending requests of all three kinds are cancelled by their tags.
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_GET_MALLLIST_ID);
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_MY_ORDER_LIST_ID);
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_ADD_ORDER_ID);
    }
}
