/*
 * Abstract binding base that passes the component, root view and observed-field count on to
 * ViewDataBinding.
 */
package com.talletra.octopus.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityRegBinding extends ViewDataBinding {
    public ActivityRegBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
