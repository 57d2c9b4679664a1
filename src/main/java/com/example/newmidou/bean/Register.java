/*
 * Holds a signed-in user's session and profile: the session id, two user identifiers, nickname,
 * avatar, phone, and the IM user id and signature.
 */
package com.example.newmidou.bean;

/**
 * Response body of api/user/login.json and 3 other endpoints.
 */
public class Register {
    private String message;
    private DataDTO data;

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * appApplication loads HttpHelper.sessionId from the stored AUTHENTICATION value at
         * startup. This field is the session id that the response itself returns.
         */
        private String sessionId;
        private int userId;
        private String userno;
        private String nickname;
        private String avatar;
        private String phone;
        /**
         * appApplication passes a stored TXY_USER_ID to TUILogin.login; txyUserId is the field of
         * the same name here, held next to userSig.
         */
        private String txyUserId;
        private String userSig;

        public String getSessionId() {
            return sessionId;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserno() {
            return userno;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getPhone() {
            return phone;
        }

        public String getTxyUserId() {
            return txyUserId;
        }

        public String getUserSig() {
            return userSig;
        }
    }
}
