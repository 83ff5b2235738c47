package com.melsanex.worthtake.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.melsanex.worthwatch.baselibs.net.MyStringCallback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Base of every page fragment: once the subclass's onCreateView has bound its views, it runs the
 * hooks initIntentAndMemData, initWidget and doInitBaseHttp, and it receives the MyStringCallback
 * results.
 */
public class MyFragment extends Fragment implements MyStringCallback.StringCallbackListener,
        PullToRefreshBase.OnRefreshListener2 {
    protected Gson mGson = new Gson();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initIntentAndMemData();
        initWidget(view);
        doInitBaseHttp();
    }

    /** Reads the arguments and the kept data; runs first, after the views are bound. */
    public void initIntentAndMemData() {
    }

    /** Sets up the views; runs after initIntentAndMemData. */
    public void initWidget(View... views) {
    }

    /** Sends the page's first requests; runs after initWidget. */
    public void doInitBaseHttp() {
    }

    @Override
    public void onStringResponse(String response, Response httpResponse, int id) {
    }

    @Override
    public void onError(Call call, Exception e, int code, int id) {
        cancelLoading();
        if (e != null && e.getMessage() != null) {
            showToast(e.getMessage());
        }
    }

    /** Empties the page's lists; pages with lists override it. */
    public void clearData() {
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
    }

    /** Sets the mode of a pull-to-refresh view and listens to it. */
    public void initRefreshView(PullToRefreshBase.Mode mode, PullToRefreshBase refreshView) {
        refreshView.setMode(mode);
        refreshView.setOnRefreshListener(this);
    }

    /** Ends the running refresh and sets the mode for the next one. */
    public void onLoad(PullToRefreshBase.Mode mode, PullToRefreshBase refreshView) {
        refreshView.onRefreshComplete();
        refreshView.setMode(mode);
    }

    public boolean isLogin() {
        return MyApplication.getMyApplication().isLogined();
    }

    public void showToast(String text) {
        if (getActivity() != null) {
            Toast.makeText(getActivity().getApplicationContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    public void showLoading(String text) {
        MyStringCallback.showLoading(getActivity(), text, true);
    }

    public void cancelLoading() {
        MyStringCallback.cancelLoading(getActivity());
    }

    private DisplayMetrics metrics() {
        return getResources().getDisplayMetrics();
    }

    public int getmWidth() {
        return metrics().widthPixels;
    }

    public int getmHeight() {
        return metrics().heightPixels;
    }
}
