/*
 * Lets the user pick a school store from a map and a list, and returns the pick to the caller as
 * an activity result. loadData posts the current location to the store-list API, and a non-empty
 * reply clears the map, replaces the shared storesModelList, refreshes the adapter and builds one
 * marker per store from an inflated view once that store's badge image has loaded. A tap on a list
 * row or a marker returns name, id and address, and when IS_UPDATE is true it also sets a global
 * schoolId header and posts the choice to the server. The activity is the map's LocationSource:
 * activate and deactivate start and stop a high-accuracy location client whose fixes draw the
 * location dot and feed the recenter button. Location permission and the GPS switch are checked at
 * start, with dialogs leading to system settings and a data reload once access is granted.
 */
package com.garrilix.hualu.mall.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkUiActivity;
import com.garrilix.hualu.base.BaseStatusWebViewActivity;
import com.garrilix.hualu.databinding.ActivitySchoolMapBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.location.LocationUtil;
import com.garrilix.hualu.mall.adapter.NearbyStoresAdapter;
import com.garrilix.hualu.mall.api.AllSchoolStoresApi;
import com.garrilix.hualu.mall.api.UpdateStoresApi;
import com.garrilix.hualu.mall.model.RequestLocationModel;
import com.garrilix.hualu.mall.model.RequestSelectStoresModel;
import com.garrilix.hualu.mall.model.SchoolStoresModel;
import com.garrilix.hualu.util.BGAQRCodeUtil;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.util.MathUtils;
import com.garrilix.hualu.util.WebUrlUtil;
import com.garrilix.hualu.view.CustomTextDialog;

import java.util.ArrayList;
import java.util.List;

