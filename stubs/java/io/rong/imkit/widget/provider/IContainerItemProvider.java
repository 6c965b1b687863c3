/*
 * Stand-in for io.rong.imkit.widget.provider.IContainerItemProvider of the RongCloud IMKit 4.x,
 * which is not served on any public Maven repository (and ships native code). Written from the
 * app's callers.
 */
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIConversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * Draws one item of a list: {@link #newView} once per recycled view, {@link #bindView} for each
 * item shown in it.
 */
public interface IContainerItemProvider<T> {

    View newView(Context context, ViewGroup group);

    void bindView(View view, int position, T data);

    /**
     * Draws the content part of a conversation-list row (the list draws portrait and unread badge
     * around it). Register with {@code RongIM.getInstance().registerConversationTemplate}; the
     * class must carry {@link io.rong.imkit.model.ConversationProviderTag}.
     */
    interface ConversationProvider<T extends UIConversation> extends IContainerItemProvider<T> {
    }

    /**
     * Draws the bubble of one message type in a conversation, and its one-line summary in the
     * conversation list. Register with {@code RongIM.getInstance().registerMessageTemplate}; the
     * class must carry {@link io.rong.imkit.model.ProviderTag}.
     */
    abstract class MessageProvider<T extends MessageContent> {

        public abstract View newView(Context context, ViewGroup group);

        public abstract void bindView(View view, int position, T content, Message message);

        /** The text the conversation list shows for a conversation whose latest message is this. */
        public abstract Spannable getContentSummary(T content);

        /** Called when the bubble is clicked and the conversation click listener did not take it. */
        public void onItemClick(View view, int position, T content, Message message) {
        }
    }
}
