/*
 * Stand-in for io.rong.imlib.MessageTag of the RongCloud IM SDK 4.x, which is not served on any
 * public Maven repository (and ships native code). Written from the app's callers.
 */
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a {@link io.rong.imlib.model.MessageContent} subclass with its wire name and how it is kept.
 * A content type must carry this tag before {@code RongIM.registerMessageType} accepts it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    /** Delivered to the listener only; not stored. */
    int NONE = 0;
    /** Stored in the conversation, arrives read. */
    int ISPERSISTED = 1;
    /** Stored and counted as unread (includes {@link #ISPERSISTED}). */
    int ISCOUNTED = 3;
    /** A status message: delivered to the listener only. */
    int STATUS = 16;

    /** The object name, e.g. "RC:TxtMsg". */
    String value();

    /** One of the flags above. */
    int flag() default ISCOUNTED;
}
