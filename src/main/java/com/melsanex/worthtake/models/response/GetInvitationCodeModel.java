package com.melsanex.worthtake.models.response;

/**
 * The user's invitation code and how many uses it has left.
 */
public class GetInvitationCodeModel {
    private String result;
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private String invitation_code;
        /** A number as text. */
        private String validInCodeNum;

        public String getInvitation_code() {
            return invitation_code;
        }

        public String getValidInCodeNum() {
            return validInCodeNum;
        }
    }
}
