/*
 * Holds one master entry in full: the fields of HomeBean.MasterAuthDTO plus a detail description,
 * a class name and an avatar.
 */
package com.example.newmidou.bean;

/**
 * Response body of api/home/getMasterDetail.json.
 */
public class HomeDetail {
    private String message;
    private DataDTO data;

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    /**
     * Unlike in HomeBean, data is the entry itself and not an object wrapping a list.
     */
    public static class DataDTO {
        private int id;
        private int userId;
        private String title;
        private String topImage;
        private String detailDescription;
        private String classifyName;
        private String nickname;
        private String avatar;
        /**
         * A String price, as in HomeBean. Compare prices as numbers, not as text, because as text
         * "10" sorts before "9".
         */
        private String timesPrice;
        private int chargeStatus;
        private int studyNum;

        public int getId() {
            return id;
        }

        public int getUserId() {
            return userId;
        }

        public String getTitle() {
            return title;
        }

        public String getTopImage() {
            return topImage;
        }

        public String getDetailDescription() {
            return detailDescription;
        }

        public String getClassifyName() {
            return classifyName;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getTimesPrice() {
            return timesPrice;
        }

        public int getChargeStatus() {
            return chargeStatus;
        }

        public int getStudyNum() {
            return studyNum;
        }
    }
}
