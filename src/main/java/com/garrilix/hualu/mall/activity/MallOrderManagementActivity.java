package com.garrilix.hualu.mall.activity;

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
import com.garrilix.hualu.databinding.ActivityMallOrderManagementBinding;
import com.garrilix.hualu.mall.fragment.OrderManagementFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 校园超市订单管理: hosts two OrderManagementFragment pages, all orders (status 0) and the orders
 * waiting for payment (status 1). Opened from the school store's order entry.
 */
public class MallOrderManagementActivity extends BaseDarkUiActivity {
    /**
     * Optional extra: the page to open on, 0 for all orders and 1 for unpaid ones.
     */
    public static final String PAGE = "page";
    private ActivityMallOrderManagementBinding binding;
    /**
     * Order must match the order status of the fragments created below.
     */
    private final String[] titles = {"全部", "待支付"};

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = ActivityMallOrderManagementBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        setTitle("我的订单");
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            fragments.add(OrderManagementFragment.getInstance(i));
        }
        // Both pages stay alive, so a cancel or payment event on RxBus 33 reaches each list.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(titles[position]);
            }
        }).attach();
        int page = getIntent().getIntExtra(PAGE, 0);
        if (page > 0 && page < titles.length) {
            binding.viewPager.setCurrentItem(page, false);
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {

    }
}
