/*
 * Holds one page of comments the user wrote, each with the title of its task and a list of
 * replies. These replies are a separate, read-only class with fewer fields than
 * CommentDetailModel's. They carry no comment id and no target user, so they cannot be passed
 * where that class is expected.
 */
package com.melsanex.worthtake.models.response;

import java.util.List;

/**
 * One page of the user's comments with their first reply.
 */
public class MyCommentListModel {
    private String result;
    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {
        private long sp_task_comment_id;
        private long from_user_id;
        private String from_user_name;
        private String task_title;
        private String from_user_icon;
        private String content;
        private long create_time;
        /**
         * May be null or empty. A caller showing the first reply checks the size before calling
         * get(0), or an empty list throws.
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

        public String getTask_title() {
            return task_title;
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
         * A separate class from CommentDetailModel.BodyBean.ReplyListBean despite the shared name.
         * Code that imports both must qualify them.
         */
        public static class ReplyListBean {
            private long from_user_id;
            private String from_user_name;
            private String content;
            private long create_time;

            public long getFrom_user_id() {
                return from_user_id;
            }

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
