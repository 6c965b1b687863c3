/*
 * Builds the home screen: a feature grid, an image banner, a paged news carousel, a rolling notice
 * line, and two horizontal lists of stories and teaching items, each filled by its own POST
 * request. loadData starts the content, banner, notice and config requests together. Their
 * callbacks write into the list fields and pass them to adapters, and pull-to-refresh repeats all
 * of them but the config call. The story and study tabs make no request: they copy one of four
 * lists cached from the last content response into the list each adapter shows. The config
 * response sets whether four or eight grid entries appear and whether the sign-button flip loop
 * starts; the loop then runs on a main-thread Handler until onDestroy.
 */
package com.garrilix.hualu.home;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.exception.ResultException;
import com.hjq.http.listener.HttpCallback;
import com.luck.picture.lib.tools.ScreenUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkStatusFragment;
import com.garrilix.hualu.base.BaseStatusWebViewActivity;
import com.garrilix.hualu.databinding.FragmentHomeBinding;
import com.garrilix.hualu.home.activity.ActionActivity;
import com.garrilix.hualu.home.activity.CartoonListActivity;
import com.garrilix.hualu.home.activity.CreateClassScheduleActivity;
import com.garrilix.hualu.home.activity.HiddenLabelWebViewActivity;
import com.garrilix.hualu.home.activity.HiddenLabelWebViewActivity2;
import com.garrilix.hualu.home.activity.HiddenLabelWebViewActivity3;
import com.garrilix.hualu.home.activity.MallActivity;
import com.garrilix.hualu.home.activity.MyClassScheduleActivity;
import com.garrilix.hualu.home.activity.TeachActivity;
import com.garrilix.hualu.home.adapter.CartoonAdapter;
import com.garrilix.hualu.home.adapter.HomeGridAdapter;
import com.garrilix.hualu.home.adapter.InformationAdapter;
import com.garrilix.hualu.home.adapter.StudyAdapter;
import com.garrilix.hualu.home.api.AddCartoonHistoryApi;
import com.garrilix.hualu.home.api.AppConfigApi;
import com.garrilix.hualu.home.api.BannerApi;
import com.garrilix.hualu.home.api.ClassScheduleDetailApi;
import com.garrilix.hualu.home.api.HomeInfoApi;
import com.garrilix.hualu.home.api.HomeNotificationApi;
import com.garrilix.hualu.home.model.ClassFormDetailModel;
import com.garrilix.hualu.home.model.HomeBannerModel;
import com.garrilix.hualu.home.model.HomeGridModel;
import com.garrilix.hualu.home.model.HomeInfoModel;
import com.garrilix.hualu.home.model.HomeNotificationModel;
import com.garrilix.hualu.home.model.RequestAddCartoonHistoryModel;
import com.garrilix.hualu.home.model.RequestClassFormDetailModel;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.mall.activity.GoodsCategoryActivity;
import com.garrilix.hualu.mycenter.activity.NotepadListActivity;
import com.garrilix.hualu.mycenter.model.BaseRequestPageModel;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.util.WebUrlUtil;
import com.garrilix.hualu.util.XClickUtil;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Overrides initContentView, initView, initListener and loadData. initListener sets listeners on
 * adapters created in initView, so initView must run first.
 */
public class HomeFragment extends BaseDarkStatusFragment {

    /**
     * Text of each notice from the latest non-empty notice response, in response order; it is
     * handed to the rolling switcher.
     */
    private ArrayList<String> squareModels = new ArrayList<>();
    private FragmentHomeBinding binding;
    private HomeGridAdapter gridAdapter;
    private CartoonAdapter cartoonAdapter;
    private StudyAdapter studyAdapter;
    /**
     * News pages for the carousel: each inner list is one page of up to three items, in response
     * order.
     */
    private List<List<HomeInfoModel.NewsInfo>> newsList = new ArrayList<>();
    /**
     * The page being filled while news is grouped; the same list object is also held in newsList.
     */
    private List<HomeInfoModel.NewsInfo> newsInfos = new ArrayList<>();

    /**
     * Story lists cached from the last content response, one per story tab. Response story groups
     * 0 to 3 map to today, recommended, hot and newest, in that order.
     */
    private List<HomeInfoModel.NewsInfo> recommendStoryList = new ArrayList<>();
    private List<HomeInfoModel.NewsInfo> hotStoryList = new ArrayList<>();
    private List<HomeInfoModel.NewsInfo> todayStoryList = new ArrayList<>();
    private List<HomeInfoModel.NewsInfo> newStoryList = new ArrayList<>();

    /**
     * List shown by cartoonAdapter. It is cleared and refilled from whichever story list storyType
     * picks, and item clicks index into it by position.
     */
    private List<HomeInfoModel.NewsInfo> cartoonList = new ArrayList<>();


