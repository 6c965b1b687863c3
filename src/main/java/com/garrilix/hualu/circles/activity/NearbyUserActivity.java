/*
 * Shows people near the device's last known location in two grids and lets the user page through
 * them, filter them and open a profile. A request is built from the cached location plus the
 * filter and paging fields, then posted as JSON. On a first or refreshed page, the first six users
 * go to the three-column grid and the rest go to the four-column grid; load-more pages only add to
 * the four-column grid. The isLoad flag and pageNo are shared by the refresh, load-more, retry,
 * filter and failure paths, so each path sets them before calling getNearUserData. Location
 * permission is checked before loading, and the chosen sex filter is handed back to the caller
 * when the screen closes.
 */
package com.garrilix.hualu.circles.activity;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkStatusActivity;
import com.garrilix.hualu.circles.adapter.NearbyUserBigAdapter;
import com.garrilix.hualu.circles.adapter.NearbyUserSmallAdapter;
import com.garrilix.hualu.circles.api.NearbyUserApi;
import com.garrilix.hualu.circles.model.NearbyUserModel;
import com.garrilix.hualu.circles.model.RequestNearbyShortDistanceModel;
import com.garrilix.hualu.databinding.ActivityNearbyUserBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.location.LocationUtil;
import com.garrilix.hualu.mycenter.activity.UserHomeActivity;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.util.XClickUtil;
import com.garrilix.hualu.view.CustomFiltrateDialog;
import com.garrilix.hualu.view.CustomTextDialog;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NearbyUserActivity extends BaseDarkStatusActivity implements ValueAnimator.AnimatorUpdateListener {

    /**
     * Intent extra key. initView reads it as the starting sex filter, and onKeyDown and onBack
     * write it back into the result using the same literal string.
     */
    public static final String QUERY_SEX = "query_Sex";
    private ActivityNearbyUserBinding binding;

    /**
     * Filter values passed to and returned from CustomFiltrateDialog. A zero school or sex value
     * is sent as 1 in the request, while distance goes out unchanged.
     */
    private int querySchool = 1;
    private int querySex = 1;
    private int distance = 0;
    /**
     * 1-based page index. Refresh and filter set it back to 1, load-more adds one before
     * requesting, and a failed load-more takes that one back.
     */
    private int pageNo = 1;    //第几页
    private int pageSize = 30;    //每页显示多少
    /**
     * True while the current request is a load-more. The reply is then only appended to the small
     * grid, the lists are kept, and the counter animation is skipped.
     */
    private boolean isLoad; //是否是上拉加载
    /**
     * getNearUserData fetches a location only while this is null, but loadData and onClickRight
     * overwrite it every time they run with permission.
     */
    private AMapLocation location;
    private NearbyUserSmallAdapter smallAdapter;
    private NearbyUserBigAdapter bigAdapter;
    /**
     * Counter animation length in milliseconds, chosen on each non-append reply from the user
     * count.
     */
    private int duration = 2000;

    /**
     * Writes each animated integer into the count text, so the shown number counts up from 0 to
     * userCount.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int currentValue = (int) animation.getAnimatedValue();
        binding.count.setText(currentValue + "");
    }

    /**
     * These lists back the adapters. Item clicks index them by adapter position, so they must hold
     * exactly what the adapters show.
     */
    private List<NearbyUserModel.NearbyUserInfo> userBigList = new ArrayList<>();
    private List<NearbyUserModel.NearbyUserInfo> userSmallList = new ArrayList<>();

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = ActivityNearbyUserBinding.inflate(inflater, container, false);
        // Exposes this activity to the layout's data-binding expressions.
        binding.setViewModel(this);
        return binding.getRoot();
    }


    @Override
    public void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.transparent)
                .init();
        // Falls back to the field's current value of 1 when the extra is absent.
        querySex = getIntent().getIntExtra(QUERY_SEX, querySex);
        // The three-column grid receives the first six users of a fresh page, which is two full
        // rows.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        binding.bigRecyclerView.setLayoutManager(manager);
        bigAdapter = new NearbyUserBigAdapter(userBigList);
        binding.bigRecyclerView.setAdapter(bigAdapter);
        bigAdapter.notifyDataSetChanged();
        // Nested scrolling is turned off on both grids, so they do not take part in nested
        // scrolling with their parent.
        binding.bigRecyclerView.setNestedScrollingEnabled(false);

        GridLayoutManager managerSmall = new GridLayoutManager(this, 4);
        binding.smallRecyclerView.setLayoutManager(managerSmall);
        smallAdapter = new NearbyUserSmallAdapter(userSmallList);
        binding.smallRecyclerView.setAdapter(smallAdapter);
        smallAdapter.notifyDataSetChanged();
        binding.smallRecyclerView.setNestedScrollingEnabled(false);
        // On retry, the request counter is reset. If the last request was a load-more, pageNo is
        // advanced again, because onFail took it back by one. loadData then re-checks permission
        // and requests.
        multiStateContainer = MultiStatePage.bindMultiState(this, new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer multiStateContainer) {
                requestCount = 0;
                if (isLoad) {
                    pageNo++;
                }
                loadData();
            }
        });

        // Shows the avatar from GlobalUtil.getUserInfo(), with the same image used as the
        // placeholder while loading and on error.
        Glide.with(this)
                .load(GlobalUtil.getUserInfo().headImgUrl)
                .apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nv).error(R.mipmap.quexing_icon_nv))
                .into(binding.headImg);
    }

    @Override
    public void loadData() {
        // Both fine and coarse location must be granted. Otherwise permission is requested and
        // nothing is loaded from here.
        if (XXPermissions.isGranted(this, Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)) {
            location = LocationUtil.getInstance().getLocation();
            getNearUserData();
        } else {
            requestPermissions();
        }
    }

    /**
     * 获取附近的人
     */
    public void getNearUserData() {
        if (location == null) {
            location = LocationUtil.getInstance().getLocation();
        }
        // Without any location the request cannot be built, so both the refresh and load-more
        // indicators are closed as failed and no request is sent.
        if (location == null) {
            binding.refreshLayout.finishLoadMore(false);
            binding.refreshLayout.finishRefresh(false);
            return;
        }
        RequestNearbyShortDistanceModel model = new RequestNearbyShortDistanceModel();
        model.userLat = location.getLatitude();
        model.userLng = location.getLongitude();
        model.pageNo = pageNo;
        model.pageSize = pageSize;
        model.distance = distance;
        // A zero filter value is replaced by 1: querySchool 0 is sent as 1, and other values pass
        // through as they are.
        model.querySchool = querySchool == 0 ? 1 : querySchool;
        model.querySex = querySex == 0 ? 1 : querySex;
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // The model is serialised with the shared Gson instance and sent as a UTF-8 JSON body.
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(model), JSON);
        EasyHttp.post(this)
                .api(new NearbyUserApi())
                .body(body)
                .request(new HttpCallback<MDatas<NearbyUserModel, Object>>(this) {
                    @Override
                    public void onStart(Call call) {
                        super.onStart(call);
                    }

                    @Override
                    public void onSucceed(MDatas<NearbyUserModel, Object> result) {
                        super.onSucceed(result);
                        binding.refreshLayout.finishLoadMore();
                        binding.refreshLayout.finishRefresh();
                        // The lists, counter and no-more-data state change only when the response
                        // code is 0; any other code just closes the indicators.
                        if (result.getCode() == 0) {
                            // A fresh or refreshed page replaces both lists rather than appending
                            // to them.
                            if (!isLoad) {
                                userBigList.clear();
                                userSmallList.clear();
                            }
                            if (!isLoad) {
                                // With userCount 12, the count runs from 0 to 12 over 2000 ms;
                                // with 3, it runs from 0 to 3 over 1000 ms.
                                if (result.getData().userCount >= 5) {
                                    duration = 2000;
                                } else {
                                    duration = 1000;
                                }
                                ValueAnimator animator = ValueAnimator.ofInt(0, result.getData().userCount);
                                animator.addUpdateListener(NearbyUserActivity.this);
                                animator.setDuration(duration);
                                animator.start();
                            }

                            // A fresh page of 30 users puts indexes 0 to 5 in the big grid and 6
                            // to 29 in the small grid. A load-more page of 30 appends all 30 to
                            // the small grid.
                            if (result.getData().userList != null) {
                                for (int i = 0; i < result.getData().userList.size(); i++) {
                                    if (!isLoad) {
                                        if (i < 6) {
                                            userBigList.add(result.getData().userList.get(i));
                                        } else {
                                            userSmallList.add(result.getData().userList.get(i));
                                        }
                                    } else {
                                        userSmallList.add(result.getData().userList.get(i));
                                    }
                                }
                            }

                            // A full page, with size at least pageSize (30), means more users may
                            // exist. A shorter or missing list marks no more data; for example, 18
                            // users stops further load-more.
                            if (result.getData().userList != null && result.getData().userList.size() >= pageSize) {
                                binding.refreshLayout.setNoMoreData(false);
                            } else {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            // Both adapters are given their lists again and fully redrawn.
                            bigAdapter.setList(userBigList);
                            bigAdapter.notifyDataSetChanged();
                            smallAdapter.setList(userSmallList);
                            smallAdapter.notifyDataSetChanged();

                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Undoes the page advance made by onLoadMore or the retry handler, so the
                        // failed page is requested again next time.
                        if (isLoad) {
                            pageNo--;
                        }
                        binding.refreshLayout.finishLoadMore(false);
                        binding.refreshLayout.finishRefresh(false);
                    }
                });
    }

    @Override
    public void initListener() {
        bigAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(NearbyUserActivity.this, UserHomeActivity.class);
                // Opens the profile, passing the clicked user's id under the "id" extra, looked up
                // in the big-grid list.
                intent.putExtra("id", userBigList.get(position).id);
                startActivity(intent);
            }
        });

        smallAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(NearbyUserActivity.this, UserHomeActivity.class);
                // Same lookup as the big grid, but by position in the small-grid list.
                intent.putExtra("id", userSmallList.get(position).id);
                startActivity(intent);
            }
        });

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more switches to append mode and moves to the next page before requesting.
                isLoad = true;
                pageNo++;
                getNearUserData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh returns to page 1 in replace mode, so the reply rebuilds both grids and
                // replays the counter.
                isLoad = false;
                pageNo = 1;
                getNearUserData();
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key press, with repeat count 0, is handled. Like onBack, it returns
        // querySex with RESULT_OK and closes; repeats go to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            Intent intent = new Intent();
            intent.putExtra("query_Sex", querySex);
            setResult(RESULT_OK, intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns the current sex filter to the caller with RESULT_OK and closes the screen.
     */
    public void onBack(View view) {
        Intent intent = new Intent();
        intent.putExtra("query_Sex", querySex);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void onClickRight(View view) {
        // Continues only when XClickUtil.isFastDoubleClick(view, 1000) returns true for this view.
        if (XClickUtil.isFastDoubleClick(view, 1000)) {
            if (XXPermissions.isGranted(this, Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)) {
                // Refreshes the cached location so that the reload after confirming uses the
                // latest fix.
                location = LocationUtil.getInstance().getLocation();
                // Opens the dialog with the current filters. Confirming stores the new values and
                // reloads from page 1 in replace mode.
                new XPopup.Builder(this)
                        .hasShadowBg(false)
                        .asCustom(new CustomFiltrateDialog(this).setData(querySchool, querySex, distance).setOnClickConfirmListener(new CustomFiltrateDialog.OnClickConfirmListener() {
                            @Override
                            public void onClick(int schoolValue, int sexValue, int distanceValue) {
                                querySchool = schoolValue;
                                querySex = sexValue;
                                distance = distanceValue;
                                isLoad = false;
                                pageNo = 1;
                                getNearUserData();
                            }
                        }))
                        .show();
            } else {
                requestPermissions();
            }
        }
    }


    /**
     * Asks for fine and coarse location. When all are granted, location tracking starts but no
     * data is loaded here. A partial grant, or a denial marked never, shows the settings prompt
     * instead.
     */
    public void requestPermissions() {
        XXPermissions.with(this)
                .permission(Permission.ACCESS_FINE_LOCATION)
                .permission(Permission.ACCESS_COARSE_LOCATION)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            LocationUtil.getInstance().startLocation();
                        } else {
                            goStartPermission(permissions);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            goStartPermission(permissions);
                        }
                    }
                });
    }

    /**
     * Explains that location must be enabled in settings. Confirming opens the permission settings
     * for the given permissions; cancelling does nothing.
     */
    public void goStartPermission(List<String> permissions) {
        new XPopup.Builder(this)
                .asCustom(new CustomTextDialog(this)
                        .setConfirmText("确定")
                        .setCancelText("取消")
                        .setTitle("温馨提示")
                        .setContent("请前往设置页开启定位权限")
                        .setListener(new CustomTextDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                XXPermissions.startPermissionActivity(NearbyUserActivity.this, permissions);
                            }
                        }, new CustomTextDialog.OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        }))
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result for request code 1025 is handled. If both location permissions are now
        // granted, location tracking is started.
        if (requestCode == 1025) {
            if (XXPermissions.isGranted(this, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION)) {
                LocationUtil.getInstance().startLocation();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Location tracking is started on every resume while both permissions are held.
        if (XXPermissions.isGranted(this, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION)) {
            LocationUtil.getInstance().startLocation();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Location updates stop whenever the activity is no longer visible. onResume starts them
        // again.
        LocationUtil.getInstance().stopLocation();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
