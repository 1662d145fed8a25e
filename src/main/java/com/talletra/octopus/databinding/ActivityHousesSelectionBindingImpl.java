/*
 * Connects the house-selection layout to a HousesSelectionViewModel in both directions: the
 * keyword field's value is pushed into searchInput, and edits to searchInput are written back into
 * keyword through searchTextListener. Changes are recorded as bits in dirtyFlags (keyword changed,
 * view model replaced, full invalidation) and applied together when executeBindings runs. The
 * constructor resolves the views from the inflated root, then invalidates everything so the first
 * pass installs the text watcher and the initial text.
 */
package com.talletra.octopus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talletra.octopus.BR;
import com.talletra.octopus.vm.HousesSelectionViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityHousesSelectionBindingImpl extends ActivityHousesSelectionBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Each key is paired with the slot in the bindings array that mapBindings fills for that view;
    // slots 2 to 4 receive the toolbar, refresh layout and list.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296630, 2);
    sViewsWithIds.put(2131296889, 3);
    sViewsWithIds.put(2131296900, 4);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  // Writes the edited search text back to the view model.
  public InverseBindingListener searchTextListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Reads the current text as a String; with no view model or no keyword field the edit is not
      // stored anywhere.
      String callbackArg0 = TextViewBindingAdapter.getTextString(searchInput);
      HousesSelectionViewModel viewModel = ActivityHousesSelectionBindingImpl.this.viewModel;
      if (viewModel != null) {
        ObservableField<String> viewModelKeyword = viewModel.keyword;
        if (viewModelKeyword != null) {
          viewModelKeyword.set(callbackArg0);
        }
      }
    }
  };

  /**
   * Bit 0x1 marks a keyword change, 0x2 a new view model and 0x4 a full invalidation; the all-ones
   * start value is replaced by invalidateAll in the constructor.
   */
  public long dirtyFlags = -1L;

  public ActivityHousesSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: index 0 is the root layout, 1 the search field, and 2 to 4 the views listed in
    // sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public ActivityHousesSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field slot, for the keyword observable registered in executeBindings.
    super(bindingComponent, root, 1
        , (AppCompatEditText) bindings[1]
        , (Toolbar) bindings[2]
        , (SmartRefreshLayout) bindings[3]
        , (RecyclerView) bindings[4]
        );
    // Only the views in slots 0 and 1, which are absent from sViewsWithIds, have their tags
    // cleared.
    this.searchInput.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Must come after every view field is assigned, because it schedules the first
    // executeBindings, which reads them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x4 alone reaches every branch of executeBindings, since both
        // masks used there include it.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.viewModel is handled; any other id returns false and changes nothing.
    if (BR.viewModel == variableId) {
      setViewModel((HousesSelectionViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable HousesSelectionViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // 0x2 makes the next pass re-read keyword from the new model and move the registration to
      // it, but does not reinstall the text watcher, which only 0x4 does.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the keyword ObservableField registered by updateRegistration(0, ...); any
        // other slot returns false.
        return onChangeViewModelKeyword((ObservableField<String>) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeViewModelKeyword(ObservableField<String> ViewModelKeyword, int fieldId) {
    // Any other property id does not dirty the binding.
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Copies the flags and zeroes the field in one locked step, so a flag set during this pass is
    // kept for the next one.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String viewModelKeywordGet = null;
    HousesSelectionViewModel viewModel = this.viewModel;
    ObservableField<String> viewModelKeyword = null;

    // For example, after setViewModel the copy is 0x2: 0x2 & 0x7 is non-zero, so keyword is
    // re-read and the text set, while 0x2 & 0x4 is zero, so the watcher is left alone.
    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
            viewModelKeyword = viewModel.keyword;
        }
        // Re-registers slot 0 on the current keyword field, or on null when there is no view
        // model, so changes to a previous model's field stop dirtying this binding.
        updateRegistration(0, viewModelKeyword);

        if (viewModelKeyword != null) {
            viewModelKeywordGet = viewModelKeyword.get();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // With no view model or no keyword field, null text is passed to the adapter.
      TextViewBindingAdapter.setText(this.searchInput, viewModelKeywordGet);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // Runs only on full invalidation, normally the first pass after construction; only the
      // inverse listener is supplied, and the three plain text callbacks are null.
      TextViewBindingAdapter.setTextWatcher(this.searchInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, searchTextListener);
    }
  }
}
