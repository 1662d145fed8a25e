/*
 * Holds typed references to the house-selection screen's search field, toolbar, refresh layout and
 * list, plus a bindable HousesSelectionViewModel. A subclass resolves the views and does the
 * binding work.
 */
package com.talletra.octopus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talletra.octopus.vm.HousesSelectionViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityHousesSelectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Replaced through the subclass's setViewModel, which also marks the binding dirty so the new
   * model's keyword reaches the search field.
   */
  @Bindable
  public HousesSelectionViewModel viewModel;

  public ActivityHousesSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText searchInput, Toolbar toolbar,
      SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
    // The local field count passed up fixes how many observable slots the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.toolbar = toolbar;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }
}
