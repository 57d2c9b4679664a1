/*
 * Holds one dynamic's details one level deeper than usual: data wraps a single
 * getDynamicDetailsDto object that carries the author, title, content, media and share links,
 * location, time and counters. Only the follow flag, like flag and like count have setters, so
 * those three can change after loading while the rest stays as received.
 */
package com.example.newmidou.bean;

/**
 * Response body of api/info/getDynamicDetails.json.
 */
public class DynamicDetailDto {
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
         * Reach the fields through getData().getGetDynamicDetailsDto().
         */
        private GetDynamicDetailsDtoDTO getDynamicDetailsDto;

        public GetDynamicDetailsDtoDTO getGetDynamicDetailsDto() {
            return getDynamicDetailsDto;
        }

        public static class GetDynamicDetailsDtoDTO {
            private int userId;
            private String nickname;
            private String avatar;
            private String title;
            private String content;
            private String url;
            private String shareUrl;
            /**
             * Has a setter, so the follow state can be changed in place without a reload.
             */
            private int isFollow;
            private int isPraise;
            private int praiseCount;
            /**
             * Has no setter, unlike in DynamicListDto.DataDTO, so this count cannot be changed
             * after loading.
             */
            private int commentCount;
            private int dynamicType;
            /**
             * Held apart from url, so a preview image and the main media can differ.
             */
            private String thumbnail;
            private String address;
            /**
             * Held as a long, so values above the int range fit.
             */
            private long createTime;

            public int getDynamicType() {
                return dynamicType;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public String getAddress() {
                return address;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getUserId() {
                return userId;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getUrl() {
                return url;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public int getIsFollow() {
                return isFollow;
            }

            public void setIsFollow(int isFollow) {
                this.isFollow = isFollow;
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

            public int getCommentCount() {
                return commentCount;
            }
        }
    }
}
