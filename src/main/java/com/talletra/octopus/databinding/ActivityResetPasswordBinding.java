/*
 * Abstract binding base that stores five views of a layout as final fields: two edit texts, a
 * toolbar and two toggle buttons. It also holds the current ResetPasswordViewModel.
 */
package com.talletra.octopus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletra.octopus.vm.ResetPasswordViewModel;

public abstract class ActivityResetPasswordBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatEditText passwordInput;
    @NonNull
    public final AppCompatEditText confirmPasswordInput;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatToggleButton showPasswordToggle;
    @NonNull
    public final AppCompatToggleButton showConfirmToggle;

    @Bindable
    public ResetPasswordViewModel mViewModel;

    public ActivityResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatEditText passwordInput, AppCompatEditText confirmPasswordInput
        , Toolbar toolbar, AppCompatToggleButton showPasswordToggle
        , AppCompatToggleButton showConfirmToggle) {
        // The final view fields are set only after ViewDataBinding has been built, and each one is
        // assigned exactly once, here.
        super(_bindingComponent, _root, _localFieldCount);
        this.passwordInput = passwordInput;
        this.confirmPasswordInput = confirmPasswordInput;
        this.toolbar = toolbar;
        this.showPasswordToggle = showPasswordToggle;
        this.showConfirmToggle = showConfirmToggle;
    }
}
