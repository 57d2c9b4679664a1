/*
 * Reports whether an update exists and, if it does, its notes, a force flag and a url.
 */
package com.example.newmidou.bean;

/**
 * Response body of api/common/checkUpdate.json.
 */
public class DeviceVersionDto {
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
         * Boxed Integer, so getIsUpdate can return null, and unboxing it into an int then throws.
         */
        private Integer isUpdate;
        private UpdateInfoDTO updateInfo;

        public Integer getIsUpdate() {
            return isUpdate;
        }

        public UpdateInfoDTO getUpdateInfo() {
            return updateInfo;
        }

        public static class UpdateInfoDTO {
            private String content;
            /**
             * A primitive int, unlike isUpdate, so an absent value reads as 0.
             */
            private int isForce;
            private String url;

            public String getContent() {
                return content;
            }

            public int getIsForce() {
                return isForce;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
