/*
 * Drives MainActivity's information tab end to end under Robolectric against a fresh
 * StandInServer. It checks both the screens and the entries and comments the server stores. setUp
 * grants the runtime permissions the tab asks for and installs a GPS fix whose extras carry a
 * city, all before MainActivity is built, so the first list is already filtered by that place.
 * Tests seed or inspect server.info directly. The rows() helpers lay a RecyclerView out by hand so
 * its children exist before they are read or clicked. send() fills whichever comment dialog was
 * shown last, and tearDown stops the server after every test.
 */
package com.example.newmidou.info;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.newmidou.R;
import com.example.newmidou.TestSupport;
import com.example.newmidou.server.InfoApi;
import com.example.newmidou.server.StandInServer;
import com.example.newmidou.ui.Login.activity.LoginActivity;
import com.example.newmidou.ui.MainActivity;
import com.example.newmidou.ui.News.activity.InfoDetailActivity;
import com.example.newmidou.ui.News.activity.InformationReleaseActivity;
import com.example.newmidou.ui.News.activity.MoreInfoCommentActivity;
import com.example.newmidou.ui.News.activity.TypeActivity;
import com.example.newmidou.ui.search.activity.SearchInfoActivity;
import com.example.newmidou.ui.user.activity.MyAdminClassActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.norsarix.library.widget.CoustomRefreshView;

