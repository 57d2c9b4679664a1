/*
 * Lists users by id, name and avatar. The id is a String, the same type as the id in
 * ContactItemBean.
 */
package com.example.newmidou.bean;

import java.util.List;

/**
 * Response body of api/user/getFriendsInfo.json and api/user/getUserInfo.json.
 */
public class ImUser {
    private String message;
    /**
     * Read as a list for both endpoints, with no wrapper object around it.
     */
    private List<DataDTO> data;

    public String getMessage() {
        return message;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String id;
        private String name;
        private String avatar;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
