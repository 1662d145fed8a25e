/*
 * Shows one housing project's detail screen: initData reads the project id from the launching
 * intent, and when the view model publishes loaded detail, setText fills the text, labels, image
 * banner, map marker, sales grid, endless house-type carousel and six tabbed surroundings pages.
 * Touching the scroll view fades the toolbar in as the page scrolls down. Calling the director
 * passes through a confirm dialog, a runtime CALL_PHONE request and, if that is refused for good,
 * the system settings screen, whose result onActivityResult checks. The map view's lifecycle is
 * forwarded from the activity's own callbacks, and baiduMap must be set in initData before detail
 * arrives because initMap relies on it.
 */
package com.talletra.octopus.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.ZoomControls;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.labels.LabelsView;
import com.google.android.material.tabs.TabLayout;
import com.talletra.octopus.R;
import com.talletra.octopus.adapter.HouseTypeRecycleAdapter;
import com.talletra.octopus.adapter.SurroundingsFragmentPagerAdapter;
import com.talletra.octopus.base.BaseActivity;
import com.talletra.octopus.databinding.ActivityHousesDetailBinding;
import com.talletra.octopus.model.HousesDetail;
import com.talletra.octopus.view.fragment.SurroundingsFragment;
import com.talletra.octopus.vm.HousesDetailViewModel;
import com.pedaily.yc.ycdialoglib.fragment.CustomDialogFragment;
import com.yarolegovich.discretescrollview.DSVOrientation;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import unnamed.ImagePreviewDialog;
import unnamed.PermissionCallback;
import unnamed.ToastUtil;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.DebugLog;
import com.bumptech.glide.request.RequestOptions;
import unnamed.DateUtil;
import unnamed.FilterOptions;
import unnamed.PermissionUtil;
import com.bumptech.glide.Glide;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

/**
 * 楼盘详情
 */
public class HousesDetailActivity extends BaseActivity<HousesDetailViewModel, ActivityHousesDetailBinding> {
    /**
     * 地图对象
     */
    public BaiduMap baiduMap = null;

    /**
     * 地图上楼盘名称的标记图标
     */
    public BitmapDescriptor markerIcon = null;

    /**
     * 推荐客户
     */
    private void onRecommendClick(View v) {
        // Both checks must pass: a zero user id or an empty token counts as logged out. If the
        // user is logged in but detail has not loaded yet, the click does nothing.
        if (viewModel.userId == 0 || TextUtils.isEmpty(viewModel.token)) {
            ToastUtil.show("请登录");
        } else if (viewModel.detail != null) {
            // The id comes from viewModel.houseId, the value read from the launching intent,
            // rather than from the loaded detail.
            Intent intent = new Intent(this, RecommendActivity.class);
            intent.putExtra("houseId", viewModel.houseId); //楼盘id
            intent.putExtra("housesName", viewModel.detail.getHouseName()); //楼盘的名称
            startActivity(intent);
        }
    }

    /**
     * 滑动scrollView的时候
     */
    private boolean onScrolled(View v, MotionEvent event) {
        // Scroll offsets 0..254 are used directly as alpha values. For example, scrollY 100 gives
        // a toolbar and title alpha of 100 and a close icon alpha of 155, so the toolbar fades in
        // while the close icon fades out. This runs on touch events, so the fade only updates
        // while the user is touching the view.
        if (binding.nsNestedHs.getScrollY() < 255) {
            // mutate() gives this toolbar its own copy of the drawable's state, so changing the
            // alpha does not affect other views that share the same background resource.
            binding.tbToolbar.getBackground().mutate().setAlpha(binding.nsNestedHs.getScrollY());
            binding.title.setTextColor(Color.argb(binding.nsNestedHs.getScrollY(), 0, 0, 0));
            binding.ivClose.setVisibility(View.VISIBLE);
            binding.ivClose.setImageAlpha(255 - binding.nsNestedHs.getScrollY());
        } else {
            // Once scrolled 255 px or more, everything is pinned to full opacity and the close
            // icon is removed.
            binding.tbToolbar.getBackground().mutate().setAlpha(255);
            binding.title.setTextColor(Color.argb(255, 0, 0, 0));
            binding.ivClose.setVisibility(View.GONE);
            binding.ivClose.setImageAlpha(0);
        }
        // Returning false leaves the touch unconsumed, so the NestedScrollView still scrolls
        // normally.
        return false;
    }


    /**
     * 联系负责人
     */
    private void phoneClick() {
        showPhoneCallDialog();

    }

