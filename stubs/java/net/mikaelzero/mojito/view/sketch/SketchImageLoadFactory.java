/*
 * Stand-in for mojito's SketchImageLoadFactory (net.mikaelzero.mojito:SketchImageViewLoader), which
 * is not served on Maven Central.
 */
package net.mikaelzero.mojito.view.sketch;

import net.mikaelzero.mojito.loader.ImageViewLoadFactory;

/**
 * Selects Sketch image views for the viewer's pages (the stand-in viewer uses plain ImageViews).
 */
public class SketchImageLoadFactory implements ImageViewLoadFactory {
}
