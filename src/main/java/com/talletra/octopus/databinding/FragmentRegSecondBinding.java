/*
 * Abstract base for the second registration step, keeping the SMS code button, the gender group
 * and the profession picker plus a bindable view model slot. FragmentRegSecondBindingImpl passes
 * these three views from mapped slots 8, 10 and 11 and stores every other view itself.
 */
package com.talletra.octopus.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletra.octopus.vm.RegActivityViewModel;

/**
 * Base binding for the second registration step: identity, gender, area, team, shop and SMS code.
 */
public abstract class FragmentRegSecondBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnGetCode;

    @NonNull
    public final RadioGroup rgGender;

    @NonNull
    public final LinearLayoutCompat professionPicker;

    /**
     * Null until setViewModel runs; the click and inverse listeners check for null first.
     */
    @Bindable
    public RegActivityViewModel mViewModel;

    public FragmentRegSecondBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton btnGetCode
        , RadioGroup rgGender
        , LinearLayoutCompat professionPicker
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGetCode = btnGetCode;
        this.rgGender = rgGender;
        this.professionPicker = professionPicker;
    }

}
