/*
 * Binds the customer detail layout by locating its views only; no data is bound. The constructor
 * gathers views through mapBindings, hands five of them to the parent and keeps the root layout
 * itself. No observable fields are registered, so onFieldChange always returns false and
 * executeBindings only clears the dirty flags.
 */
package com.talletra.octopus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.donkingliang.labels.LabelsView;
import com.talletra.octopus.BR;
import com.talletra.octopus.customview.CustomListView;
import com.talletra.octopus.vm.CustomerDetailViewModel;

public class ActivityCustomerDetailBindingImpl extends ActivityCustomerDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps layout resource ids to slots 1 to 5 of the six-slot bindings array; slot 0 is the
        // root layout, found by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296471, 1);
        sViewsWithIds.put(2131297065, 2);
        sViewsWithIds.put(2131296470, 3);
        sViewsWithIds.put(2131296484, 4);
        sViewsWithIds.put(2131296483, 5);
    }

    public ActivityCustomerDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is registered, so view model changes cannot
        // trigger a rebind.
        super(bindingComponent, root, 0
                , (CustomListView) bindings[3]
                , (Toolbar) bindings[1]
                , (LabelsView) bindings[5]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[2]
        );
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 0x2 and requests a rebind; executeBindings then clears the flags
        // without touching any view.
        invalidateAll();
    }

    public ActivityCustomerDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setViewModel(@Nullable CustomerDetailViewModel ViewModel) {
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // The view model is still accepted and reported as set though the setter stores nothing.
            if (BR.viewModel == variableId) {
                setViewModel((CustomerDetailViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Starts at -1, every bit set, so hasPendingBindings reports work until the first
     * executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayoutCompat rootLayout;

}
