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
 * Holds the views of the houses list, which HousesFragment reads by name and HousesListActivity by
 * the letters b to n: each letter field holds the same view as the named field beside it.
 */
public abstract class ActivityHousesListBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatRadioButton radioSales;
    @NonNull
    public final AppCompatRadioButton b;

    @NonNull
    public final AppCompatRadioButton radioLeases;
    @NonNull
    public final AppCompatRadioButton c;

    @NonNull
    public final AppCompatImageButton backButton;
    @NonNull
    public final AppCompatImageButton d;

    @NonNull
    public final AppCompatEditText editText;
    @NonNull
    public final AppCompatEditText searchEdit;
    @NonNull
    public final AppCompatEditText e;

    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final RadioGroup f;

    @NonNull
    public final LinearLayoutCompat titleLayout;

    @NonNull
    public final AppCompatRadioButton radioBuy;
    @NonNull
    public final AppCompatRadioButton g;

    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final SmartRefreshLayout h;

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView i;

    @NonNull
    public final AppCompatTextView typeFilter;
    @NonNull
    public final AppCompatTextView j;

    @NonNull
    public final AppCompatTextView areaFilter;
    @NonNull
    public final AppCompatTextView k;

    @NonNull
    public final AppCompatTextView sortFilter;
    @NonNull
    public final AppCompatTextView l;

    @NonNull
    public final AppCompatTextView priceFilter;
    @NonNull
    public final AppCompatTextView m;

    @NonNull
    public final AppCompatTextView statusFilter;
    @NonNull
    public final AppCompatTextView n;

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
        super(_bindingComponent, _root, _localFieldCount);
        this.radioSales = this.b = radioSales;
        this.radioLeases = this.c = radioLeases;
        this.backButton = this.d = backButton;
        this.editText = this.searchEdit = this.e = editText;
        this.radioGroup = this.f = radioGroup;
        this.titleLayout = titleLayout;
        this.radioBuy = this.g = radioBuy;
        this.refreshLayout = this.h = refreshLayout;
        this.recyclerView = this.i = recyclerView;
        this.typeFilter = this.j = typeFilter;
        this.areaFilter = this.k = areaFilter;
        this.sortFilter = this.l = sortFilter;
        this.priceFilter = this.m = priceFilter;
        this.statusFilter = this.n = statusFilter;
    }

}
