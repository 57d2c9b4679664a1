/*
 * Holds a list of entries under data.masterAuthList. Each entry has a title, an audit state, a
 * classify id and name, service and charge types, a price, a description and media. Reading goes
 * from getData to getMasterAuthList, and either one is null when never filled.
 */
package com.example.newmidou.bean;

import java.util.List;

/**
 * Response body of api/home/getUserAuthList.json.
 */
public class UserAuthDto {
    private String message;
    private DataDTO data;

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<MasterAuthListDTO> masterAuthList;

        public List<MasterAuthListDTO> getMasterAuthList() {
            return masterAuthList;
        }

        public static class MasterAuthListDTO {
            private int id;
            private String title;
            /**
             * isAudit, serviceType and chargeStatus are plain ints with no named constants here,
             * and they default to 0.
             */
            private int isAudit;
            private int gameClassifyId;
            private String classifyName;
            private int serviceType;
            private int chargeStatus;
            /**
             * timesPrice is a String here, as in SearchHome, so parsing it is left to the caller.
             */
            private String timesPrice;
            private String detailDescription;
            private String topImage;
            /**
             * detailPics is one String rather than a list, so splitting it into several pictures
             * is up to the caller.
             */
            private String detailPics;
            private String video;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public int getIsAudit() {
                return isAudit;
            }

            public int getGameClassifyId() {
                return gameClassifyId;
            }

            public String getClassifyName() {
                return classifyName;
            }

            public int getServiceType() {
                return serviceType;
            }

            public int getChargeStatus() {
                return chargeStatus;
            }

            public String getTimesPrice() {
                return timesPrice;
            }

            public String getDetailDescription() {
                return detailDescription;
            }

            public String getTopImage() {
                return topImage;
            }

            public String getDetailPics() {
                return detailPics;
            }

            public String getVideo() {
                return video;
            }
        }
    }
}
