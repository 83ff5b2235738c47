/*
 * Holds a message's raw JSON text; messageid stays "-1" when only the JSON is given.
 */
package com.melsanex.worthtake.models.event;

/**
 * 透传消息的接收类
 */
public class GeTuiTouChuanEvent {
    public String messageid = "-1";
    public String geTuiJsonData;

    public GeTuiTouChuanEvent(String jsonData) {
        this.geTuiJsonData = jsonData;
    }

    public GeTuiTouChuanEvent(String messageid, String jsonData) {
        this.messageid = messageid;
        this.geTuiJsonData = jsonData;
    }
}
