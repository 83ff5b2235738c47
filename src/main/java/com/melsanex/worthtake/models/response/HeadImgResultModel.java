package com.melsanex.worthtake.models.response;

import java.util.List;

/**
 * Answer to an image upload: the stored files' relative urls.
 */
public class HeadImgResultModel {
    private String result;
    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
