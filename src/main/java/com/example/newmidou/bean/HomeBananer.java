/*
 * Holds the home banner ads, each with a type, a name, an image, a url and content.
 */
package com.example.newmidou.bean;

import java.util.List;

/**
 * Response body of api/home/getAd.json.
 */
public class HomeBananer {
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
         * Wrapped inside data rather than being data itself, so read it through
         * getData().getAdList().
         */
        private List<AdListDTO> adList;

        public List<AdListDTO> getAdList() {
            return adList;
        }

        public static class AdListDTO {
            /**
             * An int type code. Nothing in this class links a type to url or to content.
             */
            private int adType;
            private String adName;
            private String adImage;
            private String url;
            private String content;

            public int getAdType() {
                return adType;
            }

            public String getAdName() {
                return adName;
            }

            public String getAdImage() {
                return adImage;
            }

            public String getUrl() {
                return url;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
