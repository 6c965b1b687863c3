package com.garrilix.hualu.rongim.provider;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.garrilix.hualu.rongim.activity.CommentMessageActivity;
import com.garrilix.hualu.rongim.activity.LikeAndCollectionMessageActivity;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * Conversation-list row of a system account ("000000" 系统消息 to "000005" 订单消息). The list's
 * own click does nothing for system rows (RongIMManager), so the row opens its screen itself:
 * "000001" the likes and favourites, "000002" the comments and mentions, every other account its
 * notices in the chat screen. Opening marks the row read.
 */
@ConversationProviderTag(conversationType = "system", portraitPosition = 2)
public class CustomSystemConversationProvider implements IContainerItemProvider.ConversationProvider<UIConversation> {

    @Override
    public View newView(Context context, ViewGroup group) {
        return ConversationRow.newView(context, group);
    }

    @Override
    public void bindView(View view, int position, UIConversation data) {
        ConversationRow.bind(view, data);
        final String targetId = data.getConversationTargetId();
        final String title = data.getUIConversationTitle();
        view.setOnClickListener(v -> {
            Context context = v.getContext();
            RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.SYSTEM, targetId, null);
            if ("000001".equals(targetId)) {
                context.startActivity(new Intent(context, LikeAndCollectionMessageActivity.class));
            } else if ("000002".equals(targetId)) {
                context.startActivity(new Intent(context, CommentMessageActivity.class));
            } else {
                RongIM.getInstance().startConversation(context, Conversation.ConversationType.SYSTEM, targetId, title);
            }
        });
    }
}
