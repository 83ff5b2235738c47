/*
 * Holds one page of the user's task records as a list of BodyBean, each with a task's title,
 * image, integral, finishCount as text, finishFlag and sp_task_id; result is kept without a
 * getter.
 */
package com.melsanex.worthtake.models.response;

import java.util.List;

/**
 * One page of the user's task records.
 */
public class TaskRecoredListModel {
    private String result;
    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {
        private String title;
        private String img;
        private long integral;
        /**
         * Text, not a number: parse it before comparing or adding.
         */
        private String finishCount;
        private int finishFlag;
        private long sp_task_id;

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public long getIntegral() {
            return integral;
        }

        public String getFinishCount() {
            return finishCount;
        }

        public int getFinishFlag() {
            return finishFlag;
        }

        public long getSp_task_id() {
            return sp_task_id;
        }
    }
}
