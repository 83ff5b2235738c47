package com.melsanex.worthtake.iimp;

/**
 * 消息类型
 */

public class MessageTypeInterface {
    /**
     * The type of a push message: the type field of MessageContentModel.
     */
    public static final int MESSAGE_TYPE_SYSTEM = 1;
    public static final int MESSAGE_TYPE_COMMENT = 2;
    public static final int MESSAGE_TYPE_INTERACT = 3;
}
