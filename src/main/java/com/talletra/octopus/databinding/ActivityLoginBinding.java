/*
 * Declares typed view references for the login screen (password and phone fields, password toggle,
 * toolbar and two text links) together with a bindable LoginViewModel. The subclass resolves the
 * views and performs the binding.
 */
package com.talletra.octopus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletra.octopus.vm.LoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText passwordInput;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatEditText phoneInput;

  @NonNull
  public final AppCompatToggleButton passwordToggle;

  @NonNull
  public final AppCompatTextView forgotPasswordText;

  @NonNull
  public final AppCompatTextView registerText;

  /**
   * Replaced through the subclass's setViewModel, which also flags the change so both input fields
   * are refreshed.
   */
  @Bindable
  public LoginViewModel viewModel;

  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backPressButton, AppCompatEditText passwordInput, Toolbar toolbar,
      AppCompatEditText phoneInput, AppCompatToggleButton passwordToggle,
      AppCompatTextView forgotPasswordText, AppCompatTextView registerText) {
    // Each view arrives already cast by the subclass constructor, which takes it from its bindings
    // array; the local field count is forwarded unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.passwordInput = passwordInput;
    this.toolbar = toolbar;
    this.phoneInput = phoneInput;
    this.passwordToggle = passwordToggle;
    this.forgotPasswordText = forgotPasswordText;
    this.registerText = registerText;
  }
}
