/*
 * Declares the customer-service fragment's binding. It holds an add image, a search box, a refresh
 * layout with its list, the sort and status labels, and the CustomerFragmentViewModel they bind
 * to. The subclass passes the mapped views in slot order. The constructor stores the views named
 * above in final fields and hands the binding component, root and field count to the base class.
 */
package com.talletra.octopus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talletra.octopus.vm.CustomerFragmentViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

//客服

public abstract class FragmentCustomerBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView addImage;
    @NonNull
    public final AppCompatEditText searchEditText;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView sortText;
    @NonNull
    public final AppCompatTextView statusText;

    // bindable
    @Bindable
    public CustomerFragmentViewModel mViewModel;

    /**
     * Argument order follows the Impl casts, so sortText receives slot 6 and statusText slot 5.
     */
    public FragmentCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView addImage
        , AppCompatEditText searchEditText
        , androidx.appcompat.widget.LinearLayoutCompat sortLayout
        , androidx.appcompat.widget.LinearLayoutCompat statusLayout
        , SmartRefreshLayout refreshLayout
        , RecyclerView recyclerView
        , AppCompatTextView sortText
        , AppCompatTextView statusText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addImage = addImage;
        this.searchEditText = searchEditText;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.sortText = sortText;
        this.statusText = statusText;
    }
}
