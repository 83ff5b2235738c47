package com.melsanex.worthtake.models.response;

/**
 * Alipay order parameters for a recharge order.
 */
public class AliPayResponseModel {
    private String result;
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        /** Alipay order string; quotes may come escaped, and it holds "&sign". */
        private String param;

        public String getParam() {
            return param;
        }
    }
}
