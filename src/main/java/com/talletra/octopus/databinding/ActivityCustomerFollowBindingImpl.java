/*
 * Binds the customer-follow screen's views without binding any values to them. The static table
 * gives each of twelve view ids a slot from 1 to 12, and mapBindings fills a 13-entry array in
 * which slot 0 holds the ConstraintLayout kept as mboundView0. The constructor casts each slot to
 * its widget type and hands it to the ActivityCustomerFollowBinding superclass. No observable
 * field is tracked, so after invalidateAll the only pending state is bit 0x2, and executeBindings
 * clears it without touching any view.
 */
package com.talletra.octopus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talletra.octopus.BR;

public class ActivityCustomerFollowBindingImpl extends ActivityCustomerFollowBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view ids mapped to their binding indexes
        sViewsWithIds = new android.util.SparseIntArray();
        // The order of the put calls does not matter; the value decides which array slot a found
        // view lands in. The constructor casts by that slot number, so changing a value here means
        // changing the matching cast below.
        sViewsWithIds.put(2131296474, 1);
        sViewsWithIds.put(2131296885, 2);
        sViewsWithIds.put(2131296710, 3);
        sViewsWithIds.put(2131296668, 4);
        sViewsWithIds.put(2131296671, 5);
        sViewsWithIds.put(2131296669, 6);
        sViewsWithIds.put(2131296672, 7);
        sViewsWithIds.put(2131296977, 8);
        sViewsWithIds.put(2131296897, 9);
        sViewsWithIds.put(2131296708, 10);
        sViewsWithIds.put(2131296407, 11);
        sViewsWithIds.put(2131296420, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // dirty flags; invalidateAll() in the constructor replaces this all-ones start with 0x2
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCustomerFollowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size, one more than the highest index (12) in sViewsWithIds, so every
        // mapped slot fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivityCustomerFollowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observable local fields, which is why onFieldChange has nothing to
        // handle. The arguments follow the superclass parameter order, not slot order:
        // bindings[11] comes first and bindings[8] last.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.yarolegovich.discretescrollview.DiscreteScrollView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, once every field is assigned, so the rebind it requests starts from 0x2 and
        // not from the all-ones initializer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; between invalidateAll and executeBindings the value
            // is 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The result is false for any other id, so callers can tell the variable is not part of
        // this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.talletra.octopus.vm.CustomerFollowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talletra.octopus.vm.CustomerFollowViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The view model is never read here; the flags are only zeroed, so hasPendingBindings
        // stays false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
