/*
 * Shows one customer's details. It reads customerId and isMine from the launching intent into the
 * view model, then observes the view model's detail items and tags to fill a list and a label
 * view. The edit button opens CustomerEditActivity with the view model's customerDetail. A
 * RESULT_OK answer to request code 4 makes it toast and call viewModel.loadCustomer(), which
 * refreshes the observed lists.
 */
package com.talletra.octopus.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SimpleAdapter;

import androidx.annotation.Nullable;

import com.talletra.octopus.R;
import com.talletra.octopus.base.BaseActivity;
import com.talletra.octopus.databinding.ActivityCustomerDetailBinding;
import com.talletra.octopus.vm.CustomerDetailViewModel;

import java.util.Map;
import java.util.List;

import unnamed.ToastUtil;

public class CustomerDetailActivity extends BaseActivity<CustomerDetailViewModel, ActivityCustomerDetailBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_detail;
    }

    private void goBack(View view) {
        finish();
    }

    /**
     * Each map needs "name" and "value" keys, which SimpleAdapter binds to tv_name and tv_value in
     * every row; each emission installs a new adapter.
     */
    private void showDetailItems(List<Map<String, Object>> detailItems) {
        SimpleAdapter adapter = new SimpleAdapter(
                this,
                detailItems,
                R.layout.item_customer_detail,
                new String[]{"name", "value"},
                new int[]{R.id.tv_name, R.id.tv_value});
        binding.detailList.setAdapter(adapter);
    }

    private void showTags(List<String> tags) {
        binding.tagLabels.setLabels(tags);
    }

    private void openEditPage(View view) {
        // Request code 4 must match the check in onActivityResult, or a successful edit would not
        // trigger a reload.
        startActivityForResult(new Intent(CustomerDetailActivity.this, CustomerEditActivity.class).putExtra("customer", viewModel.customerDetail), 4);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A cancelled edit, or any other request code, skips the reload and only reaches super.
        if (resultCode == RESULT_OK && requestCode == 4) {
            ToastUtil.show("编辑客户成功");
            viewModel.loadCustomer();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::goBack);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Falls back to 0 when the caller passes no customerId.
        viewModel.customerId = getIntent().getIntExtra("customerId", 0);
        // The default is true, so the edit button is hidden only when the caller passes isMine as
        // false.
        if (!getIntent().getBooleanExtra("isMine", true)) {
            binding.editButton.setVisibility(View.GONE);
        }
        viewModel.detailItems.observe(CustomerDetailActivity.this, detailItems -> showDetailItems(detailItems));
        viewModel.tags.observe(CustomerDetailActivity.this, tags -> showTags(tags));
        binding.editButton.setOnClickListener(this::openEditPage);
    }
}
