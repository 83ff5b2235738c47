/*
 * Handles push broadcasts by their command action: a data message is stored for the logged-in user
 * as unread with its receive time and then announced over EventBus, while a client id is only kept
 * in a static field for later use.
 */
package com.melsanex.worthtake.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.igexin.sdk.PushConsts;
import com.melsanex.worthtake.models.bean.GeTuiTouChuanMessageModel;
import com.melsanex.worthtake.models.event.GeTuiTouChuanEvent;
import com.melsanex.worthtake.ui.base.MyApplication;

import org.greenrobot.eventbus.EventBus;

/**
 * 个推消息接收：透传消息按当前登录用户存库（未读）并发出 GeTuiTouChuanEvent；clientid 存入
 * MyApplication.geTuiCid，登录后由 MainActivity 上传。
 */
public class GeTuiPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        // Any other action falls through the switch and is ignored.
        switch (bundle.getInt(PushConsts.CMD_ACTION)) {
            case PushConsts.GET_MSG_DATA:
                byte[] payload = bundle.getByteArray("payload");
                MyApplication app = MyApplication.getMyApplication();
                // Messages belong to a user: with nobody logged in they are dropped.
                if (payload == null || !app.isLogined()) {
                    return;
                }
                String messageId = bundle.getString("messageid");
                String data = new String(payload);
                // Long.parseLong throws NumberFormatException if the stored user id is not
                // numeric, and then nothing is stored or posted.
                app.getmGeTuiDao().insertOrReplace(new GeTuiTouChuanMessageModel(messageId,
                        Long.parseLong(app.getmUserInfoModel().getUserId()), System.currentTimeMillis(), false, data));
                // Posted only after the insert, so subscribers can already find the message in the
                // store.
                EventBus.getDefault().post(new GeTuiTouChuanEvent(messageId, data));
                break;
            case PushConsts.GET_CLIENTID:
                // Each new client id overwrites the previous one.
                MyApplication.geTuiCid = bundle.getString("clientid");
                break;
        }
    }
}
