/*
 * Callbacks for the entry search screen: a page of the admissions list, and the popular entries.
 */
package com.example.newmidou.ui.search.view;

import com.example.newmidou.bean.AdmissionsList;
import com.example.newmidou.bean.SearchRecommed;
import com.norsarix.library.base.BaseView;

public interface SearchInfoView extends BaseView {
    void showAadmissionsList(AdmissionsList admissionsList);

    void showMoreSkill(SearchRecommed searchRecommed);
}
