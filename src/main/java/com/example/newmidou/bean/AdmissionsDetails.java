/*
 * Carries one admissions item in full: its title, cover, two links, the poster's identity and
 * contact details, its location, and a class name and type.
 */
package com.example.newmidou.bean;

/**
 * Response body of api/admissions/getAdmissionsDetails.json.
 */
public class AdmissionsDetails {
    private String message;
    private DataDTO data;

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String title;
        private String coverImg;
        private String url;
        /**
         * Held apart from url, so the page link and the link handed out for sharing can differ.
         */
        private String shareUrl;
        private String phone;
        /**
         * A String here, while beans such as Comment hold userId as an int, so convert the value
         * before comparing ids across them.
         */
        private String userId;
        private String avatar;
        private String nickname;
        private String intro;
        private String address;
        private String content;
        private String className;
        private String city;
        /**
         * A primitive int, so an absent value reads as 0 and cannot be told apart from a real 0.
         */
        private int classType;

        public String getTitle() {
            return title;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getUrl() {
            return url;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getPhone() {
            return phone;
        }

        public String getUserId() {
            return userId;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getIntro() {
            return intro;
        }

        public String getAddress() {
            return address;
        }

        public String getContent() {
            return content;
        }

        public String getClassName() {
            return className;
        }

        public String getCity() {
            return city;
        }

        public int getClassType() {
            return classType;
        }
    }
}
