/*
 * Launches the activity the manifest names as launcher against a fresh StandInServer and checks
 * the bottom tab titles once the home list has data. The server is stopped after each test.
 */
package com.example.newmidou;

import androidx.recyclerview.widget.RecyclerView;

import com.example.newmidou.server.StandInServer;
import com.example.newmidou.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The app's start: the launcher activity from the manifest, against the stand-in server. Also
 * the README's start command, which prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void launcherShowsFiveTabsAndTheHomeTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, TestSupport.launch()).setup().get();
        RecyclerView masters = activity.findViewById(R.id.listview);
        // The list fills from the server asynchronously, so reading texts before this would see an
        // empty home tab.
        TestSupport.waitFor(() -> masters.getAdapter().getItemCount() > 0);
        // The activity stores itself in a static field, and assertSame checks that it holds this
        // instance.
        assertSame(activity, MainActivity.mainActivity);
        List<String> texts = TestSupport.texts(activity.getWindow().getDecorView());
        System.out.println("First screen shows: " + texts);
        // texts skips hidden views, so these titles are on screen.
        assertTrue(texts.containsAll(List.of("首页", "资讯", "动态", "消息", "我的")));
    }
}
