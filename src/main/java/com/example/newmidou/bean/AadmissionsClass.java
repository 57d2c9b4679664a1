/*
 * Holds the admissions classes as a two-level tree: each top-level entry has an id, a name, a
 * selection flag and its own list of children.
 */
package com.example.newmidou.bean;

import java.util.List;

/**
 * Response body of api/admissions/admissionsClassList.json.
 */
public class AadmissionsClass {
    private String message;
    private DataDTO data;

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<AdmissionsClassListDTO> admissionsClassList;

        public List<AdmissionsClassListDTO> getAdmissionsClassList() {
            return admissionsClassList;
        }

        public static class AdmissionsClassListDTO {
            /**
             * Boxed Integer, so getId can return null, and unboxing it into an int would then
             * throw.
             */
            private Integer id;
            private String classifyName;
            /**
             * The only field a setter can change: a selection flag that lives on the client. It
             * defaults to false unless set.
             */
            private boolean select;
            private List<GetAdmissionsClassDtoDTO> getAdmissionsClassDto;

            public Integer getId() {
                return id;
            }

            public String getClassifyName() {
                return classifyName;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public boolean isSelect() {
                return select;
            }

            public List<GetAdmissionsClassDtoDTO> getGetAdmissionsClassDto() {
                return getAdmissionsClassDto;
            }

            /**
             * Children have the same id and name as their parent, but no selection flag and no
             * children of their own.
             */
            public static class GetAdmissionsClassDtoDTO {
                private Integer id;
                private String classifyName;

                public Integer getId() {
                    return id;
                }

                public String getClassifyName() {
                    return classifyName;
                }
            }
        }
    }
}
