/*
 * Abstract data-binding base for the change-password layout. The constructor forwards the binding
 * component, root and observed-field count to ViewDataBinding. It keeps the toolbar, the old, new
 * and confirm password fields, and a toggle button for each as final references. The three row
 * layouts are received but not stored.
 */
package com.talletra.octopus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletra.octopus.vm.ChangePwdViewModel;

public abstract class ActivityChangePwdBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText oldPwdEdit;

  @NonNull
  public final AppCompatToggleButton oldPwdToggle;

  @NonNull
  public final AppCompatEditText newPwdEdit;

  @NonNull
  public final AppCompatToggleButton newPwdToggle;

  @NonNull
  public final AppCompatEditText confirmPwdEdit;

  @NonNull
  public final AppCompatToggleButton confirmPwdToggle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Unlike the add-bank-card and brokerage bindings, the bindable field here is named mViewModel.
   */
  @Bindable
  public ChangePwdViewModel mViewModel;

  /**
   * Parameter order differs from field order: the three edits come first, then the three row
   * layouts, then the toggles, and a subclass must pass views in that order.
   */
  public ActivityChangePwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, AppCompatEditText oldPwdEdit, AppCompatEditText newPwdEdit,
      AppCompatEditText confirmPwdEdit, LinearLayoutCompat itemOldPwd,
      LinearLayoutCompat itemNewPwd, LinearLayoutCompat itemConfirmPwd,
      AppCompatToggleButton oldPwdToggle, AppCompatToggleButton newPwdToggle,
      AppCompatToggleButton confirmPwdToggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.oldPwdEdit = oldPwdEdit;
    this.newPwdEdit = newPwdEdit;
    this.confirmPwdEdit = confirmPwdEdit;
    this.oldPwdToggle = oldPwdToggle;
    this.newPwdToggle = newPwdToggle;
    this.confirmPwdToggle = confirmPwdToggle;
  }
}
