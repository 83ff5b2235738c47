/*
 * Holds one page of comments as a list of BodyBean; each comment carries its author's id, name,
 * icon and level, its text and time, like data and a nested list of ReplyListBean with each
 * reply's author name, text and time. Only the like count and like flag have setters, so those two
 * can be changed on a loaded comment in place while every other value stays as received.
 */
package com.melsanex.worthtake.models.response;

import java.util.List;

/**
 * One page of a task's comments.
 */
public class TaskDetailCommentModel {
    private String result;
    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {
        private long from_user_id;
        private String from_user_name;
        private String from_user_icon;
        private int from_user_level;
        private String content;
        private long create_time;
        private int likeNum;
        /** 1 = liked by the user. */
        private int likeFlag;
        /**
         * A count of its own, not taken from replyList's size, so the two can differ, e.g. a count
         * of 5 with a list of 2.
         */
        private int replayNum;
        private List<ReplyListBean> replyList;

        public long getFrom_user_id() {
            return from_user_id;
        }

        public String getFrom_user_name() {
            return from_user_name;
        }

        public String getFrom_user_icon() {
            return from_user_icon;
        }

        public int getFrom_user_level() {
            return from_user_level;
        }

        public String getContent() {
            return content;
        }

        public long getCreate_time() {
            return create_time;
        }

        public int getLikeNum() {
            return likeNum;
        }

        /**
         * Pair with setLikeFlag so the count and the flag kept for a comment stay in step.
         */
        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public int getLikeFlag() {
            return likeFlag;
        }

        public void setLikeFlag(int likeFlag) {
            this.likeFlag = likeFlag;
        }

        public int getReplayNum() {
            return replayNum;
        }

        public List<ReplyListBean> getReplyList() {
            return replyList;
        }

        public static class ReplyListBean {
            private String from_user_name;
            private String content;
            private long create_time;

            public String getFrom_user_name() {
                return from_user_name;
            }

            public String getContent() {
                return content;
            }

            public long getCreate_time() {
                return create_time;
            }
        }
    }
}
