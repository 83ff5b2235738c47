package com.melsanex.worthtake;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import com.melsanex.worthtake.ui.base.MyActivity;
import com.melsanex.worthtake.ui.base.MyApplication;
import com.melsanex.worthtake.ui.personal.login.LoginActivity;
import com.melsanex.worthtake.utils.CommonUrl;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import stubserver.ReplacementServer;

/**
 * The replacement server for the tests: started once per Robolectric sandbox on a loopback port,
 * with the app's host setting pointed at it before CommonUrl is first read, and reset to its seeded
 * data for each test. Also waits for the
 * app's callbacks, which arrive on the main looper.
 */
public final class TestServer {
    private static ReplacementServer server;
    private static Object application;

    private TestServer() {
    }

    public static synchronized ReplacementServer get() {
        if (server == null) {
            server = ReplacementServer.start(0);
            System.setProperty("worthtake.hostUrl", server.getHostUrl());
            System.setProperty("worthtake.hostUrl_Up", server.getHostUrl() + "upload?uploadType=img");
            System.setProperty("worthtake.ImageUrl", server.getHostUrl() + "sp/");
        }
        if (application != RuntimeEnvironment.getApplication()) {
            // a new test: it starts from the seeded data
            application = RuntimeEnvironment.getApplication();
            server.reset();
        }
        return server;
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting");
                }
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Clicks a view as a user would. ButterKnife's click listeners ignore a click until the main
     * looper has run the re-enable of the one before, so the looper is idled around the click.
     */
    public static void click(View view) {
        ShadowLooper.idleMainLooper();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A request to the server as the logged-in user: a JSON POST, or a GET when json is null; returns the answer. */
    public static String call(String path, String json) throws Exception {
        Request.Builder b = new Request.Builder().url(CommonUrl.hostUrl + path)
                .header("cookie", MyApplication.getMyApplication().getCookie());
        if (json != null) {
            b.post(RequestBody.create(MediaType.parse("application/json"), json));
        }
        return new OkHttpClient().newCall(b.build()).execute().body().string();
    }

    /** A new user (20 integral, 10 tasks a day) registered through the API with that invitation code. */
    public static void newUser(String mobile, String inviteCode) throws Exception {
        call("rest/message/" + mobile + "/1", "{}");
        call("rest/register", "{\"mobile\":\"" + mobile + "\",\"password\":\"e10adc3949ba59abbe56e057f20f883e\","
                + "\"user_token\":\"t\",\"valid_code\":\"" + get().lastSmsCode(mobile) + "\",\"name\":\"\",\"inCode\":\"" + inviteCode + "\"}");
    }

    /**
     * Runs a step while the CommonUrl endpoint named urlField points at a closed loopback port, and
     * waits until its request has failed.
     */
    public static void refused(String urlField, Runnable step) throws Exception {
        Field field = CommonUrl.class.getField(urlField);
        Object url = field.get(null);
        int toasts = ShadowToast.shownToastCount();
        field.set(null, "http://127.0.0.1:1/");
        try {
            step.run();
            waitFor(() -> ShadowToast.shownToastCount() > toasts
                    && "网络连接失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            field.set(null, url);
        }
    }

    /**
     * Pulls a list of 25 rows to its second page, lets the third page's request fail, and pulls
     * again: the failed page is asked for once more, so the list ends with each row once.
     */
    public static void pageAfterAFailure(Runnable pullUp, Callable<Integer> rows, String urlField) throws Exception {
        waitFor(() -> rows.call() == 10);
        pullUp.run();
        waitFor(() -> rows.call() == 20);
        refused(urlField, pullUp);
        pullUp.run();
        waitFor(() -> rows.call() == 25);
    }

    /** The same for a screen whose list is a PullToRefreshListView. */
    public static void pageAfterAFailure(MyActivity screen, PullToRefreshListView view, String urlField) throws Exception {
        ListView list = view.getRefreshableView();
        pageAfterAFailure(() -> screen.onPullUpToRefresh(view),
                () -> list.getAdapter().getCount() - list.getHeaderViewsCount(), urlField);
    }

    /** Logs in through LoginActivity as a user would; the server's seeded users have "123456". */
    public static void login(String mobile, String password) {
        get();
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        final Activity login = c.get();
        ((EditText) login.findViewById(R.id.login_username_et)).setText(mobile);
        ((EditText) login.findViewById(R.id.login_password_et)).setText(password);
        click(login.findViewById(R.id.login_bt));
        waitFor(() -> login.isFinishing() && MyApplication.getMyApplication().isLogined());
    }
}
