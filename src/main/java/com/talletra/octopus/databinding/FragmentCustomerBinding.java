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
    /**
     * Of the eight views the constructor takes, the two LinearLayoutCompat slots are not kept as
     * fields.
     */
    @NonNull
    public final AppCompatImageView backImage;
    @NonNull
    public final AppCompatEditText searchEditText;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView leftText;
    @NonNull
    public final AppCompatTextView rightText;

    // bindable
    @Bindable
    public CustomerFragmentViewModel mViewModel;

    /**
     * Argument order follows the Impl casts, so leftText receives slot 6 and rightText slot 5.
     */
    public FragmentCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView backImage
        , AppCompatEditText searchEditText
        , androidx.appcompat.widget.LinearLayoutCompat leftLayout
        , androidx.appcompat.widget.LinearLayoutCompat rightLayout
        , SmartRefreshLayout refreshLayout
        , RecyclerView recyclerView
        , AppCompatTextView leftText
        , AppCompatTextView rightText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.searchEditText = searchEditText;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.leftText = leftText;
        this.rightText = rightText;
    }
}
