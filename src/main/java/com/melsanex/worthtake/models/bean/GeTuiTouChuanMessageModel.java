package com.melsanex.worthtake.models.bean;

/**
 * One push pass-through message of GE_TUI_TOU_CHUAN_MESSAGE_MODEL, kept for the user who was
 * logged in when it arrived. messageId is the primary key; data is the message's JSON text
 * (a MessageContentModel) and time the arrival time in milliseconds.
 */
public class GeTuiTouChuanMessageModel {
    private String messageId;
    private long userId;
    private long time;
    private boolean isRead;
    private String data;

    public String getMessageId() {
        return this.messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public long getUserId() {
        return this.userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean getIsRead() {
        return this.isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public String getData() {
        return this.data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public GeTuiTouChuanMessageModel(String messageId, long userId, long time, boolean isRead, String data) {
        this.messageId = messageId;
        this.userId = userId;
        this.time = time;
        this.isRead = isRead;
        this.data = data;
    }

    public GeTuiTouChuanMessageModel() {
    }

}
