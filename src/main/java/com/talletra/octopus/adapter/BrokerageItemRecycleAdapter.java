/*
 * Binds each brokerage record to one list row. The user name, house name, selected time and money
 * values are copied into four text views of the supplied layout, with no formatting.
 */
package com.talletra.octopus.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talletra.octopus.R;
import com.talletra.octopus.base.BaseAdapter;
import com.talletra.octopus.model.BrokerageItem;

import java.util.List;

public class BrokerageItemRecycleAdapter extends BaseAdapter<BrokerageItem> {

    /**
     * The layout passed in must contain all four text view ids that convert fills, and the context
     * is passed on to BaseAdapter.
     */
    public BrokerageItemRecycleAdapter(int layoutResId, @Nullable List<BrokerageItem> data, Context context) {
        super(layoutResId, data, context);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BrokerageItem item) {
        // Values are set as the model returns them, so the money text appears exactly as it is
        // stored.
        helper.setText(R.id.my_brokerage_username_tv, item.getUserName())
                .setText(R.id.my_brokerage_housename_tv, item.getHouseName())
                .setText(R.id.my_brokerage_time_tv, item.getSelectTime())
                .setText(R.id.my_brokerage_money_tv, item.getMoney());
    }
}
