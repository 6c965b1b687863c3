/*
 * Combines several bitmaps into one square image, placing each on a fixed grid chosen by how many
 * entries the array holds. combineBitmap paints the background and scales every non-null bitmap to
 * an itemSize square. It then computes each tile's top-left corner from its index and the count,
 * and draws it. The caller supplies width, itemSize and space, and these must fit together for the
 * tiles to stay inside the square.
 */
package com.garrilix.hualu.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garrilix.hualu.rongim.combinebitmap.layout.ILayoutManager;
import com.garrilix.hualu.rongim.combinebitmap.layout.WechatLayoutManager;

public class CustomWechatLayoutManager extends WechatLayoutManager implements ILayoutManager {

    @Override
    public Bitmap combineBitmap(int width, int itemSize, int space, int bgColor, Bitmap[] bitmaps) {
        // The output is always width by width, and a new bitmap is created on every call.
        Bitmap bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A bgColor of 0, which is fully transparent, is replaced by opaque white.
        if (bgColor == 0) {
            bgColor = Color.WHITE;
        }
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        canvas.drawColor(bgColor);
        // The layout follows the array length with nulls counted, so a null entry leaves an empty
        // slot instead of shifting the others. For a length of 1 or above 9 no branch matches, and
        // every tile is drawn at (0,0).
        int needDrawCount = bitmaps.length;
        for (int i = 0; i < needDrawCount; i++) {
            if (bitmaps[i] != null) {
                paint.setColor(bgColor);
                // Each source is scaled to exactly itemSize by itemSize with filtering, and its
                // aspect ratio is not kept.
                Bitmap bp = Bitmap.createScaledBitmap(bitmaps[i], itemSize, itemSize, true);
                float left = 0f;
                float top = 0f;
                // Two tiles form one row, centered vertically. With width 100, itemSize 45 and
                // space 3, tile 1 gets left 3+48=51 and top (100-45)/2=27.5.
                if (needDrawCount == 2) {
                    left = space + (itemSize + space) * i;
                    top = (width - itemSize) / 2f;
                } else if (needDrawCount == 3) {
                    if (i == 0) {
                        left = (width - itemSize) / 2f;
                        top = space;
                    } else {
                        left = space + (itemSize + space) * (i - 1);
                        top = 2 * space + itemSize;
                    }
                } else if (needDrawCount == 4) {
                    left = space + i % 2 * (itemSize + space);
                    top = i >= 2 ? 2 * space + itemSize : space;
                } else if (needDrawCount == 5) {
                    if (i == 0) {
                        left = (width - 2 * itemSize - space) / 2f;
                        top = (width - 2 * itemSize - space) / 2f;
                    } else if (i == 1) {
                        left = (width + space) / 2f;
                        top = (width - 2 * itemSize - space) / 2f;
                    } else if (i <= 1) {
                        left = 0;
                        top = 0;
                    } else {
                        left = space + (i - 2) * (itemSize + space);
                        top = (width + space) / 2f;
                    }
                } else if (needDrawCount == 6) {
                    left = space + i % 3 * (itemSize + space);
                    if (i < 3) {
                        top = (width - 2 * itemSize - space) / 2f;
                    } else {
                        top = (width + space) / 2f;
                    }
                } else if (needDrawCount == 7) {
                    if (i == 0) {
                        left = (width - itemSize) / 2f;
                        top = space;
                    } else if (i < 4) {
                        left = space + (i - 1) * (itemSize + space);
                        top = 2 * space + itemSize;
                    } else {
                        left = space + (i - 4) * (itemSize + space);
                        top = 3 * space + 2 * itemSize;
                    }
                } else if (needDrawCount == 8) {
                    if (i == 0) {
                        left = (width - 2 * itemSize - space) / 2f;
                        top = space;
                    } else if (i == 1) {
                        left = (width + space) / 2f;
                        top = space;
                    } else if (i < 5) {
                        left = space + (i - 2) * (itemSize + space);
                        top = 2 * space + itemSize;
                    } else {
                        left = space + (i - 5) * (itemSize + space);
                        top = 3 * space + 2 * itemSize;
                    }
                } else if (needDrawCount == 9) {
                    left = space + i % 3 * (itemSize + space);
                    if (i < 3) {
                        top = space;
                    } else if (i < 6) {
                        top = 2 * space + itemSize;
                    } else {
                        top = 3 * space + 2 * itemSize;
                    }
                }
                canvas.drawBitmap(bp, left, top, null);
            }
        }
        return bitmap;
    }
}
