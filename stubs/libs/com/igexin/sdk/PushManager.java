/*
 * Stand-in for the GeTui push SDK (com.igexin.sdk.PushManager), written from what the app needs: on
 * initialize it hands out a client id, and it hands pass-through payloads to the app's receiver.
 * Both go as the SDK's broadcast (PushConsts) to the app's own package. No push service is reached.
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public class PushManager {
    private static final PushManager sInstance = new PushManager();
    private String clientId;

    public static PushManager getInstance() {
        return sInstance;
    }

    public synchronized void initialize(Context context) {
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
        }
        Intent intent = intent(context, PushConsts.GET_CLIENTID);
        intent.putExtra("clientid", clientId);
        context.sendBroadcast(intent);
    }


    /** What the push service does for a pass-through message: hands the payload to the app. */
    public void sendMessage(Context context, String messageId, byte[] payload) {
        Intent intent = intent(context, PushConsts.GET_MSG_DATA);
        intent.putExtra("messageid", messageId);
        intent.putExtra("taskid", messageId);
        intent.putExtra("payload", payload);
        context.sendBroadcast(intent);
    }

    private static Intent intent(Context context, int action) {
        Intent intent = new Intent(PushConsts.ACTION_PUSH);
        intent.setPackage(context.getPackageName());
        intent.putExtra(PushConsts.CMD_ACTION, action);
        return intent;
    }
}
