/*
 * Drives the messages tab of MainActivity through Robolectric: each test logs in a seed user,
 * switches the tab's ViewPager, clicks views and reads toasts, dialogs, popups and started
 * intents. The other side of each exchange comes either from the IM SDK's friendship manager under
 * another login (asUser, apply, befriend1002) or from RetrofitHelper calls made straight against
 * the StandInServer. Tests then wait on the UI with TestSupport.waitFor and cross-check the result
 * on the IM side with friendsOf, or on the server's own fields. setUp builds a fresh server and
 * activity for each test, and tearDown stops the server and resets V2TIMStandIn, so friendships
 * and applications never carry over from one test to the next.
 */
package com.example.newmidou.message;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.newmidou.R;
import com.example.newmidou.TestSupport;
import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.server.StandInServer;
import com.example.newmidou.ui.Dyminc.activity.DynamicNewsDetailActivity;
import com.example.newmidou.ui.News.activity.InfoDetailActivity;
import com.example.newmidou.ui.MainActivity;
import com.example.newmidou.ui.message.activity.AddFriendActivity;
import com.example.newmidou.ui.message.activity.AddGroupActivity;
import com.example.newmidou.ui.message.activity.NotificationDymincActivity;
import com.example.newmidou.ui.message.activity.NotificationNewsActivity;
import com.example.newmidou.ui.message.activity.NotificationOrderActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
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
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import static com.example.newmidou.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The messages tab, from MainActivity, against the stand-in server and the in-memory IM stand-in.
 * Seed users: 1001 小米豆 (13800000001), 1002 王老师 (…02), 1003 李同学 (…03).
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    /**
     * Created anew for each test; some tests also read its info entries directly to learn ids the
     * UI does not expose.
     */
    private StandInServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Started before the activity is built, so the lifecycle calls made by setup() already
        // find it running.
        server = TestSupport.startServer();
        main = Robolectric.buildActivity(MainActivity.class, TestSupport.launch()).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
        // Resets V2TIMStandIn after every test so that friendships and applications made here are
        // not seen by later tests.
        V2TIMStandIn.reset();
    }

    // ---- helpers ----

    /** Opens the messages tab, shows page (0 notifications, 1 contacts) and returns the pages' view. */
    private View messagesTab(int page) {
        // The tab is selected first; the pager is looked up only after the click.
        main.findViewById(R.id.tab_message).performClick();
        // The condition is always true, so the call is here for whatever waitFor itself does
        // before checking, not to wait on any state.
        TestSupport.waitFor(() -> true);
        ViewPager pager = main.findViewById(R.id.acty_main_vp);
        // Passing false turns off the smooth scroll, so the requested page becomes current at
        // once.
        pager.setCurrentItem(page, false);
        TestSupport.waitFor(() -> true);
        // Returns the pager, not a page, so callers can find views of either page under it.
        return pager;
    }

    /** The "+" menu of the messages tab, then its item 1 (添加好友) or 2 (创建群聊). */
    private void plusMenu(int item) {
        // Robolectric does not show popup menus, so the latest PopupMenu is taken from its shadow
        // and its listener is called by hand. findItem looks items up by id, so an id that is not
        // in the menu yields null.
        main.findViewById(R.id.add_friends).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
    }

    private static Intent nextFromApp() {
        // Reads the application's queue rather than an activity's; each call removes the intent it
        // returns, so the next call yields the following start.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static RecyclerView list(View root, int id) {
        RecyclerView list = root.findViewById(id);
        // Forces a measure and a layout at 480x800 so the RecyclerView binds its rows.
        // getChildCount then counts only the rows that fit in that area, not the adapter's full
        // item count.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    /**
     * Returns the tv_name text of every laid-out row, in order; a row without tv_name would throw.
     */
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
        // The current login is saved so it can be restored; if call throws, the restore is skipped
        // and the other user stays logged in.
        String me = V2TIMManager.getInstance().getLoginUser();
        V2TIMStandIn.loginAs(userId);
        call.run();
        V2TIMStandIn.loginAs(me);
        TestSupport.waitFor(() -> true);
    }

    private static void apply(String from, String to) {
        // The null callback means the outcome is never checked here; tests assert its effects
        // instead, such as the badge or the application list.
        asUser(from, () -> V2TIMManager.getFriendshipManager().addFriend(new V2TIMFriendAddApplication(to), null));
    }

    /**
     * Turns a callback-style IM call into a return value by storing the success value and waiting
     * until it is set.
     */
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
        // A success that delivers null leaves the reference empty, so the wait keeps going just as
        // if no answer had come.
        TestSupport.waitFor(() -> result.get() != null);
        return result.get();
    }

    private static List<String> friendsOf(String userId) {
        List<String> out = new ArrayList<>();
        asUser(userId, () -> V2TIMManager.getFriendshipManager().getFriendList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> friends) {
                for (V2TIMFriendInfo f : friends) {
                    // Each entry has the form "userId:remark", for example "1002:老王" once that
                    // remark is set, so a single string checks both who the friend is and under
                    // which remark.
                    out.add(f.getUserID() + ":" + f.getFriendRemark());
                }
            }

            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(code + desc);
            }
        }));
        // Read as soon as asUser returns, so the list holds only what the callback had added by
        // then.
        return out;
    }

    /** 1002 applies to the app's user 1001, and 1001 accepts: both are friends. */
    private static void befriend1002() {
        // 1002 applies while 1001 is the login, so the list fetched next holds 1001's incoming
        // applications.
        apply("1002", "1001");
        V2TIMFriendApplicationResult r = imResult(cb -> V2TIMManager.getFriendshipManager().getFriendApplicationList(cb));
        // Takes the first entry, which is 1002's only when no other application is pending for
        // 1001.
        V2TIMFriendApplication a = r.getFriendApplicationList().get(0);
        // T cannot be inferred from the lambda alone because the result is discarded, so the type
        // argument is given explicitly.
        MessageTest.<V2TIMFriendOperationResult>imResult(cb -> V2TIMManager.getFriendshipManager().acceptFriendApplication(a, cb));
    }

    // ---- find and add a friend ----

    @Test
    public void addFriendSearchesByNameAndSendsAnApplication() {
        // The login happens before the tab opens, so every screen in this test acts for user 1001.
        TestSupport.login(main, "13800000001");
        messagesTab(0);
        plusMenu(1);
        AddFriendActivity add = next(main, AddFriendActivity.class);
        assertEquals("添加好友", ((TextView) add.findViewById(R.id.tv_title)).getText().toString());
        EditText keyword = add.findViewById(R.id.et_keyWord);

        // Checked at once without waitFor, so the empty-keyword toast has to be shown
        // synchronously by the click itself.
        keyword.setText("");
        add.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        keyword.setText("没有这个人");
        add.findViewById(R.id.tv_search).performClick();
        // An unknown name ends in a toast instead of rows, so the wait is on the toast.
        TestSupport.waitFor(() -> "无该用户".equals(ShadowToast.getTextOfLatestToast()));

        keyword.setText("王老师");
        add.findViewById(R.id.tv_search).performClick();
        TestSupport.waitFor(() -> rows(add.getWindow().getDecorView(), R.id.recyclerView).contains("王老师"));
        // Child 0 is the only match for the name; its add button sends the friend application.
        list(add.getWindow().getDecorView(), R.id.recyclerView).getChildAt(0).findViewById(R.id.add).performClick();
        TestSupport.waitFor(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));

        List<String> applicants = new ArrayList<>();
        // Reads 1002's incoming applications under 1002's login. onError is left empty, so a
        // failure only shows up as an empty list, and the assert below then fails.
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
        // Exactly one entry, from 1001: a duplicate application or one from anyone else makes this
        // fail.
        assertEquals(List.of("1001"), applicants);
    }

    @Test
    public void addModeOffersAFriendRemarkNotAddAndSearchModeFindsFriendsByNameOrRemark() {
        TestSupport.login(main, "13800000001");
        // The friendship is made through the IM SDK before any screen opens, so the add-mode
        // search already finds 1002 as a friend.
        befriend1002();
        // in add mode, a user who is already a friend comes with the remark/delete row, not "add"
        messagesTab(0);
        plusMenu(1);
        AddFriendActivity add = next(main, AddFriendActivity.class);
        ((EditText) add.findViewById(R.id.et_keyWord)).setText("王老师");
        add.findViewById(R.id.tv_search).performClick();
        TestSupport.waitFor(() -> rows(add.getWindow().getDecorView(), R.id.recyclerView).contains("王老师"));
        View row = list(add.getWindow().getDecorView(), R.id.recyclerView).getChildAt(0);
        assertNotNull(row.findViewById(R.id.image_more));

        // Page 1 of the tab is the contact list; its search control opens the same
        // AddFriendActivity, titled for searching friends.
        messagesTab(1).findViewById(R.id.search).performClick();
        AddFriendActivity search = next(main, AddFriendActivity.class);
        assertEquals("搜索好友", ((TextView) search.findViewById(R.id.tv_title)).getText().toString());
        View searchRoot = search.getWindow().getDecorView();
        ((EditText) search.findViewById(R.id.et_keyWord)).setText("老师");
        search.findViewById(R.id.tv_search).performClick();
        // A partial name matches: "老师" yields exactly one friend row.
        TestSupport.waitFor(() -> rows(searchRoot, R.id.recyclerView).equals(List.of("王老师")));
        // a new remark searches again with it: "同学" also names 李同学, who is no friend
        list(searchRoot, R.id.recyclerView).getChildAt(0).findViewById(R.id.image_more).performClick();
        // The popup window's content view is taken from the application shadow, and its remark
        // entry opens the remark dialog.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_remark).performClick();
        Dialog remark = ShadowDialog.getLatestDialog();
        ((EditText) remark.findViewById(R.id.et_remark)).setText("同学");
        // The wait needs both the success toast and a single row showing the new remark, so a
        // repeated search that also listed non-friends would never pass.
        remark.findViewById(R.id.tv_confirm).performClick();
        TestSupport.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast())
                && rows(searchRoot, R.id.recyclerView).equals(List.of("同学")));
    }

    @Test
    public void aFriendSearchWithNoMatchLeavesNoRowOfTheSearchBefore() {
        TestSupport.login(main, "13800000001");
        befriend1002();
        messagesTab(1).findViewById(R.id.search).performClick();
        AddFriendActivity search = next(main, AddFriendActivity.class);
        EditText keyword = search.findViewById(R.id.et_keyWord);
        keyword.setText("老师");
        search.findViewById(R.id.tv_search).performClick();
        // A first search that yields one row, so that there is a row which the no-match search
        // must clear.
        TestSupport.waitFor(() -> rows(search.getWindow().getDecorView(), R.id.recyclerView).equals(List.of("王老师")));

        keyword.setText("没有这个人");
        search.findViewById(R.id.tv_search).performClick();
        TestSupport.waitFor(() -> "无该用户".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView shown = search.findViewById(R.id.recyclerView);
        // Ends only once the earlier row has been removed from the list; the toast alone does not
        // prove that.
        TestSupport.waitFor(() -> shown.getChildCount() == 0);
    }

    // ---- contact list: friends, badge, remark, delete, chat ----

    @Test
    public void contactListShowsFriendsAndRemarkAndDeleteChangeIt() {
        TestSupport.login(main, "13800000001");
        befriend1002();
        View root = messagesTab(1);
        // The contact list loads by itself once page 1 is shown.
        TestSupport.waitFor(() -> rows(root, R.id.recyclerView).equals(List.of("王老师")));

        // remark: more → 备注 → dialog → the row shows the remark
        list(root, R.id.recyclerView).getChildAt(0).findViewById(R.id.image_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_remark).performClick();
        Dialog remark = ShadowDialog.getLatestDialog();
        ((EditText) remark.findViewById(R.id.et_remark)).setText("老王");
        remark.findViewById(R.id.tv_confirm).performClick();
        TestSupport.waitFor(() -> rows(root, R.id.recyclerView).equals(List.of("老王")));
        // Checked from both sides: the row text in the UI, and the remark stored on the IM side
        // under 1001's login.
        assertEquals(List.of("1002:老王"), friendsOf("1001"));

        // chat with the friend (the chat screen gets the remark as its name); the avatar opens the profile
        list(root, R.id.recyclerView).getChildAt(0).findViewById(R.id.image_send).performClick();
        // Read from the application's queue, which is where this chat start lands.
        Intent chat = nextFromApp();
        assertEquals(StandInChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("1002", chat.getStringExtra("chatId"));
        assertEquals("老王", chat.getStringExtra("chatName"));
        list(root, R.id.recyclerView).getChildAt(0).findViewById(R.id.iv_avatar).performClick();
        Intent person = nextFromApp();
        assertTrue(person.getComponent().getClassName().endsWith(".PersonActivity"));
        // The profile receives the user id as an int extra, 1002, not as the IM string id.
        assertEquals(1002, person.getIntExtra("userId", 0));

        // delete: more → 删除 → confirm → gone here and on both sides
        list(root, R.id.recyclerView).getChildAt(0).findViewById(R.id.image_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_delete).performClick();
        Dialog delete = ShadowDialog.getLatestDialog();
        // The confirmation text names the friend by remark, not by nickname.
        assertTrue(((TextView) delete.findViewById(R.id.tv_content)).getText().toString().contains("老王"));
        delete.findViewById(R.id.tv_confirm).performClick();
        TestSupport.waitFor(() -> rows(root, R.id.recyclerView).isEmpty());
        // The deletion is checked under both logins: 1001 and 1002 each end with an empty friend
        // list.
        assertEquals(List.of(), friendsOf("1001"));
        assertEquals(List.of(), friendsOf("1002"));
    }

    @Test
    public void badgeCountsPendingApplications() {
        TestSupport.login(main, "13800000001");
        View root = messagesTab(1);
        TextView badge = root.findViewById(R.id.new_friend_total_unread);

        apply("1002", "1001");
        apply("1003", "1001");
        // Two applications are pending, so the badge must read "2" and be visible.
        TestSupport.waitFor(() -> "2".equals(badge.getText().toString()) && badge.getVisibility() == View.VISIBLE);

        // 王老师's accepted: the badge follows, and a pull-refresh lists the new friend
        V2TIMFriendApplicationResult r = imResult(cb -> V2TIMManager.getFriendshipManager().getFriendApplicationList(cb));
        MessageTest.<V2TIMFriendOperationResult>imResult(cb -> V2TIMManager.getFriendshipManager().acceptFriendApplication(r.getFriendApplicationList().get(0), cb));
        // Pending applications drop from 2 to 1 and the badge follows, but the friend list shows
        // the new friend only after the explicit refresh below.
        TestSupport.waitFor(() -> "1".equals(badge.getText().toString()));
        ((CoustomRefreshView) root.findViewById(R.id.refresh)).startRefresh();
        TestSupport.waitFor(() -> rows(root, R.id.recyclerView).equals(List.of("王老师")));

        // 100 pending show as "100", 101 as "99+"
        for (int i = 0; i < 99; i++) {
            apply("u" + i, "1001");
        }
        TestSupport.waitFor(() -> "100".equals(badge.getText().toString()));
        apply("u99", "1001");
        TestSupport.waitFor(() -> "99+".equals(badge.getText().toString()));

        // the new-friend entry opens the applications screen
        root.findViewById(R.id.new_friend).performClick();
        // Only the end of the started class name is checked.
        assertTrue(nextFromApp().getComponent().getClassName().endsWith("NewFriendActivity"));
    }

    // ---- groups ----

    @Test
    public void createGroupHandsItsNameToTheGroupScreen() {
        TestSupport.login(main, "13800000001");
        messagesTab(0);
        plusMenu(2);
        AddGroupActivity group = next(main, AddGroupActivity.class);
        ((EditText) group.findViewById(R.id.et_name)).setText("周末画画");
        // The counter reads the name's four characters against 12.
        assertEquals("4/12", ((TextView) group.findViewById(R.id.tv_number)).getText().toString());
        group.findViewById(R.id.btn_add).performClick();
        // The group screen is started with the name as its "name" extra, read from the
        // application's queue.
        Intent next = nextFromApp();
        assertEquals(StandInStartGroupChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("周末画画", next.getStringExtra("name"));

        messagesTab(1).findViewById(R.id.my_group).performClick();
        assertTrue(nextFromApp().getComponent().getClassName().endsWith("GroupListActivity"));
    }

    // ---- notifications ----

    @Test
    public void commentAndLikeNotificationsListWhatOthersDidToMyPostsAndOpenThePost() {
        // 王老师 publishes an information entry and answers on his post 1 (his own comment is no
        // notification); 李同学 comments on and likes the post, then comments on the entry
        TestSupport.othersPublishPosts();
        // The calls go straight to the server through RetrofitHelper. The token passed to
        // addCommentInfo and setPraise is read from Hawk after each login, so each call acts for
        // the user who logged in just before it.
        RetrofitHelper helper = new RetrofitHelper();
        TestSupport.login(main, "13800000002");
        assertEquals("ok", helper.getSaveAdmissions(1, 0, null, "东莞市", "东莞市", 113.75, 23.02,
                "http://img.sample-host.example/cover/summer.jpg", "13800000002", "暑期招生", "<p>暑期招生</p>", 1)
                .blockingFirst().getMessage());
        // The entry's id is read back from the server, because the call's response is only checked
        // for "ok".
        int entry = server.info.entries.get(0).id;
        assertEquals("ok", helper.addCommentInfo(Hawk.get("authentication"), 1, 1, "谢谢", 1, 0, 0).blockingFirst().getMessage());
        TestSupport.login(main, "13800000003");
        assertEquals("ok", helper.addCommentInfo(Hawk.get("authentication"), 1, 1, "画得真好", 1, 0, 0).blockingFirst().getMessage());
        assertEquals("ok", helper.setPraise(Hawk.get("authentication"), 1, 1, 1).blockingFirst().getMessage());
        assertEquals("ok", helper.addNewsCommentInfo(entry, "想报名", 1, 0, 0).blockingFirst().getMessage());

        TestSupport.login(main, "13800000002");
        View root = messagesTab(0);
        root.findViewById(R.id.lin_comment).performClick();
        NotificationDymincActivity comments = next(main, NotificationDymincActivity.class);
        View croot = comments.getWindow().getDecorView();
        // Two rows: 1003's comment on the entry and 1003's comment on post 1; 1002's own comment
        // on his post is left out.
        TestSupport.waitFor(() -> rows(croot, R.id.list).size() == 2);
        assertTrue(TestSupport.texts(croot).containsAll(List.of("评论消息", "李同学", "想报名", "画得真好")));
        assertFalse(TestSupport.texts(croot).contains("谢谢"));
        // Row 0 is the comment on the entry, the later of the two, and row 1 is the comment on
        // post 1. Each opens its own detail screen with the matching id extra.
        list(croot, R.id.list).getChildAt(0).performClick();
        // Started from the notification screen, so the intent is read from that activity's shadow.
        Intent open = shadowOf(comments).getNextStartedActivity();
        assertEquals(InfoDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(entry, open.getIntExtra("id", 0));
        list(croot, R.id.list).getChildAt(1).performClick();
        open = shadowOf(comments).getNextStartedActivity();
        assertEquals(DynamicNewsDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("dymincId", 0));

        root.findViewById(R.id.lin_parise).performClick();
        NotificationNewsActivity likes = next(main, NotificationNewsActivity.class);
        View lroot = likes.getWindow().getDecorView();
        // Exactly one like, made by 1003 on post 1.
        TestSupport.waitFor(() -> rows(lroot, R.id.list).size() == 1);
        assertTrue(TestSupport.texts(lroot).containsAll(List.of("点赞消息", "李同学", "赞了你的动态")));
        list(lroot, R.id.list).getChildAt(0).performClick();
        assertEquals(DynamicNewsDetailActivity.class.getName(),
                shadowOf(likes).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rowsCountUnreadNotificationsAndOpeningAListClearsOnlyItsCount() {
        // 李同学 comments on and likes 王老师's post 1 and orders his course 吉他弹唱 (unpaid)
        TestSupport.othersPublishPosts();
        RetrofitHelper helper = new RetrofitHelper();
        TestSupport.login(main, "13800000003");
        assertEquals("ok", helper.addCommentInfo(Hawk.get("authentication"), 1, 1, "画得真好", 1, 0, 0).blockingFirst().getMessage());
        assertEquals("ok", helper.setPraise(Hawk.get("authentication"), 1, 1, 1).blockingFirst().getMessage());
        assertEquals("ok", helper.getpayOrder(5, null, 2, 1).blockingFirst().getMessage());

        TestSupport.login(main, "13800000002");
        View root = messagesTab(0);
        TextView comment = root.findViewById(R.id.tv_comment_count);
        // Waits until the counts have arrived, then checks that each of the three rows shows 1.
        TestSupport.waitFor(() -> comment.getVisibility() == View.VISIBLE);
        assertEquals(List.of("1", "1", "1"), List.of(TestSupport.text(root, R.id.tv_comment_count),
                TestSupport.text(root, R.id.tv_parise_count), TestSupport.text(root, R.id.tv_order_count)));

        root.findViewById(R.id.lin_comment).performClick();
        NotificationDymincActivity comments = next(main, NotificationDymincActivity.class);
        // Opening the comment list hides only its count; this is checked while the list is still
        // open.
        TestSupport.waitFor(() -> comment.getVisibility() == View.GONE);
        // The list is closed before the other two counts are read, so they are checked after the
        // return to the tab.
        comments.finish();
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_parise_count).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_order_count).getVisibility());
    }

    /** Loads the next page of a notification list and waits until it is shown. */
    private static void loadMore(View root) {
        // The counter records every posting of the key, and the wait ends on the first one,
        // whether or not the page brought any rows.
        AtomicInteger loads = new AtomicInteger();
        Observer<Object> counter = o -> loads.incrementAndGet();
        // observeForever has no lifecycle owner, so the observer must be removed by hand below;
        // otherwise it would keep counting across later loads.
        LiveEventBus.get("UPDATA_LIST_NOTIFICATION").observeForever(counter);
        ((CoustomRefreshView) root.findViewById(R.id.ref_layout)).startLoadMore();
        TestSupport.waitFor(() -> loads.get() > 0);
        LiveEventBus.get("UPDATA_LIST_NOTIFICATION").removeObserver(counter);
    }

    private static int count(View root) {
        // Counts the adapter's items, not the laid-out children, so rows outside the measured area
        // are counted too.
        return ((RecyclerView) root.findViewById(R.id.list)).getAdapter().getItemCount();
    }

    @Test
    public void anEmptyLastPageKeepsTheCommentsAndLikesShown() {
        // 李同学 comments ten times on 王老师's post 1; 小米豆 and 李同学 like his five posts
        TestSupport.othersPublishPosts();
        RetrofitHelper api = new RetrofitHelper();
        // Session ids for all three users are fetched once and passed directly, so these server
        // calls need no login switch.
        String wang = api.getLogin("13800000002", "123456").blockingFirst().getData().getSessionId();
        String li = api.getLogin("13800000003", "123456").blockingFirst().getData().getSessionId();
        String me = api.getLogin("13800000001", "123456").blockingFirst().getData().getSessionId();
        // Four more posts by 1002, which together with those made by othersPublishPosts give the
        // five counted in the comment above.
        for (int i = 0; i < 4; i++) {
            assertEquals("ok", api.getaddDynamic(wang, 2, "写生" + i, "湖边", "http://img.sample-host.example/img/w.png",
                    null, null, null, null).blockingFirst().getMessage());
        }
        for (int i = 0; i < 10; i++) {
            assertEquals("ok", api.addCommentInfo(li, 1, 1, "评论" + i, 1, 0, 0).blockingFirst().getMessage());
        }
        // Each post by 1002 is liked by both 1003 and 1001: 5 × 2 = 10 likes, matching the 10
        // comments, so both lists fill one page of ten and the next page is empty.
        for (com.example.newmidou.server.DynamicApi.Post p : server.dynamic.posts) {
            if (p.userId == 1002) {
                assertEquals("ok", api.setPraise(li, p.id, 1, 1).blockingFirst().getMessage());
                assertEquals("ok", api.setPraise(me, p.id, 1, 1).blockingFirst().getMessage());
            }
        }

        TestSupport.login(main, "13800000002");
        View root = messagesTab(0);
        root.findViewById(R.id.lin_comment).performClick();
        View comments = next(main, NotificationDymincActivity.class).getWindow().getDecorView();
        TestSupport.waitFor(() -> count(comments) == 10);
        loadMore(comments);
        // Loading past the last page must neither drop the ten rows nor show the empty view.
        assertEquals(10, count(comments));
        assertEquals(View.GONE, comments.findViewById(R.id.ll_empty).getVisibility());

        root.findViewById(R.id.lin_parise).performClick();
        View likes = next(main, NotificationNewsActivity.class).getWindow().getDecorView();
        TestSupport.waitFor(() -> count(likes) == 10);
        loadMore(likes);
        assertEquals(10, count(likes));
        assertEquals(View.GONE, likes.findViewById(R.id.ll_empty).getVisibility());
    }

    @Test
    public void theOrderNoticesOtherTabStartsAtItsFirstPage() {
        // 李同学 orders 小米豆's free course 素描基础 eleven times: eleven order notices, one article notice
        RetrofitHelper helper = new RetrofitHelper();
        TestSupport.login(main, "13800000003");
        for (int i = 0; i < 11; i++) {
            // Eleven orders by 1003, one more than a first page of ten.
            assertEquals("ok", helper.getpayOrder(3, null, 2, 1).blockingFirst().getMessage());
        }
        TestSupport.login(main, "13800000001");
        messagesTab(0).findViewById(R.id.lin_order).performClick();
        NotificationOrderActivity orders = next(main, NotificationOrderActivity.class);
        View root = orders.getWindow().getDecorView();
        TestSupport.waitFor(() -> count(root) == 10);
        loadMore(root);
        // 10 rows from the first page plus 1 from the second.
        assertEquals(11, count(root));

        // The other tab holds a single notice; its text is found through the laid-out list.
        TestSupport.tap(root, R.id.lin_news);
        TestSupport.waitFor(() -> count(root) == 1
                && TestSupport.texts(list(root, R.id.list)).contains("你购买的课程有新教程：素描入门：线条练习"));
        TestSupport.tap(root, R.id.lin_jineng);
        // Back on the order tab, the list starts again at page one with 10 rows, not the 11 loaded
        // before.
        TestSupport.waitFor(() -> count(root) == 10);
    }

    @Test
    public void noNotificationsShowTheEmptyView() {
        TestSupport.login(main, "13800000001");
        messagesTab(0).findViewById(R.id.lin_comment).performClick();
        NotificationDymincActivity comments = next(main, NotificationDymincActivity.class);
        // 1001 has no comment notices in this test, so the empty view shows and no rows are laid
        // out.
        TestSupport.waitFor(() -> comments.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertFalse(rows(comments.getWindow().getDecorView(), R.id.list).size() > 0);
    }
}