    /**
     * Teaching lists cached per tab: response groups 0 to 3 map to management, profession,
     * mathematics and English.
     */
    private List<HomeInfoModel.NewsInfo> managementList = new ArrayList<>();
    private List<HomeInfoModel.NewsInfo> englishList = new ArrayList<>();
    private List<HomeInfoModel.NewsInfo> mathematicsList = new ArrayList<>();
    private List<HomeInfoModel.NewsInfo> professionList = new ArrayList<>();
    /**
     * List shown by studyAdapter, rebuilt from the list studyType picks; item clicks read URLs
     * from it by position.
     */
    private List<HomeInfoModel.NewsInfo> studyList = new ArrayList<>();

    /**
     * Banner entries from the last successful banner response, replaced as a whole; onJumpPage
     * reads the tapped entry by the banner's page position.
     */
    private List<HomeBannerModel> bannerModelList = new ArrayList<>();
    /**
     * Grid icon resources, filled in initView in the same order as strings, so index i pairs icon
     * i with label i.
     */
    private List<Integer> integers = new ArrayList<>();
    /**
     * Main-thread handler that posts the delayed steps of the sign-button flip loop; onDestroy
     * removes all of its pending callbacks.
     */
    private final Handler flipHandler = new Handler(Looper.getMainLooper());
    /**
     * True while the flip loop should keep running. The first config success with a non-zero value
     * sets it, and onDestroy clears it, which stops each animation end from scheduling the next
     * step.
     */
    private boolean flipLooping;
    /**
     * Grid labels. The grid click handler in initListener acts by the same index, so reordering
     * here also means reordering the icons and that handler.
     */
    private String[] strings = new String[]{"课程表", "记事本", "云课程", "教闻", "看漫画", "元气商城", "任务中心", "活动中心"};

