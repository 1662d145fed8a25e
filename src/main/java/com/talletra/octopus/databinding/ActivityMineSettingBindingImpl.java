/*
 * Binds the settings layout to a MineSettingViewModel through a single button, logoutButton: its
 * text follows the view model's loginText field, a text watcher writes changes to that text back
 * into loginText, and a click calls logout. Dirty bits are 0x1 for a loginText change, 0x2 for a
 * new view model and 0x4 for full invalidation. The first two only reset the text, while 0x4 also
 * attaches the click listener and the watcher. The constructor ends with invalidateAll so that
 * this first pass happens.
 */
package com.talletra.octopus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talletra.octopus.BR;
import com.talletra.octopus.vm.MineSettingViewModel;

import unnamed.ClickHandler;

public class ActivityMineSettingBindingImpl extends ActivityMineSettingBinding implements ClickHandler.ClickListener {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // The four views listed here go to slots 2 to 5 of the bindings array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296766, 2);
    sViewsWithIds.put(2131296764, 3);
    sViewsWithIds.put(2131296765, 4);
    sViewsWithIds.put(2131297048, 5);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatButton logoutButton;

  @Nullable
  public final View.OnClickListener mCallback1;

  // Writes the button text back to the view model.
  public InverseBindingListener buttonTextListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // With no view model or no loginText field the text is not stored anywhere.
      String callbackArg0 = TextViewBindingAdapter.getTextString(logoutButton);
      MineSettingViewModel viewModel = ActivityMineSettingBindingImpl.this.viewModel;
      if (viewModel != null) {
        ObservableField<String> viewModelLoginText = viewModel.loginText;
        if (viewModelLoginText != null) {
          viewModelLoginText.set(callbackArg0);
        }
      }
    }
  };

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with 0x4.
   */
  public long dirtyFlags = -1L;

  public ActivityMineSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: 0 the root layout, 1 the logout button, and 2 to 5 the views in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public ActivityMineSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field slot, used for loginText.
    super(bindingComponent, root, 1
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[4]
        , (Toolbar) bindings[2]
        , (AppCompatTextView) bindings[5]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.logoutButton = (AppCompatButton) bindings[1];
    this.logoutButton.setTag(null);
    setRootTag(root);
    // Source id 1 is the only callback created, so the click method ignores sourceId.
    mCallback1 = new ClickHandler(this, 1);
    invalidateAll();
  }

  // Called when the logout button is clicked.
  @Override
  public final void _internalCallbackOnClick(int sourceId, View view) {
    MineSettingViewModel viewModel = this.viewModel;
    if (viewModel != null) {
      // Does nothing when no view model is set.
      viewModel.logout();
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 lies inside mask 0x7, so this one bit reaches every branch of executeBindings.
        dirtyFlags = 0x4L;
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
    if (BR.viewModel == variableId) {
      setViewModel((MineSettingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable MineSettingViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // 0x2 updates the button text and the registration on the next pass but leaves the installed
      // listeners as they are.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLoginText((ObservableField<String>) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeViewModelLoginText(ObservableField<String> ViewModelLoginText, int fieldId) {
    // Sets 0x1 only for a whole-object notification; any other field id is ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String viewModelLoginTextGet = null;
    MineSettingViewModel viewModel = this.viewModel;
    ObservableField<String> viewModelLoginText = null;

    // For example, a loginText change gives 0x1: 0x1 & 0x7 is 1, so the text is re-read and set,
    // while 0x1 & 0x4 is 0, so the listeners are untouched.
    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
            viewModelLoginText = viewModel.loginText;
        }
        // Moves slot 0's listener to the current loginText, or to null when there is no view
        // model.
        updateRegistration(0, viewModelLoginText);

        if (viewModelLoginText != null) {
            viewModelLoginTextGet = viewModelLoginText.get();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      TextViewBindingAdapter.setText(this.logoutButton, viewModelLoginTextGet);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // The click listener and the text watcher are attached only on full invalidation.
      this.logoutButton.setOnClickListener(mCallback1);
      TextViewBindingAdapter.setTextWatcher(this.logoutButton, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, buttonTextListener);
    }
  }
}
