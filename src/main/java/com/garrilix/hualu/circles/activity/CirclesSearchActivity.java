/*
 * Runs the circles search screen. It has a search field, history and hot-keyword chips laid out
 * with flexbox, and a tabbed pager of six result fragments. A search typed on the keyboard or
 * picked from a chip goes through goSearch. goSearch saves the keyword to history, swaps the
 * history panel for the result panel and passes the keyword to the refreshLayout of all six
 * fragments. The user and dynamics fragments report their result counts through listeners. Those
 * counts are cached and shown in the count label while their tab is selected, and the multi-state
 * retry handler replays the last keyword to every fragment.
 */
package com.garrilix.hualu.circles.activity;

import android.graphics.Color;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hjq.toast.ToastUtils;
import com.garrilix.hualu.base.BaseDarkStatusActivity;
import com.garrilix.hualu.circles.adapter.SearchHistoryAdapter;
import com.garrilix.hualu.circles.adapter.SearchHotAdapter;
import com.garrilix.hualu.circles.fragment.ComprehensiveResultFragment;
import com.garrilix.hualu.circles.fragment.DynamicsFragment;
import com.garrilix.hualu.circles.fragment.SearchResultAttentionDynamicsFragment;
import com.garrilix.hualu.circles.fragment.SearchResultTopicFragment;
import com.garrilix.hualu.circles.fragment.SearchResultVideoDynamicsFragment;
import com.garrilix.hualu.circles.fragment.UserFragment;
import com.garrilix.hualu.databinding.ActivityCirclesSearchBinding;
import com.garrilix.hualu.util.KeyboardUtils;
import com.garrilix.hualu.util.SeachHisUtil;
import com.garrilix.hualu.util.StringUtil;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import java.util.ArrayList;
import java.util.List;

public class CirclesSearchActivity extends BaseDarkStatusActivity {

    private ActivityCirclesSearchBinding binding;
    /**
     * The history entries. initView replaces this list with the stored one and hands the same
     * object to the history adapter, so an item's adapter position indexes this list directly.
     */
    private List<String> stringList = new ArrayList<>();
    private List<String> hotList = new ArrayList<>();
    private SearchHistoryAdapter adapter;
    private SearchHotAdapter hotAdapter;

    private UserFragment userFragment;
    private DynamicsFragment dynamicsFragment;
    private ComprehensiveResultFragment comprehensiveResultFragment;
    private SearchResultAttentionDynamicsFragment attentionDynamicsFragment;
    private SearchResultVideoDynamicsFragment videoDynamicsFragment;
    private SearchResultTopicFragment topicFragment;
    /**
     * Position of the selected page, set by onPageSelected and 0 until then. The count listeners
     * compare against it so that only the visible tab's count reaches the label.
     */
    private int index;
    /**
     * Tab labels in page order. Position i must match the fragment added at position i of the
     * pager list (0 comprehensive, 1 user, 2 dynamics, 3 attention, 4 video, 5 topic).
     */
    private String[] titles = new String[]{"综合", "用户", "动态", "关注", "视频", "话题"};
    /**
     * Latest counts reported by the dynamics and user fragments. They are kept so that switching
     * back to those tabs can redraw the label without a new request.
     */
    private int dynamicsCount;
    private int userCount;
    /**
     * Last searched keyword, reused by the retry handler to re-run the same search on every page.
     */
    private String keyWord;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = ActivityCirclesSearchBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Each RecyclerView gets its own manager because a LayoutManager can be attached to only
        // one RecyclerView. Row direction with wrapping and start alignment makes the chips flow
        // left to right onto new lines.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        binding.recyclerView.setLayoutManager(manager);

        FlexboxLayoutManager manager_ = new FlexboxLayoutManager(this);
        manager_.setFlexDirection(FlexDirection.ROW);
        manager_.setFlexWrap(FlexWrap.WRAP);
        manager_.setJustifyContent(JustifyContent.FLEX_START);
        binding.hotRecyclerView.setLayoutManager(manager_);

        // The history utility is set to a size of 12 before the stored list is read.
        SeachHisUtil.getInstance().setHisSize(12);

        // "SavaTag" is the key for every history read, add and delete in this class, so all of
        // them must use the same string.
        stringList = SeachHisUtil.getInstance().getHis("SavaTag");
        // The cast requires getHis to return an ArrayList; any other List type would throw
        // ClassCastException here.
        adapter = new SearchHistoryAdapter((ArrayList<String>) stringList);
        binding.recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        hotAdapter = new SearchHotAdapter(hotList);
        binding.hotRecyclerView.setAdapter(hotAdapter);
        hotAdapter.notifyDataSetChanged();

