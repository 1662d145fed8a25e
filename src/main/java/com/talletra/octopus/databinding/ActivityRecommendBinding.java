/*
 * Holds the recommend screen's views and its bindable view model for a subclass. The constructor
 * receives a button, three linear layouts, a check box and a toolbar and keeps each one in a final
 * field. mViewModel stays null until something assigns it.
 */
package com.talletra.octopus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletra.octopus.vm.RecommendViewModel;

public abstract class ActivityRecommendBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final LinearLayoutCompat customerView;

  @NonNull
  public final LinearLayoutCompat houseView;

  @NonNull
  public final LinearLayoutCompat visitTimeView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  public RecommendViewModel mViewModel;

  public ActivityRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton button, LinearLayoutCompat firstLayout, LinearLayoutCompat secondLayout,
      LinearLayoutCompat thirdLayout, AppCompatCheckBox checkBox, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = button;
    // Layouts are stored by position: firstLayout, secondLayout and thirdLayout become
    // customerView, houseView and visitTimeView, so a subclass must pass them in that order.
    this.customerView = firstLayout;
    this.houseView = secondLayout;
    this.visitTimeView = thirdLayout;
    this.checkBox = checkBox;
    this.toolbar = toolbar;
  }
}
