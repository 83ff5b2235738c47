/*
 * Holds the seven WeChat prepay values for a recharge order, all as strings, timeStamp included.
 * Pass them on unchanged: sign is the signature over the other values, so any edited or
 * reformatted value makes the payment request fail its check.
 */
package com.melsanex.worthtake.models.response;

/**
 * WeChat prepay parameters for a recharge order (the fields of a PayReq).
 */
public class WeiXinPayResponseModel {
    private String result;
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private String appId;
        private String partnerId;
        private String prepayId;
        private String packageValue;
        private String nonceStr;
        /**
         * A string, so no conversion is needed when it is copied into the payment request.
         */
        private String timeStamp;
        private String sign;

        public String getAppId() {
            return appId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
