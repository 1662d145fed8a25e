/*
 * Abstract data-binding base for the brokerage list layout. It passes the binding component, root
 * and observed-field count to ViewDataBinding and keeps the toolbar, recycler view and month text
 * as final references. The content layout it receives is not stored.
 */
package com.talletra.octopus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talletra.octopus.vm.BrokerageListViewModel;

public abstract class ActivityBrokerageListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView monthText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Set through the subclass's setViewModel, which also schedules a rebind.
   */
  @Bindable
  public BrokerageListViewModel viewModel;

  public ActivityBrokerageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, LinearLayoutCompat content, RecyclerView recyclerView,
      AppCompatTextView monthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.monthText = monthText;
  }
}
