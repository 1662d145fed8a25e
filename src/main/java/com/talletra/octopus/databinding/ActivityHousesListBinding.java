/*
 * Keeps final references to the search box, the sales, leases and buy radio options, the filter
 * labels and the refreshable list of the houses list layout, plus a bindable HousesListViewModel
 * slot. A concrete subclass passes every view into the constructor, which hands the root and local
 * field count to ViewDataBinding and then stores the views it keeps.
 */
package com.talletra.octopus.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talletra.octopus.vm.HousesListViewModel;

/**
 * Holds the views of the houses list, shared by HousesListActivity and HousesFragment.
 */
public abstract class ActivityHousesListBinding extends ViewDataBinding {

    /**
     * radioSales, radioLeases and radioBuy are stored apart from radioGroup, so callers can
     * address a single option or the whole group.
     */
    @NonNull
    public final AppCompatRadioButton radioSales;

    @NonNull
    public final AppCompatRadioButton radioLeases;

    @NonNull
    public final AppCompatImageButton backButton;

    @NonNull
    public final AppCompatEditText editText;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final LinearLayoutCompat titleLayout;

    @NonNull
    public final AppCompatRadioButton radioBuy;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The five filter labels share one type, so swapping two constructor arguments would still
     * compile and silently mix the fields up.
     */
    @NonNull
    public final AppCompatTextView typeFilter;

    @NonNull
    public final AppCompatTextView areaFilter;

    @NonNull
    public final AppCompatTextView sortFilter;

    @NonNull
    public final AppCompatTextView priceFilter;

    @NonNull
    public final AppCompatTextView statusFilter;

    @Bindable
    public HousesListViewModel mViewModel;

    /**
     * mapButton and filterLayout are accepted but not stored in a field.
     */
    public ActivityHousesListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageButton mapButton
        , AppCompatRadioButton radioSales
        , AppCompatRadioButton radioLeases
        , AppCompatImageButton backButton
        , AppCompatEditText editText
        , RadioGroup radioGroup
        , LinearLayoutCompat titleLayout
        , AppCompatRadioButton radioBuy
        , LinearLayoutCompat filterLayout
        , SmartRefreshLayout refreshLayout
        , RecyclerView recyclerView
        , AppCompatTextView typeFilter
        , AppCompatTextView areaFilter
        , AppCompatTextView sortFilter
        , AppCompatTextView priceFilter
        , AppCompatTextView statusFilter
    ) {
        // mapButton and filterLayout are used only as parameters, so the stored views keep their
        // relative order from radioSales through statusFilter.
        super(_bindingComponent, _root, _localFieldCount);
        this.radioSales = radioSales;
        this.radioLeases = radioLeases;
        this.backButton = backButton;
        this.editText = editText;
        this.radioGroup = radioGroup;
        this.titleLayout = titleLayout;
        this.radioBuy = radioBuy;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.typeFilter = typeFilter;
        this.areaFilter = areaFilter;
        this.sortFilter = sortFilter;
        this.priceFilter = priceFilter;
        this.statusFilter = statusFilter;
    }

}
