/*
 * Boots the backend in this process once for the class, then launches whichever activity the
 * manifest marks as launcher. It prints that activity's visible view tree with its texts and
 * renders its window to a bitmap. When a visible text view reading 我同意 is on screen, it clicks it,
 * builds the activity that click started and renders that too, joining both images left to right.
 * The result is written as a PNG to the path given in the screen.png system property.
 */
package com.garrilix.hualu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;

/**
 * Starts the app: the backend stand-in in this process, then the manifest's launcher activity
 * under Robolectric. Prints the texts on screen; where the consent is asked, accepts it and goes on
 * to the screen the app opens next. Saves the screens side by side in one PNG.
 * Run with: mvn test -Dtest=ScreenDump [-Dscreen.png=target/screen.png]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScreenDump {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started before any activity is built, because the launched screens send their requests
        // to it.
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // Needs the manifest to declare a launcher activity; otherwise this intent is null and the
        // next line throws.
        Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and becoming visible, so its
        // window has a decor view to measure and draw.
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        ShadowLooper.idleMainLooper();
        Bitmap first = show(activity);
        Bitmap bitmap = first;
        TextView agree = TestApp.findText(activity, "我同意");
        if (agree != null) {
            agree.performClick();
            ShadowLooper.idleMainLooper();
            // Robolectric only records the intent the click started; the next screen is built from
            // that intent by hand below.
            Intent next = shadowOf(activity).getNextStartedActivity();
            @SuppressWarnings("unchecked")
            Class<? extends Activity> nextClass =
                    (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            Bitmap second = show(Robolectric.buildActivity(nextClass, next).setup().get());
            // The canvas is as wide as both screens together and as tall as the first: two
            // 720x1280 windows give a 1440x1280 image.
            bitmap = Bitmap.createBitmap(first.getWidth() + second.getWidth(), first.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(first, 0, 0, null);
            canvas.drawBitmap(second, first.getWidth(), 0, null);
        }
        File out = new File(System.getProperty("screen.png", "target/screen.png"));
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    /** Prints the activity's views and draws its window. */
    private static Bitmap show(Activity activity) {
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen " + activity.getClass().getName() + " (" + root.getWidth() + "x" + root.getHeight() + ")");
        dump(root, "");
        // createBitmap rejects a zero width or height, so the window must already be laid out,
        // which setup() and the idle above provide.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static void dump(View v, String indent) {
        // A view that is not VISIBLE is skipped together with all its children; each level of
        // depth adds two spaces of indent.
        if (v.getVisibility() != View.VISIBLE) return;
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
