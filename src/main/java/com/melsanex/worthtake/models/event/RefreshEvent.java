/*
 * Event with two flags, both true unless set by the two-argument constructor: reload avatar, fetch
 * from network.
 */
package com.melsanex.worthtake.models.event;

public class RefreshEvent {
    public boolean reloadAvatar = true;
    public boolean getFromNetwork = true;

    public RefreshEvent() {


    }


    public RefreshEvent(boolean reloadAvatar,boolean getFromNetwork) {
        this.reloadAvatar = reloadAvatar;
        this.getFromNetwork = getFromNetwork;
    }
}
