/*
 * Bottom popup offering conversation actions: toggle do-not-disturb, report, delete and cancel.
 * The caller chains setData with the conversation's notification status and setOnItemClickListener
 * before showing; onCreate then labels the toggle from that status and routes each button to the
 * listener.
 */
package com.garrilix.hualu.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.garrilix.hualu.R;

import io.rong.imlib.model.Conversation;

public class CustomChatDialog  extends BottomPopupView {


    private OnItemClickListener listener;

    /**
     * Must be set through setData before the popup is created, because onCreate reads its value
     * without a null check.
     */
    private Conversation.ConversationNotificationStatus conversationNotificationStatus;
    public interface OnItemClickListener {
        void onBlock();
        void onReport();
        void onDelete();
    }

    public CustomChatDialog setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public CustomChatDialog(Context context) {
        super(context);
    }

    public CustomChatDialog setData(Conversation.ConversationNotificationStatus conversationNotificationStatus){
        this.conversationNotificationStatus =conversationNotificationStatus;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        //取消按钮
        findViewById(R.id.cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        TextView not_disturb = findViewById(R.id.not_disturb);
        // The toggle reads "cancel do-not-disturb" when the conversation is already muted,
        // otherwise "mute messages"; onBlock is called either way and the listener decides the
        // direction.
        if (conversationNotificationStatus.getValue() == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB.getValue()){
            not_disturb.setText("取消免打扰");
        }else{
            not_disturb.setText("消息免打扰");
        }

        not_disturb.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, the action buttons do nothing and the popup stays open; only
                // cancel closes it.
                if (listener != null) {
                    listener.onBlock();
                    dismiss();
                }
            }
        });

        findViewById(R.id.report).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReport();
                    dismiss();
                }
            }
        });

        findViewById(R.id.delete).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDelete();
                    dismiss();
                }
            }
        });

    }



    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_chat;
    }

    @Override
    protected int getMaxWidth() {
        return 0;
    }
}
