/*
 * Each item reuses TutoriaRecord.DataDTO, so any change to that class changes these items too.
 */
package com.example.newmidou.bean;

import java.util.List;

/**
 * Response body of api/user/getMyCollectInfoList.json.
 */
public class CollectInfoDto {
    private String message;
    private List<TutoriaRecord.DataDTO> data;

    public String getMessage() {
        return message;
    }

    public List<TutoriaRecord.DataDTO> getData() {
        return data;
    }
}
