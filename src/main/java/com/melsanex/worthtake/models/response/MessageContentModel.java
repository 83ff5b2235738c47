package com.melsanex.worthtake.models.response;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The JSON payload of a stored push message (GeTuiTouChuanMessageModel.getData()).
 */
public class MessageContentModel {
    /** 1 system, 2 comment, 3 interaction. */
    private int type;
    private ContentBean content;

    /**
     * Parses a stored payload. Its content is an object, or a JSON string that holds one, e.g.
     * {"type":1,"content":"{\"title\":\"x\"}"}; quotes and braces in the texts stay as they are.
     */
    public static MessageContentModel parse(Gson gson, String data) {
        JsonObject json = new JsonParser().parse(data).getAsJsonObject();
        JsonElement content = json.get("content");
        if (content != null && content.isJsonPrimitive()) {
            json.add("content", new JsonParser().parse(content.getAsString()));
        }
        return gson.fromJson(json, MessageContentModel.class);
    }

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
