/*
 * Callbacks through which HomePresenter delivers each home-tab result; screens that need only some
 * of them, such as AllLiveActivity, leave the rest empty.
 */
package com.example.newmidou.ui.main.View;

import com.example.newmidou.bean.GameClassifyDto2;
import com.example.newmidou.bean.HomeBananer;
import com.example.newmidou.bean.HomeBean;
import com.example.newmidou.bean.live.ChatRoomList;
import com.example.newmidou.bean.live.RecordList;
import com.example.newmidou.bean.live.RoomUserList;
import com.norsarix.library.base.BaseView;

/**
 * The home tab (and the live list it opens): banner, categories, masters, live rooms, replays.
 */
public interface HomeView extends BaseView {
    void showAdList(HomeBananer bananer);

    void showGameClassify2(GameClassifyDto2 gameClassifyDto2);

    void showHome(HomeBean homeBean);

    void showLiveList(ChatRoomList chatRoomList);

    void showRecord(RecordList recordList);

    /**
     * Carries the tapped row's position back with the room's user list, so the receiver can find
     * that room again in its own list.
     */
    void showRoomlist(int position, RoomUserList roomUserList);

    void showCategory(GameClassifyDto2 gameClassifyDto2);
}
