/*
 * Callbacks for a person's page, which receives several feeds: user info, dynamic news, tutorials,
 * authorization data and admissions. The delete, praise and admissions-delete answers each come
 * with an int naming the item, while showFollow carries only a Basemodel.
 */
package com.example.newmidou.ui.user.view;

import com.example.newmidou.bean.AdmissionsList;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.DymincNews;
import com.example.newmidou.bean.Tutorialist;
import com.example.newmidou.bean.UserAuthDto;
import com.example.newmidou.bean.UserInfo;
import com.norsarix.library.base.BaseView;

public interface PersonInfoview extends BaseView {
    void showUserInfo(UserInfo userInfo);

    void showDynamicList(DymincNews dymincNews);

    void showTutorialist(Tutorialist tutorialist);

    void showUserAuthDto(UserAuthDto userAuthDto);

    void showDelete(Basemodel basemodel, int dynamicId);

    void showParise(Basemodel basemodel, int position);

    void showAdmissionsList(AdmissionsList list);

    void showDeleteAdmissions(Basemodel basemodel, int admissionId);

    void showFollow(Basemodel basemodel);
}
