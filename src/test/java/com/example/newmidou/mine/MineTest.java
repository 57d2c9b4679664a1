/*
 * Exercises the mine tab of MainActivity in Robolectric against a fresh StandInServer for each
 * test. Tests shape the data by writing straight into the server's fields (follows, orders, info
 * entries, account records) before or after login, then open the tab with openMine, which waits
 * until the server's card has filled in. They tap entries and check which activity starts, what
 * its list shows, which toast appears, and what server state a screen changed. The mine field is
 * set only by openMine, so openMine must run before any tap on that field.
 */
package com.example.newmidou.mine;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.newmidou.R;
import com.example.newmidou.TestSupport;
import com.example.newmidou.server.OrderApi;
import com.example.newmidou.server.StandInServer;
import com.example.newmidou.ui.MainActivity;
import com.example.newmidou.ui.live.activity.ShowLiveAnchorActivity;
import com.example.newmidou.ui.main.activity.HomeDetailActivity;
import com.example.newmidou.ui.order.activity.MyWalletActivity;
import com.example.newmidou.ui.order.activity.OrderCenterChooseActivity;
import com.example.newmidou.ui.setting.activity.InviteActivity;
import com.example.newmidou.ui.setting.activity.MoreHandlerActivity;
import com.example.newmidou.ui.sign.activity.SignActivity;
import com.example.newmidou.ui.setting.activity.SettingActivity;
import com.example.newmidou.ui.user.activity.AuthSkillActivity;
import com.example.newmidou.ui.user.activity.CollectionOrMyNewsActivity;
import com.example.newmidou.ui.user.activity.FanceActivity;
import com.example.newmidou.ui.user.activity.FollowActivity;
import com.example.newmidou.ui.user.activity.MasterSubmitAuthInfoActivity;
import com.example.newmidou.ui.user.activity.MyAdminClassActivity;
import com.example.newmidou.ui.user.activity.MyClassActivity;
import com.example.newmidou.ui.user.activity.MyStudentActivity;
import com.example.newmidou.ui.user.activity.MyTeacherListActivity;
import com.example.newmidou.ui.user.activity.PersonActivity;
import com.example.newmidou.ui.user.activity.VisitListActivity;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;

