/*
 * Holds one page of mall goods read by Gson. Each item has an id, title, picture, an integral
 * figure and a basic_info text, all set from matching JSON keys.
 */
package com.melsanex.worthtake.models.response;

import java.util.List;

/**
 * One page of mall goods.
 */
public class MallModel {
    private String result;
    private List<BodyBean> body;

    /**
     * Null when the page answer has no body.
     */
    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {
        private long sp_goods_id;
        private String title;
        private String pic_img;
        private long integral;
        private String basic_info;

        public long getSp_goods_id() {
            return sp_goods_id;
        }

        public String getTitle() {
            return title;
        }

        public String getPic_img() {
            return pic_img;
        }

        public long getIntegral() {
            return integral;
        }

        public String getBasic_info() {
            return basic_info;
        }
    }
}
