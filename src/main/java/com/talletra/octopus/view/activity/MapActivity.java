/*
 * Shows a map centred on coordinates passed in the intent, or on a fixed default point with a
 * wider zoom. It also starts a one-shot location request and draws a text label marker for each
 * house the view model publishes through housesOnMap. initData fixes the order: baiduMap must be
 * taken from the MapView before initMapStatus, startLocation and the marker observer use it.
 * Tapping a marker reads its "housesId" extra and opens HousesDetailActivity. The first location
 * fix recentres and zooms the map, and the lifecycle callbacks forward pause, resume and destroy
 * to the MapView and stop the location client.
 */
package com.talletra.octopus.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.talletra.octopus.R;
import com.talletra.octopus.base.BaseActivity;
import com.talletra.octopus.databinding.ActivityMapBinding;
import com.talletra.octopus.model.HousesMap;
import com.talletra.octopus.vm.MapActivityViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.DebugLog;

/**
 * @Description: 地图页面
 */
public class MapActivity extends BaseActivity<MapActivityViewModel, ActivityMapBinding> {
    /**
     * Created by startLocation and null until then, which is why onDestroy checks it before
     * stopping.
     */
    public   LocationClient locationClient = null;
    public BaiduMap baiduMap = null;
    /**
     * Cleared by the first location fix, so later fixes only update the location layer and never
     * move the camera.
     */
    public boolean isFirstLocate = true;//第一次定位


    /**
     * 获取百度地图对象
     */
    public static BaiduMap getBaiduMap(MapActivity mapActivity) {
        return mapActivity.baiduMap;
    }

    public static boolean isFirstLocate(MapActivity mapActivity) {
        return mapActivity.isFirstLocate;
    }

    /**
     * 设置当前定位状态
     */
    public static boolean setFirstLocate(MapActivity mapActivity, boolean b) {
        mapActivity.isFirstLocate = b;
        return b;
    }


    /**
     * 返回
     *
     * @param view
     */
    private void onBackClick(View view) {
        finish();
    }




    /**
     * 初始化页面地图状态
     */
    public final void initMapStatus() {
        //初始化数据
        viewModel.latitude = getIntent().getDoubleExtra("latX", 0f);
        // Missing extras yield 0, because the float default 0f widens to 0.0.
        viewModel.longitude = getIntent().getDoubleExtra("latY", 0f);
        // addHouseMarkers compares selectedHouseId with each house id to pick the highlighted marker.
        viewModel.selectedHouseId = getIntent().getIntExtra("housesId", 0);

        LatLng ll;
        float zoom = 0;
        // If either coordinate is exactly 0, both are treated as missing: with latX 34.7 and no
        // latY, the default point is used at minimum zoom plus 8. If the map reported levels 3 to
        // 21, that would be level 11, against level 17 (maximum minus 4) for a passed location.
        if (viewModel.latitude == 0.0 || viewModel.longitude == 0.0) {
            ll = new LatLng(34.753725, 113.665269);
            zoom = baiduMap.getMinZoomLevel() + 8f;
        } else {
            ll = new LatLng(viewModel.latitude, viewModel.longitude);
            zoom = baiduMap.getMaxZoomLevel() - 4f;
        }
        //添加地图状态
        MapStatus mapStatus = new MapStatus.Builder()
                .target(ll)
                .zoom(zoom)
                .build();
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        baiduMap.setMapStatus(mapStatusUpdate);
    }

