/*
 * Abstract binding base that keeps a button and a toolbar as final fields. Its constructor sets
 * each of them once, after ViewDataBinding has received the component, the root view and the
 * observed-field count.
 */
package com.talletra.octopus.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySecurityCenterBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final Toolbar toolbar;

    public ActivitySecurityCenterBinding(Object _bindingComponent, android.view.View _root
        , int _localFieldCount, AppCompatButton actionButton, Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.toolbar = toolbar;
    }
}
