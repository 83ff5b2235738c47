package com.melsanex.worthtake.models.bean;

/**
 * One row of USER_INFO_MODEL: the account that logged in on this device. userId is the primary
 * key and must be non-null to be stored. requestTime is the time of the login, stored NOT NULL.
 */
public class UserInfoModel {
    private String userId;
    private String name;
    private String passWord;
    private String username;
    private long requestTime;

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassWord() {
        return this.passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public long getRequestTime() {
        return this.requestTime;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public UserInfoModel(String userId, String name, String passWord, String username, long requestTime) {
        this.userId = userId;
        this.name = name;
        this.passWord = passWord;
        this.username = username;
        this.requestTime = requestTime;
    }

    public UserInfoModel() {
    }

}
