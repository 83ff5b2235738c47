/*
 * Stand-in for the GeTui push SDK (com.igexin.sdk.PushConsts): the keys of the broadcast the SDK
 * sends to the app's receiver.
 */
package com.igexin.sdk;

public class PushConsts {
    public static final String CMD_ACTION = "action";
    public static final int GET_MSG_DATA = 10001;
    public static final int GET_CLIENTID = 10002;
    /** Action of the broadcast to the app's receiver. */
    public static final String ACTION_PUSH = "com.igexin.sdk.action.PUSH";
}
