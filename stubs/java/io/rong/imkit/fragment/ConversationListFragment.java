/*
 * Stand-in for io.rong.imkit.fragment.ConversationListFragment of the RongCloud IMKit 4.x, which is
 * not served on any public Maven repository (and ships native code). Written from the app's
 * callers; the list is a plain ListView built in code.
 */
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's conversations, pinned first, newest first, redrawn on every change. The
 * URI given to {@link #setUri} lists the conversation types to show as query parameters named by
 * {@code ConversationType.getName()}; without a URI every type shows. The parameter's value
 * ("true" asks the real kit to fold that type into one row) is not used: each conversation keeps
 * its own row. A click goes to the conversation-list behaviour listener first and otherwise opens
 * the conversation.
 */
public class ConversationListFragment extends Fragment {
    private Uri uri;
    private ListView listView;
    private ConversationListAdapter adapter;
    private final RongIMClient.ChangeListener changeListener = message -> {
        if (message != null) {
            onEventMainThread(message);
        } else {
            refresh();
        }
    };

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    /** The adapter that draws the rows; subclasses return their own. */
    public ConversationListAdapter onResolveAdapter(Context context) {
        return new ConversationListAdapter(context);
    }

    /** Called on the main looper for each message sent or received; redraws the list. */
    public void onEventMainThread(Message message) {
        refresh();
    }

    /** Return true to leave a conversation out of this list. */
    public boolean shouldFilterConversation(Conversation.ConversationType conversationType, String targetId) {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        listView = new ListView(context);
        adapter = onResolveAdapter(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            UIConversation conversation = adapter.getItem(position);
            RongIM.ConversationListBehaviorListener listener = RongIM.getConversationListBehaviorListener();
            if (listener == null || !listener.onConversationClick(view.getContext(), view, conversation)) {
                RongIM.getInstance().startConversation(view.getContext(), conversation.getConversationType(),
                        conversation.getConversationTargetId(), conversation.getUIConversationTitle());
            }
        });
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            RongIM.ConversationListBehaviorListener listener = RongIM.getConversationListBehaviorListener();
            return listener != null && listener.onConversationLongClick(view.getContext(), view, adapter.getItem(position));
        });
        return listView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RongIMClient.getInstance().addChangeListener(changeListener);
        refresh();
    }

    @Override
    public void onDestroyView() {
        RongIMClient.getInstance().removeChangeListener(changeListener);
        listView = null;
        super.onDestroyView();
    }

    /** Reloads the rows from the client. */
    private void refresh() {
        if (listView == null) {
            return;
        }
        List<UIConversation> rows = new ArrayList<>();
        for (Conversation conversation : RongIMClient.getInstance().getConversationListSync(shownTypes())) {
            if (!shouldFilterConversation(conversation.getConversationType(), conversation.getTargetId())) {
                rows.add(UIConversation.obtain(conversation));
            }
        }
        adapter.setItems(rows);
    }

    private Conversation.ConversationType[] shownTypes() {
        List<Conversation.ConversationType> types = new ArrayList<>();
        if (uri != null) {
            for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
                if (uri.getQueryParameter(type.getName()) != null) {
                    types.add(type);
                }
            }
        }
        return types.toArray(new Conversation.ConversationType[0]);
    }
}
