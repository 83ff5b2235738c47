package com.melsanex.worthtake.models.response;

/**
 * Whether viewing a participant's photo costs integral: body "1" ask first, "0" free.
 */
public class CheckNeedCionModel {
    private String result;
    private String body;

    public String getBody() {
        return body;
    }
}
