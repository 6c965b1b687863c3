package com.garrilix.hualu.mycenter;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.garrilix.hualu.R;
import com.garrilix.hualu.TestApp;
import com.garrilix.hualu.view.CustomTextDialog;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import backend.BackendServer;

/** Helpers shared by the my-center tests. */
public final class CenterTests {
    private CenterTests() {
    }

    /** Signs in a verified student (studentAuth 2, so screens ask for no verification). */
    static int signInStudent(BackendServer server, String phone) throws Exception {
        int id = TestApp.signIn(server, phone, true);
        synchronized (server.store()) {
            server.store().user(id).addProperty("studentAuth", 2);
        }
        TestApp.signIn(server, phone, true);
        return id;
    }

    /** Drags the wheel as a finger would until the item with this value (or text) is in the middle. */
    public static void spinTo(WheelView wheel, Object value) {
        int target = wheel.findPosition(value);
        if (target < 0) {
            throw new AssertionError("no " + value + " on the wheel");
        }
        float y = 500;
        long down = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, y, 0));
        while (wheel.getCurrentPosition() != target) {
            y += wheel.getCurrentPosition() < target ? -4 : 4;
            wheel.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, y, 0));
    }

    /** The first view of this type under root that passes the test, or null. */
    static <T extends View> T find(View root, Class<T> type, java.util.function.Predicate<T> test) {
        if (type.isInstance(root) && test.test(type.cast(root))) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the text dialog that shows this content and taps its confirm button. */
    static void confirm(Activity activity, String content) {
        TestApp.idleUntil(() -> TestApp.findText(activity, content) != null);
        View dialog = TestApp.findText(activity, content);
        while (!(dialog instanceof CustomTextDialog)) {
            dialog = (View) dialog.getParent();
        }
        dialog.findViewById(R.id.tv_confirm).performClick();
    }

    /** The popup (or other view) of this type once it shows. */
    static <T extends View> T shown(Activity activity, Class<T> type) {
        TestApp.idleUntil(() -> TestApp.find(activity, type) != null);
        return TestApp.find(activity, type);
    }
}
