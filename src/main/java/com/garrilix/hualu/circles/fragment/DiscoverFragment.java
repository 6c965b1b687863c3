/*
 * Builds a horizontally swiped set of six feed pages, with a custom-styled tab strip kept in step
 * with the pager. initView creates the pages once, wires the adapter and the TabLayoutMediator,
 * restyles tabs through updateTabView as selection changes, and records the current page in index.
 * An RxBus subscription reads index to jump to the first or last page on request. onDestroy
 * disposes that subscription.
 */
package com.garrilix.hualu.circles.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkStatusFragment;
import com.garrilix.hualu.databinding.FragmentDiscoverBinding;
import com.garrilix.hualu.rxbus.RxBus;
import com.garrilix.hualu.rxbus.RxBusContans;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class DiscoverFragment extends BaseDarkStatusFragment {
    /**
     * Subscription to the JUMP_CIRCLE_FRAGMENT bus events; kept so onDestroy can dispose it.
     */
    private Disposable subscribe;
    /**
     * Position of the last page reported by onPageSelected, starting at 0; the bus handler
     * compares against it to skip jumping to the page already shown.
     */
    private int index;
    private FragmentDiscoverBinding binding;

    public static DiscoverFragment getInstance() {
        return new DiscoverFragment();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentDiscoverBinding.inflate(inflater, container, false);
        // Hands this fragment to the data-binding layout as its viewModel variable.
        binding.setViewModel(this);
        return binding.getRoot();
    }


    @Override
    public void initView() {
        // Titles are matched to pages by index, so this array and the fragments list below must
        // keep the same order and length.
        String[] title = {"校友", "推荐", "精选", "话题", "Video", "文章"};
        ArrayList<Fragment> fragments = new ArrayList<>();
        CarefullySelectFragment carefullySelectFragment = CarefullySelectFragment.getInstance();
        RecommendFragment recommendFragment = RecommendFragment.getInstance();
        OurSchoolFragment ourSchoolFragment = OurSchoolFragment.getInstance();
        TopicFragment topicFragment = TopicFragment.getInstance();
        VideoListFragment videoListFragment = VideoListFragment.getInstance();
        AllLongArticlesFragment longArticlesFragment = AllLongArticlesFragment.getInstance();
        // Added order fixes the positions: 0 is OurSchoolFragment and 5 is
        // AllLongArticlesFragment, which the bus handler relies on.
        fragments.add(ourSchoolFragment);
        fragments.add(recommendFragment);
        fragments.add(carefullySelectFragment);
        fragments.add(topicFragment);
        fragments.add(videoListFragment);
        fragments.add(longArticlesFragment);
        //给ViewPager2预加载页数
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        //横向滑动
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        //设置适配器
        binding.viewPager.setAdapter(new FragmentStateAdapter(DiscoverFragment.this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the instance already built above rather than a new one, so each position
                // always maps to the same fragment object.
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        // The third argument makes the mediator rebuild the tabs when the adapter's data changes.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, true,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int i) {
                        // Each tab gets its own inflated layout, whose title TextView
                        // updateTabView later looks up.
                        View inflate = LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.item_discover_tab, null);
                        TextView viewById = inflate.findViewById(R.id.title);
                        viewById.setText(title[i]);
                        // The selection listener is only registered after attach, so the initially
                        // selected first tab never passes through updateTabView. This block gives
                        // it the selected look by hand, using the same 15sp, bold and color_F8E3C8
                        // values as updateTabView's selected branch.
                        if (i == 0) {
                            viewById.setSelected(true);
                            viewById.setTextSize(15);
                            viewById.setTextColor(getResources().getColor(R.color.color_F8E3C8));
                            viewById.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        }
                        tab.setCustomView(inflate);
                    }
                }).attach();
        binding.viewPager.setCurrentItem(0);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabView(tab, true, tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabView(tab, false, tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting reapplies the selected style. This is harmless because it matches
                // the current state.
                updateTabView(tab, true, tab.getPosition());
            }
        });
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                index = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        //收到事件后切换页面：0 切到校友，1 切到文章
        subscribe = RxBus.getDefault().toObservable(RxBusContans.JUMP_CIRCLE_FRAGMENT, Integer.class)
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // Posts to the UI thread so the pager is changed there, whatever thread
                        // emits the event.
                        getLifecycleActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // For example, a value of 1 while index is 2 moves to position 5.
                                // A value of 0 while index is already 0 does nothing, and any
                                // value other than 0 or 1 is ignored.
                                if (integer == 0) {
                                    if (index != 0) {
                                        binding.viewPager.setCurrentItem(0);
                                    }
                                } else if (integer == 1) {
                                    if (index != 5) {
                                        binding.viewPager.setCurrentItem(5);
                                    }
                                }
                            }
                        });
                    }
                });
        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer container) {
                // Retry resets requestCount to 0 before calling loadData again.
                requestCount = 0;
                loadData();
            }
        });
    }

    /**
     * Precondition: the tab must carry the custom view set in onConfigureTab, otherwise
     * getCustomView is null and the lookup throws. Selected tabs get 15sp bold color_F8E3C8 text,
     * and unselected tabs get 13sp normal color_727272 text.
     */
    private void updateTabView(TabLayout.Tab tab, boolean isSelected, int posation) {
        TextView viewById = tab.getCustomView().findViewById(R.id.title);
        if (isSelected) {
            viewById.setSelected(true);
            viewById.setTextSize(15);
            viewById.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            viewById.setTextColor(getResources().getColor(R.color.color_F8E3C8));
        } else {
            viewById.setSelected(false);
            viewById.setTextSize(13);
            viewById.setTextColor(getResources().getColor(R.color.color_727272));
            viewById.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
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
        // Stops bus events from reaching the binding and the activity after the fragment is
        // destroyed. The null check covers the case where initView never ran.
        if (subscribe != null) {
            if (!subscribe.isDisposed()) {
                subscribe.dispose();
            }
        }
    }
}
