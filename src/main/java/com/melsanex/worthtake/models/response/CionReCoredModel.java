/*
 * Holds one page of coin records as Gson builds it from a server answer: a result code and a list
 * of entries. Each entry has a description, a signed amount, a type code and a creation time.
 */
package com.melsanex.worthtake.models.response;

import java.util.List;

/**
 * One page of coin records (金币明细).
 */
public class CionReCoredModel {
    private String result;
    /**
     * Null when the answer has no body key, since Gson leaves absent object fields unset.
     */
    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {
        private String description;
        /** Signed: negative when coins were spent. */
        private long gold_coin;
        private int type;
        /** Milliseconds. */
        private long create_time;

        public String getDescription() {
            return description;
        }

        public long getGold_coin() {
            return gold_coin;
        }

        public int getType() {
            return type;
        }

        public long getCreate_time() {
            return create_time;
        }
    }
}
