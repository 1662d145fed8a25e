/*
 * Keeps mboundView1 in step with two ObservableFields of the view model and wires the favorites
 * click. quantityText and countText are registered as local fields 0 and 1, so a change in either
 * comes back through onFieldChange and sets bit 0x1 or 0x2. setViewModel sets 0x4 and
 * invalidateAll sets 0x8. executeBindings takes and clears these bits under the lock, rereads both
 * fields and rewrites the joined text, while the click listener is attached only on the initial
 * bind.
 */
package com.talletra.octopus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talletra.octopus.BR;

/**
 * Shows viewModel.quantityText and viewModel.countText in mboundView1 as "quantity/count", and
 * forwards clicks on favorites to the viewModel through a ClickHandler.
 */
public class ActivityHousesDetailBindingImpl extends ActivityHousesDetailBinding implements unnamed.ClickHandler.ClickListener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view ids mapped to their binding indexes
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 2 are absent: the root, favorites and mboundView1 are found by binding tags.
        sViewsWithIds.put(2131296628, 3);
        sViewsWithIds.put(2131296608, 4);
        sViewsWithIds.put(2131296615, 5);
        sViewsWithIds.put(2131296609, 6);
        sViewsWithIds.put(2131296613, 7);
        sViewsWithIds.put(2131296617, 8);
        sViewsWithIds.put(2131296605, 9);
        sViewsWithIds.put(2131296714, 10);
        sViewsWithIds.put(2131296618, 11);
        sViewsWithIds.put(2131296606, 12);
        sViewsWithIds.put(2131296746, 13);
        sViewsWithIds.put(2131296570, 14);
        sViewsWithIds.put(2131296611, 15);
        sViewsWithIds.put(2131296616, 16);
        sViewsWithIds.put(2131296610, 17);
        sViewsWithIds.put(2131296614, 18);
        sViewsWithIds.put(2131296975, 19);
        sViewsWithIds.put(2131296984, 20);
        sViewsWithIds.put(2131297126, 21);
        sViewsWithIds.put(2131296612, 22);
        sViewsWithIds.put(2131297059, 23);
        sViewsWithIds.put(2131297060, 24);
        sViewsWithIds.put(2131296419, 25);
        sViewsWithIds.put(2131296620, 26);
        sViewsWithIds.put(2131296619, 27);
        sViewsWithIds.put(2131296607, 28);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The only view whose text this binding writes; slot 1 is not in sViewsWithIds.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView1;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    // dirty flags: 0x1 viewModel.quantityText, 0x2 viewModel.countText, 0x4 viewModel, 0x8 initial bind; all set until the first rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityHousesDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 slots: 0 to 2 outside the table plus 3 to 28 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    public ActivityHousesDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: 0 for quantityText and 1 for countText, matching the updateRegistration
        // calls and the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[25]
            , (android.widget.GridView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[28]
            , (com.youth.banner.Banner) bindings[4]
            , (com.donkingliang.labels.LabelsView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[22]
            , (com.donkingliang.labels.LabelsView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.Toolbar) bindings[26]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (com.baidu.mapapi.map.TextureMapView) bindings[13]
            , (com.yarolegovich.discretescrollview.DiscreteScrollView) bindings[19]
            , (com.google.android.material.tabs.TabLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.viewpager.widget.ViewPager) bindings[21]
            );
        this.favorites.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new unnamed.ClickHandler(this, 1);
        // Runs after mCallback1 is created, so the listener that the initial bind (0x8) attaches
        // to favorites already exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
            setViewModel((com.talletra.octopus.vm.HousesDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talletra.octopus.vm.HousesDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps any pending field change or initial bind; 0x4 lies inside the 0xf mask, so
            // the joined text is recomputed for the new view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration: 0 for quantityText, 1 for
        // countText; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelQuantityText(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 1 :
                return onChangeViewModelCountText(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelQuantityText(androidx.databinding.ObservableField<java.lang.String> ViewModelQuantityText, int fieldId) {
        // Only BR._all, which ObservableField.set reports, marks bit 0x1; returning true tells the
        // binding that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCountText(androidx.databinding.ObservableField<java.lang.String> ViewModelCountText, int fieldId) {
        // Same rule as quantityText, for bit 0x2.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelQuantityTextGet = null;
        java.lang.String viewModelQuantityTextGetViewModelCountTextGet = null;
        java.lang.String viewModelCountTextGet = null;
        com.talletra.octopus.vm.HousesDetailViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelQuantityText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCountText = null;

        // Any of the four bits recomputes both values even when only one field changed, because
        // the shown string depends on both.
        if ((dirtyFlags & 0xfL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.quantityText
                        viewModelQuantityText = viewModel.quantityText;
                        // read viewModel.countText
                        viewModelCountText = viewModel.countText;
                    }
            // Refreshed on every pass, so after a view model change the old fields stop notifying
            // this binding and the new ones start; with a null view model both registrations are
            // cleared.
            updateRegistration(0, viewModelQuantityText);
            updateRegistration(1, viewModelCountText);


                    if (viewModelQuantityText != null) {
                        // read viewModel.quantityText.get()
                        viewModelQuantityTextGet = viewModelQuantityText.get();
                    }
                    if (viewModelCountText != null) {
                        // read viewModel.countText.get()
                        viewModelCountTextGet = viewModelCountText.get();
                    }


                // read viewModel.quantityText.get() + "/"
                viewModelQuantityTextGetViewModelCountTextGet = (viewModelQuantityTextGet) + ("/");


                // read (viewModel.quantityText.get() + "/") + (viewModel.countText.get())
                viewModelQuantityTextGetViewModelCountTextGet = (viewModelQuantityTextGetViewModelCountTextGet) + (viewModelCountTextGet);
        }
        // Set only on the initial bind; the callback reads mViewModel at click time, so a later
        // setViewModel needs no new listener.
        if ((dirtyFlags & 0x8L) != 0) {

            this.favorites.setOnClickListener(mCallback1);
        }
        // Example: quantityText "3" and countText "12" give "3/12"; Java concatenation turns null
        // into "null", so a null field shows as "3/null" and a missing view model as "null/null".
        if ((dirtyFlags & 0xfL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelQuantityTextGetViewModelCountTextGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        com.talletra.octopus.vm.HousesDetailViewModel viewModel = mViewModel;
        // sourceId is not checked (1 is the only id created); a click with no view model set does
        // nothing.
        if (viewModel != null) {
            viewModel.addToFavorites();
        }
    }
}
