/*
 * Binds the login layout to a LoginViewModel: the password and phone ObservableFields fill
 * passwordInput and phoneInput, edits flow back through two inverse listeners, and the submit
 * button calls login on the view model. Four dirty bits track a password change (0x1), a phone
 * change (0x2), a new view model (0x4) and a full invalidation (0x8). executeBindings uses masks
 * 0xd and 0xe so that a change to one field refreshes only that field's input. The constructor
 * ends with invalidateAll so the first pass installs the watchers and the click listener.
 */
package com.talletra.octopus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talletra.octopus.BR;
import com.talletra.octopus.vm.LoginViewModel;

import unnamed.ClickHandler;

public class ActivityLoginBindingImpl extends ActivityLoginBinding implements ClickHandler.ClickListener {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Five views are listed here and go to slots 4 to 8 of the bindings array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296739, 4);
    sViewsWithIds.put(2131297100, 5);
    sViewsWithIds.put(2131296645, 6);
    sViewsWithIds.put(2131297027, 7);
    sViewsWithIds.put(2131297068, 8);
  }

  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final AppCompatButton submitButton;

  @Nullable
  public final View.OnClickListener mCallback1;

  // Writes the text of passwordInput back to the view model.
  public InverseBindingListener passwordTextListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg0 = TextViewBindingAdapter.getTextString(passwordInput);
      LoginViewModel viewModel = ActivityLoginBindingImpl.this.viewModel;
      if (viewModel != null) {
        ObservableField<String> viewModelPassword = viewModel.password;
        if (viewModelPassword != null) {
          viewModelPassword.set(callbackArg0);
        }
      }
    }
  };
  // Writes the text of phoneInput back to the view model.
  public InverseBindingListener phoneTextListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg0 = TextViewBindingAdapter.getTextString(phoneInput);
      LoginViewModel viewModel = ActivityLoginBindingImpl.this.viewModel;
      if (viewModel != null) {
        ObservableField<String> viewModelPhone = viewModel.phone;
        if (viewModelPhone != null) {
          viewModelPhone.set(callbackArg0);
        }
      }
    }
  };

  /**
   * Starts with every bit set and is reset to 0x8 by the constructor's invalidateAll; it is read
   * and cleared together under the instance lock.
   */
  public long dirtyFlags = -1L;

  public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: 0 the root layout, 1 the phone field, 2 the password field, 3 the submit button,
    // and 4 to 8 the views in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local field slots, 0 for password and 1 for phone, matching the updateRegistration calls
    // and the onFieldChange switch.
    super(bindingComponent, root, 2
        , (AppCompatImageView) bindings[6]
        , (AppCompatEditText) bindings[2]
        , (Toolbar) bindings[4]
        , (AppCompatEditText) bindings[1]
        , (AppCompatToggleButton) bindings[7]
        , (AppCompatTextView) bindings[8]
        , (AppCompatTextView) bindings[5]
        );
    this.passwordInput.setTag(null);
    this.phoneInput.setTag(null);
    this.rootLayout = (LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    this.submitButton = (AppCompatButton) bindings[3];
    this.submitButton.setTag(null);
    setRootTag(root);
    // Created after the views so the first pass can attach it to submitButton; source id 1 is the
    // only one in use, so the click method ignores sourceId.
    mCallback1 = new ClickHandler(this, 1);
    invalidateAll();
  }

  // Called when the submit button is clicked.
  @Override
  public final void _internalCallbackOnClick(int sourceId, View view) {
    LoginViewModel viewModel = this.viewModel;
    if (viewModel != null) {
      // A click before a view model is set, or after it is set to null, does nothing.
      viewModel.login();
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 lies inside 0xd, 0xe and 0xf, so this single bit reaches every branch of
        // executeBindings.
        dirtyFlags = 0x8L;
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
      setViewModel((LoginViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable LoginViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // 0x4 lies inside both 0xd and 0xe, so a new view model refreshes both inputs and moves both
      // registrations without reinstalling the watchers or the click listener.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelPassword((ObservableField<String>) object, fieldId);
      case 1 :
        // Slot 1 is the phone field; an unknown slot returns false.
        return onChangeViewModelPhone((ObservableField<String>) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeViewModelPassword(ObservableField<String> ViewModelPassword, int fieldId) {
    // Only a whole-object notification dirties the password, and it sets 0x1, which falls inside
    // mask 0xd only.
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeViewModelPhone(ObservableField<String> ViewModelPhone, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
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
    String viewModelPasswordGet = null;
    String viewModelPhoneGet = null;
    LoginViewModel viewModel = this.viewModel;
    ObservableField<String> viewModelPhone = null;
    ObservableField<String> viewModelPassword = null;

    // For a phone-only change the copy is 0x2: 0x2 & 0xd is 0, so the password is skipped and
    // keeps its text, while 0x2 & 0xe is 2, so the phone is re-read and set.
    if ((dirtyFlags & 0xfL) != 0) {
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelPassword = viewModel.password;
                }
                // Moves slot 0's listener to the current password field, or to null when there is
                // no view model.
                updateRegistration(0, viewModelPassword);

                if (viewModelPassword != null) {
                    viewModelPasswordGet = viewModelPassword.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelPhone = viewModel.phone;
                }
                updateRegistration(1, viewModelPhone);

                if (viewModelPhone != null) {
                    viewModelPhoneGet = viewModelPhone.get();
                }
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {
      TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordGet);
    }
    // Runs only on full invalidation: installs both inverse text listeners and routes submit
    // clicks through mCallback1.
    if ((dirtyFlags & 0x8L) != 0) {
      TextViewBindingAdapter.setTextWatcher(this.passwordInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordTextListener);
      TextViewBindingAdapter.setTextWatcher(this.phoneInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneTextListener);
      this.submitButton.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      // With no view model or no phone field, null text is passed to the adapter.
      TextViewBindingAdapter.setText(this.phoneInput, viewModelPhoneGet);
    }
  }
}
