package com.garrilix.hualu.rongim.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.garrilix.hualu.R;
import com.garrilix.hualu.rongim.RongIMManager;

import io.rong.imkit.RongContext;
import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.model.Conversation;

/**
 * description:会话列表adapter
 */

public class CustomConversationListAdapter extends ConversationListAdapter {

    public CustomConversationListAdapter(Context context) {
        super(context);
    }

    @Override
    protected View newView(Context context, int position, ViewGroup parent) {
        // 系统会话置顶，其余会话取消置顶
        UIConversation conversation = getItem(position);
        if (conversation.getConversationType() == Conversation.ConversationType.SYSTEM) {
            conversation.setTop(true);
            RongIMManager.setConversationToTop(Conversation.ConversationType.SYSTEM, conversation.getConversationSenderId(), true);
            RongIMManager.setConversationToTop(Conversation.ConversationType.SYSTEM, conversation.getConversationTargetId(), true);
        } else {
            conversation.setTop(false);
            RongIMManager.setConversationToTop(Conversation.ConversationType.PRIVATE, conversation.getConversationSenderId(), false);
            RongIMManager.setConversationToTop(Conversation.ConversationType.PRIVATE, conversation.getConversationTargetId(), false);
            RongIMManager.setConversationToTop(Conversation.ConversationType.GROUP, conversation.getConversationTargetId(), false);
        }
        return super.newView(context, position, parent);
    }

    @Override
    protected void bindView(View view, int position, UIConversation data) {
        // 系统会话置顶，其余会话取消置顶
        if (data.getConversationType() == Conversation.ConversationType.SYSTEM) {
            data.setTop(true);
            RongIMManager.setConversationToTop(Conversation.ConversationType.SYSTEM, data.getConversationSenderId(), true);
            RongIMManager.setConversationToTop(Conversation.ConversationType.SYSTEM, data.getConversationTargetId(), true);
        } else {
            data.setTop(false);
            RongIMManager.setConversationToTop(Conversation.ConversationType.PRIVATE, data.getConversationSenderId(), false);
            RongIMManager.setConversationToTop(Conversation.ConversationType.PRIVATE, data.getConversationTargetId(), false);
            RongIMManager.setConversationToTop(Conversation.ConversationType.GROUP, data.getConversationTargetId(), false);
        }
        super.bindView(view, position, data);

        ViewHolder holder = (ConversationListAdapter.ViewHolder) view.getTag();
        holder.layout.setBackgroundDrawable(null);
        ConversationProviderTag tag = RongContext.getInstance().getConversationProviderTag(data.getConversationType().getName());
        if (tag.portraitPosition() == 1) {
            setUnReadViewLayoutParams(holder.leftUnReadView, data);
        } else if (tag.portraitPosition() == 2) {
            setUnReadViewLayoutParams(holder.leftUnReadView, data);
        }
        if (data.getUnReadMessageCount() > 0) {
            if (tag.portraitPosition() == 1) {
                if (data.getUnReadType().equals(UIConversation.UnreadRemindType.REMIND_WITH_COUNTING)) {
                    if (data.getUnReadMessageCount() > 99) {
                        holder.unReadMsgCountIcon.setImageResource(R.drawable.custom_rc_unread_count_bg2);
                    }else {
                        holder.unReadMsgCountIcon.setImageResource(R.drawable.custom_rc_unread_count_bg);
                    }
                }else {
                    holder.unReadMsgCountIcon.setImageResource(R.drawable.custom_rc_unread_count_bg);
                }
            }else if (tag.portraitPosition() == 2){
                if (data.getUnReadType().equals(UIConversation.UnreadRemindType.REMIND_WITH_COUNTING)) {
                    if (data.getUnReadMessageCount() > 99) {
                        holder.unReadMsgCountRightIcon.setImageResource(R.drawable.custom_rc_unread_count_bg2);
                    }else {
                        holder.unReadMsgCountRightIcon.setImageResource(R.drawable.custom_rc_unread_count_bg);
                    }
                }else {
                    holder.unReadMsgCountRightIcon.setImageResource(R.drawable.custom_rc_unread_count_bg);
                }
            }
        }

        if (data.getUnReadMessageCount() > 99){
            holder.unReadMsgCount.setVisibility(View.GONE);
        }

        if (data.getConversationType() == Conversation.ConversationType.SYSTEM) {
            data.setTop(true);
            RongIMManager.setConversationToTop(Conversation.ConversationType.SYSTEM, data.getConversationSenderId(), true);
            RongIMManager.setConversationToTop(Conversation.ConversationType.SYSTEM, data.getConversationTargetId(), true);
        } else {
            data.setTop(false);
            RongIMManager.setConversationToTop(Conversation.ConversationType.PRIVATE, data.getConversationSenderId(), false);
            RongIMManager.setConversationToTop(Conversation.ConversationType.PRIVATE, data.getConversationTargetId(), false);
            RongIMManager.setConversationToTop(Conversation.ConversationType.GROUP, data.getConversationTargetId(), false);
        }
    }

    public void setUnReadViewLayoutParams(View view, UIConversation uiConversation) {

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        Context context = view.getContext();

        if (uiConversation.getUnReadType() == UIConversation.UnreadRemindType.REMIND_WITH_COUNTING) {
            layoutParams.width = BGAQRCodeUtil.dp2px(context, 20);
            layoutParams.height = BGAQRCodeUtil.dp2px(context, 20);
            layoutParams.leftMargin = BGAQRCodeUtil.dp2px(context, 40);
            layoutParams.topMargin = BGAQRCodeUtil.dp2px(context, 5);
        } else {
            layoutParams.width = BGAQRCodeUtil.dp2px(context, 9);
            layoutParams.height = BGAQRCodeUtil.dp2px(context, 9);
            layoutParams.leftMargin = BGAQRCodeUtil.dp2px(context, 50);
            layoutParams.topMargin = BGAQRCodeUtil.dp2px(context, 7);
        }
        view.setLayoutParams(layoutParams);
    }



    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public UIConversation getItem(int position) {
        return super.getItem(position);
    }


}
