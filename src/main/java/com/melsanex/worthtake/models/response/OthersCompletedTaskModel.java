/*
 * Plain data model for a response that holds a result string and a list of task entries, each with
 * an optional nested user record. Objects only hold values: every getter returns its field as
 * stored, and no setter checks or converts anything. Both nested classes are static, so a BodyBean
 * or a UserExtBean can be built on its own. Several counts are kept as strings rather than
 * numbers, and ids use different widths in the two nested classes, so callers must parse or widen
 * before comparing.
 */
package com.melsanex.worthtake.models.response;

import java.util.List;

/**
 * No constructor is declared, so the default no-argument one is used and both fields start as
 * null.
 */
public class OthersCompletedTaskModel {


    /**
     * Top-level result string, stored as given with no check on its content.
     */
    private String result;

    /**
     * Stays null until setBody is called or the field is otherwise filled, so callers should check
     * it before iterating.
     */
    private List<BodyBean> body;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    /**
     * One task entry. user_id is an int here but a long in UserExtBean, so widen it before
     * comparing the two; create_time, update_time and invite_id are already longs.
     */
    public static class BodyBean {
        private String title;
        private String cityCode;
        /**
         * A long holds values beyond int's limit of 2,147,483,647, which an int field would
         * overflow on.
         */
        private long create_time;
        private int dec_integral;
        private String description;
        private int difficulty_value;
        /**
         * Count kept as a String, unlike the int task_count, so it must be parsed before any
         * arithmetic or comparison.
         */
        private String finishCount;
        private int finishFlag;
        private String img;
        private int integral;
        private long invite_id;
        private int isSysDown;
        private int isSysTask;
        private int is_public;
        private int redIntegral;
        private int red_packet;
        private int sp_task_id;
        private int status;
        private int task_count;
        private int task_quality;
        private String task_url;
        private int type;
        private long update_time;
        /**
         * Also a String count, like view_count below; neither is converted here.
         */
        private String url_view_count;
        private int user_id;
        private String view_count;


        /**
         * redIntegral and red_packet have getters but no setters, so outside this class only
         * reflection can change them; otherwise they keep their default of 0.
         */
        public int getRedIntegral() {
            return redIntegral;
        }

