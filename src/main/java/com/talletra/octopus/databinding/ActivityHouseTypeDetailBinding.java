package com.talletra.octopus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.donkingliang.labels.LabelsView;
import com.talletra.octopus.customview.CustomGridView;
import com.youth.banner.Banner;

/**
 * Base binding for the house type detail screen. It holds view references only and declares no
 * bindable variable.
 */
public abstract class ActivityHouseTypeDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView a;

  @NonNull
  public final Banner b;

  @NonNull
  public final CustomGridView c;

  @NonNull
  public final LabelsView d;

  @NonNull
  public final AppCompatTextView e;

  @NonNull
  public final Toolbar f;

  public ActivityHouseTypeDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView nameView, AppCompatTextView titleView, Banner bannerView,
      CustomGridView gridView, LabelsView labelsView, AppCompatTextView subtitleView,
      Toolbar toolbar) {
    // The parameter order must match the Impl's cast list. Reordering one without the other hands
    // views to the wrong fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.a = titleView;
    this.b = bannerView;
    this.c = gridView;
    this.d = labelsView;
    this.e = subtitleView;
    this.f = toolbar;
  }
}
