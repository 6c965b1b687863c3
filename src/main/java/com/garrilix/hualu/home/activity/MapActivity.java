/*
 * Shows one travel spot, passed in as a serialized TravelDetailModel under the "travelDetail"
 * extra, on an embedded AMap map view. The camera is moved to the spot's coordinates and one
 * marker with a custom info window is added and opened at once. Tapping that window opens a popup
 * that hands the spot's name and coordinates to an installed external map app through a URI
 * intent, or shows a toast if that app is missing. Each activity lifecycle callback is forwarded
 * to the map view. detailModel is read by setUpMap, render, addMarkersToMap and the popup handler,
 * so it must be set before any of them runs.
 */
package com.garrilix.hualu.home.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseStatusActivity;
import com.garrilix.hualu.databinding.ActivityMapBinding;
import com.garrilix.hualu.home.model.TravelDetailModel;
import com.garrilix.hualu.location.LocationUtil;
import com.garrilix.hualu.view.CustomMapDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 高德地图
 */
public class MapActivity extends BaseStatusActivity implements PoiSearch.OnPoiSearchListener,
        AMap.InfoWindowAdapter, AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener, AMap.OnMapLoadedListener {

    /**
     * 高德地图包名
     */
    public static final String AUTONAVI_PACKAGENAME = "com.autonavi.minimap";
    /**
     * 百度地图包名
     */
    public static final String BAIDUMAP_PACKAGENAME = "com.baidu.BaiduMap";

    private ActivityMapBinding binding;
    private AMap aMap;
    private UiSettings mUiSettings;
    private TravelDetailModel detailModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before setUpMap below, because setUpMap, the marker it adds and the info window all
        // take their coordinates, name, address and cover from this model.
        detailModel = (TravelDetailModel) getIntent().getSerializableExtra("travelDetail");
        // The map view must get onCreate with the saved state before getMap is used; the overrides
        // below forward the matching lifecycle calls in the same way.
        binding.map.onCreate(savedInstanceState);
        // The null check keeps map setup to a single run for each activity instance.
        if (aMap == null) {
            aMap = binding.map.getMap();
            mUiSettings = aMap.getUiSettings();
            setUpMap();
        }

    }

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = ActivityMapBinding.inflate(inflater, container, false);
        // Passes this activity to the layout as its viewModel variable.
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.transparent)
                .init();


        // Asynchronous POI query for page 1 with up to 10 results, limited to the given city; the
        // result comes back to this activity through onPoiSearched.
        PoiSearch.Query query = new PoiSearch.Query("深圳市南山区深南大道9037号", "", "深圳市");
        query.setPageSize(10);
        query.setPageNum(1);
        PoiSearch poiSearch = new PoiSearch(MapActivity.this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();

    }

    @Override
    public void initListener() {

    }


    /**
     * 设置一些amap的属性
     */
    public void setUpMap() {
        // Hides the built-in zoom buttons.
        mUiSettings.setZoomControlsEnabled(false);
        // CameraPosition takes target, zoom, tilt and bearing in that order, so the view centers
        // on the spot at zoom 18 with no tilt and no rotation.
        CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(
                new CameraPosition(new LatLng(detailModel.travelLatitude,
                        detailModel.travelLongitude), 18f, 0, 0));
        aMap.animateCamera(mCameraUpdate);
        // Marker clicks, info window clicks, map load and info window views are all routed to this
        // activity, so getInfoWindow supplies the view for the marker added next.
        aMap.setInfoWindowAdapter(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnInfoWindowClickListener(this);
        aMap.setOnMapLoadedListener(this);
        addMarkersToMap();// 往地图上添加marker
    }


    /**
     * Closes the screen.
     */
    public void onBack(View view) {
        finish();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.map.onDestroy();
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
     * poi返回的结果
     */
    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        if (result == null) {
            return;
        }
        List<PoiItem> pois = result.getPois();
    }


    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }


    /**
     * 监听amap地图加载成功事件回调
     */
    @Override
    public void onMapLoaded() {

    }

    /**
     * 对marker标注点点击响应事件
     */
    @Override
    public boolean onMarkerClick(final Marker marker) {
        // Returning false leaves the event unconsumed, so the map's default marker-click handling
        // still runs.
        return false;
    }

    /**
     * 提供自定义infowindow窗口
     */
    @Override
    public View getInfoWindow(Marker marker) {
        // A fresh view is inflated on every call and filled by render; because it is non-null, the
        // map uses it as the whole window and getInfoContents is not consulted.
        View view = getLayoutInflater().inflate(R.layout.custom_info_window, null);
        render(marker, view);
        return view;
    }

    /**
     * 监听自定义infowindow窗口的infocontents事件回调
     */
    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }


    /**
     * 自定义infoWinow窗口
     */
    public void render(Marker marker, View view) {
        ImageView badge = (ImageView) view.findViewById(R.id.badge);
        // The badge shows the spot's cover image from detailModel, not anything stored on the
        // marker, with a flat grey colour both while loading and on error.
        Glide.with(this).load(detailModel.travelCover).dontAnimate().apply(new RequestOptions()
                .error(R.color.color_EEEEEE).placeholder(R.color.color_EEEEEE)).into(badge);
        String title = marker.getTitle();
        TextView titleUi = ((TextView) view.findViewById(R.id.title));
        // A null title becomes empty text; otherwise the whole string gets a black span and a 14
        // sp size, while the snippet below uses 15 sp.
        if (title != null) {
            SpannableString titleText = new SpannableString(title);
            titleText.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0,
                    titleText.length(), 0);
            titleUi.setTextSize(14);
            titleUi.setText(titleText);

        } else {
            titleUi.setText("");
        }
        String snippet = marker.getSnippet();
        TextView snippetUi = ((TextView) view.findViewById(R.id.snippet));
        if (snippet != null) {
            SpannableString snippetText = new SpannableString(snippet);
            snippetText.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0,
                    snippetText.length(), 0);
            snippetUi.setTextSize(15);
            snippetUi.setText(snippetText);
        } else {
            snippetUi.setText("");
        }
    }


    /**
     * 在地图上添加marker
     */
    public void addMarkersToMap() {
        // Same coordinates as the camera target; the spot name and address set as title and
        // snippet are what render reads back.
        LatLng latLng = new LatLng(detailModel.travelLatitude, detailModel.travelLongitude);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);

        markerOptions.title(detailModel.travelName).snippet(detailModel.travelAddress);
        markerOptions.draggable(true);
        markerOptions.setFlat(true);
        // showInfoWindow opens the custom window straight away, without waiting for a tap on the
        // marker.
        binding.map.getMap().addMarker(markerOptions).showInfoWindow();
    }


    /**
     * 监听点击infowindow窗口事件回调
     */
    @Override
    public void onInfoWindowClick(Marker arg0) {
        LocationUtil.getInstance().getLocation();
        new XPopup.Builder(this).asCustom(new CustomMapDialog(this).setOnClickOpenMapListener(new CustomMapDialog.OnClickOpenMapListener() {

            /**
             * 打开地图
             * @param position 1:高德地图   2:百度地图
             */
            @Override
            public void openMap(int position) {
                // Position 1 targets AUTONAVI_PACKAGENAME and 2 targets BAIDUMAP_PACKAGENAME; any
                // other value does nothing.
                if (position == 1) {
                    //高德地图
                    if (isAvilible(MapActivity.this, AUTONAVI_PACKAGENAME)) {
                        //传入指定应用包名
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setPackage(AUTONAVI_PACKAGENAME);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        // The name is URL-encoded so spaces or ampersands cannot split the query,
                        // while latitude and longitude are appended as plain doubles, for example
                        // lat=22.5&lon=113.9.
                        Uri uri = Uri.parse("androidamap://viewMap?sourceApplication=com.garrilix.hualu&poiname=" + Uri.encode(detailModel.travelName)
                                + "&lat=" + detailModel.travelLatitude + "&" + "lon=" + detailModel.travelLongitude + "&dev=0");
                        intent.setData(uri);
                        startActivity(intent);
                    } else {
                        ToastUtils.show("请先安装高德地图");
                    }
                } else if (position == 2) {
                    //百度地图
                    if (isAvilible(MapActivity.this, BAIDUMAP_PACKAGENAME)) {
                        Intent intent = new Intent();
                        // Coordinates go as one "lat,lon" pair tagged as gcj02, and the encoded
                        // spot name fills both the title and content parameters.
                        intent.setData(Uri.parse("baidumap://map/marker?location=" +
                                detailModel.travelLatitude + "," + detailModel.travelLongitude
                                + "&title=" + Uri.encode(detailModel.travelName) + "&content=" + Uri.encode(detailModel.travelName) + "&coord_type=gcj02&traffic=on" + "&src=andr.baidu.openAPIdemo"));
                        startActivity(intent);
                    } else {
                        ToastUtils.show("请先安装百度地图");
                    }
                }
            }
        })).show();
    }


    /**
     * 检测该包名所对应的应用是否存在
     */
    public static boolean isAvilible(Context context, String packageName) {
        // Collects every installed package name into a list and checks membership, so the cost
        // grows with the number of installed packages; a null package list returns false.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();// 用于存储所有已安装程序的包名
        // 从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);// 判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }
}
