/*
 * Declares the abstract binding for the customer detail screen: four final view references (detail
 * list, toolbar, tag labels and edit button), assigned once in the constructor from views that a
 * concrete subclass passes in.
 */
package com.talletra.octopus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.donkingliang.labels.LabelsView;
import com.talletra.octopus.customview.CustomListView;

public abstract class ActivityCustomerDetailBinding extends ViewDataBinding {

    @NonNull
    public final CustomListView detailList;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final LabelsView tagLabels;

    @NonNull
    public final AppCompatTextView editButton;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sets how many observable local fields
     * the subclass may register.
     */
    public ActivityCustomerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomListView detailList
        , Toolbar toolbar
        , LabelsView tagLabels
        , AppCompatTextView addContactText
        , AppCompatTextView editButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailList = detailList;
        this.toolbar = toolbar;
        this.tagLabels = tagLabels;
        this.editButton = editButton;
    }

}
