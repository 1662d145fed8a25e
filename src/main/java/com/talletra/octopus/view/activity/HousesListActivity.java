/*
 * Lists houses and lets the user narrow them with five drop-down filters, a search box and a
 * three-way tab group. Each filter writes its choice into a view model field (areaIndex, bedrooms,
 * priceIndex, status, houseType) and then calls viewModel.refresh(). The area and type popups
 * depend on lists loaded by the view model, so they are built when areasLoaded or typesLoaded
 * fires. The price, sort and status popups use fixed FilterOptions lists and are built at startup.
 * Pull-to-refresh and load-more call the view model, and housesLoaded ends both indicators and
 * redraws the list. Tapping a house opens HousesDetailActivity.
 */
package com.talletra.octopus.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.talletra.octopus.R;
import com.talletra.octopus.adapter.HousesItemRecycleAdapter;
import com.talletra.octopus.adapter.TopFilterAdapter;
import com.talletra.octopus.base.BaseActivity;
import com.talletra.octopus.databinding.ActivityHousesListBinding;
import com.talletra.octopus.model.PickType;
import com.talletra.octopus.vm.HousesListViewModel;

import unnamed.DebugLog;
import unnamed.FilterOptions;
import unnamed.FilterPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class HousesListActivity extends BaseActivity<HousesListViewModel, ActivityHousesListBinding>{

    /**
     * areaPopup and typePopup stay null until their data-loaded events fire. The other three are
     * assigned in initData.
     */
    public FilterPopup areaPopup;
    public FilterPopup pricePopup;
    public FilterPopup classPopup;
    public FilterPopup typePopup;
    public FilterPopup statusPopup;

    private void onAreaListChanged(Void ignore) {
        setupAreaPopup();
    }

    /**
     * Runs on every areasLoaded event and replaces the previous popup with one built over the
     * current viewModel.areas. The area filter gets its click listener only here, so before the
     * first event this class installs no listener on it.
     */
    public final void setupAreaPopup() {
        TopFilterAdapter adapter = new TopFilterAdapter(R.layout.item_top_filter_left, viewModel.areas);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DebugLog.log("---[点击的区域]--"+position);
                DebugLog.log("---[点击的区域]--"+viewModel.areas.get(position).getAreaName());
                // The index refers to viewModel.areas. Unlike the other filters, the area choice
                // refreshes as soon as it is tapped, with no confirm step.
                viewModel.areaIndex = position;
                areaPopup.dismiss();
                viewModel.refresh();
            }
        });
        areaPopup = new FilterPopup(this, adapter);
        binding.areaFilter.setOnClickListener(this::showAreaDropDown);
    }

    private void showAreaDropDown(View v) {
        areaPopup.showAsDropDown(binding.areaFilter);
    }

    private void onTypeListChanged(Void ignore) {
        setupTypePopup();
    }

    /**
     * Like the area popup, this is rebuilt on each typesLoaded event from viewModel.houseTypes.
     * Choosing an item only stores it, and the confirm button applies it.
     */
    public final void setupTypePopup() {
        typePopup = new FilterPopup(this,
                this::onTypeSelected,
                this::onTypeConfirm,
                viewModel.houseTypes);
        binding.typeFilter.setOnClickListener(this::showTypeDropDown);
    }

    private void onTypeSelected(TextView numView, Object data, int position) {
        // Serialises the item to JSON and reads it back as PickType, so any item whose JSON field
        // names match PickType converts.
        PickType pickType = new Gson().fromJson(new Gson().toJson(data), PickType.class);
        DebugLog.log("----[点击的户型]----"+pickType.getDictValue());
        viewModel.bedrooms = pickType.getDictValue();
    }

    private void onTypeConfirm(View v) {
        viewModel.refresh();
        typePopup.dismiss();
    }

    private void showTypeDropDown(View v) {
        typePopup.showAsDropDown(binding.typeFilter);
    }

    /**
     * Price, sort and status popups follow one pattern: a selection stores the option's index, and
     * confirm refreshes and then dismisses.
     */
    public final void setupPricePopup() {
        pricePopup = new FilterPopup(this,
                FilterOptions.priceOptions(),
                this::onPriceSelected,
                this::onPriceConfirm);
        binding.priceFilter.setOnClickListener(this::showPriceDropDown);
    }

    private void showPriceDropDown(View v) {
        pricePopup.showAsDropDown(binding.priceFilter);
    }

    private void onPriceSelected(TextView numView, Object data, int position) {
        DebugLog.log("----[点击的价格]----"+ FilterOptions.priceOptions().get(position));
        // priceIndex is a position in FilterOptions.priceOptions(), not a price value.
        viewModel.priceIndex = position;
    }

    private void onPriceConfirm(View v) {
        viewModel.refresh();
        pricePopup.dismiss();
    }

    public final void setupStatusPopup() {
        statusPopup = new FilterPopup(this,
                FilterOptions.statusOptions(),
                this::onStatusSelected,
                this::onStatusConfirm);
        binding.statusFilter.setOnClickListener(this::showStatusDropDown);
    }

    private void showStatusDropDown(View v) {
        statusPopup.showAsDropDown(binding.statusFilter);
    }

    private void onStatusSelected(TextView view, Object data, int position) {
        DebugLog.log("----[点击的状态]----"+ FilterOptions.statusOptions().get(position));
        // The radio group in initData also writes status, so whichever was used last decides the
        // status sent on refresh.
        viewModel.status = position;
    }

    private void onStatusConfirm(View v) {
        viewModel.refresh();
        statusPopup.dismiss();
    }

    public final void setupClassPopup() {
        classPopup = new FilterPopup(this,
                FilterOptions.classOptions(),
                this::onClassSelected,
                this::onClassConfirm);
        binding.sortFilter.setOnClickListener(this::showClassDropDown);
    }

    private void showClassDropDown(View v) {
        classPopup.showAsDropDown(binding.sortFilter);
    }

    private void onClassSelected(TextView view, Object data, int position) {
        DebugLog.log("----[点击的状态]----"+FilterOptions.classOptions().get(position));
        // houseType is also seeded from the "housesClass" extra. This selection overwrites it with
        // a position in classOptions().
        viewModel.houseType = position;
    }

    private void onClassConfirm(View v) {
        viewModel.refresh();
        classPopup.dismiss();
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * 键盘点击查询
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action is consumed. Returning false for other actions leaves them to
        // the default editor handling.
        if(actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideKeyboard();
            viewModel.refresh();
            return true;
        }
        return false;
    }

    private void onRefreshHouses(RefreshLayout refreshLayout) {
        viewModel.refresh();
    }

    private void onLoadMoreHouses(RefreshLayout refreshLayout) {
        viewModel.loadNextPage();
    }

    /**
     * Stops both the refresh and load-more indicators because this handler cannot tell which
     * gesture started the load. It then redraws every row.
     */
    private void onHousesLoaded(HousesItemRecycleAdapter adapter, Void ignore) {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        adapter.notifyDataSetChanged();
    }

    private void onHouseItemClick(BaseQuickAdapter adapter, View view, int position) {
        DebugLog.log("-----点击----第"+position);
        DebugLog.log("-----点击名称----"+viewModel.houses.get(position).getHouseName());
        // position indexes viewModel.houses, and the house id travels under the "housesId" key.
        startActivity(new Intent(HousesListActivity.this, HousesDetailActivity.class).putExtra("housesId",viewModel.houses.get(position).getId()));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Defaults to 0 when the launching intent has no "housesClass" extra. A missing "keyword"
        // extra stores null.
        viewModel.houseType=getIntent().getIntExtra("housesClass",0);

        String keyword=getIntent().getStringExtra("keyword");
        viewModel.keyword.set(keyword);
        DebugLog.log("------[首页类型搜索]----"+viewModel.houseType);
        binding.backButton.setOnClickListener(this::onBackClick);
        binding.editText.setOnEditorActionListener(this::onSearchAction);

        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its minimum size first.
        Drawable drawable=getResources().getDrawable(2131623965);
        drawable.setBounds(0,0,drawable.getMinimumWidth(), drawable.getMinimumHeight());

        binding.radioSales.setCompoundDrawables(null,null,null,drawable);

        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                // Each branch moves the one shared drawable under the checked button, clears the
                // other two and sets status (0, 2 or 1 in branch order). An unmatched id changes
                // nothing, but the code still refreshes.
                switch (checkId) {
                    case 2131296602:
                        binding.radioSales.setCompoundDrawables(null,null,null,drawable);
                        binding.radioBuy.setCompoundDrawables(null,null,null,null);
                        binding.radioLeases.setCompoundDrawables(null,null,null,null);
                        viewModel.status = 0;
                        break;
                    case 2131296622:
                        binding.radioSales.setCompoundDrawables(null,null,null,null);
                        binding.radioBuy.setCompoundDrawables(null,null,null,null);
                        binding.radioLeases.setCompoundDrawables(null,null,null,drawable);
                        viewModel.status = 2;
                        break;
                    case 2131296627:
                        binding.radioSales.setCompoundDrawables(null,null,null,null);
                        binding.radioBuy.setCompoundDrawables(null,null,null,drawable);
                        binding.radioLeases.setCompoundDrawables(null,null,null,null);
                        viewModel.status = 1;
                        break;
                }
                viewModel.refresh();
            }
        });

        viewModel.areasLoaded.observe(this, this::onAreaListChanged);

        // These three popups need no loaded data, so their filters respond straight away.
        setupPricePopup();

        setupClassPopup();

        viewModel.typesLoaded.observe(this, this::onTypeListChanged);

        setupStatusPopup();

        binding.refreshLayout.setOnRefreshListener(this::onRefreshHouses);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMoreHouses);

        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);

        //分割线
        final Drawable divider = this.getResources().getDrawable(R.drawable.divider_recycler);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(divider);
        binding.recyclerView.addItemDecoration(dividerItemDecoration);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());

        HousesItemRecycleAdapter housesRecycleAdapter=new HousesItemRecycleAdapter(2131492967, viewModel.houses,this);
        housesRecycleAdapter.setEmptyViewOrDefault(null);
        housesRecycleAdapter.setOnItemClickListener(this::onHouseItemClick);
        binding.recyclerView.setAdapter(housesRecycleAdapter);

        // The lambda hands the adapter created above to onHousesLoaded.
        viewModel.housesLoaded.observe(HousesListActivity.this, ignore -> onHousesLoaded(housesRecycleAdapter, ignore));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_houses_list;
    }
}
