/*
 * Shows the user's collections as three swipeable pages (dynamics, compilations and articles)
 * under a tab strip. initView first creates titled tabs, then builds the three fragments, gives
 * them to a ViewPager2 adapter and links tabs to pages with a TabLayoutMediator. mTitles and the
 * fragment list are matched by index, so their order must stay the same. Long-press is consumed on
 * each tab, and on Android 8.0 and later its tooltip is cleared, both for the tabs made first and
 * for those the mediator creates.
 */
package com.garrilix.hualu.mycenter.activity;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.garrilix.hualu.base.BaseDarkUiActivity;
import com.garrilix.hualu.databinding.ActivityCollectionBinding;
import com.garrilix.hualu.mycenter.fragment.CollectionArticlesFragment;
import com.garrilix.hualu.mycenter.fragment.CollectionCompilationFragment;
import com.garrilix.hualu.mycenter.fragment.CollectionDynamicFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */
public class CollectionActivity extends BaseDarkUiActivity {

    private ActivityCollectionBinding binding;

    /**
     * Tab titles by position: index 0 labels CollectionDynamicFragment, 1
     * CollectionCompilationFragment and 2 CollectionArticlesFragment, which is the order the
     * fragments are added below.
     */
    private String[] mTitles = {"动态", "合集", "文章"};

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = ActivityCollectionBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        setTitle("我的收藏");

        for (int i = 0; i < mTitles.length; i++) {
            binding.tabLayout.addTab(binding.tabLayout.newTab());
            binding.tabLayout.getTabAt(i).setText(mTitles[i]);

            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null) {
                // Returning true consumes the long press, so no default long-press handling runs
                // for the tab.
                tab.view.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return true;
                    }
                });

                // setTooltipText exists only from API 26 (Android 8.0), hence the version check; a
                // null value clears the tab's tooltip.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tab.view.setTooltipText(null);
                }
            }

        }

        List<Fragment> fragments = new ArrayList<>();
        CollectionDynamicFragment collectionDynamicFragment = CollectionDynamicFragment.getInstance();
        CollectionCompilationFragment collectionCompilationFragment = CollectionCompilationFragment.getInstance();
        CollectionArticlesFragment collectionArticlesFragment = CollectionArticlesFragment.getInstance();
        fragments.add(collectionDynamicFragment);
        fragments.add(collectionCompilationFragment);
        fragments.add(collectionArticlesFragment);
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // The limit equals the page count of 3, so ViewPager2 keeps all three pages alive instead
        // of recreating them as the user swipes.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the instances built above rather than new ones, so each position always
                // maps to the same fragment object.
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });

        // With the third argument true, the mediator rebuilds the tabs whenever the adapter's data
        // changes; attach() below creates one tab per adapter item, three here.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(mTitles[position]);
                // The mediator replaces the tabs made above, so each new tab gets the same
                // long-press and tooltip handling here.
                tab.view.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return true;
                    }
                });
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tab.view.setTooltipText(null);
                }
            }
        });
        tabLayoutMediator.attach();

        // All three callbacks are empty, so tab selection does nothing beyond the page switching
        // the mediator already performs.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {

    }
}