        // Creates one tab per title. Each tab's long press is consumed by returning true, and on
        // API 26 and up its tooltip is cleared, so holding a tab does nothing.
        for (int i = 0; i < titles.length; i++) {
            binding.tabLayout.addTab(binding.tabLayout.newTab());
            binding.tabLayout.getTabAt(i).setText(titles[i]);
            TabLayout.Tab tabAt = binding.tabLayout.getTabAt(i);
            if (tabAt != null) {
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
        // The order of adds below fixes each fragment's page position. That order must stay in
        // step with titles, the "f" + position tags above, and the index checks for pages 1 and 2.
        List<Fragment> fragments = new ArrayList<>();

        // After a recreation the pager shows the pages that the fragment manager restored (tagged
        // "f" + position), so the fields take those; only missing pages are made anew.
        FragmentManager fragmentManager = getSupportFragmentManager();
        dynamicsFragment = fragmentManager.findFragmentByTag("f2") != null
                ? (DynamicsFragment) fragmentManager.findFragmentByTag("f2") : DynamicsFragment.getInstance();
        userFragment = fragmentManager.findFragmentByTag("f1") != null
                ? (UserFragment) fragmentManager.findFragmentByTag("f1") : UserFragment.getInstance();
        comprehensiveResultFragment = fragmentManager.findFragmentByTag("f0") != null
                ? (ComprehensiveResultFragment) fragmentManager.findFragmentByTag("f0") : ComprehensiveResultFragment.getInstance();
        attentionDynamicsFragment = fragmentManager.findFragmentByTag("f3") != null
                ? (SearchResultAttentionDynamicsFragment) fragmentManager.findFragmentByTag("f3") : SearchResultAttentionDynamicsFragment.getInstance();
        videoDynamicsFragment = fragmentManager.findFragmentByTag("f4") != null
                ? (SearchResultVideoDynamicsFragment) fragmentManager.findFragmentByTag("f4") : SearchResultVideoDynamicsFragment.getInstance();
        topicFragment = fragmentManager.findFragmentByTag("f5") != null
                ? (SearchResultTopicFragment) fragmentManager.findFragmentByTag("f5") : SearchResultTopicFragment.getInstance();

        fragments.add(comprehensiveResultFragment);
        fragments.add(userFragment);
        fragments.add(dynamicsFragment);
        fragments.add(attentionDynamicsFragment);
        fragments.add(videoDynamicsFragment);
        fragments.add(topicFragment);

        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // Returns the instances held in fields (asked only for pages not restored), so refreshLayout
        // calls made on those fields reach the pages actually shown.
        binding.viewPager.setAdapter(new FragmentStateAdapter(CirclesSearchActivity.this) {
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
        // A limit equal to the page count (6) keeps every page alive while the user swipes, so no
        // tab loses its results on the way.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        // attach() rebuilds the tab list from the pager adapter, which replaces the tabs made in
        // the loop above. For that reason each rebuilt tab gets its text, consumed long press and
        // cleared tooltip again here. Passing true makes the mediator rebuild the tabs if the
        // adapter's data changes.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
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

        // Caches the dynamics count and updates the label right away only when page 2 is showing.
        // Otherwise onPageSelected shows the cached value later.
        dynamicsFragment.setOnSearchResultCountListener(new DynamicsFragment.OnSearchResultCountListener() {
            @Override
            public void resultCount(int count) {
                dynamicsCount = count;
                if (index == 2) {
                    setSpannableString("共计搜索出", String.valueOf(count), "条结果", binding.resultCount);
                }
            }
        });

        // Same as the dynamics listener, but for the user page at position 1.
        userFragment.setOnSearchResultCountListener(new UserFragment.OnSearchResultCountListener() {
            @Override
            public void resultCount(int count) {
                userCount = count;
                if (index == 1) {
                    setSpannableString("共计搜索出", String.valueOf(count), "条结果", binding.resultCount);
                }
            }
        });

        // On retry, resets the inherited requestCount to 0 and sends the last keyword to all six
        // pages again, in the same order goSearch uses.
        multiStateContainer = MultiStatePage.bindMultiState(this, new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer container) {
                requestCount = 0;
                comprehensiveResultFragment.refreshLayout(keyWord);
                dynamicsFragment.refreshLayout(keyWord);
                attentionDynamicsFragment.refreshLayout(keyWord);
                videoDynamicsFragment.refreshLayout(keyWord);
                userFragment.refreshLayout(keyWord);
                topicFragment.refreshLayout(keyWord);
            }
        });
    }

    /**
     * Deletes the stored history under the shared key and clears the in-memory list in place, so
     * the adapter is left with an empty list.
     */
    public void cleanHistory(View view) {
        SeachHisUtil.getInstance().deleteHis("SavaTag");
        stringList.clear();
        adapter.setList(stringList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initListener() {

        // Only onPageSelected does work here; the other two overrides just call super.
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                index = position;
                // Only pages 1 and 2 have counts. Selecting any other tab leaves the label showing
                // whatever text it had before.
                if (position == 2) {
                    setSpannableString("共计搜索出", String.valueOf(dynamicsCount), "条结果", binding.resultCount);
                } else if (position == 1) {
                    setSpannableString("共计搜索出", String.valueOf(userCount), "条结果", binding.resultCount);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

        binding.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles only the keyboard's search action and returns false for every other
                // action, so the default handling of those actions is not blocked.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        KeyboardUtils.hideKeyboard(binding.editText);
                        // Input made only of spaces counts as empty and shows a toast instead of
                        // searching. Other input is searched with its leading and trailing
                        // whitespace trimmed, so "  cat " searches "cat".
                        if (StringUtil.replaceAllSpace(binding.editText.getText().toString()).isEmpty()) {
                            ToastUtils.show("搜索栏不能为空！");
                        } else {
                            goSearch(binding.editText.getText().toString().trim());
                        }
                        return true;
                }
                return false;
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Fills the field with the tapped history entry, focuses it and puts the cursor at
                // the end when the cursor is visible, then searches that exact stored string.
                binding.editText.setText(stringList.get(position));
                binding.editText.setFocusable(true);
                binding.editText.setFocusableInTouchMode(true);
                binding.editText.requestFocus();
                if (binding.editText.isCursorVisible()) {
                    binding.editText.setSelection(binding.editText.getText().length());
                }
                goSearch(stringList.get(position));
            }
        });

        hotAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Same flow as a history tap, but the keyword comes from hotList at the tapped
                // position.
                binding.editText.setText(hotList.get(position));
                binding.editText.setFocusable(true);
                binding.editText.setFocusableInTouchMode(true);
                binding.editText.requestFocus();
                if (binding.editText.isCursorVisible()) {
                    binding.editText.setSelection(binding.editText.getText().length());
                }
                goSearch(hotList.get(position));
            }
        });
    }

    @Override
    public void loadData() {
    }

    /**
     * Stores the keyword for retries, shows the result panel in place of history, saves the
     * keyword under the shared history key, then asks every result page to refresh with it.
     */
    public void goSearch(String keyWord) {
        this.keyWord = keyWord;
        binding.historyParentLayout.setVisibility(View.GONE);
        binding.resultLayout.setVisibility(View.VISIBLE);
        SeachHisUtil.getInstance().addHis(keyWord, "SavaTag");
        comprehensiveResultFragment.refreshLayout(keyWord);
        dynamicsFragment.refreshLayout(keyWord);
        attentionDynamicsFragment.refreshLayout(keyWord);
        videoDynamicsFragment.refreshLayout(keyWord);
        userFragment.refreshLayout(keyWord);
        topicFragment.refreshLayout(keyWord);
    }

    public void onBack(View view) {
        finish();
    }

    /**
     * Builds str + number + idcard and gives each part its own 11dp size and color span. The
     * number's color differs from the text around it. Example: "共计搜索出" (5 chars), "15" and "条结果"
     * give spans 0–5, 5–7 and 7–10.
     */
    private void setSpannableString(String str, String number, String idcard, TextView textView) {
        textView.setText("");
        SpannableString spannableString = new SpannableString(str + number + idcard);//str为说明文字
        //设置说明文字颜色、大小
        ForegroundColorSpan colorStr = new ForegroundColorSpan(Color.parseColor("#898989"));
        spannableString.setSpan(new AbsoluteSizeSpan(11, true), 0, str.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(colorStr, 0, str.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        //设置数字颜色、大小
        ForegroundColorSpan colorNumber = new ForegroundColorSpan(Color.parseColor("#E7E7E7"));
        spannableString.setSpan(new AbsoluteSizeSpan(11, true), str.length(), str.length() + number.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(colorNumber, str.length(), str.length() + number.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        //设置剩余文字颜色、大小
        ForegroundColorSpan colorEnd = new ForegroundColorSpan(Color.parseColor("#898989"));
        spannableString.setSpan(new AbsoluteSizeSpan(11, true), str.length() + number.length(), spannableString.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(colorEnd, str.length() + number.length(), spannableString.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        textView.setText(spannableString);
    }

    /**
     * Jumps to the given page without the scroll animation. onPageSelected still fires, so the
     * count label follows the jump.
     */
    public void setCurrentPage(int page) {
        binding.viewPager.setCurrentItem(page, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.editParent.setFocusable(true);
        binding.editParent.setFocusableInTouchMode(true);
        binding.editParent.requestFocus();
    }
}
