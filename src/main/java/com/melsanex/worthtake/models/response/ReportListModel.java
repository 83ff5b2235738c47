package com.melsanex.worthtake.models.response;

import java.util.List;

/**
 * Report reasons (for a task or for a participant's photo).
 */
public class ReportListModel {
    private String result;
    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {
        private int report_reason_id;
        private String title;
        /** 1 = the user types the reason. */
        private int is_other;

        public int getReport_reason_id() {
            return report_reason_id;
        }

        public String getTitle() {
            return title;
        }

        public int getIs_other() {
            return is_other;
        }
    }
}
