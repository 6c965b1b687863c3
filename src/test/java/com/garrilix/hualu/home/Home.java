package com.garrilix.hualu.home;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.hualu.TestApp;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import backend.J;

/** Shared steps of the home tests: follow started screens, find texts, tap list rows, stored schedules. */
final class Home {
    /** Share codes of the stored schedules (the backend makes hex-only ones, so these never clash). */
    private static int codes;

    private Home() {
    }

    /** Opens the screen the activity started last of this type, with the intent it was given. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        return TestApp.open(type, TestApp.started(from, type));
    }

    /** Lets frames pass until a shown view under root shows exactly this text; returns it. */
    static TextView shows(View root, String text) {
        TextView[] found = new TextView[1];
        try {
            TestApp.idleUntil(() -> {
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
                found[0] = text(root, text);
                return found[0] != null;
            });
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not shown");
        }
        return found[0];
    }

    /** The first shown view under root that shows exactly this text, or null. */
    static TextView text(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until the list shows at least this many rows (adapter items). */
    static void rows(RecyclerView list, int count) {
        TestApp.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count);
    }

    /** Taps the list row at this adapter position (BRVAH lists take taps on the whole row). */
    static void tap(RecyclerView list, int position) {
        row(list, position).performClick();
    }

    /** Taps the view of this id in the list row at this adapter position. */
    static void tap(RecyclerView list, int position, int id) {
        row(list, position).findViewById(id).performClick();
    }

    /** Taps the list row that holds this view. */
    static void tapRow(View inside) {
        TestApp.later();
        View v = inside;
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /**
     * Taps the last shown view in the screen's window that shows this text and takes taps (popups
     * are added on top, so the newest one's button wins).
     */
    static void click(Activity screen, String text) {
        TestApp.later();
        View[] found = new View[1];
        button(screen.getWindow().getDecorView(), text, found);
        if (found[0] == null) {
            throw new AssertionError("no \"" + text + "\" to tap");
        }
        found[0].performClick();
    }

    private static void button(View view, String text, View[] found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) {
                    found[0] = v;
                    break;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                button(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    /** The first shown view of this id in the screen's window, popups included (waits for it). */
    static <T extends View> T view(Activity screen, int id) {
        View[] found = new View[1];
        TestApp.idleUntil(() -> {
            found[0] = screen.getWindow().getDecorView().findViewById(id);
            return found[0] != null && found[0].isShown();
        });
        @SuppressWarnings("unchecked")
        T view = (T) found[0];
        return view;
    }

    /** The laid-out row view at this adapter position (the click guard is reset first). */
    static View row(RecyclerView list, int position) {
        TestApp.later();
        list.scrollToPosition(position);
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        try {
            TestApp.idleUntil(() -> {
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
                holder[0] = list.findViewHolderForAdapterPosition(position);
                return holder[0] != null;
            });
        } catch (AssertionError e) {
            throw new AssertionError("row " + position + " not shown");
        }
        return holder[0].itemView;
    }

    /** Stores a schedule of this style for the user, with a 08:00 time template; returns its id. */
    static int schedule(BackendServer server, int uid, String name, int type) {
        synchronized (server.store()) {
            JsonObject t = server.store().timetables.add(J.o("uid", uid, "title", name + "作息", "amFirstStartTime", "08:00",
                    "pmFirstStartTime", "14:00", "amFirstNode", 1, "pmFirstNode", 5, "simpleClassTime", 45, "classSpace", 10,
                    "createTime", J.now()));
            return J.i(server.store().classForms.add(J.o("uid", uid, "classFormName", name, "classFormType", type,
                    "timetableId", J.i(t, "id"), "sort", 0, "shareCodeStr", "HOME" + (++codes),
                    "createTime", J.now())), "id");
        }
    }

    /** Stores a class on the schedule at this day (1 Monday) and period; returns its id. */
    static int lesson(BackendServer server, int uid, int formId, int day, int node, String name) {
        synchronized (server.store()) {
            return J.i(server.store().classes.add(J.o("uid", uid, "formId", formId, "dayOfWeek", day, "nodeNum", node,
                    "className", name, "teacher", "王老师", "classRoom", "教一101", "remarks", "", "createTime", J.now())), "id");
        }
    }
}
