/*
 * Callbacks through which the skill-authorization screen receives a MineUser and two separate Hint
 * results.
 */
package com.example.newmidou.ui.user.view;

import com.example.newmidou.bean.Hint;
import com.example.newmidou.bean.user.MineUser;
import com.norsarix.library.base.BaseView;

public interface AuthSkillView extends BaseView {
    void showUserAuthDto(MineUser user);

    void showHint(Hint hint);

    void showHintAuth(Hint hint);
}
