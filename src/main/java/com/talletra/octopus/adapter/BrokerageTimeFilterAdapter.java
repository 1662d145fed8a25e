/*
 * Shows a list of plain strings, one per row, by writing each string into the common_tv text view
 * of the supplied layout.
 */
package com.talletra.octopus.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talletra.octopus.R;

import java.util.List;

public class BrokerageTimeFilterAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public BrokerageTimeFilterAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        // Each string is shown as is, and the layout passed to the constructor must hold
        // common_tv.
        helper.setText(R.id.common_tv, item);
    }
}
