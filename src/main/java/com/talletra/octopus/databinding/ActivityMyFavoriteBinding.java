/*
 * Holds the favorites screen's views and its bindable view model for a subclass to fill. The
 * constructor receives views that are already resolved and keeps four of them in final fields.
 * viewModel stays null until a subclass setter assigns it.
 */
package com.talletra.octopus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talletra.octopus.vm.MyFavoriteViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityMyFavoriteBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public MyFavoriteViewModel viewModel;

  public ActivityMyFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backImageView, LinearLayoutCompat linearLayout, Toolbar toolbar,
      SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = backImageView;
    this.toolbar = toolbar;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }
}
