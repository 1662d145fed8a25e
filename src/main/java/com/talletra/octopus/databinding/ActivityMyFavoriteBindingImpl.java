/*
 * Keeps five text views in step with four observable strings of the favorites view model, in both
 * directions. Field changes reach onFieldChange, which sets one bit of mDirtyFlags per field;
 * setViewModel and invalidateAll set wider bits. executeBindings then snapshots and clears the
 * flags, re-reads and re-registers only the flagged fields, and pushes their values into the
 * views. User edits flow back through five inverse listeners, which the first full pass attaches
 * as text watchers and which write the edited text into the matching field.
 */
package com.talletra.octopus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talletra.octopus.BR;

public class ActivityMyFavoriteBindingImpl extends ActivityMyFavoriteBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings resolves only this layout's own views.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 6 takes the toolbar, 7 the refresh layout, 8 the image view, 9 the linear layout
        // and 10 the recycler view, matching the casts in the three-argument constructor.
        sViewsWithIds.put(2131296804, 6);
        sViewsWithIds.put(2131296887, 7);
        sViewsWithIds.put(2131296640, 8);
        sViewsWithIds.put(2131296718, 9);
        sViewsWithIds.put(2131296894, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * firstText through fifthText sit in slots 1 to 5 and show titleText, subtitleText,
     * ordersText, ordersText and visitedText respectively.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView firstText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView secondText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView thirdText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView fourthText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView fifthText;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener firstTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs once the watcher is attached and firstText's text changes: the current text is
            // read as a String and written into viewModel.titleText.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstText);
            // viewModel
            com.talletra.octopus.vm.MyFavoriteViewModel viewModel = ActivityMyFavoriteBindingImpl.this.viewModel;
            // viewModel.titleText
            androidx.databinding.ObservableField<java.lang.String> viewModelTitleText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // An edit made while no view model is set is dropped rather than stored anywhere.
            if (viewModelJavaLangObjectNull) {




                viewModelTitleText = viewModel.titleText;

                boolean viewModelTitleTextJavaLangObjectNull = false;

                viewModelTitleTextJavaLangObjectNull = (viewModelTitleText) != (null);
                if (viewModelTitleTextJavaLangObjectNull) {




                    // set notifies this binding's slot-0 registration, which flags 0x1 and
                    // schedules a pass that writes the same text back to firstText.
                    // TextViewBindingAdapter.setText leaves a view alone when its contents are
                    // unchanged, which ends the round trip.
                    viewModelTitleText.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies secondText's text into subtitleText; that field's registration is slot 1, bit 0x2.
     */
    public androidx.databinding.InverseBindingListener secondTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondText);
            // viewModel.subtitleText
            androidx.databinding.ObservableField<java.lang.String> viewModelSubtitleText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.talletra.octopus.vm.MyFavoriteViewModel viewModel = ActivityMyFavoriteBindingImpl.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelSubtitleText = viewModel.subtitleText;

                boolean viewModelSubtitleTextJavaLangObjectNull = false;

                viewModelSubtitleTextJavaLangObjectNull = (viewModelSubtitleText) != (null);
                if (viewModelSubtitleTextJavaLangObjectNull) {




                    viewModelSubtitleText.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * thirdText and fourthText both write into ordersText, so an edit in either one, once stored,
     * is shown in both views by the 0x8 pass.
     */
    public androidx.databinding.InverseBindingListener thirdTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(thirdText);
            // viewModel
            com.talletra.octopus.vm.MyFavoriteViewModel viewModel = ActivityMyFavoriteBindingImpl.this.viewModel;
            // viewModel.ordersText
            androidx.databinding.ObservableField<java.lang.String> viewModelOrdersText = null;
            // viewModel.ordersText != null
            boolean viewModelOrdersTextJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelOrdersText = viewModel.ordersText;

                viewModelOrdersTextJavaLangObjectNull = (viewModelOrdersText) != (null);
                if (viewModelOrdersTextJavaLangObjectNull) {




                    viewModelOrdersText.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener fourthTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fourthText);
            // viewModel
            com.talletra.octopus.vm.MyFavoriteViewModel viewModel = ActivityMyFavoriteBindingImpl.this.viewModel;
            // viewModel.ordersText
            androidx.databinding.ObservableField<java.lang.String> viewModelOrdersText = null;
            // viewModel.ordersText != null
            boolean viewModelOrdersTextJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelOrdersText = viewModel.ordersText;

                viewModelOrdersTextJavaLangObjectNull = (viewModelOrdersText) != (null);
                if (viewModelOrdersTextJavaLangObjectNull) {




                    viewModelOrdersText.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies fifthText's text into visitedText; that field's registration is slot 2, bit 0x4.
     */
    public androidx.databinding.InverseBindingListener fifthTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fifthText);
            // viewModel
            com.talletra.octopus.vm.MyFavoriteViewModel viewModel = ActivityMyFavoriteBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.visitedText
            androidx.databinding.ObservableField<java.lang.String> viewModelVisitedText = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelVisitedText = viewModel.visitedText;

                boolean viewModelVisitedTextJavaLangObjectNull = false;

                viewModelVisitedTextJavaLangObjectNull = (viewModelVisitedText) != (null);
                if (viewModelVisitedTextJavaLangObjectNull) {




                    viewModelVisitedText.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    public ActivityMyFavoriteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root and the five text views at 0 to 5, found by mapBindings without
        // entries in sViewsWithIds, and the five listed views at 6 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityMyFavoriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves registration slots 0 to 3 for titleText, subtitleText, visitedText and
        // ordersText; updateRegistration uses these ids and onFieldChange switches on them.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each setTag(null) clears the tag that mapBindings used to place that view in its slot.
        this.rootLayout.setTag(null);
        this.firstText = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.firstText.setTag(null);
        this.secondText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.secondText.setTag(null);
        this.thirdText = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.thirdText.setTag(null);
        this.fourthText = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.fourthText.setTag(null);
        this.fifthText = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.fifthText.setTag(null);
        // Lets this binding be looked up later from its root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x20, which falls inside every mask in executeBindings, so the next
                // pass reads all four fields, sets all five texts and attaches all five watchers.
                mDirtyFlags = 0x20L;
        }
        // Schedules a pass that ends in executeBindings instead of binding at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock that the setters and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted and any other id returns false; a value of another type
        // fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.talletra.octopus.vm.MyFavoriteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talletra.octopus.vm.MyFavoriteViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x10 sends every field through its read-and-register block. A new view model
            // moves all four registrations to its fields; a null one drops them and sets every
            // text to null.
            mDirtyFlags |= 0x10L;
        }
        // Notifies property observers of this binding itself, separately from the rebind requested
        // next.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings gave to updateRegistration: 0 title, 1
        // subtitle, 2 visited, 3 orders; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelVisitedText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelOrdersText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField.set reports with BR._all, so each new title value adds bit 0x1 and marks
     * firstText for update.
     */
    public final boolean onChangeViewModelTitleText(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleText, int fieldId) {
        switch (fieldId) {
            // Any other field id is ignored and reported as no change.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 selects the subtitle read block and secondText in executeBindings.
     */
    public final boolean onChangeViewModelSubtitleText(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitleText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 covers the visitedText read and fifthText.
     */
    public final boolean onChangeViewModelVisitedText(androidx.databinding.ObservableField<java.lang.String> ViewModelVisitedText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 covers the ordersText read and both thirdText and fourthText.
     */
    public final boolean onChangeViewModelOrdersText(androidx.databinding.ObservableField<java.lang.String> ViewModelOrdersText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step, so a change flagged while the views are being
            // set stays for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals stay null for fields that are not re-read, but only setText calls whose masks
        // match use them, so a null never overwrites a view that is not dirty.
        java.lang.String viewModelTitleTextGet = null;
        java.lang.String viewModelOrdersTextGet = null;
        java.lang.String viewModelVisitedTextGet = null;
        java.lang.String viewModelSubtitleTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVisitedText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubtitleText = null;
        com.talletra.octopus.vm.MyFavoriteViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelOrdersText = null;

        // 0x3f covers all six bits; any set bit enters the read phase, and each inner block then
        // tests its own mask.
        if ((dirtyFlags & 0x3fL) != 0) {



                // read viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                // read viewModel.titleText != null
                boolean viewModelTitleTextJavaLangObjectNull = false;
                // read viewModel.visitedText != null
                boolean viewModelVisitedTextJavaLangObjectNull = false;
                // read viewModel.subtitleText != null
                boolean viewModelSubtitleTextJavaLangObjectNull = false;
                // read viewModel.ordersText != null
                boolean viewModelOrdersTextJavaLangObjectNull = false;


                // 0x31 covers titleText, viewModel and everything. For example, dirtyFlags 0x1
                // from a title change enters here but fails the 0x32, 0x34 and 0x38 tests, so only
                // titleText is re-read.
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelJavaLangObjectNull){
                            // read viewModel.titleText
                        viewModelTitleText = viewModel.titleText;
                    }
                    // Moves slot 0 onto the current field, or unregisters it when the field or
                    // view model is null, so set calls on a previous field no longer reach this
                    // binding.
                    updateRegistration(0, viewModelTitleText);


                    // read viewModel.titleText != null
                    viewModelTitleTextJavaLangObjectNull = (viewModelTitleText) != (null);
                    if (viewModelTitleTextJavaLangObjectNull) {




                        // read viewModel.titleText.get()
                        viewModelTitleTextGet = viewModelTitleText.get();
                    }
                }
                // 0x32 covers subtitleText, viewModel and everything.
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelJavaLangObjectNull){
                            // read viewModel.subtitleText
                        viewModelSubtitleText = viewModel.subtitleText;
                    }
                    // Slot 1, matching case 1 in onFieldChange.
                    updateRegistration(1, viewModelSubtitleText);


                    // read viewModel.subtitleText != null
                    viewModelSubtitleTextJavaLangObjectNull = (viewModelSubtitleText) != (null);
                    if (viewModelSubtitleTextJavaLangObjectNull) {




                        // read viewModel.subtitleText.get()
                        viewModelSubtitleTextGet = viewModelSubtitleText.get();
                    }
                }
                // 0x34 covers visitedText, viewModel and everything; the registration below is
                // slot 2.
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelJavaLangObjectNull){
                            // read viewModel.visitedText
                        viewModelVisitedText = viewModel.visitedText;
                    }
                    updateRegistration(2, viewModelVisitedText);


                    // read viewModel.visitedText != null
                    viewModelVisitedTextJavaLangObjectNull = (viewModelVisitedText) != (null);
                    if (viewModelVisitedTextJavaLangObjectNull) {




                        // read viewModel.visitedText.get()
                        viewModelVisitedTextGet = viewModelVisitedText.get();
                    }
                }
                // 0x38 covers ordersText, viewModel and everything; one read serves both thirdText
                // and fourthText.
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelJavaLangObjectNull){
                            // read viewModel.ordersText
                        viewModelOrdersText = viewModel.ordersText;
                    }
                    updateRegistration(3, viewModelOrdersText);


                    // read viewModel.ordersText != null
                    viewModelOrdersTextJavaLangObjectNull = (viewModelOrdersText) != (null);
                    if (viewModelOrdersTextJavaLangObjectNull) {




                        // read viewModel.ordersText.get()
                        viewModelOrdersTextGet = viewModelOrdersText.get();
                    }
                }
        }
        // Same mask as the title read block, so viewModelTitleTextGet is always freshly read
        // whenever it is used here.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, viewModelTitleTextGet);
        }
        // Only invalidateAll sets 0x20, so the watchers are attached on the first pass and after
        // later invalidateAll calls, but not on ordinary field changes.
        if ((dirtyFlags & 0x20L) != 0) {

            // Only the after-change slot is filled: the inverse listener, which copies each edit
            // into the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.thirdText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, thirdTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fourthText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fourthTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fifthText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fifthTextListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, viewModelSubtitleTextGet);
        }
        // Both views show ordersText, so one 0x8 change updates them together.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, viewModelOrdersTextGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthText, viewModelOrdersTextGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fifthText, viewModelVisitedTextGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.titleText
        flag 1 (0x2L): viewModel.subtitleText
        flag 2 (0x4L): viewModel.visitedText
        flag 3 (0x8L): viewModel.ordersText
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): everything (set by invalidateAll)
    flag mapping end*/
}
