package com.melsanex.worthtake.models.response;

/**
 * App update check. body is null when the app is up to date.
 */
public class AppVersionModel {
    private String result;
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        /** "1" forces the update. */
        private String force;
        private String warn;
        private String url;

        public String getForce() {
            return force;
        }

        public String getWarn() {
            return warn;
        }

        public String getUrl() {
            return url;
        }
    }
}
