/*
 * Runs the home tab of MainActivity against a StandInServer and checks what each list shows and
 * which screen or message each tap leads to. Every test starts from setUp, which starts the
 * server, builds MainActivity and blocks until the first page of masters and the category row are
 * on screen. Tests change server data through server.home or swap a route, then refresh or load
 * more to see the change. The static helpers firsts and count are package-visible so other tests
 * can read lists the same way.
 */
package com.example.newmidou.home;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.newmidou.R;
import com.example.newmidou.TestSupport;
import com.example.newmidou.server.HomeApi;
import com.example.newmidou.server.StandInServer;
import com.example.newmidou.ui.MainActivity;
import com.example.newmidou.ui.live.activity.VisitLiveAnchorActivity;
import com.example.newmidou.ui.main.activity.AllLiveActivity;
import com.example.newmidou.ui.main.activity.BuyNowActivity;
import com.example.newmidou.ui.main.activity.FullScreeActivity;
import com.example.newmidou.ui.main.activity.HomeDetailActivity;
import com.example.newmidou.ui.main.activity.MasterAuthListNewActivity;
import com.example.newmidou.ui.main.activity.MoreSkillActivity;
import com.example.newmidou.ui.main.activity.WebViewActivity;
import com.example.newmidou.ui.search.activity.SearchHomeActivity;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.example.newmidou.TestSupport.next;
import static com.example.newmidou.TestSupport.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab as MainActivity shows it, against the stand-in server, and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Stopped in tearDown; tests that add rooms, replays or masters change this server's data, so
     * the changes apply only to the test that makes them.
     */
    private StandInServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        // setup() takes the activity through create, start and resume, so its views exist and its
        // first requests go out before waitFor is called.
        main = Robolectric.buildActivity(MainActivity.class, TestSupport.launch()).setup().get();
        // Ten masters and five category cells are what the first load gives; waiting for both
        // means no test begins while the home tab is half filled.
        TestSupport.waitFor(() -> masters().getChildCount() == 10 && categories().getChildCount() == 5);
    }

    @After
    public void tearDown() {
        // Pairs with startServer in setUp, so every started server is stopped even when the test
        // fails.
        server.stop();
    }

    private RecyclerView masters() {
        return main.findViewById(R.id.listview);
    }

    private RecyclerView categories() {
        return main.findViewById(R.id.gildView);
    }

    /** The first text of each row of a list. */
    static List<String> firsts(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(TestSupport.texts(list.getChildAt(i)).get(0));
        }
        return out;
    }

    /**
     * Asks the adapter rather than the view, so items scrolled off screen are counted too; it
     * throws if no adapter is set yet.
     */
    static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    @Test
    public void homeTabShowsBannerCategoriesAndMastersFromTheServer() {
        // The banner's ViewPager is taken as the first child of bannerlayout, and the wait for an
        // adapter with two pages shows that the banner list came from the server.
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.bannerlayout)).getChildAt(0);
        TestSupport.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        // hot categories only, then "全部"
        assertEquals(List.of("书法", "绘画", "吉他", "舞蹈", "全部"), firsts(categories()));
        // newest first, with the master's name, price and learners
        assertEquals(List.of("油画静物", "小米豆", "￥230", "50人学习"), TestSupport.texts(masters().getChildAt(0)));
        // Index 2 of a master row is where the price goes; for this row the text there is the free
        // label instead of an amount.
        assertEquals("免费", TestSupport.texts(masters().getChildAt(4)).get(2));
    }

    @Test
    public void aSortOptionReordersTheMasters() {
        View dropdown = main.findViewById(R.id.linelayout_fenlei);
        RecyclerView options = main.findViewById(R.id.recyclerView_fenlei);
        // Tapping the sort label opens the dropdown, which fills with four options before it can
        // be used.
        main.findViewById(R.id.layout_type).performClick();
        TestSupport.waitFor(() -> options.getChildCount() == 4);
        assertEquals(View.VISIBLE, dropdown.getVisibility());

        tapRow(options, "价格最高");
        // A different first row shows the list was reloaded in the chosen order. After the choice
        // the dropdown closes and the label shows the option.
        TestSupport.waitFor(() -> firsts(masters()).get(0).equals("隶书临帖"));
        assertEquals(View.GONE, dropdown.getVisibility());
        assertEquals("价格最高", ((TextView) main.findViewById(R.id.tv_type)).getText().toString());
    }

    @Test
    public void loadMoreAppendsAndRefreshReloadsFromTheServer() {
        TwinklingRefreshLayout refresh = main.findViewById(R.id.ref_layout);
        // One load more grows the list from 10 to 12 rows, so the second page holds two masters,
        // and the last one is added at the end.
        refresh.startLoadMore();
        TestSupport.waitFor(() -> masters().getChildCount() == 12);
        assertEquals("楷书入门", firsts(masters()).get(11));

        HomeApi.Master added = new HomeApi.Master();
        added.id = 13;
        added.userId = 1003;
        added.gameClassifyId = 3;
        added.title = "尤克里里";
        added.timesPrice = "66";
        added.chargeStatus = 2;
        // The new master is added on the server, after the first two pages were read, so only a
        // fresh request can show it.
        server.home.masters.add(added);
        refresh.startRefresh();
        // After refresh the list is back to 10 rows with the new master first. Refresh therefore
        // replaces what was shown with page one, and does not append to it.
        TestSupport.waitFor(() -> masters().getChildCount() == 10 && firsts(masters()).get(0).equals("尤克里里"));
    }

    @Test
    public void masterOpensItsDetailAndThenBuyNow() {
        tapRow(masters(), "吉他弹唱");
        HomeDetailActivity detail = next(main, HomeDetailActivity.class);
        TestSupport.waitFor(() -> ((TextView) detail.findViewById(R.id.title)).getText().toString().equals("吉他弹唱"));
        List<String> texts = TestSupport.texts(detail.findViewById(R.id.content).getRootView());
        // The detail screen's title, name with category, price, learner count and content all come
        // from the record for the tapped master.
        assertTrue(texts.containsAll(List.of("师傅详情", "王老师 · 吉他", "￥120", "64人学习", "十首流行歌弹唱")));

        detail.findViewById(R.id.btn_buy).performClick();
        Intent buy = shadowOf(detail).getNextStartedActivity();
        assertEquals(BuyNowActivity.class.getName(), buy.getComponent().getClassName());
        // The extra keys are read exactly as the detail screen writes them, including "userid" and
        // "chargStatus". The amount goes as the string "120", not as a number.
        assertEquals(5, buy.getIntExtra("authId", 0));
        assertEquals(1002, buy.getIntExtra("userid", 0));
        assertEquals("120", buy.getStringExtra("amount"));
        assertEquals(2, buy.getIntExtra("chargStatus", 0));
        BuyNowActivity order = Robolectric.buildActivity(BuyNowActivity.class, buy).setup().get();
        assertTrue(TestSupport.texts(order.getWindow().getDecorView()).containsAll(List.of("立即下单", "吉他弹唱")));
    }

    @Test
    public void unknownMasterShowsTheServersMessage() {
        // Id 999 is not a master on the server, so the detail request comes back with an error
        // message, which is shown as a toast.
        HomeDetailActivity.open(main, 999, 1002);
        HomeDetailActivity detail = next(main, HomeDetailActivity.class);
        TestSupport.waitFor(() -> "该技能不存在".equals(ShadowToast.getTextOfLatestToast()));
        detail.findViewById(R.id.btn_buy).performClick();
        // Nothing was loaded, so the buy button starts no activity.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void categoryAndAllOpenTheirMasterLists() {
        tapRow(categories(), "吉他");
        MoreSkillActivity guitar = next(main, MoreSkillActivity.class);
        RecyclerView list = guitar.findViewById(R.id.recyclerView);
        // count, not getChildCount, because the list must hold all the masters for the tapped
        // category. The screen takes its title from the category name.
        TestSupport.waitFor(() -> count(list) == 2);
        assertEquals("吉他", guitar.getTitle().toString());
        assertEquals(List.of("指弹吉他", "吉他弹唱"), firsts(list));
        tapRow(list, "指弹吉他");
        Intent intent = shadowOf(guitar).getNextStartedActivity();
        // A row in the category list opens a master's detail with that master's own authId, 6
        // here.
        assertEquals(6, intent.getIntExtra("authId", 0));

        tapRow(categories(), "全部");
        MasterAuthListNewActivity all = next(main, MasterAuthListNewActivity.class);
        RecyclerView allList = all.findViewById(R.id.recyclerView);
        // The "all" list pages the same way as the home list: 10 items, then 12 after one load
        // more.
        TestSupport.waitFor(() -> count(allList) == 10);
        ((TwinklingRefreshLayout) all.findViewById(R.id.ref_layout)).startLoadMore();
        TestSupport.waitFor(() -> count(allList) == 12);

        main.findViewById(R.id.more).performClick();
        // The "more" button opens the same full list as the "all" cell.
        next(main, MasterAuthListNewActivity.class);
    }

    @Test
    public void searchFindsMastersByTermByHotEntryAndWithAnEmptyTermAndOpensOne() {
        main.findViewById(R.id.search_lin).performClick();
        SearchHomeActivity search = next(main, SearchHomeActivity.class);
        RecyclerView hot = search.findViewById(R.id.skill_list);
        RecyclerView results = search.findViewById(R.id.recyclerView);
        EditText keyword = search.findViewById(R.id.et_keyWord);
        // The four hot entries come from the server before any search is run.
        TestSupport.waitFor(() -> hot.getChildCount() == 4);
        assertEquals(List.of("书法", "吉他", "素描", "王老师"), firsts(hot));

        keyword.setText("吉他");
        search.findViewById(R.id.tv_search).performClick();
        TestSupport.waitFor(() -> count(results) == 2);
        tapRow(results, "吉他弹唱");
        // A search result opens the detail for its master, with the same authId 5 as on the home
        // list.
        assertEquals(5, next(search, HomeDetailActivity.class).getIntent().getIntExtra("authId", 0));
        tapRow(hot, "王老师");
        // Tapping a hot entry runs a search for that entry's text, which gives six results here.
        TestSupport.waitFor(() -> count(results) == 6);

        // the keyboard's search with no text only asks for one; the button searches everything
        keyword.setText("");
        // An empty term with the keyboard's search action only shows a toast and sends no request.
        // The button with the same empty term searches everything and returns the first 10
        // masters.
        keyword.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        search.findViewById(R.id.tv_search).performClick();
        TestSupport.waitFor(() -> count(results) == 10);

        keyword.setText("围棋");
        search.findViewById(R.id.tv_search).performClick();
        // A term with no matches shows the empty view and hides the result list, rather than
        // leaving an empty list on screen.
        TestSupport.waitFor(() -> search.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, results.getVisibility());
    }

    @Test
    public void searchLoadMoreAppendsPagesAndTakesAFailedPageAgain() throws Exception {
        main.findViewById(R.id.search_lin).performClick();
        SearchHomeActivity search = next(main, SearchHomeActivity.class);
        RecyclerView results = search.findViewById(R.id.recyclerView);
        TwinklingRefreshLayout refresh = search.findViewById(R.id.ref_layout);
        search.findViewById(R.id.tv_search).performClick();
        TestSupport.waitFor(() -> count(results) == 10);
        // the next page fails once on the server: pulling again brings it
        java.lang.reflect.Field routes = StandInServer.class.getDeclaredField("routes");
        routes.setAccessible(true);
        StandInServer.Route real = ((java.util.Map<String, StandInServer.Route>) routes.get(server)).get("api/home/search.json");
        // The replacement handler puts the real one back first and then throws, so exactly one
        // request to this path fails and the next one is answered as usual.
        server.route("api/home/search.json", req -> {
            server.route("api/home/search.json", real);
            throw new IllegalStateException("down for a moment");
        });
        // The condition is true once 12 results are counted. Until then each check calls pull on
        // the refresh layout, and the || means pull is not called again after the page has
        // arrived.
        TestSupport.waitFor(() -> count(results) == 12 || TestSupport.pull(refresh, false));
        // an empty last page keeps what is shown
        boolean[] changed = {false};
        results.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changed[0] = true;
            }
        });
        refresh.startLoadMore();
        TestSupport.waitFor(() -> changed[0]);
        // The empty page caused onChanged but added no rows, and the list stays visible, not
        // swapped for the empty view.
        assertEquals(12, count(results));
        assertEquals(View.VISIBLE, results.getVisibility());
    }


    @Test
    public void bannerOpensTheAdsLinkOrItsContent() {
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.bannerlayout)).getChildAt(0);
        // a browser to take the link
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // The package manager gets an activity for the banner's view intent, so that the implicit
        // intent has somewhere to go.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.sample-host.example/new")), browser);
        TestSupport.waitFor(() -> pager.getChildCount() == 2);
        pager.getChildAt(0).performClick();
        pager.getChildAt(1).performClick();
        List<Intent> started = new ArrayList<>();
        // Every started intent is drained, because the test does not depend on the order in which
        // the two banner taps start their screens.
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            started.add(i);
        }
        Intent view = started.stream().filter(i -> Intent.ACTION_VIEW.equals(i.getAction())).findFirst().get();
        assertEquals("https://www.sample-host.example/new", view.getDataString());
        // The banner without a link starts the web screen by explicit component. That screen takes
        // its title from the item and loads the item's HTML with loadDataWithBaseURL.
        Intent web = started.stream().filter(i -> i.getComponent() != null).findFirst().get();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        assertEquals("平台公告", page.getTitle().toString());
        assertEquals("<p>平台公告：师傅入驻全面开放</p>",
                shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void liveRoomsOpenForViewersTheAnchorHasNotBlocked() {
        // The later blocked and allowed checks are done for this logged-in viewer.
        TestSupport.login(main, "13800000003");

        main.findViewById(R.id.all_recordlive).performClick();
        // Both the replay and the live entries open AllLiveActivity. next uses up the first
        // started activity so it is not picked up after the second tap.
        next(main, AllLiveActivity.class);
        main.findViewById(R.id.all_live).performClick();
        AllLiveActivity live = next(main, AllLiveActivity.class);
        RecyclerView rooms = live.findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> rooms.getChildCount() == 2);

        tapRow(rooms, "小米豆画室");
        // For a room whose anchor has blocked this viewer, only the toast appears and no activity
        // starts.
        TestSupport.waitFor(() -> "您已被该主播拉黑，无法观看".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(live).getNextStartedActivity());
        tapRow(rooms, "王老师书法直播");
        // The room is opened only after a server check, so the test waits until an activity start
        // is queued before it is taken.
        TestSupport.waitFor(() -> shadowOf(live).peekNextStartedActivity() != null);
        VisitLiveAnchorActivity room = next(live, VisitLiveAnchorActivity.class);
        // pullUrl and groupId are passed in the intent for the viewing screen.
        assertEquals("rtmp://live.sample-host.example/live/room-1", room.getIntent().getStringExtra("pullUrl"));
        assertEquals("room-1", room.getIntent().getStringExtra("groupId"));
    }

    @Test
    public void homeShowsLiveRoomsAndReplaysOpensThemAndRefreshReloadsBoth() {
        RecyclerView rooms = main.findViewById(R.id.recyclerView);
        RecyclerView replays = main.findViewById(R.id.recyclerView_record);
        TestSupport.waitFor(() -> count(rooms) == 2 && count(replays) == 2);
        assertEquals(List.of("王老师书法直播", "小米豆画室"), firsts(rooms));
        assertEquals(List.of("素描静物回放", "楷书笔画回放"), firsts(replays));

        tapRow(replays, "楷书笔画回放");
        FullScreeActivity play = next(main, FullScreeActivity.class);
        assertEquals("楷书笔画回放", play.getTitle().toString());
        // A replay opens the full-screen player with the replay's title and its video URL as the
        // "videoUrl" extra.
        assertEquals("http://video.sample-host.example/replay/1.mp4", play.getIntent().getStringExtra("videoUrl"));

        TestSupport.login(main, "13800000003"); // the login rebuilds the tabs
        // The login rebuilds the tabs, so the lists are looked up again; the earlier references
        // point at replaced views.
        RecyclerView live = main.findViewById(R.id.recyclerView);
        RecyclerView records = main.findViewById(R.id.recyclerView_record);
        TestSupport.waitFor(() -> count(live) == 2 && count(records) == 2);
        tapRow(live, "小米豆画室");
        TestSupport.waitFor(() -> "您已被该主播拉黑，无法观看".equals(ShadowToast.getTextOfLatestToast()));
        tapRow(live, "王老师书法直播");
        assertEquals("room-1", next(main, VisitLiveAnchorActivity.class).getIntent().getStringExtra("groupId"));

        HomeApi.Room room = new HomeApi.Room();
        room.id = 3;
        room.title = "吉他夜场";
        server.home.rooms.add(room);
        HomeApi.Replay replay = new HomeApi.Replay();
        replay.id = 3;
        replay.title = "吉他弹唱回放";
        server.home.replays.add(replay);
        ((TwinklingRefreshLayout) main.findViewById(R.id.ref_layout)).startRefresh();
        // One refresh reloads both lists: each goes from 2 to 3 items, and the new replay is
        // listed first.
        TestSupport.waitFor(() -> count(live) == 3 && count(records) == 3);
        assertEquals("吉他弹唱回放", firsts(records).get(0));
    }

    @Test
    public void comingSoonImagesOnlyToast() {
        main.findViewById(R.id.image_one).performClick();
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
        // The image shows a toast only and starts no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }


    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() throws Exception {
        TwinklingRefreshLayout refresh = main.findViewById(R.id.ref_layout);
        // The helper makes one load-more request fail before loading more again. Twelve rows, with
        // the same last title as a plain load more, show that the failed page was asked for again
        // and not skipped.
        TestSupport.loadMoreAfterAFailure(server, "api/home/getHomeInformation.json", refresh);
        TestSupport.waitFor(() -> count(masters()) == 12);
        assertEquals("楷书入门", firsts(masters()).get(11));
    }
}
