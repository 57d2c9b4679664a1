/*
 * Holds a list of game classes, each with an id, a name and an image.
 */
package com.example.newmidou.bean;

import java.util.List;

/**
 * Response body of api/home/getGameClassifyLevelList.json and api/home/getClassifyTowHotList.json.
 */
public class GameClassifyDto2 {
    private String message;
    private DataDTO data;

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    /**
     * data is an object that wraps the list, so read it through getData().getGameClassList().
     */
    public static class DataDTO {
        private List<GameClassListDTO> gameClassList;

        public List<GameClassListDTO> getGameClassList() {
            return gameClassList;
        }

        public static class GameClassListDTO {
            /**
             * Only id and classifyName have setters, so an entry can be built or relabelled on the
             * client. classifyImage stays as received.
             */
            private int id;
            private String classifyName;
            private String classifyImage;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getClassifyName() {
                return classifyName;
            }

            public void setClassifyName(String classifyName) {
                this.classifyName = classifyName;
            }

            public String getClassifyImage() {
                return classifyImage;
            }
        }
    }
}
