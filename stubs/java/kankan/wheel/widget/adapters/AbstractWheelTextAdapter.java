/*
 * Stand-in for the android-wheel (kankan) AbstractWheelTextAdapter in the variant with text sizes
 * and colours for the current and other items; the library is not served on Maven Central.
 */
package kankan.wheel.widget.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Text items: each item view is inflated from a layout (or is a plain TextView) and shows
 * {@link #getItemText(int)}. The item that was current when the adapter was made gets the larger
 * size and the selected colour; every text view made is kept in {@link #getTestViews()}.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    /** Item resource: a plain TextView. */
    public static final int TEXT_VIEW_ITEM_RESOURCE = -1;
    /** No resource. */
    protected static final int NO_RESOURCE = 0;

    protected final Context context;
    protected final LayoutInflater inflater;
    protected int itemResourceId;
    protected int itemTextResourceId;
    private final int currentIndex;
    private final int maxsize;
    private final int minsize;
    private final int selColor;
    private final int unSelColor;
    private final ArrayList<View> testViews = new ArrayList<>();

    /**
     * @param maxsize    text size (sp) of the current item
     * @param minsize    text size (sp) of the other items
     * @param selColor   text colour of the current item
     * @param unSelColor text colour of the other items
     */
    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource, int currentIndex,
                                       int maxsize, int minsize, int selColor, int unSelColor) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
        this.currentIndex = currentIndex;
        this.maxsize = maxsize;
        this.minsize = minsize;
        this.selColor = selColor;
        this.unSelColor = unSelColor;
    }

    /** Text of the item at index. */
    protected abstract CharSequence getItemText(int index);

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    public void setItemResource(int itemResourceId) {
        this.itemResourceId = itemResourceId;
    }

    /** Every text view made so far. */
    public ArrayList<View> getTestViews() {
        return testViews;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        View view = convertView;
        if (view == null) {
            view = itemResourceId == TEXT_VIEW_ITEM_RESOURCE || itemResourceId == NO_RESOURCE
                    ? new TextView(context)
                    : inflater.inflate(itemResourceId, parent, false);
        }
        TextView textView = itemTextResourceId == NO_RESOURCE && view instanceof TextView
                ? (TextView) view : view.findViewById(itemTextResourceId);
        if (textView != null) {
            CharSequence text = getItemText(index);
            textView.setText(text == null ? "" : text);
            boolean current = index == currentIndex;
            textView.setTextSize(current ? maxsize : minsize);
            textView.setTextColor(current ? selColor : unSelColor);
            if (!testViews.contains(textView)) {
                testViews.add(textView);
            }
        }
        return view;
    }
}
