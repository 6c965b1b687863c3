/*
 * Hosts two address lists as tabs over a ViewPager2: SchoolMallAddressFragment on tab 0 and
 * ExchangeAddressFragment on tab 1. The page-change callback records the selected position in
 * index, and that index decides which editor the add button opens. Tab 0 opens
 * EditSchoolMallAddressActivity through launcher2; tab 1 opens EditAddressActivity through
 * launcher. On RESULT_OK each launcher finds its fragment type in the fragment manager and calls
 * refresh on it, so the list that received the new address reloads. Both launchers are
 * unregistered in onDestroy.
 */
package com.garrilix.hualu.mycenter.activity;

import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.garrilix.hualu.base.BaseDarkUiActivity;
import com.garrilix.hualu.databinding.ActivityAddressManagementListBinding;
import com.garrilix.hualu.mall.activity.EditSchoolMallAddressActivity;
import com.garrilix.hualu.mycenter.fragment.ExchangeAddressFragment;
import com.garrilix.hualu.mycenter.fragment.SchoolMallAddressFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址管理
 */
public class AddressManagementListActivity extends BaseDarkUiActivity {
    /**
     * Tab labels, indexed by page position in both tab setup paths, so their order must match the
     * fragment list order.
     */
    private String[] titles = new String[]{"花路超市地址管理", "元气商城地址管理"};
    private ActivityAddressManagementListBinding binding;
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Starts at 0, the first tab, until onPageSelected reports another page.
     */
    private int index;
    private ActivityResultLauncher<Intent> launcher2;
    private SchoolMallAddressFragment fragment1;
    private ExchangeAddressFragment fragment2;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup viewGroup) {
        binding = ActivityAddressManagementListBinding.inflate(inflater, viewGroup, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        setTitle("地址管理");

        // Tabs built here get the same setup as in onConfigureTab, because
        // TabLayoutMediator.attach below removes the tabs and recreates them from the adapter.
        for (int i = 0; i < titles.length; i++) {
            binding.tabLayout.addTab(binding.tabLayout.newTab());
            binding.tabLayout.getTabAt(i).setText(titles[i]);
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null) {
                // Returning true consumes the long press, so a tab does nothing when held.
                tab.view.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return true;
                    }
                });
                // Android API 26 add new feature
                if (Build.VERSION.SDK_INT >= 26) {
                    tab.view.setTooltipText(null);
                }
            }
        }
        List<Fragment> fragments = new ArrayList<>();
        fragment1 = new SchoolMallAddressFragment();
        fragment2 = new ExchangeAddressFragment();
        fragments.add(fragment1);
        fragments.add(fragment2);
        // Setting the limit to the page count keeps both fragments alive once created, so they
        // stay in the fragment manager for the refresh lookups below.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        binding.viewPager.setAdapter(new FragmentStateAdapter(AddressManagementListActivity.this) {

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Hands out the instances held in fragment1 and fragment2. The result callbacks
                // refresh whichever instances the fragment manager holds.
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        // The true argument makes the mediator rebuild the tabs when the adapter's data changes;
        // onConfigureTab runs once for each tab it creates.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(titles[position]);
                tab.view.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return true;
                    }
                });
                if (Build.VERSION.SDK_INT >= 26) {
                    tab.view.setTooltipText(null);
                }
            }
        }).attach();
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Only the selected position is tracked; addAddress reads it to choose the editor.
                index = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result != null && result.getResultCode() == RESULT_OK) {
                    // An ExchangeAddressFragment found in the fragment manager replaces the field
                    // before refresh. If none is found, the instance already in the field is
                    // refreshed.
                    for (Fragment f : getSupportFragmentManager().getFragments()) {
                        if (f instanceof ExchangeAddressFragment) {
                            fragment2 = (ExchangeAddressFragment) f;
                        }
                    }
                    fragment2.refresh();
                }
            }
        });
        launcher2 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result != null && result.getResultCode() == RESULT_OK) {
                    // Same lookup as above for the tab 0 fragment, used when
                    // EditSchoolMallAddressActivity returns RESULT_OK.
                    for (Fragment f : getSupportFragmentManager().getFragments()) {
                        if (f instanceof SchoolMallAddressFragment) {
                            fragment1 = (SchoolMallAddressFragment) f;
                        }
                    }
                    fragment1.refresh();
                }
            }
        });
    }

    public void addAddress(View v) {
        // Index 0 pairs with launcher2 and fragment1; any other index pairs with launcher and
        // fragment2.
        if (index == 0) {
            Intent intent = new Intent(this, EditSchoolMallAddressActivity.class);
            intent.putExtra("isAdd", true);
            launcher2.launch(intent);
        } else {
            Intent intent = new Intent(this, EditAddressActivity.class);
            intent.putExtra("isAdd", true);
            launcher.launch(intent);
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    public void loadData() {
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null checks cover launchers that were never registered; unregistering releases their
        // result callbacks.
        if (launcher != null) {
            launcher.unregister();
        }
        if (launcher2 != null) {
            launcher2.unregister();
        }
    }
}
