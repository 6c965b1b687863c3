/*
 * Stand-in for io.rong.imkit.model.ProviderTag of the RongCloud IMKit 4.x, which is not served on
 * any public Maven repository (and ships native code). Written from the app's callers.
 */
package io.rong.imkit.model;

import io.rong.imlib.model.MessageContent;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a message template with the message body type it draws.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProviderTag {
    Class<? extends MessageContent> messageContent();
}
