/*
 * Lists the surrounding-facility entries of a house detail in the shared two-line row, with the
 * entry's name as the title and its description as the second line.
 */
package com.talletra.octopus.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talletra.octopus.R;
import com.talletra.octopus.model.HousesDetail;

import java.util.List;

public class SurroundingsInfoRecycleAdapter extends BaseQuickAdapter<HousesDetail.SurroundingInfo, BaseViewHolder> {

    public SurroundingsInfoRecycleAdapter(int layoutResId, @Nullable List<HousesDetail.SurroundingInfo> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HousesDetail.SurroundingInfo item) {
        // Both values are bound as the model returns them, so an empty description just leaves the
        // second line blank.
        helper.setText(R.id.customer_2l_title, item.getName())
                .setText(R.id.customer_2l_desc, item.getDescrption());
    }
}
