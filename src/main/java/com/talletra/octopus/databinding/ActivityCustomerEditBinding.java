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

/**
 * Holds the customer edit screen's views and the bindable view model that subclasses set and bind.
 */
public abstract class ActivityCustomerEditBinding extends ViewDataBinding {

    @Bindable
    public CustomerEditViewModel viewModel;

    @NonNull
    public final LabelsView clientTypeLabels;

    @NonNull
    public final AppCompatCheckBox checkBoxOne;

    @NonNull
    public final AppCompatCheckBox checkBoxTwo;

    @NonNull
    public final AppCompatCheckBox checkBoxThree;

    @NonNull
    public final Toolbar toolbar;


    @NonNull
    public final LinearLayoutCompat firstLayout;

    @NonNull
    public final LinearLayoutCompat secondLayout;


    @NonNull
    public final RadioGroup sexRadioGroup;

    @NonNull
    public final LabelsView labelsOne;

    @NonNull
    public final LabelsView labelsTwo;

    @NonNull
    public final LabelsView labelsThree;

    @NonNull
    public final LabelsView labelsFour;

    @NonNull
    public final LinearLayoutCompat thirdLayout;

    @NonNull
    public final LabelsView labelsFive;

    @NonNull
    public final LabelsView labelsSix;

    @NonNull
    public final AppCompatTextView saveText;

    /**
     * The man and female radio buttons are accepted but not kept; reach them through
     * sexRadioGroup.
     */
    public ActivityCustomerEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LabelsView clientTypeLabels
        , AppCompatCheckBox checkBoxOne
        , AppCompatCheckBox checkBoxTwo
        , AppCompatCheckBox checkBoxThree
        , Toolbar toolbar
        , AppCompatRadioButton man, LinearLayoutCompat firstLayout
        , AppCompatRadioButton female, LinearLayoutCompat secondLayout
        , RadioGroup sexRadioGroup
        , LabelsView labelsOne
        , LabelsView labelsTwo
        , LabelsView labelsThree
        , LabelsView labelsFour
        , LinearLayoutCompat thirdLayout
        , LabelsView labelsFive
        , LabelsView labelsSix
        , AppCompatTextView saveText
    ) {
        // The field count passed here sizes the observer slots that the generated subclass
        // registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.clientTypeLabels = clientTypeLabels;
        this.checkBoxOne = checkBoxOne;
        this.checkBoxTwo = checkBoxTwo;
        this.checkBoxThree = checkBoxThree;
        this.toolbar = toolbar;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.sexRadioGroup = sexRadioGroup;
        this.labelsOne = labelsOne;
        this.labelsTwo = labelsTwo;
        this.labelsThree = labelsThree;
        this.labelsFour = labelsFour;
        this.thirdLayout = thirdLayout;
        this.labelsFive = labelsFive;
        this.labelsSix = labelsSix;
        this.saveText = saveText;
    }

}
