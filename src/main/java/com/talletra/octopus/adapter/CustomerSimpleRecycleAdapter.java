/*
 * Shows customers in a two-line row, with the user name as the title and the phone number,
 * unmasked, as the description.
 */
package com.talletra.octopus.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talletra.octopus.R;
import com.talletra.octopus.model.CustomerItem;

import java.util.List;

public class CustomerSimpleRecycleAdapter extends BaseQuickAdapter<CustomerItem, BaseViewHolder> {

    public CustomerSimpleRecycleAdapter(int layoutResId, List<CustomerItem> data) {
        super(layoutResId, data);

    }

    /**
     * Uses the same customer_2l ids as the other simple two-line adapters, so they can share one
     * row layout.
     */
    @Override
    public void convert(BaseViewHolder helper, CustomerItem item) {
            helper.setText(R.id.customer_2l_title, item.getUserName())
                    .setText(R.id.customer_2l_desc, item.getPhonenumber());
    }
}
