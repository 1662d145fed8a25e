/*
 * Declares the map screen's back button and MapView with no bindable variable, so the subclass
 * only has to supply these two views.
 */
package com.talletra.octopus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;

public abstract class ActivityMapBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final MapView mapView;

  public ActivityMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton backButton, MapView mapView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.mapView = mapView;
  }
}
