// Stand-in for the okhttputils library (com.tbl.okhttputils): only the members the app calls.
package com.tbl.okhttputils.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Result of a request. parseNetworkResponse runs on okhttp's thread for every HTTP response
 * (any status); an exception it throws goes to onError. The rest runs on the main thread.
 */
public abstract class Callback<T> {
    public void onBefore(Request request, int id) {
    }

    public void onAfter(int id) {
    }

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
