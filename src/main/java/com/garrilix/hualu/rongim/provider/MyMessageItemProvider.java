/*
 * Renders the app's custom message type for the IM kit. newView inflates a single text layout, and
 * bindView puts the message text into it and colours the background by send direction.
 * getContentSummary supplies the conversation-list summary, using an empty string when the text is
 * null.
 */
package com.garrilix.hualu.rongim.provider;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrilix.hualu.R;
import com.garrilix.hualu.rongim.message.CustomMessage;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * Draws a CustomMessage in a conversation as a text bubble, and its text as the conversation
 * list summary.
 */
@ProviderTag(messageContent = CustomMessage.class)
public class MyMessageItemProvider extends IContainerItemProvider.MessageProvider<CustomMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        // Not attached to group here; attaching is left to the caller.
        return LayoutInflater.from(context).inflate(R.layout.item_custom_message, group, false);
    }

    @Override
    public void bindView(View view, int position, CustomMessage content, Message message) {
        // Looked up on every bind; no view holder caches the TextView.
        TextView text = view.findViewById(R.id.content);
        text.setText(content.getContent());
        // Own messages in the app's gold, received ones in dark grey.
        text.setBackgroundColor(message.getMessageDirection() == Message.MessageDirection.SEND
                ? Color.parseColor("#D4AE91") : Color.parseColor("#2A2A2A"));
    }

    /**
     * The summary is plain, unstyled text, so it never carries the bubble colour set in bindView.
     */
    @Override
    public Spannable getContentSummary(CustomMessage content) {
        return new SpannableString(content.getContent() == null ? "" : content.getContent());
    }
}
