/*
 * Hosts the conversation list and the contacts list as two pages of a ViewPager2, switched only by
 * tapping the tabs above them. Each tab gets a custom view with a title and an indicator image.
 * The selection listener restyles the tabs through updateTabView: the selected tab is large, bold
 * and white with its indicator shown, and the others are smaller and grey. initListener and
 * loadData do nothing.
 */
package com.garrilix.hualu.rongim.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkStatusFragment;
import com.garrilix.hualu.databinding.FragmentHomeMessageBinding;
import com.garrilix.hualu.rongim.MyConversationListFragment;

import java.util.ArrayList;

/**
 * 消息列表页
 */
public class HomeMessageFragment extends BaseDarkStatusFragment {
    private FragmentHomeMessageBinding binding;
    /**
     * Index-aligned with the fragment list built in initView and with integers: position 0 is
     * messages and 1 is contacts. Adding a page needs an entry in all three.
     */
    private String[] titles = {"消息", "通讯录" };
    private Integer[] integers = {R.mipmap.yijibiaoti_xiaoxi, R.mipmap.yijibiaoti_tongxunlu};

    public static HomeMessageFragment getInstance() {
        return new HomeMessageFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentHomeMessageBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        MyConversationListFragment fragment = MyConversationListFragment.getInstance();
        ContactListFragment contactListFragment = ContactListFragment.getInstance();
        fragments.add(fragment);
        fragments.add(contactListFragment);

        binding.viewPager.setUserInputEnabled(false);//禁止左右滑动
        // A limit equal to the page count keeps both pages created, so the contacts page starts
        // loading without first being shown.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                // Returns the instances built above rather than creating new ones. Each position
                // therefore always maps to the same fragment object.
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        // The custom tab view is inflated for each position, and autoRefresh true reconfigures the
        // tabs if the adapter's data changes.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, true,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        View inflate = LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.item_custom_message_tab, null, false);
                        TextView title = (TextView) inflate.findViewById(R.id.title);
                        ImageView imageView = (ImageView) inflate.findViewById(R.id.imageView);
                        title.setText(titles[position]);
                        imageView.setBackgroundResource(integers[position]);
                        // The listener below is added only after attach, so the tab already
                        // selected at that point is styled here by hand.
                        if (position == 0) {
                            //默认第一个是选中状态
                            title.setSelected(true);
                            title.setTextSize(20);
                            // This white matches the #FFFFFF that updateTabView uses for the
                            // selected state.
                            title.setTextColor(getResources().getColor(R.color.white));
                            title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            imageView.setVisibility(View.VISIBLE);
                        }
                        tab.setCustomView(inflate);
                    }
                }).attach();

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //选中
                updateTabView(tab, true, tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabView(tab, false, tab.getPosition());

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselection reapplies the selected style, which leaves the look unchanged.
                updateTabView(tab, true, tab.getPosition());
            }
        });
    }

    /**
     * Depends on onConfigureTab having set a custom view holding both title and imageView. It only
     * restyles existing views and never inflates new ones.
     */
    private void updateTabView(TabLayout.Tab tab, boolean selected, int position) {
        TextView title = (TextView) tab.getCustomView().findViewById(R.id.title);
        ImageView imageView = (ImageView) tab.getCustomView().findViewById(R.id.imageView);
        if (selected) {
            //选中
            title.setSelected(true);
            title.setTextSize(20);
            title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            title.setTextColor(Color.parseColor("#FFFFFF"));
            imageView.setVisibility(View.VISIBLE);
        } else {
            title.setSelected(false);
            title.setTextSize(16);
            title.setTextColor(Color.parseColor("#898989"));
            title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            // INVISIBLE rather than GONE keeps the indicator's space in the tab layout.
            imageView.setVisibility(View.INVISIBLE);

        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {

    }
}
