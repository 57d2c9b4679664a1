/*
 * Drives the dynamics tab of MainActivity end to end against StandInServer. setUp starts a fresh
 * server, has users 1002 and 1003 publish posts 1 to 3 through the API, and only then builds
 * MainActivity, so its first feed load already sees them. Tests log in as 13800000001, whom the
 * asserts show as user 1001, act through views, and check both the screen and the server's records
 * in server.dynamic. Screens opened by a tap are picked up with next or started, which take start
 * intents in order, and every wait goes through waitFor.
 */
package com.example.newmidou.dynamic;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.example.newmidou.R;
import com.example.newmidou.TestSupport;
import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.server.DynamicApi;
import com.example.newmidou.server.StandInServer;
import com.example.newmidou.ui.Dyminc.activity.DymincCommentActivity;
import com.example.newmidou.ui.Dyminc.activity.DymincDetailActivity;
import com.example.newmidou.ui.Dyminc.activity.DymincVedioDetailActivity;
import com.example.newmidou.ui.Dyminc.activity.DynamicNewsDetailActivity;
import com.example.newmidou.ui.Dyminc.activity.ReleaseDymincActivity;
import com.example.newmidou.ui.Dyminc.fragment.DynamicNewListFragment;
import com.example.newmidou.ui.Dyminc.fragment.DynamicNewsFragment;
import com.example.newmidou.ui.Login.activity.LoginActivity;
import com.example.newmidou.ui.MainActivity;
import com.example.newmidou.ui.News.activity.MoreInfoCommentActivity;
import com.example.newmidou.ui.sign.activity.SignActivity;

import cn.jiguang.share.android.api.JShareInterface;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

