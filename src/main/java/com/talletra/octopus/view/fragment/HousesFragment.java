/*
 * Shows a searchable, filterable, pageable list of houses whose data and filter state live in
 * HousesListViewModel. The search box, the tab radio group and five drop-down filter popups each
 * write a filter field on the view model and then call refresh; the paging layout calls refresh or
 * loadNextPage. The view model answers through LiveData events: housesLoaded redraws the list and
 * ends the refresh gesture, the message and loading events drive one shared progress HUD, and
 * typesLoaded and areasLoaded build the type and area popups once their option lists are ready.
 */
package com.talletra.octopus.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionFragment;
import com.talletra.octopus.R;
import com.talletra.octopus.adapter.HousesItemRecycleAdapter;
import com.talletra.octopus.adapter.TopFilterAdapter;
import com.talletra.octopus.databinding.ActivityHousesListBinding;
import com.talletra.octopus.model.PickType;
import com.talletra.octopus.view.activity.HousesDetailActivity;
import com.talletra.octopus.vm.HousesListViewModel;
import com.talletra.octopus.vm.UserViewModel;
import com.kaopiz.kprogresshud.KProgressHUD;

import unnamed.DebugLog;
import unnamed.FilterOptions;
import unnamed.FilterPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Fragment hosting the house list; all its views come from one data-bound layout inflated in
 * onCreateView.
 */
public class HousesFragment extends SimpleImmersionFragment {

    public UserViewModel userViewModel;
    /**
     * One popup per filter button; each is created by its init method and replaced whenever that
     * method runs again.
     */
    public FilterPopup sortPopup;
    public FilterPopup statusPopup;
    public FilterPopup pricePopup;
    public FilterPopup typePopup;
    public FilterPopup areaPopup;
    public ActivityHousesListBinding binding;
    public HousesListViewModel listViewModel;
    /**
     * Image views swapped into the HUD as its custom view for the empty and error states.
     */
    public AppCompatImageView emptyImage;
    public AppCompatImageView errorImage;
    /**
     * Single HUD shared by the spinner, empty and error states, so each state reconfigures it
     * before showing.
     */
    public KProgressHUD progressHud;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Scoped to this fragment, while userViewModel below is scoped to the host activity and so
        // is shared with anything else in that activity.
        listViewModel = new ViewModelProvider(this).get(HousesListViewModel.class);

        userViewModel = new ViewModelProvider(getActivity()).get(UserViewModel.class);
        getLifecycle().addObserver(listViewModel);
        getLifecycle().addObserver(userViewModel);

        binding = DataBindingUtil.inflate(inflater, R.layout.activity_houses_list, container, false);
        progressHud = KProgressHUD.create(getContext());
        progressHud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        progressHud.setCancellable(true);
        progressHud.setAnimationSpeed(2);
        progressHud.setDimAmount(0.5f);
        errorImage = new AppCompatImageView(getContext());
        errorImage.setBackgroundResource(R.drawable.network_error);
        emptyImage = new AppCompatImageView(getContext());
        emptyImage.setBackgroundResource(R.drawable.no_data);

        // Observers use the view lifecycle, so they stop when the view is destroyed; the HUD and
        // images above must already exist before any of these callbacks can fire.
        listViewModel.loadingState.observe(getViewLifecycleOwner(), unused -> showSpinner(unused));
        listViewModel.successMessage.observe(getViewLifecycleOwner(), info -> showErrorState(info));
        listViewModel.errorMessage.observe(getViewLifecycleOwner(), status -> showEmptyState(status));

