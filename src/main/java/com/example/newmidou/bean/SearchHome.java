/*
 * Holds a search result as a list of entries that can only be read, since no setters are declared.
 * Reading goes from getData to getMasterAuth to each entry. Any level is null when it was never
 * filled, so callers check each one before going down a level.
 */
package com.example.newmidou.bean;

import java.util.List;

/**
 * Response body of api/home/search.json.
 */
public class SearchHome {
    private String message;
    private DataDTO data;

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<MasterAuthDTO> masterAuth;

        public List<MasterAuthDTO> getMasterAuth() {
            return masterAuth;
        }

        public static class MasterAuthDTO {
            /**
             * The int fields here default to 0 and the Strings to null when never assigned, so an
             * id of 0 cannot be told apart from a missing one.
             */
            private int id;
            private int userId;
            private String title;
            private String topImage;
            private String nickname;
            /**
             * timesPrice is kept as a String, not a number, so any arithmetic on it needs the
             * caller to parse it first.
             */
            private String timesPrice;
            private int chargeStatus;
            private int studyNum;

            public String getTitle() {
                return title;
            }

            public String getTopImage() {
                return topImage;
            }

            public String getNickname() {
                return nickname;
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


            public int getId() {
                return id;
            }

            public int getUserId() {
                return userId;
            }
        }
    }
}
