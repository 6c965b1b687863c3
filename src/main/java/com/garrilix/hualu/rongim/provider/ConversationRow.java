/*
 * Builds and fills the row layout shared by the conversation-list providers: newView inflates it,
 * and bind writes the title, the latest content and a time label into that view. The label is
 * blank when there is no message or no positive time.
 */
package com.garrilix.hualu.rongim.provider;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrilix.hualu.R;

import io.rong.imkit.model.UIConversation;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The content part of a conversation-list row (title, time, latest message), shared by the three
 * conversation providers.
 */
final class ConversationRow {

    /**
     * Only static helpers; never instantiated.
     */
    private ConversationRow() {
    }

    static View newView(Context context, ViewGroup group) {
        // attachToRoot is false, so attaching the row is left to the caller.
        return LayoutInflater.from(context).inflate(R.layout.item_custom_conversation, group, false);
    }

    static void bind(View view, UIConversation data) {
        ((TextView) view.findViewById(R.id.title)).setText(data.getUIConversationTitle());
        ((TextView) view.findViewById(R.id.content)).setText(data.getConversationContent());
        TextView time = view.findViewById(R.id.time);
        // Without this check a time of 0 would be formatted as the start of the epoch instead of
        // leaving the label empty.
        if (data.getMessageContent() == null || data.getUIConversationTime() <= 0) {
            time.setText("");
        } else {
            long when = data.getUIConversationTime();
            // Today's messages show the time, older ones the date.
            String pattern = DateUtils.isToday(when) ? "HH:mm" : "MM-dd";
            // A new formatter is made on each bind, in the device locale; a message from today at
            // 14:05 shows "14:05", one from an earlier day shows its two-digit month and day.
            time.setText(new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(when)));
        }
    }
}
