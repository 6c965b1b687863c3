/*
 * Stand-in for the android-wheel (kankan) WheelViewAdapter, a library that is not served on Maven
 * Central.
 */
package kankan.wheel.widget.adapters;

import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the wheel's item views.
 */
public interface WheelViewAdapter {

    int getItemsCount();

    /**
     * The view of the item at index, reusing convertView when it is not null.
     */
    View getItem(int index, View convertView, ViewGroup parent);
}
