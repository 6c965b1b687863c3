/*
 * Stand-in for io.rong.imkit.RongContext of the RongCloud IMKit 4.x, which is not served on any
 * public Maven repository (and ships native code). Written from the app's callers.
 */
package io.rong.imkit;

import android.text.SpannableString;

import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ContactNotificationMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the conversation-list templates (by conversation type) and message templates (by body
 * type) that the app registers, and makes message summaries with them.
 */
public class RongContext {
    private static final RongContext INSTANCE = new RongContext();

    /** The tag of a conversation type that has no template: badge on the portrait. */
    @ConversationProviderTag(conversationType = "")
    private static final class DefaultTag {
    }

    private final Map<String, IContainerItemProvider.ConversationProvider<?>> conversationTemplates = new HashMap<>();
    private final Map<Class<?>, IContainerItemProvider.MessageProvider<?>> messageTemplates = new HashMap<>();
    private final List<IContainerItemProvider.MessageProvider<?>> messageTemplateOrder = new ArrayList<>();

    public static RongContext getInstance() {
        return INSTANCE;
    }

    /** The tag of the template registered for a conversation type name, or the default tag. */
    public synchronized ConversationProviderTag getConversationProviderTag(String conversationType) {
        IContainerItemProvider.ConversationProvider<?> provider = conversationTemplates.get(conversationType);
        Class<?> owner = provider != null ? provider.getClass() : DefaultTag.class;
        return owner.getAnnotation(ConversationProviderTag.class);
    }

    /** The template for a conversation type name, or null. */
    public synchronized IContainerItemProvider.ConversationProvider<?> getConversationTemplate(String conversationType) {
        return conversationTemplates.get(conversationType);
    }

    /** The template for a message body type, or null. */
    public synchronized IContainerItemProvider.MessageProvider<?> getMessageTemplate(Class<? extends MessageContent> type) {
        return messageTemplates.get(type);
    }

    /** Registered message templates, in registration order (a list index is a stable view type). */
    public synchronized List<IContainerItemProvider.MessageProvider<?>> getMessageTemplates() {
        return new ArrayList<>(messageTemplateOrder);
    }

    synchronized void registerConversationTemplate(IContainerItemProvider.ConversationProvider<?> provider) {
        ConversationProviderTag tag = provider.getClass().getAnnotation(ConversationProviderTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(provider.getClass().getName() + " has no @ConversationProviderTag");
        }
        conversationTemplates.put(tag.conversationType(), provider);
    }

    synchronized void registerMessageTemplate(IContainerItemProvider.MessageProvider<?> provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(provider.getClass().getName() + " has no @ProviderTag");
        }
        IContainerItemProvider.MessageProvider<?> old = messageTemplates.put(tag.messageContent(), provider);
        if (old != null) {
            messageTemplateOrder.remove(old);
        }
        messageTemplateOrder.add(provider);
    }

    /**
     * One-line text for a message body: the registered template's summary, else the built-in
     * types' text, else "[object name]". Empty for null.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public CharSequence getSummary(MessageContent content) {
        if (content == null) {
            return "";
        }
        IContainerItemProvider.MessageProvider provider = getMessageTemplate(content.getClass());
        if (provider != null) {
            CharSequence summary = provider.getContentSummary(content);
            return summary != null ? summary : "";
        }
        String text;
        if (content instanceof TextMessage) {
            text = ((TextMessage) content).getContent();
        } else if (content instanceof RichContentMessage) {
            RichContentMessage rich = (RichContentMessage) content;
            text = rich.getTitle() != null ? rich.getTitle() : rich.getContent();
        } else if (content instanceof InformationNotificationMessage) {
            text = ((InformationNotificationMessage) content).getMessage();
        } else if (content instanceof ContactNotificationMessage) {
            text = ((ContactNotificationMessage) content).getMessage();
        } else {
            MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
            text = "[" + (tag != null ? tag.value() : content.getClass().getSimpleName()) + "]";
        }
        return new SpannableString(text != null ? text : "");
    }
}
