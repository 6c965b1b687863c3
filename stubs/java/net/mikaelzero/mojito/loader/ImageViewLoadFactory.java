/*
 * Stand-in for mojito's ImageViewLoadFactory (net.mikaelzero.mojito:mojito), which is not served on
 * Maven Central.
 */
package net.mikaelzero.mojito.loader;

/**
 * Marks the kind of image view the viewer's pages use. The stand-in viewer always uses a plain
 * ImageView.
 */
public interface ImageViewLoadFactory {
}
