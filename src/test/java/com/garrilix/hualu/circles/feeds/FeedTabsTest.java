/*
 * Checks the circles tab of the main screen: its three titled pages, and the publish menu reached
 * from the release button, with each entry starting its editor. It also checks the school prompt
 * shown in place of an editor for a user whose studentAuth is 0. publish is the path both tests
 * use, and each test opens a fresh main screen against one BackendServer shared by the class.
 */
package com.garrilix.hualu.circles.feeds;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.garrilix.hualu.MainActivity;
import com.garrilix.hualu.R;
import com.garrilix.hualu.TestApp;
import com.garrilix.hualu.circles.activity.ReleaseArticlesActivity;
import com.garrilix.hualu.circles.activity.ReleaseDynamicActivity;
import com.garrilix.hualu.circles.activity.ReleaseVoiceActivity;
import com.garrilix.hualu.circles.fragment.AttentionFragment2;
import com.garrilix.hualu.circles.fragment.DiscoverFragment;
import com.garrilix.hualu.circles.fragment.NearbyUserFragment;
import com.garrilix.hualu.login.activity.DepartmentsActivity;
import com.garrilix.hualu.view.CustomNextSchoolDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The circles tab: its three pages, the publish menu and the student-auth prompt in front of publishing. */
@RunWith(RobolectricTestRunner.class)
public class FeedTabsTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    /** Opens the publish menu from the release button and picks the entry with this text. */
    private static void publish(MainActivity main, Fragment circles, String entry) {
        TestApp.later();
        ((View) circles.getView().findViewById(R.id.releaseIcon).getParent()).performClick();
        // The menu appears asynchronously, so each entry is found by its text only once it shows.
        TestApp.idleUntil(() -> TestApp.findText(main, entry) != null);
        TestApp.findText(main, entry).performClick();
    }

    @Test
    public void theTabShowsDiscoverFollowAndNearbyAndThePublishMenuOpensEachEditor() throws Exception {
        // studentAuth 2 lets publishing go through; the second test seeds 0 to get the prompt
        // instead.
        FeedSeed.user(server, "13911100001", "小明", 2);
        MainActivity main = FeedSeed.circlesTab();
        Fragment circles = main.getSupportFragmentManager().findFragmentByTag("f1");
        for (String title : new String[]{"发现", "关注", "附近"}) {
            assertNotNull(title, FeedSeed.text(circles.getView(), title));
        }
        assertTrue(FeedSeed.page(circles, 0) instanceof DiscoverFragment);
        assertTrue(FeedSeed.page(circles, 1) instanceof AttentionFragment2);
        assertTrue(FeedSeed.page(circles, 2) instanceof NearbyUserFragment);

        publish(main, circles, "发图片");
        // The default of true makes this pass only if the extra was really sent as false; the text
        // entry below uses the opposite default.
        assertFalse(TestApp.started(main, ReleaseDynamicActivity.class).getBooleanExtra("is_text_dynamic", true));
        publish(main, circles, "发文字");
        assertTrue(TestApp.started(main, ReleaseDynamicActivity.class).getBooleanExtra("is_text_dynamic", false));
        publish(main, circles, "发语音");
        TestApp.started(main, ReleaseVoiceActivity.class);
        publish(main, circles, "写文章");
        Intent article = TestApp.started(main, ReleaseArticlesActivity.class);
        // The article editor is opened on a URL that carries the app flag and the session token.
        assertTrue(article.getStringExtra("url").contains("app=1&token="));
    }

    @Test
    public void publishingBeforeTheStudentCheckAsksForTheSchool() throws Exception {
        FeedSeed.user(server, "13911100002", "小刚", 0);
        MainActivity main = FeedSeed.circlesTab();
        Fragment circles = main.getSupportFragmentManager().findFragmentByTag("f1");
        publish(main, circles, "发图片");
        TestApp.idleUntil(() -> TestApp.find(main, CustomNextSchoolDialog.class) != null);
        // Drains every started activity queued so far, asserting none is the image editor the
        // entry would otherwise open.
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertFalse(String.valueOf(next.getComponent()).contains("ReleaseDynamicActivity"));
        }
        TestApp.findText(main, "去选择").performClick();
        // The prompt's choose button must lead to the departments screen.
        TestApp.started(main, DepartmentsActivity.class);
    }
}
