/*
 * Shows houses in the shared two-line row, with the house name as the title and the area name as
 * the description, both taken directly from each HousesItem.
 */
package com.talletra.octopus.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talletra.octopus.R;
import com.talletra.octopus.model.HousesItem;

import java.util.List;

public class HousesSimpleRecycleAdapter extends BaseQuickAdapter<HousesItem, BaseViewHolder> {

    public HousesSimpleRecycleAdapter(int layoutResId, @Nullable List<HousesItem> data) {
        super(layoutResId, data);
    }

    /**
     * Binds no image, price or label, unlike HousesItemRecycleAdapter, which renders the same
     * model in full.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, HousesItem item) {
        helper.setText(R.id.customer_2l_title, item.getHouseName())
                .setText(R.id.customer_2l_desc, item.getAreaName());
    }
}
