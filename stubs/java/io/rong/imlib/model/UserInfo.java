/*
 * Stand-in for io.rong.imlib.model.UserInfo of the RongCloud IM SDK 4.x, which is not served on any
 * public Maven repository (and ships native code). Written from the app's callers.
 */
package io.rong.imlib.model;

import android.net.Uri;

import java.util.Objects;

/**
 * Name and portrait of one IM user.
 */
public class UserInfo {
    private String userId;
    private String name;
    private Uri portraitUri;

    public UserInfo(String userId, String name, Uri portraitUri) {
        this.userId = userId;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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
    public boolean sameAs(UserInfo other) {
        return other != null && Objects.equals(userId, other.userId) && Objects.equals(name, other.name)
                && Objects.equals(portraitUri, other.portraitUri);
    }
}
