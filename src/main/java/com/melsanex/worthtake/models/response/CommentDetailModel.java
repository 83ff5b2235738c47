/*
 * Holds a single task comment as Gson reads it: the comment's own id, author, icon, text and time,
 * plus its replies. Each reply names both its writer and the user it answers. The outer BodyBean
 * has only getters, so only deserialization sets its fields. Replies also have setters, so a
 * caller can fill one value by value. Field names must match the JSON keys, because no mapping
 * annotations are used.
 */
package com.melsanex.worthtake.models.response;

import java.util.List;

/**
 * A task comment with its replies, oldest reply first.
 */
public class CommentDetailModel {
    private String result;
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private long sp_task_comment_id;
        private long from_user_id;
        private String from_user_name;
        private String from_user_icon;
        private String content;
        private long create_time;
        /**
         * Null when the JSON has no replyList key. getReplyList hands back this same list object,
         * so an element added through it changes this model in place and shows up on the next
         * read.
         */
        private List<ReplyListBean> replyList;

        public long getSp_task_comment_id() {
            return sp_task_comment_id;
        }

        public long getFrom_user_id() {
            return from_user_id;
        }

        public String getFrom_user_name() {
            return from_user_name;
        }

        public String getFrom_user_icon() {
            return from_user_icon;
        }

        public String getContent() {
            return content;
        }

        public long getCreate_time() {
            return create_time;
        }

        public List<ReplyListBean> getReplyList() {
            return replyList;
        }

        /**
         * A reply. The screen also builds one locally from a CommentResultModel.
         */
        public static class ReplyListBean {
            private long sp_task_comment_id;
            private long from_user_id;
            private String from_user_name;
            private long to_user_id;
            private String to_user_name;
            private String content;
            private long create_time;

            /**
             * The reply carries the same id key as its parent comment, but the two are separate
             * fields in separate classes.
             */
            public long getSp_task_comment_id() {
                return sp_task_comment_id;
            }

            /**
             * Each setter is a plain assignment with no check. A reply built in code holds exactly
             * the values the caller copies in, for example field by field from
             * CommentResultModel.BodyBean, whose fields have the same names and types.
             */
            public void setSp_task_comment_id(long sp_task_comment_id) {
                this.sp_task_comment_id = sp_task_comment_id;
            }

            public long getFrom_user_id() {
                return from_user_id;
            }

            public void setFrom_user_id(long from_user_id) {
                this.from_user_id = from_user_id;
            }

            public String getFrom_user_name() {
                return from_user_name;
            }

            public void setFrom_user_name(String from_user_name) {
                this.from_user_name = from_user_name;
            }

            /**
             * Nothing in this class reads to_user_id back, so a value set here matters only if the
             * object is serialized or read by reflection.
             */
            public void setTo_user_id(long to_user_id) {
                this.to_user_id = to_user_id;
            }

            public String getTo_user_name() {
                return to_user_name;
            }

            public void setTo_user_name(String to_user_name) {
                this.to_user_name = to_user_name;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public long getCreate_time() {
                return create_time;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }
        }
    }
}
