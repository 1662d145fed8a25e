/*
 * Binds a MineFragmentViewModel to the mine fragment layout. setViewModel, invalidateAll and field
 * change events set bits in mDirtyFlags and request a rebind. executeBindings then consumes the
 * bits, re-registers the affected ObservableFields and writes their strings into the views. Edits
 * in those views flow back through three InverseBindingListeners that set the matching field,
 * using static getters to reach the two unnamed text views. Registration slots 0 to 2 (nickname,
 * visitedCount, orderCount) must stay in step with the cases in onFieldChange.
 */
package com.talletra.octopus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talletra.octopus.BR;
import com.talletra.octopus.R;
import com.talletra.octopus.vm.MineFragmentViewModel;

/**
 * Mine fragment binding. Three view-model strings are kept two-way in sync with mboundView1,
 * mboundView2 and nicknameText, using bits 0x1 to 0x4 for the fields, 0x8 for the view model
 * and 0x10 for a full invalidate.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts, so no child bindings are created.
        sIncludes = null;
        // Maps views that have ids but no binding expressions to slots 4 to 14. Slots 0 to 3 hold
        // the root, nicknameText and the two unnamed text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 4);
        sViewsWithIds.put(R.id.flowLayout, 5);
        sViewsWithIds.put(R.id.firstTextLabel, 6);
        sViewsWithIds.put(R.id.secondTextLabel, 7);
        sViewsWithIds.put(R.id.imageView, 8);
        sViewsWithIds.put(R.id.gridView, 9);
        sViewsWithIds.put(R.id.profitTextView, 10);
        sViewsWithIds.put(R.id.articleTextView, 11);
        sViewsWithIds.put(R.id.collectTextView, 12);
        sViewsWithIds.put(R.id.commentTextView, 13);
        sViewsWithIds.put(R.id.likedTextView, 14);
    }

    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final AppCompatTextView mboundView1;
    @NonNull
    public final AppCompatTextView mboundView2;

    /**
     * Copies text edited in mboundView1 into orderCount; nothing is written when the view model or
     * the field is null.
     */
    public InverseBindingListener orderCountListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textContent = TextViewBindingAdapter.getTextString(getFirstTextView(FragmentMineBindingImpl.this));
            final MineFragmentViewModel mineFragmentViewModel = mViewModel;
            if ((mineFragmentViewModel != null)) {

                ObservableField<String> orderCountObservableField = mineFragmentViewModel.orderCount;

                boolean haveObservableField = (orderCountObservableField != null);
                if (haveObservableField) {
                    orderCountObservableField.set(textContent);
                }
            }
        }
    };
    /**
     * Copies text edited in mboundView2 into visitedCount, under the same null checks.
     */
    public InverseBindingListener visitedCountListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textContent = TextViewBindingAdapter.getTextString(getSecondTextView(FragmentMineBindingImpl.this));
            final MineFragmentViewModel mineFragmentViewModel = mViewModel;
            if ((mineFragmentViewModel != null)) {

                ObservableField<String> visitedCountObservableField = mineFragmentViewModel.visitedCount;

                boolean haveObservableField = (visitedCountObservableField != null);
                if (haveObservableField) {
                    visitedCountObservableField.set(textContent);
                }
            }
        }
    };
    /**
     * Writes text edited in nicknameText back into nickname.
     */
    public InverseBindingListener nicknameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textContent = TextViewBindingAdapter.getTextString(nicknameText);
            final MineFragmentViewModel mineFragmentViewModel = mViewModel;
            if ((mineFragmentViewModel != null)) {

                ObservableField<String> nicknameObservableField = mineFragmentViewModel.nickname;

                boolean haveObservableField = (nicknameObservableField != null);
                if (haveObservableField) {
                    nicknameObservableField.set(textContent);
                }
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x10
     * before any pass runs.
     */
    public long mDirtyFlags = -1L;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 15 slots, indexes 0 to 14, the highest being the last id in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, 0 to 2, used by updateRegistration and
        // onFieldChange. The view arguments follow the parameter order of FragmentMineBinding;
        // nicknameText, for example, comes from slot 1.
        super(bindingComponent, root, 3
                , (LinearLayoutCompat) bindings[9]
                , (LinearLayoutCompat) bindings[4]
                , (AppCompatImageView) bindings[5]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[14]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[11]
                , (AppCompatImageButton) bindings[8]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[6]
        );
        // Clearing each bound view's tag removes the marker that mapBindings used to find it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[3];
        this.mboundView2.setTag(null);
        this.nicknameText.setTag(null);
        setRootTag(root);
        // Sets only 0x10, which lies in every mask, so the first pass reads all three fields and
        // attaches the watchers.
        invalidateAll();
    }

    /**
     * Static accessors through which the anonymous listeners reach mboundView1 and mboundView2.
     */
    public static AppCompatTextView getFirstTextView(FragmentMineBindingImpl object) {
        return object.mboundView1;
    }

    public static AppCompatTextView getSecondTextView(FragmentMineBindingImpl object) {
        return object.mboundView2;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x10 drops any other pending bits. This is harmless, because 0x10 is in
            // every mask that executeBindings uses.
            mDirtyFlags = 0x10l;
        }
        // Schedules a pass instead of running one now, so several changes made before it are
        // merged.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, field, view model or invalidate, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than BR.viewModel returns false, so the caller knows the variable was not
        // handled.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.talletra.octopus.vm.MineFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The view model is written before bit 0x8 is set, and 0x8 is in every field mask. The next
     * pass therefore reads and registers all three fields again without reattaching the watchers.
     */
    public void setViewModel(@Nullable com.talletra.octopus.vm.MineFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8l;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number is a registration slot from executeBindings: 0 nickname, 1
        // visitedCount, 2 orderCount. Any other slot returns false and marks nothing.
        switch (localFieldId) {
            case 0:
                return onNicknameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onVisitedCountChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onOrderCountChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Each of these three handlers marks only its own bit (nickname 0x1, visitedCount 0x2,
     * orderCount 0x4). It does so only for BR._all, the id that ObservableField.set reports; other
     * ids return false and schedule nothing.
     */
    public final boolean onNicknameChanged(ObservableField<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }

    public final boolean onVisitedCountChanged(ObservableField<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }

    public final boolean onOrderCountChanged(ObservableField<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4l;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock, so bits set during the pass trigger
        // another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ObservableField<String> nicknameObservableField = null;
        ObservableField<String> orderCountObservableField = null;
        ObservableField<String> visitedCountObservableField = null;

        // Reads mViewModel once so the whole pass uses one view model, even if setViewModel runs
        // meanwhile.
        final MineFragmentViewModel mineFragmentViewModel = mViewModel;
        // Field references are fetched and registered in this block, and their values are read in
        // the separate blocks below.
        if ((dirtyFlags & 0x1fl) != 0) {
            // 0x19 is nickname's bit 0x1 plus 0x8 and 0x10. For example, a visitedCount change
            // alone gives 0x2, which misses 0x19 and 0x1c but hits 0x1a, so only mboundView2 is
            // updated.
            if ((dirtyFlags & 0x19l) != 0) {
                if (mineFragmentViewModel != null) {
                    nicknameObservableField = mineFragmentViewModel.nickname;
                }
                // Registering a null field, as happens with no view model, leaves slot 0 without a
                // listener.
                updateRegistration(0, nicknameObservableField);
            }
            if ((dirtyFlags & 0x1al) != 0) {
                if (mineFragmentViewModel != null) {
                    visitedCountObservableField = mineFragmentViewModel.visitedCount;
                }
                updateRegistration(1, visitedCountObservableField);
            }
            if ((dirtyFlags & 0x1cl) != 0) {
                if (mineFragmentViewModel != null) {
                    orderCountObservableField = mineFragmentViewModel.orderCount;
                }
                updateRegistration(2, orderCountObservableField);
            }
        }

        String viewModelOrderCountGet = null;
        // The reads use the same masks as the registrations, so a value is only fetched for a view
        // that will be written in this pass.
        if ((dirtyFlags & 0x1cl) != 0) {
            if (orderCountObservableField != null) {
                viewModelOrderCountGet = orderCountObservableField.get();
            }
        }

        String viewModelNicknameGet = null;
        if ((dirtyFlags & 0x19l) != 0) {
            if (nicknameObservableField != null) {
                viewModelNicknameGet = nicknameObservableField.get();
            }
        }

        String viewModelVisitedCountGet = null;
        if ((dirtyFlags & 0x1al) != 0) {
            if (visitedCountObservableField != null) {
                viewModelVisitedCountGet = visitedCountObservableField.get();
            }
        }

        // orderCount feeds mboundView1, visitedCount feeds mboundView2, and nickname feeds
        // nicknameText. A null value clears the text.
        if ((dirtyFlags & 0x1cl) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelOrderCountGet);
        }
        // Watchers are attached only on 0x10, that is after invalidateAll, which the constructor
        // calls.
        if ((dirtyFlags & 0x10l) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    orderCountListener);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    visitedCountListener);
            TextViewBindingAdapter.setTextWatcher(this.nicknameText, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    nicknameListener);
        }
        if ((dirtyFlags & 0x1al) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelVisitedCountGet);
        }
        if ((dirtyFlags & 0x19l) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so a
            // listener's write-back does not loop through the field again.
            TextViewBindingAdapter.setText(this.nicknameText, viewModelNicknameGet);
        }
    }
}
