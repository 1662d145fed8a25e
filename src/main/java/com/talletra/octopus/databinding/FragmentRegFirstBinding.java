/*
 * Abstract base for the first registration step's binding, holding the two password inputs, their
 * toggle buttons and the agreement text, plus a bindable RegActivityViewModel slot.
 * FragmentRegFirstBindingImpl supplies these five views positionally from its mapped array and
 * keeps the remaining views itself.
 */
package com.talletra.octopus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletra.octopus.vm.RegActivityViewModel;

/**
 * Base binding for the first registration step: phone number, password twice and the agreement.
 */
public abstract class FragmentRegFirstBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatEditText passwordEditText;

    @NonNull
    public final AppCompatToggleButton passwordToggle;

    @NonNull
    public final AppCompatEditText confirmPasswordEditText;

    @NonNull
    public final AppCompatToggleButton confirmPasswordToggle;

    @NonNull
    public final AppCompatTextView agreementTextView;

    /**
     * Read by the Impl's inverse listeners and its click handler; it is null until setViewModel
     * runs, and each of those checks for null first.
     */
    @Bindable
    public RegActivityViewModel mViewModel;

    public FragmentRegFirstBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatEditText passwordEditText
        , AppCompatToggleButton passwordToggle
        , AppCompatEditText confirmPasswordEditText
        , AppCompatToggleButton confirmPasswordToggle
        , AppCompatTextView agreementTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.passwordEditText = passwordEditText;
        this.passwordToggle = passwordToggle;
        this.confirmPasswordEditText = confirmPasswordEditText;
        this.confirmPasswordToggle = confirmPasswordToggle;
        this.agreementTextView = agreementTextView;
    }

}
