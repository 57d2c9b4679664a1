package com.example.newmidou.bean;

import java.util.List;

/**
 * Response body of api/home/getUserAuthList.json.
 */
public class UserAuthDto {
    private String message;
    private DataDTO data;

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<MasterAuthListDTO> masterAuthList;

        public List<MasterAuthListDTO> getMasterAuthList() {
            return masterAuthList;
        }

        public static class MasterAuthListDTO {
            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