import static com.example.newmidou.TestSupport.next;
import static com.example.newmidou.TestSupport.texts;
import static com.example.newmidou.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The dynamics tab from MainActivity, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicTest {
    private StandInServer server;
    /**
     * Kept so tests can pause and resume MainActivity, which makes its feeds reload.
     */
    private ActivityController<MainActivity> mainScreen;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        TestSupport.othersPublishPosts();
        mainScreen = Robolectric.buildActivity(MainActivity.class, TestSupport.launch()).setup();
        main = mainScreen.get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private DynamicNewsFragment openTab() {
        main.findViewById(R.id.tab_dynamic).performClick();
        // The click's fragment transaction runs on the main looper; this flushes it before the
        // fragment is looked up.
        waitFor(() -> true);
        return (DynamicNewsFragment) main.getSupportFragmentManager().findFragmentByTag("tab2");
    }

    /**
     * Index 0 is the hot feed, 1 is the feed under the 最新 tab, which lists followed users' posts,
     * and 2 is the one under 附近.
     */
    private static DynamicNewListFragment feed(DynamicNewsFragment tab, int index) {
        ViewPager pager = tab.getView().findViewById(R.id.acty_main_vp);
        return (DynamicNewListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    private static View tabView(DynamicNewsFragment tab, String title) {
        // The tab layout's first child is the strip holding one TextView per tab; titles must
        // match exactly.
        ViewGroup strip = (ViewGroup) ((ViewGroup) tab.getView().findViewById(R.id.acty_main_tab)).getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            if (((TextView) strip.getChildAt(i)).getText().toString().equals(title)) {
                return strip.getChildAt(i);
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /** The shown row (card, comment) holding text. */
    private static View row(RecyclerView list, String text) {
        // Unlike TestSupport.row, this first waits until the text shows anywhere in the list, so
        // callers need no wait of their own.
        waitFor(() -> texts(list).contains(text));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static void comment(String text) {
        // Takes the most recent dialog, so it must follow the tap that opened the comment box with
        // no other dialog in between.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_comment)).setText(text);
        dialog.findViewById(R.id.tv_send).performClick();
    }

    private static File file(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // A small non-empty file is enough, because what is checked is the upload path, not the
        // content.
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{1, 2, 3});
        }
        return f;
    }

    private ReleaseDymincActivity pick(DynamicNewsFragment tab, File media) {
        // A .mp4 name marks a video; any other name is treated as a picture.
        return pick(tab, Uri.fromFile(media), media.getName().endsWith(".mp4"));
    }

    /** Opens publishing from the tab and uploads the picture or video picked in the system picker. */
    private ReleaseDymincActivity pick(DynamicNewsFragment tab, Uri media, boolean video) {
        // Storage permissions must be granted first, or the tab asks for them instead of opening
        // the publish screen (see publishingAsksStoragePermissionsAndOnlyAGrantedAnswerGoesOn).
        tab.getView().findViewById(R.id.tv_receiver).performClick();
        ReleaseDymincActivity release = next(main, ReleaseDymincActivity.class);
        // The publish screen opens the system picker for a result at once, and the test answers
        // that request itself.
        Intent picker = shadowOf(release).getNextStartedActivityForResult().intent;
        Intent picked = new Intent(); // as the picker answers: one uri as data, several as ClipData
        if (video) {
            picked.setData(media);
        } else {
            picked.setClipData(ClipData.newRawUri("", media));
        }
        shadowOf(release).receiveResult(picker, Activity.RESULT_OK, picked);
        GridView grid = release.findViewById(R.id.gv_image);
        // The grid reaches two cells once the picked item is uploaded; one cell is left after
        // removal, as uploadedVideoCanBeRemovedBeforePublishing checks.
        waitFor(() -> grid.getAdapter().getCount() == 2);
        if (video) { // the cover is uploaded after the video
            waitFor(() -> ((ViewGroup) release.findViewById(R.id.video_player)).getChildCount() == 2);
        }
        return release;
    }

    private void publish(DynamicNewsFragment tab, File media, String title) {
        publish(pick(tab, media), title);
    }

    private void publish(ReleaseDymincActivity release, String title) {
        ((EditText) release.findViewById(R.id.et_title)).setText(title);
        release.findViewById(R.id.tv_right).performClick();
        // Sending has worked only once the screen closes itself; the toast then confirms it.
        waitFor(release::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    }

    private static File video() throws Exception {
        File video = file("v.mp4");
        // Registers a 720×1280 frame for the file so the app can take a cover and a size from it;
        // the uploaded url then ends in /_w720/_h1280.
        ShadowMediaMetadataRetriever.addFrame(RuntimeEnvironment.getApplication(), Uri.fromFile(video), 1,
                Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888));
        return video;
    }

    private static void grantStorage() {
        // Grants all three permissions the publish flow asks for in
        // publishingAsksStoragePermissionsAndOnlyAGrantedAnswerGoesOn.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    private DynamicApi.Post postTitled(String title) {
        // Gives the first post with that title, or null, which tests use to show that nothing was
        // sent.
        for (DynamicApi.Post p : server.dynamic.posts) {
            if (title.equals(p.title)) {
                return p;
            }
        }
        return null;
    }

    @Test
    public void publishedPictureAndVideoPostsShowInHotFeed() throws Exception {
        // 13800000001 publishes as user 1001, as the userId check below shows.
        TestSupport.login(main, "13800000001");
        DynamicNewsFragment tab = openTab();
        grantStorage();
        publish(tab, file("a.png"), "湖边的花");
        publish(tab, video(), "第一段视频");

        DynamicApi.Post picture = postTitled("湖边的花");
        DynamicApi.Post clip = postTitled("第一段视频");
        // Type 2 marks a picture post and 3 a video, the same codes othersPublishPosts sends.
        assertEquals(2, picture.type);
        assertEquals(3, clip.type);
        assertEquals(1001, clip.userId);
        // The frame registered by video() is 720 wide and 1280 high.
        assertTrue(clip.url.endsWith("/_w720/_h1280"));
        assertNotNull(clip.thumbnail);
        DynamicNewListFragment hot = feed(tab, 0);
        // The hot feed loaded before these posts existed, so it is refreshed before looking for
        // them.
        hot.mRefLayout.startRefresh();
        row(hot.mListview, "湖边的花");
        row(hot.mListview, "第一段视频");

        // Weibo shares a video post's thumbnail: the seed video's file is out of reach, its thumbnail
        // is now the cover uploaded above
        server.dynamic.post(2).thumbnail = clip.thumbnail;
        row(hot.mListview, "吉他练习").performClick();
        DymincVedioDetailActivity pager = next(main, DymincVedioDetailActivity.class);
        row(pager.findViewById(R.id.recyclerView), "吉他练习").findViewById(R.id.iv_share).performClick();
        // Set just before the tap because startServer makes every share end cancelled; the 分享成功
        // toast shows the complete result reached the app.
        JShareInterface.setNextResult(JShareInterface.RESULT_COMPLETE);
        ShadowDialog.getLatestDialog().findViewById(R.id.share_weibo).performClick();
        waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));

        // 签到's 发布动态 task counts today's posts
        main.findViewById(R.id.tab_mine).performClick();
        main.findViewById(R.id.image_sign).performClick();
        RecyclerView daily = next(main, SignActivity.class).findViewById(R.id.daily_recyclerview);
        // Two posts published today give 2 of the task's 3.
        assertTrue(texts(row(daily, "发布动态")).contains("2/3"));
    }

    /** The phone's media store, as its picker hands out items: a content uri with a type. */
    public static class MediaStoreProvider extends ContentProvider {
        @Override
        public String getType(Uri uri) {
            // The type depends only on whether the uri text contains video: the image uri below
            // does not, and the clip uri does.
            return uri.toString().contains("video") ? "video/mp4" : "image/jpeg";
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Queries answer null; the test needs only getType and the input streams registered on
            // the resolver.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void publishesPictureAndVideoFromMediaStoreUris() throws Exception {
        // Registered under two authorities separated by ';', one for each kind of uri below.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media;com.android.providers.media.documents");
        Application app = RuntimeEnvironment.getApplication();
        Uri image = Uri.parse("content://com.android.providers.media.documents/document/image%3A12");
        Uri clip = Uri.parse("content://media/external/video/media/5");
        byte[] picture = {4, 5, 6};
        // The app reads picked content through the resolver, and these suppliers give fixed bytes
        // for each uri.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(image, () -> new ByteArrayInputStream(picture));
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(clip, () -> new ByteArrayInputStream(new byte[]{1, 2, 3}));
        // The frame is keyed by the cache path the app copies the picked video to; its 1280×720
        // size then shows in the url as /_w1280/_h720.
        ShadowMediaMetadataRetriever.addFrame(new File(app.getCacheDir(), "5.mp4").getPath(), 1,
                Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888));
        TestSupport.login(main, "13800000001");
        DynamicNewsFragment tab = openTab();
        grantStorage();

        publish(pick(tab, image, false), "相册里的花");
        DynamicApi.Post post = postTitled("相册里的花");
        assertEquals(2, post.type);
        // The .jpg suffix follows the image/jpeg type MediaStoreProvider reports.
        assertTrue(post.url.endsWith(".jpg"));
        // Reading the stored url back shows the uploaded bytes are the picked ones, unchanged.
        try (InputStream in = new URL(post.url).openStream()) {
            assertArrayEquals(picture, in.readAllBytes());
        }
        publish(pick(tab, clip, true), "相册里的视频");
        assertTrue(postTitled("相册里的视频").url.endsWith(".mp4/_w1280/_h720"));
    }

    @Test
    public void uploadedVideoCanBeRemovedBeforePublishing() throws Exception {
        TestSupport.login(main, "13800000001");
        DynamicNewsFragment tab = openTab();
        grantStorage();
        // pick returns only after both the video and its cover are in.
        ReleaseDymincActivity release = pick(tab, video());
        release.findViewById(R.id.iv_delete).performClick();
        // Flushes the removal's update to the grid.
        waitFor(() -> true);
        assertEquals(1, ((GridView) release.findViewById(R.id.gv_image)).getAdapter().getCount());
        release.findViewById(R.id.tv_right).performClick();
        assertEquals("请上传视频或图片", ShadowToast.getTextOfLatestToast());
        // The three posts are the seeds from setUp, so nothing new was stored.
        assertEquals(3, server.dynamic.posts.size());
    }

    @Test
    public void followFeedShowsOnlyFollowedUsers() {
        TestSupport.login(main, "13800000001");
        DynamicNewsFragment tab = openTab();
        row(feed(tab, 0).mListview, "周末写生").performClick();
        DynamicNewsDetailActivity detail = next(main, DynamicNewsDetailActivity.class);
        TextView follow = detail.findViewById(R.id.btn_follow);
        // the button says "+关注" before the post is loaded too: wait for the post
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("湖边画了一下午"));
        assertEquals("+关注", follow.getText().toString());
        follow.performClick();
        waitFor(() -> "已关注".contentEquals(follow.getText()));
        // The server records the follow with follower 1001 and followed user 1002.
        assertTrue(server.dynamic.isFollowing(1001, 1002));
        detail.finish();
        mainScreen.pause().resume(); // back on the tab, its feeds reload

        tabView(tab, "最新").performClick();
        DynamicNewListFragment follows = feed(tab, 1);
        row(follows.mListview, "周末写生");
        // Both posts are by 1003, who is not followed.
        assertFalse(texts(follows.mListview).contains("吉他练习"));
        assertFalse(texts(follows.mListview).contains("书法"));
    }

    @Test
    public void detailShowsPostAndTakesLikeAndComment() {
        TestSupport.login(main, "13800000001");
        DynamicNewsFragment tab = openTab();
        row(feed(tab, 0).mListview, "书法").performClick();
        DynamicNewsDetailActivity detail = next(main, DynamicNewsDetailActivity.class);
        // Post 3 has no comments yet, so the empty-list text shows.
        waitFor(() -> texts(detail.getWindow().getDecorView()).containsAll(List.of("书法", "今日临帖", "李同学", "暂无评论")));

        TextView digg = detail.findViewById(R.id.tv_diggNum);
        assertEquals("0", digg.getText().toString());
        digg.performClick();
        waitFor(() -> "1".contentEquals(digg.getText()));
        // Praises are keyed by user id, and the logged-in user is 1001.
        assertTrue(server.dynamic.post(3).praises.containsKey(1001));

        detail.findViewById(R.id.tv_comment).performClick();
        comment("写得真好");
        RecyclerView comments = detail.findViewById(R.id.listview);
        row(comments, "写得真好");
        // The empty-comments text hides once there is a comment.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_no_comment).getVisibility());
        assertEquals("写得真好", server.dynamic.comments.get(0).content);

        row(comments, "写得真好").performClick(); // a reply to that comment
        comment("谢谢");
        waitFor(() -> texts(comments).contains("谢谢"));
        // A reply is stored as type 2; repliesScreenClosingReloadsCommentsFromPageOne sends 1 for
        // top-level comments and 2 for its reply.
        assertEquals(2, server.dynamic.comments.get(1).type);
    }

    @Test
    public void videoPagerTakesLikeAndCountsComments() {
        RetrofitHelper api = new RetrofitHelper();
        String wang = api.getLogin("13800000002", "123456").blockingFirst().getData().getSessionId();
        // A second video by 1002, without a place, so the pager has a page after 吉他练习 to swipe to.
        api.getaddDynamic(wang, 3, "滑板入门", "", "http://video.sample-host.example/video/d4.mp4", null, null, null,
                "http://img.sample-host.example/img/d4.png").blockingFirst();
        TestSupport.login(main, "13800000001");
        DynamicNewsFragment tab = openTab();
        row(feed(tab, 0).mListview, "吉他练习").performClick();
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true); // as a finger on the screen
        DymincVedioDetailActivity pager = next(main, DymincVedioDetailActivity.class);
        RecyclerView pages = pager.findViewById(R.id.recyclerView);
        // The page opened from the card starts playing by itself.
        assertTrue(playing(row(pages, "吉他练习")));
        pages.smoothScrollToPosition(1); // swiped to the second video
        // Waits for the scroll to settle and for the new page's player to start.
        waitFor(() -> pages.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && playing(row(pages, "滑板入门")));
        row(pages, "滑板入门").findViewById(R.id.tv_praise).performClick();
        waitFor(() -> "1".contentEquals(((TextView) row(pages, "滑板入门").findViewById(R.id.tv_praise)).getText()));
        assertTrue(postTitled("滑板入门").praises.containsKey(1001));
        waitFor(() -> pages.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        // The like must neither scroll the pager away from the second page nor stop its video.
        assertEquals(1, ((LinearLayoutManager) pages.getLayoutManager()).findFirstVisibleItemPosition());
        assertTrue(playing(row(pages, "滑板入门")));

        row(pages, "滑板入门").findViewById(R.id.tv_comment_count).performClick();
        DymincCommentActivity comments = next(pager, DymincCommentActivity.class);
        comments.findViewById(R.id.comment).performClick();
        comment("滑得不错");
        View mine = row(comments.findViewById(R.id.recyclerView), "滑得不错");
        // The pager's count updates while the comment screen is still in front, and playback goes
        // on underneath.
        waitFor(() -> "1".contentEquals(((TextView) row(pages, "滑板入门").findViewById(R.id.tv_comment_count)).getText()));
        assertTrue(playing(row(pages, "滑板入门")));

        mine.findViewById(R.id.line_like).performClick(); // a like on the comment
        waitFor(() -> "1".contentEquals(((TextView) row(comments.findViewById(R.id.recyclerView), "滑得不错").findViewById(R.id.likedNum)).getText()));
        // Comment praises are a collection of user ids, unlike the map a post keeps.
        assertTrue(server.dynamic.comments.get(0).praises.contains(1001));
    }

    private static boolean playing(View page) {
        // Expects jzVideo's first child to be a VideoView and reports whether it is playing.
        return ((android.widget.VideoView) ((ViewGroup) page.findViewById(R.id.jzVideo)).getChildAt(0)).isPlaying();
    }

    @Test
    public void ownerDeletesOwnPostOnly() throws Exception {
        TestSupport.login(main, "13800000001");
        grantStorage();
        publish(openTab(), file("own.png"), "我的画");
        DynamicApi.Post own = postTitled("我的画");
        // Opens the detail by id directly instead of through a feed card.
        DymincDetailActivity.open(main, own.id);
        DymincDetailActivity detail = next(main, DymincDetailActivity.class);
        // The delete button shows only after the post loads, and only to its author.
        waitFor(() -> detail.findViewById(R.id.iv_right).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.iv_right).performClick();
        // The indices follow a layout of message then button row, with cancel before confirm, as
        // HintDialog builds it.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) buttons.getChildAt(1)).getChildAt(1).performClick(); // 确定
        waitFor(detail::isFinishing);
        // post(id) gives null once the server has dropped the post.
        assertNull(server.dynamic.post(own.id));

        // Post 2 belongs to 1003, so the author's button stays hidden.
        DymincDetailActivity.open(main, 2);
        DymincDetailActivity other = next(main, DymincDetailActivity.class);
        waitFor(() -> texts(other.getWindow().getDecorView()).contains("李同学"));
        assertEquals(View.GONE, other.findViewById(R.id.iv_right).getVisibility());
    }

    @Test
    public void loggedOutGatedActionsOpenLogin() {
        DynamicNewsFragment tab = openTab();
        // While logged out, each gated tap opens LoginActivity; next takes each start in turn, so
        // every call checks a fresh one.
        tab.getView().findViewById(R.id.tv_receiver).performClick();
        next(main, LoginActivity.class);
        tabView(tab, "最新").performClick();
        next(main, LoginActivity.class);
        row(feed(tab, 0).mListview, "书法").findViewById(R.id.line_zan).performClick();
        next(main, LoginActivity.class);
        // The like tap was stopped before any request reached the server.
        assertTrue(server.dynamic.post(3).praises.isEmpty());
    }

    @Test
    public void nearbyFeedShowsPostsNearTheDevice() {
        TestSupport.login(main, "13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        // The device sits at 22.93, 113.89. Post 1 at 22.92, 113.88 is about 0.01 degrees off on
        // each axis; post 2 at 23.02, 113.77 is about 0.09 and 0.12 degrees off. So post 1 sorts
        // first, and post 3 has no position at all.
        here.setLatitude(22.93);
        here.setLongitude(113.89);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        DynamicNewsFragment tab = openTab();
        tabView(tab, "附近").performClick();
        DynamicNewListFragment nearby = feed(tab, 2);
        // Waiting for the farther post means both are loaded before their order is read.
        row(nearby.mListview, "吉他练习");
        List<String> shown = texts(nearby.mListview);
        assertTrue(shown.indexOf("周末写生") < shown.indexOf("吉他练习")); // nearest first
        assertFalse(shown.contains("书法")); // no position
    }

    private static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    @Test
    public void feedLoadsMoreAndReloadsFromPageOneOnReturn() throws Exception {
        RetrofitHelper api = new RetrofitHelper();
        String wang = api.getLogin("13800000002", "123456").blockingFirst().getData().getSessionId();
        // Nine more posts plus the three seeds make 12, so a first page of 10 leaves 2 for the
        // next page.
        for (int i = 1; i <= 9; i++) {
            api.getaddDynamic(wang, 2, "小景" + i, "", "http://img.sample-host.example/img/s.png", null, null, null, null).blockingFirst();
        }
        DynamicNewListFragment hot = feed(openTab(), 0);
        waitFor(() -> count(hot.mListview) == 10);
        hot.mRefLayout.startLoadMore();
        waitFor(() -> count(hot.mListview) == 12);
        // Only the next hot-list request fails.
        server.failOnce("api/info/getHotDynamicList.json");
        hot.mRefLayout.startLoadMore(); // fails: the feed can be pulled again
        // A refresh brings the list back to page one's 10 rows; pull keeps pulling on each poll
        // until it does.
        waitFor(() -> count(hot.mListview) == 10 || TestSupport.pull(hot.mRefLayout, true));
        hot.mRefLayout.startLoadMore();
        // After the failure and the refresh, loading more reaches 12 again.
        waitFor(() -> count(hot.mListview) == 12);
        mainScreen.pause().resume(); // back on the tab from a screen it opened
        // Resuming reloads from page one, which drops the second page.
        waitFor(() -> count(hot.mListview) == 10);
    }



    @Test
    public void nearbyFeedWithoutAPositionCanBePulledAgain() {
        TestSupport.login(main, "13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        DynamicNewsFragment tab = openTab();
        tabView(tab, "附近").performClick();
        DynamicNewListFragment nearby = feed(tab, 2);
        nearby.mRefLayout.startLoadMore(); // no position yet: nothing to ask for
        // pageNum staying at 1 shows the load-more did not advance a page.
        assertEquals(1, nearby.pageNum);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.93);
        here.setLongitude(113.89);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // With a location set, a pull to refresh now finds post 2 near 22.93, 113.89.
        nearby.mRefLayout.startRefresh();
        row(nearby.mListview, "吉他练习");
    }

    @Test
    public void publishingAsksStoragePermissionsAndOnlyAGrantedAnswerGoesOn() {
        TestSupport.login(main, "13800000001");
        DynamicNewsFragment tab = openTab();
        tab.getView().findViewById(R.id.tv_receiver).performClick();
        // Without storage permissions the tap asks for them; getNextStartedActivity also takes
        // this request off the queue.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // 10003 is the request code the tab uses for this request. An empty answer, as when the
        // dialog is dismissed, must not open anything.
        tab.onRequestPermissionsResult(10003, new String[0], new int[0]); // cancelled
        // 0 is PERMISSION_GRANTED and -1 is PERMISSION_DENIED; one refusal is enough to keep the
        // screen closed.
        tab.onRequestPermissionsResult(10003, perms, new int[]{0, 0, -1});
        // Null means neither answer started a screen.
        assertNull(shadowOf(main).getNextStartedActivity());
        // Also granted before the all-granted answer, matching what the system would then report.
        grantStorage();
        tab.onRequestPermissionsResult(10003, perms, new int[]{0, 0, 0});
        next(main, ReleaseDymincActivity.class);
    }

    @Test
    public void sameCityPostWithoutAPositionIsNotSentUntilOneIsThere() throws Exception {
        TestSupport.login(main, "13800000001");
        DynamicNewsFragment tab = openTab();
        grantStorage();
        ReleaseDymincActivity release = pick(tab, file("city.png"));
        ((android.widget.CheckBox) release.findViewById(R.id.release_same_city_check_box)).setChecked(true);
        ((EditText) release.findViewById(R.id.et_title)).setText("同城的花");
        // Cleared so only a toast from this tap can end the wait.
        ShadowToast.reset();
        release.findViewById(R.id.tv_right).performClick();
        waitFor(() -> "您未打开定位权限，请前往打开定位权限".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing reached the server without a position.
        assertNull(postTitled("同城的花"));
        // Granting location and setting a last known fix lets the same screen send on the next
        // tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.93);
        here.setLongitude(113.89);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        publish(release, "同城的花");
        // The stored latitude is the device's, within 0.001.
        assertEquals(22.93, postTitled("同城的花").lat, 0.001);
    }

    @Test
    public void detailOfAPostGoneMeanwhileTakesTapsWithoutCrashing() {
        TestSupport.login(main, "13800000001");
        // The card is fetched while post 3 still exists.
        View card = row(feed(openTab(), 0).mListview, "书法");
        server.dynamic.posts.remove(server.dynamic.post(3)); // its author deleted it meanwhile
        card.performClick();
        DynamicNewsDetailActivity detail = next(main, DynamicNewsDetailActivity.class);
        // The detail screen reports the missing post and stays open.
        waitFor(() -> "动态不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Each tap goes through TestSupport.tap so all five clicks register.
        TestSupport.tap(detail.findViewById(R.id.btn_follow));
        TestSupport.tap(detail.findViewById(R.id.iv_avatar));
        TestSupport.tap(detail.findViewById(R.id.tv_diggNum));
        TestSupport.tap(detail.findViewById(R.id.iv_share));
        TestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.share_qq));
        // None of the taps, sharing to QQ included, opened a screen, and the detail did not close.
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void repliesScreenClosingReloadsCommentsFromPageOne() {
        RetrofitHelper api = new RetrofitHelper();
        String wang = api.getLogin("13800000002", "123456").blockingFirst().getData().getSessionId();
        for (int i = 1; i <= 12; i++) {
            // Twelve top-level comments (type 1) on post 3, 书法.
            api.addCommentInfo(wang, 1, 3, "评论" + i, 1, 0, 0).blockingFirst();
        }
        // A reply (type 2) by 1002 to the twelfth comment, 评论12. It adds no row of its own, since
        // the detail list shows 12 rows after both pages.
        api.addCommentInfo(wang, 1, 3, "补一句", 2, 1002, server.dynamic.comments.get(11).id).blockingFirst();
        TestSupport.login(main, "13800000001");
        row(feed(openTab(), 0).mListview, "书法").performClick();
        DynamicNewsDetailActivity detail = next(main, DynamicNewsDetailActivity.class);
        RecyclerView comments = detail.findViewById(R.id.listview);
        // The first page holds 10 comments.
        waitFor(() -> count(comments) == 10);
        ((TwinklingRefreshLayout) detail.findViewById(R.id.ref_layout)).startLoadMore();
        waitFor(() -> count(comments) == 12);
        row(comments, "评论12").findViewById(R.id.tv_more_comment).performClick();
        // Runs the replies screen through to destroy, as closing it would.
        TestSupport.started(detail, MoreInfoCommentActivity.class).pause().stop().destroy();
        // Closing it makes the detail reload from page one, which drops back to 10 rows.
        waitFor(() -> count(comments) == 10);
    }

    @Test
    public void videoPagerPausesWhileAwayAndPlaysOnReturn() {
        // No login is needed to watch the pager.
        row(feed(openTab(), 0).mListview, "吉他练习").performClick();
        ActivityController<DymincVedioDetailActivity> pager = TestSupport.started(main, DymincVedioDetailActivity.class);
        RecyclerView pages = pager.get().findViewById(R.id.recyclerView);
        waitFor(() -> playing(row(pages, "吉他练习")));
        pager.pause().stop(); // home pressed
        assertFalse(playing(row(pages, "吉他练习")));
        // Restart, then resume, is the path back from the home screen.
        pager.restart().resume();
        assertTrue(playing(row(pages, "吉他练习")));
    }

}
