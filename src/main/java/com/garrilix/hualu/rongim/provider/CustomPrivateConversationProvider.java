package com.garrilix.hualu.rongim.provider;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * Conversation-list row of a private chat: the peer's name, the time and the latest message. A
 * click goes through the list, which opens the chat.
 */
@ConversationProviderTag(conversationType = "private", portraitPosition = 1)
public class CustomPrivateConversationProvider implements IContainerItemProvider.ConversationProvider<UIConversation> {

    @Override
    public View newView(Context context, ViewGroup group) {
        return ConversationRow.newView(context, group);
    }

    @Override
    public void bindView(View view, int position, UIConversation data) {
        ConversationRow.bind(view, data);
    }
}
