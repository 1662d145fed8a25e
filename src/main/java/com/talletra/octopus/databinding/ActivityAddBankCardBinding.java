/*
 * Abstract data-binding base for the add-bank-card layout. Its constructor hands the binding
 * component, root view and observed-field count to ViewDataBinding, then keeps the toolbar, scan
 * button and card number field as final references. The name, holder and branch rows and the tip
 * text are received but not stored.
 */
package com.talletra.octopus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletra.octopus.vm.AddBankCardViewModel;

public abstract class ActivityAddBankCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText cardNumberEdit;

  @NonNull
  public final AppCompatImageButton scanButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written by the subclass's setViewModel, which also schedules a rebind; null is allowed.
   */
  @Bindable
  public AddBankCardViewModel viewModel;

  public ActivityAddBankCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, AppCompatImageButton scanButton, AppCompatEditText cardNumberEdit,
      LinearLayoutCompat itemName, LinearLayoutCompat itemHolder, LinearLayoutCompat itemBranch,
      AppCompatTextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.scanButton = scanButton;
    this.cardNumberEdit = cardNumberEdit;
  }
}
