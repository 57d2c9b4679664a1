/*
 * Holds a list of rooms, each with an int id, a String chatRoomId, a pullUrl and a title. The two
 * ids have different types and are separate fields, so code must pass the one that a given call
 * expects.
 */
package com.example.newmidou.bean.live;

import java.util.List;

/**
 * Response body of api/home/chatRoomList.json.
 */
public class ChatRoomList {
    private String message;
    private List<DataDTO> data;

    public String getMessage() {
        return message;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private int id;
        private String chatRoomId;
        private String pullUrl;
        private String title;

        public String getTitle() {
            return title;
        }

        public int getId() {
            return id;
        }

        public String getChatRoomId() {
            return chatRoomId;
        }

        public String getPullUrl() {
            return pullUrl;
        }
    }
}
