/*
 * Shows nearby users in two lists: a horizontal strip of up to ten recommended users, and a paged
 * vertical feed of nearby posts that can be filtered by sex. refreshView checks that GPS is on and
 * that location permission is granted, then starts LocationUtil; the first location fix after
 * isRequest is set loads page one through getNearbyDynamic. Each successful first-page feed
 * response also refetches the strip through getNearbyData. The refresh, load-more, filter and
 * filter-activity paths share pageNo, isLoad and querySex, and each fresh load resets pageNo to 1
 * and isLoad to false so the feed is replaced rather than appended. The chat icon on a feed item
 * opens a private conversation only when the user's studentAuth is 2; for any other value
 * checkAuth shows a dialog instead.
 */
package com.garrilix.hualu.circles.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseStatusFragment;
import com.garrilix.hualu.circles.activity.NearbyUserActivity;
import com.garrilix.hualu.circles.adapter.NearbyRecommendUserAdapter;
import com.garrilix.hualu.circles.adapter.NearbyUserAdapter;
import com.garrilix.hualu.circles.api.NearbyDynamicApi;
import com.garrilix.hualu.circles.api.NearbyShortDistanceUserApi;
import com.garrilix.hualu.circles.model.NearbyDynamicModel;
import com.garrilix.hualu.circles.model.NearbyUserModel;
import com.garrilix.hualu.circles.model.RequestNearbyDynamicModel;
import com.garrilix.hualu.circles.model.RequestNearbyShortDistanceModel;
import com.garrilix.hualu.databinding.FragmentNearbyUserBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.location.LocationUtil;
import com.garrilix.hualu.login.activity.DepartmentsActivity;
import com.garrilix.hualu.mycenter.activity.UserHomeActivity;
import com.garrilix.hualu.util.BGAQRCodeUtil;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.view.CustomAuthStatusDialog;
import com.garrilix.hualu.view.CustomNextSchoolDialog;
import com.garrilix.hualu.view.CustomTextDialog;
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

public class NearbyUserFragment extends BaseStatusFragment {

    /**
     * Inflated in initContentView with this fragment set as its view model; every other method
     * reaches its views through it, so it must not be touched before initContentView has run.
     */
    private FragmentNearbyUserBinding binding;

    /**
     * 附近动态适配器
     */
    private NearbyUserAdapter userAdapter;

    /**
     * 头部推荐用户适配器
     */
    private NearbyRecommendUserAdapter recommendUserAdapter;


    /**
     * Footer shown after the last recommended user. It is added once, after the first non-empty
     * user list arrives, and is never removed here. Tapping it opens NearbyUserActivity with the
     * current filter, and the chosen filter comes back through queryLauncher.
     */
    private View topFootView;
    /**
     * Empty layout of the feed adapter. It is hidden at first so no "no posts" text shows before
     * the first response, and it is shown only when a successful response leaves the whole feed
     * empty.
     */
    private View emptyView;

    /**
     * 回调
     */
    private ActivityResultLauncher<Intent> launcher, queryLauncher;

    /**
     * 推荐用户列表
     */
    private List<NearbyUserModel.NearbyUserInfo> userInfoList = new ArrayList<>();
    /**
     * 是否需要定位
     */
    private boolean isRequest = true;
    /**
     * 当前页
     */
    private int pageNo = 1;

    /**
     * Used only for the recommended-user request; the feed request always asks for 30 items per
     * page.
     */
    private int pageSize = 10;
    /**
     * 动态数据
     */
    private List<NearbyDynamicModel> dynamicsModelList = new ArrayList<>();

    /**
     * true 是展开
     */
    boolean isExpanded = false;

    /**
     * Latest fix, stored by the LocationUtil listener or taken on pull-to-refresh. While it is
     * null, both requests go out without setting coordinates on their request models.
     */
    private AMapLocation location;
    /**
     * True only while a load-more request is running. It decides whether a success appends to the
     * feed or replaces it, whether the recommended strip is refetched, and whether a failure gives
     * the page number back.
     */
    private boolean isLoad;

    /**
     * 筛选性别
     */
    private int querySex = 1;

