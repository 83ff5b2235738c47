/*
 * Holds the home banner list as Gson reads it. Each entry has a picture, a title, text and a type.
 * A task ad also carries the task id and a nested summary of the task: its title, reward, flags,
 * counts, the publisher's icon and the icons of its participants. Every nested bean has only
 * getters, so all values come from deserialization, matched to JSON keys by field name.
 */
package com.melsanex.worthtake.models.response;

import java.util.List;

/**
 * Home banner ads. A plain new instance has a null body (nothing to show yet).
 */
public class GetADListModel {
    private String result;
    /**
     * A null body and an empty list are different states. Null means the answer lacked the key or
     * nothing was loaded yet, while an empty list means the server sent no banners.
     */
    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {
        /** 0 = a task ad (sp_task_id, spTask); else a notice. */
        private int type;
        /**
         * Stays 0 when the JSON omits it, as it will for a notice entry. A reader uses it only
         * after checking type.
         */
        private long sp_task_id;
        private String ad_pic;
        private String activity_title;
        private String activity_content;
        /** May be null. */
        private SpTaskBean spTask;

        public int getType() {
            return type;
        }

        public long getSp_task_id() {
            return sp_task_id;
        }

        public String getAd_pic() {
            return ad_pic;
        }

        public String getActivity_title() {
            return activity_title;
        }

        public String getActivity_content() {
            return activity_content;
        }

        public SpTaskBean getSpTask() {
            return spTask;
        }

        public static class SpTaskBean {
            private String title;
            /**
             * Kept as a long, so reward values beyond the int range still parse.
             */
            private long integral;
            private int finishFlag;
            private int difficulty_value;
            private int totalCount;
            private UserExtBean userExt;
            /**
             * Null when absent. Each element carries only an icon, so a row of participant
             * pictures is all this list can supply.
             */
            private List<ActorListBean> actorList;

            public String getTitle() {
                return title;
            }

            public long getIntegral() {
                return integral;
            }

            public int getFinishFlag() {
                return finishFlag;
            }

            public int getDifficulty_value() {
                return difficulty_value;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public UserExtBean getUserExt() {
                return userExt;
            }

            public List<ActorListBean> getActorList() {
                return actorList;
            }

            public static class UserExtBean {
                private String icon;

                public String getIcon() {
                    return icon;
                }
            }

            public static class ActorListBean {
                private String icon;

                public String getIcon() {
                    return icon;
                }
            }
        }
    }
}
