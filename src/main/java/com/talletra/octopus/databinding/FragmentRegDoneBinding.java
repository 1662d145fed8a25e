/*
 * Abstract binding for the registration-done layout. It holds only the bindable
 * RegActivityViewModel slot and passes its constructor arguments straight to ViewDataBinding.
 */
package com.talletra.octopus.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletra.octopus.vm.RegActivityViewModel;

public abstract class FragmentRegDoneBinding extends ViewDataBinding {

    @Bindable
    public RegActivityViewModel mViewModel;

    public FragmentRegDoneBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
