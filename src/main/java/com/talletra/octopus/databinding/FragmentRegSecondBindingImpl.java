/*
 * Connects the second registration form to RegActivityViewModel through seven observed fields.
 * realName, identityId, shopTitle and smsCode are two-way: executeBindings writes them into their
 * inputs, and four inverse listeners write edits back. areaText, teamText and smsButtonText are
 * display-only and fill the area and team labels and the text of btnGetCode. Two ClickHandlers
 * send the area row to loadAreas and the submit button to completeRegistration. Dirty bits in
 * mDirtyFlags decide which blocks executeBindings reruns.
 */
package com.talletra.octopus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talletra.octopus.BR;
import com.talletra.octopus.R;
import com.talletra.octopus.vm.RegActivityViewModel;

import unnamed.ClickHandler;

/**
 * Two-way binds realName, identityId, shopTitle and smsCode to their inputs, shows areaText,
 * teamText and smsButtonText; areaLayout calls viewModel.loadAreas() and submitButton
 * viewModel.completeRegistration().
 */
public class FragmentRegSecondBindingImpl extends FragmentRegSecondBinding implements ClickHandler.ClickListener {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 10 and 11; slots 0 to 9 are the tagged root and the bound views.
    sViewsWithIds = new SparseIntArray();
    // Only the gender group and the profession picker are looked up by id; the binding neither
    // reads nor writes them.
    sViewsWithIds.put(R.id.reg_gender_group, 10);
    sViewsWithIds.put(R.id.reg_profession_picker, 11);
  }

  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final AppCompatEditText realNameEdit;

  @NonNull
  public final AppCompatEditText identityIdEdit;

  @NonNull
  public final LinearLayoutCompat areaLayout;

  /**
   * Display-only: executeBindings writes areaText and teamText into these labels, and no listener
   * reads them back.
   */
  @NonNull
  public final AppCompatTextView areaTextView;

  @NonNull
  public final AppCompatTextView teamTextView;

  @NonNull
  public final AppCompatEditText shopTitleEdit;

  @NonNull
  public final AppCompatEditText smsCodeEdit;

  @NonNull
  public final AppCompatButton submitButton;

  @Nullable
  public final View.OnClickListener mCallback1;

  @Nullable
  public final View.OnClickListener mCallback2;

  // Writes the text of realNameEdit back to the view model.
  public InverseBindingListener realNameEditListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg0 = TextViewBindingAdapter.getTextString(realNameEdit);
      RegActivityViewModel viewModel = mViewModel;
      // Edits made while no model is set, or while the field is null, are dropped without error.
      if (viewModel != null && viewModel.realName != null) {
        viewModel.realName.set(callbackArg0);
      }
    }
  };
  // Writes the text of identityIdEdit back to the view model.
  public InverseBindingListener identityIdEditListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg0 = TextViewBindingAdapter.getTextString(identityIdEdit);
      RegActivityViewModel viewModel = mViewModel;
      if (viewModel != null && viewModel.identityId != null) {
        viewModel.identityId.set(callbackArg0);
      }
    }
  };
  // Writes the text of shopTitleEdit back to the view model.
  public InverseBindingListener shopTitleEditListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg0 = TextViewBindingAdapter.getTextString(shopTitleEdit);
      RegActivityViewModel viewModel = mViewModel;
      if (viewModel != null && viewModel.shopTitle != null) {
        viewModel.shopTitle.set(callbackArg0);
      }
    }
  };
  // Writes the text of smsCodeEdit back to the view model.
  public InverseBindingListener smsCodeEditListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg0 = TextViewBindingAdapter.getTextString(smsCodeEdit);
      RegActivityViewModel viewModel = mViewModel;
      if (viewModel != null && viewModel.smsCode != null) {
        viewModel.smsCode.set(callbackArg0);
      }
    }
  };

  // dirty flags: 0x1 realName, 0x2 identityId, 0x4 shopTitle, 0x8 smsCode, 0x10 areaText,
  // 0x20 teamText, 0x40 smsButtonText, 0x80 viewModel, 0x100 initial bind; all set until the first
  // rebind
  public long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentRegSecondBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 12 is the highest slot, 11, plus one; a view id given a higher slot needs this
    // count raised too.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  /**
   * Slots 0 to 9 come from binding tags, so each cast must match the view type at that slot; a
   * mismatch fails at runtime with a ClassCastException.
   */
  public FragmentRegSecondBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Seven local fields, one per observed field of the view model.
    super(bindingComponent, root, 7
        , (AppCompatButton) bindings[8]
        , (RadioGroup) bindings[10]
        , (LinearLayoutCompat) bindings[11]
        );
    this.rootLayout = (LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    this.realNameEdit = (AppCompatEditText) bindings[1];
    this.realNameEdit.setTag(null);
    this.identityIdEdit = (AppCompatEditText) bindings[2];
    this.identityIdEdit.setTag(null);
    this.areaLayout = (LinearLayoutCompat) bindings[3];
    this.areaLayout.setTag(null);
    this.areaTextView = (AppCompatTextView) bindings[4];
    this.areaTextView.setTag(null);
    this.teamTextView = (AppCompatTextView) bindings[5];
    this.teamTextView.setTag(null);
    this.shopTitleEdit = (AppCompatEditText) bindings[6];
    this.shopTitleEdit.setTag(null);
    this.smsCodeEdit = (AppCompatEditText) bindings[7];
    this.smsCodeEdit.setTag(null);
    // btnGetCode was assigned by the base constructor from slot 8, so only its tag is cleared; it
    // receives smsButtonText, and no click callback is attached to it here.
    this.btnGetCode.setTag(null);
    this.submitButton = (AppCompatButton) bindings[9];
    this.submitButton.setTag(null);
    setRootTag(root);
    mCallback1 = new ClickHandler(this, 1);
    mCallback2 = new ClickHandler(this, 2);
    invalidateAll();
  }

  // Callback 1 is the area row, callback 2 the submit button.
  @Override
  public final void _internalCallbackOnClick(int sourceId, View view) {
    RegActivityViewModel viewModel = mViewModel;
    // A click before any model is set is ignored for both sources.
    if (viewModel == null) {
      return;
    }
    // Any id other than 1, not just 2, falls through to completeRegistration, so a new
    // ClickHandler id needs its own branch.
    if (sourceId == 1) {
      viewModel.loadAreas();
    } else {
      viewModel.completeRegistration();
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the all-ones start with 0x100; every mask below includes that bit, so the first
      // pass fills all seven views and attaches the listeners.
      mDirtyFlags = 0x100L;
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
      // 0x80 is in every field mask, so swapping models rebinds all seven views and moves each
      // registration to the new model's fields without reattaching listeners.
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BR.viewModel);
    // requestRebind batches work, so several model or field changes before the next frame end in a
    // single executeBindings pass.
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field n sets dirty bit 1 << n.
    if (localFieldId >= 0 && localFieldId < 7 && fieldId == BR._all) {
      // Example: teamText is local field 5, so a change sets 1 << 5 = 0x20 and only the 0x1a0
      // block reruns. The bound 7 must match the seven registration slots and the count passed to
      // super.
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
    synchronized(this) {
      // The flags are copied and cleared under the lock; flags raised during the pass remain for
      // the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RegActivityViewModel viewModel = mViewModel;
    ObservableField<String> viewModelRealName = null;
    ObservableField<String> viewModelIdentityId = null;
    ObservableField<String> viewModelShopTitle = null;
    ObservableField<String> viewModelSmsCode = null;
    ObservableField<String> viewModelAreaText = null;
    ObservableField<String> viewModelTeamText = null;
    ObservableField<String> viewModelSmsButtonText = null;
    // A null model leaves all seven references null, which blanks the views and drops every
    // registration.
    if (viewModel != null) {
      viewModelRealName = viewModel.realName;
      viewModelIdentityId = viewModel.identityId;
      viewModelShopTitle = viewModel.shopTitle;
      viewModelSmsCode = viewModel.smsCode;
      viewModelAreaText = viewModel.areaText;
      viewModelTeamText = viewModel.teamText;
      viewModelSmsButtonText = viewModel.smsButtonText;
    }
    // Each mask is the field's own bit, the model bit 0x80 and the full-rebind bit 0x100.
    if ((dirtyFlags & 0x181L) != 0) {
      // Registering slot 0 before the read makes later changes to realName report as local field
      // 0.
      updateRegistration(0, viewModelRealName);
      TextViewBindingAdapter.setText(this.realNameEdit, viewModelRealName != null ? viewModelRealName.get() : null);
    }
    if ((dirtyFlags & 0x182L) != 0) {
      updateRegistration(1, viewModelIdentityId);
      TextViewBindingAdapter.setText(this.identityIdEdit, viewModelIdentityId != null ? viewModelIdentityId.get() : null);
    }
    if ((dirtyFlags & 0x184L) != 0) {
      updateRegistration(2, viewModelShopTitle);
      TextViewBindingAdapter.setText(this.shopTitleEdit, viewModelShopTitle != null ? viewModelShopTitle.get() : null);
    }
    if ((dirtyFlags & 0x188L) != 0) {
      updateRegistration(3, viewModelSmsCode);
      TextViewBindingAdapter.setText(this.smsCodeEdit, viewModelSmsCode != null ? viewModelSmsCode.get() : null);
    }
    // Example: a change to areaText sets 0x10, and 0x10 & 0x190 is nonzero, so the area label
    // refreshes while the 0x181 to 0x188 blocks are skipped.
    if ((dirtyFlags & 0x190L) != 0) {
      updateRegistration(4, viewModelAreaText);
      TextViewBindingAdapter.setText(this.areaTextView, viewModelAreaText != null ? viewModelAreaText.get() : null);
    }
    if ((dirtyFlags & 0x1a0L) != 0) {
      updateRegistration(5, viewModelTeamText);
      TextViewBindingAdapter.setText(this.teamTextView, viewModelTeamText != null ? viewModelTeamText.get() : null);
    }
    if ((dirtyFlags & 0x1c0L) != 0) {
      updateRegistration(6, viewModelSmsButtonText);
      // The button label follows smsButtonText, so setting that field is enough to change it.
      TextViewBindingAdapter.setText(this.btnGetCode, viewModelSmsButtonText != null ? viewModelSmsButtonText.get() : null);
    }
    // Listeners are installed only on the initial bind.
    if ((dirtyFlags & 0x100L) != 0) {
      // These watchers are attached after the first fill of the inputs, so that fill is not echoed
      // back into the model.
      TextViewBindingAdapter.setTextWatcher(this.realNameEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, realNameEditListener);
      TextViewBindingAdapter.setTextWatcher(this.identityIdEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, identityIdEditListener);
      TextViewBindingAdapter.setTextWatcher(this.shopTitleEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, shopTitleEditListener);
      TextViewBindingAdapter.setTextWatcher(this.smsCodeEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, smsCodeEditListener);
      // Both click listeners are attached only with the initial-bind bit; clicks before the first
      // executeBindings do nothing.
      this.areaLayout.setOnClickListener(mCallback1);
      this.submitButton.setOnClickListener(mCallback2);
    }
  }
}
