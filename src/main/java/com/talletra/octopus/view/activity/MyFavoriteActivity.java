/*
 * Shows the signed-in user's saved property list, with a header built from launch-intent extras,
 * pull-to-refresh and paging. The adapter is built over viewModel.favorites, and every click
 * handler looks items up in that same list by adapter position, so the two must stay in step.
 * Refresh and load-more only ask the view model for data. The loadFinished signal then stops both
 * indicators and redraws the list. Removal goes through a confirm dialog first, and the recommend
 * action hands the chosen item to RecommendActivity.
 */
package com.talletra.octopus.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talletra.octopus.R;
import com.talletra.octopus.adapter.HousesItemRecycleAdapter;
import com.talletra.octopus.base.BaseActivity;
import com.talletra.octopus.databinding.ActivityMyFavoriteBinding;
import com.talletra.octopus.vm.MyFavoriteViewModel;
import com.pedaily.yc.ycdialoglib.fragment.CustomDialogFragment;

import unnamed.DebugLog;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;

/**
 * viewModel and binding used throughout come from BaseActivity, typed by these two parameters.
 */
public class MyFavoriteActivity extends BaseActivity<MyFavoriteViewModel, ActivityMyFavoriteBinding> {

    private void goBack(View view) {
        finish();
    }

    /**
     * The RefreshLayout argument is ignored, and the spinner is stopped later in onDataLoaded
     * rather than here.
     */
    private void refreshData(RefreshLayout refreshLayout) {
        this.viewModel.refresh();
    }

    private void loadMoreData(RefreshLayout refreshLayout) {
        this.viewModel.loadNextPage();
    }

    /**
     * The two id checks are independent ifs, so a view matching neither does nothing beyond
     * logging. position indexes the favorites list the adapter displays.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        DebugLog.log("-----点击----第" + position);
        DebugLog.log("-----点击名称----" + this.viewModel.favorites.get(position).getHouseName());
        DebugLog.log("-----点击View ID----" + view.getId());
        //移出
        if (R.id.remove_icon == view.getId()) {
            DebugLog.log("移出");
            // Nothing is removed yet; removal waits for the dialog's OK button.
            showRemoveDialog(position);
        }
        //推荐客户
        if (R.id.store_icon == view.getId()) {
            DebugLog.log("推荐客户");
            // The extra keys "houseId" and "housesName" are the ones RecommendActivity.initData
            // reads to prefill its house field.
            startActivity(new Intent(this, RecommendActivity.class).putExtra("houseId", this.viewModel.favorites.get(position).getId()).putExtra("housesName", this.viewModel.favorites.get(position).getHouseName()));
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DebugLog.log("-----点击----第" + position);
        DebugLog.log("-----点击名称----" + this.viewModel.favorites.get(position).getHouseName());
        // This screen's detail link uses the key "housesId", which differs from the "houseId" key
        // used for recommending.
        startActivity(new Intent(this, HousesDetailActivity.class).putExtra("housesId", this.viewModel.favorites.get(position).getId()));
    }

    /**
     * Both finishRefresh and finishLoadMore are called whichever gesture started the load. The
     * signal carries no range, so the whole list is redrawn.
     */
    private void onDataLoaded(HousesItemRecycleAdapter itemRecycleAdapter, Void aVoid) {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        itemRecycleAdapter.notifyDataSetChanged();
    }

    /**
     * The position is the one captured when the dialog opened. The dialog is dismissed before the
     * view model is asked to remove.
     */
    private void onConfirmRemove(int position, View view) {
        CustomDialogFragment.dismissDialogFragment();
        this.viewModel.removeFavorite(position);
    }

    /**
     * 移出我的案场的对话框
     */
    public final void showRemoveDialog(int position) {
        CustomDialogFragment customDialog = CustomDialogFragment.create(getSupportFragmentManager());
        customDialog.setTitle("提示");
        customDialog.setContent("确定移出我的案场?");
        customDialog.setCancelContent("取消");
        customDialog.setOkContent("确定");
        customDialog.setDimAmount(0.2f);
        customDialog.setCancelOutside(true);
        customDialog.setCancelListener(v -> CustomDialogFragment.dismissDialogFragment());
        // The lambda captures position, so the OK button acts on the row that was tapped.
        customDialog.setOkListener(v -> onConfirmRemove(position, v));
        customDialog.show();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::goBack);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        DebugLog.log("-------[我的案场]----[当前用户的昵称]-=---" + getIntent().getStringExtra("nickname"));

        // The nickname and phone extras become the header title and subtitle.
        viewModel.titleText.set(getIntent().getStringExtra("nickname"));
        viewModel.subtitleText.set(getIntent().getStringExtra("phone"));

        // The avatar extra is a path appended to a fixed server prefix. The image is cropped to a
        // circle. Skipping the memory cache means each load comes from the disk cache or the
        // network.
        Glide.with(binding.avatarImage)
                .load("http://www.server.example:15081/prod-api" + getIntent().getStringExtra("avatar"))
                .placeholder(2131624028)
                .error(2131624027)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.avatarImage);


        binding.refreshLayout.setOnRefreshListener(this::refreshData);
        binding.refreshLayout.setOnLoadMoreListener(this::loadMoreData);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);//创建默认的线性LayoutManager
        binding.recyclerView.setLayoutManager(layoutManager);//设置为垂直布局，这也是默认的
        //添加Android自带的分割线
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.shape_rv_line);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(drawable);
        binding.recyclerView.addItemDecoration(divider);//添加分割

        //动画-----
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter receives the view model's favorites list, the same list onItemClick and
        // onItemChildClick index.
        HousesItemRecycleAdapter houseItemRecycleAdapter = new HousesItemRecycleAdapter(R.layout.item_account_list, true, this.viewModel.favorites, this);
        //点击子项中的控件
        houseItemRecycleAdapter.setEmptyViewOrDefault(null);
        houseItemRecycleAdapter.setOnItemChildClickListener((a, v, p) -> onItemChildClick(a, v, p));
        houseItemRecycleAdapter.setOnItemClickListener((a, v, p) -> onItemClick(a, v, p));
        binding.recyclerView.setAdapter(houseItemRecycleAdapter);

        // loadFinished carries no value (Void). It only marks that the favorites list has changed.
        viewModel.loadFinished.observe(this, aVoid -> onDataLoaded(houseItemRecycleAdapter, aVoid));


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_favorite;
    }

}
