/*
 * Keeps six text views of a layout in two-way sync with six ObservableField<String> values of a
 * RecommendViewModel. Changes in the model flow in through setViewModel and the onField*
 * callbacks, which only set bits in mDirtyFlags. executeBindings later takes and clears those
 * bits, re-reads and re-registers the matching fields, and pushes their text into the views. Text
 * the user edits flows back through the six InverseBindingListener fields, which executeBindings
 * attaches as text watchers on the first pass. mDirtyFlags is the state they share, and every
 * method that reads or changes it does so inside a synchronized(this) block.
 */
package com.talletra.octopus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import com.talletra.octopus.BR;

public class ActivityRecommendBindingImpl extends ActivityRecommendBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry pairs a view id with its slot in the bindings array. Slots 7 to 12 hold views
        // that executeBindings never touches; the constructor only passes them on to the
        // superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296858, 7);
        sViewsWithIds.put(2131296716, 8);
        sViewsWithIds.put(2131296711, 9);
        sViewsWithIds.put(2131296724, 10);
        sViewsWithIds.put(2131296726, 11);
        sViewsWithIds.put(2131296422, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    /**
     * The text views below are each bound two ways to one view-model field: firstTextView to
     * houseText, secondTextView to clientText, thirdTextView to customerPhoneText, fourthTextView
     * to customerSexText, fifthTextView to planVisitTime, and editText to contactText.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView firstTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView secondTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView thirdTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView fourthTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView fifthTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText editText;
    // listeners
    // Inverse Binding Event Handlers
    public InverseBindingListener houseTextChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change of firstTextView once executeBindings has attached this
            // listener as a text watcher. The current text is read here and written to
            // viewModel.houseText.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstTextView);
            // viewModel.houseText != null
            boolean viewModelHouseTextJavaLangObjectNull = false;
            // viewModel.houseText
            androidx.databinding.ObservableField<java.lang.String> viewModelHouseText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.talletra.octopus.vm.RecommendViewModel viewModel = mViewModel;


            // The view model is read from mViewModel at call time, so a later setViewModel takes
            // effect without reattaching the watcher. If the view model or its houseText is null,
            // the typed text is dropped and nothing is thrown.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelHouseText = viewModel.houseText;

                viewModelHouseTextJavaLangObjectNull = (viewModelHouseText) != (null);
                if (viewModelHouseTextJavaLangObjectNull) {




                    // set() makes the field notify its observers, which reaches
                    // onFieldHouseTextChanged and marks bit 0x8. The next pass then writes the
                    // same text back, and setText leaves the view alone because the text already
                    // matches.
                    viewModelHouseText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public InverseBindingListener clientTextChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Follows the same pattern for secondTextView and viewModel.clientText. A stored value
            // marks bit 0x10 through onFieldClientTextChanged, and text is dropped while either
            // object is null.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondTextView);
            // viewModel
            com.talletra.octopus.vm.RecommendViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.clientText != null
            boolean viewModelClientTextJavaLangObjectNull = false;
            // viewModel.clientText
            androidx.databinding.ObservableField<java.lang.String> viewModelClientText = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelClientText = viewModel.clientText;

                viewModelClientTextJavaLangObjectNull = (viewModelClientText) != (null);
                if (viewModelClientTextJavaLangObjectNull) {




                    viewModelClientText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * thirdTextView goes to viewModel.customerPhoneText.
     */
    public InverseBindingListener customerPhoneTextChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the text at the moment of change. A successful set marks bit 0x2 through
            // onFieldCustomerPhoneTextChanged, so the next pass re-reads only that field.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(thirdTextView);
            // viewModel.customerPhoneText != null
            boolean viewModelCustomerPhoneTextJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.customerPhoneText
            androidx.databinding.ObservableField<java.lang.String> viewModelCustomerPhoneText = null;
            // viewModel
            com.talletra.octopus.vm.RecommendViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelCustomerPhoneText = viewModel.customerPhoneText;

                viewModelCustomerPhoneTextJavaLangObjectNull = (viewModelCustomerPhoneText) != (null);
                if (viewModelCustomerPhoneTextJavaLangObjectNull) {




                    viewModelCustomerPhoneText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * fourthTextView goes to viewModel.customerSexText.
     */
    public InverseBindingListener customerSexTextChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // fourthTextView's text goes to viewModel.customerSexText, whose change marks bit
            // 0x20. Nothing is stored while the view model or that field is null.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fourthTextView);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.customerSexText != null
            boolean viewModelCustomerSexTextJavaLangObjectNull = false;
            // viewModel.customerSexText
            androidx.databinding.ObservableField<java.lang.String> viewModelCustomerSexText = null;
            // viewModel
            com.talletra.octopus.vm.RecommendViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelCustomerSexText = viewModel.customerSexText;

                viewModelCustomerSexTextJavaLangObjectNull = (viewModelCustomerSexText) != (null);
                if (viewModelCustomerSexTextJavaLangObjectNull) {




                    viewModelCustomerSexText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public InverseBindingListener planVisitTimeChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // fifthTextView's text goes to viewModel.planVisitTime, whose change marks bit 0x4.
            // Nothing is stored while the view model or that field is null.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fifthTextView);
            // viewModel.planVisitTime != null
            boolean viewModelPlanVisitTimeJavaLangObjectNull = false;
            // viewModel.planVisitTime
            androidx.databinding.ObservableField<java.lang.String> viewModelPlanVisitTime = null;
            // viewModel
            com.talletra.octopus.vm.RecommendViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPlanVisitTime = viewModel.planVisitTime;

                viewModelPlanVisitTimeJavaLangObjectNull = (viewModelPlanVisitTime) != (null);
                if (viewModelPlanVisitTimeJavaLangObjectNull) {




                    viewModelPlanVisitTime.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public InverseBindingListener contactTextChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // editText's text goes to viewModel.contactText, whose change marks bit 0x1. Nothing
            // is stored while the view model or that field is null.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            // viewModel.contactText != null
            boolean viewModelContactTextJavaLangObjectNull = false;
            // viewModel
            com.talletra.octopus.vm.RecommendViewModel viewModel = mViewModel;
            // viewModel.contactText
            androidx.databinding.ObservableField<java.lang.String> viewModelContactText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelContactText = viewModel.contactText;

                viewModelContactTextJavaLangObjectNull = (viewModelContactText) != (null);
                if (viewModelContactTextJavaLangObjectNull) {




                    viewModelContactText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };


    /**
     * 13 is the size of the bindings array that mapBindings fills from root, one slot for each
     * view index 0 to 12 that the other constructor reads.
     */
    public ActivityRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivityRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the count of local observed fields, matching registration ids 0 to 5 in
        // executeBindings and the cases in onFieldChange.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        // Slot 0 is the root layout; slots 1 to 6 are the six bound text views.
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Once a bound view has been found, its tag is cleared, which leaves the tag free for
        // other use.
        this.constraintLayout.setTag(null);
        this.firstTextView = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.firstTextView.setTag(null);
        this.secondTextView = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.secondTextView.setTag(null);
        this.thirdTextView = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.thirdTextView.setTag(null);
        this.fourthTextView = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.fourthTextView.setTag(null);
        this.fifthTextView = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.fifthTextView.setTag(null);
        this.editText = (androidx.appcompat.widget.AppCompatEditText) bindings[6];
        this.editText.setTag(null);
        // Stores this binding on the root view, so it can later be looked up from that view.
        setRootTag(root);
        // This call runs last, so every view field and every listener field is set before the
        // first pass is requested. It sets bit 0x80, the only bit that attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone is enough to refresh everything, because every read mask in
                // executeBindings includes 0xc0. For example, 0x80 & 0xc1 = 0x80, so all six
                // fields are re-read, all six views re-set and the watchers attached.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, so the caller knows this binding ignored it.
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if a non-null object of another type arrives
            // under BR.viewModel. A null is accepted and clears the view model.
            setViewModel((com.talletra.octopus.vm.RecommendViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talletra.octopus.vm.RecommendViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every read mask, so a new view model, or null, makes the next pass
            // re-read all six fields and re-register them on the new objects. The watchers stay
            // attached because 0x80 is not set.
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that its viewModel property changed, then asks for a
        // rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration id given to updateRegistration in executeBindings. The
        // order, contact, customerPhone, planVisitTime, house, client, customerSex, must match those calls.
        switch (localFieldId) {
            case 0 :
                return onFieldContactTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onFieldCustomerPhoneTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onFieldPlanVisitTimeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onFieldHouseTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onFieldClientTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onFieldCustomerSexTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An unknown registration id is treated like an ignored change and returns false.
        return false;
    }
    public final boolean onFieldContactTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelContactText, int fieldId) {
        // Only BR._all marks the field dirty. Any other property id returns false and no rebind
        // is triggered.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // With flags at 0x1, only the 0xc1 masks match, so only contactText is
                        // re-read and only editText is re-set.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onFieldCustomerPhoneTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelCustomerPhoneText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // 0x2 only matches the 0xc2 masks, so only thirdTextView is refreshed from
                        // customerPhoneText.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onFieldPlanVisitTimeChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelPlanVisitTime, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // 0x4 only matches the 0xc4 masks, so only fifthTextView is refreshed from
                        // planVisitTime.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onFieldHouseTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelHouseText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // 0x8 only matches the 0xc8 masks, so only firstTextView is refreshed from
                        // houseText.
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onFieldClientTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelClientText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // 0x10 only matches the 0xd0 masks, so only secondTextView is refreshed
                        // from clientText.
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onFieldCustomerSexTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelCustomerSexText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // 0x20 only matches the 0xe0 masks, so only fourthTextView is refreshed
                        // from customerSexText.
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. Bits set by changes that arrive
        // while this pass runs therefore survive for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value stays null unless its read block below runs, and it is only used by the
        // setText guarded by the same mask.
        java.lang.String viewModelCustomerPhoneTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCustomerPhoneText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelClientText = null;
        java.lang.String viewModelClientTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPlanVisitTime = null;
        java.lang.String viewModelPlanVisitTimeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHouseText = null;
        java.lang.String viewModelHouseTextGet = null;
        java.lang.String viewModelCustomerSexTextGet = null;
        java.lang.String viewModelContactTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCustomerSexText = null;
        // The view model is read once, so every field in this pass comes from the same view model
        // even if setViewModel runs meanwhile.
        com.talletra.octopus.vm.RecommendViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelContactText = null;

        // 0xff covers all eight bits; with none set, the pass touches no view.
        if ((dirtyFlags & 0xffL) != 0) {


                // Mask 0xc1 is contactText's bit plus the view-model bit and the first-pass bit.
                // For example, after onFieldContactTextChanged the flags are 0x1, so this is the
                // only read block that runs.
                if ((dirtyFlags & 0xc1L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.contactText
                            viewModelContactText = viewModel.contactText;
                        }
                        // Registration id 0 routes this ObservableField's later changes to
                        // onFieldChange case 0. The call also runs with null, when there is no
                        // view model, so the registration always follows the field object that is
                        // current.
                        updateRegistration(0, viewModelContactText);


                        // A null field leaves the value null, which setText shows as empty text.
                        if (viewModelContactText != null) {
                            // read viewModel.contactText.get()
                            viewModelContactTextGet = viewModelContactText.get();
                        }
                }
                // 0xc2 is customerPhoneText's bit 0x2 plus 0xc0, registered as id 1.
                if ((dirtyFlags & 0xc2L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.customerPhoneText
                            viewModelCustomerPhoneText = viewModel.customerPhoneText;
                        }
                        updateRegistration(1, viewModelCustomerPhoneText);


                        if (viewModelCustomerPhoneText != null) {
                            // read viewModel.customerPhoneText.get()
                            viewModelCustomerPhoneTextGet = viewModelCustomerPhoneText.get();
                        }
                }
                // 0xc4 is planVisitTime's bit 0x4 plus 0xc0, registered as id 2.
                if ((dirtyFlags & 0xc4L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.planVisitTime
                            viewModelPlanVisitTime = viewModel.planVisitTime;
                        }
                        updateRegistration(2, viewModelPlanVisitTime);


                        if (viewModelPlanVisitTime != null) {
                            // read viewModel.planVisitTime.get()
                            viewModelPlanVisitTimeGet = viewModelPlanVisitTime.get();
                        }
                }
                // 0xc8 is houseText's bit 0x8 plus 0xc0, registered as id 3.
                if ((dirtyFlags & 0xc8L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.houseText
                            viewModelHouseText = viewModel.houseText;
                        }
                        updateRegistration(3, viewModelHouseText);


                        if (viewModelHouseText != null) {
                            // read viewModel.houseText.get()
                            viewModelHouseTextGet = viewModelHouseText.get();
                        }
                }
                // 0xd0 is clientText's bit 0x10 plus 0xc0, registered as id 4.
                if ((dirtyFlags & 0xd0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.clientText
                            viewModelClientText = viewModel.clientText;
                        }
                        updateRegistration(4, viewModelClientText);


                        if (viewModelClientText != null) {
                            // read viewModel.clientText.get()
                            viewModelClientTextGet = viewModelClientText.get();
                        }
                }
                // 0xe0 is customerSexText's bit 0x20 plus 0xc0, registered as id 5.
                if ((dirtyFlags & 0xe0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.customerSexText
                            viewModelCustomerSexText = viewModel.customerSexText;
                        }
                        updateRegistration(5, viewModelCustomerSexText);


                        if (viewModelCustomerSexText != null) {
                            // read viewModel.customerSexText.get()
                            viewModelCustomerSexTextGet = viewModelCustomerSexText.get();
                        }
                }
        }
        // Each setText uses the same mask as the read that produced its value, so a view is
        // written only when its value was read in this pass.
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstTextView, viewModelHouseTextGet);
        }
        // Only the 0x80 bit from invalidateAll attaches the watchers. A view-model swap (0x40)
        // keeps the existing ones, which look up mViewModel each time they fire.
        if ((dirtyFlags & 0x80L) != 0) {

            // The three text callbacks are null, so the watcher's only job is to report each
            // change of firstTextView to houseTextChangeListener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstTextView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, houseTextChangeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondTextView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, clientTextChangeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.thirdTextView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, customerPhoneTextChangeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fourthTextView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, customerSexTextChangeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fifthTextView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, planVisitTimeChangeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contactTextChangeListener);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondTextView, viewModelClientTextGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdTextView, viewModelCustomerPhoneTextGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthTextView, viewModelCustomerSexTextGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fifthTextView, viewModelPlanVisitTimeGet);
        }
        // editText takes contactText, flag 0x1, the last of the six views to be written.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, viewModelContactTextGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.contactText
        flag 1 (0x2L): viewModel.customerPhoneText
        flag 2 (0x4L): viewModel.planVisitTime
        flag 3 (0x8L): viewModel.houseText
        flag 4 (0x10L): viewModel.clientText
        flag 5 (0x20L): viewModel.customerSexText
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
