/*
 * Shows area options one per row, writing each Area's name into the common_tv text view. No other
 * Area field is displayed.
 */
package com.talletra.octopus.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talletra.octopus.R;
import com.talletra.octopus.model.Area;

import java.util.List;

public class TopFilterAdapter extends BaseQuickAdapter<Area, BaseViewHolder> {

    public TopFilterAdapter(int layoutResId, @Nullable List<Area> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Area item) {
        // The layout passed in must provide common_tv, the same id that BrokerageTimeFilterAdapter
        // fills.
        helper.setText(R.id.common_tv, item.getAreaName());
    }

}
