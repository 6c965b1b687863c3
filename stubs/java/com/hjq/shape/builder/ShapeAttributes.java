// Stand-in for ShapeView (com.hjq.shape), which is not served on Maven Central.
package com.hjq.shape.builder;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/**
 * Reads the {@code shape_*} XML attributes of a shape view. The attributes are looked up by name
 * in the app's resources, so a layout can use those that the app declares (in a
 * {@code <declare-styleable>} or as plain {@code <attr>}s); undeclared ones are skipped.
 */
final class ShapeAttributes {

    static final String[] NAMES = {
            "shape_radius", "shape_topLeftRadius", "shape_topRightRadius",
            "shape_bottomLeftRadius", "shape_bottomRightRadius",
            "shape_solidColor", "shape_solidGradientStartColor", "shape_solidGradientEndColor",
            "shape_strokeColor", "shape_strokeGradientStartColor", "shape_strokeGradientEndColor",
            "shape_strokeWidth", "shape_textColor"};

    private final TypedArray array;
    private final int[] index = new int[NAMES.length];

    private ShapeAttributes(TypedArray array, int[] index) {
        this.array = array;
        System.arraycopy(index, 0, this.index, 0, index.length);
    }

    /** Returns null when there is no attribute set or the app declares none of the names. */
    static ShapeAttributes read(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return null;
        }
        String pkg = context.getPackageName();
        int[] ids = new int[NAMES.length];
        int count = 0;
        for (int i = 0; i < NAMES.length; i++) {
            ids[i] = context.getResources().getIdentifier(NAMES[i], "attr", pkg);
            if (ids[i] != 0) {
                count++;
            }
        }
        if (count == 0) {
            return null;
        }
        // obtainStyledAttributes wants the ids in ascending order.
        int[] sorted = new int[count];
        int n = 0;
        for (int id : ids) {
            if (id != 0) {
                sorted[n++] = id;
            }
        }
        java.util.Arrays.sort(sorted);
        int[] index = new int[NAMES.length];
        for (int i = 0; i < NAMES.length; i++) {
            index[i] = ids[i] == 0 ? -1 : java.util.Arrays.binarySearch(sorted, ids[i]);
        }
        return new ShapeAttributes(context.obtainStyledAttributes(attrs, sorted), index);
    }

    boolean has(String name) {
        int i = index[position(name)];
        return i >= 0 && array.hasValue(i);
    }

    int color(String name) {
        return array.getColor(index[position(name)], 0);
    }

    int dimension(String name) {
        return array.getDimensionPixelSize(index[position(name)], 0);
    }

    boolean any() {
        for (String name : NAMES) {
            if (has(name)) {
                return true;
            }
        }
        return false;
    }

    void recycle() {
        array.recycle();
    }

    private static int position(String name) {
        for (int i = 0; i < NAMES.length; i++) {
            if (NAMES[i].equals(name)) {
                return i;
            }
        }
        throw new IllegalArgumentException(name);
    }
}