import static com.example.newmidou.TestSupport.login;
import static com.example.newmidou.TestSupport.next;
import static com.example.newmidou.TestSupport.tap;
import static com.example.newmidou.TestSupport.text;
import static com.example.newmidou.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineTest {
    private StandInServer server;
    private MainActivity main;
    /**
     * Root view of the tab, set by openMine; it stays null until then.
     */
    private View mine;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        main = Robolectric.buildActivity(MainActivity.class, TestSupport.launch()).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void follow(int userId, int otherId) {
        // Writes into the server's follow map, where userId follows otherId. computeIfAbsent
        // creates a user's set on the first follow, and the set ignores a repeated pair.
        server.dynamic.follows.computeIfAbsent(userId, k -> new HashSet<>()).add(otherId);
    }

    /** Opens the mine tab and waits for the server's card and visitor count. */
    private void openMine() {
        tap(main.getWindow().getDecorView(), R.id.tab_mine);
        // The root of a view inside the tab, so later lookups reach every view of the tab.
        mine = main.findViewById(R.id.cl_wallet).getRootView();
        // Both values come from the server, so this ends only after the card has loaded.
        TestSupport.waitFor(() -> text(mine, R.id.text_vip).startsWith("vip") && !text(mine, R.id.tv_visitNum).isEmpty());
    }

    private RecyclerView list(android.app.Activity activity, String shown) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Returns only once the list shows the given text, so callers can take its rows right
        // away.
        TestSupport.waitFor(() -> texts(list).contains(shown));
        return list;
    }

    @Test
    public void loggedInCardShowsTheServersNameCountsAndLevel() {
        // 1002 and 1003 follow 1001, giving 2 fans; 1001 follows 1002, giving a follow count of 1.
        follow(1002, 1001);
        follow(1003, 1001);
        follow(1001, 1002);
        login(main, "13800000001");
        // Changed after login and before the tab opens, so the name shown proves the card is read
        // from the server when the tab opens.
        server.account.byId(1001).nickname = "米豆同学";
        openMine();
        assertEquals("米豆同学", text(mine, R.id.tv_name));
        assertEquals("ID:100001", text(mine, R.id.tv_idNum));
        assertEquals("2", text(mine, R.id.tv_fansNum));
        assertEquals("1", text(mine, R.id.tv_followNum));
        assertEquals("2", text(mine, R.id.tv_collectNum));
        assertEquals("vip2", text(mine, R.id.text_vip));
        // Nobody has visited 1001's profile in this test.
        assertEquals("0", text(mine, R.id.tv_visitNum));
    }

    @Test
    public void aLoggedInVisitToAProfileCountsAsAVisitor() {
        login(main, "13800000002");
        PersonActivity.open(main, 1001);
        PersonActivity profile = next(main, PersonActivity.class);
        // Waits until the profile has finished loading, with its empty view shown, so the visit
        // has been made before the login switches.
        TestSupport.waitFor(() -> profile.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        login(main, "13800000001");
        openMine();
        // The count rises to 1 from the single visit by 1002.
        TestSupport.waitFor(() -> "1".equals(text(mine, R.id.tv_visitNum)));
    }

    @Test
    public void followFansAndCollectionEntriesListTheUsersData() {
        // 1001 follows 1002 and 1003 follows 1001, so each list holds one user.
        follow(1001, 1002);
        follow(1003, 1001);
        login(main, "13800000001");
        openMine();
        tap(mine, R.id.ll_follow);
        FollowActivity follows = next(main, FollowActivity.class);
        list(follows, "王老师").getChildAt(0).performClick();
        // Tapping the followed user starts a profile for 1002, read from the follow screen's
        // queue.
        assertEquals(1002, shadowOf(follows).getNextStartedActivity().getIntExtra("userId", 0));
        tap(mine, R.id.ll_fance);
        list(next(main, FanceActivity.class), "李同学");
        tap(mine, R.id.ll_collect);
        // Waits for one collected item, then checks that the other one is there too.
        assertTrue(texts(list(next(main, CollectionOrMyNewsActivity.class), "水彩调色技巧")).contains("吉他和弦基础"));
        tap(mine, R.id.cl_userinfo);
        PersonActivity own = next(main, PersonActivity.class);
        TestSupport.waitFor(() -> "小米豆".equals(text(own.getWindow().getDecorView(), R.id.tv_name)));
    }

    @Test
    public void historyListsTheSkillsVideosAndTutorialsSeen() {
        login(main, "13800000001");
        // Opening a skill's detail page puts it in 1001's viewing history, which the history
        // screen lists below.
        HomeDetailActivity.open(main, 1, 1002);
        HomeDetailActivity skill = next(main, HomeDetailActivity.class);
        TestSupport.waitFor(() -> "楷书入门".equals(text(skill.getWindow().getDecorView(), R.id.title)));
        openMine();
        tap(mine, R.id.l_visit);
        VisitListActivity history = next(main, VisitListActivity.class);
        RecyclerView list = history.findViewById(R.id.list);
        TestSupport.waitFor(() -> texts(list).contains("楷书入门"));
        // The tabs share one RecyclerView, so the same list is read again after each tap.
        tap(history.getWindow().getDecorView(), R.id.layout_vedio);
        TestSupport.waitFor(() -> texts(list).contains("吉他速成"));
        tap(history.getWindow().getDecorView(), R.id.layout_xue);
        TestSupport.waitFor(() -> texts(list).contains("素描入门：线条练习"));
    }

    /**
     * Builds an order from buyer to master (userId to beUserId); the lists of masters and students
     * are derived from who bought from whom.
     */
    private static OrderApi.Order order(int buyer, int master) {
        OrderApi.Order order = new OrderApi.Order();
        order.userId = buyer;
        order.beUserId = master;
        order.status = 2;
        return order;
    }

    @Test
    public void verifiedMastersReachTheirClassesStudentsInfoAndLiveRoom() {
        // 1002 bought from 1001, so 1002 is listed as 1001's student; 1001 bought from 1003, so
        // 1003 is listed as 1001's master.
        server.order.orders.add(order(1002, 1001));
        server.order.orders.add(order(1001, 1003));
        server.info.add(1001, 1, "东莞市", "周末烘焙班招生");
        login(main, "13800000001");
        openMine();
        tap(mine, R.id.cl_my_master);
        list(next(main, MyTeacherListActivity.class), "李同学");
        tap(mine, R.id.cl_my_student);
        list(next(main, MyStudentActivity.class), "王老师");
        tap(mine, R.id.cl_my_news);
        RecyclerView info = next(main, MyAdminClassActivity.class).findViewById(R.id.list);
        TestSupport.waitFor(() -> texts(info).contains("周末烘焙班招生"));
        tap(mine, R.id.cl_receiver_status);
        next(main, MyClassActivity.class);
        tap(mine, R.id.cl_setting);
        next(main, SettingActivity.class);

        tap(mine, R.id.cl_class);
        // Without the permissions, the tap starts the platform's permission request instead of the
        // live room.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // After the four permissions are granted, the same tap opens the anchor screen.
        tap(mine, R.id.cl_class);
        next(main, ShowLiveAnchorActivity.class);
    }

    @Test
    public void unverifiedUsersAreSentToTheRealNameCheck() {
        login(main, "13800000003");
        openMine();
        tap(mine, R.id.cl_receiver_status);
        assertEquals("请先通过资质认证审核", ShadowToast.getTextOfLatestToast());
        // The toast takes the place of navigation: nothing was started.
        assertNull(shadowOf(main).getNextStartedActivity());

        tap(mine, R.id.cl_auth_skill);
        AuthSkillActivity auth = next(main, AuthSkillActivity.class);
        tap(auth.getWindow().getDecorView(), R.id.iv_master);
        // The master check requires the identity check to be done first.
        TestSupport.waitFor(() -> "请先进行身份认证".equals(ShadowToast.getTextOfLatestToast()));
        tap(auth.getWindow().getDecorView(), R.id.iv_id);
        // peek leaves the intent queued, so next() below can still take it.
        TestSupport.waitFor(() -> shadowOf(auth).peekNextStartedActivity() != null);
        MasterSubmitAuthInfoActivity submit = next(auth, MasterSubmitAuthInfoActivity.class);
        ((android.widget.EditText) submit.findViewById(R.id.et_real_name)).setText("李明");
        ((android.widget.EditText) submit.findViewById(R.id.et_id_card)).setText("44190019900101123X");
        tap(submit.getWindow().getDecorView(), R.id.btn_submit);
        TestSupport.waitFor(submit::isFinishing);
        // The submission is recorded in the server's account record for 1003.
        assertEquals(3, server.account.byId(1003).authStatus);

        tap(auth.getWindow().getDecorView(), R.id.iv_id);
        // A second tap finds the check pending and shows a toast instead of the form.
        TestSupport.waitFor(() -> "实名认证审核中,请耐心等待".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theOtherEntriesOpenTheirScreens() {
        login(main, "13800000001");
        openMine();
        // Pairs of view id and expected activity; each tap must start exactly that class, read
        // from MainActivity's queue.
        Object[][] entries = {{R.id.cl_wallet, MyWalletActivity.class}, {R.id.cl_order, OrderCenterChooseActivity.class},
                {R.id.cl_invite, InviteActivity.class}, {R.id.cl_more, MoreHandlerActivity.class},
                {R.id.image_sign, SignActivity.class}};
        for (Object[] entry : entries) {
            tap(mine, (Integer) entry[0]);
            assertEquals(((Class<?>) entry[1]).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        tap(mine, R.id.cl_service);
        // The support chat is started through the application, so its intent is read from the
        // application's queue.
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("1544", chat.getStringExtra("chatId"));
        assertEquals("在线客服", chat.getStringExtra("chatName"));
    }


    /**
     * Adds the given number of info entries for 1001, opens the screen, and waits for the first
     * page: all entries up to ten, so 3 for 3 entries and 10 for 12.
     */
    private MyAdminClassActivity myInfo(int entries) {
        for (int i = 1; i <= entries; i++) {
            server.info.add(1001, 1, "东莞市", "资讯" + i);
        }
        login(main, "13800000001");
        MyAdminClassActivity.open(main);
        MyAdminClassActivity mine = next(main, MyAdminClassActivity.class);
        RecyclerView list = mine.findViewById(R.id.list);
        TestSupport.waitFor(() -> list.getChildCount() == Math.min(entries, 10));
        return mine;
    }

    @Test
    public void myInfoDeletesTheTappedEntriesWhileAnEarlierDeleteIsOut() {
        RecyclerView list = myInfo(3).findViewById(R.id.list);
        // Both deletes are tapped before the first one has finished; positions 0 and 1 hold the
        // two newest entries, 资讯3 and 资讯2, as the final check shows.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete).performClick();
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.delete).performClick();
        // Ends only when the server and the adapter both hold exactly one entry.
        TestSupport.waitFor(() -> server.info.entries.stream().filter(e -> e.userId == 1001).count() == 1
                && list.getAdapter().getItemCount() == 1);
        TestSupport.waitFor(() -> texts(list).equals(java.util.List.of("资讯1")));
    }

    @Test
    public void myInfoLoadsAFailedPageAgain() throws Exception {
        MyAdminClassActivity mine = myInfo(12);
        RecyclerView list = mine.findViewById(R.id.list);
        TwinklingRefreshLayout refresh = mine.findViewById(R.id.ref_layout);
        // With 12 entries, the first page showed 10; once the failed load is repeated, the
        // remaining 2 bring the adapter to 12.
        TestSupport.loadMoreAfterAFailure(server, "api/admissions/getPersonalAdmissionsList.json", refresh);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 12);
    }
}
