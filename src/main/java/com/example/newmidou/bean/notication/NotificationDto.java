/*
 * Holds a list of messages. Each message has a target type and id, the sender's nickname and
 * avatar, content, a picture, a time, an order status and a merchant flag.
 */
package com.example.newmidou.bean.notication;

import java.util.List;

/**
 * Response body of api/home/userMessageList.json.
 */
public class NotificationDto {
    private String message;
    private List<DataDTO> data;

    public String getMessage() {
        return message;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * targetType and targetId are ints with no named constants here, and they default to 0
         * when never filled.
         */
        private int targetType;
        private int targetId;
        private String nickname;
        private String avatar;
        private String content;
        private String pic;
        /**
         * createTime is a String here, not a long as in SecondDynamicCommonDto, so any date
         * handling must parse it first.
         */
        private String createTime;
        private int orderStatus;
        private int isMerchant;

        public int getTargetType() {
            return targetType;
        }

        public int getTargetId() {
            return targetId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public String getPic() {
            return pic;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public int getIsMerchant() {
            return isMerchant;
        }
    }
}
