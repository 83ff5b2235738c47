/*
 * Holds one page of integral records. Each carries a type code, a signed amount, a time and a task
 * id. It may also hold a nested task, goods or task-record object whose title or id names what the
 * record relates to. All fields are set by Gson from keys with the same names.
 */
package com.melsanex.worthtake.models.response;

import java.util.List;

/**
 * One page of integral records (积分明细).
 */
public class MyIntegralModel {
    private String result;
    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {
        /** 1..12, see the record screen. */
        private int type;
        /** Signed: negative when spent. */
        private long integral;
        /** Milliseconds. */
        private long create_time;
        /**
         * A separate field from spTaskUserRecord.sp_task_id. The two are filled from different
         * JSON keys and need not both be set.
         */
        private long sp_task_id;
        /**
         * Each of these nested objects is null when its key is absent, so a reader checks the one
         * it uses before reading its title or id.
         */
        private SpTaskBean spTask;
        private SpGoodsInfoBean spGoodsInfo;
        private SpTaskUserRecordBean spTaskUserRecord;

        public int getType() {
            return type;
        }

        public long getIntegral() {
            return integral;
        }

        public long getCreate_time() {
            return create_time;
        }

        public long getSp_task_id() {
            return sp_task_id;
        }

        public SpTaskBean getSpTask() {
            return spTask;
        }

        public SpGoodsInfoBean getSpGoodsInfo() {
            return spGoodsInfo;
        }

        public SpTaskUserRecordBean getSpTaskUserRecord() {
            return spTaskUserRecord;
        }

        public static class SpTaskBean {
            private String title;

            public String getTitle() {
                return title;
            }
        }

        public static class SpGoodsInfoBean {
            private String title;

            public String getTitle() {
                return title;
            }
        }

        public static class SpTaskUserRecordBean {
            private long sp_task_id;

            public long getSp_task_id() {
                return sp_task_id;
            }
        }
    }
}
