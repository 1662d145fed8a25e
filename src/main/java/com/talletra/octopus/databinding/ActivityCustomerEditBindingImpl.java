/*
 * Connects a customer edit screen's views to a CustomerEditViewModel in both directions.
 * executeBindings copies nine ObservableField<String> values into text views, and one
 * InverseBindingListener per view copies edited text back into the matching field. Changes are
 * tracked as bits in mDirtyFlags: onFieldChange, setViewModel and invalidateAll set bits under the
 * object lock and ask for a rebind. executeBindings then takes and clears those bits and refreshes
 * only the views they select. Three click listeners built in the constructor reach
 * _internalCallbackOnClick, which calls loadAreas, addInputTag or saveCustomer on the current view
 * model.
 */
package com.talletra.octopus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.donkingliang.labels.LabelsView;
import com.talletra.octopus.BR;
import com.talletra.octopus.R;
import com.talletra.octopus.vm.CustomerEditViewModel;

import unnamed.ClickHandler;

public class ActivityCustomerEditBindingImpl extends ActivityCustomerEditBinding implements ClickHandler.ClickListener {

    /**
     * Null because the layout includes no other bound layouts, so mapBindings has nothing extra to
     * resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a layout view id to its slot in the bindings array, so these views are
        // found by id. mapBindings is told there are 29 slots, which covers the highest slot used
        // here, 28. Slots 0 to 11 are not listed; the constructor reads them as the views this
        // class binds.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.labelViewBudgetMax, 12);
        sViewsWithIds.put(R.id.labelViewBudgetMin, 13);
        sViewsWithIds.put(R.id.labelViewHouseBought, 14);
        sViewsWithIds.put(R.id.labelViewHouseHouse, 15);
        sViewsWithIds.put(R.id.labelViewMan, 16);
        sViewsWithIds.put(R.id.labelViewWoman, 17);
        sViewsWithIds.put(R.id.labelViewTransgender, 18);
        sViewsWithIds.put(R.id.containerSource, 19);
        sViewsWithIds.put(R.id.labelViewChannelChannel, 20);
        sViewsWithIds.put(R.id.labelViewChannelTag, 21);
        sViewsWithIds.put(R.id.labelCustomerTag, 22);
        sViewsWithIds.put(R.id.labelSourceTag, 23);
        sViewsWithIds.put(R.id.labelViewAddressTag, 24);
        sViewsWithIds.put(R.id.inputContainer, 25);
        sViewsWithIds.put(R.id.textTagContainer, 26);
        sViewsWithIds.put(R.id.labelViewAboutHouse, 27);
        sViewsWithIds.put(R.id.labelViewAboutHouseTag, 28);
    }

    // Inverse bindings: copy edited text back into the view model
    public InverseBindingListener userNameEditTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // If the view model or its userName field is null, the typed text is dropped rather
            // than stored. The set lands on the field registered at slot 7, so onFieldChange sets
            // bit 0x80 and the next pass re-reads only this field.
            String textString = TextViewBindingAdapter.getTextString(userNameEdit);
            CustomerEditViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelUserName = viewModel.userName;
                if (viewModelUserName != null) {
                    viewModelUserName.set(textString);
                }
            }
        }
    };
    /**
     * Same pattern for the phone number field, registered at slot 6, which marks bit 0x40.
     */
    public InverseBindingListener phoneNumberEditTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(phoneNumberEdit);
            CustomerEditViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelPhoneNumber = viewModel.phoneNumber;
                if (viewModelPhoneNumber != null) {
                    viewModelPhoneNumber.set(textString);
                }
            }
        }
    };
    /**
     * Writes the text of mboundView3 into address, registered at slot 5, which marks bit 0x20.
     */
    public InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(mboundView3);
            CustomerEditViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelAddress = viewModel.address;
                if (viewModelAddress != null) {
                    viewModelAddress.set(textString);
                }
            }
        }
    };
    /**
     * Writes into officeAddress, registered at slot 2, which marks bit 0x4.
     */
    public InverseBindingListener officeAddressTextTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(officeAddressText);
            CustomerEditViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelOfficeAddress = viewModel.officeAddress;
                if (viewModelOfficeAddress != null) {
                    viewModelOfficeAddress.set(textString);
                }
            }
        }
    };
    /**
     * The text is stored exactly as typed; no number parsing happens here. budgetMinText is
     * registered at slot 0, which marks bit 0x1.
     */
    public InverseBindingListener budgetMinEditTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(budgetMinEdit);
            CustomerEditViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelBudgetMinText = viewModel.budgetMinText;
                if (viewModelBudgetMinText != null) {
                    viewModelBudgetMinText.set(textString);
                }
            }
        }
    };
    /**
     * Writes into budgetMaxText, registered at slot 4, which marks bit 0x10.
     */
    public InverseBindingListener budgetMaxEditTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(budgetMaxEdit);
            CustomerEditViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelBudgetMaxText = viewModel.budgetMaxText;
                if (viewModelBudgetMaxText != null) {
                    viewModelBudgetMaxText.set(textString);
                }
            }
        }
    };
    /**
     * Writes into downPayment, registered at slot 1, which marks bit 0x2.
     */
    public InverseBindingListener downPaymentEditTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(downPaymentEdit);
            CustomerEditViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelDownPayment = viewModel.downPayment;
                if (viewModelDownPayment != null) {
                    viewModelDownPayment.set(textString);
                }
            }
        }
    };
    /**
     * Writes into tagInput, registered at slot 8, which marks bit 0x100.
     */
    public InverseBindingListener tagInputEditTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(tagInputEdit);
            CustomerEditViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelTagInput = viewModel.tagInput;
                if (viewModelTagInput != null) {
                    viewModelTagInput.set(textString);
                }
            }
        }
    };
    public InverseBindingListener areaTextTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // areaText is a superclass field, reached through the outer instance. Its text goes to
            // areaName, registered at slot 3, which marks bit 0x8.
            String textString = TextViewBindingAdapter.getTextString(ActivityCustomerEditBindingImpl.this.areaText);
            CustomerEditViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelAreaName = viewModel.areaName;
                if (viewModelAreaName != null) {
                    viewModelAreaName.set(textString);
                }
            }
        }
    };

    // One bit per observed field (0..8), bit 9 for the view model, bit 10 for a full rebind
    public long mDirtyFlags = -1L;

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatEditText userNameEdit;
    @NonNull
    public final AppCompatButton addTagButton;
    @NonNull
    public final AppCompatButton saveButton;
    @NonNull
    public final AppCompatEditText phoneNumberEdit;
    /**
     * Taken from bindings slot 3 and shows the view model's address field.
     */
    @NonNull
    public final AppCompatTextView mboundView3;
    @NonNull
    public final AppCompatTextView officeAddressText;
    @NonNull
    public final AppCompatEditText budgetMinEdit;
    @NonNull
    public final AppCompatEditText budgetMaxEdit;
    @NonNull
    public final AppCompatEditText downPaymentEdit;
    @NonNull
    public final AppCompatEditText tagInputEdit;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback43;
    /**
     * Each callback is a ClickHandler carrying a source id, and the id, not the field name,
     * decides the action. mCallback43 carries 2 (addInputTag), mCallback41 carries 1 (loadAreas)
     * and mCallback42 carries 3 (saveCustomer).
     */
    @Nullable
    public final View.OnClickListener mCallback41;
    @Nullable
    public final View.OnClickListener mCallback42;

    public ActivityCustomerEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds a 29-slot view array from root, using sViewsWithIds for the id-based slots, and
        // hands it to the main constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    public ActivityCustomerEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable slots used by updateRegistration, indices 0 to 8, one
        // per view model field. Array slots are passed to the superclass by position. Slot 8 is
        // areaText, which the superclass holds and this class also binds.
        super(bindingComponent, root, 9
            , (LabelsView) bindings[22]
            , (AppCompatCheckBox) bindings[17]
            , (AppCompatCheckBox) bindings[18]
            , (AppCompatCheckBox) bindings[16]
            , (Toolbar) bindings[12]
            , (AppCompatRadioButton) bindings[14]
            , (LinearLayoutCompat) bindings[20]
            , (AppCompatRadioButton) bindings[15]
            , (LinearLayoutCompat) bindings[21]
            , (RadioGroup) bindings[13]
            , (LabelsView) bindings[28]
            , (LabelsView) bindings[27]
            , (LabelsView) bindings[23]
            , (LabelsView) bindings[24]
            , (LinearLayoutCompat) bindings[19]
            , (LabelsView) bindings[25]
            , (LabelsView) bindings[26]
            , (AppCompatTextView) bindings[8]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The tag is cleared once the view has been found, here and for each bound view below, so
        // no lookup tag stays on the view.
        this.rootLayout.setTag(null);
        this.userNameEdit = (AppCompatEditText) bindings[1];
        this.userNameEdit.setTag(null);
        this.addTagButton = (AppCompatButton) bindings[10];
        this.addTagButton.setTag(null);
        this.saveButton = (AppCompatButton) bindings[11];
        this.saveButton.setTag(null);
        this.phoneNumberEdit = (AppCompatEditText) bindings[2];
        this.phoneNumberEdit.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.officeAddressText = (AppCompatTextView) bindings[4];
        this.officeAddressText.setTag(null);
        this.budgetMinEdit = (AppCompatEditText) bindings[5];
        this.budgetMinEdit.setTag(null);
        this.budgetMaxEdit = (AppCompatEditText) bindings[6];
        this.budgetMaxEdit.setTag(null);
        this.downPaymentEdit = (AppCompatEditText) bindings[7];
        this.downPaymentEdit.setTag(null);
        this.tagInputEdit = (AppCompatEditText) bindings[9];
        this.tagInputEdit.setTag(null);
        // areaText was assigned by the superclass from slot 8, so only its tag is cleared here.
        this.areaText.setTag(null);
        // Ties this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback43 = new ClickHandler(this, 2);
        mCallback41 = new ClickHandler(this, 1);
        mCallback42 = new ClickHandler(this, 3);
        // Marks everything dirty and schedules the first pass, which installs the watchers and
        // click listeners and fills every text view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // An assignment rather than an OR is enough, because bit 0x400 is part of every
                // mask tested in executeBindings, so any earlier bits would add nothing.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even a lone field or view model bit; no child
            // bindings are checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id is rejected by returning false.
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException when the value has another type. Null is accepted
            // and clears the view model.
            setViewModel((CustomerEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CustomerEditViewModel viewModel) {
        // The model is stored before the bit is set, so the pass this triggers reads the new
        // model. Bit 0x200 makes every field block re-read and re-register its ObservableField
        // from the new model, while watchers and click listeners stay as installed. With null,
        // every updateRegistration gets null, which drops the old observers, and every text view
        // is set to null.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the index passed to updateRegistration in executeBindings, so case
        // n matches bit 1 << n.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBudgetMinText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelDownPayment((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelOfficeAddress((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelAreaName((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelBudgetMaxText((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelAddress((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelPhoneNumber((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelUserName((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelTagInput((ObservableField<String>) object, fieldId);
        }
        // An unknown slot reports no change.
        return false;
    }
    public final boolean onChangeViewModelBudgetMinText(ObservableField<String> viewModelBudgetMinText, int fieldId) {
        // Any other field id is ignored and false is returned, so no rebind is scheduled.
        if (fieldId == BR._all) {
            // ObservableField.set notifies with BR._all, so each set on the field reaches this
            // branch. Bit 0x1 is 1 << 0 for slot 0 and is tested by mask 0x601.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelDownPayment(ObservableField<String> viewModelDownPayment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Slot 1: bit 0x2, tested by mask 0x602.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelOfficeAddress(ObservableField<String> viewModelOfficeAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Slot 2: bit 0x4, tested by mask 0x604.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelAreaName(ObservableField<String> viewModelAreaName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Slot 3: bit 0x8, tested by mask 0x608.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelBudgetMaxText(ObservableField<String> viewModelBudgetMaxText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Slot 4: bit 0x10, tested by mask 0x610.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelAddress(ObservableField<String> viewModelAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Slot 5: bit 0x20, tested by mask 0x620.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPhoneNumber(ObservableField<String> viewModelPhoneNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Slot 6: bit 0x40, tested by mask 0x640.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelUserName(ObservableField<String> viewModelUserName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Slot 7: bit 0x80, tested by mask 0x680.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTagInput(ObservableField<String> viewModelTagInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Slot 8: bit 0x100, tested by mask 0x700.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock. A change that arrives while views are
        // being updated sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so the whole pass works on one instance.
        CustomerEditViewModel viewModel = mViewModel;
        // These locals stay null unless read. Each is used only under the same mask that reads it,
        // so a null here never overwrites a view that was not dirty.
        String viewModelBudgetMinTextGet = null;
        String viewModelDownPaymentGet = null;
        String viewModelOfficeAddressGet = null;
        String viewModelAreaNameGet = null;
        String viewModelBudgetMaxTextGet = null;
        String viewModelAddressGet = null;
        String viewModelPhoneNumberGet = null;
        String viewModelUserNameGet = null;
        String viewModelTagInputGet = null;

        // 0x7ff covers all eleven bits; with none set, nothing is read.
        if ((dirtyFlags & 0x7ffL) != 0) {
                // 0x601 is the field bit 0x1 plus the view model bit 0x200 and the full rebind bit
                // 0x400. budgetMinText is therefore re-read when it changed, when the model was
                // replaced, or on a full rebind, and each block below follows the same pattern
                // with its own bit. Example: a typed phone number sets only 0x40, so only the
                // 0x640 block runs.
                if ((dirtyFlags & 0x601L) != 0) {
                        ObservableField<String> viewModelBudgetMinText = null;
                        if (viewModel != null) {
                            // read viewModel.budgetMinText
                            viewModelBudgetMinText = viewModel.budgetMinText;
                        }
                        // Registers the current field at slot 0 so its later changes reach
                        // onFieldChange case 0. Passing null, as when the view model is null,
                        // removes any earlier registration.
                        updateRegistration(0, viewModelBudgetMinText);

                        if (viewModelBudgetMinText != null) {
                            // read viewModel.budgetMinText.get()
                            viewModelBudgetMinTextGet = viewModelBudgetMinText.get();
                        }
                }
                if ((dirtyFlags & 0x602L) != 0) {
                        ObservableField<String> viewModelDownPayment = null;
                        if (viewModel != null) {
                            // read viewModel.downPayment
                            viewModelDownPayment = viewModel.downPayment;
                        }
                        updateRegistration(1, viewModelDownPayment);

                        if (viewModelDownPayment != null) {
                            // read viewModel.downPayment.get()
                            viewModelDownPaymentGet = viewModelDownPayment.get();
                        }
                }
                if ((dirtyFlags & 0x604L) != 0) {
                        ObservableField<String> viewModelOfficeAddress = null;
                        if (viewModel != null) {
                            // read viewModel.officeAddress
                            viewModelOfficeAddress = viewModel.officeAddress;
                        }
                        updateRegistration(2, viewModelOfficeAddress);

                        if (viewModelOfficeAddress != null) {
                            // read viewModel.officeAddress.get()
                            viewModelOfficeAddressGet = viewModelOfficeAddress.get();
                        }
                }
                if ((dirtyFlags & 0x608L) != 0) {
                        ObservableField<String> viewModelAreaName = null;
                        if (viewModel != null) {
                            // read viewModel.areaName
                            viewModelAreaName = viewModel.areaName;
                        }
                        updateRegistration(3, viewModelAreaName);

                        if (viewModelAreaName != null) {
                            // read viewModel.areaName.get()
                            viewModelAreaNameGet = viewModelAreaName.get();
                        }
                }
                if ((dirtyFlags & 0x610L) != 0) {
                        ObservableField<String> viewModelBudgetMaxText = null;
                        if (viewModel != null) {
                            // read viewModel.budgetMaxText
                            viewModelBudgetMaxText = viewModel.budgetMaxText;
                        }
                        updateRegistration(4, viewModelBudgetMaxText);

                        if (viewModelBudgetMaxText != null) {
                            // read viewModel.budgetMaxText.get()
                            viewModelBudgetMaxTextGet = viewModelBudgetMaxText.get();
                        }
                }
                if ((dirtyFlags & 0x620L) != 0) {
                        ObservableField<String> viewModelAddress = null;
                        if (viewModel != null) {
                            // read viewModel.address
                            viewModelAddress = viewModel.address;
                        }
                        updateRegistration(5, viewModelAddress);

                        if (viewModelAddress != null) {
                            // read viewModel.address.get()
                            viewModelAddressGet = viewModelAddress.get();
                        }
                }
                if ((dirtyFlags & 0x640L) != 0) {
                        ObservableField<String> viewModelPhoneNumber = null;
                        if (viewModel != null) {
                            // read viewModel.phoneNumber
                            viewModelPhoneNumber = viewModel.phoneNumber;
                        }
                        updateRegistration(6, viewModelPhoneNumber);

                        if (viewModelPhoneNumber != null) {
                            // read viewModel.phoneNumber.get()
                            viewModelPhoneNumberGet = viewModelPhoneNumber.get();
                        }
                }
                if ((dirtyFlags & 0x680L) != 0) {
                        ObservableField<String> viewModelUserName = null;
                        if (viewModel != null) {
                            // read viewModel.userName
                            viewModelUserName = viewModel.userName;
                        }
                        updateRegistration(7, viewModelUserName);

                        if (viewModelUserName != null) {
                            // read viewModel.userName.get()
                            viewModelUserNameGet = viewModelUserName.get();
                        }
                }
                if ((dirtyFlags & 0x700L) != 0) {
                        ObservableField<String> viewModelTagInput = null;
                        if (viewModel != null) {
                            // read viewModel.tagInput
                            viewModelTagInput = viewModel.tagInput;
                        }
                        updateRegistration(8, viewModelTagInput);

                        if (viewModelTagInput != null) {
                            // read viewModel.tagInput.get()
                            viewModelTagInputGet = viewModelTagInput.get();
                        }
                }
        }
        // Text is pushed only where the mask matched. setText leaves the view alone when the new
        // text equals what it already shows, so a value that came from the view's own watcher does
        // not reset the cursor.
        if ((dirtyFlags & 0x680L) != 0) {
            TextViewBindingAdapter.setText(this.userNameEdit, viewModelUserNameGet);
        }
        // Watchers and click listeners are installed only on a full rebind (0x400). Replacing the
        // view model (0x200) keeps them, and they work with the new model because they read
        // mViewModel at call time.
        if ((dirtyFlags & 0x400L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.userNameEdit, null, null, null, userNameEditTextAttrChanged);
            // addTagButton gets source id 2 and saveButton id 3; _internalCallbackOnClick decodes
            // both.
            this.addTagButton.setOnClickListener(mCallback43);
            this.saveButton.setOnClickListener(mCallback42);
            TextViewBindingAdapter.setTextWatcher(this.phoneNumberEdit, null, null, null, phoneNumberEditTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, mboundView3androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.officeAddressText, null, null, null, officeAddressTextTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.budgetMinEdit, null, null, null, budgetMinEditTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.budgetMaxEdit, null, null, null, budgetMaxEditTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.downPaymentEdit, null, null, null, downPaymentEditTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tagInputEdit, null, null, null, tagInputEditTextAttrChanged);
            // areaText gets both a click listener with id 1 (loadAreas) and a text watcher that
            // writes to areaName.
            this.areaText.setOnClickListener(mCallback41);
            TextViewBindingAdapter.setTextWatcher(this.areaText, null, null, null, areaTextTextAttrChanged);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            TextViewBindingAdapter.setText(this.phoneNumberEdit, viewModelPhoneNumberGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelAddressGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            TextViewBindingAdapter.setText(this.officeAddressText, viewModelOfficeAddressGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setText(this.budgetMinEdit, viewModelBudgetMinTextGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            TextViewBindingAdapter.setText(this.budgetMaxEdit, viewModelBudgetMaxTextGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            TextViewBindingAdapter.setText(this.downPaymentEdit, viewModelDownPaymentGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            TextViewBindingAdapter.setText(this.tagInputEdit, viewModelTagInputGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            // areaName is refreshed under mask 0x608, matching its read block above.
            TextViewBindingAdapter.setText(this.areaText, viewModelAreaNameGet);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The view model is read at click time. With no view model, or an id other than 1, 2 or 3,
        // the click does nothing.
        CustomerEditViewModel viewModel = mViewModel;
        // sourceId is matched against the ids given to each ClickHandler in the constructor.
        switch (sourceId) {
            case 1:
                if (viewModel != null) {
                    viewModel.loadAreas();
                }
                break;
            case 2:
                if (viewModel != null) {
                    viewModel.addInputTag();
                }
                break;
            case 3:
                if (viewModel != null) {
                    viewModel.saveCustomer();
                }
                break;
        }
    }
}
