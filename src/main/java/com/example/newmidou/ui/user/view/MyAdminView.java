/*
 * Callbacks for an admissions list: a page of AdmissionsList, and a delete answer carried with its
 * admission id.
 */
package com.example.newmidou.ui.user.view;

import com.example.newmidou.bean.AdmissionsList;
import com.example.newmidou.bean.Basemodel;
import com.norsarix.library.base.BaseView;

public interface MyAdminView extends BaseView {
    void showAdmissionsList(AdmissionsList admissionsList);

    void showDeleteAdmissions(Basemodel basemodel, int admissionId);
}
