package com.melsanex.worthtake.models.response;

/**
 * The JSON payload of a stored push message (GeTuiTouChuanMessageModel.getData()).
 */
public class MessageContentModel {
    /** 1 system, 2 comment, 3 interaction. */
    private int type;
    private ContentBean content;

    public int getType() {
        return type;
    }

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private String title;
        private String content;
        private String iconUrl;
        private long create_time;
        private ActionBean action;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public long getCreate_time() {
            return create_time;
        }

        public ActionBean getAction() {
            return action;
        }

        public static class ActionBean {
            /** 1 task published (content = sp_task_id), 2 comment, 3 community, 4 code used. */
            private int type;
            private long content;

            public int getType() {
                return type;
            }

            public long getContent() {
                return content;
            }
        }
    }
}
