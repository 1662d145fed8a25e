/*
 * Lists brokerage entries and lets the user narrow them by month. The RecyclerView adapter reads
 * viewModel.items directly and is redrawn whenever viewModel.dataLoaded fires, so a load must fill
 * that same list before signalling. Tapping monthText opens a FilterPopup of
 * viewModel.monthOptions, and picking an entry shows it in monthText and asks the view model to
 * reload. onDateSet does the same after writing a formatted month into viewModel.month.
 */
package com.talletra.octopus.view.activity;

import android.app.DatePickerDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talletra.octopus.R;
import com.talletra.octopus.adapter.BrokerageItemRecycleAdapter;
import com.talletra.octopus.adapter.BrokerageTimeFilterAdapter;
import com.talletra.octopus.base.BaseActivity;
import com.talletra.octopus.databinding.ActivityBrokerageListBinding;
import com.talletra.octopus.vm.BrokerageListViewModel;

import java.util.Locale;

import unnamed.DebugLog;
import unnamed.FilterPopup;

/**
 * 佣金列表：展示佣金信息
 **/
public class BrokerageListActivity extends BaseActivity<BrokerageListViewModel, ActivityBrokerageListBinding>
        implements DatePickerDialog.OnDateSetListener {
    public FilterPopup dropDownPopup;
    /**
     * Built over viewModel.monthOptions, the same list onTimeFilterItemClick indexes, so both see
     * one order of entries.
     */
    public BrokerageTimeFilterAdapter timeFilterAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_brokerage_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(v -> onBackClicked(v));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);

        Drawable drawable = getResources().getDrawable(R.drawable.line_divider_bg);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(drawable);
        binding.recyclerView.addItemDecoration(itemDecoration);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        BrokerageItemRecycleAdapter adapter = new BrokerageItemRecycleAdapter(2131492957, viewModel.items, this);
        adapter.setEmptyViewOrDefault(null);
        binding.recyclerView.setAdapter(adapter);

        // notifyDataSetChanged rebinds every row, since the signal carries no detail of what
        // changed.
        viewModel.dataLoaded.observe(this, v -> adapter.notifyDataSetChanged());

        timeFilterAdapter =
                new BrokerageTimeFilterAdapter(2131492961, viewModel.monthOptions);
        timeFilterAdapter.setOnItemClickListener((adapter1, view, position) ->
                onTimeFilterItemClick(adapter1, view, position));

        dropDownPopup =
                new FilterPopup(this, timeFilterAdapter);
        binding.monthText.setOnClickListener(v -> showTimeFilterDropDown(v));
    }

    //日期选择
    private void showTimeFilterDropDown(View v) {
        // The popup is anchored to monthText, the same view that was tapped.
        dropDownPopup.showAsDropDown(binding.monthText);
    }

    private void onTimeFilterItemClick(BaseQuickAdapter adapter1, View view, int position) {
        DebugLog.log("--[\u9009\u62e9\u7684\u65e5\u671f]-" + viewModel.monthOptions.get(position));
        dropDownPopup.dismiss();
        // Setting monthText writes viewModel.month through its two-way binding, so the reload
        // below asks for the chosen month.
        binding.monthText.setText(viewModel.monthOptions.get(position));
        viewModel.loadBrokerageList();
    }

    private void onBackClicked(View v) {
        finish();
    }

    /**
     * 使用日期选择控件
     **/
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months start at 0, so month 2 becomes 3 and is padded to "03", while month 11
        // becomes 12 and stays "12".
        int newMonth = month + 1;
        String monthText = newMonth < 10 ? "0" + String.valueOf(newMonth) : String.valueOf(newMonth);
        String timeText = String.format(Locale.getDefault(), "%d\u5e74%s\u6708", year, monthText);
        // The month is stored before the reload is requested, so a load that reads viewModel.month
        // sees the new value.
        viewModel.month.set(timeText);
        viewModel.loadBrokerageList();
    }

}
