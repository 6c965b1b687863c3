package com.garrilix.hualu.rongim.combinebitmap.layout;

import android.graphics.Bitmap;

/**
 * Draws the member avatars of a group into one square bitmap.
 */
public interface ILayoutManager {

    /**
     * @param size     side of the result, in px
     * @param subSize  side of one avatar cell, in px
     * @param gap      space between cells, in px
     * @param gapColor background and gap colour
     * @param bitmaps  the avatars, one cell each
     */
    Bitmap combineBitmap(int size, int subSize, int gap, int gapColor, Bitmap[] bitmaps);
}
