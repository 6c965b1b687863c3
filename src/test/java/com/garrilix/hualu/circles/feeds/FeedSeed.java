package com.garrilix.hualu.circles.feeds;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrilix.hualu.MainActivity;
import com.garrilix.hualu.R;
import com.garrilix.hualu.TestApp;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;


import backend.BackendServer;


/** Seeds users and posts in the backend stand-in for the circles feed tests, and opens the circles tab. */
final class FeedSeed {
    private FeedSeed() {
    }

    /**
     * Signs in a user of school 1 with the given student-auth status and nickname; the profile the
     * app keeps is loaded after the row is set. Returns the user's id.
     */
    static int user(BackendServer server, String phone, String name, int studentAuth) throws Exception {
        TestApp.signIn(server, phone, true);
        JsonObject u = server.store().userByPhone(phone);
        synchronized (server.store()) {
            u.addProperty("nickname", name);
            u.addProperty("schoolId", 1);
            u.addProperty("schoolName", "北方理工大学");
            u.addProperty("studentAuth", studentAuth);
        }
        return TestApp.signIn(server, phone, true);
    }

    /** Stores a post as the release route stores it; contentType 1 text, 2 images, 3 video, 4 voice, 5 article. */
    static int post(BackendServer server, int uid, int contentType, String content, Object... extra) {
        synchronized (server.store()) {
            JsonObject row = new JsonObject();
            row.addProperty("uid", uid);
            row.addProperty("schoolId", server.store().user(uid).get("schoolId").getAsInt());
            row.addProperty("contentType", contentType);
            row.addProperty("newsContent", content);
            row.addProperty("createTime", System.currentTimeMillis());
            if (contentType == 2) {
                row.addProperty("imgs", server.getHost() + "/hualu/seed/banner1.png");
            } else if (contentType == 3 || contentType == 4) {
                row.addProperty("videoLink", server.getHost() + "/hualu/seed/clip.mp4");
                row.addProperty("voiceLength", 5);
            }
            for (int i = 0; i + 1 < extra.length; i += 2) {
                row.add((String) extra[i], JsonParser.parseString(String.valueOf(extra[i + 1])));
            }
            return server.store().posts.add(row).get("id").getAsInt();
        }
    }



    /** The list adapter of the first RecyclerView with id recyclerView under the fragment's view. */
    @SuppressWarnings("unchecked")
    static <T> BaseQuickAdapter<T, ?> adapter(Fragment page) {
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        return (BaseQuickAdapter<T, ?>) list.getAdapter();
    }

    /** Opens the main screen on the circles tab and returns it. */
    static MainActivity circlesTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_circler).performClick();
        TestApp.idleUntil(() -> ((ViewPager2) main.findViewById(R.id.viewPager)).getCurrentItem() == 1
                && main.getSupportFragmentManager().findFragmentByTag("f1") != null);
        return main;
    }

    /** The page at this position of a ViewPager2 built by the fragment (its FragmentStateAdapter tags pages "f"+id). */
    static Fragment page(Fragment host, int position) {
        FragmentManager fm = host.getChildFragmentManager();
        TestApp.idleUntil(() -> fm.findFragmentByTag("f" + position) != null
                && fm.findFragmentByTag("f" + position).getView() != null);
        return fm.findFragmentByTag("f" + position);
    }

    /** The first shown TextView under root that shows exactly this text, or null. */
    static TextView text(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = text(g.getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
