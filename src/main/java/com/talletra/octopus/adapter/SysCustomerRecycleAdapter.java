/*
 * Binds a customer row with a masked phone number, the area name, and a house-type name looked up
 * through FilterOptions. It routes the report button to the child-click listener with the row's
 * current adapter position.
 */
package com.talletra.octopus.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talletra.octopus.R;
import com.talletra.octopus.base.BaseAdapter;
import com.talletra.octopus.model.CustomerItem;

import java.util.List;

import unnamed.FilterOptions;

/**
 * Customer list row with the phone number masked and a report button.
 */
public class SysCustomerRecycleAdapter extends BaseAdapter<CustomerItem> {


    public SysCustomerRecycleAdapter(int layoutResId, @Nullable List<CustomerItem> data, Context context) {
        super(layoutResId, data, context);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CustomerItem item) {
        String mobilePhoneNumber = item.getPhonenumber();
        // Eleven consecutive digits keep their first three and last two, and the six between
        // become asterisks, so 12345678901 becomes 123******01. Shorter numbers are left
        // unchanged. The number is dereferenced directly, so it must not be null.
        mobilePhoneNumber = mobilePhoneNumber.replaceAll("(\\d{3})\\d{6}(\\d{2})", "$1******$2");
        helper.setText(R.id.my_customer_username_tv, item.getUserName())
                .setText(R.id.my_customer_phonenumber_tv, mobilePhoneNumber)
                .setText(R.id.my_customer_area_tv, item.getAreaName())
                .setText(R.id.my_customer_house_tv, FilterOptions.getHouseTypeName(item.getHouseType()));
        // The report button is routed to the child-click listener.
        helper.getView(R.id.quest_report_btn).setOnClickListener(v -> setOnItemChildClick(v, helper.getAdapterPosition()));

    }

}
