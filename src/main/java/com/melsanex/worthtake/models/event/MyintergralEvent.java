/*
 * Event carrying one int, selectId, set by its constructor.
 */
package com.melsanex.worthtake.models.event;

public class MyintergralEvent {
    public int selectId=0;

    public MyintergralEvent(int id) {
        this.selectId = id;
    }
}
