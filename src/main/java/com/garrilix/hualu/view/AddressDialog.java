/*
 * Keeps one picked LinkageItem per level in the selected array and mirrors it in the tab row,
 * where tab i exists only once levels 0 to i-1 are picked. Selecting a tab calls showLevel, which
 * fills the one shared adapter with that level's entries. A row click calls onPick with the
 * selected tab's position: it stores the pick, clears deeper levels and tabs, then either adds the
 * next tab (whose selection runs showLevel again) or reports a copy of the array and closes. The
 * adapter comes from IOnLinkageAdapterListener when the popup is created.
 */
package com.garrilix.hualu.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.core.BottomPopupView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.address.BaseLinkageItemAdapter;
import com.garrilix.hualu.address.LinkageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom popup for a cascading pick (province, city, district) from a LinkageItem tree. One tab
 * per level shows the name picked there, the last one "请选择"; tapping a tab goes back to that
 * level. Picking an entry without children, or one on the last level, reports all levels (null for
 * levels not reached) and closes the popup. Built through {@link Builder}.
 */
public class AddressDialog extends BottomPopupView {

    private static final String UNSELECTED = "请选择";

    private final int levelCount;
    private final List<LinkageItem> linkageData;
    /**
     * One slot per level; slot i is non-null only after a pick at level i, and a pick at any level
     * nulls every slot after it.
     */
    private final LinkageItem[] selected;
    private int tabTextColor;
    private int tabSelectedTextColor;
    private int tabIndicatorColor;
    private int contentHeight;
    private Drawable tabIndicator;
    private IOnLinkageAdapterListener onLinkageAdapterListener;
    private IOnLinkageSelectListener onLinkageSelectListener;
    private TabLayout tabLayout;
    private BaseLinkageItemAdapter adapter;

