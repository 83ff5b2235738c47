/*
 * Holds one page of friends, each with user id, icon and nickname, read from JSON by Gson. A null
 * body means the answer had none.
 */
package com.melsanex.worthtake.models.response;

import java.util.List;

/**
 * One page of the user's friends (people to invite).
 */
public class MyFriendsModel {
    private String result;
    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {
        private long user_id;
        private String icon;
        private String nick_name;

        public long getUser_id() {
            return user_id;
        }

        public String getIcon() {
            return icon;
        }

        public String getNick_name() {
            return nick_name;
        }
    }
}
