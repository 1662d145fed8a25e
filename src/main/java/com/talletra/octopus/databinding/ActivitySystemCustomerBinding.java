/*
 * Declares the system customer-service screen's binding, which holds a pull-to-refresh layout, its
 * list, a back button, the input box and the SystemCustomerViewModel bound to them. The
 * constructor receives the mapped views from its subclass in slot order. It stores the refresh
 * layout, list, back button and input box in final fields. The binding component, root and local
 * field count go straight to the base class.
 */
package com.talletra.octopus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talletra.octopus.vm.SystemCustomerViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

//系统客服
public abstract class ActivitySystemCustomerBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatImageButton backButton;
    @NonNull
    public final AppCompatEditText inputEditText;

    // bindable
    @Bindable
    public SystemCustomerViewModel mViewModel;

    public ActivitySystemCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.LinearLayoutCompat actionLayout
        , SmartRefreshLayout refreshLayout
        , RecyclerView recyclerView
        , AppCompatImageButton backButton
        , AppCompatEditText inputEditText
        , androidx.appcompat.widget.LinearLayoutCompat searchLayout
        , androidx.appcompat.widget.AppCompatTextView btnMsg
        , androidx.appcompat.widget.AppCompatTextView btnPic
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.backButton = backButton;
        this.inputEditText = inputEditText;
    }
}
