package com.example.newmidou.message;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.newmidou.R;
import com.example.newmidou.TestSupport;
import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.server.StandInServer;
import com.example.newmidou.ui.Dyminc.activity.DynamicNewsDetailActivity;
import com.example.newmidou.ui.Login.activity.LoginActivity;
import com.example.newmidou.ui.News.activity.InfoDetailActivity;
import com.example.newmidou.ui.MainActivity;
import com.example.newmidou.ui.message.activity.AddFriendActivity;
import com.example.newmidou.ui.message.activity.AddGroupActivity;
import com.example.newmidou.ui.message.activity.NotificationDymincActivity;
import com.example.newmidou.ui.message.activity.NotificationNewsActivity;
import com.norsarix.library.widget.CoustomRefreshView;
import com.orhanobut.hawk.Hawk;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.tencent.imsdk.v2.V2TIMFriendApplicationResult;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMStandIn;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.standin.StandInChatActivity;
import com.tencent.qcloud.tuicore.standin.StandInStartGroupChatActivity;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The messages tab, from MainActivity, against the stand-in server and the in-memory IM stand-in.
 * Seed users: 1001 小米豆 (13800000001), 1002 王老师 (…02, owns picture post 1), 1003 李同学 (…03).
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    private StandInServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
        V2TIMStandIn.reset();
    }

    // ---- helpers ----

    private void login(String phone) {
        LoginActivity.open(main);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        TestSupport.waitFor(login::isFinishing);
    }

    /** Opens the messages tab, shows page (0 notifications, 1 contacts) and returns the pages' view. */
    private View messagesTab(int page) {
        main.findViewById(R.id.tab_message).performClick();
        TestSupport.waitFor(() -> true);
        ViewPager pager = main.findViewById(R.id.acty_main_vp);
        pager.setCurrentItem(page, false);
        TestSupport.waitFor(() -> true);
        return pager;
    }

    /** The "+" menu of the messages tab, then its item 1 (添加好友) or 2 (创建群聊). */
    private Intent plusMenu(int item) {
        main.findViewById(R.id.add_friends).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
        return shadowOf(main).getNextStartedActivity();
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static Intent nextFromApp() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static RecyclerView list(View root, int id) {
        RecyclerView list = root.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    private static List<String> rows(View root, int id) {
        RecyclerView list = list(root, id);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return out;
    }

    /** Acts as another IM user for one call (the login of the app's user is restored after). */
    private static void asUser(String userId, Runnable call) {
        String me = V2TIMManager.getInstance().getLoginUser();
        V2TIMStandIn.loginAs(userId);
        call.run();
        V2TIMStandIn.loginAs(me);
        TestSupport.waitFor(() -> true);
    }

    private static void apply(String from, String to) {
        asUser(from, () -> V2TIMManager.getFriendshipManager().addFriend(new V2TIMFriendAddApplication(to), null));
    }

    private static <T> T imResult(java.util.function.Consumer<V2TIMValueCallback<T>> call) {
        AtomicReference<T> result = new AtomicReference<>();
        call.accept(new V2TIMValueCallback<T>() {
            @Override
            public void onSuccess(T t) {
                result.set(t);
            }

            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(code + desc);
            }
        });
        TestSupport.waitFor(() -> result.get() != null);
        return result.get();
    }

    private static List<String> friendsOf(String userId) {
        List<String> out = new ArrayList<>();
        asUser(userId, () -> V2TIMManager.getFriendshipManager().getFriendList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> friends) {
                for (V2TIMFriendInfo f : friends) {
                    out.add(f.getUserID() + ":" + f.getFriendRemark());
                }
            }

            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(code + desc);
            }
        }));
        return out;
    }

    /** 1002 applies to the app's user 1001, and 1001 accepts: both are friends. */
    private static void befriend1002() {
        apply("1002", "1001");
        V2TIMFriendApplicationResult r = imResult(cb -> V2TIMManager.getFriendshipManager().getFriendApplicationList(cb));
        V2TIMFriendApplication a = r.getFriendApplicationList().get(0);
        MessageTest.<V2TIMFriendOperationResult>imResult(cb -> V2TIMManager.getFriendshipManager().acceptFriendApplication(a, cb));
    }

    // ---- find and add a friend ----

    @Test
    public void addFriendSearchesByNameAndSendsAnApplication() {
        login("13800000001");
        messagesTab(0);
        AddFriendActivity add = start(AddFriendActivity.class, plusMenu(1));
        assertEquals("添加好友", ((TextView) add.findViewById(R.id.tv_title)).getText().toString());
        EditText keyword = add.findViewById(R.id.et_keyWord);

        keyword.setText("");
        add.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        keyword.setText("没有这个人");
        add.findViewById(R.id.tv_search).performClick();
        TestSupport.waitFor(() -> "无该用户".equals(ShadowToast.getTextOfLatestToast()));

        keyword.setText("王老师");
        add.findViewById(R.id.tv_search).performClick();
        TestSupport.waitFor(() -> rows(add.getWindow().getDecorView(), R.id.recyclerView).contains("王老师"));
        list(add.getWindow().getDecorView(), R.id.recyclerView).getChildAt(0).findViewById(R.id.add).performClick();
        TestSupport.waitFor(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));

        List<String> applicants = new ArrayList<>();
        asUser("1002", () -> V2TIMManager.getFriendshipManager().getFriendApplicationList(
                new V2TIMValueCallback<V2TIMFriendApplicationResult>() {
                    @Override
                    public void onSuccess(V2TIMFriendApplicationResult r) {
                        for (V2TIMFriendApplication a : r.getFriendApplicationList()) {
                            applicants.add(a.getUserID());
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                }));
        assertEquals(List.of("1001"), applicants);
    }

    @Test
    public void searchModeListsUsersByNameAndAddModeOffersAFriendRemarkNotAdd() {
        login("13800000001");
        befriend1002();
        messagesTab(1).findViewById(R.id.search).performClick();
        AddFriendActivity search = start(AddFriendActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals("搜索好友", ((TextView) search.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) search.findViewById(R.id.et_keyWord)).setText("老师");
        search.findViewById(R.id.tv_search).performClick();
        TestSupport.waitFor(() -> rows(search.getWindow().getDecorView(), R.id.recyclerView).equals(List.of("王老师")));

        // in add mode, a user who is already a friend comes with the remark/delete row, not "add"
        AddFriendActivity add = start(AddFriendActivity.class, plusMenu(1));
        ((EditText) add.findViewById(R.id.et_keyWord)).setText("王老师");
        add.findViewById(R.id.tv_search).performClick();
        TestSupport.waitFor(() -> rows(add.getWindow().getDecorView(), R.id.recyclerView).contains("王老师"));
        View row = list(add.getWindow().getDecorView(), R.id.recyclerView).getChildAt(0);
        assertNotNull(row.findViewById(R.id.image_more));
    }

    // ---- contact list: friends, badge, remark, delete, chat ----

    @Test
    public void contactListShowsFriendsAndRemarkAndDeleteChangeIt() {
        login("13800000001");
        befriend1002();
        View root = messagesTab(1);
        TestSupport.waitFor(() -> rows(root, R.id.recyclerView).equals(List.of("王老师")));

        // remark: more → 备注 → dialog → the row shows the remark
        list(root, R.id.recyclerView).getChildAt(0).findViewById(R.id.image_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_remark).performClick();
        Dialog remark = ShadowDialog.getLatestDialog();
        ((EditText) remark.findViewById(R.id.et_remark)).setText("老王");
        remark.findViewById(R.id.tv_confirm).performClick();
        TestSupport.waitFor(() -> rows(root, R.id.recyclerView).equals(List.of("老王")));
        assertEquals(List.of("1002:老王"), friendsOf("1001"));

        // chat with the friend (the chat screen gets the remark as its name); the avatar opens the profile
        list(root, R.id.recyclerView).getChildAt(0).findViewById(R.id.image_send).performClick();
        Intent chat = nextFromApp();
        assertEquals(StandInChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("1002", chat.getStringExtra("chatId"));
        assertEquals("老王", chat.getStringExtra("chatName"));
        list(root, R.id.recyclerView).getChildAt(0).findViewById(R.id.iv_avatar).performClick();
        Intent person = nextFromApp();
        assertTrue(person.getComponent().getClassName().endsWith(".PersonActivity"));
        assertEquals(1002, person.getIntExtra("userId", 0));

        // delete: more → 删除 → confirm → gone here and on both sides
        list(root, R.id.recyclerView).getChildAt(0).findViewById(R.id.image_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_delete).performClick();
        Dialog delete = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) delete.findViewById(R.id.tv_content)).getText().toString().contains("老王"));
        delete.findViewById(R.id.tv_confirm).performClick();
        TestSupport.waitFor(() -> rows(root, R.id.recyclerView).isEmpty());
        assertEquals(List.of(), friendsOf("1001"));
        assertEquals(List.of(), friendsOf("1002"));
    }

    @Test
    public void badgeCountsPendingApplications() {
        login("13800000001");
        View root = messagesTab(1);
        TextView badge = root.findViewById(R.id.new_friend_total_unread);
        assertEquals(View.GONE, badge.getVisibility());

        apply("1002", "1001");
        apply("1003", "1001");
        TestSupport.waitFor(() -> "2".equals(badge.getText().toString()) && badge.getVisibility() == View.VISIBLE);

        // 王老师's accepted: the badge follows, and a pull-refresh lists the new friend
        V2TIMFriendApplicationResult r = imResult(cb -> V2TIMManager.getFriendshipManager().getFriendApplicationList(cb));
        MessageTest.<V2TIMFriendOperationResult>imResult(cb -> V2TIMManager.getFriendshipManager().acceptFriendApplication(r.getFriendApplicationList().get(0), cb));
        TestSupport.waitFor(() -> "1".equals(badge.getText().toString()));
        ((CoustomRefreshView) root.findViewById(R.id.refresh)).startRefresh();
        TestSupport.waitFor(() -> rows(root, R.id.recyclerView).equals(List.of("王老师")));

        // 100 pending show as "99+"
        for (int i = 0; i < 99; i++) {
            apply("u" + i, "1001");
        }
        TestSupport.waitFor(() -> "99+".equals(badge.getText().toString()));

        // the new-friend entry opens the applications screen
        root.findViewById(R.id.new_friend).performClick();
        assertTrue(nextFromApp().getComponent().getClassName().endsWith("NewFriendActivity"));
    }

    // ---- groups ----

    @Test
    public void createGroupHandsItsNameToTheGroupScreen() {
        login("13800000001");
        messagesTab(0);
        AddGroupActivity group = start(AddGroupActivity.class, plusMenu(2));
        ((EditText) group.findViewById(R.id.et_name)).setText("周末画画");
        assertEquals("4/12", ((TextView) group.findViewById(R.id.tv_number)).getText().toString());
        group.findViewById(R.id.btn_add).performClick();
        Intent next = nextFromApp();
        assertEquals(StandInStartGroupChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("周末画画", next.getStringExtra("name"));

        messagesTab(1).findViewById(R.id.my_group).performClick();
        assertTrue(nextFromApp().getComponent().getClassName().endsWith("GroupListActivity"));
    }

    // ---- notifications ----

    @Test
    public void commentAndLikeNotificationsListWhatOthersDidToMyPostsAndOpenThePost() {
        // 李同学 comments on and likes 王老师's post 1, then comments on 王老师's information entry;
        // 王老师's own comment is not a notification
        RetrofitHelper helper = new RetrofitHelper();
        String other = helper.getLogin("13800000003", "123456").blockingFirst().getData().getSessionId();
        String owner = helper.getLogin("13800000002", "123456").blockingFirst().getData().getSessionId();
        assertEquals("ok", helper.addCommentInfo(other, 1, 1, "画得真好", 1, 0, 0).blockingFirst().getMessage());
        assertEquals("ok", helper.addCommentInfo(owner, 1, 1, "谢谢", 1, 0, 0).blockingFirst().getMessage());
        assertEquals("ok", helper.setPraise(other, 1, 1, 1).blockingFirst().getMessage());
        int entry = server.info.add(1002, 1, "东莞市", "暑期招生").id;
        Hawk.put("authentication", other);
        assertEquals("ok", new RetrofitHelper().addNewsCommentInfo(entry, "想报名", 1, 0, 0).blockingFirst().getMessage());

        login("13800000002");
        View root = messagesTab(0);
        root.findViewById(R.id.lin_comment).performClick();
        NotificationDymincActivity comments = start(NotificationDymincActivity.class, shadowOf(main).getNextStartedActivity());
        View croot = comments.getWindow().getDecorView();
        TestSupport.waitFor(() -> rows(croot, R.id.list).size() == 2);
        assertTrue(TestSupport.texts(croot).containsAll(List.of("评论消息", "李同学", "想报名", "画得真好")));
        assertFalse(TestSupport.texts(croot).contains("谢谢"));
        list(croot, R.id.list).getChildAt(0).performClick();
        Intent open = shadowOf(comments).getNextStartedActivity();
        assertEquals(InfoDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(entry, open.getIntExtra("id", 0));
        list(croot, R.id.list).getChildAt(1).performClick();
        open = shadowOf(comments).getNextStartedActivity();
        assertEquals(DynamicNewsDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("dymincId", 0));

        root.findViewById(R.id.lin_parise).performClick();
        NotificationNewsActivity likes = start(NotificationNewsActivity.class, shadowOf(main).getNextStartedActivity());
        View lroot = likes.getWindow().getDecorView();
        TestSupport.waitFor(() -> rows(lroot, R.id.list).size() == 1);
        assertTrue(TestSupport.texts(lroot).containsAll(List.of("点赞消息", "李同学", "赞了你的动态")));
        list(lroot, R.id.list).getChildAt(0).performClick();
        assertEquals(DynamicNewsDetailActivity.class.getName(),
                shadowOf(likes).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noNotificationsShowTheEmptyView() {
        login("13800000001");
        messagesTab(0).findViewById(R.id.lin_comment).performClick();
        NotificationDymincActivity comments = start(NotificationDymincActivity.class, shadowOf(main).getNextStartedActivity());
        TestSupport.waitFor(() -> comments.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertFalse(rows(comments.getWindow().getDecorView(), R.id.list).size() > 0);
    }
}
