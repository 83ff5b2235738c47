/*
 * Wraps whatever layout a screen sets in a white root with a 48dp title bar on top, the layout
 * placed below it, and exposes setters for the bar's title and its right text or icon. Screen size
 * is read in onCreate; onPostCreate then runs the three hooks in order and only afterwards checks
 * login, so a logged-out screen still runs its hooks before LoginActivity opens over it. The bar
 * fields exist only after setContentView, so bar setters and hideTitleBar must come after it.
 * Network results and pull-to-refresh callbacks land in empty handlers that screens override.
 */
package com.melsanex.worthtake.ui.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.melsanex.worthtake.ui.personal.login.LoginActivity;
import com.melsanex.worthwatch.baselibs.net.MyStringCallback;
import com.melsanex.worthwatch.baselibs.utils.DensityUtil;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Base of every screen: it puts the screen's layout under a title bar (back, title, right part),
 * runs the hooks initIntentAndMemData, initWidget and doInitBaseHttp once the subclass's onCreate
 * has bound its views, receives the MyStringCallback results, and sends a logged-out user to
 * LoginActivity unless the screen called disableLoginCheck().
 */
public class MyActivity extends FragmentActivity implements MyStringCallback.StringCallbackListener,
        PullToRefreshBase.OnRefreshListener2 {
    protected Context mContext;
    protected Gson mGson = new Gson();
    /**
     * Read in onPostCreate, so disableLoginCheck() must be called before then, e.g. in the
     * screen's onCreate.
     */
    private boolean loginCheck = true;
    private RelativeLayout rootRl;
    private RelativeLayout titleBar;
    private LinearLayout barBackLl;
    private TextView barTitleTx;
    private RelativeLayout barRightRl;
    private TextView barRightTx;
    private ImageView barRightIv;
    /**
     * Pixel size of the display, read once in onCreate.
     */
    private int mWidth;
    private int mHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        mWidth = dm.widthPixels;
        mHeight = dm.heightPixels;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate runs after the subclass's onCreate and onStart, so views bound there are
        // ready for the hooks.
        initIntentAndMemData();
        initWidget();
        doInitBaseHttp();
        if (loginCheck && !isLogin()) {
            // The screen records itself as where login was started from and is not finished, so it
            // stays under LoginActivity.
            MyApplication.getMyApplication().setLoginFrom(this);
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated with no parent, so the root's XML layout params are dropped and replaced by the
        // full-size params set below the bar.
        setContentView(LayoutInflater.from(this).inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        // Each call builds a new root and bar, so a second call replaces the bar and loses its
        // earlier title and right part.
        rootRl = new RelativeLayout(this);
        rootRl.setBackgroundColor(Color.WHITE);
        titleBar = buildTitleBar();
        // A generated id lets the content's BELOW rule point at the bar.
        titleBar.setId(View.generateViewId());
        rootRl.addView(titleBar, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dp2px(this, 48)));
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.BELOW, titleBar.getId());
        rootRl.addView(view, lp);
        // super is called so this override is not entered again.
        super.setContentView(rootRl);
    }

    private RelativeLayout buildTitleBar() {
        RelativeLayout bar = new RelativeLayout(this);
        bar.setBackgroundColor(Color.parseColor("#FF5A5F"));
        int pad = DensityUtil.dp2px(this, 12);
        barBackLl = new LinearLayout(this);
        barBackLl.setGravity(Gravity.CENTER_VERTICAL);
        barBackLl.setPadding(pad, 0, pad, 0);
        TextView back = new TextView(this);
        back.setText("< 返回");
        back.setTextColor(Color.WHITE);
        barBackLl.addView(back);
        // The back area finishes the screen; a screen that needs more must set its own listener
        // through getBarBackLl().
        barBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bar.addView(barBackLl, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        barTitleTx = new TextView(this);
        barTitleTx.setTextColor(Color.WHITE);
        barTitleTx.setTextSize(18);
        RelativeLayout.LayoutParams tlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        tlp.addRule(RelativeLayout.CENTER_IN_PARENT);
        bar.addView(barTitleTx, tlp);
        barRightRl = new RelativeLayout(this);
        barRightRl.setPadding(pad, 0, pad, 0);
        barRightTx = new TextView(this);
        barRightTx.setTextColor(Color.WHITE);
        // Text and icon both start hidden; setBarRightTx and setBarRightIcon each show one and
        // hide the other.
        barRightTx.setVisibility(View.GONE);
        barRightIv = new ImageView(this);
        barRightIv.setVisibility(View.GONE);
        RelativeLayout.LayoutParams clp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        clp.addRule(RelativeLayout.CENTER_VERTICAL);
        barRightRl.addView(barRightTx, clp);
        // A separate params object for the icon, copied from the text's, so the two children do
        // not share one.
        barRightRl.addView(barRightIv, new RelativeLayout.LayoutParams(clp));
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        bar.addView(barRightRl, rlp);
        return bar;
    }

    /** Reads the Intent and the kept data; runs first, after the views are bound. */
    public void initIntentAndMemData() {
    }

    /** Sets up the views; runs after initIntentAndMemData. */
    public void initWidget(View... views) {
    }

    /** Sends the screen's first requests; runs after initWidget. */
    public void doInitBaseHttp() {
    }

    @Override
    public void onStringResponse(String response, Response httpResponse, int id) {
    }

    @Override
    public void onError(Call call, Exception e, int code, int id) {
        // The loading dialog is dismissed first; a toast is shown only when the exception has a
        // message.
        cancelLoading();
        if (e != null && e.getMessage() != null) {
            showToast(e.getMessage());
        }
    }

    /** Empties the screen's lists; screens with lists override it. */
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
        // Ending the refresh before setting the mode lets a caller pass PULL_FROM_START to stop
        // further pull-up, or BOTH to allow it again.
        refreshView.onRefreshComplete();
        refreshView.setMode(mode);
    }

    public void setBarTitleTx(String title) {
        barTitleTx.setText(title);
    }

    /**
     * Returns the whole right container, so a click listener set on it covers the padding as well
     * as the icon.
     */
    public View setBarRightIcon(int resId) {
        barRightIv.setImageResource(resId);
        barRightIv.setVisibility(View.VISIBLE);
        barRightTx.setVisibility(View.GONE);
        return barRightRl;
    }

    /**
     * Returns only the text view, unlike setBarRightIcon, so a listener on it covers just the
     * text.
     */
    public TextView setBarRightTx(String text) {
        barRightTx.setText(text);
        barRightTx.setVisibility(View.VISIBLE);
        barRightIv.setVisibility(View.GONE);
        return barRightTx;
    }

    public View getBarBackLl() {
        return barBackLl;
    }

    public View getBarRightRl() {
        return barRightRl;
    }

    public View getRootRl() {
        return rootRl;
    }

    public void hideTitleBar() {
        titleBar.setVisibility(View.GONE);
    }

    /** Screens have no swipe-back gesture here, so there is nothing to turn off. */
    public void setSwipeBackEnable(boolean enable) {
    }

    public void disableLoginCheck() {
        loginCheck = false;
    }

    public boolean isLogin() {
        return MyApplication.getMyApplication().isLogined();
    }

    public void showToast(String text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    public void showToast(String text, int duration) {
        // The application context keeps the toast from holding this screen.
        Toast.makeText(getApplicationContext(), text, duration).show();
    }

    public void cancelLoading() {
        MyStringCallback.cancelLoading(this);
    }

    /** Hides the soft keyboard of the given view. */
    public void cancelIM(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public View getCurrentFocusView() {
        return getCurrentFocus();
    }

    /** True while the keyboard covers a part of the window. */
    public boolean isSoftInputOpen() {
        Rect r = new Rect();
        View decor = getWindow().getDecorView();
        decor.getWindowVisibleDisplayFrame(r);
        // The keyboard counts as open when more than a quarter of the window lies below the
        // visible frame: with a height of 2000 and a visible bottom of 1400, 600 exceeds 500, so
        // true; with a bottom of 1900, 100 does not.
        return decor.getHeight() - r.bottom > decor.getHeight() / 4;
    }

    public int getmWidth() {
        return mWidth;
    }

    public int getmHeight() {
        return mHeight;
    }

    /** A new file of that name in the app's file folder, or null when it can't be made. */
    public File createFile(String name) {
        // Null when external storage is not mounted or appFilePath is unset.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || MyApplication.appFilePath == null) {
            return null;
        }
        File file = new File(MyApplication.appFilePath, name);
        try {
            // An existing file is deleted first so the caller gets a new empty one; if the delete
            // fails, createNewFile returns false and the result is null.
            if (file.exists()) {
                file.delete();
            }
            return file.createNewFile() ? file : null;
        } catch (IOException e) {
            return null;
        }
    }
}
