/*
 * Holds the user's invitation code, its share link, a count, an amount, and a list of invitees
 * with avatar, nickname and time.
 */
package com.example.newmidou.bean;

import java.util.List;

/**
 * Response body of api/user/getInvitationCodeDetails.json.
 */
public class InviteDto {
    private String message;
    private DataDTO data;

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String code;
        private String shareUrl;
        private int count;
        /**
         * Boxed Double, so getAmount can return null. As binary floating point, 0.1 + 0.2 gives
         * 0.30000000000000004, so round the value before showing it.
         */
        private Double amount;
        private List<InvitationCodeList> invitationCodeList;

        public String getCode() {
            return code;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public int getCount() {
            return count;
        }

        public Double getAmount() {
            return amount;
        }

        public List<InvitationCodeList> getInvitationCodeList() {
            return invitationCodeList;
        }

        public static class InvitationCodeList {
            private String avatar;
            private String nickname;
            /**
             * A String here, while other beans hold createTime as a long, so handle it as text and
             * not as a number.
             */
            private String createTime;

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
