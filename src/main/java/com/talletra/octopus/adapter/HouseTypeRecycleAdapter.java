/*
 * Binds one house type of a house detail to a row. It sets an optional title, plus area and unit
 * price formatted through the search_filter_area and search_filter_unitprice string resources,
 * whose placeholders must fit the types of getAcreage and getUnitPrice. It then loads the type's
 * first picture with Glide. The title view is hidden or shown on every bind, because holders are
 * reused.
 */
package com.talletra.octopus.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talletra.octopus.R;
import com.talletra.octopus.base.BaseAdapter;
import com.talletra.octopus.model.HousesDetail;

import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class HouseTypeRecycleAdapter extends BaseAdapter<HousesDetail.HouseType> {

    public HouseTypeRecycleAdapter(int layoutResId, @Nullable List<HousesDetail.HouseType> data, Context context) {
        super(layoutResId, data, context);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HousesDetail.HouseType item) {
        // A null or empty name hides the title; a name shows it again on a recycled holder.
        if (item.getHouseName() == null || item.getHouseName().isEmpty()) {
            helper.getView(R.id.house_detail_title).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.house_detail_title).setVisibility(View.VISIBLE);
            helper.setText(R.id.house_detail_title, item.getHouseName());
        }

        //设置面积、价格、网络图片
        helper.setText(R.id.house_detail_area, context.getResources().getString(R.string.search_filter_area, item.getAcreage()))
                .setText(R.id.house_detail_price, context.getResources().getString(R.string.search_filter_unitprice, item.getUnitPrice()));
        // Only the first URL in the list is used, appended to the server base path. An empty list
        // passes an empty string instead, so get(0) is never called on it.
        AppCompatImageView iv = helper.getView(R.id.detail_house_pic);
        // The memory cache is skipped and the disk cache is left to Glide's automatic choice. The
        // same placeholder image shows while loading and on error.
        Glide
                .with(iv)
                .load(item.getUrl().size() == 0 ? "" : "http://www.house-platform.example:15081/prod-api" + item.getUrl().get(0))
                .placeholder(R.mipmap.img_load_bg)
                .error(R.mipmap.img_load_bg)
                .apply(new RequestOptions())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(iv);
    }

}
