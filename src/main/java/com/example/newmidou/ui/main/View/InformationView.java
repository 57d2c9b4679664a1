/*
 * Callbacks for an information screen: the admissions categories, an admissions list, and a
 * MineUser carrying auth details.
 */
package com.example.newmidou.ui.main.View;

import com.example.newmidou.bean.AadmissionsClass;
import com.example.newmidou.bean.AdmissionsList;
import com.example.newmidou.bean.user.MineUser;
import com.norsarix.library.base.BaseView;

public interface InformationView extends BaseView {
    void showAadmissionsClass(AadmissionsClass aadmissionsClass);

    void showAadmissionsList(AdmissionsList admissionsList);

    void showUserAuthDto(MineUser mineUser);
}
