/*
 * Sends real GET requests through OkHttpUtils with a MyStringCallback and checks which listener
 * method is reached. A reply whose result is "1" reaches onStringResponse, while a reply with
 * another result or a failed connection reaches onError. The test class is itself the listener: it
 * records the body, the error message and the request id in fields that each test then asserts on.
 */
package com.melsanex.worthwatch.baselibs.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.melsanex.worthtake.TestServer;
import com.melsanex.worthtake.ui.base.MyApplication;
import com.melsanex.worthtake.utils.CommonUrl;
import com.tbl.okhttputils.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;

import okhttp3.Call;
import okhttp3.Response;

/** The app's request path: OkHttpUtils, then MyStringCallback, then the screen's listener. */
@RunWith(RobolectricTestRunner.class)
public class MyStringCallbackTest implements MyStringCallback.StringCallbackListener {
    private String body;
    private String error;
    /**
     * Starts at -1, not 0, so an onError that never came cannot be mistaken for one carrying an
     * id.
     */
    private int errorId = -1;

    @Before
    public void server() {
        TestServer.get();
    }

    @Override
    public void onStringResponse(String response, Response httpResponse, int id) {
        body = response;
    }

    @Override
    public void onError(Call call, Exception e, int code, int id) {
        error = e.getMessage();
        errorId = id;
    }

    /**
     * execute only queues the call, so the helper waits in TestServer.waitFor until one of the
     * listener methods has set a field.
     */
    private void get(String url, int id) {
        OkHttpUtils.get().url(url).id(id)
                .addHeader("cookie", MyApplication.getMyApplication().getCookie()).build()
                .execute(new MyStringCallback(RuntimeEnvironment.getApplication(), "", this, false));
        TestServer.waitFor(() -> body != null || error != null);
    }

    @Test
    public void successReachesOnStringResponse() {
        get(CommonUrl.Url_Get_TopList_Url, 1);
        assertNull(error);
        // The body arrives as raw JSON, and a result of "1" is what counts as success.
        assertEquals("1", new com.google.gson.Gson().fromJson(body, BaseNormalModel.class).getResult());
    }

    @Test
    public void aResultOtherThanOneReachesOnErrorWithTheServersMessage() {
        get(CommonUrl.Url_Get_MyInfo, 2);   // needs a login
        // onStringResponse was never called on this path.
        assertNull(body);
        // The server's own message reaches the listener as the exception's message.
        assertEquals("请先登录", error);
        // The id given to the builder is passed through unchanged to onError.
        assertEquals(2, errorId);
    }

    @Test
    public void aRefusedConnectionReachesOnErrorWithTheNetworkMessage() throws Exception {
        int closedPort;
        // Binding port 0 gets a free port, and closing the socket at once leaves nothing listening
        // there, so the request is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        get("http://127.0.0.1:" + closedPort + "/rest/user/baseInfo", 3);
        assertNull(body);
        // The IOException's own text is replaced by a fixed network message.
        assertEquals("网络连接失败，请检查网络", error);
        // The request id still reaches onError when the connection itself fails.
        assertEquals(3, errorId);
    }
}
