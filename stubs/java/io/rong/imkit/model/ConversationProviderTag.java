/*
 * Stand-in for io.rong.imkit.model.ConversationProviderTag of the RongCloud IMKit 4.x, which is not
 * served on any public Maven repository (and ships native code). Written from the app's callers.
 */
package io.rong.imkit.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a conversation-list template with the conversation type it draws
 * ({@code Conversation.ConversationType.getName()}, e.g. "private") and where the row's unread
 * badge goes: 1 on the portrait at the left, 2 at the right.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ConversationProviderTag {
    String conversationType();

    int portraitPosition() default 1;
}
