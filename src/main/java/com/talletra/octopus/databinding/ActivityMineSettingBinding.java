/*
 * Declares the settings screen's change-password, security and version text views and its toolbar,
 * plus a bindable MineSettingViewModel whose values the subclass pushes into the views.
 */
package com.talletra.octopus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletra.octopus.vm.MineSettingViewModel;

public abstract class ActivityMineSettingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView changePwdText;

  @NonNull
  public final AppCompatTextView securityText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView versionText;

  @Bindable
  public MineSettingViewModel viewModel;

  public ActivityMineSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView changePwdText, AppCompatTextView securityText, Toolbar toolbar,
      AppCompatTextView versionText) {
    // Views arrive already cast by the subclass, which takes them from its bindings array in
    // parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.changePwdText = changePwdText;
    this.securityText = securityText;
    this.toolbar = toolbar;
    this.versionText = versionText;
  }
}
