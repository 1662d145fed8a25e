/*
 * Wires the map layout's root, MapView and back button without binding any expression: no
 * observable is registered, setViewModel stores nothing, and executeBindings only clears the dirty
 * flags. Its one flag bit, 0x2, is set by invalidateAll, so a single empty pass still runs after
 * construction.
 */
package com.talletra.octopus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;
import com.talletra.octopus.BR;
import com.talletra.octopus.vm.MapActivityViewModel;

public class ActivityMapBindingImpl extends ActivityMapBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296746, 1);
    sViewsWithIds.put(2131296744, 2);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  public long dirtyFlags = -1L;

  public ActivityMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 the root layout, 1 the map view and 2 the back button.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public ActivityMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local field slots, since nothing here is observed, so onFieldChange has nothing to
    // dispatch and returns false.
    super(bindingComponent, root, 0
        , (AppCompatImageButton) bindings[2]
        , (MapView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns true for the view model even though setViewModel keeps nothing, so callers see the
    // variable as accepted.
    if (BR.viewModel == variableId) {
      setViewModel((MapActivityViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  // The layout binds no expressions to the view model.
  public void setViewModel(@Nullable MapActivityViewModel viewModel) {
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags is all a pass does, which makes hasPendingBindings false until the next
      // invalidateAll.
      this.dirtyFlags = 0;
    }
  }
}
