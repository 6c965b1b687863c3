/*
 * Swaps a custom adapter into the IM kit's conversation list. The message-event and filter
 * overrides only call the parent, so they leave its behaviour as it is.
 */
package com.garrilix.hualu.rongim.fragment;

import android.content.Context;

import com.garrilix.hualu.rongim.adapter.CustomConversationListAdapter;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class CustomConversationListFragment extends ConversationListFragment {

    @Override
    public ConversationListAdapter onResolveAdapter(Context context) {
        // Returns a fresh CustomConversationListAdapter for the given context. The parent list
        // then uses it to render its conversation rows.
        CustomConversationListAdapter mListAdapter = new CustomConversationListAdapter(context);
        return mListAdapter;
    }

    @Override
    public void onEventMainThread(Message message) {
        super.onEventMainThread(message);
    }

    /**
     * 返回 true，使达到条件的某一类型的会话不会在会话列表里展示。
     * 例如：conversationType==CONVERSATION_TYPE_SYSTEM&&targetId.equals("7")，targetId 为 “7” 的系统会话将不会被展示。
     * 例如：conversationType==PRIVATE&&!targetId.equals("7")，与非 targetId 为“7”的单聊会话不会被展示。
     *
     * @param conversationType  会话类型。
     * @param targetId 会话 Id。
     *
     * @return 指定的某一类型的会话是否在本页面不展示。
     */
    @Override
    public boolean shouldFilterConversation(Conversation.ConversationType conversationType, String targetId) {
        // Delegates to the parent, so no conversation is filtered beyond the kit's own rules.
        return super.shouldFilterConversation(conversationType, targetId);
    }
}
