package com.garrilix.hualu.rongim;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.hualu.MyApplication;
import com.garrilix.hualu.R;
import com.garrilix.hualu.TestApp;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.RongIMClient;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the IM tests: users, groups, the IM sign-in as the app starts it, and finding IM views. */
final class Im {
    private Im() {
    }

    /** Makes the two users follow each other on the backend. */
    static void followEachOther(BackendServer server, int a, int b) {
        synchronized (server.store()) {
            server.store().follows.addLink(a, b);
            server.store().follows.addLink(b, a);
        }
    }

    /** Sets the user's nickname on the backend. */
    static void rename(BackendServer server, int uid, String nickname) {
        synchronized (server.store()) {
            server.store().users.get(uid).addProperty("nickname", nickname);
        }
    }

    /** A group on the backend owned by the first member; returns its id. */
    static int group(BackendServer server, String name, int owner, int... members) {
        synchronized (server.store()) {
            JsonObject g = new JsonObject();
            g.addProperty("groupName", name);
            g.addProperty("headImg", server.getHost() + "/group.png");
            g.addProperty("ownerId", owner);
            g.addProperty("dismissed", false);
            g.addProperty("createTime", System.currentTimeMillis());
            int id = server.store().groups.add(g).get("id").getAsInt();
            server.store().groupMembers.addLink(owner, id);
            for (int member : members) {
                server.store().groupMembers.addLink(member, id);
            }
            return id;
        }
    }

    /**
     * Forgets what the IM stand-in kept from earlier tests, then starts IM as the app does at start
     * (MyApplication.initSdk: RongIMManager.init, which connects with the stored IM token), and
     * waits until the signed-in user is connected. The event bus starts anew too.
     */
    static void start() {
        TestApp.freshBus();
        RongIMClient.reset();
        RongUserInfoManager.getInstance().uninit();
        ((MyApplication) RuntimeEnvironment.getApplication()).initSdk();
        TestApp.idleUntil(() -> RongIMClient.getInstance().getCurrentConnectionStatus()
                == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
    }

    /** The conversation list's row with this title, or null. */
    static ConversationListAdapter.ViewHolder conversationRow(Activity activity, String title) {
        ListView list = TestApp.find(activity, ListView.class);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            ConversationListAdapter.ViewHolder holder = (ConversationListAdapter.ViewHolder) list.getChildAt(i).getTag();
            TextView shown = holder.contentView.getChildAt(0).findViewById(R.id.title);
            if (title.contentEquals(shown.getText())) {
                return holder;
            }
        }
        return null;
    }

    /** The titles of the conversation list's rows, top down. */
    static List<String> conversationTitles(Activity activity) {
        List<String> titles = new ArrayList<>();
        ListView list = TestApp.find(activity, ListView.class);
        for (int i = 0; i < list.getChildCount(); i++) {
            ConversationListAdapter.ViewHolder holder = (ConversationListAdapter.ViewHolder) list.getChildAt(i).getTag();
            titles.add(((TextView) holder.contentView.getChildAt(0).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    /**
     * Taps the view as a finger would, a moment after the last tap (the app ignores a second tap
     * on the same view within a second): the click goes to the nearest clickable view that holds it.
     */
    static void tap(View view) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View target = view;
        while (!target.isClickable()) {
            target = (View) target.getParent();
        }
        target.performClick();
    }

    /** The RecyclerView row that holds this view. */
    static View itemView(View view) {
        View row = view;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Waits until the activity opened a conversation (RongIM.startConversation) and returns its intent. */
    static Intent startedConversation(Activity activity) {
        Intent[] found = new Intent[1];
        TestApp.idleUntil(() -> {
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (next.getData() != null && "rong".equals(next.getData().getScheme())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}
