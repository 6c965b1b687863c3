package com.garrilix.hualu.rongim.combinebitmap.layout;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * Grid in the style of a WeChat group avatar: two columns for up to four avatars, three for more;
 * a short first row is centred and the rows are centred vertically.
 */
public class WechatLayoutManager implements ILayoutManager {

    /**
     * Columns of the grid for {@code count} avatars.
     */
    public static int columns(int count) {
        if (count <= 1) {
            return 1;
        }
        return count <= 4 ? 2 : 3;
    }

    /**
     * Where avatar {@code index} of {@code count} goes in a {@code size} px square.
     */
    public static Rect cell(int size, int subSize, int gap, int count, int index) {
        int columns = columns(count);
        int rows = (count + columns - 1) / columns;
        int firstRow = count % columns == 0 ? columns : count % columns;
        int row;
        int column;
        int inRow;
        if (index < firstRow) {
            row = 0;
            column = index;
            inRow = firstRow;
        } else {
            row = 1 + (index - firstRow) / columns;
            column = (index - firstRow) % columns;
            inRow = columns;
        }
        int left = (size - inRow * subSize - (inRow - 1) * gap) / 2 + column * (subSize + gap);
        int top = (size - rows * subSize - (rows - 1) * gap) / 2 + row * (subSize + gap);
        return new Rect(left, top, left + subSize, top + subSize);
    }

    @Override
    public Bitmap combineBitmap(int size, int subSize, int gap, int gapColor, Bitmap[] bitmaps) {
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(gapColor);
        for (int i = 0; i < bitmaps.length; i++) {
            if (bitmaps[i] != null) {
                canvas.drawBitmap(bitmaps[i], null, cell(size, subSize, gap, bitmaps.length, i), null);
            }
        }
        return result;
    }
}
