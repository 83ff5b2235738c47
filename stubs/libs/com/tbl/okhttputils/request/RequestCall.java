// Stand-in for the okhttputils library (com.tbl.okhttputils): only the members the app calls.
package com.tbl.okhttputils.request;

import android.os.Handler;
import android.os.Looper;

import com.tbl.okhttputils.OkHttpUtils;
import com.tbl.okhttputils.callback.Callback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A built request: optional timeouts (ms), then execute() sends it with okhttp's enqueue and
 * hands the result to the callback on the Android main thread.
 */
public class RequestCall {
    private final Request request;
    private final int id;
    private long connTimeOut, readTimeOut, writeTimeOut;

    public RequestCall(Request request, int id) {
        this.request = request;
        this.id = id;
    }

    public RequestCall connTimeOut(long ms) {
        connTimeOut = ms;
        return this;
    }

    public RequestCall readTimeOut(long ms) {
        readTimeOut = ms;
        return this;
    }

    public RequestCall writeTimeOut(long ms) {
        writeTimeOut = ms;
        return this;
    }

    /**
     * Order of the callback's methods: onBefore (calling thread), then on the main thread onAfter
     * followed by onResponse or onError; a cancelled call gets onAfter only.
     */
    public <T> void execute(final Callback<T> callback) {
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        if (connTimeOut > 0 || readTimeOut > 0 || writeTimeOut > 0) {
            OkHttpClient.Builder b = client.newBuilder();
            if (connTimeOut > 0) b.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
            if (readTimeOut > 0) b.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
            if (writeTimeOut > 0) b.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
            client = b.build();
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        callback.onBefore(request, id);
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                deliver(call, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    deliver(call, callback.parseNetworkResponse(response, id), null);
                } catch (Exception e) {
                    deliver(call, null, e);
                } finally {
                    response.close();
                }
            }

            private void deliver(final Call call, final T result, final Exception e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onAfter(id);
                        if (call.isCanceled()) {
                            return;
                        }
                        if (e != null) {
                            callback.onError(call, e, id);
                        } else {
                            callback.onResponse(result, id);
                        }
                    }
                });
            }
        });
    }
}
