package com.melsanex.worthtake.models.event;

/**
 * reload结束
 */

public class RefreshFinishedEvent {

}
