/*
 * Holds one page of the user's mall orders. Each order has an id as text, an integral amount, a
 * status code and the goods' title and picture.
 */
package com.melsanex.worthtake.models.response;

import java.util.List;

/**
 * One page of the user's mall orders.
 */
public class MyOrderListModel {
    private String result;
    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {
        /**
         * A String rather than the long used for other ids, so it is kept exactly as sent, leading
         * zeros included.
         */
        private String sp_order_id;
        private long integral;
        /** 1 submitted, 2 done, 3 deleted, 4 cancelled. */
        private int status;
        /**
         * Null when the order lacks goods data. A caller reads the title and picture only after
         * checking it.
         */
        private SpGoodsInfoBean spGoodsInfo;

        public String getSp_order_id() {
            return sp_order_id;
        }

        public long getIntegral() {
            return integral;
        }

        public int getStatus() {
            return status;
        }

        public SpGoodsInfoBean getSpGoodsInfo() {
            return spGoodsInfo;
        }

        public static class SpGoodsInfoBean {
            private String title;
            private String pic_img;

            public String getTitle() {
                return title;
            }

            public String getPic_img() {
                return pic_img;
            }
        }
    }
}
