/*
 * Declares the abstract binding for the customer edit screen. It holds final references to the
 * form's views, each set once in the constructor: label groups for tags, budget, house type, house
 * type mold, buying aim, client source and education, three checkboxes, the sex radio group, the
 * address and extra info layouts, the area text and the toolbar. The view model reference is the
 * only mutable @Bindable member. It can change after construction, while the view references
 * cannot.
 */
package com.talletra.octopus.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.donkingliang.labels.LabelsView;
import com.talletra.octopus.vm.CustomerEditViewModel;

public abstract class ActivityCustomerEditBinding extends ViewDataBinding {

    /**
     * Starts as null because the constructor never assigns it, so any code that reads it must
     * handle null.
     */
    @Bindable
    public CustomerEditViewModel mViewModel;

    @NonNull
    public final LabelsView tagLabels;

    @NonNull
    public final AppCompatCheckBox buyHouseCheck;

    @NonNull
    public final AppCompatCheckBox commercialCheck;

    @NonNull
    public final AppCompatCheckBox financeCheck;

    @NonNull
    public final Toolbar toolbar;


    @NonNull
    public final LinearLayoutCompat currentAddressView;

    @NonNull
    public final LinearLayoutCompat officeAddressView;


    @NonNull
    public final RadioGroup sexGroup;

    @NonNull
    public final LabelsView budgetLabels;

    @NonNull
    public final LabelsView houseTypeLabels;

    @NonNull
    public final LabelsView houseTypeMoldLabels;

    @NonNull
    public final LabelsView buyAimLabels;

    @NonNull
    public final LinearLayoutCompat extraInfoLayout;

    @NonNull
    public final LabelsView clientSourceLabels;

    @NonNull
    public final LabelsView educationLabels;

    @NonNull
    public final AppCompatTextView areaText;

    /**
     * The man and female radio buttons are accepted but not kept; reach them through
     * sexGroup.
     */
    public ActivityCustomerEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LabelsView tagLabels
        , AppCompatCheckBox buyHouseCheck
        , AppCompatCheckBox commercialCheck
        , AppCompatCheckBox financeCheck
        , Toolbar toolbar
        , AppCompatRadioButton man, LinearLayoutCompat currentAddressView
        , AppCompatRadioButton female, LinearLayoutCompat officeAddressView
        , RadioGroup sexGroup
        , LabelsView budgetLabels
        , LabelsView houseTypeLabels
        , LabelsView houseTypeMoldLabels
        , LabelsView buyAimLabels
        , LinearLayoutCompat extraInfoLayout
        , LabelsView clientSourceLabels
        , LabelsView educationLabels
        , AppCompatTextView areaText
    ) {
        // The bindable view model is not a constructor argument, so it is still null when this
        // constructor finishes.
        super(_bindingComponent, _root, _localFieldCount);
        this.tagLabels = tagLabels;
        this.buyHouseCheck = buyHouseCheck;
        this.commercialCheck = commercialCheck;
        this.financeCheck = financeCheck;
        this.toolbar = toolbar;
        this.currentAddressView = currentAddressView;
        this.officeAddressView = officeAddressView;
        this.sexGroup = sexGroup;
        this.budgetLabels = budgetLabels;
        this.houseTypeLabels = houseTypeLabels;
        this.houseTypeMoldLabels = houseTypeMoldLabels;
        this.buyAimLabels = buyAimLabels;
        this.extraInfoLayout = extraInfoLayout;
        this.clientSourceLabels = clientSourceLabels;
        this.educationLabels = educationLabels;
        this.areaText = areaText;
    }

}
