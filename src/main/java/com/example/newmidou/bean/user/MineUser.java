/*
 * Holds one profile summary under data: avatar, nickname, auth and audit states, follower,
 * following and collect counts, vip level, experience and a count. All the numbers are ints that
 * read 0 when never filled.
 */
package com.example.newmidou.bean.user;

/**
 * Response body of api/user/getPersonalCenterInfo.json and api/home/getVisitorCount.json.
 */
public class MineUser {
    private String message;
    private DataDTO data;

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String avatar;
        private String nickname;
        private int authStatus;
        private int isAudit;
        private int fansCount;
        private int followCount;
        private int collectCount;
        private int vipLevel;
        /**
         * currentExperience and nextLevelExperience are separate ints. A caller computing
         * progress, such as 30 of 100, must use floating point, because int division gives 0. It
         * must also guard against a next value of 0.
         */
        private int currentExperience;
        private int nextLevelExperience;
        private int count;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public int getAuthStatus() {
            return authStatus;
        }

        public int getIsAudit() {
            return isAudit;
        }

        public int getFansCount() {
            return fansCount;
        }

        public int getFollowCount() {
            return followCount;
        }

        public int getCollectCount() {
            return collectCount;
        }

        public int getVipLevel() {
            return vipLevel;
        }

        public int getCurrentExperience() {
            return currentExperience;
        }

        public int getNextLevelExperience() {
            return nextLevelExperience;
        }

        public int getCount() {
            return count;
        }
    }
}