    public static NearbyUserFragment getInstance() {
        return new NearbyUserFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.requestCount = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Sets this fragment as the binding's view model before returning the root view, so the layout
     * is bound to this instance from the start.
     */
    @Override
    protected View initContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = FragmentNearbyUserBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    /**
     * Builds both lists and their adapters, the empty view, the retry handler and the two result
     * launchers. No network request happens here; the first load waits for refreshView and a
     * location fix.
     */
    @Override
    public void initView() {
        // The filter starts from the user's own sex flag: true gives 3, shown as 女生, and false
        // gives 2, shown as 男生. The highlight colour goes to the chosen option and the grey goes
        // to the other two.
        querySex = GlobalUtil.getUserInfo().sex ? 3 : 2;
        if (querySex == 2) {
            binding.tvSex.setText("男生");
            binding.boy.setTextColor(Color.parseColor("#E7E7E7"));
            binding.all.setTextColor(Color.parseColor("#898989"));
            binding.girl.setTextColor(Color.parseColor("#898989"));
        } else {
            binding.tvSex.setText("女生");
            binding.girl.setTextColor(Color.parseColor("#E7E7E7"));
            binding.boy.setTextColor(Color.parseColor("#898989"));
            binding.all.setTextColor(Color.parseColor("#898989"));
        }

        // The top layout only pulls to refresh and the bottom layout only loads more. refreshView
        // later turns these gestures on or off depending on GPS and permission.
        binding.topRefreshLayout.setEnableLoadMore(false);
        binding.bottomRefreshLayout.setEnableRefresh(false);//设置 是否启用下拉刷新功能
        // Inflated without a parent because the adapter takes it as its empty layout.
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_view, null, false);
        ImageView imageView = emptyView.findViewById(R.id.imageView);
        imageView.setBackgroundResource(R.mipmap.illustration_kongbaiye);
        TextView textView = emptyView.findViewById(R.id.dataTip);
        textView.setText("附近暂无动态");


        topFootView = View.inflate(getContext(), R.layout.layout_nearby_user_foot_text, null);

        //头部附近用户适配器
        recommendUserAdapter = new NearbyRecommendUserAdapter(userInfoList);
        // Keeps the footer hidden while the strip has nothing to show.
        recommendUserAdapter.setFooterWithEmptyEnable(false);
        binding.headRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        binding.headRecyclerView.setAdapter(recommendUserAdapter);

        // Passes the current querySex so the list activity opens with the same filter. The reply
        // is handled by queryLauncher, not here.
        topFootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), NearbyUserActivity.class);
                intent.putExtra("query_Sex", querySex);
                queryLauncher.launch(intent);
            }
        });

        //底部用户动态适配器
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        userAdapter = new NearbyUserAdapter(dynamicsModelList);
        // Registers chatImg as a child click so initListener's child-click listener receives taps
        // on it instead of the item-click listener.
        userAdapter.addChildClickViewIds(R.id.chatImg);
        userAdapter.setEmptyView(emptyView);
        // Hidden until getNearbyDynamic has a response to judge the list by.
        userAdapter.getEmptyLayout().setVisibility(View.GONE);
        binding.recyclerView.setAdapter(userAdapter);

        // Retry sets requestCount back to zero and isRequest back to true, so the next location
        // fix loads page one again even though earlier fixes have already passed.
        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer container) {
                requestCount = 0;
                isRequest = true;
                //请求数据
                refreshView();
            }
        });

        // Used when returning from the system location settings page. It calls refreshView
        // whatever the result code is, because only the current GPS state matters.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                refreshView();
            }
        });

        // Applies a filter chosen in NearbyUserActivity. Example: querySex is 2 and the activity
        // returns 1, so querySex becomes 1, page one reloads and 全部 is highlighted. If the same
        // value comes back, nothing happens.
        queryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        // Falls back to the current value, so a reply without the extra counts as
                        // no change.
                        int tmpQuerySex = intent.getIntExtra("query_Sex", querySex);
                        if (tmpQuerySex != querySex) {
                            querySex = tmpQuerySex;
                            isLoad = false;
                            pageNo = 1;
                            // Starts the reload before the labels change. The request is
                            // asynchronous, so the order does not affect what it sends.
                            getNearbyDynamic();

                            if (querySex == 1) {
                                binding.tvSex.setText("全部");
                                binding.all.setTextColor(Color.parseColor("#E7E7E7"));
                                binding.boy.setTextColor(Color.parseColor("#898989"));
                                binding.girl.setTextColor(Color.parseColor("#898989"));
                            } else if (querySex == 2) {
                                binding.tvSex.setText("男生");
                                binding.boy.setTextColor(Color.parseColor("#E7E7E7"));
                                binding.all.setTextColor(Color.parseColor("#898989"));
                                binding.girl.setTextColor(Color.parseColor("#898989"));
                            } else if (querySex == 3) {
                                binding.tvSex.setText("女生");
                                binding.girl.setTextColor(Color.parseColor("#E7E7E7"));
                                binding.boy.setTextColor(Color.parseColor("#898989"));
                                binding.all.setTextColor(Color.parseColor("#898989"));
                            }

                        }
                    }
                }
            }
        });
    }


    /**
     * Checks GPS first and permission second. With GPS off, it locks the screen (gestures off,
     * locationLayout shown, content hidden), offers the settings page and returns without looking
     * at permission. With permission granted it starts location, unlocks the screen and listens
     * for fixes. Without permission it locks the screen without a dialog.
     */
    public void refreshView() {
        boolean isGranted = XXPermissions.isGranted(
                getContext(),
                Permission.ACCESS_FINE_LOCATION,
                Permission.ACCESS_COARSE_LOCATION);

        // getContext() and the service are used without null checks, so this must only be called
        // while the fragment is attached.
        LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        boolean isGpsOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!isGpsOpen) {
            binding.topRefreshLayout.setEnableRefresh(false);
            binding.bottomRefreshLayout.setEnableLoadMore(false);
            binding.locationLayout.setVisibility(View.VISIBLE);
            binding.linear.setVisibility(View.GONE);
            //打开设置界面
            new XPopup.Builder(getContext()).asCustom(new CustomTextDialog(getContext())
                    .setConfirmText("确定")
                    .setCancelText("取消")
                    .setTitle("温馨提示")
                    .setContent("请前往设置页开启GPS服务")
                    .setListener(new CustomTextDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            //启动gps
                            Intent intent = new Intent();
                            // Opens the system location source settings. Coming back fires
                            // launcher, which runs refreshView again.
                            intent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
                            launcher.launch(intent);
                        }
                    }, new CustomTextDialog.OnCancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    })).show();

            return;
        }

        // Location is started before the listener is set, so the listener must be in place before
        // a fix arrives for the first load to happen.
        if (isGranted) {
            LocationUtil.getInstance().startLocation();
            binding.locationLayout.setVisibility(View.GONE);
            binding.linear.setVisibility(View.VISIBLE);
            binding.topRefreshLayout.setEnableRefresh(true);//启用下拉刷新功能
            binding.bottomRefreshLayout.setEnableLoadMore(true);
            LocationUtil.getInstance().setOnLocationListener(new LocationUtil.OnLocationListener() {
                @Override
                public void location(AMapLocation aMapLocation, boolean isAddress) {
                    if (aMapLocation != null) {
                        location = aMapLocation;
                        // Every fix updates location, but only the first fix after isRequest is
                        // set reloads page one, and then the flag is cleared. Since only retry
                        // sets it again, a later refreshView restores the layout and location
                        // updates without reloading; pull, filter or retry reload after that.
                        if (isRequest) {
                            requestCount = 0;
                            isLoad = false;
                            pageNo = 1;
                            getNearbyDynamic();
                            isRequest = false;
                        }
                    }
                }
            });

        } else {
            binding.topRefreshLayout.setEnableRefresh(false);
            binding.bottomRefreshLayout.setEnableLoadMore(false);
            binding.locationLayout.setVisibility(View.VISIBLE);
            binding.linear.setVisibility(View.GONE);
        }
    }

    /**
     * 获取附近用户数据
     */
    public void getNearbyData() {
        RequestNearbyShortDistanceModel requestModel = new RequestNearbyShortDistanceModel();
        if (location != null) {
            requestModel.userLat = location.getLatitude();
            requestModel.userLng = location.getLongitude();
        }
        requestModel.pageNo = 1;
        requestModel.pageSize = pageSize;
        requestModel.querySchool = 1;
        requestModel.querySex = querySex;
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(GsonFactory.getSingletonGson().toJson(requestModel), mediaType);

        PostRequest request = EasyHttp.post(this).body(requestBody).api(new NearbyShortDistanceUserApi());
        request.request(new HttpCallback<MDatas<NearbyUserModel, Object>>(this) {
            @Override
            public void onSucceed(MDatas<NearbyUserModel, Object> data) {
                super.onSucceed(data);
                if (data.getCode() == 0) {
                    userInfoList.clear();
                    // Example: 14 users come back, indexes 0 to 9 are copied, 10 to 13 are
                    // skipped, and the footer is added if it is not there yet. An empty or null
                    // list leaves the strip empty but still notifies the adapter.
                    if (data.getData().userList != null && data.getData().userList.size() > 0) {
                        for (int i = 0; i < data.getData().userList.size(); i++) {
                            if (i < 10) {
                                userInfoList.add(data.getData().userList.get(i));
                            }
                        }
                        // The guard keeps the footer from being added again on each refresh.
                        if (!recommendUserAdapter.hasFooterLayout()) {
                            recommendUserAdapter.addFooterView(topFootView, 0, RecyclerView.HORIZONTAL);
                        }
                    }
                    recommendUserAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }
        });
    }

    /**
     * 获取附近信息
     */
    public void getNearbyDynamic() {
        RequestNearbyDynamicModel requestModel = new RequestNearbyDynamicModel();
        if (location != null) {
            // Math.abs drops the sign, so for example a latitude of -33.8 is sent as 33.8.
            requestModel.userLng = Math.abs(location.getLongitude());
            requestModel.userLat = Math.abs(location.getLatitude());
        }
        // Must stay equal to the 30 checked in onSucceed; a full page there is what keeps
        // load-more available.
        requestModel.pageSize = 30;
        requestModel.pageNo = pageNo;
        requestModel.querySex = querySex;
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(GsonFactory.getSingletonGson().toJson(requestModel), mediaType);

        PostRequest request = EasyHttp.post(this).body(requestBody).api(new NearbyDynamicApi());
        request.request(new HttpCallback<MDatas<List<NearbyDynamicModel>, Object>>(NearbyUserFragment.this) {
            @Override
            public void onStart(Call call) {
                super.onStart(call);
                // These bars are shown as soon as a feed request starts, whether or not it
                // succeeds.
                binding.floatTop.setVisibility(View.VISIBLE);
                binding.tagLayout.setVisibility(View.VISIBLE);

            }

            @Override
            public void onSucceed(MDatas<List<NearbyDynamicModel>, Object> data) {
                super.onSucceed(data);
                // The strip is refetched only on fresh loads and only after the feed itself
                // succeeds, so a failed feed request also leaves the strip as it was.
                if (!isLoad) {
                    getNearbyData();
                }

                binding.bottomRefreshLayout.finishLoadMore();
                binding.topRefreshLayout.finishRefresh();
                if (!isLoad) {
                    dynamicsModelList.clear();
                }
                if (data.getData() != null && data.getData().size() > 0) {
                    dynamicsModelList.addAll(data.getData());
                }

                // Example: 30 items keep load-more open; 12 items, an empty page or null data mark
                // the end of the feed, until a later full page reopens it.
                if (data.getData() != null && data.getData().size() >= 30) {
                    binding.bottomRefreshLayout.setNoMoreData(false);
                } else {
                    binding.bottomRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                // The check covers the whole list, so an empty load-more page keeps the earlier
                // items on screen and the empty layout stays hidden.
                if (dynamicsModelList == null || dynamicsModelList.size() <= 0) {
                    userAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
                } else {
                    userAdapter.getEmptyLayout().setVisibility(View.GONE);
                }
                userAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // Failure ends both indicators in the failed state and leaves the current list as
                // it is. A failed load-more page is given back so the next attempt asks for it again.
                if (isLoad) {
                    pageNo--;
                }
                binding.bottomRefreshLayout.finishLoadMore(false);
                binding.topRefreshLayout.finishRefresh(false);
            }
        });
    }

    /**
     * Left empty; loading runs through refreshView and the listeners set up in initListener.
     */
    @Override
    public void loadData() {

    }

    /**
     * Connects the permission button, item and chat taps, pull-to-refresh and load-more. It uses
     * the adapters, so it relies on initView having created them first.
     */
    @Override
    public void initListener() {

        binding.locationLayout.findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestPermissions();
            }
        });

        // The strip has no header, so the adapter position i indexes userInfoList directly; the
        // footer sits after the last user.
        recommendUserAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                //跳转到用户详情
                Intent intent = new Intent(getContext(), UserHomeActivity.class);
                intent.putExtra("id", userInfoList.get(i).id);
                startActivity(intent);

            }
        });
        userAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                //跳转到用户详情
                Intent intent = new Intent(getContext(), UserHomeActivity.class);
                // Passes the feed item's own id as the "id" extra.
                intent.putExtra("id", dynamicsModelList.get(i).id);
                startActivity(intent);
            }
        });

        //聊天按钮
        userAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                //跳转聊天页面
                if (GlobalUtil.getUserInfo().studentAuth == 2) {
                    Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
                    RongIM.getInstance().startConversation(getLifecycleActivity(), conversationType, dynamicsModelList.get(i).id + "", dynamicsModelList.get(i).userName);
                } else {
                    checkAuth();
                }

            }
        });

        // Reuses the last location LocationUtil holds instead of waiting for a new fix, then
        // reloads page one, which also refreshes the strip.
        binding.topRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //刷新数据定位
                //刷新数据
                location = LocationUtil.getInstance().getLocation();
                isLoad = false;
                pageNo = 1;
                getNearbyDynamic();
            }
        });

        // pageNo moves forward before the request; onFail in getNearbyDynamic moves it back if
        // that page fails.
        binding.bottomRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //加载更多数据
                isLoad = true;
                pageNo++;
                getNearbyDynamic();

            }
        });
    }


    /**
     * Toggles the filter panel between 132dp, with the options and the selected icon shown, and
     * 20dp, with them hidden. Example: isExpanded false becomes true and the panel opens. It does
     * not reload anything.
     */
    public void expanded(View view) {
        isExpanded = !isExpanded;
        if (isExpanded) {

            ViewGroup.LayoutParams params1 = binding.filterView.getLayoutParams();
            params1.height = BGAQRCodeUtil.dp2px(getContext(), 132);
            binding.filterView.setLayoutParams(params1);
            binding.filterType.setVisibility(View.VISIBLE);

            binding.icon.setBackgroundResource(R.mipmap.fujing_icon_shaixuan_xuanzhong);
        } else {
            ViewGroup.LayoutParams params1 = binding.filterView.getLayoutParams();
            params1.height = BGAQRCodeUtil.dp2px(getContext(), 20);
            binding.filterView.setLayoutParams(params1);
            binding.filterType.setVisibility(View.GONE);
            binding.icon.setBackgroundResource(R.mipmap.fujing_icon_shaixuan_weixuanzhong);
        }


    }

    /**
     * Always collapses the panel and maps the tapped view to querySex: all gives 1, boy gives 2,
     * girl gives 3, each with its label and highlight. It then reloads page one. A view with any
     * other id keeps the current filter but still reloads.
     */
    public void filterUser(View view) {
        isExpanded = false;
        ViewGroup.LayoutParams params1 = binding.filterView.getLayoutParams();
        params1.height = BGAQRCodeUtil.dp2px(getContext(), 20);
        binding.filterView.setLayoutParams(params1);
        binding.filterType.setVisibility(View.GONE);
        binding.icon.setBackgroundResource(R.mipmap.fujing_icon_shaixuan_weixuanzhong);

        if (view.getId() == R.id.all) {
            querySex = 1;
            binding.tvSex.setText("全部");
            binding.all.setTextColor(Color.parseColor("#E7E7E7"));
            binding.boy.setTextColor(Color.parseColor("#898989"));
            binding.girl.setTextColor(Color.parseColor("#898989"));
        } else if (view.getId() == R.id.boy) {
            querySex = 2;
            binding.tvSex.setText("男生");
            binding.boy.setTextColor(Color.parseColor("#E7E7E7"));
            binding.all.setTextColor(Color.parseColor("#898989"));
            binding.girl.setTextColor(Color.parseColor("#898989"));
        } else if (view.getId() == R.id.girl) {
            querySex = 3;
            binding.tvSex.setText("女生");
            binding.girl.setTextColor(Color.parseColor("#E7E7E7"));
            binding.boy.setTextColor(Color.parseColor("#898989"));
            binding.all.setTextColor(Color.parseColor("#898989"));
        }

        isLoad = false;
        pageNo = 1;
        getNearbyDynamic();

    }


    /**
     * 根据学生认证状态弹出提示
     */
    public void checkAuth() {
        if (GlobalUtil.getUserInfo().studentAuth == 3) {
            new XPopup.Builder(getLifecycleActivity()).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(new CustomAuthStatusDialog(getLifecycleActivity())
                    .setConfirmText("确定")
                    .setCancelText("取消")
                    .setContent("您的认证审核没有通过，需要重新提交资料，被拒原因请到系统消息助手中查看")
                    .setStatus(GlobalUtil.getUserInfo().studentAuth)
                    .setOnClickCancelListener(new CustomAuthStatusDialog.OnClickCancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    })
                    .setOnConfirmClickListener(new CustomAuthStatusDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirm() {
                            //重新提交资料
                            Intent intent = new Intent(getLifecycleActivity(), DepartmentsActivity.class);
                            startActivity(intent);

                        }
                    })
            ).show();
        } else if (GlobalUtil.getUserInfo().studentAuth == 1) {
            new XPopup.Builder(getLifecycleActivity()).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(new CustomAuthStatusDialog(getLifecycleActivity())
                    .setConfirmText("确定")
                    .setCancelText("取消")
                    .setContent("您的资料正在审核之中，需要等待审核通过！")
                    .setStatus(GlobalUtil.getUserInfo().studentAuth)
                    .setOnClickCancelListener(new CustomAuthStatusDialog.OnClickCancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    })
                    .setOnConfirmClickListener(new CustomAuthStatusDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirm() {

                        }
                    })
            ).show();

        } else {
            new XPopup.Builder(getLifecycleActivity()).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(new CustomNextSchoolDialog(getLifecycleActivity())
                    .setOnClickCancelListener(new CustomNextSchoolDialog.OnClickCancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    })
                    .setOnConfirmClickListener(new CustomNextSchoolDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirm() {
                            //重新提交资料
                            Intent intent = new Intent(getLifecycleActivity(), DepartmentsActivity.class);
                            startActivity(intent);
                        }
                    })).show();
        }
    }


    /**
     * 请求权限
     */
    public void requestPermissions() {

        XXPermissions.with(getContext())
                // 申请单个权限
                .permission(Permission.ACCESS_FINE_LOCATION)
                // 申请多个权限
                .permission(Permission.ACCESS_COARSE_LOCATION)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        if (all) {
                            // 请重新执行请求方法
                            refreshView();
                        } else {
                            // 权限请求成功，但权限不完整
                            goStartPermission(permissions);
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        if (never) {
                            // 有权限被永久拒绝授权，请手动到设置页面授予权限
                            goStartPermission(permissions);
                        }
                    }
                });
    }

    /**
     * 打开权限设置
     */
    public void goStartPermission(List<String> permissions) {
        //弹出对话框
        new XPopup.Builder(getContext()).asCustom(new CustomTextDialog(getContext())
                .setConfirmText("确定")
                .setCancelText("取消")
                .setTitle("温馨提示")
                .setContent("请前往设置页开启定位权限")
                .setListener(new CustomTextDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        //权限被永久拒绝 请手动授予权限
                        XXPermissions.startPermissionActivity(getContext(), permissions);
                    }
                }, new CustomTextDialog.OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                })).show();
    }

    /**
     * Acts only when the fragment becomes visible while the locked layout is showing and both
     * permissions are now granted. If the content is already showing, nothing is reloaded.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            //fragment取消隐藏状态
            //检查权限
            if (binding.locationLayout.getVisibility() == View.VISIBLE) {
                boolean isGranted = XXPermissions.isGranted(
                        getContext(),
                        Permission.ACCESS_COARSE_LOCATION,
                        Permission.ACCESS_FINE_LOCATION);
                if (isGranted) {
                    refreshView();
                }
            }

        }
    }

    /**
     * With the screen locked and permission now granted, it runs refreshView in full. With the
     * screen unlocked and permission granted, it only restarts the location updates that onStop
     * stopped, without reloading the feed.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (binding.locationLayout.getVisibility() == View.VISIBLE) {
            boolean isGranted = XXPermissions.isGranted(
                    getContext(),
                    Permission.ACCESS_COARSE_LOCATION,
                    Permission.ACCESS_FINE_LOCATION);
            if (isGranted) {
                refreshView();
            }
        } else if (XXPermissions.isGranted(
                getContext(),
                Permission.ACCESS_COARSE_LOCATION,
                Permission.ACCESS_FINE_LOCATION)) {
            LocationUtil.getInstance().startLocation();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Location updates stop whenever the fragment stops. onResume or refreshView starts them
        // again.
        LocationUtil.getInstance().stopLocation();
    }

    /**
     * Only request code 1025 is handled, and the result code is ignored; the current permission
     * state alone decides whether refreshView runs.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从权限设置页返回
        if (requestCode == 1025) {
            if (XXPermissions.isGranted(
                    getContext(),
                    Permission.ACCESS_COARSE_LOCATION,
                    Permission.ACCESS_FINE_LOCATION)) {
                refreshView();
            }
        }
    }

    /**
     * The null checks cover a fragment destroyed before initView registered the launchers.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (launcher != null) {
            launcher.unregister();
        }

        if (queryLauncher != null) {
            queryLauncher.unregister();
        }
    }

}
