/*
 * Holds one top-level comment together with its replies and a total. The path goes from getData to
 * getGetSecondDynamicCommonList for the parent comment, then to getGetSecondDynamicCommonDtos for
 * the replies. The parent and each reply share the same user, avatar, nickname, content and time
 * fields, so the same code can render both.
 */
package com.example.newmidou.bean;

import java.util.List;

/**
 * Response body of api/info/getSecondDynamicCommon.json and api/admissions/getSecondDynamicCommon.json.
 */
public class SecondDynamicCommonDto {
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
         * total is a separate int beside the parent, and nothing here ties it to the size of the
         * reply list below.
         */
        private int total;
        private GetSecondDynamicCommonListDTO getSecondDynamicCommonList;

        public int getTotal() {
            return total;
        }

        public GetSecondDynamicCommonListDTO getGetSecondDynamicCommonList() {
            return getSecondDynamicCommonList;
        }

        public static class GetSecondDynamicCommonListDTO {
            private int userId;
            private String avatar;
            private String nickname;
            /**
             * createTime is a long here and on each reply, unlike the String times in some other
             * beans, so it can hold values beyond the int range.
             */
            private long createTime;
            private String content;
            /**
             * The reply list is a plain reference that stays null when never filled, so an empty
             * list and a missing list need separate checks.
             */
            private List<GetSecondDynamicCommonDtosDTO> getSecondDynamicCommonDtos;

            public int getUserId() {
                return userId;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getContent() {
                return content;
            }

            public List<GetSecondDynamicCommonDtosDTO> getGetSecondDynamicCommonDtos() {
                return getSecondDynamicCommonDtos;
            }

            public static class GetSecondDynamicCommonDtosDTO {
                private int userId;
                private String avatar;
                private String nickname;
                private String content;
                private long createTime;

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
            }
        }
    }
}
