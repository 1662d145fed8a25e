/*
 * Wires the done button of the registration done screen to the view model. The constructor maps
 * two tagged views, builds a ClickHandler with id 1 and calls invalidateAll, which sets the
 * initial-bind bit and requests a rebind. executeBindings then installs the click listener once. A
 * click reaches _internalCallbackOnClick, which calls reset on the current view model if one is
 * set. Setting a new view model only marks bit 0x1, which executeBindings never tests, so the
 * listener reads mViewModel at click time.
 */
package com.talletra.octopus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talletra.octopus.BR;
import com.talletra.octopus.vm.RegActivityViewModel;

import unnamed.ClickHandler;

/**
 * The done button calls viewModel.reset(); nothing else is bound.
 */
public class FragmentRegDoneBindingImpl extends FragmentRegDoneBinding implements ClickHandler.ClickListener {

  /**
   * Both are null because mapBindings finds both views through their binding tags alone, with no
   * included layouts or id-only lookups.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final AppCompatButton doneButton;

  @Nullable
  public final View.OnClickListener mCallback1;

  // dirty flags: 0x1 viewModel, 0x2 initial bind; all set until the first rebind
  public long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentRegDoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a two-slot array: slot 0 is the root layout and slot 1 is the button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public FragmentRegDoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rootLayout = (LinearLayoutCompat) bindings[0];
    // Clearing the binding tag after lookup leaves the view's tag free for other use.
    this.rootLayout.setTag(null);
    this.doneButton = (AppCompatButton) bindings[1];
    this.doneButton.setTag(null);
    setRootTag(root);
    mCallback1 = new ClickHandler(this, 1);
    invalidateAll();
  }

  // Called when the done button is clicked.
  @Override
  public final void _internalCallbackOnClick(int sourceId, View view) {
    RegActivityViewModel viewModel = mViewModel;
    if (viewModel != null) {
      viewModel.reset();
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment rather than OR replaces the all-ones starting value with just the initial-bind
      // bit.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((RegActivityViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable RegActivityViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.doneButton.setOnClickListener(mCallback1);
    }
  }
}
