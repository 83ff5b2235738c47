/*
 * Holds a list of tasks filled by Gson. Each entry has the task's id, title, description, picture,
 * difficulty, reward, counts and red-packet values. Each entry is also Serializable, so a list of
 * entries can be written into a Bundle and rebuilt by Java serialization.
 */
package com.melsanex.worthtake.models.response;

import java.io.Serializable;
import java.util.List;

/**
 * A list of tasks (activity tasks, or a page of tasks).
 */
public class OfferRewardListModel {
    private String result;
    private List<BodyBean> body;

    /**
     * Null when the JSON has no body, which a caller must check before passing the list on.
     */
    public List<BodyBean> getBody() {
        return body;
    }

    /**
     * Serializable: a list of these travels in an Intent (HotTaskActivity).
     */
    public static class BodyBean implements Serializable {
        /**
         * Declared so Java serialization uses a fixed value instead of computing one from the
         * class shape.
         */
        private static final long serialVersionUID = 1L;
        /**
         * Every field is a primitive or a String, both serializable, so no custom writeObject is
         * needed. A field of a non-serializable type would make writing an entry throw
         * NotSerializableException.
         */
        private long sp_task_id;
        private String title;
        private String description;
        private String img;
        private int difficulty_value;
        private long integral;
        private String view_count;
        private String finishCount;
        private int task_count;
        private int finishFlag;
        private int red_packet;
        private int redIntegral;

        public long getSp_task_id() {
            return sp_task_id;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getImg() {
            return img;
        }

        public int getDifficulty_value() {
            return difficulty_value;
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
