/*
 * Holds a page of top-level comments on a dynamic. Each comment carries its author, text, time,
 * like flag and count, and a summary of its replies. The like flag and the like count have
 * setters, so a comment can be changed in place after loading.
 */
package com.example.newmidou.bean;

import java.util.List;

/**
 * Response body of api/info/getOneDynamicCommon.json and api/admissions/getOneDynamicCommon.json.
 */
public class Comment {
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
         * data is an object that wraps the list, so read the comments through
         * getData().getGetOneDynamicCommon().
         */
        private List<GetOneDynamicCommonDTO> getOneDynamicCommon;

        public List<GetOneDynamicCommonDTO> getGetOneDynamicCommon() {
            return getOneDynamicCommon;
        }

        public static class GetOneDynamicCommonDTO {
            private int commonId;
            /**
             * An int here, while AdmissionsList holds userId as a String.
             */
            private int userId;
            private String avatar;
            private String nickname;
            private String content;
            private long createTime;
            /**
             * An int flag rather than a boolean. Change it together with praiseCount so the flag
             * and the count do not disagree.
             */
            private int isPraise;
            private int praiseCount;
            /**
             * A single object, not a list: it holds one reply's author and text together with a
             * total.
             */
            private GetSecondCommontByCreateTimeDtoDTO getSecondCommontByCreateTimeDto;

            public int getCommonId() {
                return commonId;
            }

            public int getUserId() {
                return userId;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getContent() {
                return content;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getIsPraise() {
                return isPraise;
            }

            public void setIsPraise(int isPraise) {
                this.isPraise = isPraise;
            }

            public int getPraiseCount() {
                return praiseCount;
            }

            public void setPraiseCount(int praiseCount) {
                this.praiseCount = praiseCount;
            }

            public GetSecondCommontByCreateTimeDtoDTO getGetSecondCommontByCreateTimeDto() {
                return getSecondCommontByCreateTimeDto;
            }

            public static class GetSecondCommontByCreateTimeDtoDTO {
                private int userId;
                private String nickname;
                private String content;
                /**
                 * Kept separate from the one reply held here, so it can count replies that this
                 * object does not carry.
                 */
                private int total;

                public int getUserId() {
                    return userId;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getContent() {
                    return content;
                }

                public int getTotal() {
                    return total;
                }
            }
        }
    }
}
