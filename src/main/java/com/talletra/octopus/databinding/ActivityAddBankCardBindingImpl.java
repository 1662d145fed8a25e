/*
 * Keeps the add-bank-card form and an AddBankCardViewModel in sync in both directions. For the
 * model-to-view direction, setViewModel, invalidateAll and the field callbacks reaching
 * onFieldChange each set a bit in mDirtyFlags and request a rebind. executeBindings then takes
 * that snapshot and refreshes only the affected EditTexts. For the view-to-model direction, the
 * invalidate-all pass attaches a text watcher per EditText, whose InverseBindingListener copies
 * typed text into the matching ObservableField. The submit button's ClickHandler leads to
 * _internalCallbackOnClick, which calls addBankCard. mDirtyFlags is read or changed only inside
 * synchronized(this) blocks.
 */
package com.talletra.octopus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talletra.octopus.BR;

import unnamed.ClickHandler;

public class ActivityAddBankCardBindingImpl extends ActivityAddBankCardBinding implements ClickHandler.ClickListener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each key to a slot of the bindings array that mapBindings fills. Slots 5 to 10 hold the
     * toolbar, the three row layouts, the scan button and the tip text, which the constructor
     * passes on to the base class.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296337, 5);
        sViewsWithIds.put(2131296725, 6);
        sViewsWithIds.put(2131296706, 7);
        sViewsWithIds.put(2131296423, 8);
        sViewsWithIds.put(2131296703, 9);
        sViewsWithIds.put(2131297106, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * With rootLayout in slot 0 and cardNumberEdit in slot 2, these views take binding slots 1
     * (holder name), 3 (bank name) and 4 (submit button).
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText holderNameEdit;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText bankNameEdit;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton submitButton;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener holderNameListener = new androidx.databinding.InverseBindingListener() {
        // Runs when holderNameEdit's text changes once the watcher is attached. It pushes the text
        // into viewModel.realName, and drops it when the view model or that field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.realName.get()
            //         is viewModel.realName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(holderNameEdit);
            // viewModel.realName
            androidx.databinding.ObservableField<java.lang.String> viewModelRealName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.realName != null
            boolean viewModelRealNameJavaLangObjectNull = false;
            // viewModel
            com.talletra.octopus.vm.AddBankCardViewModel viewModel = ActivityAddBankCardBindingImpl.this.viewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelRealName = viewModel.realName;

                viewModelRealNameJavaLangObjectNull = (viewModelRealName) != (null);
                if (viewModelRealNameJavaLangObjectNull) {




                    // A set on the registered field comes back through onFieldChange as slot 1
                    // with BR._all, which marks holderNameEdit for the next rebind.
                    viewModelRealName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener bankNameListener = new androidx.databinding.InverseBindingListener() {
        // Same pattern for bankNameEdit into viewModel.bankName, whose registration slot is 0.
        @Override
        public void onChange() {
            // Inverse of viewModel.bankName.get()
            //         is viewModel.bankName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(bankNameEdit);
            // viewModel.bankName != null
            boolean viewModelBankNameJavaLangObjectNull = false;
            // viewModel.bankName
            androidx.databinding.ObservableField<java.lang.String> viewModelBankName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.talletra.octopus.vm.AddBankCardViewModel viewModel = ActivityAddBankCardBindingImpl.this.viewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelBankName = viewModel.bankName;

                viewModelBankNameJavaLangObjectNull = (viewModelBankName) != (null);
                if (viewModelBankNameJavaLangObjectNull) {




                    viewModelBankName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener cardNumberListener = new androidx.databinding.InverseBindingListener() {
        // Same pattern for cardNumberEdit into viewModel.cardNumber, whose registration slot is 2.
        @Override
        public void onChange() {
            // Inverse of viewModel.cardNumber.get()
            //         is viewModel.cardNumber.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cardNumberEdit);
            // viewModel.cardNumber != null
            boolean viewModelCardNumberJavaLangObjectNull = false;
            // viewModel.cardNumber
            androidx.databinding.ObservableField<java.lang.String> viewModelCardNumber = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.talletra.octopus.vm.AddBankCardViewModel viewModel = ActivityAddBankCardBindingImpl.this.viewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelCardNumber = viewModel.cardNumber;

                viewModelCardNumberJavaLangObjectNull = (viewModelCardNumber) != (null);
                if (viewModelCardNumberJavaLangObjectNull) {




                    viewModelCardNumber.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Callback
    @Nullable
    public final android.view.View.OnClickListener clickListener;
    // mDirtyFlags
    public long mDirtyFlags = -1L;

    /**
     * Inflation entry point: mapBindings walks root and fills an 11-slot array, indexes 0 to 10,
     * which the second constructor unpacks.
     */
    public ActivityAddBankCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityAddBankCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable fields this binding registers, slots 0 to 2. These match
        // the cases of onFieldChange and the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        this.cardNumberEdit.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.holderNameEdit = (androidx.appcompat.widget.AppCompatEditText) bindings[1];
        this.holderNameEdit.setTag(null);
        this.bankNameEdit = (androidx.appcompat.widget.AppCompatEditText) bindings[3];
        this.bankNameEdit.setTag(null);
        this.submitButton = (androidx.appcompat.widget.AppCompatButton) bindings[4];
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x10, so the first pass reads
        // every field and attaches the watchers and click listener.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, because 0x10 is part of every mask executeBindings tests (0x19,
     * 0x1a, 0x1c, 0x10), so any bits already pending are covered by it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings, and again after any later
     * change sets a bit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted. Any other id returns false and changes nothing, and a value
     * of another type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.talletra.octopus.vm.AddBankCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 makes the next pass re-read all three fields from the new model and move the
     * registrations off the old model's fields. Passing null empties all three EditTexts.
     */
    public void setViewModel(@Nullable com.talletra.octopus.vm.AddBankCardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 is bankName, 1 is realName and 2 is
     * cardNumber. Unknown slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBankNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onHolderNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onCardNumberChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets 0x1 so the next executeBindings rewrites bankNameEdit, and returns true to report the
     * change as handled.
     */
    public final boolean onBankNameChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelBankName, int fieldId) {
        // Any other field id is ignored and reported as unhandled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1; bit 0x2 makes the next pass refresh holderNameEdit.
     */
    public final boolean onHolderNameChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelRealName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2; bit 0x4 makes the next pass refresh cardNumberEdit.
     */
    public final boolean onCardNumberChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelCardNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking and clearing the flags under the lock means a change arriving while views are
        // updated sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRealNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRealName = null;
        java.lang.String viewModelCardNumberGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCardNumber = null;
        com.talletra.octopus.vm.AddBankCardViewModel viewModel = this.viewModel;
        java.lang.String viewModelBankNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBankName = null;

        // Each mask is a field's own bit plus 0x8 (new view model) and 0x10 (invalidate all): 0x19
        // for bank name, 0x1a for holder name, 0x1c for card number, and 0x1f for any of them. For
        // example, flags 0x2 after a realName change pass only the 0x1a test, so bankName and
        // cardNumber are neither read nor re-registered.
        if ((dirtyFlags & 0x1fL) != 0) {
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.bankName
                            viewModelBankName = viewModel.bankName;
                        }
                        // Called even when the view model is null, so slot 0 drops its listener on
                        // a previous model's field instead of keeping it.
                        updateRegistration(0, viewModelBankName);


                        if (viewModelBankName != null) {
                            // read viewModel.bankName.get()
                            viewModelBankNameGet = viewModelBankName.get();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.realName
                            viewModelRealName = viewModel.realName;
                        }
                        updateRegistration(1, viewModelRealName);


                        if (viewModelRealName != null) {
                            // read viewModel.realName.get()
                            viewModelRealNameGet = viewModelRealName.get();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.cardNumber
                            viewModelCardNumber = viewModel.cardNumber;
                        }
                        updateRegistration(2, viewModelCardNumber);


                        if (viewModelCardNumber != null) {
                            // read viewModel.cardNumber.get()
                            viewModelCardNumberGet = viewModelCardNumber.get();
                        }
                }
        }
        // Only fields whose bits were set get new text. TextViewBindingAdapter.setText skips a
        // view already showing the same text, which keeps the watcher's own write-back from
        // echoing again.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumberEdit, viewModelCardNumberGet);
        }
        // The watchers and the click listener are attached only on the invalidate-all pass, not on
        // every field change.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardNumberEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cardNumberListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.holderNameEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, holderNameListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.bankNameEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, bankNameListener);
            this.submitButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.holderNameEdit, viewModelRealNameGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bankNameEdit, viewModelBankNameGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.talletra.octopus.vm.AddBankCardViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not examined; clickListener, built with id 1, is the only ClickHandler
        // created here.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click while no view model is set does nothing.
        if (viewModelJavaLangObjectNull) {


            viewModel.addBankCard();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.bankName
        flag 1 (0x2L): viewModel.realName
        flag 2 (0x4L): viewModel.cardNumber
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
