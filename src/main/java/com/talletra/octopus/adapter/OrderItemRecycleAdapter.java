/*
 * Binds an order row. It sets the house name, creation time and protection period as text, and
 * sets a horizontal step view from the order status. It also styles a check-status label whose
 * text, text colour and background all come from OrderStatusHelper, keyed by the same check-status
 * value.
 */
package com.talletra.octopus.adapter;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talletra.octopus.R;
import com.talletra.octopus.base.BaseAdapter;
import com.talletra.octopus.customview.StepHorizontalView;
import com.talletra.octopus.model.OrderItem;

import java.util.List;

import unnamed.OrderStatusHelper;

public class OrderItemRecycleAdapter extends BaseAdapter<OrderItem> {

    public OrderItemRecycleAdapter(int layoutResId, @Nullable List<OrderItem> data, Context context) {
        super(layoutResId, data, context);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, OrderItem item) {
        helper.setText(R.id.my_order_item_houseName_tv, item.getHouseName())
                .setText(R.id.my_order_item_time_tv, item.getCreateTime())
                .setText(R.id.my_order_item_period_tv, item.getProtectTime());
        StepHorizontalView horizontalView = helper.getView(R.id.stepview_hor);
        // The status is passed shifted down by one, so status 1 becomes 0, and 6 is passed for
        // every row. The same step titles are set again on each bind.
        horizontalView.setStep(item.getStatus() - 1, 6);
        horizontalView.setTitles(OrderStatusHelper.getStepTitles());

        AppCompatTextView textView = helper.getView(R.id.my_order_item_status_tv);
        textView.setText(OrderStatusHelper.getCheckStatusText(item.getCheckStatus()));
        // Color.parseColor throws IllegalArgumentException on any string it can't read as a
        // colour, so both colour helpers must return values such as "#RRGGBB".
        textView.setTextColor(Color.parseColor(OrderStatusHelper.getCheckStatusTextColor(item.getCheckStatus())));
        textView.setBackgroundColor(Color.parseColor(OrderStatusHelper.getCheckStatusBgColor(item.getCheckStatus())));
    }
}
