/*
 * Holds two independent task lists, daily and single, under one data object. Both entry types
 * share taskId, icon, title, subtitle, integral and finish. Either list is null when never filled,
 * so callers check each list on its own.
 */
package com.example.newmidou.bean;

import java.util.List;

/**
 * Response body of api/task/getTaskList.json.
 */
public class TaskList {
    private String message;
    private DataDTO data;

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<DailyTaskListDTO> dailyTaskList;
        private List<SingleTaskListDTO> singleTaskList;

        public List<DailyTaskListDTO> getDailyTaskList() {
            return dailyTaskList;
        }

        public List<SingleTaskListDTO> getSingleTaskList() {
            return singleTaskList;
        }

        /**
         * Besides the fields shared with SingleTaskListDTO, this adds userFinishCount and
         * finishCount. The two classes have no common parent, so code that handles both must treat
         * them as separate types.
         */
        public static class DailyTaskListDTO {
            private int taskId;
            private String icon;
            private String title;
            private String subtitle;
            /**
             * integral and finish are plain ints that read 0 when never filled.
             */
            private int integral;
            private int finish;
            private int userFinishCount;
            private int finishCount;

            public int getTaskId() {
                return taskId;
            }

            public String getIcon() {
                return icon;
            }

            public String getTitle() {
                return title;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public int getIntegral() {
                return integral;
            }

            public int getFinish() {
                return finish;
            }

            public int getUserFinishCount() {
                return userFinishCount;
            }

            public int getFinishCount() {
                return finishCount;
            }
        }

        public static class SingleTaskListDTO {
            private int taskId;
            private String icon;
            private String title;
            private String subtitle;
            private int integral;
            private int finish;

            public int getTaskId() {
                return taskId;
            }

            public String getIcon() {
                return icon;
            }

            public String getTitle() {
                return title;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public int getIntegral() {
                return integral;
            }

            public int getFinish() {
                return finish;
            }
        }
    }
}
