/*
 * Holds the recommended home tasks as Gson fills them. Each entry carries the usual task fields
 * plus a quality rating, with reward as a long, counts partly as text, and red-packet data as
 * ints. Only getters are exposed, so values change only through deserialization.
 */
package com.melsanex.worthtake.models.response;

import java.util.List;

/**
 * The recommended tasks on the home page (up to 6).
 */
public class HomeRandomTaskModel {
    private String result;
    /**
     * Null when the answer lacks a body key. Otherwise the entries keep the server's order.
     */
    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {
        private long sp_task_id;
        private String title;
        private String img;
        private int difficulty_value;
        /** 1..5. */
        private int task_quality;
        private long integral;
        private String view_count;
        /**
         * The finish count is a string while task_count is an int. For example, "4" of 6 must be
         * parsed before it is compared.
         */
        private String finishCount;
        private int task_count;
        private int finishFlag;
        private int red_packet;
        /**
         * An int that stays 0 when the JSON omits it, the same default an entry without red-packet
         * data gets.
         */
        private int redIntegral;

        public long getSp_task_id() {
            return sp_task_id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public int getDifficulty_value() {
            return difficulty_value;
        }

        public int getTask_quality() {
            return task_quality;
        }

        public long getIntegral() {
            return integral;
        }

        public String getView_count() {
            return view_count;
        }

        public String getFinishCount() {
            return finishCount;
        }

        public int getTask_count() {
            return task_count;
        }

        public int getFinishFlag() {
            return finishFlag;
        }

        public int getRed_packet() {
            return red_packet;
        }

        public int getRedIntegral() {
            return redIntegral;
        }
    }
}
