/*
 * Robolectric tests that drive the app's screens against a local server to check the article
 * detail screen, reached three ways: from the mine tab's collection list, from a profile's
 * tutorial list and from the news tab of the order notices. Each test starts the server, builds
 * MainActivity and logs in, and stops the server afterwards, so every test begins from the
 * server's seeded data. The list and open helpers wait on the server's answer before any assertion
 * reads the views, because the lists and the detail fill asynchronously.
 */
package com.example.newmidou.mine;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.newmidou.R;
import com.example.newmidou.TestSupport;
import com.example.newmidou.server.StandInServer;
import com.example.newmidou.ui.MainActivity;
import com.example.newmidou.ui.News.activity.NewsDetailActivity;
import com.example.newmidou.ui.message.activity.NotificationOrderActivity;
import com.example.newmidou.ui.user.activity.CollectionOrMyNewsActivity;
import com.example.newmidou.ui.user.activity.PersonActivity;
import com.example.newmidou.ui.user.activity.TouriListActivity;
import com.example.newmidou.ui.user.activity.VisitListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.example.newmidou.TestSupport.next;
import static com.example.newmidou.TestSupport.tap;
import static com.example.newmidou.TestSupport.text;
import static com.example.newmidou.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsDetailTest {
    private StandInServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        // Built only after the server is up, so the first requests from this screen reach it;
        // login then runs on this screen.
        main = Robolectric.buildActivity(MainActivity.class, TestSupport.launch()).setup().get();
        TestSupport.login(main, "13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Waits for the list (id) of a screen to show a text, and hands the list back. */
    private static RecyclerView list(Activity screen, int id, String shown) {
        RecyclerView list = screen.findViewById(id);
        // Waiting for a known row rather than a row count keeps the check independent of how many
        // seeded rows the list holds.
        TestSupport.waitFor(() -> texts(list).contains(shown));
        return list;
    }

    /** Taps the row of the list (id) showing row and waits for the detail it opens to show title. */
    private static View open(Activity from, int id, String row, String title) {
        TestSupport.tapRow(list(from, id, row), row);
        // The detail is a new activity started from the tapped screen, and its title appears only
        // once the article request answers, so callers can read its other fields as soon as open
        // returns.
        View detail = next(from, NewsDetailActivity.class).getWindow().getDecorView();
        TestSupport.waitFor(() -> title.equals(text(detail, R.id.tv_title)));
        return detail;
    }

    /** 我的 → 收藏. */
    private Activity collections() {
        // Each call opens the collection screen again from the mine tab, so the list reflects the
        // server's current collections rather than an earlier screen's rows.
        tap(main.getWindow().getDecorView(), R.id.tab_mine);
        tap(main.getWindow().getDecorView(), R.id.ll_collect);
        return next(main, CollectionOrMyNewsActivity.class);
    }

    @Test
    public void aCollectedArticleShowsItsDetailAndIsUncollectedAndCollectedAgain() {
        View detail = open(collections(), R.id.recyclerView, "水彩调色技巧", "水彩调色技巧");
        assertEquals("王老师", text(detail, R.id.tv_author));
        // The body reaches the WebView through loadDataWithBaseURL, so the shadow's last call
        // holds the HTML exactly as sent.
        assertEquals("<p>三原色两两相调，水多则色浅。</p>",
                shadowOf((WebView) detail.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.nice_video_player).getVisibility());
        assertEquals("已收藏", text(detail, R.id.tv_collect));

        // Uncollecting: the label turns back to 收藏 only after the server answers. A newly opened
        // list then lacks the article, and the wait on another collected article keeps that check
        // from passing on a list that has not loaded.
        tap(detail, R.id.tv_collect);
        TestSupport.waitFor(() -> "收藏".equals(text(detail, R.id.tv_collect)));
        assertFalse(texts(list(collections(), R.id.recyclerView, "吉他和弦基础")).contains("水彩调色技巧"));
        // Collecting again from the same detail screen restores both the label and the row in a
        // newly opened list.
        tap(detail, R.id.tv_collect);
        TestSupport.waitFor(() -> "已收藏".equals(text(detail, R.id.tv_collect)));
        list(collections(), R.id.recyclerView, "水彩调色技巧");
    }

    @Test
    public void anArticleOpenedFromAProfilesTutorialsShowsInTheHistory() {
        // Opening an article from profile 1003's tutorials records a visit, so the history's list
        // then holds it next to 素描入门：线条练习.
        PersonActivity.open(main, 1003);
        PersonActivity person = next(main, PersonActivity.class);
        tap(person.getWindow().getDecorView(), R.id.re_touri);
        TouriListActivity tutorials = next(person, TouriListActivity.class);
        open(tutorials, R.id.recyclerView, "吉他和弦基础", "吉他和弦基础");

        tap(main.getWindow().getDecorView(), R.id.tab_mine);
        tap(main.getWindow().getDecorView(), R.id.l_visit);
        VisitListActivity history = next(main, VisitListActivity.class);
        tap(history.getWindow().getDecorView(), R.id.layout_xue);
        assertTrue(texts(list(history, R.id.list, "吉他和弦基础")).contains("素描入门：线条练习"));
    }

    @Test
    public void theOrderNoticesNewsTabListsArticleNoticesThatOpenTheArticle() {
        NotificationOrderActivity.open(main);
        NotificationOrderActivity notices = next(main, NotificationOrderActivity.class);
        // lin_news selects the news tab. The row shows the notice text, while the detail it opens
        // is titled with the article the notice names.
        tap(notices.getWindow().getDecorView(), R.id.lin_news);
        open(notices, R.id.list, "你购买的课程有新教程：素描入门：线条练习", "素描入门：线条练习");
    }
}
