// Stand-in for EasyFloat (com.lzf.easyfloat), which is not served on Maven Central.
package com.lzf.easyfloat.enums;

/**
 * Where a float window settles after a drag.
 */
public enum SidePattern {
    /** Stays where it was dropped. */
    DEFAULT,
    /** Stays at the top of the screen. */
    TOP
}