    private AddressDialog(Builder builder) {
        super(builder.context);
        // Counts below 1 become 1, so selected always has a slot for level 0, which showLevel(0)
        // and the first pick use.
        levelCount = Math.max(1, builder.levelCount);
        // A null list becomes an empty one, so level 0 always has a list to hand to the adapter.
        linkageData = builder.linkageData == null ? new ArrayList<>() : builder.linkageData;
        selected = new LinkageItem[levelCount];
        tabTextColor = builder.tabTextColor;
        tabSelectedTextColor = builder.tabSelectedTextColor;
        tabIndicatorColor = builder.tabIndicatorColor;
        contentHeight = builder.contentHeight;
        tabIndicator = builder.tabIndicator;
        onLinkageAdapterListener = builder.onLinkageAdapterListener;
        onLinkageSelectListener = builder.onLinkageSelectListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_address;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setTabTextColors(tabTextColor, tabSelectedTextColor);
        // The drawable replaces the default indicator only when one was given; the colour is set
        // afterwards so it applies to whichever indicator is in use.
        if (tabIndicator != null) {
            tabLayout.setSelectedTabIndicator(tabIndicator);
        }
        tabLayout.setSelectedTabIndicatorColor(tabIndicatorColor);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Zero or a negative value keeps the height from the layout.
        if (contentHeight > 0) {
            ViewGroup.LayoutParams lp = recyclerView.getLayoutParams();
            lp.height = contentHeight;
            recyclerView.setLayoutParams(lp);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = onLinkageAdapterListener == null ? null : onLinkageAdapterListener.getAdapter();
        // Without an adapter there is nothing to list or pick, so setup stops here.
        if (adapter == null) {
            return;
        }
        recyclerView.setAdapter(adapter);
        // The selected tab tells which level the tapped entry belongs to.
        adapter.setOnItemClickListener((a, position, item) -> onPick(tabLayout.getSelectedTabPosition(), item));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showLevel(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Added as selected only after the listener is registered, so onTabSelected fires and
        // showLevel(0) fills the list with the top level.
        tabLayout.addTab(tabLayout.newTab().setText(UNSELECTED), true);

        findViewById(R.id.cancel_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Fills the list with the entries of a level and marks the one picked there, if any.
     */
    private void showLevel(int level) {
        // For level n above 0 the entries are the children of the pick at level n-1; the tab for
        // level n is added only after that pick, so selected[level - 1] is set here.
        List<LinkageItem> items = level == 0 ? linkageData : selected[level - 1].getChild();
        adapter.setData(items);
        // Going back to an earlier tab keeps its pick, which is marked again; indexOf gives -1 if
        // that pick is not in the list.
        if (selected[level] != null) {
            adapter.setSelectedPosition(adapter.getData().indexOf(selected[level]));
        }
    }

    private void onPick(int level, LinkageItem item) {
        // getSelectedTabPosition gives -1 when no tab is selected; such a click is ignored.
        if (level < 0) {
            return;
        }
        selected[level] = item;
        // A new pick drops everything below it, e.g. changing the province clears the city and
        // district.
        for (int i = level + 1; i < levelCount; i++) {
            selected[i] = null;
        }
        // Removes only the tabs after this one; the tab being picked on stays and is renamed
        // below.
        while (tabLayout.getTabCount() > level + 1) {
            tabLayout.removeTabAt(tabLayout.getTabCount() - 1);
        }
        TabLayout.Tab tab = tabLayout.getTabAt(level);
        if (tab != null) {
            tab.setText(item.getLinkageName());
        }
        List<LinkageItem> children = item.getChild();
        // Example with levelCount 3: a province with cities adds a selected tab, whose selection
        // runs showLevel(1) with those cities; a pick at level 2 fails level + 1 < 3 and reports
        // [province, city, district]; a city without children reports [province, city, null].
        if (level + 1 < levelCount && children != null && !children.isEmpty()) {
            tabLayout.addTab(tabLayout.newTab().setText(UNSELECTED), true);
        } else {
            if (onLinkageSelectListener != null) {
                // A copy, so the array the listener gets is not the one later picks write into.
                onLinkageSelectListener.onLinkageSelect(selected.clone());
            }
            dismiss();
        }
    }

    /**
     * Supplies the list adapter, e.g. one with the screen's own row style.
     */
    public interface IOnLinkageAdapterListener {
        BaseLinkageItemAdapter getAdapter();
    }

    /**
     * Receives one entry per level; levels not reached are null.
     */
    public interface IOnLinkageSelectListener {
        void onLinkageSelect(LinkageItem... items);
    }

    public static class Builder {
        private final Context context;
        private final int levelCount;
        private List<LinkageItem> linkageData;
        /**
         * Defaults used unless setTabTitleColor or setTabIndicatorColor is called.
         */
        private int tabTextColor = 0xFF898989;
        private int tabSelectedTextColor = 0xFFD0D0D0;
        private int tabIndicatorColor = 0xFFFFFFFF;
        private int contentHeight;
        private Drawable tabIndicator;
        private IOnLinkageAdapterListener onLinkageAdapterListener;
        private IOnLinkageSelectListener onLinkageSelectListener;

        /**
         * @param levelCount how many levels can be picked, e.g. 3 for province, city, district
         */
        public Builder(@NonNull Context context, int levelCount) {
            this.context = context;
            // Values below 1 become 1 when the dialog is built.
            this.levelCount = levelCount;
        }

        public Builder setLinkageData(List<LinkageItem> linkageData) {
            this.linkageData = linkageData;
            return this;
        }

        public Builder setTabTitleColor(int normalColor, int selectedColor) {
            this.tabTextColor = normalColor;
            this.tabSelectedTextColor = selectedColor;
            return this;
        }

        public Builder setTabIndicatorColor(int color) {
            this.tabIndicatorColor = color;
            return this;
        }

        /**
         * Height of the entry list in pixels.
         */
        public Builder setContentHeight(int contentHeight) {
            this.contentHeight = contentHeight;
            return this;
        }

        public Builder setTabIndicator(Drawable tabIndicator) {
            this.tabIndicator = tabIndicator;
            return this;
        }

        public Builder setOnLinkageAdapterListener(IOnLinkageAdapterListener listener) {
            this.onLinkageAdapterListener = listener;
            return this;
        }

        public Builder setOnLinkageSelectListener(IOnLinkageSelectListener listener) {
            this.onLinkageSelectListener = listener;
            return this;
        }

        /**
         * Each call makes a new dialog from the builder's current values; the data list and
         * listeners are passed on as the same references.
         */
        public AddressDialog build() {
            return new AddressDialog(this);
        }
    }
}
