/*
 * Holds the reply to creating a recharge order: getBody().getSp_order_id() gives the new order's
 * id, and result is kept without a getter.
 */
package com.melsanex.worthtake.models.response;

/**
 * Answer to creating a recharge order.
 */
public class RechargeAddOrderModel {
    private String result;
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private String sp_order_id;

        public String getSp_order_id() {
            return sp_order_id;
        }
    }
}
