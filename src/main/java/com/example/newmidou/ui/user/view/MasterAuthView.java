/*
 * Callbacks for the master-authorization screen: the user's UserAuthDto, the GameClassifyDto2
 * classification data, and a plain Basemodel result.
 */
package com.example.newmidou.ui.user.view;

import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.GameClassifyDto2;
import com.example.newmidou.bean.UserAuthDto;
import com.norsarix.library.base.BaseView;

public interface MasterAuthView extends BaseView {
    void showUserAuthDto(UserAuthDto userAuthDto);

    void showClassify(GameClassifyDto2 classify);

    void showResult(Basemodel basemodel);
}