import jp.wasabeef.richeditor.RichEditor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static com.example.newmidou.TestSupport.next;
import static com.example.newmidou.TestSupport.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The information tab against the stand-in server: publish, list by city and class type, detail,
 * comments and replies, type picker and search.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoTest {
    /**
     * Tests seed entries and comments through its info lists and read those lists back to see what
     * the app actually sent.
     */
    private StandInServer server;
    private MainActivity main;
    private View tab;
    /**
     * The good fix from setUp, kept so a test can put it back with locate(here) after installing a
     * failing one.
     */
    private Location here;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        // Granted up front so phone state, location, storage and camera checks pass without a
        // prompt; the permission tests deny CAMERA again on purpose to force the request flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // A fix at latitude 23.02, longitude 113.75 with the city name in its extras. The tab
        // filters by this place: in currentPlaceOrNewCityReplacesAListLoadedMore, the eleven
        // Dongguan entries page in and the Guangzhou one does not.
        here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(23.02);
        here.setLongitude(113.75);
        Bundle extras = new Bundle();
        extras.putString("city", "东莞市");
        here.setExtras(extras);
        // Must run before the activity is built so its first location lookup already sees this
        // fix.
        locate(here);
        main = Robolectric.buildActivity(MainActivity.class, TestSupport.launch()).setup().get();
    }

    /**
     * Replaces the shadow LocationManager's last known GPS fix, which is how a test switches
     * between a good and a failing location mid-run.
     */
    private static void locate(Location fix) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the information tab and waits for its first list. */
    private void openTab() {
        tap(main.findViewById(R.id.tab_information));
        // Looked up after the tap, so the view is the one the information fragment (tag tab1)
        // shows.
        tab = main.getSupportFragmentManager().findFragmentByTag("tab1").getView();
        // Returns once ll_empty is GONE. Tests that open the tab with nothing seeded also pass
        // here, so callers still wait for the specific rows they expect.
        TestSupport.waitFor(() -> tab.findViewById(R.id.ll_empty).getVisibility() == View.GONE);
    }

    private List<String> rows(Activity activity, int listId) {
        return rows(activity.getWindow().getDecorView(), listId);
    }

    private static List<String> rows(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        // Measured at 1080 wide and up to 4000 high, then laid out, so the adapter binds child
        // views. Several tests call rows() only for this, before getChildAt(), which would
        // otherwise return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return TestSupport.texts(list);
    }

    /**
     * Starts the pull-to-refresh in code; test one relies on it to make a newly posted entry
     * appear in the list.
     */
    private void reload() {
        ((CoustomRefreshView) tab.findViewById(R.id.ref_layout)).startRefresh();
    }

    private static void send(String text) {
        // Takes the most recent dialog, so it must come right after the tap that opens the comment
        // input; the text goes into et_comment and tv_send submits it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_comment)).setText(text);
        tap(dialog.findViewById(R.id.tv_send));
    }

    /**
     * Writes four known bytes to the cache dir and returns the path, giving the picker a real file
     * whose upload can be compared byte for byte.
     */
    private static String file(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        return f.getAbsolutePath();
    }

    @Test
    public void verifiedUserPublishesAndEntryShowsForItsCity() throws Exception {
        // Logs in the seed account 13800000001. The server's entries start empty, so
        // entries.get(0) later is this test's post.
        TestSupport.login(main, "13800000001");
        openTab();
        View fabu = tab.findViewById(R.id.image_info_fabu);
        // Clicked again on every check until an activity is queued, so an early click that opens
        // nothing does not fail the test.
        TestSupport.waitFor(() -> {
            fabu.performClick();
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        InformationReleaseActivity release = next(main, InformationReleaseActivity.class);
        GridView grid = release.findViewById(R.id.gv_top);
        // Grid position 0 holds the add button, and its item reads "no pic" until a picture
        // arrives; the wait below relies on that placeholder.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.tv_add).performClick();
        Intent picker = shadowOf(release).getNextStartedActivityForResult().intent;
        // Answers the picker with one LocalMedia for the file above, packed the way
        // PictureSelector returns results.
        shadowOf(release).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(List.of(new LocalMedia(file("shop.jpg")))));
        // The first item changes from the placeholder to the uploaded picture's URL once the
        // upload finishes.
        TestSupport.waitFor(() -> !"no pic".equals(grid.getAdapter().getItem(0)));
        // the picture's url gives back the picked file's bytes
        try (java.io.InputStream in = new java.net.URL((String) grid.getAdapter().getItem(0)).openStream()) {
            assertArrayEquals(new byte[]{1, 2, 3, 4}, in.readAllBytes());
        }

        // The type dialog's shop option and the first city in the city list both end up on the
        // stored entry, checked below as classType 1 and the city string.
        tap(release.findViewById(R.id.fl_type));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_shop).performClick();
        tap(release.findViewById(R.id.fl_city));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ((EditText) release.findViewById(R.id.et_address_detail)).setText("东城大道1号");
        ((EditText) release.findViewById(R.id.et_phone)).setText("13912345678");
        ((RichEditor) release.findViewById(R.id.editor)).setHtml("<p>开业八折</p>");
        // A submit without a title is refused with a title toast. The second submit, with a title,
        // is the one that posts and closes the form.
        tap(release.findViewById(R.id.tv_submit));
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) release.findViewById(R.id.et_title)).setText("东城烘焙店开业");
        tap(release.findViewById(R.id.tv_submit));
        TestSupport.waitFor(release::isFinishing);

        InfoApi.Entry entry = server.info.entries.get(0);
        // The stored city is a full province, city and street string, and the cover is exactly the
        // URL the upload returned.
        assertEquals("广东省东莞市东城街道", entry.city);
        assertEquals(1, entry.classType);
        assertEquals(grid.getAdapter().getItem(0), entry.coverImg);
        // The new post appears only after a refresh.
        reload();
        TestSupport.waitFor(() -> rows(tab, R.id.recyclerView).contains("东城烘焙店开业"));

        // The third item in the address dialog is Guangzhou. Choosing it empties the list because
        // the only entry is in Dongguan, and the address label follows the choice.
        tap(tab.findViewById(R.id.layout_info_address));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        TestSupport.waitFor(() -> rows(tab, R.id.recyclerView).isEmpty());
        assertEquals("广州市", ((TextView) tab.findViewById(R.id.tv_info_address)).getText().toString());
    }

    @Test
    public void entryWithoutPictureOrVideoIsRefused() {
        TestSupport.login(main, "13800000001");
        // Opened directly with 0 instead of an entry id, as the edit tests pass, so the form
        // starts blank for a new entry.
        InformationReleaseActivity.open(main, 0);
        InformationReleaseActivity release = next(main, InformationReleaseActivity.class);
        tap(release.findViewById(R.id.fl_type));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_zhaopin).performClick();
        tap(release.findViewById(R.id.tv_submit));
        // The refusal toast comes even though a type was chosen, and the type label still shows
        // the recruiting choice.
        assertEquals("请上传展示图或一段视频", ShadowToast.getTextOfLatestToast());
        assertEquals("招贤纳士", ((TextView) release.findViewById(R.id.tv_type)).getText().toString());
        // Proves the refusal happens before anything reaches the server.
        assertTrue(server.info.entries.isEmpty());
    }

    @Test
    public void publishingLoggedOutOpensLogin() {
        openTab();
        // With no TestSupport.login, the publish button opens LoginActivity instead of the form.
        tap(tab.findViewById(R.id.image_info_fabu));
        next(main, LoginActivity.class);
    }

    @Test
    public void detailShowsEntryAndTakesCommentsAndReplies() {
        // Seeded as user 1002's entry; the detail screen shows its author as 王老师.
        server.info.add(1002, 1, "广东省东莞市南城街道", "南城汽修学徒招募");
        TestSupport.login(main, "13800000001");
        openTab();
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        // Lays the list out so child 0 exists to click.
        rows(tab, R.id.recyclerView);
        list.getChildAt(0).performClick();
        InfoDetailActivity detail = next(main, InfoDetailActivity.class);
        TestSupport.waitFor(() -> "南城汽修学徒招募".equals(((TextView) detail.findViewById(R.id.tv_title_detail)).getText().toString()));
        assertEquals("王老师", ((TextView) detail.findViewById(R.id.iv_name)).getText().toString());

        // btn_input opens the dialog that send() fills, and the new top-level comment then shows
        // in the detail list.
        tap(detail.findViewById(R.id.btn_input));
        send("请问学费多少");
        TestSupport.waitFor(() -> rows(detail, R.id.recyclerview_comment).contains("请问学费多少"));

        RecyclerView comments = detail.findViewById(R.id.recyclerview_comment);
        // Clicking a comment's body opens a reply dialog for that comment. After the reply, the
        // row shows the reply text inline plus the 共1条评论> link.
        comments.getChildAt(0).findViewById(R.id.comment).performClick();
        send("包教包会");
        TestSupport.waitFor(() -> rows(detail, R.id.recyclerview_comment).contains("共1条评论>"));
        assertTrue(rows(detail, R.id.recyclerview_comment).contains("包教包会"));

        // The like is stored as the logged-in user's id, 1001, in that comment's praises.
        comments.getChildAt(0).findViewById(R.id.line_like).performClick();
        TestSupport.waitFor(() -> server.info.comments.get(0).praises.contains(1001));

        // A comment by user 1003 put straight on the server, with targetId set to the entry's id.
        // It shows only after the detail list refreshes.
        InfoApi.Comment other = new InfoApi.Comment();
        other.id = 99;
        other.type = 1;
        other.targetId = server.info.entries.get(0).id;
        other.userId = 1003;
        other.content = "还有名额吗";
        server.info.comments.add(other);
        ((CoustomRefreshView) detail.findViewById(R.id.ref_layout)).startRefresh();
        TestSupport.waitFor(() -> rows(detail, R.id.recyclerview_comment).contains("还有名额吗"));

        // Laid out again after the refresh. The newer comment now sits at child 0, so child 1 is
        // the earlier comment, the one carrying the reply.
        rows(detail, R.id.recyclerview_comment);
        comments.getChildAt(1).findViewById(R.id.tv_more_comment).performClick();
        MoreInfoCommentActivity more = next(detail, MoreInfoCommentActivity.class);
        TestSupport.waitFor(() -> rows(more, R.id.listview).contains("包教包会"));
        // The count covers only replies to the opened comment.
        assertEquals("相关评论共1条", ((TextView) more.findViewById(R.id.tv_commentNum)).getText().toString());
        tap(more.findViewById(R.id.btn_input));
        send("周末有课吗");
        TestSupport.waitFor(() -> rows(more, R.id.listview).contains("周末有课吗"));
        // Comment, reply, the seeded comment and the last reply make four records, so replies are
        // kept in the same comments list.
        assertEquals(4, server.info.comments.size());
    }

    @Test
    public void classTypeAndSearchNarrowTheList() {
        server.info.add(1002, 1, "广东省东莞市东城街道", "东城烘焙开业");
        server.info.add(1002, 2, "广东省东莞市南城街道", "南城招聘厨师");
        server.info.add(1002, 2, "广东省广州市天河区", "天河招聘厨师");
        openTab();
        // The first list shows only class type 1 in the located city. image_other switches to
        // class type 2, still limited to Dongguan, so the Guangzhou chef post stays out.
        assertEquals(List.of("东城烘焙开业"), titles());
        tap(tab.findViewById(R.id.image_other));
        TestSupport.waitFor(() -> titles().equals(List.of("南城招聘厨师")));

        tap(tab.findViewById(R.id.layout_info_search));
        SearchInfoActivity search = next(main, SearchInfoActivity.class);
        ((EditText) search.findViewById(R.id.et_keyWord)).setText("厨师");
        tap(search.findViewById(R.id.tv_search));
        TestSupport.waitFor(() -> rows(search, R.id.recyclerView).contains("天河招聘厨师"));
        List<String> found = rows(search, R.id.recyclerView);
        assertTrue(found.contains("南城招聘厨师"));
        assertFalse(found.contains("东城烘焙开业"));
        ((EditText) search.findViewById(R.id.et_keyWord)).setText("没有这个");
        tap(search.findViewById(R.id.tv_search));
        TestSupport.waitFor(() -> search.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void searchLoadMoreGoesOnAfterAFailedPageAndRefreshes() throws Exception {
        // Twelve matches make two pages: the first search shows 10 rows and the next page adds the
        // last 2.
        for (int i = 1; i <= 12; i++) {
            server.info.add(1002, 1, "广东省东莞市东城街道", "招聘" + i);
        }
        openTab();
        tap(tab.findViewById(R.id.layout_info_search));
        SearchInfoActivity search = next(main, SearchInfoActivity.class);
        RecyclerView results = search.findViewById(R.id.recyclerView);
        CoustomRefreshView refresh = search.findViewById(R.id.ref_layout);
        ((EditText) search.findViewById(R.id.et_keyWord)).setText("招聘");
        tap(search.findViewById(R.id.tv_search));
        TestSupport.waitFor(() -> results.getAdapter().getItemCount() == 10);
        // the next page fails once on the server: pulling again brings it
        server.failOnce("api/admissions/getAdmissionsList.json");
        // Each check that does not yet see 12 rows pulls for more with pull(refresh, false). If
        // the failed page left paging stuck, the count would stay at 10.
        TestSupport.waitFor(() -> results.getAdapter().getItemCount() == 12 || TestSupport.pull(refresh, false));
        // Pulling with true refreshes, replacing both pages with a fresh first page of 10.
        TestSupport.waitFor(() -> results.getAdapter().getItemCount() == 10 || TestSupport.pull(refresh, true));
    }


    @Test
    public void editedEntryKeepsItsCityAndClass() {
        // Owned by user 1001, the seed account's id, so it is listed in MyAdminClassActivity.
        InfoApi.Entry entry = server.info.add(1001, 2, "广东省东莞市南城街道", "南城招聘厨师");
        TestSupport.login(main, "13800000001");
        MyAdminClassActivity.open(main);
        MyAdminClassActivity mine = next(main, MyAdminClassActivity.class);
        RecyclerView list = mine.findViewById(R.id.list);
        TestSupport.waitFor(() -> TestSupport.texts(list).contains("南城招聘厨师"));
        tap(list.getChildAt(0));
        InformationReleaseActivity release = next(mine, InformationReleaseActivity.class);
        EditText title = release.findViewById(R.id.et_title);
        // The form is filled from the server after it opens; a non-empty title shows the load has
        // finished before the edit is typed.
        TestSupport.waitFor(() -> title.length() > 0);
        title.setText("南城招聘厨师两名");
        tap(release.findViewById(R.id.tv_submit));
        TestSupport.waitFor(release::isFinishing);
        // The edit changes only the title: city and class type stay as seeded.
        assertEquals("南城招聘厨师两名", entry.title);
        assertEquals("广东省东莞市南城街道", entry.city);
        assertEquals(2, entry.classType);
    }

    @Test
    public void publishAsksPermissionsAndOnlyAGrantedAnswerGoesOn() {
        TestSupport.login(main, "13800000001");
        openTab();
        // Without CAMERA, the publish tap asks for permissions instead of opening the form.
        // Robolectric records that request as an activity with the REQUEST_PERMISSIONS action.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        tap(tab.findViewById(R.id.image_info_fabu));
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
        androidx.fragment.app.Fragment info = main.getSupportFragmentManager().findFragmentByTag("tab1");
        // Results are delivered by hand with request code 10003: an empty result, then CAMERA
        // denied (-1, PERMISSION_DENIED). Neither may open the form.
        info.onRequestPermissionsResult(10003, new String[0], new int[0]); // cancelled
        info.onRequestPermissionsResult(10003, new String[]{Manifest.permission.CAMERA}, new int[]{-1});
        assertNull(shadowOf(main).getNextStartedActivity());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // A granted result (0, PERMISSION_GRANTED) is resent until the form is queued, after the
        // shadow grant so any later permission check passes as well.
        TestSupport.waitFor(() -> {
            info.onRequestPermissionsResult(10003, new String[]{Manifest.permission.CAMERA}, new int[]{0});
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        next(main, InformationReleaseActivity.class);
    }

    @Test
    public void pullOnEmptyListReloadsIt() {
        openTab();
        // Seeded after the first load, so the tab starts empty and shows this entry only if the
        // pull really reloads.
        server.info.add(1002, 1, "广东省东莞市东城街道", "东城烘焙开业");
        View refresh = tab.findViewById(R.id.ref_layout);
        long t = SystemClock.uptimeMillis();
        // A drag built by hand: down at y 20, move to y 200 after 50 ms, up after 100 ms, a 180
        // pixel pull down the list.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 20, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 200, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, 200, 0));
        TestSupport.waitFor(() -> titles().equals(List.of("东城烘焙开业")));
    }

    /**
     * Collects only each row's title view, so other text in a row does not enter the comparison;
     * rows() first lays the list out.
     */
    private List<String> titles() {
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        rows(tab, R.id.recyclerView);
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return out;
    }

    @Test
    public void typePickerNeedsAChoiceAndLabelsTheTab() {
        openTab();
        tap(tab.findViewById(R.id.layout_info_type));
        TypeActivity type = next(main, TypeActivity.class);
        RecyclerView classes = type.findViewById(R.id.recyclerView_one);
        // Three top-level classes are loaded from the server before the picker can be used.
        TestSupport.waitFor(() -> classes.getAdapter().getItemCount() == 3);
        // Confirming with nothing chosen is refused with a toast, and the picker stays open.
        tap(type.findViewById(R.id.tv_sure));
        assertEquals("请点击选中你需要的分类", ShadowToast.getTextOfLatestToast());
        assertFalse(type.isFinishing());

        // The second class has two child types. Picking the second child and confirming closes the
        // picker and labels the tab 兼职.
        rows(type, R.id.recyclerView_one);
        classes.getChildAt(1).performClick();
        GridView children = type.findViewById(R.id.gv_mine);
        assertEquals(2, children.getAdapter().getCount());
        children.getAdapter().getView(1, null, children).performClick();
        tap(type.findViewById(R.id.tv_sure));
        assertTrue(type.isFinishing());
        TestSupport.waitFor(() -> "兼职".equals(((TextView) tab.findViewById(R.id.tv_info_type)).getText().toString()));
    }

    @Test
    public void grantedPromptOpensThePickerForTheGrid() throws Exception {
        // With CAMERA denied, the add button in the grid asks for permissions before it opens the
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        InformationReleaseActivity.open(main, 0);
        InformationReleaseActivity release = next(main, InformationReleaseActivity.class);
        GridView grid = release.findViewById(R.id.gv_top);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.tv_add).performClick();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(release).getNextStartedActivity().getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // A full grant for storage and camera under code 10003 makes the form go on to the picker,
        // started for result with request code 1001.
        release.onRequestPermissionsResult(10003, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, new int[]{0, 0, 0});
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(release).getNextStartedActivityForResult();
        assertEquals(1001, picker.requestCode);
        shadowOf(release).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(List.of(new LocalMedia(file("shop.jpg")))));
        TestSupport.waitFor(() -> !"no pic".equals(grid.getAdapter().getItem(0)));
    }

    @Test
    public void editedVideoEntryKeepsItsVideoAndAFailedFixSendsNothing() {
        InfoApi.Entry entry = server.info.add(1001, 1, "广东省东莞市东城街道", "东城吉他课");
        // Turns the entry into a video post: type 3, a video URL and no cover image.
        String video = "http://video.sample-host.example/video/e1.mp4/_w720/_h1280";
        entry.type = 3;
        entry.url = video;
        entry.coverImg = null;
        TestSupport.login(main, "13800000001");
        InformationReleaseActivity.open(main, entry.id);
        InformationReleaseActivity release = next(main, InformationReleaseActivity.class);
        EditText title = release.findViewById(R.id.et_title);
        TestSupport.waitFor(() -> title.length() > 0);
        title.setText("东城吉他课周末班");

        // A fix whose extras carry errorCode 12 and no city. Submitting with it shows the location
        // toast and sends nothing, so the title stays as seeded.
        Location failed = new Location(LocationManager.GPS_PROVIDER);
        Bundle extras = new Bundle();
        extras.putInt("errorCode", 12);
        failed.setExtras(extras);
        locate(failed);
        tap(release.findViewById(R.id.tv_submit));
        TestSupport.waitFor(() -> "无法获取定位信息，请前往权限中心打开定位权限".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("东城吉他课", entry.title);

        // With the good fix restored, the same form submits; the video URL, the empty cover and
        // type 3 all survive the edit.
        locate(here);
        tap(release.findViewById(R.id.tv_submit));
        TestSupport.waitFor(release::isFinishing);
        assertEquals("东城吉他课周末班", entry.title);
        assertEquals(video, entry.url);
        assertNull(entry.coverImg);
        assertEquals(3, entry.type);
    }

    @Test
    public void missingEntryAndCommentTakeNoTapsOrReplies() {
        TestSupport.login(main, "13800000001");
        // Id 99 matches nothing, since no entry is seeded yet.
        InfoDetailActivity.open(main, 99);
        InfoDetailActivity detail = next(main, InfoDetailActivity.class);
        TestSupport.waitFor(() -> "资讯不存在".equals(ShadowToast.getTextOfLatestToast()));
        // With no entry loaded, the phone and avatar taps start nothing.
        tap(detail.findViewById(R.id.call_phone));
        tap(detail.findViewById(R.id.iv_avatar));
        assertNull(shadowOf(detail).getNextStartedActivity());

        InfoApi.Entry entry = server.info.add(1002, 1, "广东省东莞市南城街道", "南城汽修学徒招募");
        // The entry exists but comment 99 does not. Avatar, input and send then do nothing, and no
        // comment is stored.
        MoreInfoCommentActivity.open(main, entry.id, 99);
        MoreInfoCommentActivity more = next(main, MoreInfoCommentActivity.class);
        TestSupport.waitFor(() -> "评论不存在".equals(ShadowToast.getTextOfLatestToast()));
        tap(more.findViewById(R.id.iv_avatar));
        tap(more.findViewById(R.id.btn_input));
        send("周末有课吗");
        assertNull(shadowOf(more).getNextStartedActivity());
        assertTrue(server.info.comments.isEmpty());
    }

    @Test
    public void currentPlaceOrNewCityReplacesAListLoadedMore() {
        // Eleven Dongguan entries fill a first page of 10 and one more on load more; the Guangzhou
        // entry appears only after a city change.
        for (int i = 0; i < 11; i++) {
            server.info.add(1002, 1, "广东省东莞市东城街道", "东城店" + i);
        }
        server.info.add(1002, 1, "广东省广州市天河区", "天河店");
        openTab();
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        CoustomRefreshView refresh = tab.findViewById(R.id.ref_layout);
        refresh.startLoadMore();
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 11);
        // tv_dangqian reloads from scratch, so the 11 loaded rows are replaced by a first page of
        // 10 rather than added to.
        tap(tab.findViewById(R.id.tv_dangqian));
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() != 11);
        assertEquals(10, list.getAdapter().getItemCount());

        refresh.startLoadMore();
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 11);
        // Choosing a new city also replaces the loaded-more list, leaving only Guangzhou's single
        // entry.
        tap(tab.findViewById(R.id.layout_info_address));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() != 11);
        assertEquals(List.of("天河店"), titles());
    }

    @Test
    public void failedFirstListClosesTheLoadingDialog() {
        // Every list request throws on the server, which reaches the app as an error whose toast
        // contains 500.
        server.route("api/admissions/getAdmissionsList.json", req -> {
            throw new IllegalStateException("list down");
        });
        tap(main.findViewById(R.id.tab_information));
        TestSupport.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("500"));
        // Every shown dialog is checked, because the toast alone does not prove the loading dialog
        // was dismissed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof com.norsarix.library.widget.DialogLoading && dialog.isShowing());
        }
    }
}
