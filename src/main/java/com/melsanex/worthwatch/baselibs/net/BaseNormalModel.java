package com.melsanex.worthwatch.baselibs.net;

/**
 * The bare answer envelope: result "1" = success.
 */
public class BaseNormalModel {
    private String result;

    public String getResult() {
        return result;
    }
}
