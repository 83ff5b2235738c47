/*
 * Holds the reply the server returns after posting, filled by Gson. Its seven body fields have the
 * same names and types as CommentDetailModel.BodyBean.ReplyListBean, so each value can be copied
 * across one setter at a time.
 */
package com.melsanex.worthtake.models.response;

/**
 * The reply just created, as the server stored it.
 */
public class CommentResultModel {
    private String result;
    /**
     * Null when the answer carries no body object, so a reader checks getBody() before reading any
     * field of it.
     */
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private long sp_task_comment_id;
        private String content;
        private long from_user_id;
        private String from_user_name;
        private long to_user_id;
        private String to_user_name;
        private long create_time;

        public long getSp_task_comment_id() {
            return sp_task_comment_id;
        }

        public String getContent() {
            return content;
        }

        public long getFrom_user_id() {
            return from_user_id;
        }

        public String getFrom_user_name() {
            return from_user_name;
        }

        public long getTo_user_id() {
            return to_user_id;
        }

        public String getTo_user_name() {
            return to_user_name;
        }

        public long getCreate_time() {
            return create_time;
        }
    }
}