    /**
     * 添加文本标签到项目地图
     * @param housesMap 地图身份标号列表
     */
    public final void addHouseMarkers(List<HousesMap> housesMap) {

        // Set again on every call; returning true consumes the click. Every marker built below
        // carries a "housesId" extra, which the click handler reads.
        baiduMap.setOnMarkerClickListener(
                new BaiduMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker) {
                        DebugLog.log("--[地图点击]---"+marker.getExtraInfo().getInt("housesId"));
                        //点击事件
                        startActivity(new Intent(MapActivity.this,HousesDetailActivity.class).putExtra("housesId", marker.getExtraInfo().getInt("housesId")));
                        return true;
                    }
                });




        //添加文字图标
        List<OverlayOptions> overlayOptionsList = new ArrayList<OverlayOptions>();
        for (int i = 0; i < housesMap.size(); i++) {
            // Houses missing either coordinate get no marker; coordinates are stored as strings,
            // and parseDouble throws NumberFormatException on text that isn't a number.
            if (housesMap.get(i).getLatitude() != null && housesMap.get(i).getLongitude() != null) {
                double lat = Double.parseDouble(housesMap.get(i).getLatitude());
                double lon = Double.parseDouble(housesMap.get(i).getLongitude());
                LatLng latLng = new LatLng(lat, lon);

                String address = housesMap.get(i).getHouseName();
                AppCompatTextView textMarkerView = new AppCompatTextView(MapActivity.this);
                //判断是否为选中小区的标注
                if (housesMap.get(i).getId() != viewModel.selectedHouseId) {
                    textMarkerView.setBackground(MapActivity.this.getDrawable(R.drawable.shape_marker_textview));
                } else {
                    textMarkerView.setBackground(MapActivity.this.getDrawable(R.drawable.shape_marker_textview_yellow));
                }
                textMarkerView.setText(address);
                textMarkerView.setTextColor(Color.WHITE);
                textMarkerView.setPadding(10, 5, 10, 5);
                textMarkerView.setTextSize(14);

                // fromView renders the text view into the marker icon; the view itself is never
                // attached to a window.
                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(textMarkerView);
                Bundle bundle = new Bundle();
                bundle.putInt("housesId", housesMap.get(i).getId());
                OverlayOptions overlayOptions = new MarkerOptions()
                        .position(latLng)
                        .icon(bitmapDescriptor)
                        .extraInfo(bundle);
                overlayOptionsList.add(overlayOptions);
            }
        }
        // All markers are added in one batch call after the loop.
        baiduMap.addOverlays(overlayOptionsList);

        //木华广场标注，未添加到地图
        LatLng latLng = new LatLng(34.800709, 113.816005);
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_near, null);
        TextView near_desc = view.findViewById(R.id.near_desc);
        near_desc.setText("木华广场");

        //合成bitmap
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(MapActivity.captureView(view));
        OverlayOptions option = new MarkerOptions().position(latLng).icon(bitmapDescriptor);


    }

    /**
     * 将已加载到容器中的View_信息写入Bitmap
     */
    public static Bitmap captureView(View contentView){
        contentView.setDrawingCacheEnabled(true);
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED));
        contentView.layout(0, 0, contentView.getMeasuredWidth(), contentView.getMeasuredHeight());
        contentView.buildDrawingCache();

        //开始转换
        return Bitmap.createBitmap(contentView.getDrawingCache());
    }



    /**
     * 开始定位服务，并且配置参数
     */
    public final void startLocation() {
        // Enables the location layer, so the data set in onReceiveLocation is drawn on the map.
        baiduMap.setMyLocationEnabled(true);
        //开启定位
        locationClient = new LocationClient(getApplicationContext());
        //配置定位参数
        LocationClientOption locationClientOption = new LocationClientOption();
        locationClientOption.setOpenGps(true);//打开gps
        locationClientOption.setCoorType("bd09ll");//设置坐标格式属性
        locationClientOption.setScanSpan(0);  //0代表单次定位
        // Wi-Fi cache timeout in milliseconds: 5 * 60 * 1000 = 300000, that is five minutes.
        locationClientOption.setWifiCacheTimeOut(5 * 60 * 1000);
        locationClientOption.setIsNeedAddress(true); //是否获取地址信息
        locationClientOption.setIsNeedLocationDescribe(true); //是否获取位置描述信息
        //设置locationClientOption
        locationClient.setLocOption(locationClientOption);
        //注册LocationListener
        MyLocationListener myLocationListener = new MyLocationListener();
        // Registered before start so the first result reaches the listener.
        locationClient.registerLocationListener(myLocationListener);
        //开启定位服务
        locationClient.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Any result for request code 9, whatever its resultCode, builds a new location client and
        // starts locating again.
        if (9 == requestCode) {
            startLocation();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //定位结果监听器
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Null results are dropped without touching the map.
            if (bdLocation == null) return;
            //设置百度地图定位数据
            MyLocationData locationData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    .direction(bdLocation.getDirection())
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude())
                    .build();
            LatLng latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            //设置baidumap图层定位数据
            getBaiduMap(MapActivity.this).setMyLocationData(locationData);
            //判断是否是第一次定位，如果是，则移动位置到中心并且缩放
            if (isFirstLocate(MapActivity.this)) {
                // The flag is cleared before the animation, so only this first fix centres the map
                // at maximum zoom minus 6.
                setFirstLocate(MapActivity.this, false);
                getBaiduMap(MapActivity.this).animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, getBaiduMap(MapActivity.this).getMaxZoomLevel() - 6f));
            }

            // The address details are only written to the debug log and never shown on screen.
            StringBuilder currentPosition = new StringBuilder();
            currentPosition.append("\n");
            currentPosition.append("纬度：").append(bdLocation.getLatitude()).append("\n");
            currentPosition.append("经度：").append(bdLocation.getLongitude()).append("\n");
            currentPosition.append("状态码：").append(bdLocation.getLocType()).append("\n");
            currentPosition.append("国家：").append(bdLocation.getCountry()).append("\n");
            currentPosition.append("城市：").append(bdLocation.getCity()).append("\n");
            currentPosition.append("区：").append(bdLocation.getDistrict()).append("\n");
            currentPosition.append("街道：").append(bdLocation.getStreet()).append("\n");
            currentPosition.append("地址：").append(bdLocation.getAddrStr());
            DebugLog.log(currentPosition.toString());
        }


    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The back button finishes the activity.
        binding.backButton.setOnClickListener(this::onBackClick);//点击回退
        //创建百度地图对象
        baiduMap = binding.mapView.getMap();
        //普通地图
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //初始化地图状态
        initMapStatus();
        //开始定位
        startLocation();
        //监听小区数据
        viewModel.housesOnMap.observe(this, housesMaps -> {
            // Runs on each emission while the activity is at least started, adding markers for the
            // emitted list.
            addHouseMarkers(housesMaps);//在地图添加标签
        });


    }


    /**
     * 管理生命周期
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a client that startLocation created is stopped; the location layer is disabled
        // before the map view is destroyed.
        if (locationClient != null) {
            locationClient.stop();
        }
        baiduMap.setMyLocationEnabled(false);
        binding.mapView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // MapView has no lifecycle awareness of its own, so pause and resume are forwarded here.
        binding.mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }


}
