/*
 * Holds the customer-list screen's edit text, toolbar, refresh layout and recycler view as final
 * fields, plus the bindable mViewModel that ActivityCustomerListBindingImpl assigns and reads.
 */
package com.talletra.octopus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talletra.octopus.vm.CustomerListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityCustomerListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView customerRecyclerView;

  /**
   * Starts null; in the shown code only setViewModel in the Impl class assigns it, and every read
   * there is guarded by a null check.
   */
  @Bindable
  public CustomerListViewModel mViewModel;

  public ActivityCustomerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText editText, Toolbar toolbar, SmartRefreshLayout refreshLayout,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.toolbar = toolbar;
    this.refreshLayout = refreshLayout;
    // The recyclerView parameter is stored under the name customerRecyclerView.
    this.customerRecyclerView = recyclerView;
  }
}
