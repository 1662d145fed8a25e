/*
 * Declares the send SMS screen's binding. The constructor stores the submit and send-code buttons,
 * the phone code view, the phone input and the toolbar in final fields. mViewModel holds the
 * SendSMSViewModel that a subclass binds against. The binding component, root view and local field
 * count go to the base class unchanged.
 */
package com.talletra.octopus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletra.octopus.customview.PhoneCodeView;
import com.talletra.octopus.vm.SendSMSViewModel;

//发送短信
public abstract class ActivitySendSmsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final AppCompatButton sendCodeButton;
    @NonNull
    public final PhoneCodeView phoneCodeView;
    @NonNull
    public final AppCompatEditText phoneEditText;
    @NonNull
    public final Toolbar toolbar;

    // bindable
    @Bindable
    public SendSMSViewModel mViewModel;

    public ActivitySendSmsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton submitButton
        , AppCompatButton sendCodeButton
        , PhoneCodeView phoneCodeView
        , AppCompatEditText phoneEditText
        , Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.sendCodeButton = sendCodeButton;
        this.phoneCodeView = phoneCodeView;
        this.phoneEditText = phoneEditText;
        this.toolbar = toolbar;
    }
}
