/*
 * Holds a user profile read by Gson: a top-level id, a task-attempt count and nickname, and a
 * nested userExt with icon, contact, level and the two balances. Unlike the other models, this one
 * has setters for the attempt count and both balances. The app can therefore change those three
 * values on the held object without a new fetch, and later reads see the new values.
 */
package com.melsanex.worthtake.models.response;

/**
 * The logged-in user's profile (also another user's, where only nickName and
 * userExt are read). The app keeps it and updates the balances locally.
 */
public class PersonalInfoModel {
    private String result;
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private long userId;
        /** Task attempts left today. */
        private int taskNum;
        private String nickName;
        private UserExtBean userExt;

        public long getUserId() {
            return userId;
        }

        public int getTaskNum() {
            return taskNum;
        }

        /**
         * A plain assignment with no range check. A value below zero is stored as given.
         */
        public void setTaskNum(int taskNum) {
            this.taskNum = taskNum;
        }

        public String getNickName() {
            return nickName;
        }

        public UserExtBean getUserExt() {
            return userExt;
        }

        public static class UserExtBean {
            private long user_id;
            private String nick_name;
            private String icon;
            private String mobile;
            private int userLevel;
            /**
             * The integral figure for the next level, as a long. Nothing in this class compares it
             * with task_integral.
             */
            private long next_level_integral;
            /** Integral (积分). */
            private long task_integral;
            /** Coins (金币). */
            private long gold_coin;

            public long getUser_id() {
                return user_id;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getIcon() {
                return icon;
            }

            public String getMobile() {
                return mobile;
            }

            public int getUserLevel() {
                return userLevel;
            }

            public long getNext_level_integral() {
                return next_level_integral;
            }

            public long getTask_integral() {
                return task_integral;
            }

            /**
             * Stores the new total and does no arithmetic. After spending 10 of 100, the caller
             * computes 90 itself and passes it in.
             */
            public void setTask_integral(long task_integral) {
                this.task_integral = task_integral;
            }

            public long getGold_coin() {
                return gold_coin;
            }

            /**
             * Like setTask_integral, this replaces the coin total outright with no check. A caller
             * passing 150 after a 50-coin recharge on 100 must do the sum beforehand.
             */
            public void setGold_coin(long gold_coin) {
                this.gold_coin = gold_coin;
            }
        }
    }
}
