package com.example.newmidou.bean;

/**
 * Response body of api/user/getMyCollectInfoList.json.
 */
public class CollectInfoDto {
    private String message;

    public String getMessage() {
        return message;
    }
}
