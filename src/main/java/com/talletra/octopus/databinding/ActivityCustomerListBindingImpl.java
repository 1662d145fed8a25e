/*
 * Keeps the customer-list edit text and viewModel.keyword in sync in both directions.
 * executeBindings reads keyword, registers it as local field 0 and writes its value into editText.
 * On the first bind it also installs editTextandroidTextAttrChanged, whose onChange copies typed
 * text back into keyword. A keyword change sets bit 0x1 through onFieldChange, setViewModel sets
 * 0x2 and invalidateAll sets 0x4, all in the shared mDirtyFlags, which is guarded by the object's
 * lock.
 */
package com.talletra.octopus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talletra.octopus.BR;

public class ActivityCustomerListBindingImpl extends ActivityCustomerListBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view ids mapped to their binding indexes
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 4 come from ids; slot 0 (the root) and slot 1 (editText) are not in this
        // table.
        sViewsWithIds.put(2131296478, 2);
        sViewsWithIds.put(2131296886, 3);
        sViewsWithIds.put(2131296896, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener editTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.keyword
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            // localize variables for thread safety
            com.talletra.octopus.vm.CustomerListViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.keyword != null
            boolean viewModelKeywordJavaLangObjectNull = false;

            // Both null checks let typing before a view model is set, or with a null keyword
            // field, pass without effect.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                androidx.databinding.ObservableField<java.lang.String> viewModelKeyword = viewModel.keyword;

                viewModelKeywordJavaLangObjectNull = (viewModelKeyword) != (null);
                if (viewModelKeywordJavaLangObjectNull) {

                    // ObservableField.set notifies with BR._all, so onChangeViewModelKeyword marks
                    // bit 0x1 and the next rebind writes the text back into editText.
                    viewModelKeyword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // dirty flags: 0x1 viewModel.keyword, 0x2 viewModel, 0x4 initial bind
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCustomerListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: 0 root, 1 editText, 2 to 4 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityCustomerListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: slot 0 for viewModel.keyword, registered in executeBindings and
        // dispatched in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.editText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the initial-bind bit; it lies inside the 0x7 mask, so the text is set,
                // and it alone drives the setTextWatcher call.
                mDirtyFlags = 0x4L;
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
            setViewModel((com.talletra.octopus.vm.CustomerListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talletra.octopus.vm.CustomerListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR rather than assignment, so a pending keyword change (0x1) or first bind (0x4) is
            // kept.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelKeyword(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelKeyword(androidx.databinding.ObservableField<java.lang.String> ViewModelKeyword, int fieldId) {
        // Only BR._all marks the text dirty; any other id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives while the
            // views are being updated sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelKeywordGet = null;
        com.talletra.octopus.vm.CustomerListViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelKeyword = null;

        if ((dirtyFlags & 0x7L) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.keyword
                        viewModelKeyword = viewModel.keyword;
                    }
            // Called even when viewModelKeyword is null, so swapping or clearing the view model
            // moves the listener off the old keyword field.
            updateRegistration(0, viewModelKeyword);


                    if (viewModelKeyword != null) {
                        // read viewModel.keyword.get()
                        viewModelKeywordGet = viewModelKeyword.get();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no view model or a null keyword, viewModelKeywordGet stays null and that null
            // goes to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, viewModelKeywordGet);
        }
        // The watcher is installed only on the first pass after each invalidateAll, not on every
        // keyword change.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
        }
    }
}
