/*
 * Collects the house-type detail screen's views for ActivityHouseTypeDetailBinding. Seven ids map
 * to slots 1 to 7, and mapBindings fills an 8-entry array whose slot 0 is the root
 * ConstraintLayout. The constructor casts each slot to its widget type. No observable field is
 * registered, so the only dirty state is bit 0x2 from invalidateAll, which executeBindings clears
 * without writing to any view.
 */
package com.talletra.octopus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talletra.octopus.BR;

public class ActivityHouseTypeDetailBindingImpl extends ActivityHouseTypeDetailBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view ids mapped to their binding indexes
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296601, 1);
        sViewsWithIds.put(2131296596, 2);
        sViewsWithIds.put(2131296600, 3);
        sViewsWithIds.put(2131296598, 4);
        sViewsWithIds.put(2131296597, 5);
        sViewsWithIds.put(2131296594, 6);
        sViewsWithIds.put(2131296595, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // dirty flags; every bit stays set until the first rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityHouseTypeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the highest index in sViewsWithIds (7) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityHouseTypeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in superclass parameter order, not numeric order: bindings[6] comes
        // first and bindings[1], the Toolbar, last.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.youth.banner.Banner) bindings[2]
            , (com.talletra.octopus.customview.CustomGridView) bindings[5]
            , (com.donkingliang.labels.LabelsView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the rebind it requests starts from 0x2 instead of the all-ones field
        // initializer.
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
            setViewModel((com.talletra.octopus.vm.HouseTypeDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talletra.octopus.vm.HouseTypeDetailViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flags, so hasPendingBindings returns false until invalidateAll runs
        // again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
