/*
 * Holds seven int values, one per weekday from monday to sunday, each with its own getter. There
 * is no array or day index, so code that walks the week must call the seven getters in turn. Each
 * value reads 0 when it was never filled.
 */
package com.example.newmidou.bean;

/**
 * Response body of api/task/getIntegralList.json.
 */
public class Sign {
    private String message;
    private DataDTO data;

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private int monday;
        private int tuesday;
        private int wednesday;
        private int thursday;
        private int friday;
        private int saturday;
        private int sunday;

        public int getMonday() {
            return monday;
        }

        public int getTuesday() {
            return tuesday;
        }

        public int getWednesday() {
            return wednesday;
        }

        public int getThursday() {
            return thursday;
        }

        public int getFriday() {
            return friday;
        }

        public int getSaturday() {
            return saturday;
        }

        public int getSunday() {
            return sunday;
        }
    }
}
