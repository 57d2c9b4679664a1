/*
 * Holds one boolean flag under data, read with isPullLlack. It reads false both when it was sent
 * as false and when it was never filled.
 */
package com.example.newmidou.bean.live;

/**
 * Response body of api/home/getRoomUserList.json.
 */
public class RoomUserList {
    private String message;
    private DataDTO data;

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private boolean pullLlack;

        public boolean isPullLlack() {
            return pullLlack;
        }
    }
}
