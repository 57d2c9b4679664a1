/*
 * Callbacks UserListPresenter calls with one page each: collections, masters and apprentices;
 * errors come through BaseView's showErrorMessage instead.
 */
package com.example.newmidou.ui.user.view;

import com.example.newmidou.bean.CollectInfoDto;
import com.example.newmidou.bean.user.StudentList;
import com.example.newmidou.bean.user.TeacherList;
import com.norsarix.library.base.BaseView;

public interface UserListView extends BaseView {
    void showCollect(CollectInfoDto collectInfoDto);

    void showTeacherList(TeacherList teacherList);

    void showStudentList(StudentList studentList);
}
