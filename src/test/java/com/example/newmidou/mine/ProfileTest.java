/*
 * Robolectric tests of the profile screen, opened through PersonActivity.open, against a local
 * server that is seeded before each test, with other users' posts added and user 1001 logged in.
 * They cover another user's profile, where following changes both users' counts, and the skill and
 * info tabs of the user's own profile, including deletion. They also check that the entry rows
 * open the posts, skills and tutorials lists, that the nickname and intro can be edited, that the
 * info tab pages, and that two deletes confirmed before either answer both take effect. Every list
 * fills from an asynchronous request, so each assertion on a list comes after a waitFor.
 */
package com.example.newmidou.mine;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.example.newmidou.R;
import com.example.newmidou.TestSupport;
import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.server.StandInServer;
import com.example.newmidou.ui.MainActivity;
import com.example.newmidou.ui.main.activity.HomeDetailActivity;
import com.example.newmidou.ui.user.activity.DymincListActivity;
import com.example.newmidou.ui.user.activity.PersonActivity;
import com.example.newmidou.ui.user.activity.SkillActivity;
import com.example.newmidou.ui.user.activity.TouriListActivity;
import com.example.newmidou.ui.user.activity.UserInfoActivity;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.example.newmidou.TestSupport.next;
import static com.example.newmidou.TestSupport.tap;
import static com.example.newmidou.TestSupport.text;
import static com.example.newmidou.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private StandInServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        // Runs after the server starts and before any screen exists, so the posts are already
        // there when the screens first ask for them.
        TestSupport.othersPublishPosts();
        main = Robolectric.buildActivity(MainActivity.class, TestSupport.launch()).setup().get();
        TestSupport.login(main, "13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private PersonActivity profile(int userId) {
        PersonActivity.open(main, userId);
        PersonActivity person = next(main, PersonActivity.class);
        // The follower counter starts with 粉丝 only after the profile request has filled the
        // header, so callers get a loaded profile.
        TestSupport.waitFor(() -> text(person.getWindow().getDecorView(), R.id.tv_fanc).startsWith("粉丝"));
        return person;
    }

    @Test
    public void anotherUsersProfileShowsTheirPostsAndFollowChangesBothCounts() {
        PersonActivity other = profile(1002);
        View view = other.getWindow().getDecorView();
        RecyclerView list = other.findViewById(R.id.recyclerView);
        assertEquals("王老师", text(view, R.id.tv_name));
        TestSupport.waitFor(() -> texts(list).contains("湖边画了一下午"));
        // 今日临帖 is not one of 1002's posts, so its absence shows the list holds only that user's
        // posts.
        assertFalse(texts(list).contains("今日临帖"));
        // On another user's profile the chat button shows and the delete control stays hidden.
        assertEquals(View.VISIBLE, other.findViewById(R.id.image_chat).getVisibility());
        assertEquals(View.GONE, other.findViewById(R.id.delete).getVisibility());

        // Following raises 1002's followers to 1, and a freshly opened profile of 1001 shows 1001
        // following 1. The second tap brings both counts back to 0.
        tap(view, R.id.btn_follow);
        TestSupport.waitFor(() -> "粉丝 1".equals(text(view, R.id.tv_fanc)));
        assertEquals("已关注", text(view, R.id.btn_follow));
        // The three leading spaces are part of the label as the screen formats it.
        assertEquals("   关注：1", text(profile(1001).getWindow().getDecorView(), R.id.tv_follow));

        tap(view, R.id.btn_follow);
        TestSupport.waitFor(() -> "粉丝 0".equals(text(view, R.id.tv_fanc)));
        assertEquals("   关注：0", text(profile(1001).getWindow().getDecorView(), R.id.tv_follow));
    }

    @Test
    public void skillAndInfoTabsListTheUsersOwnEntries() {
        // Entries are added on the server for both users, so the own info tab must show the first
        // and not the second.
        server.info.add(1001, 1, "东莞市", "周末烘焙班招生");
        server.info.add(1002, 1, "东莞市", "别人的资讯");
        PersonActivity own = profile(1001);
        View view = own.getWindow().getDecorView();
        RecyclerView list = own.findViewById(R.id.recyclerView);

        // line_two is the skill tab. It lists 素描基础 but not 楷书入门, which shows up on 1002's skill
        // list, and tapping a row opens HomeDetailActivity.
        tap(view, R.id.line_two);
        TestSupport.waitFor(() -> texts(list).contains("素描基础"));
        assertFalse(texts(list).contains("楷书入门"));
        list.getChildAt(0).performClick();
        next(own, HomeDetailActivity.class);

        tap(view, R.id.line_three);
        TestSupport.waitFor(() -> texts(list).contains("周末烘焙班招生"));
        assertFalse(texts(list).contains("别人的资讯"));
        // Deleting the only own entry empties the list and leaves the server with no entry for
        // 1001.
        list.getChildAt(0).findViewById(R.id.delete).performClick();
        TestSupport.waitFor(() -> list.getChildCount() == 0);
        assertTrue(server.info.entries.stream().noneMatch(e -> e.userId == 1001));
    }

    @Test
    public void entriesOfAProfileOpenTheUsersPostsSkillsAndTutorials() {
        PersonActivity other = profile(1002);
        View view = other.getWindow().getDecorView();

        // Each entry row starts its list as a new activity from the profile. 1002's tutorials
        // include 水彩调色技巧 but not 吉他和弦基础, which is opened from 1003's tutorials elsewhere in these
        // tests.
        tap(view, R.id.re_dyminc);
        DymincListActivity posts = next(other, DymincListActivity.class);
        RecyclerView postList = posts.findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> texts(postList).contains("湖边画了一下午"));

        tap(view, R.id.re_skill);
        SkillActivity skills = next(other, SkillActivity.class);
        RecyclerView skillList = skills.findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> texts(skillList).contains("楷书入门"));

        tap(view, R.id.re_touri);
        TouriListActivity tutorials = next(other, TouriListActivity.class);
        RecyclerView tutorialList = tutorials.findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> texts(tutorialList).contains("水彩调色技巧"));
        assertFalse(texts(tutorialList).contains("吉他和弦基础"));
    }

    @Test
    public void ownProfileEditsNicknameAndIntro() {
        PersonActivity own = profile(1001);
        tap(own.getWindow().getDecorView(), R.id.image_iput);
        UserInfoActivity info = next(own, UserInfoActivity.class);
        View view = info.getWindow().getDecorView();
        // Waiting for the loaded nickname first stops the user info request from overwriting the
        // typed values when it answers.
        TestSupport.waitFor(() -> "小米豆".equals(text(view, R.id.et_nickname)));
        ((android.widget.EditText) info.findViewById(R.id.et_nickname)).setText("豆豆");
        ((android.widget.EditText) info.findViewById(R.id.et_intro)).setText("爱画画");
        tap(view, R.id.btn_save);
        // The toast shows the save was answered. The server's account then holds the new nickname,
        // and a freshly opened profile shows both new values.
        TestSupport.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("豆豆", server.account.byId(1001).nickname);

        View again = profile(1001).getWindow().getDecorView();
        assertEquals("豆豆", text(again, R.id.tv_name));
        assertEquals("爱画画", text(again, R.id.tv_info));
    }

    @Test
    public void infoTabPagesByTwentyFromPageOneOnEachVisit() {
        // 25 entries make a full first page of 20 and a second page of 5.
        for (int i = 1; i <= 25; i++) {
            server.info.add(1002, 1, "东莞市", "资讯" + i);
        }
        PersonActivity other = profile(1002);
        View view = other.getWindow().getDecorView();
        RecyclerView list = other.findViewById(R.id.recyclerView);
        TwinklingRefreshLayout refresh = other.findViewById(R.id.refresh);

        tap(view, R.id.line_three);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 20);
        refresh.startLoadMore();
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 25);
        // Switching to the skill tab, loading more there and coming back must restart the info tab
        // at page one, so the count is 20 again rather than 25 or more.
        tap(view, R.id.line_two);
        TestSupport.waitFor(() -> texts(list).contains("楷书入门"));
        refresh.startLoadMore();
        tap(view, R.id.line_three);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 20);
    }

    @Test
    public void twoOwnPostsDeletedBeforeEitherAnswerLeaveTheThird() {
        // The posts are created through the app's own API client with a session from a direct
        // login, outside the UI, so the profile opens with three own posts.
        RetrofitHelper api = new RetrofitHelper();
        String me = api.getLogin("13800000001", "123456").blockingFirst().getData().getSessionId();
        for (String content : new String[]{"第一条", "第二条", "第三条"}) {
            api.getaddDynamic(me, 2, content, content, "http://img.sample-host.example/img/m.png", null, null, null, null).blockingFirst();
        }
        PersonActivity own = profile(1001);
        RecyclerView list = own.findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> list.getChildCount() == 3);
        // Both deletes are confirmed while all three rows are still in the adapter, before either
        // request answers. With the newest post first, positions 0 and 1 hold 第三条 and 第二条, so only
        // 第一条 may remain on the server and in the list.
        for (int i = 0; i < 2; i++) {
            list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.delete).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The confirm button is found by its label among the dialog's touchable views.
            for (View button : dialog.getWindow().getDecorView().getTouchables()) {
                if (button instanceof Button && "确定".equals(((Button) button).getText().toString())) {
                    button.performClick();
                }
            }
        }
        TestSupport.waitFor(() -> server.dynamic.posts.stream().filter(p -> p.userId == 1001).count() == 1
                && list.getAdapter().getItemCount() == 1);
        TestSupport.waitFor(() -> texts(list).contains("第一条"));
    }
}
