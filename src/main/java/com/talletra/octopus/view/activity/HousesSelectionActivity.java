/*
 * Lets the user pick one house from a searchable, paged list and returns it to the caller.
 * Pull-to-refresh calls viewModel.refresh() and load-more calls loadNextPage(). Each housesLoaded
 * event stops both indicators and redraws the adapter. Tapping a row sets RESULT_OK with the
 * house's id under "houseId" and its name under "housesName", then closes.
 */
package com.talletra.octopus.view.activity;

import android.app.Activity;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talletra.octopus.R;
import com.talletra.octopus.adapter.HousesSimpleRecycleAdapter;
import com.talletra.octopus.base.BaseActivity;
import com.talletra.octopus.databinding.ActivityHousesSelectionBinding;
import com.talletra.octopus.vm.HousesSelectionViewModel;

import unnamed.DebugLog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class HousesSelectionActivity extends BaseActivity<HousesSelectionViewModel, ActivityHousesSelectionBinding>{

    private void onBackClick(View v) {
        finish();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        viewModel.refresh();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        viewModel.loadNextPage();
    }

    /**
     * position indexes viewModel.houses, and both extras are read from that same entry.
     */
    private void onHouseItemClick(BaseQuickAdapter adapter, View view, int position) {
        DebugLog.log("-----点击----第"+position);
        DebugLog.log("-----点击名称----"+viewModel.houses.get(position).getHouseName());

        // setResult must come before finish() for the caller to receive these extras.
        setResult(Activity.RESULT_OK,
                new Intent()
                        .putExtra("houseId",
                                viewModel.houses.get(position).getId())
                        .putExtra("housesName",
                                viewModel.houses.get(position).getHouseName()));
        finish();
    }

    /**
     * Ends both indicators because either gesture may have started the load, then redraws every
     * row.
     */
    private void onHousesLoaded(HousesSimpleRecycleAdapter adapter, Void ignore) {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Only the search key triggers a refresh. Other editor actions return false and
                // keep their default behaviour.
                if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard();
                    viewModel.refresh();
                    return true;
                }
                return false;
            }
        });

        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);

        //分割线
        final Drawable divider = ContextCompat.getDrawable(this, R.drawable.divider_recycler);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(divider);
        binding.recyclerView.addItemDecoration(dividerItemDecoration);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter is given viewModel.houses, and onHousesLoaded is what refreshes its rows.
        HousesSimpleRecycleAdapter housesRecycleAdapter=new HousesSimpleRecycleAdapter(2131492968, viewModel.houses);
        housesRecycleAdapter.setOnItemClickListener(this::onHouseItemClick);
        binding.recyclerView.setAdapter(housesRecycleAdapter);

        viewModel.housesLoaded.observe(HousesSelectionActivity.this, ignore -> onHousesLoaded(housesRecycleAdapter, ignore));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_houses_selection;
    }
}
