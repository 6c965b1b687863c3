/*
 * Checks the app's start path end to end under Robolectric, against one backend started per class.
 * Each test signs a user in through TestApp, or signs in no one, then builds the screen under
 * test. It waits with TestApp.idleUntil or TestApp.started for the app's background requests and
 * then asserts on views, started intents or the backend's store. The store is shared by all tests
 * of the class, so each test uses its own phone number and restores any config it changes.
 */
package com.garrilix.hualu;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.garrilix.hualu.circles.CirclesFragment2;
import com.garrilix.hualu.home.activity.MyClassScheduleActivity;
import com.garrilix.hualu.home.HomeFragment;
import com.garrilix.hualu.login.activity.LoginActivity;
import com.garrilix.hualu.mall.fragment.SchoolStoreFragment;
import com.garrilix.hualu.mycenter.UserHomeFragment;
import com.garrilix.hualu.rongim.fragment.HomeMessageFragment;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.view.CustomUpdateAppDialog;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start chain: consent, login or main screen, the five tabs, the update check, a share code. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Test
    public void firstStartAsksConsentThenOpensLoginWhenSignedOut() {
        // This test signs no one in, so the splash screen is expected to ask for consent and then
        // route to login.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestApp.findText(splash, "我同意").performClick();
        assertTrue(GlobalUtil.getMMKV().decodeBool("service_private", false));
        TestApp.started(splash, LoginActivity.class);
    }

    @Test
    public void signedInOpensMainOnTheMallTabAndEachTabShowsItsPage() throws Exception {
        // Storing consent up front lets the splash screen skip the consent dialog.
        GlobalUtil.getMMKV().encode("service_private", true);
        TestApp.signIn(server, "13900000001", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = TestApp.started(splash, MainActivity.class);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewPager2 pager = main.findViewById(R.id.viewPager);
        // The main screen should settle on page 4, the mall, which is the last entry of both
        // arrays below.
        TestApp.idleUntil(() -> pager.getCurrentItem() == 4);
        // tabs[i] must open a page of type pages[i]; the two arrays are read in step by index.
        int[] tabs = {R.id.tab_peripher, R.id.tab_circler, R.id.tab_message, R.id.tab_center, R.id.tab_mall};
        Class<?>[] pages = {HomeFragment.class, CirclesFragment2.class, HomeMessageFragment.class,
                UserHomeFragment.class, SchoolStoreFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // Because the condition already holds, idleUntil skips its loop and only drains the
            // main looper once.
            TestApp.idleUntil(() -> true);
            int page = pager.getCurrentItem();
            // ViewPager2's FragmentStateAdapter tags each fragment "f" plus its item id, which by
            // default is the position, so page 2 is found under "f2".
            Fragment shown = main.getSupportFragmentManager().findFragmentByTag("f" + page);
            assertNotNull(shown);
            assertEquals(pages[i], shown.getClass());
            assertNotNull(shown.getView());
        }
    }

    @Test
    public void aNewerVersionOnTheBackendShowsTheUpdateDialogThatDownloadsIt() throws Exception {
        TestApp.signIn(server, "13900000002", true);
        JsonObject version = server.store().config.getAsJsonObject("appVersion");
        String current = version.get("androidVersion").getAsString();
        // The backend's request threads read this config, so the changes are made under the
        // store's lock.
        synchronized (server.store()) {
            version.addProperty("androidVersion", "9.9.9");
            version.addProperty("androidDownload", server.getHost() + "/hualu/app/hualu.apk");
            // The package is served as 5199 zero bytes; only the download progress reaching 100%
            // is checked, not the content.
            server.store().files.put("hualu/app/hualu.apk", new byte[5199]);
        }
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            TestApp.idleUntil(() -> TestApp.find(main, CustomUpdateAppDialog.class) != null);
            CustomUpdateAppDialog dialog = TestApp.find(main, CustomUpdateAppDialog.class);
            dialog.findViewById(R.id.confirm_button).performClick();
            TextView progress = dialog.findViewById(R.id.textProgress);
            TestApp.idleUntil(() -> "100%".contentEquals(progress.getText()));
        } finally {
            synchronized (server.store()) {
                version.addProperty("androidVersion", current);
                version.addProperty("androidDownload", "");
            }
        }
    }

    @Test
    public void aShareCodeOpensTheImportedClassSchedule() throws Exception {
        int owner = TestApp.signIn(server, "13900000004", true);
        JsonObject form = new JsonObject();
        form.addProperty("uid", owner);
        form.addProperty("classFormName", "大二下");
        form.addProperty("classFormType", 1);
        form.addProperty("shareCodeStr", "SHARE42");
        synchronized (server.store()) {
            // The form is added straight to the store as the owner's, carrying the share code that
            // the next user passes in.
            server.store().classForms.add(form);
        }
        TestApp.signIn(server, "13900000003", true);
        Intent intent = new Intent().putExtra("SHARE_CODE", "SHARE42");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Confirms the import prompt that the SHARE_CODE extra brings up.
        TestApp.findText(main, "是").performClick();
        Intent opened = TestApp.started(main, MyClassScheduleActivity.class);
        // classFormId defaults to 0 when missing; the check reads the store's class forms at that
        // index and expects the owner's form name.
        int imported = opened.getIntExtra("classFormId", 0);
        assertEquals("大二下", server.store().classForms.get(imported).get("classFormName").getAsString());
    }
}
