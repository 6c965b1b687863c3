/*
 * Shows a badge leaderboard: a vertical list of ranked users, a header with the current user's
 * rank, avatar, name, badge count and icon strip, and a toolbar that fades in as the app bar
 * collapses. loadData posts BadgeRankApi and fills the header and both adapters. A tap on a ranked
 * row, on its badge area, on the icon strip or through lookBadge passes a uid to getReceiveBadge,
 * which fetches that user's badges and opens them in a popup dialog. The adapters are created in
 * initView and must exist before initListener or a loadData callback runs, since both call them
 * directly.
 */
package com.garrilix.hualu.mycenter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.lxj.xpopup.XPopup;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseStatusActivity;
import com.garrilix.hualu.databinding.ActivityBadgeRankBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.mycenter.adapter.BadgeRankAdapter;
import com.garrilix.hualu.mycenter.adapter.RankBadgeIconAdapter;
import com.garrilix.hualu.mycenter.api.BadgeRankApi;
import com.garrilix.hualu.mycenter.api.BadgeReceiveListApi;
import com.garrilix.hualu.mycenter.model.BadgeRankListModel;
import com.garrilix.hualu.mycenter.model.ReceiveBadgeModel;
import com.garrilix.hualu.util.XClickUtil;
import com.garrilix.hualu.view.CustomBadgeDialog;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BadgeRankActivity extends BaseStatusActivity {
    /**
     * Reassigned to the list from the last successful response, the same list handed to
     * rankAdapter, so click positions map to the right uid and badgeCount.
     */
    private List<BadgeRankListModel.BadgeRankInfo> badgeRankList = new ArrayList<>();
    private BadgeRankAdapter rankAdapter;
    private RankBadgeIconAdapter iconAdapter;
    private ActivityBadgeRankBinding binding;
    /**
     * Badges from the most recent getReceiveBadge call, replaced on every success.
     */
    private List<ReceiveBadgeModel> badgeModelList = new ArrayList<>();
    /**
     * The current user's own ranking entry; null until loadData succeeds or when the response
     * omits it, and then the icon strip and lookBadge do nothing.
     */
    private BadgeRankListModel.BadgeRankInfo badgeRankInfo;
    private List<String> iconPath = new ArrayList<>();
    /**
     * Offset seen on the previous app bar callback; the toolbar alpha is only recomputed while
     * this is below headerHeight.
     */
    int lastScrollY = 0;
    /**
     * Offset clamped to 0..headerHeight, used as the alpha numerator.
     */
    private int mScrollY = 0;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = ActivityBadgeRankBinding.inflate(inflater, container, false);
        // Binds this activity as the layout's viewModel variable.
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // A transparent status bar without system window fitting lets the header draw under it,
        // with dark status bar icons.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.transparent)
                .init();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        rankAdapter = new BadgeRankAdapter(badgeRankList);
        binding.recyclerView.setAdapter(rankAdapter);
        rankAdapter.notifyDataSetChanged();

        binding.badgeRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        iconAdapter = new RankBadgeIconAdapter(iconPath);
        binding.badgeRecyclerView.setAdapter(iconAdapter);
        iconAdapter.notifyDataSetChanged();
        // Keeps the horizontal strip out of nested scrolling with the collapsing app bar.
        binding.badgeRecyclerView.setNestedScrollingEnabled(false);
        iconAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Every icon opens the current user's badge list, whatever position was tapped.
                if (XClickUtil.isFastDoubleClick(view, 1000)) {
                    if (badgeRankInfo != null) {
                        getReceiveBadge(badgeRankInfo.uid);
                    }
                }
            }
        });

        // The retry action on the multi-state page simply reruns loadData.
        multiStateContainer = MultiStatePage.bindMultiState(this, new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer container) {
                loadData();
            }
        });

    }

    @Override
    public void loadData() {
        EasyHttp.post(this).api(new BadgeRankApi()).request(new HttpCallback<MDatas<BadgeRankListModel, Object>>(this) {
            @Override
            public void onSucceed(MDatas<BadgeRankListModel, Object> result) {
                super.onSucceed(result);
                // Only code 0 with a payload updates the screen; anything else leaves the previous
                // contents.
                if (result.getCode() == 0 && result.getData() != null) {

                    badgeRankInfo = result.getData().userRanking;
                    if (badgeRankInfo != null) {
                        // A rankingNum of 0 is shown as "--" instead of a rank number.
                        if (result.getData().userRanking.rankingNum == 0) {
                            binding.rank.setText("我当前的排名：--");
                        } else {
                            binding.rank.setText("我当前的排名：" + result.getData().userRanking.rankingNum);
                        }
                        Glide.with(BadgeRankActivity.this).load(result.getData().userRanking.headImg).dontAnimate().into(binding.headImg);
                        binding.name.setText(result.getData().userRanking.userName);
                        binding.rankCount.setText("累计获得" + result.getData().userRanking.badgeCount + "枚徽章");
                        // icon is a comma-separated string, so "a,b,c" becomes three icons; when
                        // it is null or empty the strip keeps whatever list it had before.
                        if (badgeRankInfo.icon != null && !badgeRankInfo.icon.isEmpty()) {
                            String[] strings = badgeRankInfo.icon.split(",");
                            iconAdapter.setList(Arrays.asList(strings));
                            iconAdapter.notifyDataSetChanged();
                        }

                    }
                    if (result.getData() != null) {
                        // Kept in step with rankAdapter so the click handlers in initListener
                        // index the rows currently shown.
                        badgeRankList = result.getData().data;
                        rankAdapter.setList(result.getData().data);
                        rankAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }
        });
    }


    @Override
    public void initListener() {

        // The fade distance is 160dp converted to pixels.
        int headerHeight = BGAQRCodeUtil.dp2px(this, 160);
        // White with its alpha byte cleared; the computed alpha is ORed into the top byte later.
        final int color = ContextCompat.getColor(getApplicationContext(), R.color.white) & 0x00FFFFFF;
        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int scrollY;
                // verticalOffset is 0 when fully expanded and grows negative as the bar collapses,
                // so its absolute value is the distance scrolled.
                scrollY = Math.abs(verticalOffset);
                // Fade the toolbar background in as the header scrolls away
                if (lastScrollY < headerHeight) {
                    // Example with headerHeight 480px: an offset of -240 gives mScrollY 240 and
                    // alpha 255*240/480 = 127, a half-transparent white; at 480 or more the alpha
                    // is 255 and the toolbar is opaque.
                    scrollY = Math.min(headerHeight, scrollY);
                    mScrollY = scrollY > headerHeight ? headerHeight : scrollY;
                    binding.toolbar.setBackgroundColor(((255 * mScrollY / headerHeight) << 24) | color);

                }

                // Below the threshold the header shows through, so the back icon and title use the
                // light style; past it they switch to the dark style for the white toolbar.
                if (scrollY < headerHeight) {
                    binding.backImg.setBackgroundResource(R.mipmap.attractions_detail_back);
                    binding.titleText.setTextColor(getResources().getColor(R.color.white));
                } else {
                    binding.backImg.setBackgroundResource(R.mipmap.base_back);
                    binding.titleText.setTextColor(getResources().getColor(R.color.color_000000));
                }
                // Stored after the optional clamp above, so it never exceeds headerHeight when the
                // alpha was recomputed.
                lastScrollY = scrollY;
            }
        });
        rankAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (XClickUtil.isFastDoubleClick(view, 1000)) {
                    // Rows whose user has no badges ignore taps.
                    if (badgeRankList.get(position).badgeCount > 0) {
                        getReceiveBadge(badgeRankList.get(position).uid);
                    }
                }
            }
        });
        // Same rule as a row tap, for the adapter's badge area, without the double-click guard.
        rankAdapter.setOnClickBadgeListener(new BadgeRankAdapter.OnClickBadgeListener() {
            @Override
            public void onClick(int position) {
                if (badgeRankList.get(position).badgeCount > 0) {
                    getReceiveBadge(badgeRankList.get(position).uid);
                }
            }
        });


    }

    /**
     * Shows the current user's badges; does nothing until loadData has filled badgeRankInfo.
     */
    public void lookBadge(View view) {
        if (XClickUtil.isFastDoubleClick(view, 1000)) {
            if (badgeRankInfo != null) {
                getReceiveBadge(badgeRankInfo.uid);
            }
        }
    }

    /**
     * Posts the user id to BadgeReceiveListApi; a successful response always opens the dialog, and
     * a failure opens nothing.
     */
    public void getReceiveBadge(int id) {
        EasyHttp.post(this).api(new BadgeReceiveListApi(id)).request(new HttpCallback<MDatas<List<ReceiveBadgeModel>, Object>>(this) {
            @Override
            public void onSucceed(MDatas<List<ReceiveBadgeModel>, Object> result) {
                super.onSucceed(result);
                if (result.getData() != null) {
                    // On a null payload the dialog still opens, with an empty list.
                    badgeModelList = result.getData();
                } else {
                    badgeModelList = new ArrayList<>();
                }
                showBadgeDialog(badgeModelList);
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }
        });
    }

    /**
     * Builds a new dialog on every call, filled with the given list.
     */
    public void showBadgeDialog(List<ReceiveBadgeModel> modelList) {
        new XPopup.Builder(this).asCustom(new CustomBadgeDialog(this)
                .setData(modelList)).show();
    }


    public void onBack(View v) {
        finish();
    }

}
