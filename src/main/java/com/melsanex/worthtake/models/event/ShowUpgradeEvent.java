/*
 * Event carrying one public string payload, given at construction.
 */
package com.melsanex.worthtake.models.event;

/**
 * 提示更新
 */
public class ShowUpgradeEvent {
    public String data;

    public ShowUpgradeEvent(String data) {
        this.data = data;
    }
}
