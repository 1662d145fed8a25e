/*
 * Binds the change-password screen to a ChangePwdViewModel in both directions. Three
 * ObservableField<String> values (old, new and confirm password) are registered as local fields 0
 * to 2. A change in any of them sets a dirty bit through onFieldChange, and executeBindings later
 * copies the current values into the matching edit texts. In the other direction, one
 * InverseBindingListener per edit text writes typed text back into its field, and the submit
 * button goes through ClickHandler to changePassword. All pending work is held in mDirtyFlags,
 * which is read and cleared under the instance lock.
 */
package com.talletra.octopus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talletra.octopus.BR;
import com.talletra.octopus.vm.ChangePwdViewModel;

import unnamed.ClickHandler;

/**
 * Implements ClickHandler.ClickListener so the ClickHandler created in the constructor can call
 * back into _internalCallbackOnClick.
 */
public class ActivityChangePwdBindingImpl extends ActivityChangePwdBinding implements ClickHandler.ClickListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps layout resource ids to slots 5 to 11 of the bindings array that mapBindings fills;
        // slots 0 to 4 hold the root, the three edit texts and the submit button, which the
        // constructor reads directly.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296439, 5);
        sViewsWithIds.put(2131296723, 6);
        sViewsWithIds.put(2131297030, 7);
        sViewsWithIds.put(2131296721, 8);
        sViewsWithIds.put(2131297028, 9);
        sViewsWithIds.put(2131296722, 10);
        sViewsWithIds.put(2131297029, 11);
    }

    public ActivityChangePwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields, matching ids 0, 1 and 2 used by
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 3
                , (Toolbar) bindings[5]
                , (AppCompatEditText) bindings[2]
                , (AppCompatEditText) bindings[3]
                , (AppCompatEditText) bindings[1]
                , (LinearLayoutCompat) bindings[8]
                , (LinearLayoutCompat) bindings[10]
                , (LinearLayoutCompat) bindings[6]
                , (AppCompatToggleButton) bindings[9]
                , (AppCompatToggleButton) bindings[11]
                , (AppCompatToggleButton) bindings[7]
        );
        // Tags on the bound views are cleared once the views have been collected into the bindings
        // array.
        this.confirmPwdEdit.setTag(null);
        this.newPwdEdit.setTag(null);
        this.oldPwdEdit.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (AppCompatButton) bindings[4];
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new ClickHandler(this, 1);
        // Field initializers, including the three inverse listeners, have already run by this
        // point; invalidateAll sets the flags to 0x10 so the first executeBindings fills every
        // edit text and attaches every listener.
        invalidateAll();
    }

    public ActivityChangePwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve is the size of the bindings array: five views found by tag plus the seven mapped
        // by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the local field id passed to updateRegistration in executeBindings; an
        // unknown id returns false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelNewPassword((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelConfirmPassword((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelOldPassword((ObservableField) object, fieldId);
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // sourceId is not checked because the only ClickHandler is created with id 1 and attached
        // to the submit button; a click before a view model is set does nothing.
        ChangePwdViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.changePassword();
        }
    }
    public final boolean onChangeViewModelNewPassword(ObservableField<String> field, int fieldId) {
        // Other field ids are ignored and do not trigger a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                    // For example, a newPassword change sets bit 0x1, and executeBindings then
                    // runs only the blocks whose masks (0x1f and 0x19) include that bit, so only
                    // newPwdEdit is rewritten.
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class schedule a rebind.
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelConfirmPassword(ObservableField<String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelOldPassword(ObservableField<String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 is part of every per-field mask in executeBindings, so all three fields are re-read
     * and their registrations move to the new view model's fields; 0x10 is not set, so listeners
     * attached earlier stay in place.
     */
    public void setViewModel(@Nullable ChangePwdViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // Observers of this binding hear that viewModel changed before the rebind is queued.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while the rest of this
        // method runs sets fresh bits and is handled by the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelNewPasswordGet = null;
        ObservableField<String> viewModelNewPassword = null;
        String viewModelConfirmPasswordGet = null;
        ObservableField<String> viewModelConfirmPassword = null;
        String viewModelOldPasswordGet = null;
        ChangePwdViewModel viewModel = mViewModel;
        ObservableField<String> viewModelOldPassword = null;

        // 0x1f covers all five bits, and each sub-mask below also includes 0x10 and 0x8, so a full
        // invalidate or a new view model refreshes all three fields.
        if ((dirtyFlags & 0x1fL) != 0) {


                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.newPassword
                            viewModelNewPassword = viewModel.newPassword;
                        }
                        // updateRegistration points local field 0 at the current field object, or
                        // drops it when null, so later changes to this field reach onFieldChange;
                        // a null view model or field leaves the text value null.
                        updateRegistration(0, viewModelNewPassword);      if (viewModelNewPassword != null) {
                            // read ViewModel.newPassword.get()
                            viewModelNewPasswordGet = viewModelNewPassword.get();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.confirmPassword
                            viewModelConfirmPassword = viewModel.confirmPassword;
                        }
                        updateRegistration(1, viewModelConfirmPassword);      if (viewModelConfirmPassword != null) {
                            // read ViewModel.confirmPassword.get()
                            viewModelConfirmPasswordGet = viewModelConfirmPassword.get();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.oldPassword
                            viewModelOldPassword = viewModel.oldPassword;
                        }
                        updateRegistration(2, viewModelOldPassword);      if (viewModelOldPassword != null) {
                            // read ViewModel.oldPassword.get()
                            viewModelOldPasswordGet = viewModelOldPassword.get();
                        }
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.newPwdEdit, viewModelNewPasswordGet);
        }
        // Listener and click wiring runs only on a full invalidate, because these objects do not
        // change with the view model; for example, flags of 0x8 from setViewModel give 0x8 & 0x10
        // == 0, so this block is skipped.
        if ((dirtyFlags & 0x10L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.confirmPwdEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, confirmPwdListener);
            TextViewBindingAdapter.setTextWatcher(this.newPwdEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, newPwdListener);
            TextViewBindingAdapter.setTextWatcher(this.oldPwdEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, oldPwdListener);
            this.submitButton.setOnClickListener(mClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.confirmPwdEdit, viewModelConfirmPasswordGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.oldPwdEdit, viewModelOldPasswordGet);
        }
    }
    /**
     * Stores oldPwdEdit's current text in viewModel.oldPassword; that set reaches onFieldChange
     * with local id 2, which marks bit 0x4 and schedules a rebind that writes the value back to
     * the edit text. When the view model or its field is null, the typed text is not stored.
     */
    public InverseBindingListener oldPwdListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.oldPassword.get()
            //         is viewModel.oldPassword.set((java.lang.String) text)
            String text = TextViewBindingAdapter.getTextString(oldPwdEdit);
            // viewModel
            ChangePwdViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.oldPassword
            ObservableField<String> viewModelOldPassword = null;
            // viewModel.oldPassword != null
            boolean viewModelOldPasswordJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelOldPassword = viewModel.oldPassword;

                viewModelOldPasswordJavaLangObjectNull = (viewModelOldPassword) != (null);
                if (viewModelOldPasswordJavaLangObjectNull) {

                    viewModelOldPassword.set(((String) (text)));
                }
            }
        }
    };
    /**
     * Same write-back path for newPwdEdit into viewModel.newPassword, ending in bit 0x1.
     */
    public InverseBindingListener newPwdListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.newPassword.get()
            //         is viewModel.newPassword.set((java.lang.String) text)
            String text = TextViewBindingAdapter.getTextString(newPwdEdit);
            // viewModel
            ChangePwdViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.newPassword != null
            boolean viewModelNewPasswordJavaLangObjectNull = false;
            // viewModel.newPassword
            ObservableField<String> viewModelNewPassword = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelNewPassword = viewModel.newPassword;

                viewModelNewPasswordJavaLangObjectNull = (viewModelNewPassword) != (null);
                if (viewModelNewPasswordJavaLangObjectNull) {

                    viewModelNewPassword.set(((String) (text)));
                }
            }
        }
    };
    /**
     * Same write-back path for confirmPwdEdit into viewModel.confirmPassword, ending in bit 0x2.
     */
    public InverseBindingListener confirmPwdListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.confirmPassword.get()
            //         is viewModel.confirmPassword.set((java.lang.String) text)
            String text = TextViewBindingAdapter.getTextString(confirmPwdEdit);
            // viewModel.confirmPassword
            ObservableField<String> viewModelConfirmPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ChangePwdViewModel viewModel = mViewModel;
            // viewModel.confirmPassword != null
            boolean viewModelConfirmPasswordJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelConfirmPassword = viewModel.confirmPassword;

                viewModelConfirmPasswordJavaLangObjectNull = (viewModelConfirmPassword) != (null);
                if (viewModelConfirmPasswordJavaLangObjectNull) {

                    viewModelConfirmPassword.set(((String) (text)));
                }
            }
        }
    };
    // Dirty bits: 0x1 newPassword, 0x2 confirmPassword, 0x4 oldPassword, 0x8 view model, 0x10 full rebind
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatButton submitButton;
    // Listeners
    @Nullable
    public final View.OnClickListener mClickListener;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Any other variable id is rejected with false so the caller can tell it was not taken.
            if (BR.viewModel == variableId) {
                setViewModel((ChangePwdViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough because 0x10 alone matches every mask in
            // executeBindings; for example, 0x10 & 0x19 = 0x10.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work, including the -1 the field starts
            // with, which has every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
