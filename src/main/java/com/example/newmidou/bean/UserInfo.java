/*
 * Holds one user's profile three levels deep: getData, then getUserInfo, then the fields. Each
 * level is a separate object reference, so a missing level shows up as null partway down the
 * chain.
 */
package com.example.newmidou.bean;

/**
 * Response body of api/user/getPersonalPageInfo.json.
 */
public class UserInfo {
    private String message;
    private DataDTO data;

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private UserInfoDTO userInfo;

        public UserInfoDTO getUserInfo() {
            return userInfo;
        }

        public static class UserInfoDTO {
            private String avatar;
            private String nickname;
            /**
             * sex, fansCount and followCount are ints that read 0 when never filled, so a real 0
             * cannot be told apart from a missing value.
             */
            private int sex;
            private int fansCount;
            private int followCount;
            private String intro;

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public int getSex() {
                return sex;
            }

            public int getFansCount() {
                return fansCount;
            }

            public int getFollowCount() {
                return followCount;
            }

            public String getIntro() {
                return intro;
            }
        }
    }
}
