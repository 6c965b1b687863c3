/*
 * Stand-in for Sketch's DisplayOptions (bundled with mojito, not served on Maven Central).
 */
package net.mikaelzero.mojito.view.sketch.core.request;

/**
 * Options for one display request.
 */
public class DisplayOptions {

    private boolean decodeGifImage;
    private boolean inPreferQualityOverSpeed;
    private int maxWidth;
    private int maxHeight;

    public DisplayOptions setDecodeGifImage(boolean decodeGifImage) {
        this.decodeGifImage = decodeGifImage;
        return this;
    }

    public boolean isDecodeGifImage() {
        return decodeGifImage;
    }

    public DisplayOptions setInPreferQualityOverSpeed(boolean inPreferQualityOverSpeed) {
        this.inPreferQualityOverSpeed = inPreferQualityOverSpeed;
        return this;
    }

    public boolean isInPreferQualityOverSpeed() {
        return inPreferQualityOverSpeed;
    }

    /**
     * Decoded images are no larger than width x height.
     */
    public DisplayOptions setMaxSize(int width, int height) {
        this.maxWidth = width;
        this.maxHeight = height;
        return this;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }
}
