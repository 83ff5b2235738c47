package com.melsanex.worthtake.iimp;

/**
 * 消息类型
 */

public class MessageTypeInterface {
    /**
     * The sums give 1, 2 and 3; each type must stay distinct.
     */
    public static final int MESSAGE_TYPE_SYSTEM = 1;
    public static final int MESSAGE_TYPE_COMMENT = 1+1;
    public static final int MESSAGE_TYPE_INTERACT = 2+1;
}
