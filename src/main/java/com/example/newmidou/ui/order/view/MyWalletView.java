/*
 * Callbacks through which MyWalletPresenter hands balance and hint results to the wallet screen.
 */
package com.example.newmidou.ui.order.view;

import com.example.newmidou.bean.BalanceDto;
import com.example.newmidou.bean.Hint;
import com.norsarix.library.base.BaseView;

public interface MyWalletView extends BaseView {
    void showBanlance(BalanceDto dto);

    void showHint(Hint hint);
}
