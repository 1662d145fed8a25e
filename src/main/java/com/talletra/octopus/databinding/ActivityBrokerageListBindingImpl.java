/*
 * Keeps the brokerage list screen's total and month texts in sync with a BrokerageListViewModel.
 * setViewModel, invalidateAll and the two observed fields set bits in mDirtyFlags and request a
 * rebind. executeBindings takes that snapshot, re-reads and re-registers only the affected fields,
 * and writes their text. The invalidate-all pass also installs a text watcher on each view, whose
 * listener writes edits back into total or month. The flag bits are read and changed only inside
 * synchronized(this) blocks.
 */
package com.talletra.octopus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talletra.octopus.BR;

/**
 * Binds the brokerage list layout to BrokerageListViewModel: totalText shows total and monthText
 * shows month, both two-way.
 */
public class ActivityBrokerageListBindingImpl extends ActivityBrokerageListBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys map to binding slots 3 to 5: the toolbar, content layout and recycler view handed to
     * the base class. Slots 0 to 2 hold the root, monthText and totalText.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296403, 3);
        sViewsWithIds.put(2131296713, 4);
        sViewsWithIds.put(2131296893, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Slot 2 of the bindings array; it is kept here because the base class does not hold it.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView totalText;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener totalListener = new androidx.databinding.InverseBindingListener() {
        // Copies totalText's current text into viewModel.total, dropping it when there is no view
        // model or the field is null. The set comes back through onFieldChange as slot 0.
        @Override
        public void onChange() {
            // Inverse of viewModel.total.get()
            //         is viewModel.total.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(totalText);
            // viewModel.total
            androidx.databinding.ObservableField<java.lang.String> viewModelTotal = null;
            // viewModel
            com.talletra.octopus.vm.BrokerageListViewModel viewModel = ActivityBrokerageListBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.total != null
            boolean viewModelTotalJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelTotal = viewModel.total;

                viewModelTotalJavaLangObjectNull = (viewModelTotal) != (null);
                if (viewModelTotalJavaLangObjectNull) {




                    viewModelTotal.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener monthListener = new androidx.databinding.InverseBindingListener() {
        // Same for monthText into viewModel.month, which uses registration slot 1.
        @Override
        public void onChange() {
            // Inverse of viewModel.month.get()
            //         is viewModel.month.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(monthText);
            // viewModel.month
            androidx.databinding.ObservableField<java.lang.String> viewModelMonth = null;
            // viewModel.month != null
            boolean viewModelMonthJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.talletra.octopus.vm.BrokerageListViewModel viewModel = ActivityBrokerageListBindingImpl.this.viewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelMonth = viewModel.month;

                viewModelMonthJavaLangObjectNull = (viewModelMonth) != (null);
                if (viewModelMonthJavaLangObjectNull) {




                    viewModelMonth.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // mDirtyFlags
    public long mDirtyFlags = -1L;

    /**
     * mapBindings fills a 6-slot array, indexes 0 to 5, from root for the constructor below.
     */
    public ActivityBrokerageListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityBrokerageListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable fields are registered: slot 0 for total and slot 1 for month, matching
        // onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.totalText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.totalText.setTag(null);
        this.monthText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x8, so the first pass reads both fields and
        // attaches both watchers.
        invalidateAll();
    }

    /**
     * Setting 0x8 alone covers any pending bits, because it is part of every mask executeBindings
     * tests (0xd, 0xe, 0x8).
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Non-zero flags mean a rebind is still owed.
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
     * Returns false, changing nothing, for any id other than BR.viewModel.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.talletra.octopus.vm.BrokerageListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 makes the next pass read both fields from the new model and move the registrations.
     * A null model empties both texts.
     */
    public void setViewModel(@Nullable com.talletra.octopus.vm.BrokerageListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Slot 0 is total and slot 1 is month, as given to updateRegistration; other slots return
     * false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTotalChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onMonthChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all counts as a change; it sets 0x1 so totalText is rewritten on the next pass.
     */
    public final boolean onTotalChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelTotal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same for month, using bit 0x2.
     */
    public final boolean onMonthChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelMonth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The snapshot is taken and cleared under the lock, so a change during the update leaves a
        // bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTotalGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTotal = null;
        com.talletra.octopus.vm.BrokerageListViewModel viewModel = this.viewModel;
        java.lang.String viewModelMonthGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMonth = null;

        // Masks combine a field's bit with 0x4 and 0x8: 0xd for total, 0xe for month, and 0xf for
        // either. A month change alone gives flags 0x2, which passes 0xe but not 0xd, so total is
        // neither read nor re-registered.
        if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.total
                            viewModelTotal = viewModel.total;
                        }
                        // Called even when viewModel is null, so slot 0 drops any listener on a
                        // previous model's field.
                        updateRegistration(0, viewModelTotal);


                        if (viewModelTotal != null) {
                            // read viewModel.total.get()
                            viewModelTotalGet = viewModelTotal.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.month
                            viewModelMonth = viewModel.month;
                        }
                        updateRegistration(1, viewModelMonth);


                        if (viewModelMonth != null) {
                            // read viewModel.month.get()
                            viewModelMonthGet = viewModelMonth.get();
                        }
                }
        }
        // The adapter skips a view already showing the same text, so the watcher's own write-back
        // does not set the text again.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, viewModelTotalGet);
        }
        // The watchers are attached only on the invalidate-all pass.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.totalText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, totalListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.monthText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, monthListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.monthText, viewModelMonthGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.total
        flag 1 (0x2L): viewModel.month
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