        binding.titleLayout.setVisibility(View.VISIBLE);
        binding.backButton.setVisibility(View.GONE);
        binding.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false for other actions
                // leaves their default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard();
                    DebugLog.log("----[搜索的关键词]--" + binding.editText.getText().toString());
                    // The keyword is stored before refresh is called, so the search text goes into
                    // the view model before the reload starts.
                    listViewModel.keyword.set(binding.editText.getText().toString());
                    listViewModel.refresh();
                    return true;
                }
                return false;
            }
        });

        // One drawable instance serves as the underline marker for whichever tab is checked.
        Drawable drawable = getResources().getDrawable(R.mipmap.title_selected_focus);
        // setCompoundDrawables uses the drawable's own bounds, so without this line the marker
        // would have zero size and not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        binding.radioSales.setCompoundDrawables(null, null, null, drawable);
        // For example, checking the leases tab clears the marker from sales and buy, puts it under
        // leases and sets status to 2 before refreshing.
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.ngh_radio_sales:
                        binding.radioSales.setCompoundDrawables(null, null, null, drawable);
                        binding.radioBuy.setCompoundDrawables(null, null, null, null);
                        binding.radioLeases.setCompoundDrawables(null, null, null, null);
                        // The statuses are 0 for the sales tab, 1 for the buy tab and 2 for the
                        // leases tab. The order of the case labels here does not match this
                        // numbering.
                        listViewModel.status = 0;
                        break;
                    case R.id.ngh_radio_leases:
                        binding.radioSales.setCompoundDrawables(null, null, null, null);
                        binding.radioBuy.setCompoundDrawables(null, null, null, null);
                        binding.radioLeases.setCompoundDrawables(null, null, null, drawable);
                        listViewModel.status = 2;
                        break;
                    case R.id.ngh_radio_buy:
                        binding.radioSales.setCompoundDrawables(null, null, null, null);
                        binding.radioBuy.setCompoundDrawables(null, null, null, drawable);
                        binding.radioLeases.setCompoundDrawables(null, null, null, null);
                        listViewModel.status = 1;
                        break;

                    default:
                        break;
                }
                // Runs for every checked change, including an id not matched above, in which case
                // the list reloads with the status left as it was.
                listViewModel.refresh();
            }
        });
        initPricePopup();
        initStatusPopup();
        // The type popup is only built when its types arrive; until then the type filter button
        // has no click listener.
        listViewModel.typesLoaded.observe(getViewLifecycleOwner(), unused -> onTypesUpdated(unused));
        initSortPopup();
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            onRefresh(refreshLayout);
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            onLoadMore(refreshLayout);
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        Drawable divider = getResources().getDrawable(R.drawable.ngh_tb_item_divider);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(divider);
        binding.recyclerView.addItemDecoration(itemDecoration);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is given the view model's houses list, and the click handler below looks up
        // rows in that same list by position.
        HousesItemRecycleAdapter listAdapter = new HousesItemRecycleAdapter(R.layout.ngh_houses_list_item, listViewModel.houses, getContext());
        listAdapter.setEmptyViewOrDefault(null);
        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            onHouseItemClick(adapter, view, position);
        });
        binding.recyclerView.setAdapter(listAdapter);
        // One housesLoaded event completes both refresh and load-more, and redraws the whole list.
        listViewModel.housesLoaded.observe(getViewLifecycleOwner(), unused -> onListRefreshed(listAdapter, unused));
        listViewModel.areasLoaded.observe(getViewLifecycleOwner(), unused -> onAreaUpdated(unused));
        return binding.getRoot();
    }

    /**
     * Shows the no-data image with the message and, because show has just run, schedules the HUD
     * to close one second later.
     */
    private void showEmptyState(String message) {
        progressHud.setCustomView(emptyImage);
        progressHud.setLabel(message);
        progressHud.show();
        dismissLoadingDelayed();
    }

    private void showErrorState(String message) {
        // An empty message only closes the HUD, which is how a quiet success hides a spinner still
        // showing.
        if (message.isEmpty()) {
            progressHud.dismiss();
        } else {
            progressHud.setCustomView(errorImage);
            progressHud.setLabel(message);
            progressHud.show();
            dismissLoadingDelayed();
        }
    }

    /**
     * Re-applies style, speed and dim on each show because the empty and error states give the
     * same HUD an image as its custom view.
     */
    private void showSpinner(Void unused) {
        progressHud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        progressHud.setCancellable(true);
        progressHud.setAnimationSpeed(2);
        progressHud.setDimAmount(0.5f);
        progressHud.show();
    }

    private void dismissLoading() {
        progressHud.dismiss();
    }

    /**
     * 加载框显示时，一秒后关闭
     */
    public final void dismissLoadingDelayed() {
        // Nothing is scheduled when the HUD is hidden, so a call with no HUD on screen has no
        // effect.
        if (progressHud.isShowing()) {
            // Created here on the calling thread's looper; callers are the LiveData observers
            // above, which run on the main thread, so the delayed dismiss runs there too.
            Handler handler = new Handler();
            Runnable runnable = () -> dismissLoading();
            handler.postDelayed(runnable, 1000);
        }
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window has no decor view yet, in which case there is
        // no window token and the keyboard is left alone.
        View view = getActivity().getWindow().peekDecorView();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Built on each areasLoaded event from the view model's areas list; unlike the other filters,
     * picking an area refreshes at once with no confirm step.
     */
    public final void initAreaPopup() {
        TopFilterAdapter adapter =
                new TopFilterAdapter(R.layout.ngh_popup_top_dropdown_item, listViewModel.areas);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DebugLog.log("---[点击的区域]--" + position);
                DebugLog.log("---[点击的区域]--" + listViewModel.areas.get(position).getAreaName());
                // The stored value is the list position, so it stays in step with the areas list
                // only while that list keeps the order shown in the popup.
                listViewModel.areaIndex = position;
                areaPopup.dismiss();
                listViewModel.refresh();
            }
        });
        areaPopup = new FilterPopup(getContext(), adapter);
        // Until this runs the area button has no listener, so taps before the areas load do
        // nothing.
        binding.areaFilter.setOnClickListener((View view) -> showAreaDropDown(view));
    }

    private void showAreaDropDown(View view) {
        areaPopup.showAsDropDown(binding.areaFilter);
    }

    public final void initTypePopup() {
        // The popup gets the view model's houseTypes list plus a select callback and a confirm
        // callback, which refreshes and closes it.
        typePopup = new FilterPopup(getContext(),
                (popupView, object, position) -> onTypeSelected(popupView, object, position),
                (view) -> onTypeConfirm(view), listViewModel.houseTypes);
        binding.typeFilter.setOnClickListener((View view) -> showTypeDropDown(view));
    }

    private void showTypeDropDown(View view) {
        typePopup.showAsDropDown(binding.typeFilter);
    }

    /**
     * Price, sort and status popups share one pattern: selecting a row only records its position
     * in the view model, and the confirm button refreshes and dismisses.
     */
    public final void initPricePopup() {
        pricePopup = new FilterPopup(getContext(), FilterOptions.priceOptions(),
                (popupView, object, position) -> onPriceSelected(popupView, object,
                        position),
                (view) -> onPriceConfirm(view));
        binding.priceFilter.setOnClickListener((View view) -> showPriceDropDown(view));
    }

    public final void initSortPopup() {
        sortPopup = new FilterPopup(getContext(), FilterOptions.sortOptions(),
                (popupView, object, position) -> onSortSelected(popupView, object,
                        position),
                (view) -> onSortConfirm(view));
        binding.sortFilter.setOnClickListener((View view) -> showSortDropDown(view));
    }

    public final void initStatusPopup() {
        statusPopup = new FilterPopup(getContext(), FilterOptions.statusOptions(),
                (popupView, object, position) -> onStatusSelected(popupView, object,
                        position),
                (view) -> onStatusConfirm(view));
        binding.statusFilter.setOnClickListener((View view) -> showStatusDropDown(view));
    }

    private void onTypeSelected(View popupView, Object object, int position) {
        Gson gson = new Gson();
        // Round-tripping through JSON turns whatever item object the popup passes into a PickType
        // by matching field names.
        String toJSON = gson.toJson(object);
        PickType fromJSON = gson.fromJson(toJSON, PickType.class);
        DebugLog.log("----[点击的户型]----" + fromJSON.getDictValue());
        // The type filter stores the picked item's dictValue rather than its position, unlike the
        // price, sort and status filters.
        listViewModel.bedrooms = fromJSON.getDictValue();
    }

    private void onTypeConfirm(View view) {
        listViewModel.refresh();
        typePopup.dismiss();
    }

    /**
     * The position is stored as priceIndex; no reload happens until onPriceConfirm.
     */
    private void onPriceSelected(View popupView, Object object, int position) {
        DebugLog.log("----[点击的价格]----" + FilterOptions.priceOptions().get(position));
        listViewModel.priceIndex = position;
    }

    private void onPriceConfirm(View view) {
        listViewModel.refresh();
        pricePopup.dismiss();
    }

    private void showPriceDropDown(View view) {
        pricePopup.showAsDropDown(binding.priceFilter);
    }

    /**
     * The list position becomes sortType directly, so position 0 gives sortType 0.
     */
    private void onSortSelected(View popupView, Object object, int position) {
        DebugLog.log("----[点击的排序]----" + FilterOptions.sortOptions().get(position));
        listViewModel.sortType = position;
    }

    private void onSortConfirm(View view) {
        listViewModel.refresh();
        sortPopup.dismiss();
    }

    private void showSortDropDown(View view) {
        sortPopup.showAsDropDown(binding.sortFilter);
    }

    private void onStatusSelected(View popupView, Object object, int position) {
        DebugLog.log("----[点击的状态]----" + FilterOptions.statusOptions().get(position));
        // Writes the same status field as the tab radio group, so whichever of the two ran last
        // decides the status sent with the next refresh.
        listViewModel.status = position;
    }

    private void onStatusConfirm(View view) {
        listViewModel.refresh();
        statusPopup.dismiss();
    }

    private void showStatusDropDown(View view) {
        statusPopup.showAsDropDown(binding.statusFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().getLifecycle().removeObserver(listViewModel);
        getActivity().getLifecycle().removeObserver(userViewModel);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    /**
     * Rebuilds the type popup each time types load, dropping the previous popup and its state.
     */
    private void onTypesUpdated(Void unused) {
        initTypePopup();
    }

    private void onAreaUpdated(Void unused) {
        initAreaPopup();
    }

    private void onListRefreshed(HousesItemRecycleAdapter listAdapter, Void aVoid) {
        // Both are ended because the same event answers either gesture, and only one of them is in
        // progress at a time.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        listAdapter.notifyDataSetChanged();
    }

    private void onHouseItemClick(BaseQuickAdapter adapter, View view, int position) {
        DebugLog.log("-----点击----第" + position);
        DebugLog.log("-----点击名称----" + listViewModel.houses.get(position).getHouseName());
        // Opens the detail screen with the tapped house's id under the key housesId.
        startActivity(
                new Intent(getActivity(), HousesDetailActivity.class)
                        .putExtra("housesId", listViewModel.houses.get(position).getId())
        );
    }

    /**
     * Asks the view model for the next page; the spinner stops in onListRefreshed when
     * housesLoaded fires.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        listViewModel.loadNextPage();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        listViewModel.refresh();
    }

    @Override
    public void initImmersionBar() {
        // Colors the status bar with the primary color, lets the library choose dark or light
        // status bar icons for it, and fits content below the bar.
        ImmersionBar.with(this)
                .statusBarColor(R.color.ngh_primary)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .fitsSystemWindows(true)
                .init();
    }
}
