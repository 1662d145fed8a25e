/*
 * Fills a customer row with the name, phone number and creation time, then styles the
 * follow-status badge. The badge's text, background colour and text colour all come from
 * OrderStatusHelper, keyed by the same follow-status value. A call view in each row forwards taps
 * with the row's current adapter position.
 */
package com.talletra.octopus.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talletra.octopus.R;
import com.talletra.octopus.base.BaseAdapter;
import com.talletra.octopus.model.CustomerItem;

import java.util.List;

import unnamed.OrderStatusHelper;

public class CustomerItemRecycleAdapter extends BaseAdapter<CustomerItem> {


    public CustomerItemRecycleAdapter(int layoutResId, List<CustomerItem> dataList, Context context) {
        super(layoutResId, dataList, context);
    }

    @Override
    public void convert(BaseViewHolder helper, CustomerItem item) {
        // Color.parseColor throws IllegalArgumentException on a string it can't read as a colour,
        // so the helper must return values such as "#RRGGBB", or binding fails.
        helper.setText(R.id.my_customer_username_tv, item.getUserName())
                .setText(R.id.my_customer_phonenumber_tv, item.getPhonenumber())
                .setText(R.id.my_customer_time_tv, item.getCreateTime())
                .setText(R.id.my_customer_status_tv, OrderStatusHelper.getFollowStatusText(item.getFollowStatus()))
                .setBackgroundColor(R.id.my_customer_status_tv, Color.parseColor(OrderStatusHelper.getFollowStatusBgColor(item.getFollowStatus())))
                .setTextColor(R.id.my_customer_status_tv, Color.parseColor(OrderStatusHelper.getFollowStatusTextColor(item.getFollowStatus())));
        // Taps on the call view reach the adapter's child-click listener instead of the row click.
        helper.getView(R.id.calling).setOnClickListener(v -> setOnItemChildClick(v, helper.getAdapterPosition()));
    }
}
