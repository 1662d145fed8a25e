/*
 * Binds a HomeFragmentViewModel to the home fragment layout and keeps six ObservableField<String>
 * values two-way in sync with six text views. Setting the view model, or a change event from one
 * of its fields, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits, re-registers the affected fields and pushes only their values into the views.
 * Edits travel back through one InverseBindingListener per view, each writing the view's text into
 * its field. The constructor must end with invalidateAll so that the first pass reads every field
 * and attaches the text watchers.
 */
package com.talletra.octopus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.talletra.octopus.BR;
import com.talletra.octopus.R;
import com.talletra.octopus.customview.CustomGridView;
import com.talletra.octopus.vm.HomeFragmentViewModel;
import com.superluo.textbannerlibrary.TextBannerView;
import com.youth.banner.Banner;

/**
 * Bits 0x1 to 0x20 each mark one view-model field, 0x40 marks a new view model and 0x80 a full
 * invalidate. Every field's mask also includes 0x40 and 0x80, so either of those two bits causes
 * all six fields to be read again.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings creates no child bindings for this layout.
        sIncludes = null;
        // Maps views that have an id but no binding expression to their slot in the bindings
        // array. Slots 0 to 6 hold the root and the bound views, so these entries start at 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tagTabLayout, 7);
        sViewsWithIds.put(R.id.viewMoreTagButton, 8);
        sViewsWithIds.put(R.id.operatingGridView, 9);
        sViewsWithIds.put(R.id.tipsBanner, 10);
        sViewsWithIds.put(R.id.loginButton, 11);
        sViewsWithIds.put(R.id.gitBagButton, 12);
        sViewsWithIds.put(R.id.hotRecyclerView, 13);
        sViewsWithIds.put(R.id.breakingLabel, 14);
        sViewsWithIds.put(R.id.breakingNewsButton, 15);
        sViewsWithIds.put(R.id.labelButton, 16);
        sViewsWithIds.put(R.id.breakingNewsRecycler, 17);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final AppCompatTextView mboundView1;
    @NonNull
    public final AppCompatTextView mboundView2;
    @NonNull
    public final AppCompatTextView mboundView3;
    @NonNull
    public final AppCompatTextView mboundView4;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns 18 slots, indexes 0 to 17, filled from
        // the layout tags and from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, which must match registration indexes 0 to 5 in
        // executeBindings and the cases in onFieldChange.
        super(bindingComponent, root, 6
            , (AppCompatButton) bindings[15]
            , (CustomGridView) bindings[13]
            , (GridView) bindings[9]
            , (Banner) bindings[10]
            , (TabLayout) bindings[14]
            , (AppCompatTextView) bindings[17]
            , (AppCompatButton) bindings[8]
            , (AppCompatEditText) bindings[1]
            , (LinearLayoutCompat) bindings[7]
            , (RecyclerView) bindings[16]
            , (TextBannerView) bindings[12]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[3]
            );
        // Clearing the tag on each bound view removes the marker that mapBindings used to locate
        // it.
        this.searchEditText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[4];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[5];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AppCompatTextView) bindings[6];
        this.mboundView4.setTag(null);
        this.loginHintText.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x80. The first executeBindings
        // then reads all six fields and attaches the text watchers, which happens only on that
        // bit.
        invalidateAll();
    }

    /**
     * Static accessors that the anonymous InverseBindingListeners below call with
     * FragmentHomeBindingImpl.this to reach the unnamed text views.
     */
    public static AppCompatTextView getMboundView1(FragmentHomeBindingImpl object) {
        return object.mboundView1;
    }

    public static AppCompatTextView getMboundView2(FragmentHomeBindingImpl object) {
        return object.mboundView2;
    }

    public static AppCompatTextView getMboundView3(FragmentHomeBindingImpl object) {
        return object.mboundView3;
    }

    public static AppCompatTextView getMboundView4(FragmentHomeBindingImpl object) {
        return object.mboundView4;
    }

    /**
     * This assigns rather than ORs, so any pending bits are dropped. Nothing is lost, because 0x80
     * sits in every mask that executeBindings checks.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings instead of running it now, so several changes made before the
        // next pass merge into one update.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit is set; this layout has no included child
        // bindings to ask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any variable id other than BR.viewModel returns false so the caller knows it was not handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.viewModel == variableId) {
                setViewModel((HomeFragmentViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * The field is written before the bit is set, so a pass started by this bit sees the new view
     * model. Bit 0x40 is in every field mask, so all six fields are read and registered again, but
     * the text watchers, tied only to 0x80, are left as they are.
     */
    public void setViewModel(@Nullable HomeFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that its viewModel property changed, before the rebind
        // is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that executeBindings passed to updateRegistration, so
        // these cases must stay in step with those slots. An unknown slot returns false and marks
        // nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onViewModelPendingMoneyChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onViewModelLoginHintChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onViewModelKeywordChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onViewModelJoinedDaysChanged((ObservableField<String>) object, fieldId);
            case 4 :
                return onViewModelTotalMoneyChanged((ObservableField<String>) object, fieldId);
            case 5 :
                return onViewModelMonthLabelChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all counts as a change. Other property ids are ignored and return false, so no
     * rebind is scheduled.
     */
    public final boolean onViewModelPendingMoneyChanged(ObservableField<String> ViewModelPendingMoney, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule as onViewModelPendingMoneyChanged, with each handler setting only its
     * own bit: loginHint 0x2, keyword 0x4, joinedDays 0x8, totalMoney 0x10 and monthLabel 0x20.
     * ObservableField.set reports its change as BR._all, which is why that id is the one tested.
     */
    public final boolean onViewModelLoginHintChanged(ObservableField<String> ViewModelLoginHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onViewModelKeywordChanged(ObservableField<String> ViewModelKeyword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onViewModelJoinedDaysChanged(ObservableField<String> ViewModelJoinedDays, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onViewModelTotalMoneyChanged(ObservableField<String> ViewModelTotalMoney, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onViewModelMonthLabelChanged(ObservableField<String> ViewModelMonthLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes the pending bits and clears them inside one lock. A field change that lands during
        // this pass then sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mViewModel once so the whole pass works on a single view model, even if
        // setViewModel runs in the meantime.
        HomeFragmentViewModel ViewModel = mViewModel;
        String ViewModelPendingMoneyGet = null;
        String ViewModelLoginHintGet = null;
        String ViewModelKeywordGet = null;
        String ViewModelJoinedDaysGet = null;
        String ViewModelTotalMoneyGet = null;
        String ViewModelMonthLabelGet = null;
        // 0xff covers all eight bits; when none is set, the whole read phase is skipped.
        if ((dirtyFlags & 0xffL) != 0) {


                // Mask 0xc1 is the field's own bit 0x1 plus 0x40 and 0x80. For example, a
                // pendingMoney change gives dirtyFlags 0x1, so only this block and the mboundView3
                // write run, while setViewModel gives 0x40 and runs all six blocks.
                if ((dirtyFlags & 0xc1L) != 0) {
                        // read ViewModel.pendingMoney
                        ObservableField<String> ViewModelPendingMoney = (ViewModel != null) ? ViewModel.pendingMoney : null;
                        // Moves the change listener in slot 0 onto the current field. With a null
                        // view model the field is null, and the slot is left without a listener.
                        updateRegistration(0, ViewModelPendingMoney);


                        // A null field leaves the string null, and setText below then clears the
                        // view.
                        if (ViewModelPendingMoney != null) {
                            // read ViewModel.pendingMoney.get()
                            ViewModelPendingMoneyGet = ViewModelPendingMoney.get();
                        }
                }
                // The other five fields follow the same pattern, with masks 0xc2, 0xc4, 0xc8, 0xd0
                // and 0xe0 and slots 1 to 5.
                if ((dirtyFlags & 0xc2L) != 0) {
                        // read ViewModel.loginHint
                        ObservableField<String> ViewModelLoginHint = (ViewModel != null) ? ViewModel.loginHint : null;
                        updateRegistration(1, ViewModelLoginHint);


                        if (ViewModelLoginHint != null) {
                            // read ViewModel.loginHint.get()
                            ViewModelLoginHintGet = ViewModelLoginHint.get();
                        }
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                        // read ViewModel.keyword
                        ObservableField<String> ViewModelKeyword = (ViewModel != null) ? ViewModel.keyword : null;
                        updateRegistration(2, ViewModelKeyword);


                        if (ViewModelKeyword != null) {
                            // read ViewModel.keyword.get()
                            ViewModelKeywordGet = ViewModelKeyword.get();
                        }
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                        // read ViewModel.joinedDays
                        ObservableField<String> ViewModelJoinedDays = (ViewModel != null) ? ViewModel.joinedDays : null;
                        updateRegistration(3, ViewModelJoinedDays);


                        if (ViewModelJoinedDays != null) {
                            // read ViewModel.joinedDays.get()
                            ViewModelJoinedDaysGet = ViewModelJoinedDays.get();
                        }
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                        // read ViewModel.totalMoney
                        ObservableField<String> ViewModelTotalMoney = (ViewModel != null) ? ViewModel.totalMoney : null;
                        updateRegistration(4, ViewModelTotalMoney);


                        if (ViewModelTotalMoney != null) {
                            // read ViewModel.totalMoney.get()
                            ViewModelTotalMoneyGet = ViewModelTotalMoney.get();
                        }
                }
                if ((dirtyFlags & 0xe0L) != 0) {
                        // read ViewModel.monthLabel
                        ObservableField<String> ViewModelMonthLabel = (ViewModel != null) ? ViewModel.monthLabel : null;
                        updateRegistration(5, ViewModelMonthLabel);


                        if (ViewModelMonthLabel != null) {
                            // read ViewModel.monthLabel.get()
                            ViewModelMonthLabelGet = ViewModelMonthLabel.get();
                        }
                }
        }
        // Each view write uses the same mask as its read above, so a view is only written in
        // passes where its value was actually fetched.
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.searchEditText, ViewModelKeywordGet);
        }
        // Watchers are attached only when 0x80 is set, which after construction happens only
        // through invalidateAll.
        if ((dirtyFlags & 0x80L) != 0) {

            // Only the after-change hook is used; it runs the inverse listener that copies the
            // view's text back into its field.
            TextViewBindingAdapter.setTextWatcher(this.searchEditText, null, null, null, searchEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, mboundView3androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, null, null, mboundView4androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.loginHintText, null, null, null, loginHintTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Field to view pairing: monthLabel to mboundView1, totalMoney to mboundView2,
            // pendingMoney to mboundView3, joinedDays to mboundView4, loginHint to
            // loginHintText, keyword to searchEditText.
            TextViewBindingAdapter.setText(this.mboundView1, ViewModelMonthLabelGet);
        }
        // A totalMoney change alone sets 0x10, which matches only this mask and 0xd0 above, so the
        // other five views are not touched.
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, ViewModelTotalMoneyGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, ViewModelPendingMoneyGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, ViewModelJoinedDaysGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.loginHintText, ViewModelLoginHintGet);
        }
    }
    // Listener Stub Implementations
    public InverseBindingListener searchEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Two-way path: user edits to searchEditText are written back into keyword. Nothing is
        // written when the view model or the field is null.
        @Override
        public void onChange() {
            // Inverse of ViewModel.keyword
            //         is ViewModel.keyword.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(searchEditText);
            // localize variables for thread safety
            // ViewModel
            HomeFragmentViewModel ViewModel = mViewModel;



            if (ViewModel != null) {



                // ViewModel.keyword
                ObservableField<String> ViewModelKeyword = ViewModel.keyword;

                if (ViewModelKeyword != null) {




                    // Setting the field fires onFieldChange and a rebind that writes the same text
                    // back. TextViewBindingAdapter.setText returns early when the text is
                    // unchanged, so this does not loop.
                    ViewModelKeyword.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies text from mboundView1 into monthLabel, with the same null checks as the
     * searchEditText listener.
     */
    public InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ViewModel.monthLabel
            //         is ViewModel.monthLabel.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(getMboundView1(FragmentHomeBindingImpl.this));
            // localize variables for thread safety
            // ViewModel
            HomeFragmentViewModel ViewModel = mViewModel;



            if (ViewModel != null) {



                // ViewModel.monthLabel
                ObservableField<String> ViewModelMonthLabel = ViewModel.monthLabel;

                if (ViewModelMonthLabel != null) {




                    ViewModelMonthLabel.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies text from mboundView2 into totalMoney; nothing is written when the view model or the
     * field is null.
     */
    public InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ViewModel.totalMoney
            //         is ViewModel.totalMoney.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(getMboundView2(FragmentHomeBindingImpl.this));
            // localize variables for thread safety
            // ViewModel
            HomeFragmentViewModel ViewModel = mViewModel;



            if (ViewModel != null) {



                // ViewModel.totalMoney
                ObservableField<String> ViewModelTotalMoney = ViewModel.totalMoney;

                if (ViewModelTotalMoney != null) {




                    ViewModelTotalMoney.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies text from mboundView3 into pendingMoney, under the same null checks.
     */
    public InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ViewModel.pendingMoney
            //         is ViewModel.pendingMoney.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(getMboundView3(FragmentHomeBindingImpl.this));
            // localize variables for thread safety
            // ViewModel
            HomeFragmentViewModel ViewModel = mViewModel;



            if (ViewModel != null) {



                // ViewModel.pendingMoney
                ObservableField<String> ViewModelPendingMoney = ViewModel.pendingMoney;

                if (ViewModelPendingMoney != null) {




                    ViewModelPendingMoney.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies text from mboundView4 into joinedDays, under the same null checks.
     */
    public InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ViewModel.joinedDays
            //         is ViewModel.joinedDays.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(getMboundView4(FragmentHomeBindingImpl.this));
            // localize variables for thread safety
            // ViewModel
            HomeFragmentViewModel ViewModel = mViewModel;



            if (ViewModel != null) {



                // ViewModel.joinedDays
                ObservableField<String> ViewModelJoinedDays = ViewModel.joinedDays;

                if (ViewModelJoinedDays != null) {




                    ViewModelJoinedDays.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies text from loginHintText into loginHint, under the same null checks.
     */
    public InverseBindingListener loginHintTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ViewModel.loginHint
            //         is ViewModel.loginHint.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(loginHintText);
            // localize variables for thread safety
            // ViewModel
            HomeFragmentViewModel ViewModel = mViewModel;



            if (ViewModel != null) {



                // ViewModel.loginHint
                ObservableField<String> ViewModelLoginHint = ViewModel.loginHint;

                if (ViewModelLoginHint != null) {




                    ViewModelLoginHint.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.pendingMoney
        flag 1 (0x2L): viewModel.loginHint
        flag 2 (0x4L): viewModel.keyword
        flag 3 (0x8L): viewModel.joinedDays
        flag 4 (0x10L): viewModel.totalMoney
        flag 5 (0x20L): viewModel.monthLabel
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