    public static HomeFragment getInstance() {
        HomeFragment newFragment = new HomeFragment();
        return newFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("");
        }
    }

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching to the container. Passing this fragment as the view model
        // makes it available to the layout's bindings, which can reach public View-taking methods
        // such as teach, onSign and onClickStoryType.
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        View view = binding.getRoot();
        return view;
    }

    /**
     * 当前故事数据类型
     * 1、今日更新
     * 2、推荐阅读
     * 3、热门阅读
     * 4、最新阅读
     */
    private int storyType = 1;

    /**
     * 当前教学数据类型
     * 1、高校管理
     * 2、实用专业
     * 3、数理化生
     * 4、考研英语
     */
    private int studyType = 1;

    /**
     * Entries the grid adapter shows; appConfig clears it and refills it with the first four or
     * all eight label-icon pairs.
     */
    private List<HomeGridModel> gridModelList = new ArrayList<>();


    @Override
    public void initView() {

        // Preselects the tabs that match the default storyType and studyType of 1, so the
        // highlighted tab agrees with the list that getContentData fills.
        binding.todayStory.setSelected(true);
        binding.management.setSelected(true);
        // Only pull-to-refresh is used; this screen does no paging.
        binding.refreshLayout.setEnableLoadMore(false);

        binding.switcherView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        integers.add(R.mipmap.shouye_icon_kechengbiao);
        integers.add(R.mipmap.shouye_icon_jishiben);
        integers.add(R.mipmap.shouye_icon_yunkecheng);
        integers.add(R.mipmap.shouye_icon_jiaowen);
        integers.add(R.mipmap.shouye_icon_manhu);
        integers.add(R.mipmap.shouye_icon_yuanqishangcheng);
        integers.add(R.mipmap.shouye_icon_renwuzhongxin);
        integers.add(R.mipmap.shouye_icon_huodongzhongxin);

        // Five columns: eight entries lay out as a row of five and a row of three, and four
        // entries as one partly filled row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getLifecycleActivity(), 5));
        gridAdapter = new HomeGridAdapter(gridModelList);
        binding.recyclerView.setAdapter(gridAdapter);


        // The news carousel is set up before its data arrives; getContentData later hands it pages
        // through refreshData.
        initInformationBanner();

        // The adapters receive the field lists. The tab handlers later clear and refill those same
        // lists and pass them back with setList.
        binding.cartoonRecyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), RecyclerView.HORIZONTAL, false));
        cartoonAdapter = new CartoonAdapter(cartoonList);
        binding.cartoonRecyclerView.setAdapter(cartoonAdapter);

        binding.studyRecyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), RecyclerView.HORIZONTAL, false));
        studyAdapter = new StudyAdapter(studyList);
        binding.studyRecyclerView.setAdapter(studyAdapter);

        // Wraps the root view in a multi-state container whose retry button reruns loadData.
        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer multiStateContainer) {
                requestCount = 0;// 点击重试按钮重新加载 需要重置请求计数器
                loadData();// 重新加载数据
            }
        });

        ViewGroup.LayoutParams layoutParams = binding.banner.getLayoutParams();
        // The banner height follows the screen width minus 20dp at a 16:5 ratio, in integer
        // arithmetic. For a 1080px-wide screen at density 3 that is (1080 - 60) * 5 / 16 = 318px.
        int viewHeight = (ScreenUtils.getScreenWidth(getContext()) - BGAQRCodeUtil.dp2px(getContext(), 20)) * 5 / 16;
        layoutParams.height = viewHeight;
        binding.banner.setLayoutParams(layoutParams);
        // The banner is created empty here; getBannerData fills it.
        initBanner();
    }

    /**
     * Configures the auto-playing, looping image banner with rounded corners and a sliding
     * indicator. A page tap goes to onJumpPage with the page position, which indexes
     * bannerModelList.
     */
    public void initBanner() {
        binding
                .banner
                .setLifecycleRegistry(getLifecycle())
                .setOffScreenPageLimit(3)
                .setAdapter(new SimpleAdapter())
                // 显示指示器
                .setIndicatorVisibility(View.VISIBLE)
                // 指示器样式
                .setIndicatorStyle(4)
                // 指示器滑动模式
                .setIndicatorSlideMode(4)
                // 指示器样式 大小 间距 颜色 选中颜色
                .setIndicatorSliderGap(BGAQRCodeUtil.dp2px(getContext(), 3))
                .setIndicatorMargin(0, 0, 0, BGAQRCodeUtil.dp2px(getContext(), 6))
                .setIndicatorHeight(BGAQRCodeUtil.dp2px(getContext(), 3))
                .setIndicatorSliderColor(
                        Color.parseColor("#B7B7B7"),
                        Color.parseColor("#FFFFFF"))
                .setIndicatorSliderWidth(BGAQRCodeUtil.dp2px(getContext(), 3), BGAQRCodeUtil.dp2px(getContext(), 15))
                // 设置圆角
                .setRoundCorner(BGAQRCodeUtil.dp2px(getContext(), 8))
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(View clickedView, int position) {
                        onJumpPage(position);
                    }
                })
                .setCanLoop(true)
                .setAutoPlay(true)
                // 开始加载
                .create();
    }


    /**
     * Configures the news carousel with no loop, no auto play, no indicator, and a 40dp reveal on
     * one side so part of the next page shows. Page taps do nothing here; taps on single news rows
     * are handled inside each page's list.
     */
    public void initInformationBanner() {
        binding
                .informationBanner
                .setLifecycleRegistry(getLifecycle())
                .setOffScreenPageLimit(3)
                .setPageStyle(0)
                .setRevealWidth(0, BGAQRCodeUtil.dp2px(getContext(), 40))
                .setAdapter(new BannerInformationAdapter())
                // 隐藏指示器
                .setIndicatorVisibility(View.GONE)
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(View clickedView, int position) {

                    }
                })
                .setCanLoop(false)
                .setAutoPlay(false)
                // 开始加载
                .create();
    }

    /**
     * 资讯页面内容适配器
     */
    public class BannerInformationAdapter extends BaseBannerAdapter<List<HomeInfoModel.NewsInfo>> {
        @Override
        public int getLayoutId(int viewType) {
            return R.layout.item_information_banner;
        }

        /**
         * Each page gets its own vertical list and InformationAdapter over that page's items, at
         * most three from the grouping in getContentData. Nested scrolling is turned off on that
         * inner list.
         */
        @Override
        protected void bindData(BaseViewHolder<List<HomeInfoModel.NewsInfo>> holder, List<HomeInfoModel.NewsInfo> data, int position, int pageSize) {
            RecyclerView recyclerView = holder.findViewById(R.id.recyclerView);

            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

            InformationAdapter adapter = new InformationAdapter(data);
            recyclerView.setAdapter(adapter);
            recyclerView.setNestedScrollingEnabled(false);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // A row tap opens that item's URL with an empty title. Position is relative to
                    // this page, so it indexes data, not the whole news list.
                    Intent intent = new Intent(getContext(), HiddenLabelWebViewActivity2.class);
                    intent.putExtra("url", data.get(position).url);
                    intent.putExtra("title", "");
                    startActivity(intent);
                }
            });
        }

    }

    /**
     * Handles a tap on banner page pos. Only entries whose isOpen is 2 and whose url holds an '@'
     * do anything; all others are ignored.
     */
    public void onJumpPage(int pos) {
        if (bannerModelList.get(pos).isOpen == 2) {
            String url = bannerModelList.get(pos).url;
            if (url.contains("@")) {
                // The url is read as kind@target. For example, H5@pages/a splits into H5 and
                // pages/a, and the page opened is the H5 host followed by pages/a?app=1&token=...
                // .
                String[] s = url.split("@");
                //跳转
                if ("H5".equals(s[0])) {
                    if ("pages/dowmLoadHualuApp/invite".equals(s[1])) {
                        Intent intent = new Intent(getLifecycleActivity(), BaseStatusWebViewActivity.class);
                        // The invite page gets an extra type=2 parameter and a fixed title. The
                        // token sent is the second space-separated part of the stored token.
                        intent.putExtra("url", WebUrlUtil.getH5Host() + s[1] + "?type=2&app=1&token=" + GlobalUtil.getToken().split(" ")[1]);
                        intent.putExtra("title", "邀请好友");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getLifecycleActivity(), BaseStatusWebViewActivity.class);
                        intent.putExtra("url", WebUrlUtil.getH5Host() + s[1] + "?app=1&token=" + GlobalUtil.getToken().split(" ")[1]);
                        intent.putExtra("title", "");
                        startActivity(intent);
                    }
                } else {
                    if ("marketClassfiy".equals(s[0])) {
                        // A marketClassfiy entry opens the goods category screen at category id 0;
                        // the part after '@' is not used.
                        Intent intent = new Intent(getLifecycleActivity(), GoodsCategoryActivity.class);
                        intent.putExtra("categoryTitleId", 0);
                        startActivity(intent);
                    }
                }
            }
        }
    }

    /**
     * 加载或刷新数据调用这个方法
     */
    @Override
    public void loadData() {
        // Starts the four requests at once with no ordering between them; each callback updates
        // its own section when it returns.
        getContentData();
        getBannerData();
        getNoticeData();
        appConfig();
    }

    /**
     * Reads an integer switch from the server config. Zero hides the loop layout, both sign
     * buttons and the fiction story layout, and shows only the first four grid entries. Any other
     * value shows them, shows all eight entries, and starts the flip loop.
     */
    public void appConfig() {
        EasyHttp.post(this).api(new AppConfigApi())
                .request(new HttpCallback<MDatas<Integer, Object>>(this) {
                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onSucceed(MDatas<Integer, Object> data) {
                        // Cleared first so that repeated calls replace the grid instead of adding
                        // to it.
                        gridModelList.clear();
                        if (data.getData() == 0) {
                            binding.loopLayout.setVisibility(View.GONE);
                            binding.signButton.setVisibility(View.GONE);
                            binding.signButton2.setVisibility(View.GONE);
                            binding.fictionStoryLayout.setVisibility(View.GONE);
                            for (int i = 0; i < 4; i++) {
                                HomeGridModel gridModel = new HomeGridModel();
                                gridModel.strings = strings[i];
                                gridModel.drawable = getContext().getResources().getDrawable(integers.get(i));
                                gridModelList.add(gridModel);
                            }
                            gridAdapter.setList(gridModelList);
                        } else {
                            binding.loopLayout.setVisibility(View.VISIBLE);
                            binding.signButton.setVisibility(View.VISIBLE);
                            binding.signButton2.setVisibility(View.VISIBLE);
                            binding.fictionStoryLayout.setVisibility(View.VISIBLE);
                            for (int i = 0; i < 8; i++) {
                                HomeGridModel gridModel = new HomeGridModel();
                                gridModel.strings = strings[i];
                                gridModel.drawable = getContext().getResources().getDrawable(integers.get(i));
                                gridModelList.add(gridModel);
                            }
                            gridAdapter.setList(gridModelList);

                            // The flag keeps a second config success from starting a parallel
                            // loop; the first flip runs five seconds later.
                            if (!flipLooping) {
                                flipLooping = true;
                                flipHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        anim();
                                    }
                                }, 5000);
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                    }

                    @Override
                    public void onEnd(Call call) {
                        // Counted when the call ends, whether it succeeded or failed; the retry
                        // handler resets this counter to zero.
                        requestCount++;
                    }
                });
    }

    /**
     * 获取banner数据
     */
    public void getBannerData() {
        // Requests banner type 1. A non-null list replaces bannerModelList and the banner pages
        // together, so page positions keep matching the list onJumpPage reads, and the banner
        // returns to its first page. A null list leaves the old banner in place.
        EasyHttp.post(this).api(new BannerApi("1"))
                .request(new HttpCallback<MDatas<List<HomeBannerModel>, Object>>(this) {
                    @Override
                    public void onStart(Call call) {
                        super.onStart(call);
                    }

                    @Override
                    public void onSucceed(MDatas<List<HomeBannerModel>, Object> data) {

                        if (data.getData() != null) {
                            bannerModelList = data.getData();
                            binding.banner.refreshData(data.getData());
                            binding.banner.setCurrentItem(0);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    /**
     * 获取首页内容数据
     */
    public void getContentData() {
        // Requests all home content in one call and splits it into the news carousel, the story
        // lists and the teaching lists. On success the refresh indicator is closed before the data
        // is checked; on error it is closed as failed.
        EasyHttp.post(this).api(new HomeInfoApi())
                .request(new HttpCallback<MDatas<HomeInfoModel, Object>>(this) {
                    @Override
                    public void onStart(Call call) {
                        super.onStart(call);
                    }

                    @Override
                    public void onSucceed(MDatas<HomeInfoModel, Object> data) {
                        super.onSucceed(data);
                        binding.refreshLayout.finishRefresh();
                        // A missing listColleges skips every section, so the lists keep whatever
                        // they held before.
                        if (data.getData().listColleges != null) {

                            newsList.clear();
                            newsInfos.clear();
                            cartoonList.clear();
                            studyList.clear();

                            //======资讯数据======
                            for (int i = 0; i < data.getData().listColleges.listZxhNews.size(); i++) {
                                if (i % 3 == 0) {
                                    newsInfos = new ArrayList<>();
                                }
                                newsInfos.add(data.getData().listColleges.listZxhNews.get(i));
                                if (i % 3 == 0) {
                                    newsList.add(newsInfos);
                                }
                            }
                            // refreshData replaces all carousel pages, and the carousel goes back
                            // to its first page.
                            binding.informationBanner.refreshData(newsList);
                            binding.informationBanner.setCurrentItem(0);

                            //======故事数据======
                            if (data.getData().listStory.listZxhNewsDto.size() > 3) {
                                newStoryList = data.getData().listStory.listZxhNewsDto.get(3).listZxhNews;
                            }
                            if (data.getData().listStory.listZxhNewsDto.size() > 2) {
                                hotStoryList = data.getData().listStory.listZxhNewsDto.get(2).listZxhNews;
                            }
                            if (data.getData().listStory.listZxhNewsDto.size() > 1) {
                                recommendStoryList = data.getData().listStory.listZxhNewsDto.get(1).listZxhNews;
                            }
                            if (data.getData().listStory.listZxhNewsDto.size() > 0) {
                                todayStoryList = data.getData().listStory.listZxhNewsDto.get(0).listZxhNews;
                            }
                            //添加数据到数据中
                            if (storyType == 1) {
                                cartoonList.addAll(todayStoryList);
                            } else if (storyType == 2) {
                                cartoonList.addAll(recommendStoryList);
                            } else if (storyType == 3) {
                                cartoonList.addAll(hotStoryList);
                            } else {
                                cartoonList.addAll(newStoryList);
                            }
                            // The same cartoonList object is passed back with setList after being
                            // refilled in place.
                            cartoonAdapter.setList(cartoonList);
                            cartoonAdapter.notifyDataSetChanged();

                            //======教学数据======
                            if (data.getData().listCurriculum.listZxhNewsDto.size() > 3) {
                                englishList = data.getData().listCurriculum.listZxhNewsDto.get(3).listZxhNews;
                            }
                            if (data.getData().listCurriculum.listZxhNewsDto.size() > 2) {
                                mathematicsList = data.getData().listCurriculum.listZxhNewsDto.get(2).listZxhNews;
                            }
                            if (data.getData().listCurriculum.listZxhNewsDto.size() > 1) {
                                professionList = data.getData().listCurriculum.listZxhNewsDto.get(1).listZxhNews;
                            }
                            if (data.getData().listCurriculum.listZxhNewsDto.size() > 0) {
                                managementList = data.getData().listCurriculum.listZxhNewsDto.get(0).listZxhNews;
                            }
                            //添加数据到数据中
                            if (studyType == 1) {
                                studyList.addAll(managementList);
                            } else if (studyType == 2) {
                                studyList.addAll(professionList);
                            } else if (studyType == 3) {
                                studyList.addAll(mathematicsList);
                            } else if (studyType == 4) {
                                studyList.addAll(englishList);
                            }
                            studyAdapter.setList(studyList);
                            studyAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        binding.refreshLayout.finishRefresh(false);
                    }
                });
    }

    /**
     * Opens the teaching screen, the same target as grid entry 3.
     */
    public void teach(View view) {
        Intent intent = new Intent(getLifecycleActivity(), TeachActivity.class);
        startActivity(intent);
    }

    public void allClass(View view) {
        // Opens a fixed external course site in the hidden-label web view; grid entry 2 opens the
        // same page.
        Intent intent = new Intent(getLifecycleActivity(), HiddenLabelWebViewActivity.class);
        intent.putExtra("url", "https://open.163.com/?from=native");
        intent.putExtra("title", "");
        startActivity(intent);
    }

    public void story(View view) {
        // Opens the cartoon list, the same target as grid entry 4.
        Intent intent = new Intent(getLifecycleActivity(), CartoonListActivity.class);
        startActivity(intent);
    }

    @Override
    public void initListener() {

        gridAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Positions follow the order of strings and integers. With the four-entry grid,
                // only positions 0 to 3 can be tapped.
                if (position == 0) {
                    // The schedule entry first asks the server which schedule exists; which screen
                    // opens depends on that reply.
                    getClassScheduleDetail();
                } else if (position == 1) {
                    Intent intent = new Intent(getLifecycleActivity(), NotepadListActivity.class);
                    startActivity(intent);
                } else if (position == 2) {//云课程
                    Intent intent = new Intent(getLifecycleActivity(), HiddenLabelWebViewActivity.class);
                    intent.putExtra("url", "https://open.163.com/?from=native");
                    intent.putExtra("title", "");
                    startActivity(intent);
                } else if (position == 3) {
                    Intent intent = new Intent(getLifecycleActivity(), TeachActivity.class);
                    startActivity(intent);
                } else if (position == 4) {
                    Intent intent = new Intent(getLifecycleActivity(), CartoonListActivity.class);
                    startActivity(intent);
                } else if (position == 5) {
                    Intent intent = new Intent(getLifecycleActivity(), MallActivity.class);
                    startActivity(intent);
                } else if (position == 6) {
                    Intent intent = new Intent(getLifecycleActivity(), BaseStatusWebViewActivity.class);
                    // Same task-center page and token handling as onSign.
                    intent.putExtra("url", WebUrlUtil.getSignHtml() + "?app=1&token=" + GlobalUtil.getToken().split(" ")[1]);
                    intent.putExtra("title", "任务中心");
                    startActivity(intent);
                } else if (position == 7) {
                    Intent intent = new Intent(getLifecycleActivity(), ActionActivity.class);
                    startActivity(intent);
                }
            }
        });


        cartoonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // Before the item opens, a history record with its URL, image, tag and title is
                // posted, with an empty tag sent as 其他. The page opens right away without waiting
                // for that request.
                RequestAddCartoonHistoryModel requestAddCartoonHistoryModel = new RequestAddCartoonHistoryModel();
                requestAddCartoonHistoryModel.url = cartoonList.get(position).url;
                requestAddCartoonHistoryModel.img = cartoonList.get(position).img;
                requestAddCartoonHistoryModel.tag = cartoonList.get(position).tag.isEmpty() ? "其他" : cartoonList.get(position).tag;
                requestAddCartoonHistoryModel.title = cartoonList.get(position).title;

                addCartoonHistory(requestAddCartoonHistoryModel);

                Intent intent = new Intent(getContext(), HiddenLabelWebViewActivity3.class);
                intent.putExtra("url", cartoonList.get(position).url);
                intent.putExtra("title", "");
                startActivity(intent);
            }
        });


        studyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opens the tapped teaching item's URL in the hidden-label web view.
                Intent intent = new Intent(getContext(), HiddenLabelWebViewActivity.class);
                intent.putExtra("url", studyList.get(position).url);
                intent.putExtra("title", "");
                startActivity(intent);
            }
        });


        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh reloads content, banner and notices but not appConfig, so the grid and
                // the flip loop keep the state from the first load.
                getContentData();
                getBannerData();
                getNoticeData();
            }
        });
    }

    public void getClassScheduleDetail() {

        MediaType MediaTypeJson = MediaType.parse("application/json; charset=utf-8");
        RequestClassFormDetailModel requestClassFormDetailModel = new RequestClassFormDetailModel();
        // Posts an empty request model as JSON. On success the user's schedule opens with its
        // template type and id; the failure branch chooses between the create screen and the
        // default error handling.
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(requestClassFormDetailModel), MediaTypeJson);

        EasyHttp.post(this).api(new ClassScheduleDetailApi())
                .body(body)
                .request(new HttpCallback<MDatas<ClassFormDetailModel, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<ClassFormDetailModel, Object> data) {
                        super.onSucceed(data);
                        Intent intent = new Intent(getLifecycleActivity(), MyClassScheduleActivity.class);
                        // classFormType is passed on under the extra name templateType.
                        intent.putExtra("templateType", data.getData().classFormType);
                        intent.putExtra("classFormId", data.getData().classFormId);
                        startActivity(intent);

                    }

                    @Override
                    public void onFail(Exception e) {
                        if (e instanceof ResultException) {
                            // The error data is read as an MDatas to get the server code; any
                            // other exception type goes straight to the default handling.
                            MDatas<?, ?> exception = (MDatas<?, ?>) ((ResultException) e).getData();
                            // 尚未创建课程表时跳转到创建页面
                            if (exception.getCode() == 6000000) {
                                Intent intent = new Intent(getLifecycleActivity(), CreateClassScheduleActivity.class);
                                startActivity(intent);
                            } else {
                                super.onFail(e);
                            }
                        } else {
                            super.onFail(e);
                        }
                    }

                });
    }

    public void getNoticeData() {
        // Requests page 1 with up to 100 notices as JSON.
        BaseRequestPageModel baseRequestPageModel = new BaseRequestPageModel();
        baseRequestPageModel.pageSize = 100;
        baseRequestPageModel.pageNo = 1;
        MediaType MediaTypeJson = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(baseRequestPageModel), MediaTypeJson);
        EasyHttp.post(this).api(new HomeNotificationApi())
                .body(body)
                .request(new HttpCallback<MDatas<List<HomeNotificationModel>, Object>>(this) {
                    @Override
                    public void onStart(Call call) {
                        super.onStart(call);
                    }

                    @Override
                    public void onSucceed(MDatas<List<HomeNotificationModel>, Object> data) {

                        // Only a code of 0 with at least one notice replaces the switcher's text
                        // and restarts rolling; an empty list leaves the previous notices showing.
                        if (data.getCode() == 0 && data.getData().size() > 0) {
                            squareModels.clear();
                            for (int i = 0; i < data.getData().size(); i++) {
                                squareModels.add(data.getData().get(i).content);
                            }

                            binding.switcherView.setResource(squareModels);

                            binding.switcherView.startRolling();

                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    public void onSign(View view) {
        Intent intent = new Intent(getLifecycleActivity(), BaseStatusWebViewActivity.class);
        // Opens the task center using the sign page URL plus app=1 and the second space-separated
        // part of the stored token.
        intent.putExtra("url", WebUrlUtil.getSignHtml() + "?app=1&token=" + GlobalUtil.getToken().split(" ")[1]);
        intent.putExtra("title", "任务中心");
        startActivity(intent);
    }

    public void onClickStoryType(View view) {
        // Marks the tapped story tab as the only selected one, stores its type, and rebuilds
        // cartoonList from the cached lists without a request. A view with any other id keeps the
        // previous type but still rebuilds the list.
        if (view.getId() == R.id.todayStory) {
            binding.recommendStory.setSelected(false);
            binding.hotStory.setSelected(false);
            binding.todayStory.setSelected(true);
            binding.newStory.setSelected(false);

            storyType = 1;
        } else if (view.getId() == R.id.recommendStory) {
            binding.recommendStory.setSelected(true);
            binding.hotStory.setSelected(false);
            binding.todayStory.setSelected(false);
            binding.newStory.setSelected(false);

            storyType = 2;
        } else if (view.getId() == R.id.hotStory) {
            binding.recommendStory.setSelected(false);
            binding.hotStory.setSelected(true);
            binding.todayStory.setSelected(false);
            binding.newStory.setSelected(false);
            storyType = 3;
        } else if (view.getId() == R.id.newStory) {
            binding.recommendStory.setSelected(false);
            binding.hotStory.setSelected(false);
            binding.todayStory.setSelected(false);
            binding.newStory.setSelected(true);
            storyType = 4;
        }

        cartoonList.clear();

        if (storyType == 1) {
            cartoonList.addAll(todayStoryList);
        } else if (storyType == 2) {
            cartoonList.addAll(recommendStoryList);
        } else if (storyType == 3) {
            cartoonList.addAll(hotStoryList);
        } else {
            cartoonList.addAll(newStoryList);
        }
        // Scrolls back to the start so the new tab's items don't appear at the old scroll offset.
        binding.cartoonRecyclerView.scrollToPosition(0);
        cartoonAdapter.setList(cartoonList);
        cartoonAdapter.notifyDataSetChanged();
    }

    public void onClickStudyType(View view) {
        // Same pattern as onClickStoryType, for the teaching tabs and the lists cached by
        // getContentData.
        if (view.getId() == R.id.management) {
            binding.management.setSelected(true);
            binding.englishStudy.setSelected(false);
            binding.mathematicsStudy.setSelected(false);
            binding.professionStudy.setSelected(false);

            studyType = 1;
        } else if (view.getId() == R.id.professionStudy) {
            binding.management.setSelected(false);
            binding.englishStudy.setSelected(false);
            binding.mathematicsStudy.setSelected(false);
            binding.professionStudy.setSelected(true);

            studyType = 2;
        } else if (view.getId() == R.id.mathematicsStudy) {
            binding.management.setSelected(false);
            binding.englishStudy.setSelected(false);
            binding.mathematicsStudy.setSelected(true);
            binding.professionStudy.setSelected(false);

            studyType = 3;
        } else if (view.getId() == R.id.englishStudy) {
            binding.management.setSelected(false);
            binding.englishStudy.setSelected(true);
            binding.mathematicsStudy.setSelected(false);
            binding.professionStudy.setSelected(false);

            studyType = 4;
        }

        studyList.clear();

        if (studyType == 1) {
            studyList.addAll(managementList);
        } else if (studyType == 2) {
            studyList.addAll(professionList);
        } else if (studyType == 3) {
            studyList.addAll(mathematicsList);
        } else if (studyType == 4){
            studyList.addAll(englishList);
        }
        binding.studyRecyclerView.scrollToPosition(0);
        studyAdapter.setList(studyList);
        studyAdapter.notifyDataSetChanged();
    }

    public void addCartoonHistory(RequestAddCartoonHistoryModel requestAddCartoonHistoryModel) {

        // Posts one viewed-item record as JSON. The result only goes to the default handling, and
        // the request counter is raised when the call ends.
        MediaType MediaTypeJson = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(requestAddCartoonHistoryModel), MediaTypeJson);

        EasyHttp.post(this).api(new AddCartoonHistoryApi())
                .body(body)
                .request(new HttpCallback<MDatas<Object, Object>>(this) {
                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onSucceed(MDatas<Object, Object> data) {
                        super.onSucceed(data);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }

                    @Override
                    public void onEnd(Call call) {
                        requestCount++;
                    }
                });
    }

    /**
     * 联系在线客服
     *
     * @param view
     */
    public void callCustomer(View view) {
        // The conversation starts only when this check returns true for a 1000 ms window; it then
        // opens a private chat with the fixed target id and title.
        if (XClickUtil.isFastDoubleClick(view, 1000)) {
            Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
            RongIM.getInstance().startConversation(getContext(), conversationType, "386", "人工客服小鹿");
        }
    }


    public void anim() {
        // One half of the sign-button flip: signButton turns 0 to 180 to 0 degrees around Y while
        // fading from 1 to 0 over 1200 ms. At the start signButton2 is shown at full opacity. At
        // the end signButton is hidden and, while flipLooping holds, anim2 is posted five seconds
        // later, so the two methods alternate.
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator rotationY = ObjectAnimator.ofFloat(binding.signButton, "rotationY", 0f, 180, 0f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(binding.signButton, "alpha", 1.0f, 0f);
        animatorSet.setDuration(1200);
        animatorSet.playTogether(rotationY, alpha);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                binding.signButton2.setAlpha(1.0f);
                binding.signButton2.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                binding.signButton.setVisibility(View.GONE);
                if (flipLooping) flipHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        anim2();
                    }
                }, 5000);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }

    public void anim2() {
        // Mirror of anim for signButton2: it fades and turns while signButton reappears, then
        // hides signButton2 and posts anim after five seconds if the loop is still on. A full
        // cycle takes about 12.4 seconds: two 1.2-second flips and two 5-second pauses.
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator rotationY = ObjectAnimator.ofFloat(binding.signButton2, "rotationY", 0f, 180, 0f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(binding.signButton2, "alpha", 1.0f, 0f);
        animatorSet.setDuration(1200);
        animatorSet.playTogether(rotationY, alpha);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                binding.signButton.setAlpha(1.0f);
                binding.signButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                binding.signButton2.setVisibility(View.GONE);

                if (flipLooping) flipHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        anim();
                    }
                }, 5000);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Rolling runs only while the fragment is resumed; onPause stops it.
        binding.switcherView.startRolling();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.switcherView.stopRolling();
    }

    @Override
    public void onDestroy() {
        binding.switcherView.destroySwitcher();
        // Clearing flipLooping stops a running animation from posting the next step, and removing
        // callbacks drops any step already waiting; both happen before the base onDestroy.
        flipLooping = false;
        flipHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public class SimpleAdapter extends BaseBannerAdapter<HomeBannerModel> {

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.item_banner;
        }

        @Override
        protected void bindData(BaseViewHolder<HomeBannerModel> holder, HomeBannerModel data, int position, int pageSize) {
            // Binds one banner entry: Glide loads its imgUrl into the page image, showing a light
            // grey color both while loading and on error.
            ImageView bannerImgView = holder.findViewById(R.id.bannerImgView);
            Glide.with(getLifecycleActivity())
                    .load(data.imgUrl)
                    .apply(new RequestOptions()
                            .placeholder(R.color.color_EEEEEE)
                            .error(R.color.color_EEEEEE))
                    .into(bannerImgView);
        }
    }
}
