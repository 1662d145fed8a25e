/*
 * Binds one house listing row. The title joins the type name of the first house class with the
 * area name, or falls back to the area name alone. The average price is drawn in a font loaded
 * from assets, the labels are split from one string into a LabelsView, and the cover image is
 * loaded with Glide with rounded corners. A badge is chosen from the house category. The editable
 * flag, set by the second constructor, shows the remove and collect icons, whose taps go to the
 * child-click listener.
 */
package com.talletra.octopus.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.talletra.octopus.R;
import com.talletra.octopus.base.BaseAdapter;
import com.talletra.octopus.model.HousesItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.FilterOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class HousesItemRecycleAdapter extends BaseAdapter<HousesItem> {
    /**
     * 为true时显示移除/收藏图标并监听其点击
     */
    public boolean editable = false;


    /**
     * Leaves editable false, so convert never makes the icon group visible for rows of this
     * adapter.
     */
    public HousesItemRecycleAdapter(int layoutResId, @Nullable List<HousesItem> data, Context context) {
        super(layoutResId, data, context);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HousesItem item) {
        //标题：项目名称+（地区）
        if (item.getHouseClass() == null || item.getHouseClass().isEmpty()) {
            helper.setText(R.id.house_item_title, item.getAreaName());
        } else {
            // houseClass is a comma list whose first value must parse as an integer, or parseInt
            // throws NumberFormatException. For "3,7", only 3 is looked up through FilterOptions.
            helper.setText(R.id.house_item_title, context.getResources().getString(R.string.houses_list_title, FilterOptions.getHouseTypeName(Integer.parseInt(item.getHouseClass().split(",")[0])), item.getAreaName()));
        }


        //字体文件适配
        AppCompatTextView tv = helper.getView(R.id.house_item_price);
        // createFromAsset throws a RuntimeException if the font asset is absent. The price string
        // is formatted by houses_list_price before the typeface is applied to the view.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/DINBOLD2.TTF");

        tv.setText(context.getResources().getString(R.string.houses_list_price, item.getAveragePrice()));
        tv.setTypeface(typeface);

        //楼盘名字、建筑面积、标签、网络图片
        helper.setText(R.id.house_item_name, item.getHouseName())
                .setText(R.id.house_item_area, context.getResources().getString(R.string.houses_list_area, item.getMinArea(), item.getMaxArea()));
        //关注表图标

        LinearLayoutCompat linearLayoutCompat = helper.getView(R.id.house_icon);
        // When editable, the icon group is made visible and both icons pass the row's current
        // adapter position with the tapped view. When false, this block is skipped and the group's
        // visibility is left as it is.
        if (editable) {
            linearLayoutCompat.setVisibility(View.VISIBLE);
            helper.getView(R.id.remove_icon).setOnClickListener(v -> setOnItemChildClick(v, helper.getAdapterPosition()));
            helper.getView(R.id.store_icon).setOnClickListener(v -> setOnItemChildClick(v, helper.getAdapterPosition()));
        }

        LabelsView labelsView = helper.getView(R.id.houses_item_labels);
        if (item.getHouseLabel() != null && !item.getHouseLabel().isEmpty()) {
            // Labels are split on an ASCII comma, a full-width comma (with any spaces around them)
            // or any whitespace. Example: "a，b c" gives three labels.
            ArrayList<String> strings = new ArrayList<>(Arrays.asList(item.getHouseLabel().split("\\s*[,，]\\s*|\\s+")));
            labelsView.setLabels(strings);
        } else {
            // A house without labels clears those a recycled row still shows.
            labelsView.setLabels(new ArrayList<>());
        }

        // The item's URL is appended to the server base path as it is. The bitmap is cut with a
        // 6-pixel corner radius, and the memory cache is skipped.
        AppCompatImageView iv = helper.getView(R.id.houses_item_image_iv);
        Glide
                .with(iv)
                .load("http://www.house-platform.example:15081/prod-api" + item.getUrl())
                .placeholder(R.mipmap.img_load_bg)
                .error(R.mipmap.img_load_bg)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(6)))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(iv);
        AppCompatImageView iv_class = helper.getView(R.id.house_item_class);
        // Only cate values 1 and 2 set a badge. Any other value clears the badge of a recycled row.
        if (1 == item.getHouseCate())
            iv_class.setBackgroundResource(R.mipmap.tempus);
        else if (2 == item.getHouseCate())
            iv_class.setBackgroundResource(R.mipmap.urge);
        else
            iv_class.setBackgroundResource(0);

    }

    /**
     * editable is set after super, before any bind can happen.
     */
    public HousesItemRecycleAdapter(int layoutResId, boolean editable, @Nullable List<HousesItem> data, Context context) {
        super(layoutResId, data, context);
        this.editable = editable;
    }
}
