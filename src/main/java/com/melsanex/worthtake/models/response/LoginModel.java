package com.melsanex.worthtake.models.response;

/**
 * Answer to a login; body is the user id as text.
 */
public class LoginModel {
    private String result;
    private String body;

    public String getResult() {
        return result;
    }

    public String getBody() {
        return body;
    }
}
