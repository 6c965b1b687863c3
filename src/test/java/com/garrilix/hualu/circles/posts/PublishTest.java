/*
 * Publishes through the two editors against a shared BackendServer, then reads the result back
 * from its store. The image test feeds the picker's result straight to
 * PictureSelectionConfig.listener and checks the uploaded bytes byte for byte through stored. The
 * voice test records over real time while the main looper is advanced, then checks the stored
 * file's header. Two more tests check that empty posts are refused and that topics still load
 * after the publish screen is recreated.
 */
package com.garrilix.hualu.circles.posts;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.hualu.R;
import com.garrilix.hualu.TestApp;
import com.garrilix.hualu.circles.activity.ReleaseDynamicActivity;
import com.garrilix.hualu.circles.activity.ReleaseVoiceActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;

import backend.BackendServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing: an image post through the storage upload, a voice post, and nothing to publish. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {
    /**
     * The same bytes PostDetailTest.image stores, compared byte for byte after the upload.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    private static JsonObject postOf(int uid) {
        synchronized (server.store()) {
            // The first post of this user, or null while none is stored.
            return server.store().posts.first(p -> p.get("uid").getAsInt() == uid);
        }
    }

    /** The uploaded object a URL of the backend's storage names. */
    private static byte[] stored(String url) {
        // Strips the host and the slash after it, so host + "/hualu/x.png?v" gives the key
        // "hualu/x.png" once the query is cut.
        String key = url.substring(server.getHost().length() + 1);
        int query = key.indexOf('?');
        return server.store().files.get(query < 0 ? key : key.substring(0, query));
    }

    @Test
    public void aPickedImageIsUploadedAndPublishedWithTheText() throws Exception {
        int me = PostDetailTest.student(server, "13930000001", "发图的人");
        // Set before building ReleaseDynamicActivity, as every test here that builds it does.
        ShadowSettings.setCanDrawOverlays(true);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Files.write(photo.toPath(), PNG);

        ReleaseDynamicActivity release = Robolectric.buildActivity(ReleaseDynamicActivity.class).setup().get();
        ((EditText) release.findViewById(R.id.edit)).setText("图书馆的夕阳");
        RecyclerView images = release.findViewById(R.id.recyclerView);
        // Before any pick the list holds one item, the tile that opens the picker.
        TestApp.idleUntil(() -> images.getChildCount() == 1);
        ((ViewGroup) images.getChildAt(0)).getChildAt(0).performClick();
        // the picker's own screen can't pick here: answer as its callback does
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setRealPath(photo.getPath());
        media.setMimeType("image/png");
        // Calls the picker's static result listener with one image, as its own screen would.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        // The picked image adds one item, bringing the count from 1 to 2.
        TestApp.idleUntil(() -> images.getAdapter().getItemCount() == 2);
        assertTrue(release.findViewById(R.id.submitButton).isEnabled());

        release.findViewById(R.id.submitButton).performClick();
        TestApp.idleUntil(() -> postOf(me) != null);
        JsonObject post = postOf(me);
        assertEquals(2, post.get("contentType").getAsInt());
        assertEquals("图书馆的夕阳", post.get("newsContent").getAsString());
        // The stored upload must equal the picked file's bytes.
        assertArrayEquals(PNG, stored(post.get("imgs").getAsString()));
        assertTrue(release.isFinishing());
    }

    @Test
    public void aRecordedVoiceIsUploadedAndPublished() throws Exception {
        int me = PostDetailTest.student(server, "13930000002", "说话的人");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ReleaseVoiceActivity release = Robolectric.buildActivity(ReleaseVoiceActivity.class).setup().get();
        TextView state = release.findViewById(R.id.text);
        release.findViewById(R.id.recordButton).performClick();
        TestApp.idleUntil(() -> "录音中".contentEquals(state.getText()));
        // the recording must last three seconds of real time; the screen's counter ticks each second
        for (int i = 0; i < 4; i++) {
            // Each pass sleeps 800 ms of real time and advances the looper 1 s. Four passes give
            // 3.2 s real and four ticks of the counter, enough for the three seconds needed.
            Thread.sleep(800);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        release.findViewById(R.id.recordButton).performClick();
        TestApp.idleUntil(() -> "录制完成".contentEquals(state.getText()));
        ((EditText) release.findViewById(R.id.edit)).setText("听听这个");

        release.findViewById(R.id.submitButton).performClick();
        TestApp.idleUntil(() -> postOf(me) != null);
        JsonObject post = postOf(me);
        // contentType 4 is a voice post.
        assertEquals(4, post.get("contentType").getAsInt());
        assertEquals("听听这个", post.get("newsContent").getAsString());
        // The stored length must cover at least the three seconds recorded.
        assertTrue(post.get("voiceLength").getAsInt() >= 3);
        byte[] wav = stored(post.get("videoLink").getAsString());
        // The upload must start with the RIFF header of a WAV file.
        assertEquals("RIFF", new String(Arrays.copyOf(wav, 4), "US-ASCII"));
        TestApp.idleUntil(release::isFinishing);
    }

    @Test
    public void nothingToPublishIsRefused() throws Exception {
        int me = PostDetailTest.student(server, "13930000003", "空手的人");
        ShadowSettings.setCanDrawOverlays(true);
        ReleaseDynamicActivity media = Robolectric.buildActivity(ReleaseDynamicActivity.class).setup().get();
        View submit = media.findViewById(R.id.submitButton);
        assertFalse(submit.isEnabled());
        // performClick reaches the listener even on a disabled view, so the refusal toast is still
        // checked.
        submit.performClick();
        TestApp.idleUntil(() -> "请添加需要发布的图片或视频".equals(ShadowToast.getTextOfLatestToast()));

        ReleaseDynamicActivity text = Robolectric.buildActivity(ReleaseDynamicActivity.class,
                new Intent().putExtra(ReleaseDynamicActivity.IS_TEXT_DYNAMIC, true)).setup().get();
        ((EditText) text.findViewById(R.id.edit)).setText("   ");
        text.findViewById(R.id.submitButton).performClick();
        assertEquals("您好像什么都没有记录", ShadowToast.getTextOfLatestToast());
        // Lets pending work run before asserting that neither refusal stored a post.
        TestApp.idleUntil(() -> true);
        assertEquals(null, postOf(me));
    }

    /** Turning the screen keeps the publish page, and the topics it loads fill the page shown. */
    @Test
    public void theTopicsLoadAfterTheScreenIsRecreated() throws Exception {
        int me = PostDetailTest.student(server, "13930000004", "转屏的人");
        synchronized (server.store()) {
            // One topic for this user, so the topics list should end with exactly one item.
            server.store().topics.add(PostDetailTest.o("title", "夜跑", "uid", me));
        }
        ShadowSettings.setCanDrawOverlays(true);
        ActivityController<ReleaseDynamicActivity> controller = Robolectric.buildActivity(ReleaseDynamicActivity.class).setup();
        // Recreates the screen as turning it would; the fragment is then taken from the new
        // activity.
        controller.recreate();
        // The topics page is tagged "f0" in the recreated screen's fragment manager.
        Fragment topics = controller.get().getSupportFragmentManager().findFragmentByTag("f0");
        TestApp.idleUntil(() -> ((RecyclerView) topics.getView().findViewById(R.id.labelRecyclerView)).getAdapter().getItemCount() == 1);
    }
}
