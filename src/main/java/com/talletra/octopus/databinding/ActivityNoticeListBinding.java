/*
 * Base for the notice list screen's binding: a subclass passes in the toolbar, refresh layout and
 * recycler view it resolved, and this class keeps each in a final field for callers, with no bound
 * variable declared.
 */
package com.talletra.octopus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityNoticeListBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityNoticeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }
}
