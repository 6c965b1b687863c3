/*
 * Stand-in for io.rong.imlib.model.Group of the RongCloud IM SDK 4.x, which is not served on any
 * public Maven repository (and ships native code). Written from the app's callers.
 */
package io.rong.imlib.model;

import android.net.Uri;

import java.util.Objects;

/**
 * Name and portrait of one IM group.
 */
public class Group {
    private String id;
    private String name;
    private Uri portraitUri;

    public Group(String id, String name, Uri portraitUri) {
        this.id = id;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Uri getPortraitUri() {
        return portraitUri;
    }

    public void setPortraitUri(Uri portraitUri) {
        this.portraitUri = portraitUri;
    }

    /** True when id, name and portrait are all the same. */
    public boolean sameAs(Group other) {
        return other != null && Objects.equals(id, other.id) && Objects.equals(name, other.name)
                && Objects.equals(portraitUri, other.portraitUri);
    }
}
