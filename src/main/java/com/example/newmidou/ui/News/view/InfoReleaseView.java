/*
 * Screen callbacks for releasing an entry: the class list to choose from, the reply to a submit,
 * and an entry's details.
 */
package com.example.newmidou.ui.News.view;

import com.example.newmidou.bean.AadmissionsClass;
import com.example.newmidou.bean.AdmissionsDetails;
import com.example.newmidou.bean.Basemodel;
import com.norsarix.library.base.BaseView;

public interface InfoReleaseView extends BaseView {
    void showAadmissionsClass(AadmissionsClass aadmissionsClass);

    void showBaseModel(Basemodel basemodel);

    void showDetails(AdmissionsDetails admissionsDetails);
}
