/*
 * Keeps the first registration form and RegActivityViewModel in sync in both directions. From
 * model to view, setViewModel and onFieldChange set dirty bits, and requestRebind schedules
 * executeBindings. executeBindings copies mobile, password, againPassword and agreed into the
 * inputs and re-registers observation on each ObservableField. From view to model, four
 * InverseBindingListeners attached on the initial bind push edited text and the checked state back
 * into the same fields. The next button's ClickHandler calls validateAndNext, and mDirtyFlags is
 * read and cleared under the object lock.
 */
package com.talletra.octopus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talletra.octopus.BR;
import com.talletra.octopus.R;
import com.talletra.octopus.vm.RegActivityViewModel;

import unnamed.ClickHandler;

/**
 * Two-way binds mobileEdit, passwordEditText and confirmPasswordEditText to viewModel.mobile,
 * password and againPassword, and agreeCheckBox to viewModel.agreed; nextButton calls
 * viewModel.validateAndNext().
 */
public class FragmentRegFirstBindingImpl extends FragmentRegFirstBinding implements ClickHandler.ClickListener {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 6 to 8; slots 0 to 5 are the tagged root, three inputs, the check box and the button.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.reg_password_toggle, 6);
    sViewsWithIds.put(R.id.reg_confirm_password_toggle, 7);
    sViewsWithIds.put(R.id.reg_agreement_text, 8);
  }

  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final AppCompatEditText mobileEdit;

  @NonNull
  public final AppCompatCheckBox agreeCheckBox;

  @NonNull
  public final AppCompatButton nextButton;

  /**
   * Created once in the constructor with id 1; _internalCallbackOnClick ignores the id because
   * this binding has only one clickable view.
   */
  @Nullable
  public final View.OnClickListener mCallback1;

  // Writes the text of mobileEdit back to the view model.
  public InverseBindingListener mobileEditListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg0 = TextViewBindingAdapter.getTextString(mobileEdit);
      RegActivityViewModel viewModel = mViewModel;
      // With a null viewModel or a null field, the edit is dropped without throwing; the text
      // stays in the view but never reaches the model.
      if (viewModel != null && viewModel.mobile != null) {
        viewModel.mobile.set(callbackArg0);
      }
    }
  };
  // Writes the text of passwordEditText back to the view model.
  public InverseBindingListener passwordEditTextListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg0 = TextViewBindingAdapter.getTextString(passwordEditText);
      RegActivityViewModel viewModel = mViewModel;
      if (viewModel != null && viewModel.password != null) {
        viewModel.password.set(callbackArg0);
      }
    }
  };
  // Writes the text of confirmPasswordEditText back to the view model.
  public InverseBindingListener confirmPasswordEditTextListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg0 = TextViewBindingAdapter.getTextString(confirmPasswordEditText);
      RegActivityViewModel viewModel = mViewModel;
      if (viewModel != null && viewModel.againPassword != null) {
        viewModel.againPassword.set(callbackArg0);
      }
    }
  };
  // Writes the checked state of agreeCheckBox back to the view model.
  public InverseBindingListener agreeCheckBoxListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // isChecked returns a primitive, which autoboxes into the Boolean field.
      boolean callbackArg0 = agreeCheckBox.isChecked();
      RegActivityViewModel viewModel = mViewModel;
      if (viewModel != null && viewModel.agreed != null) {
        viewModel.agreed.set(callbackArg0);
      }
    }
  };

  // dirty flags: 0x1 mobile, 0x2 password, 0x4 againPassword, 0x8 agreed, 0x10 viewModel,
  // 0x20 initial bind; all set until the first rebind
  public long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentRegFirstBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 9 must equal the highest slot index plus one; a smaller number would leave
    // mapBindings' array too short for slot 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public FragmentRegFirstBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four local fields: mobile, password, againPassword and agreed.
    super(bindingComponent, root, 4
        , (AppCompatEditText) bindings[2]
        , (AppCompatToggleButton) bindings[6]
        , (AppCompatEditText) bindings[3]
        , (AppCompatToggleButton) bindings[7]
        , (AppCompatTextView) bindings[8]
        );
    this.rootLayout = (LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    this.mobileEdit = (AppCompatEditText) bindings[1];
    this.mobileEdit.setTag(null);
    // passwordEditText and confirmPasswordEditText were already assigned by the base constructor
    // from slots 2 and 3, so only their tags are cleared here.
    this.passwordEditText.setTag(null);
    this.confirmPasswordEditText.setTag(null);
    this.agreeCheckBox = (AppCompatCheckBox) bindings[4];
    this.agreeCheckBox.setTag(null);
    this.nextButton = (AppCompatButton) bindings[5];
    this.nextButton.setTag(null);
    setRootTag(root);
    mCallback1 = new ClickHandler(this, 1);
    invalidateAll();
  }

  // Called when the next button is clicked.
  @Override
  public final void _internalCallbackOnClick(int sourceId, View view) {
    RegActivityViewModel viewModel = mViewModel;
    if (viewModel != null) {
      viewModel.validateAndNext();
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the all-ones start with 0x20 only; every field mask includes 0x20, so the first
      // pass still fills all four inputs.
      mDirtyFlags = 0x20L;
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
      // Bit 0x10 is part of every field mask, so a new model rebinds all four inputs and moves the
      // observation registrations to its fields.
      mDirtyFlags |= 0x10L;
    }
    // Reports the change to observers of this binding before the rebind is requested.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field n sets dirty bit 1 << n.
    if (localFieldId >= 0 && localFieldId < 4 && fieldId == BR._all) {
      // Example: a change to agreed arrives as local field 3 and sets 1 << 3 = 0x8, which the 0x38
      // mask in executeBindings picks up. Ids outside 0 to 3, or a specific fieldId, return false
      // and mark nothing.
      synchronized(this) {
        mDirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means flags set by another thread during the pass
    // survive for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RegActivityViewModel viewModel = mViewModel;
    ObservableField<String> viewModelMobile = null;
    ObservableField<String> viewModelPassword = null;
    ObservableField<String> viewModelAgainPassword = null;
    ObservableField<Boolean> viewModelAgreed = null;
    // With a null model all four references stay null, so the blocks below blank the inputs and
    // drop their registrations.
    if (viewModel != null) {
      viewModelMobile = viewModel.mobile;
      viewModelPassword = viewModel.password;
      viewModelAgainPassword = viewModel.againPassword;
      viewModelAgreed = viewModel.agreed;
    }
    // 0x31 is 0x1, the model and a full rebind; the other masks follow the same pattern.
    if ((dirtyFlags & 0x31L) != 0) {
      // updateRegistration runs before the read so observation follows the field the model
      // currently holds; slot 0 ties mobile to dirty bit 0x1.
      updateRegistration(0, viewModelMobile);
      TextViewBindingAdapter.setText(this.mobileEdit, viewModelMobile != null ? viewModelMobile.get() : null);
    }
    if ((dirtyFlags & 0x32L) != 0) {
      updateRegistration(1, viewModelPassword);
      TextViewBindingAdapter.setText(this.passwordEditText, viewModelPassword != null ? viewModelPassword.get() : null);
    }
    if ((dirtyFlags & 0x34L) != 0) {
      updateRegistration(2, viewModelAgainPassword);
      TextViewBindingAdapter.setText(this.confirmPasswordEditText, viewModelAgainPassword != null ? viewModelAgainPassword.get() : null);
    }
    if ((dirtyFlags & 0x38L) != 0) {
      updateRegistration(3, viewModelAgreed);
      // safeUnbox turns a null Boolean into false, so an unset agreed leaves the box unchecked
      // instead of throwing.
      CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, safeUnbox(viewModelAgreed != null ? viewModelAgreed.get() : null));
    }
    // Listeners are installed only on the initial bind.
    if ((dirtyFlags & 0x20L) != 0) {
      // On the first pass the text is set above before these watchers are attached, so the initial
      // fill is not echoed back through the inverse listeners.
      TextViewBindingAdapter.setTextWatcher(this.mobileEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mobileEditListener);
      TextViewBindingAdapter.setTextWatcher(this.passwordEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordEditTextListener);
      TextViewBindingAdapter.setTextWatcher(this.confirmPasswordEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, confirmPasswordEditTextListener);
      CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, null, agreeCheckBoxListener);
      // The click listener is attached together with the watchers, so clicks before the first
      // executeBindings do nothing.
      this.nextButton.setOnClickListener(mCallback1);
    }
  }
}
