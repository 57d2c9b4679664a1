/*
 * Holds a list of entries that carry only a title. getData returns the list as held, which is null
 * when it was never filled.
 */
package com.example.newmidou.bean;

import java.util.List;

/**
 * Response body of api/home/getPopularEntriesList.json.
 */
public class SearchRecommed {
    private String message;
    private List<DataDTO> data;

    public String getMessage() {
        return message;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
