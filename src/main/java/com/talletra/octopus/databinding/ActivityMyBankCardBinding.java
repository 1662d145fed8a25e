/*
 * Declares typed references to the bank-card screen's toolbar, CardStackView, add button and
 * empty-state text. It has no bindable variable, so only the views are exposed.
 */
package com.talletra.octopus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.loopeer.cardstack.CardStackView;

public abstract class ActivityMyBankCardBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CardStackView cardStack;

  @NonNull
  public final AppCompatTextView addButton;

  @NonNull
  public final AppCompatTextView emptyText;

  public ActivityMyBankCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, CardStackView cardStack, AppCompatTextView addButton,
      AppCompatTextView emptyText) {
    // Stores each view passed in by a subclass, which resolves them from the inflated layout; the
    // local field count goes to the base class unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.cardStack = cardStack;
    this.addButton = addButton;
    this.emptyText = emptyText;
  }
}
