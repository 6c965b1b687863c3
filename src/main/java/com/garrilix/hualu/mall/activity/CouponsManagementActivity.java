/*
 * Shows the user's coupons in three swipeable tabs, each a CouponsFragment for index 0, 1 or 2,
 * linked to a TabLayout. moreCoupons opens CouponsCentreActivity through an activity result
 * launcher registered in initView. When that screen returns RESULT_OK, only the first tab's
 * fragment is refreshed. The launcher is unregistered in onDestroy.
 */
package com.garrilix.hualu.mall.activity;

import android.app.Activity;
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.garrilix.hualu.base.BaseDarkUiActivity;
import com.garrilix.hualu.databinding.ActivityCouponsManagementBinding;
import com.garrilix.hualu.mall.fragment.CouponsFragment;
import com.garrilix.hualu.util.XClickUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 优惠券管理、我的优惠券
 */
public class CouponsManagementActivity extends BaseDarkUiActivity {
    private ActivityCouponsManagementBinding binding;
    /**
     * Tab titles in the same order as the fragment indices 0, 1 and 2.
     */
    private String[] titles = {"未使用", "已使用", "已过期"};
    private ActivityResultLauncher<Intent> launcher;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = ActivityCouponsManagementBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        setTitle("我的优惠券");

        // Reads ViewPager2's internal RecyclerView by reflection to turn off the overscroll glow;
        // if the field cannot be read, the exception is ignored and the default effect stays.
        try {
            Field field = binding.viewPager.getClass().getDeclaredField("mRecyclerView");
            field.setAccessible(true);
            RecyclerView recyclerView = (RecyclerView) field.get(binding.viewPager);
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        } catch (Exception e) {
        }

        for (int i = 0; i < titles.length; i++) {
            binding.tabLayout.addTab(binding.tabLayout.newTab());
            binding.tabLayout.getTabAt(i).setText(titles[i]);
            TabLayout.Tab tabAt = binding.tabLayout.getTabAt(i);
            if (tabAt != null) {
                // Consuming the long click and clearing the tooltip (API 26+, where setTooltipText
                // exists) keeps a tab from showing a tooltip on long press.
                tabAt.view.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return true;
                    }
                });
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tabAt.view.setTooltipText(null);
                }
            }
        }

        List<CouponsFragment> fragments = new ArrayList<>();
        CouponsFragment unusedFragment = CouponsFragment.getInstance(0);
        CouponsFragment usedFragment = CouponsFragment.getInstance(1);
        CouponsFragment expiredFragment = CouponsFragment.getInstance(2);
        fragments.add(unusedFragment);
        fragments.add(usedFragment);
        fragments.add(expiredFragment);

        // A limit equal to the page count keeps all three fragments alive off screen.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        FragmentStateAdapter adapter = new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the instances built above; fragments restored by the adapter are looked
                // up through the fragment manager before refresh().
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        };
        binding.viewPager.setAdapter(adapter);
        // The mediator sets each tab's title and long-press behavior from the pager position;
        // autoRefresh true makes it rebuild the tabs when the adapter's data changes.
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
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tab.view.setTooltipText(null);
                }
            }
        }).attach();

        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result != null && result.getResultCode() == Activity.RESULT_OK) {
                            // FragmentStateAdapter tags its fragments as "f" plus the item id, so
                            // this finds the fragment at position 0, the unused tab; the
                            // instanceof check skips the refresh if it is not attached.
                            Fragment current = getSupportFragmentManager().findFragmentByTag("f" + adapter.getItemId(0));
                            if (current instanceof CouponsFragment) {
                                ((CouponsFragment) current).refresh();
                            }
                        }
                    }
                });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {

    }

    public void moreCoupons(View view) {
        // The coupon centre opens only when XClickUtil.isFastDoubleClick returns true with a 1000
        // ms window, and its result comes back through launcher.
        if (XClickUtil.isFastDoubleClick(view, 1000)) {
            Intent intent = new Intent(this, CouponsCentreActivity.class);
            launcher.launch(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (launcher != null) {
            launcher.unregister();
        }
    }
}
