/*
 * Holds the community answer. Unlike the page models, body is a single object that wraps
 * friendsList, so the JSON path to a friend is body.friendsList[i]. Each friend has an icon,
 * nickname and contributed integral.
 */
package com.melsanex.worthtake.models.response;

import java.util.List;

/**
 * My community: friends and the integral each earned me. body is an object.
 */
public class MyCommunityModel {
    private String result;
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private List<FriendsListBean> friendsList;

        public List<FriendsListBean> getFriendsList() {
            return friendsList;
        }

        public static class FriendsListBean {
            private String icon;
            private String nick_name;
            /**
             * A long amount per friend, defaulting to 0 when the key is absent.
             */
            private long contributeIntegral;

            public String getIcon() {
                return icon;
            }

            public String getNick_name() {
                return nick_name;
            }

            public long getContributeIntegral() {
                return contributeIntegral;
            }
        }
    }
}
