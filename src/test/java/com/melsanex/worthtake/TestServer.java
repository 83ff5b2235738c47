package com.melsanex.worthtake;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.melsanex.worthtake.ui.base.MyApplication;
import com.melsanex.worthtake.ui.personal.login.LoginActivity;
import com.melsanex.worthtake.utils.CommonUrl;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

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
