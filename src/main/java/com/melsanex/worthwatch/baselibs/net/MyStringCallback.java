package com.melsanex.worthwatch.baselibs.net;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melsanex.worthwatch.baselibs.utils.PreferenceUtil;
import com.tbl.okhttputils.callback.Callback;

import java.io.InterruptedIOException;
import java.io.IOException;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络请求回调：显示加载框，检查返回的 {"result":"1","body":...}，把结果交给页面。
 * <p>
 * Success (HTTP 200 and result "1") goes to onStringResponse with the whole body text. Everything
 * else goes to onError: result not "1" with the server's body.message, an HTTP error with
 * "服务器异常(code)", a timeout with "访问超时...", no connection with "网络连接失败...". The code
 * passed to onError is the HTTP status, 0 when no response came. The login cookies
 * (Set-Cookie USER_KEY / USER_TOKEN) of a successful response are saved as preferences. The
 * loading dialog closes when the request ends, before the result is handed on.
 */
public class MyStringCallback extends Callback<String> {

    /**
     * 页面（MyActivity / MyFragment）实现的回调接口
     */
    public interface StringCallbackListener {
        void onStringResponse(String response, Response httpResponse, int id);

        void onError(Call call, Exception e, int code, int id);
    }

    /**
     * One loading dialog per screen, shared by its requests and showLoading/cancelLoading.
     */
    private static final Map<Context, ProgressDialog> sLoading = new WeakHashMap<>();

    private final Context mContext;
    private final String mLoadingText;
    private final StringCallbackListener mListener;
    private final boolean mShowLoading;
    private final boolean mCancelable;
    private Response mResponse;

    public MyStringCallback(Context context, String loadingText, StringCallbackListener listener,
                            boolean showLoading) {
        this(context, loadingText, listener, showLoading, true);
    }

    /**
     * @param cancelable false: the loading dialog can't be closed with the back key (login,
     *                   logout, exchange, upload)
     */
    public MyStringCallback(Context context, String loadingText, StringCallbackListener listener,
                            boolean showLoading, boolean cancelable) {
        mContext = context;
        mLoadingText = loadingText;
        mListener = listener;
        mShowLoading = showLoading;
        mCancelable = cancelable;
    }

    /**
     * 显示加载框（每个页面一个）
     */
    public static void showLoading(Context context, String text, boolean cancelable) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        ProgressDialog dialog = sLoading.get(context);
        if (dialog == null) {
            dialog = new ProgressDialog(context);
            dialog.setCanceledOnTouchOutside(false);
            sLoading.put(context, dialog);
        }
        dialog.setCancelable(cancelable);
        dialog.setMessage(text);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 关闭加载框
     */
    public static void cancelLoading(Context context) {
        ProgressDialog dialog = context == null ? null : sLoading.remove(context);
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (RuntimeException ignored) {
                // the screen's window is already gone
            }
        }
    }

    @Override
    public void onBefore(Request request, int id) {
        if (mShowLoading) {
            showLoading(mContext, mLoadingText, mCancelable);
        }
    }

    @Override
    public void onAfter(int id) {
        if (mShowLoading) {
            cancelLoading(mContext);
        }
    }

    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        mResponse = response;
        if (response.code() != 200) {
            throw new ResultException("服务器异常(" + response.code() + ")");
        }
        String body = response.body().string();
        String message = null;
        try {
            JsonElement json = JsonParser.parseString(body);
            JsonObject root = json.isJsonObject() ? json.getAsJsonObject() : null;
            if (root == null || !root.has("result")) {
                message = "数据解析失败";
            } else if (!"1".equals(root.get("result").getAsString())) {
                message = messageOf(root.get("body"));
                if (message == null) {
                    message = messageOf(root);
                }
                if (message == null) {
                    message = "请求失败";
                }
            }
        } catch (RuntimeException e) {
            message = "数据解析失败";
        }
        if (message != null) {
            throw new ResultException(message);
        }
        saveCookies();
        return body;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Exception error = e;
        if (e instanceof InterruptedIOException) {
            error = new IOException("访问超时，请稍后重试", e);
        } else if (!(e instanceof ResultException)) {
            error = new IOException("网络连接失败，请检查网络", e);
        }
        mListener.onError(call, error, mResponse == null ? 0 : mResponse.code(), id);
    }

    @Override
    public void onResponse(String response, int id) {
        mListener.onStringResponse(response, mResponse, id);
    }

    private static String messageOf(JsonElement e) {
        if (e != null && e.isJsonObject() && e.getAsJsonObject().has("message")
                && !e.getAsJsonObject().get("message").isJsonNull()) {
            return e.getAsJsonObject().get("message").getAsString();
        }
        return null;
    }

    /**
     * 登录返回的 Set-Cookie: USER_KEY=..; / USER_TOKEN=..; 存入 PreferenceUtil
     */
    private void saveCookies() {
        if (mContext == null) {
            return;
        }
        for (String cookie : mResponse.headers("Set-Cookie")) {
            String pair = cookie.split(";", 2)[0].trim();
            int eq = pair.indexOf('=');
            if (eq > 0) {
                String name = pair.substring(0, eq).trim();
                if (name.equals("USER_KEY") || name.equals("USER_TOKEN")) {
                    PreferenceUtil.savePreference(mContext, name, pair.substring(eq + 1).trim());
                }
            }
        }
    }

    /**
     * 服务端返回的错误（result 不为 "1" 或 HTTP 错误），message 直接显示给用户
     */
    private static class ResultException extends Exception {
        ResultException(String message) {
            super(message);
        }
    }
}