        public int getRed_packet() {
            return red_packet;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        /**
         * Returns 0 when never set, because primitive fields default to zero; the same holds for
         * every int and long getter in this file.
         */
        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public int getDec_integral() {
            return dec_integral;
        }

        public void setDec_integral(int dec_integral) {
            this.dec_integral = dec_integral;
        }

        /**
         * String getters here return null when the field was never set.
         */
        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getDifficulty_value() {
            return difficulty_value;
        }

        public void setDifficulty_value(int difficulty_value) {
            this.difficulty_value = difficulty_value;
        }

        /**
         * Integer.parseInt on this value throws NumberFormatException for null or non-numeric
         * text, so guard the parse.
         */
        public String getFinishCount() {
            return finishCount;
        }

        public void setFinishCount(String finishCount) {
            this.finishCount = finishCount;
        }

        public int getFinishFlag() {
            return finishFlag;
        }

        public void setFinishFlag(int finishFlag) {
            this.finishFlag = finishFlag;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public long getInvite_id() {
            return invite_id;
        }

        public void setInvite_id(long invite_id) {
            this.invite_id = invite_id;
        }

        public int getIsSysDown() {
            return isSysDown;
        }

        public void setIsSysDown(int isSysDown) {
            this.isSysDown = isSysDown;
        }

        public int getIsSysTask() {
            return isSysTask;
        }

        public void setIsSysTask(int isSysTask) {
            this.isSysTask = isSysTask;
        }

        public int getIs_public() {
            return is_public;
        }

        public void setIs_public(int is_public) {
            this.is_public = is_public;
        }

        public int getSp_task_id() {
            return sp_task_id;
        }

        public void setSp_task_id(int sp_task_id) {
            this.sp_task_id = sp_task_id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getTask_count() {
            return task_count;
        }

        public void setTask_count(int task_count) {
            this.task_count = task_count;
        }

        public int getTask_quality() {
            return task_quality;
        }

        public void setTask_quality(int task_quality) {
            this.task_quality = task_quality;
        }

        public String getTask_url() {
            return task_url;
        }

        public void setTask_url(String task_url) {
            this.task_url = task_url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public long getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(long update_time) {
            this.update_time = update_time;
        }

        public String getUrl_view_count() {
            return url_view_count;
        }

        public void setUrl_view_count(String url_view_count) {
            this.url_view_count = url_view_count;
        }

        /**
         * Returns the nested user record declared further down; null when it was never set.
         */
        public UserExtBean getUserExt() {
            return userExt;
        }

        public void setUserExt(UserExtBean userExt) {
            this.userExt = userExt;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getView_count() {
            return view_count;
        }

        public void setView_count(String view_count) {
            this.view_count = view_count;
        }

        /**
         * The element type is a wildcard, so items come back as Object and the caller must cast
         * them; the list itself may be null.
         */
        public List<?> getTaskUserRecordList() {
            return taskUserRecordList;
        }

        public void setTaskUserRecordList(List<?> taskUserRecordList) {
            this.taskUserRecordList = taskUserRecordList;
        }

        /**
         * Declared after its accessors; Java allows fields anywhere in the class body, so this
         * order has no effect.
         */
        private UserExtBean userExt;
        private List<?> taskUserRecordList;

        /**
         * User record nested in each task entry. Its integral is a String while BodyBean's
         * integral is an int, and next_level_integral is a long, so convert before comparing any
         * two of these.
         */
        public static class UserExtBean {
            private int badgeNum;
            private int charm;
            private String cityCode;
            private long create_time;
            private String getui_id;
            private int gold_coin;
            private String icon;
            private int inCode_user_flag;
            /**
             * A String here, unlike the int integral on BodyBean; parse it before doing arithmetic
             * with task_integral or next_level_integral.
             */
            private String integral;
            private String mobile;
            private int name_change;
            /**
             * A long, so compare it with integral only after parsing that string to a long.
             */
            private long next_level_integral;
            private String nick_name;
            private int secret_type;
            private String sex;
            private int status;
            private int task_integral;
            private int type;
            private long update_time;
            private int userLevel;
            /**
             * A long, while BodyBean.user_id is an int; an int widened to long compares correctly
             * with this value.
             */
            private long user_id;
            private String user_token;
            private int verify_status;

            public int getBadgeNum() {
                return badgeNum;
            }

            public void setBadgeNum(int badgeNum) {
                this.badgeNum = badgeNum;
            }

            public int getCharm() {
                return charm;
            }

            public void setCharm(int charm) {
                this.charm = charm;
            }

            public String getCityCode() {
                return cityCode;
            }

            public void setCityCode(String cityCode) {
                this.cityCode = cityCode;
            }

            public long getCreate_time() {
                return create_time;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }

            public String getGetui_id() {
                return getui_id;
            }

            public void setGetui_id(String getui_id) {
                this.getui_id = getui_id;
            }

            public int getGold_coin() {
                return gold_coin;
            }

            public void setGold_coin(int gold_coin) {
                this.gold_coin = gold_coin;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public int getInCode_user_flag() {
                return inCode_user_flag;
            }

            public void setInCode_user_flag(int inCode_user_flag) {
                this.inCode_user_flag = inCode_user_flag;
            }

            /**
             * Returns the raw string; Integer.parseInt throws NumberFormatException for null or
             * non-numeric text.
             */
            public String getIntegral() {
                return integral;
            }

            public void setIntegral(String integral) {
                this.integral = integral;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public int getName_change() {
                return name_change;
            }

            public void setName_change(int name_change) {
                this.name_change = name_change;
            }

            public long getNext_level_integral() {
                return next_level_integral;
            }

            public void setNext_level_integral(long next_level_integral) {
                this.next_level_integral = next_level_integral;
            }

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public int getSecret_type() {
                return secret_type;
            }

            public void setSecret_type(int secret_type) {
                this.secret_type = secret_type;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getTask_integral() {
                return task_integral;
            }

            public void setTask_integral(int task_integral) {
                this.task_integral = task_integral;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public long getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(long update_time) {
                this.update_time = update_time;
            }

            public int getUserLevel() {
                return userLevel;
            }

            public void setUserLevel(int userLevel) {
                this.userLevel = userLevel;
            }

            public long getUser_id() {
                return user_id;
            }

            public void setUser_id(long user_id) {
                this.user_id = user_id;
            }

            public String getUser_token() {
                return user_token;
            }

            public void setUser_token(String user_token) {
                this.user_token = user_token;
            }

            public int getVerify_status() {
                return verify_status;
            }

            public void setVerify_status(int verify_status) {
                this.verify_status = verify_status;
            }
        }
    }
}
