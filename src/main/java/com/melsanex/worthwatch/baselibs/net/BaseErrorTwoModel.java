/*
 * Holds a parsed failure answer; only the body's message can be read, through getBody and then
 * getMessage.
 */
package com.melsanex.worthwatch.baselibs.net;

/**
 * A failure answer: {"result":"0","body":{"message":".."}}.
 */
public class BaseErrorTwoModel {
    private String result;
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private String message;

        public String getMessage() {
            return message;
        }
    }
}
