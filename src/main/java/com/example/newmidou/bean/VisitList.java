/*
 * Holds a list of users, each with a userId, nickname and avatar. StudentList and TeacherList
 * reuse this DataDTO, so changing it changes all three responses.
 */
package com.example.newmidou.bean;

import java.util.List;

/**
 * Response body of api/home/getFollowFansVisit.json.
 */
public class VisitList {
    private String message;
    private List<DataDTO> data;

    public String getMessage() {
        return message;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private int userId;
        private String nickname;
        private String avatar;

        public int getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