import net.mikaelzero.mojito.tools.ScreenUtils;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SchoolMapActivity extends BaseDarkUiActivity implements AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener, AMap.OnMapLoadedListener, PoiSearch.OnPoiSearchListener, LocationSource, AMapLocationListener, AMap.OnMyLocationChangeListener, AMap.OnMapTouchListener, DistrictSearch.OnDistrictSearchListener {
    /**
     * Intent extra keys: SCHOOL_ID and IS_UPDATE are read from the launching intent, while
     * SCHOOL_ID, SCHOOL_NAME and SCHOOL_DETAIL are written into the result intent by both
     * selection paths (list row and marker).
     */
    public static final String SCHOOL_ID = "schoolId";
    public static final String SCHOOL_NAME = "schoolName";
    public static final String IS_UPDATE = "is_update";
    public static final String SCHOOL_DETAIL = "schoolDetail";
    private ActivitySchoolMapBinding binding;
    private AMap aMap;
    private UiSettings mUiSettings;
    /**
     * Id of the store already chosen by the caller; 0 when the extra is absent, which makes
     * addMarkersToMap center on the store flagged addressIsDefault instead.
     */
    private int schoolId;
    /**
     * Shared by the adapter's click handler and onMarkerClick; loadData swaps in a new list
     * object, so both always read the list the adapter currently shows.
     */
    private List<SchoolStoresModel> storesModelList = new ArrayList<>();
    /**
     * Callback handed over by the map in activate; onLocationChanged forwards fixes to it to draw
     * the location dot, and it is nulled in deactivate.
     */
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private List<MarkerOptions> list = new ArrayList<>();
    private LatLng currentSchoolLatLng;// 当前选中的学校
    private boolean isMove = true;
    private boolean followMove = true;
    /**
     * Defaults to true when the extra is missing; when true, a selection is also pushed to the
     * server and set as a request header.
     */
    private boolean is_update;
    private NearbyStoresAdapter storesAdapter;
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Last good location fix, written by onLocationChanged and by the LocationUtil listener;
     * move() does nothing while it is null.
     */
    private LatLng latLng;
    /**
     * Guards the LocationUtil listener so that only its first fix after a permission grant
     * triggers loadData; later fixes just update latLng.
     */
    private boolean isRequest = true;
    // Bumped each time the map is cleared, so marker additions still pending from an earlier
    // list are dropped.
    private int markerGeneration;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = ActivitySchoolMapBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.map.onCreate(savedInstanceState);// 此方法必须重写
        // aMap is null on first creation, so the map listeners, location style and center offset
        // are installed once per activity instance.
        if (aMap == null) {
            aMap = binding.map.getMap();
            mUiSettings = aMap.getUiSettings();
            setUpMap();
        }

    }

    @SuppressLint("ResourceAsColor")
    public void setUpMap() {
        mUiSettings.setZoomControlsEnabled(false);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnInfoWindowClickListener(this);
        aMap.setOnMapLoadedListener(this);
        aMap.setOnMyLocationChangeListener(this);
        aMap.setOnMapTouchListener(this);
        // 设置定位监听
        aMap.setLocationSource(this);
        // 设置默认定位按钮是否显示
        mUiSettings.setMyLocationButtonEnabled(false);
        // 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setMyLocationEnabled(true);
        // 自定义系统定位小蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);//设置定位蓝点的Style
        myLocationStyle.strokeColor(Color.parseColor("#00000000"));//设置定位蓝点精度圆圈的边框颜色的方法。
        myLocationStyle.radiusFillColor(Color.parseColor("#00000000"));//设置定位蓝点精度圆圈的填充颜色的方法。
        myLocationStyle.showMyLocation(true);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.xuanzexuexiao_ditu_wodeweizhi));// 设置小蓝点的图标
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style

        int screenWidth = ScreenUtils.getScreenWidth(SchoolMapActivity.this);
        // Visible map height is the screen height minus the navigation bar, the status bar and 317
        // dp. For example, 2340 px - 126 - 84 - 951 (317 dp at density 3) = 1179 px, so the map
        // center is placed at y = 589 instead of the middle of the whole screen.
        int height = ScreenUtils.getScreenHeight(SchoolMapActivity.this) - ImmersionBar.getNavigationBarHeight(this) - ImmersionBar.getStatusBarHeight(this) - BGAQRCodeUtil.dp2px(SchoolMapActivity.this, 317);
        // With the center point moved, later animateCamera calls put their target in the middle of
        // this reduced area.
        aMap.setPointToCenter(screenWidth / 2, height / 2); // 设置中心点为地图可见区域的中心
    }

    @Override
    public void initView() {
        // The title and header label depend on is_update: store selection when true,
        // delivery-school selection when false.
        isShowStatePage = false;
        schoolId = getIntent().getIntExtra(SCHOOL_ID, 0);
        is_update = getIntent().getBooleanExtra(IS_UPDATE, true);
        if (is_update) {
            setTitle("选择门店");
            binding.title.setText("华路超市门店：");
        } else {
            setTitle("选择收货地址");
            binding.title.setText("收货学校：");
        }
        getImmersionBar().keyboardEnable(false).init();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built on the initial empty list; loadData later hands it the server list
        // through setList.
        storesAdapter = new NearbyStoresAdapter(storesModelList);
        binding.recyclerView.setAdapter(storesAdapter);
        storesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only in update mode is the choice made global: the schoolId header is added to
                // the shared EasyHttp configuration so later requests carry it, and updateStores
                // posts the new id.
                if (is_update) {
                    EasyConfig.getInstance().addHeader("schoolId", String.valueOf(storesModelList.get(position).id));//addHeader或replaceHeader
                    updateStores(storesModelList.get(position).id); // 选中门店
                }
                // The result carries the row's name, id and address; finish() follows immediately,
                // so the updateStores request is sent while the activity is closing.
                Intent intent = new Intent();
                intent.putExtra(SCHOOL_NAME, storesModelList.get(position).schoolName);
                intent.putExtra(SCHOOL_ID, storesModelList.get(position).id);
                intent.putExtra(SCHOOL_DETAIL, storesModelList.get(position).schoolAddress);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // 跳转合伙人
        setSpannableString("没有你的学校？", "点击", "成为我们的合伙人吧!", binding.partner);
        // 判断位置信息权限及GPS服务
        boolean hasLocation = XXPermissions.isGranted(this, Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION);
        //如果 GPS 硬件禁用了则跳转到，系统设置-位置信息页面
        LocationManager manager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        // GPS off takes priority over the permission check: the recenter button is hidden and a
        // dialog offers the system location settings, and permission is only requested later from
        // the launcher callback.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            binding.locationButton.setVisibility(View.GONE);
            new XPopup.Builder(SchoolMapActivity.this).
                    asCustom(new CustomTextDialog(SchoolMapActivity.this)
                            .setConfirmText("确定")
                            .setCancelText("取消")
                            .setTitle("温馨提示")
                            .setContent("请前往设置页开启GPS服务")
                            .setListener(new CustomTextDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    // launcher is assigned further down in initView; this callback
                                    // only runs when the user taps confirm, after initView has
                                    // returned and the field is set.
                                    launcher.launch(intent);
                                }
                            }, new CustomTextDialog.OnCancelListener() {
                                @Override
                                public void onCancel() {

                                }
                            })).show();
        } else {
            if (hasLocation) {  // 判断权限
                binding.locationButton.setVisibility(View.VISIBLE);
            } else { // 判断权限
                requestPermissions(); // 请求位置信息权限
                // The button stays hidden until the permission callback shows it;
                // requestPermissions shows it and calls loadData only when every requested
                // permission is granted.
                binding.locationButton.setVisibility(View.GONE);
            }
        }

        // Runs when the user comes back from the location settings page; the permission is checked
        // again there because the GPS switch alone does not grant location access.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                boolean hasLocation = XXPermissions.isGranted(SchoolMapActivity.this, Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION);  // 判断权限
                if (hasLocation) {
                    binding.locationButton.setVisibility(View.VISIBLE);
                    loadData();
                } else {
                    requestPermissions(); // 请求位置信息权限
                }
            }
        });
    }



    @Override
    public void loadData() {
        RequestLocationModel model = new RequestLocationModel();
        // Uses the location already held by LocationUtil; when it has none yet, latitude and
        // longitude are left unset on the request model and the request is still sent.
        AMapLocation location = LocationUtil.getInstance().getLocation();
        if (location != null) {
            model.latitude = location.getLatitude();
            model.longitude = location.getLongitude();
        }
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(model), mediaType);
        PostRequest postRequest = EasyHttp.post(SchoolMapActivity.this).api(new AllSchoolStoresApi()).body(body);
        postRequest.request(new HttpCallback<MDatas<List<SchoolStoresModel>, Object>>(this) {
            @Override
            public void onSucceed(MDatas<List<SchoolStoresModel>, Object> data) {
                super.onSucceed(data);
                // A null or empty reply leaves the current markers, list and adapter untouched, so
                // the old state stays on screen.
                if (data.getData() != null && data.getData().size() > 0) {
                    // Incremented before clear() so that delayed marker additions queued by the
                    // previous addMarkersToMap call see a stale generation and drop themselves
                    // instead of reappearing on the cleared map.
                    markerGeneration++;
                    aMap.clear();
                    storesModelList = data.getData();
                    // The adapter receives schoolId before the new list, so the rows it binds can
                    // compare against the current selection.
                    storesAdapter.setSchoolId(schoolId);
                    storesAdapter.setList(storesModelList);
                    addMarkersToMap(data.getData());
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }
        });
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The MapView is destroyed along with the activity; deactivate has normally already
        // destroyed and nulled the client in onPause, so the check below only acts if a client
        // still exists.
        binding.map.onDestroy();
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        binding.map.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        binding.map.onPause();
        // Stops and destroys the location client on every pause; activate builds a new one when
        // the map requests location again.
        deactivate();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.map.onSaveInstanceState(outState);
    }

    /**
     * For each store, inflates a bubble view, fills in its name and distance text, loads the badge
     * with Glide, and only after the badge is ready renders the whole view into the marker icon.
     */
    public void addMarkersToMap(List<SchoolStoresModel> storesModelList) {
        // Captured per call. For example, if load A runs with generation 1 and a reload bumps it
        // to 2, A's pending runnables compare 1 != 2 and return without adding markers.
        final int generation = markerGeneration;
        for (int i = 0; i < storesModelList.size(); i++) {
            LatLng latLng = new LatLng(storesModelList.get(i).latitude, storesModelList.get(i).longitude);
            View view = LayoutInflater.from(this).inflate(R.layout.layout_mark_icon, null);
            ImageView qipao = view.findViewById(R.id.imageView);
            // The caller's store gets the selected bubble and the camera; with schoolId 0, the
            // store flagged addressIsDefault gets the camera but keeps the unselected bubble. If
            // several stores qualify, each triggers animateCamera and the last call is the one
            // issued last.
            if (storesModelList.get(i).id == schoolId) {
                // currentSchoolLatLng is also read by onMapLoaded, which recenters on it if the
                // map finishes loading after the data.
                currentSchoolLatLng = new LatLng(storesModelList.get(i).latitude, storesModelList.get(i).longitude);
                qipao.setBackgroundResource(R.mipmap.chaoshi_xuanxuexiao_icon_xuanzhong_qipaoban);
                CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(currentSchoolLatLng, 14, 0, 0));
                aMap.animateCamera(cameraUpdate);
            } else if (schoolId == 0) { // 用户没有选择学校时候就自定选中学校
                if (storesModelList.get(i).addressIsDefault) {
                    currentSchoolLatLng = new LatLng(storesModelList.get(i).latitude, storesModelList.get(i).longitude);
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(currentSchoolLatLng, 14, 0, 0));
                    aMap.animateCamera(cameraUpdate);
                }
                qipao.setBackgroundResource(R.mipmap.chaoshi_xuanxuexiao_icon_weixuanzhong_qipaoban);
            } else {
                qipao.setBackgroundResource(R.mipmap.chaoshi_xuanxuexiao_icon_weixuanzhong_qipaoban);
            }
            TextView title = view.findViewById(R.id.title);
            title.setText(storesModelList.get(i).schoolName);
            TextView snippet = view.findViewById(R.id.snippet);
            snippet.setText("距你" + MathUtils.distanceTransition(storesModelList.get(i).distance, 2));
            ImageView picture = view.findViewById(R.id.badge);

            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(latLng);
            // Title and snippet are null and the info window is disabled because the name and
            // distance are drawn into the icon view itself.
            markerOption.title(null).snippet(null);
            markerOption.draggable(false);//设置Marker不可拖动
            markerOption.setFlat(true);// 设置Marker平贴地图
            markerOption.alpha(1);//设置Marker覆盖物透明度
            markerOption.infoWindowEnable(false);//设置Marker覆盖物的InfoWindow不可用
            markerOption.setInfoWindowOffset(0, -6);// 设置属性信息窗口的偏移量
            markerOption.visible(true);

            // The view is inflated without a parent and never attached, so
            // BitmapDescriptorFactory.fromView below renders it off-screen.
            RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(this).load(storesModelList.get(i).schoolBadge).dontAnimate();
            //传入imageView进行加载，校徽加载完成后再把整个View生成Marker图标
            drawableRequestBuilder.addListener(new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Skips stores from a list that has since been replaced; see
                            // markerGeneration.
                            if (generation != markerGeneration) {
                                return;
                            }
                            // The marker is added through binding.map.getMap() at this point, so a
                            // store whose badge load ends in onLoadFailed gets no marker, because
                            // that branch adds nothing.
                            markerOption.icon(BitmapDescriptorFactory.fromView(view));// 通过View 获取BitmapDescriptor
                            binding.map.getMap().addMarker(markerOption);
                        }
                    }, 500);
                    return false;
                }

                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }
            }).into(picture);
            // Every options object is appended to list regardless of whether its marker is later
            // added; list is never cleared.
            list.add(markerOption);
        }
    }

    /**
     * Builds one line from three parts: hint1 and hint3 in grey at 12 sp, and hint2 in bold green
     * at 12 sp, with hint2 also clickable.
     */
    private void setSpannableString(String hint1, String hint2, String hint3, TextView view) {
        view.setText("");
        // A transparent highlight color stops the clicked span from flashing a selection
        // background; onClick sets it again on the widget it receives.
        view.setHighlightColor(getResources().getColor(R.color.transparent));
        SpannableString spannableString = new SpannableString(hint1);
        SpannableString spannableStringContent = new SpannableString(hint2);
        SpannableString spannableStringLeader = new SpannableString(hint3);
        // 设置颜色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#A1A1A1"));
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, hint1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE); //字体大小
        spannableString.setSpan(foregroundColorSpan, 0, hint1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE); // 设置颜色

        // 设置颜色
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#A1A1A1"));
        spannableStringLeader.setSpan(new AbsoluteSizeSpan(12, true), 0, hint3.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE); //字体大小
        spannableStringLeader.setSpan(foregroundColorSpan1, 0, hint3.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE); // 设置颜色

        // 颜色
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#98BD95"));
        spannableStringContent.setSpan(new AbsoluteSizeSpan(12, true), 0, hint2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE); //字体大小
        spannableStringContent.setSpan(foregroundColorSpan2, 0, hint2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE); // 设置颜色
        spannableStringContent.setSpan(new StyleSpan(Typeface.BOLD), 0, hint2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置粗体

        // Long presses are consumed and long-clicking is disabled at the end, so the text cannot
        // be long-pressed into a selection or context action.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        // 可点击的字段
        spannableStringContent.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (widget instanceof TextView) {
                    ((TextView) widget).setHighlightColor(getResources().getColor(R.color.transparent));
                }
                Intent intent = new Intent(SchoolMapActivity.this, BaseStatusWebViewActivity.class);
                // The token from GlobalUtil is split on spaces and the second part goes into the
                // URL; for example, a token "a b" gives token=b.
                intent.putExtra("url", WebUrlUtil.getPartnerHtml() + "?type=2&app=1&token=" + GlobalUtil.getToken().split(" ")[1]);
                intent.putExtra("title", "");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Keeps the green color and removes the underline and shadow that ClickableSpan
                // would otherwise apply to link text.
                ds.setColor(Color.parseColor("#98BD95"));
                ds.setUnderlineText(false);//去掉下划线
                ds.clearShadowLayer();//移除阴影
            }

        }, 0, spannableStringContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The three parts are appended in order prefix, link, suffix after the text was cleared
        // above, so repeated calls do not stack text.
        view.append(spannableString);
        view.append(spannableStringContent);
        view.append(spannableStringLeader);
        // 必须执行
        view.setMovementMethod(LinkMovementMethod.getInstance());
        // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod, which is
        // why the movement method is set.
        view.setLongClickable(false);
    }

    /**
     * POI信息查询回调方法
     */
    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        result.getPois();//取得poiitem数据
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onPoiItemSearched(PoiItem pois, int i) {

    }

    @Override
    public void initListener() {

    }

    /**
     * 方法必须重写
     */
    @Override
    public void onMapLoaded() {
        // Covers the case where the store data arrived before the map finished loading; if data
        // has not arrived yet, addMarkersToMap moves the camera itself.
        if (currentSchoolLatLng != null) {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(currentSchoolLatLng, 14, 0, 0));
            aMap.animateCamera(cameraUpdate);
        }

    }

    /**
     * 点击标记时选中位置相同的学校并返回结果
     *
     * @param marker 被点击的标记
     * @return 已处理点击事件
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        Intent intent = new Intent();
        for (int i = 0; i < storesModelList.size(); i++) {
            // Stores are matched to the marker by exact equality of latitude and longitude,
            // because markers keep no store id. If several stores share a position, each match
            // rewrites the extras (the last one wins) and in update mode sends its own update.
            if (storesModelList.get(i).latitude == marker.getPosition().latitude && storesModelList.get(i).longitude == marker.getPosition().longitude) {
                intent.putExtra(SCHOOL_NAME, storesModelList.get(i).schoolName);
                intent.putExtra(SCHOOL_ID, storesModelList.get(i).id);
                intent.putExtra(SCHOOL_DETAIL, storesModelList.get(i).schoolAddress);
                if (is_update) {
                   EasyConfig.getInstance().addHeader("schoolId", String.valueOf(storesModelList.get(i).id));//addHeader或replaceHeader
                    updateStores(storesModelList.get(i).id); // 选中门店
                }
            }
        }
        // The result is RESULT_OK even when no store matched; the intent then has no extras.
        setResult(RESULT_OK, intent);
        finish();
        return true;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    @Override
    public void onDistrictSearched(DistrictResult districtResult) {

    }

    @Override
    public void onMyLocationChange(Location location) {

    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // The map calls this because setUpMap made this activity the LocationSource and enabled
        // the location layer.
        mListener = onLocationChangedListener;
        // The client is created only when none exists, so a repeat activate without deactivate
        // keeps the running client.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // 此方法为每隔固定时间会发起一次定位请求，为了减少电量消耗或网络流量消耗，
            // 注意设置合适的定位时间的间隔（最小间隔支持为2000ms），并且在合适时间调用stopLocation()方法来取消定位请求
            // 在定位结束后，在合适的生命周期调用onDestroy()方法
            // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
            mlocationClient.startLocation();//启动定位
        }
    }

    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            // The client is destroyed as well as stopped and the field is nulled, so the next
            // activate creates a new one.
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only fixes with error code 0 are stored and forwarded; a failed fix keeps the previous
        // latLng, and only its error code and message are logged.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            Log.e("location", "aMapLocation==" + aMapLocation.getLatitude() + "==" + aMapLocation.getLongitude());
            // latLng is stored only for fixes with error code 0, so a failed fix keeps the last one.
            latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        }
        // mListener is null after deactivate, so fixes arriving after a pause are stored but not
        // drawn.
        if (mListener != null && aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
            if (isMove) {
                isMove = false;
            }
        } else if (aMapLocation != null) {
            String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
            Log.e("AmapErr", errText);
        }
    }

    // 回到定位位置
    public void move(View view) { // 点击定位
        // Recenters on the last good fix without changing the zoom; before the first fix, the tap
        // does nothing.
        if (latLng != null) {
            CameraUpdate update = CameraUpdateFactory.newLatLng(latLng);
            aMap.animateCamera(update);
        }
    }

    @Override
    public void onTouch(MotionEvent motionEvent) {
        followMove = false;
    }

    /**
     * Posts the chosen store id to the update endpoint; the request is tied to this activity and
     * its callbacks only forward to the base handler, apart from incrementing requestCount when
     * the call ends.
     */
    public void updateStores(int schoolId) {
        RequestSelectStoresModel model = new RequestSelectStoresModel();
        model.schoolId = schoolId;

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(model), mediaType);
        PostRequest postRequest = EasyHttp.post(SchoolMapActivity.this).api(new UpdateStoresApi()).body(body);
        postRequest.request(new HttpCallback<MDatas<Object, Object>>(this) {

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

            @Override
            public void onStart(Call call) {

            }
        });
    }

    /**
     * 请求定位权限
     */
    public void requestPermissions() {
        XXPermissions.with(this)
                .permission(Permission.ACCESS_FINE_LOCATION)
                .permission(Permission.ACCESS_COARSE_LOCATION)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // When only some of the two location permissions are granted, the settings
                        // dialog is shown instead of loading data.
                        if (all) {
                            binding.locationButton.setVisibility(View.VISIBLE);
                            loadData();
                        } else {
                            goStartPermission(permissions);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Permanent denial leads to the settings dialog; an ordinary denial does
                        // nothing, and the button stays hidden.
                        if (never) {
                            goStartPermission(permissions);
                        }
                    }
                });
    }

    public void goStartPermission(List<String> permissions) {
        new XPopup.Builder(this).
                asCustom(new CustomTextDialog(this)
                        .setConfirmText("确定")
                        .setCancelText("取消")
                        .setTitle("温馨提示")
                        .setContent("请前往设置页开启定位权限")
                        .setListener(new CustomTextDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Opens the app's permission settings page; the return from there
                                // arrives in onActivityResult below.
                                XXPermissions.startPermissionActivity(SchoolMapActivity.this, permissions);
                            }
                        }, new CustomTextDialog.OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        })).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 1025 is handled as the return from the permission settings page opened
            // in goStartPermission.
            case 1025: // 定位的权限返回值
                if (XXPermissions.isGranted(this, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION)) {
                    binding.locationButton.setVisibility(View.VISIBLE);
                    // Restarts the map's location client only if it still exists; otherwise the
                    // map's next activate creates one.
                    if (mlocationClient != null) {
                        mlocationClient.startLocation();
                    }
                    LocationUtil.getInstance().startLocation();
                    LocationUtil.getInstance().setOnLocationListener(new LocationUtil.OnLocationListener() {
                        @Override
                        public void location(AMapLocation location, boolean error) {
                            if (location != null) {
                                latLng = new LatLng(location.getLatitude(), location.getLongitude()); // 更新地理位置信息
                                LocationUtil.getInstance().mapLocation = location; // 保存定位结果
                                // isRequest makes the first fix after the grant reload the store
                                // list with the new position; later fixes only update latLng and
                                // the stored mapLocation.
                                if (isRequest) {
                                    isRequest = false;
                                    loadData();
                                }
                            }
                        }
                    });
                }
                break;
        }
    }
}
