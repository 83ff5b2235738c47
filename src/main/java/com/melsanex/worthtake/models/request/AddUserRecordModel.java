package com.melsanex.worthtake.models.request;

/**
 * The device record sent after login; Gson turns the fields into the JSON body.
 */
public class AddUserRecordModel {
    private String uuid;
    private String os;
    private String osVersion;
    private String networkType;
    private String hostIP;

    public AddUserRecordModel(String uuid, String os, String osVersion, String networkType, String hostIP) {
        this.uuid = uuid;
        this.os = os;
        this.osVersion = osVersion;
        this.networkType = networkType;
        this.hostIP = hostIP;
    }
}
