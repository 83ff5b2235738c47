/*
 * Holds one page of friend-published tasks as Gson builds it. Each entry holds the task's id,
 * title, picture, difficulty, reward, view and finish counts, total count, flags and update time.
 * A nested userExt gives the publisher's icon and nickname. Every field is read through a getter
 * only.
 */
package com.melsanex.worthtake.models.response;

import java.util.List;

/**
 * One page of tasks published by the user's friends.
 */
public class GetFriendsTaskModel {
    private String result;
    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {
        private long sp_task_id;
        private String title;
        private String img;
        private int difficulty_value;
        private long integral;
        /**
         * View and finish counts arrive as text, while task_count is an int. A caller comparing
         * them must parse the text first: for example, finishCount "3" against task_count 10 gives
         * 3 of 10 done.
         */
        private String view_count;
        private String finishCount;
        private int task_count;
        private int finishFlag;
        private int red_packet;
        private int redIntegral;
        private long update_time;
        /**
         * Null when the JSON has no userExt object. Reading the icon or nickname goes through it,
         * so check it first.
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

        public long getUpdate_time() {
            return update_time;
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
