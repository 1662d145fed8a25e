/*
 * Shows one house type's details once the view model reports them loaded. initData reads the
 * "houseTypeId" extra into the view model and subscribes to detailLoaded. Each time that fires,
 * showHouseType fills the image banner, name, analysis text, label row and info grid from the view
 * model's fields. Tapping a banner image opens a preview dialog over the same URL list.
 */
package com.talletra.octopus.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.SimpleAdapter;

import com.talletra.octopus.R;
import com.talletra.octopus.base.BaseActivity;
import com.talletra.octopus.databinding.ActivityHouseTypeDetailBinding;
import com.talletra.octopus.vm.HouseTypeDetailViewModel;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import unnamed.ImagePreviewDialog;

public class HouseTypeDetailActivity extends
        BaseActivity<HouseTypeDetailViewModel, ActivityHouseTypeDetailBinding>{

    /**
     * 返回
     */
    private void onBackClick(View v) {
        finish();
    }

    /**
     * 展示房源户型信息
     */
    private void showHouseType(Void ignore) {
        BannerImageAdapter<String> adapter = new BannerImageAdapter<String>(viewModel.imageUrls) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                // The same drawable is used as placeholder and error image. skipMemoryCache(true)
                // means each bind reloads from the disk cache or the network instead of memory.
                Glide.with(holder.itemView)
                        .load(data)
                        .placeholder(2131624013)
                        .error(2131624013)
                        .apply(new RequestOptions())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(holder.imageView);
            }
        };
        // The lifecycle observer ties the banner to this activity. Any banner tap opens the
        // preview.
        binding.bannerView
                .setAdapter(adapter)
                .addBannerLifecycleObserver(this)
                .setOnBannerListener((data, position) -> showImagePreview(data, position))
                .setIndicator(new CircleIndicator(this));

        // A null or empty name hides the view instead of leaving a blank row.
        if (viewModel.detail.getHouseName() != null && !viewModel.detail.getHouseName().isEmpty()) {
            binding.houseNameView.setText(viewModel.detail.getHouseName());
        } else {
            binding.houseNameView.setVisibility(View.GONE);
        }

        binding.analysisView.setText(viewModel.detail.getAnalysis());

        // A null or empty label list hides the label view entirely.
        if (viewModel.labels == null || viewModel.labels.size() == 0) {
            binding.labelsView.setVisibility(View.GONE);
        } else {
            binding.labelsView.setLabels(viewModel.labels);
        }

        // SimpleAdapter pairs the keys with the ids by order. For example, a map {label: "Area",
        // value: "90"} puts "Area" into R.id.label and "90" into R.id.value.
        SimpleAdapter infosAdapter =
                new SimpleAdapter(this, viewModel.infoItems, R.layout.item_with_label, new String[]{"label", "value"}, new int[]{R.id.label, R.id.value});
        binding.gridView.setAdapter(infosAdapter);
    }

    private void showImagePreview(Object data, int position) {
        // The dialog is built from the full imageUrls list.
        ImagePreviewDialog dialog = new ImagePreviewDialog(this, viewModel.imageUrls);
        dialog.show();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // houseTypeId falls back to 0 when the intent carries no "houseTypeId" extra.
        viewModel.houseTypeId = getIntent().getIntExtra("houseTypeId", 0);
        viewModel.detailLoaded.observe(this, this::showHouseType);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_house_type_detail;
    }
}
