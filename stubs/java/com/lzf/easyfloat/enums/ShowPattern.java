// Stand-in for EasyFloat (com.lzf.easyfloat), which is not served on Maven Central.
package com.lzf.easyfloat.enums;

/**
 * Where a float window shows.
 */
public enum ShowPattern {
    /** Only over the activity it was created for; dismissed with it. */
    CURRENT_ACTIVITY,
    /** Over whichever activity of the app is in front. */
    FOREGROUND
}
