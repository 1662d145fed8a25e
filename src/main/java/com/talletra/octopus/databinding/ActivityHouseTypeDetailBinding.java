/*
 * Holds the house-type detail screen's views as final fields: two text views, a Banner, a
 * CustomGridView, a LabelsView and a Toolbar, each assigned once in the constructor from arguments
 * passed by the generated subclass.
 */
package com.talletra.octopus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.donkingliang.labels.LabelsView;
import com.talletra.octopus.customview.CustomGridView;
import com.youth.banner.Banner;

public abstract class ActivityHouseTypeDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView analysisView;

  @NonNull
  public final Banner bannerView;

  @NonNull
  public final CustomGridView gridView;

  @NonNull
  public final LabelsView labelsView;

  @NonNull
  public final AppCompatTextView houseNameView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments arrive in the order the subclass casts them, and each must be the matching slot from
   * the mapBindings array.
   */
  public ActivityHouseTypeDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView nameView, AppCompatTextView analysisView, Banner bannerView,
      CustomGridView gridView, LabelsView labelsView, AppCompatTextView houseNameView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.analysisView = analysisView;
    this.bannerView = bannerView;
    this.gridView = gridView;
    this.labelsView = labelsView;
    this.houseNameView = houseNameView;
    this.toolbar = toolbar;
  }
}
