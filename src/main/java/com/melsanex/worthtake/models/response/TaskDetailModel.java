/*
 * Holds one task in full: ids and title, image, difficulty, the integral it pays and the integral
 * it costs to view a photo, counts and links, the status and finish flag, and a nested UserExtBean
 * with an icon and nick_name. Every value is read-only through getters.
 */
package com.melsanex.worthtake.models.response;

/**
 * One task in full.
 */
public class TaskDetailModel {
    private String result;
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private long sp_task_id;
        private String title;
        private String img;
        private int difficulty_value;
        /**
         * Both integral and dec_integral are long, so sums or differences with them should stay in
         * long.
         */
        private long integral;
        /** Integral it costs to view a participant's photo. */
        private long dec_integral;
        /**
         * view_count, url_view_count and finishCount are strings while task_count and totalCount
         * are ints, so the string counts need parsing before any arithmetic.
         */
        private String view_count;
        private String url_view_count;
        private String task_url;
        private String finishCount;
        private int task_count;
        private int totalCount;
        /** 0 pending, 1 underway, 4 finished. */
        private int status;
        /** 1 = the user has done it. */
        private int finishFlag;
        /**
         * Null when the reply has no userExt; check it before reading icon or nick_name.
         */
        private UserExtBean userExt;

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

        public long getIntegral() {
            return integral;
        }

        public long getDec_integral() {
            return dec_integral;
        }

        public String getView_count() {
            return view_count;
        }

        public String getUrl_view_count() {
            return url_view_count;
        }

        public String getTask_url() {
            return task_url;
        }

        public String getFinishCount() {
            return finishCount;
        }

        public int getTask_count() {
            return task_count;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getStatus() {
            return status;
        }

        public int getFinishFlag() {
            return finishFlag;
        }

        public UserExtBean getUserExt() {
            return userExt;
        }

        public static class UserExtBean {
            private String icon;
            private String nick_name;

            public String getIcon() {
                return icon;
            }

            public String getNick_name() {
                return nick_name;
            }
        }
    }
}
