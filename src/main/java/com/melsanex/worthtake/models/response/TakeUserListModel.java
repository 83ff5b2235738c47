/*
 * Holds one page of a task's participants as a list of BodyBean, each pairing the ids of the
 * participation and the user with the photo img and a nested UserExtBean for icon and nick_name.
 */
package com.melsanex.worthtake.models.response;

import java.util.List;

/**
 * One page of a task's participants and their photos.
 */
public class TakeUserListModel {
    private String result;
    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {
        private long task_user_id;
        private long user_id;
        private String img;
        private UserExtBean userExt;

        public long getTask_user_id() {
            return task_user_id;
        }

        public long getUser_id() {
            return user_id;
        }

        public String getImg() {
            return img;
        }

        /**
         * Null when the reply carried no userExt, so check it before reading icon or nick_name.
         */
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
