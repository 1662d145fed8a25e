/*
 * Shows a searchable, refreshable, paged customer list from CustomerListViewModel and works as a
 * picker. Tapping a row returns that customer's id, name, phone and sex to the caller with
 * RESULT_OK and closes the screen. Search, pull-to-refresh and load-more all go through the view
 * model, and its loadFinished event is the only trigger for redrawing the list, via onListChanged.
 * The result extras use the same keys that CustomerFollowActivity sends to RecommendActivity.
 */
package com.talletra.octopus.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talletra.octopus.R;
import com.talletra.octopus.adapter.CustomerSimpleRecycleAdapter;
import com.talletra.octopus.base.BaseActivity;
import com.talletra.octopus.base.BaseViewModel;
import com.talletra.octopus.databinding.ActivityCustomerListBinding;
import com.talletra.octopus.vm.CustomerListViewModel;

import unnamed.DebugLog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class CustomerListActivity extends BaseActivity<CustomerListViewModel, ActivityCustomerListBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);
        // getSupportActionBar is non-null here because setSupportActionBar was called two lines
        // earlier.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        //添加点击  触发输入按钮
        binding.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning true consumes it, and
                // any other action returns false so default handling still applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyboard is hidden first, then the view model reloads; getViewModel returns
                    // BaseViewModel, which is why its result is cast back to
                    // CustomerListViewModel.
                    closeKeyboard(CustomerListActivity.this);
                    ((CustomerListViewModel) getViewModel(CustomerListActivity.this)).reload();
                    return true;
                }
                return false;
            }
        });
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置布局管理器
        binding.customerRecyclerView.setLayoutManager(layoutManager);
        //viewcatepter 设置线
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.item_divider);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, RecyclerView.VERTICAL);
        dividerItemDecoration.setDrawable(drawable);
        binding.customerRecyclerView.addItemDecoration(dividerItemDecoration);
        binding.customerRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is a local variable; the loadFinished lambda below captures it, and that
        // captured reference is how later loads redraw the list.
        CustomerSimpleRecycleAdapter adapter = new CustomerSimpleRecycleAdapter(R.layout.item_customer_simple, viewModel.customers);
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            onCustomerItemClick(adapter1, view1, position);
        });
        binding.customerRecyclerView.setAdapter(adapter);
        viewModel.loadFinished.observe(CustomerListActivity.this, aVoid -> {
            onListChanged(adapter, aVoid);
        });
    }

    /**
     * 左上角返回
     */
    private void onBackClick(View v) {
        finish();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        viewModel.reload();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        viewModel.loadNextPage();
    }

    private void onCustomerItemClick(BaseQuickAdapter adapter, View view, int position) {
        DebugLog.log("-----点击----第" + position);
        DebugLog.log("-----点击名称----" + viewModel.customers.get(position).getUserName());
        // position indexes viewModel.customers directly, so adapter rows must match list indices
        // one-to-one. The caller reads the customer from these four extras, not from a Parcelable.
        setResult(RESULT_OK, new Intent()
                .putExtra("customerId", viewModel.customers.get(position).getId())
                .putExtra("customerName", viewModel.customers.get(position).getUserName())
                .putExtra("customerPhone", viewModel.customers.get(position).getPhonenumber())
                .putExtra("customerSex", viewModel.customers.get(position).getSex()));
        finish();
    }

    public static void closeKeyboard(CustomerListActivity activity) {
        activity.hideKeyboard();
    }

    /**
     * Returns the field typed as BaseViewModel, so callers must cast to reach
     * CustomerListViewModel methods such as reload.
     */
    public static BaseViewModel getViewModel(CustomerListActivity activity) {
        return activity.viewModel;
    }

    /**
     * Called for every loadFinished emission: refreshLayout.finishRefresh and finishLoadMore run, then the adapter redraws
     * from viewModel.customers.
     */
    private void onListChanged(CustomerSimpleRecycleAdapter adapter, Void aVoid) {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        adapter.notifyDataSetChanged();
    }
}