    /**
     * 地址
     */
    private void addressDetail() {
        // Latitude is sent as "latX" and longitude as "latY", the same keys the map click in
        // initMap uses. A coordinate string that is not a number throws NumberFormatException
        // here.
        startActivity(new Intent(this, MapActivity.class)
                .putExtra("latX", Double.parseDouble(viewModel.detail.getLatitude()))
                .putExtra("latY", Double.parseDouble(viewModel.detail.getLongitude()))
                .putExtra("housesId", viewModel.detail.getId()));
    }

    /**
     * 拨打电话的Dialog
     *
     */
    public final void showPhoneCallDialog() {
        // Both buttons close the dialog through the static dismissDialogFragment rather than
        // through this instance.
        CustomDialogFragment dialog = CustomDialogFragment.create(getSupportFragmentManager());
        dialog.setTitle("提示");
        dialog.setContent("是否联系负责人?");
        dialog.setCancelContent("取消");
        dialog.setOkContent("确定");
        dialog.setDimAmount(0.2f);
        dialog.setCancelOutside(true);
        dialog.setCancelListener(v -> CustomDialogFragment.dismissDialogFragment());
        // The dialog is dismissed before the permission flow starts, so a later permission or
        // settings dialog does not stack on top of it.
        dialog.setOkListener(v -> {
            CustomDialogFragment.dismissDialogFragment();
            checkCallPermission();
        });
        dialog.show();
    }

    /**
     * 创建周边配套的页面和TAB
     *
     */
    public final void createDate() {
        // The order of the fragments must match the order of the tabs added below, because the two
        // sync listeners link pager page i to tab i.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new SurroundingsFragment(viewModel.surroundingsType1));
        fragments.add(new SurroundingsFragment(viewModel.surroundingsType2));
        fragments.add(new SurroundingsFragment(viewModel.surroundingsType3));
        fragments.add(new SurroundingsFragment(viewModel.surroundingsType4));
        fragments.add(new SurroundingsFragment(viewModel.surroundingsType5));
        fragments.add(new SurroundingsFragment(viewModel.surroundingsType6));
        // With this behaviour flag only the visible page's fragment reaches the resumed state; the
        // others stay started.
        SurroundingsFragmentPagerAdapter surroundingsFragmentPagerAdapter =
                new SurroundingsFragmentPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments);
        binding.viewPager.setAdapter(surroundingsFragmentPagerAdapter);


        binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(createTabView("附近小区", R.drawable.nearbycommunity_icon)));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(createTabView("交通", R.drawable.transportation_icon)));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(createTabView("学校", R.drawable.school_icon)));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(createTabView("餐饮", R.drawable.catering_icon)));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(createTabView("医院", R.drawable.hospital_icon)));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(createTabView("公园", R.drawable.gradens_icon)));

        // These two listeners keep the pager and tabs in step in both directions: swiping selects
        // the tab, and tapping a tab moves the pager.
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager));

    }

    /**
     * Builds the custom view for one surroundings tab, an icon above a name, from item_tab.
     */
    public final View createTabView(String tabName, int imgResourceId) {
        // The view is inflated with no parent because TabLayout attaches it when setCustomView is
        // called.
        View tabView = LayoutInflater.from(this).inflate(R.layout.item_tab, null);
        AppCompatImageView tabImg = tabView.findViewById(R.id.tab_img);
        AppCompatTextView tabText = tabView.findViewById(R.id.tab_name);
        tabImg.setImageResource(imgResourceId);
        tabText.setText(tabName);
        return tabView;
    }

    /**
     * 电话号码按 3-4-4 分段显示
     *
     */
    public final String formatPhone(String phone) {
        // For example, "12345678901" becomes "123-4567-8901" and "1234567" becomes "123-4567". A
        // string of exactly three characters gets no dash, because index 2 is its last character.
        // An empty string returns "".
        int length = phone.length();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            builder.append(phone.charAt(i));
            // 第3位和第7位之后加分隔符，最后一位除外
            if ((i == 2 || i == 6) && i != length - 1) {
                builder.append("-");
            }
        }
        return builder.toString();
    }

    /**
     * 楼盘详情填充数据
     *
     */
    private void setText(Typeface typeface) {
        // Runs each time detailLoaded emits and assumes viewModel.detail is already set. Each
        // section reads its fields directly, so a null list or phone here throws.
        binding.tvHousesName.setText(viewModel.detail.getHouseName());
        // Empty or null decoration text leaves the label view as it is in the layout. For example,
        // "1, 2，3 4" splits into 1, 2, 3 and 4.
        if (viewModel.detail.getDecorationStandard() != null &&
                !viewModel.detail.getDecorationStandard().isEmpty()) {
            LabelsView label = binding.decorationStandard;
            // Labels are split on an ASCII or full-width comma (with any spaces around it) or a
            // run of whitespace. Each piece must parse as an integer for the label lookup, so a
            // non-numeric piece throws NumberFormatException.
            List<String> titles = Arrays.asList(viewModel.detail.getDecorationStandard().split("\\s*[,，]\\s*|\\s+"));
            // 按编号显示对应的标签文字
            label.setLabels(new ArrayList<>(titles), (textView, index, str) -> FilterOptions.getLabel(Integer.parseInt(str)));
        }

        // House labels use the same separators but are shown as plain text, with no numeric
        // lookup.
        if (viewModel.detail.getHouseLabel() != null &&
                !viewModel.detail.getHouseLabel().isEmpty()) {
            LabelsView label = binding.houseLabel;
            List<String> titles = Arrays.asList(viewModel.detail.getHouseLabel().split("\\s*[,，]\\s*|\\s+"));
            label.setLabels(new ArrayList<>(titles));
        }

        //填充经理电话
        binding.directorPhone.setText(formatPhone(viewModel.detail.getDirectorPhone()));
        // The typeface is the one loaded once in initData and captured by the observer lambda.
        binding.directorPhone.setTypeface(typeface);

        // The whole phone row is tappable, not just the number text.
        binding.rlPhone.setOnClickListener(v -> phoneClick());
        // The format strings come from resources. Price, area range, developer, open date and
        // licence are filled into them without any checks.
        binding.averagePrice.setText(getString(R.string.average_price, viewModel.detail.getAveragePrice()));
        binding.averagePrice.setTypeface(typeface);
        binding.houseArea.setText(getString(R.string.housesArea,
                viewModel.detail.getMinArea(), viewModel.detail.getMaxArea()));
        binding.houseArea.setTypeface(typeface);

        binding.address.setText(viewModel.detail.getAddress());//地址
        binding.address.setOnClickListener(v -> addressDetail());
        binding.developers.setText(getString(R.string.developers_format, viewModel.detail.getDevelopers()));//开发商
        binding.openTime.setText(getString(R.string.openTime, viewModel.detail.getOpenTime()));//开盘日期
        // The current time must be strictly later than the parsed delivery date for the
        // "delivered" wording to be chosen; an equal value still gets the "expected delivery"
        // wording.
        long timeMillis = System.currentTimeMillis();
        if (timeMillis > DateUtil.toMillis("yyyy-MM-dd", viewModel.detail.getDeliveryTime())) {
            //如果系统的时间大于交房日期
            binding.deliveryTime.setText(getString(R.string.deliveredTime, viewModel.detail.getDeliveryTime())); //已交房日期
        } else {
            binding.deliveryTime.setText(getString(R.string.deliveryTime, viewModel.detail.getDeliveryTime())); //预计交房日期
        }
        binding.licence.setText(getString(R.string.licence, viewModel.detail.getLicence())); //开盘许可证
        // 轮播图 设置数据
        List<String> imageUrls = new ArrayList<>();
        // Each image's relative path is put after a fixed server prefix. Images keep their list
        // order, and the count set afterwards is that list's size.
        for (int i = 0; i < viewModel.detail.getHouseUrl().size(); i++) {
            DebugLog.log("-------[楼盘详情页]----[轮播图]--" + viewModel.detail.getHouseUrl().get(i).getUrl());
            String url = "http://www.house.example:15081/prod-api" + viewModel.detail.getHouseUrl().get(i).getUrl();
            imageUrls.add(url);
        }
        //总数量
        viewModel.countText.set(String.valueOf(imageUrls.size()));
        // Glide skips the memory cache but keeps the automatic disk cache, and it shows the
        // placeholder both while loading and when loading fails.
        binding.banner.setAdapter(new BannerImageAdapter<String>(imageUrls) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                //图片加载
                Glide.with(holder.itemView)
                           .load(data)
                           .placeholder(R.drawable.holder)
                           .error(R.drawable.holder)
                           .apply(new RequestOptions())
                           .skipMemoryCache(true)
                           .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                           .into(holder.imageView);


            }
        })
                   .addBannerLifecycleObserver(this)
                   .setOnBannerListener(new OnBannerListener() {
                       @Override
                       public void OnBannerClick(Object data, int position) {

                           // Tapping any banner image opens the preview with the whole URL list;
                           // the tapped position is not passed on.
                           new ImagePreviewDialog(HousesDetailActivity.this, imageUrls).show();
                       }
                   })
                   .addOnPageChangeListener(new OnPageChangeListener() {
                                                @Override
                                                public void onPageSelected(int position) {
                                                    DebugLog.log("----[当前滑动的下标]--" + position);
                                                    // Page positions start at 0, so the displayed index
                                                    // is one higher; for example, the third page,
                                                    // position 2, sets "3".
                                                    viewModel.quantityText.set(String.valueOf(position + 1));
                                                }

                                                @Override
                                                public void onPageScrollStateChanged(int state) {

                                                }

                                                @Override
                                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                                }
                                            }
                   )
                   .setIndicator(new CircleIndicator(this));
        /* 地图支持 */
        initMap();
        // 包装销售数据
        List<Map<String, String>> objects = viewModel.buildOrderStats(viewModel.detail.getOrders()
                ,
                viewModel.detail.getVisited(),
                viewModel.detail.getClosed()
        );
        // The arrays are matched by position: each map's "num" value goes to R.id.sallNumber and
        // "name" goes to R.id.sall, one map per grid cell.
        String[] from = {"num", "name"};
        int[] to = {R.id.sallNumber, R.id.sall};
        SimpleAdapter adapter = new SimpleAdapter(this, objects, R.layout.sell_item, from, to);
        binding.sellGrid.setAdapter(adapter);
        //设置布局管理器
        binding.rvHousesType.setOrientation(DSVOrientation.HORIZONTAL);
        // Carousel items away from the centre shrink toward 80% of their size.
        ScaleTransformer.Builder transformerBuilder = new ScaleTransformer.Builder();
        transformerBuilder.setMinScale(0.8f);
        binding.rvHousesType.setItemTransformer(transformerBuilder.build());
        //添加户型数据
        List<HousesDetail.HouseType> houseTypeList = viewModel.detail.getHouseTypeList();
        // The adapter receives the activity as well as the list; the click listener is attached to
        // this inner adapter, not to the wrapper.
        HouseTypeRecycleAdapter houseTypeAdapter =
                new HouseTypeRecycleAdapter(R.layout.item_detail_privince, houseTypeList, this);
        houseTypeAdapter.setEmptyViewOrDefault(null); //设置item不显示空布局
        // The wrapper makes the house-type list scroll without end, so its positions do not match
        // list indices. The click handler therefore maps the tapped position p back through
        // getRealPosition.
        InfiniteScrollAdapter infiniteAdapter = InfiniteScrollAdapter.wrap(houseTypeAdapter);
        houseTypeAdapter.setOnItemClickListener((adapter1, view, p) -> onHouseTypeClick(infiniteAdapter, adapter1, view, p));
        binding.rvHousesType.setAdapter(infiniteAdapter);
        // Refreshes the follow button from the newly loaded detail before the surroundings tabs
        // are built.
        updataFavorites();
        //设置周边配套
        createDate();
    }

    /**
     * 更新添加关注状态
     *
     */
    public final void updataFavorites() {
        // Only a value of 1 changes the UI; any other value leaves the layout's default "not
        // added" state. Disabling clicks stops the user from adding the same project again. It is
        // called both after detail loads and from the favoriteAdded observer.
        if (1 == viewModel.detail.getIsAdd()) {
            binding.favorites.setClickable(false);
            binding.favorites.setBackground(getResources().getDrawable(R.drawable.house_deta_wf_open));//已添加
            binding.favoritesText.setText("已添加");
            binding.favoritesText.setTextColor(Color.parseColor("#8D39D5"));
            binding.favoritesIcon.setVisibility(View.GONE);
        }
    }

    /**
     * 检查打电话权限
     *
     */
    public final void checkCallPermission() {
        // Below API 23 permissions are granted at install time, so dialing can start straight
        // away.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            dialPhone();
        } else {
            // Requests CALL_PHONE at runtime. The callback either dials, shows a toast, or, when
            // the user has blocked the prompt, sends them to the settings dialog.
            PermissionUtil util = PermissionUtil.with(HousesDetailActivity.this);
            util.permission(Manifest.permission.CALL_PHONE);
            util.request(new PermissionCallback() {
                @Override
                public void onGranted(List<String> grantedList, boolean allGranted) {
                    // allGranted is false when only part of the requested list was granted; in
                    // that case a toast is shown and no call is made.
                    if (allGranted) {
                        // 全部权限都已获取
                        DebugLog.log("获取打电话权限成功");
                        dialPhone();
                    } else {
                        ToastUtil.show("获取部分权限成功，但部分权限未正常授予");
                    }
                }

                @Override
                public void onDenied(List<String> deniedList, boolean never) {
                    // never is true when the system will no longer show the prompt, so settings is
                    // the only way left to grant the permission.
                    if (never) {
                        DebugLog.log("被永久拒绝授权，请手动授予打电话权限");
                        showPermissionSettingsDialog();
                    } else {
                        ToastUtil.show("获取打电话权限失败");
                    }
                }
            });
        }

    }

    /**
     * 拨打电话
     *
     */
    public final void dialPhone() {
        // ACTION_CALL places the call at once without the dialer's confirmation, which is why the
        // CALL_PHONE permission flow runs first. The number is the raw director phone, not the
        // dashed display form.
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + viewModel.detail.getDirectorPhone()));
        startActivity(intent);
    }

    /**
     * 显示权限设置弹窗
     *
     */
    public final void showPermissionSettingsDialog() {
        // Same dialog setup as the call confirmation, but OK leads to app settings instead of a
        // permission request.
        CustomDialogFragment dialog = CustomDialogFragment.create(getSupportFragmentManager());
        dialog.setTitle("必需打电话权限");
        dialog.setContent("没有该权限，将导致功能无法正常使用。打开应用设置以修改应用权限?");
        dialog.setCancelContent("取消");
        dialog.setOkContent("设置");
        dialog.setDimAmount(0.2f);
        dialog.setCancelOutside(true);
        dialog.setCancelListener(v -> CustomDialogFragment.dismissDialogFragment());
        // Dismiss happens inside onPermissionSettingsClick, before settings opens.
        dialog.setOkListener(v -> onPermissionSettingsClick());
        dialog.show();
    }

    /**
     * 权限设置点击后处理  进入手机设置界面
     *
     */
    private void onPermissionSettingsClick() {
        // Settings opens with PermissionUtil's request code, which onActivityResult looks for when
        // the user returns.
        CustomDialogFragment.dismissDialogFragment();
        PermissionUtil.openSettings(this, new String[]{Manifest.permission.CALL_PHONE});
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // 从权限设置页返回
        if (requestCode == PermissionUtil.REQUEST_CODE) {
            // The permission is checked again because the user may come back from settings without
            // changing anything. Other request codes skip this block and only go to super.
            if (PermissionUtil.isGranted(this, Manifest.permission.CALL_PHONE)) {
                dialPhone();
            } else {
                ToastUtil.show("获取打电话权限失败");
            }
        }
        // super runs after the local handling, so fragments and other result handlers still
        // receive every result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The MapView has to be told about each activity lifecycle change; onPause and onResume
        // below do the same.
        binding.mapView.onDestroy();
        // markerIcon stays null if detail never loaded and initMap never ran; otherwise its bitmap
        // is released here.
        if (markerIcon != null) {
            markerIcon.recycle();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwarded after super so the map pauses along with the activity.
        binding.mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwarded after super so the map resumes with the activity.
        binding.mapView.onResume();
    }

    /**
     * 初始化地图
     *
     */
    public final void initMap() {
        // Both strings must be numeric or this throws NumberFormatException. This runs inside
        // setText, after the map was obtained in initData.
        double latitude = Double.parseDouble(viewModel.detail.getLatitude());
        double longitude = Double.parseDouble(viewModel.detail.getLongitude());
        DebugLog.log("---[地图的最小缩放]---" + baiduMap.getMinZoomLevel());
        DebugLog.log("---[地图的最大缩放]---" + baiduMap.getMaxZoomLevel());
        float levelZoom;
        LatLng point;
        // If either coordinate is exactly zero, the method falls back to a fixed point at zoom 12;
        // otherwise it uses the project's point at the closer zoom 16.
        if (latitude == 0 || longitude == 0) {
            //没有坐标时使用默认坐标点
            point = new LatLng(34.753725, 113.665269);
            levelZoom = 12;
        } else {
            point = new LatLng(latitude, longitude);
            levelZoom = 16;
        }

        // The status is applied immediately through setMapStatus, with no animation.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().target(point).zoom(levelZoom).build()
        );
        baiduMap.setMapStatus(mapStatusUpdate);
        // The marker is a white text bubble showing the project name; fromView below renders this
        // text view into the marker bitmap.
        AppCompatTextView textView = new AppCompatTextView(this);
        textView.setBackground(getDrawable(R.drawable.bubble_pop_label_bg));
        textView.setText(viewModel.detail.getHouseName());
        textView.setTextColor(Color.WHITE);
        textView.setPadding(10, 5, 10, 5);
        textView.setTextSize(14);
        LinearLayoutCompat layout = new LinearLayoutCompat(this);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(textView);
        layout.setBackgroundResource(R.drawable.bubble_pop_label_bg);
        // The descriptor is kept in a field so onDestroy can recycle it.
        markerIcon = BitmapDescriptorFactory.fromView(textView);
        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions()
                .position(point)
                .icon(markerIcon);
        // Each call to initMap adds another marker overlay; earlier markers are not removed.
        baiduMap.addOverlay(option);

        // A tap anywhere on the map opens MapActivity with the coordinates parsed above, which may
        // be zero even when the fallback point is being shown.
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng clickPoint) {
                //将经纬度传递到地图Activity中
                startActivity(new Intent(HousesDetailActivity.this, MapActivity.class)
                        .putExtra("latX", latitude)
                        .putExtra("latY", longitude)
                        .putExtra("housesId", viewModel.detail.getId()));
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });
        //隐藏地图logo
        View child = binding.mapView.getChildAt(1);
        // The type check means only an image or zoom control at index 1 is hidden, not some other
        // view that might sit there.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        //隐藏比例尺控件
        binding.mapView.showScaleControl(false);
        //隐藏缩放控件
        binding.mapView.showZoomControls(false);
    }

    @Override
    public int getLayoutId() {
        // BaseActivity inflates this layout into the generated ActivityHousesDetailBinding.
        return R.layout.activity_houses_detail;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initData(Bundle savedInstanceState) {
        // The toolbar becomes the action bar so its navigation icon can be handled; the system
        // title is turned off on the next lines.
        setSupportActionBar(binding.tbToolbar);
        binding.tbToolbar.setNavigationOnClickListener(this::onNavigationBack);
        getSupportActionBar().setDisplayShowTitleEnabled(false); //隐藏原标题栏
        //设置字体为DINBOLD2
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/DINBOLD2.TTF");
        //设置初始透明度为0
        binding.tbToolbar.getBackground().mutate().setAlpha(0);
        // The toolbar starts fully transparent, matching what onScrolled gives at scrollY 0.
        binding.title.setTextColor(Color.argb(0, 0, 0, 0));
        //设置关闭图片点击事件
        binding.ivClose.setOnClickListener(this::onCloseClick);
        //接收传过来的楼盘id
        Intent intent = getIntent();
        // A missing extra gives id 0. The key "housesId" is the same one this screen sends to
        // MapActivity.
        viewModel.houseId = intent.getIntExtra("housesId", 0);
        //获取地图控件的地图
        baiduMap = binding.mapView.getMap();
        // 普通地图
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //楼盘的详情
        viewModel.detailLoaded.observe(this, v -> setText(typeface));
        //关注成功
        viewModel.favoriteAdded.observe(this, this::onFavoriteAdded);
        //跳转到recommend界面
        binding.leadShop.setOnClickListener(this::onRecommendClick);
        //滑动的时候
        binding.nsNestedHs.setOnTouchListener(this::onScrolled);
    }

    /**
     * Void payload: the event only signals success; the new state is read from viewModel.detail.
     */
    private void onFavoriteAdded(Void v) {
        //关注成功返回
        updataFavorites();
    }

    /**
     * The index comes from the tapped item's position in the infinite adapter and must stay within
     * getHouseTypeList().
     */
    private void onHouseTypeClick(InfiniteScrollAdapter infiniteAdapter, BaseQuickAdapter adapter1, View view, int p) {
        // 前往户型详情页
        startActivity(new Intent(this, HouseTypeDetailActivity.class)
                .putExtra("houseTypeId", viewModel.detail.getHouseTypeList().get(infiniteAdapter.getRealPosition(p)).getId()));
    }

    /**
     * Both the close icon and the toolbar navigation simply finish this screen.
     */
    private void onCloseClick(View v) {
        finish();
    }

    /**
     * Toolbar navigation handler; it does the same as the close icon.
     */
    private void onNavigationBack(View v) {
        finish();
    }
}
