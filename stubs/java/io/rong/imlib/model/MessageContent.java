/*
 * Stand-in for io.rong.imlib.model.MessageContent of the RongCloud IM SDK 4.x, which is not served
 * on any public Maven repository (and ships native code). Written from the app's callers.
 */
package io.rong.imlib.model;

import java.util.List;

/**
 * Base of every message body. A subclass carries {@link io.rong.imlib.MessageTag}, turns itself
 * into bytes with {@link #encode()} and has a public constructor taking those bytes: the stand-in
 * copies a message to its receiver through that pair, as the real service does over the wire.
 */
public abstract class MessageContent {

    public MessageContent() {
    }

    /** Decoding constructor; subclasses read their fields from {@code data}. */
    public MessageContent(byte[] data) {
    }

    /** The body as bytes (the built-in types use UTF-8 JSON). */
    public abstract byte[] encode();

    /** Words that message search matches against; null when the body is not searchable. */
    public List<String> getSearchableWord() {
        return null;
    }
}
