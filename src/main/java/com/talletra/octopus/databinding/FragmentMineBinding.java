package com.talletra.octopus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletra.octopus.vm.MineFragmentViewModel;

/**
 * Base binding for the mine fragment layout, holding the views exposed by id. The two
 * LinearLayoutCompat arguments are accepted but not stored.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final AppCompatTextView titleTextView;
    @NonNull
    public final AppCompatTextView subtitleTextView;
    @NonNull
    public final AppCompatTextView labelTextView;
    @NonNull
    public final AppCompatTextView footerTextView;
    @NonNull
    public final AppCompatTextView hintTextView;
    @NonNull
    public final AppCompatImageButton actionImageButton;
    @NonNull
    public final AppCompatTextView captionTextView;
    @NonNull
    public final AppCompatTextView detailTextView;
    @NonNull
    public final AppCompatTextView valueTextView;

    /**
     * Bound view model. The subclass setter also marks it dirty and requests a rebind.
     */
    @Bindable
    public MineFragmentViewModel mViewModel;

    public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat firstLayout, LinearLayoutCompat secondLayout,
                                  AppCompatImageView imageView, AppCompatTextView titleTextView, AppCompatTextView subtitleTextView,
                                  AppCompatTextView labelTextView, AppCompatTextView footerTextView, AppCompatTextView hintTextView,
                                  AppCompatImageButton actionImageButton, AppCompatTextView captionTextView,
                                  AppCompatTextView detailTextView, AppCompatTextView valueTextView) {
        // _localFieldCount sizes the superclass's table of observed fields, which the subclass
        // sets to 3.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
        this.labelTextView = labelTextView;
        this.footerTextView = footerTextView;
        this.hintTextView = hintTextView;
        this.actionImageButton = actionImageButton;
        this.captionTextView = captionTextView;
        this.detailTextView = detailTextView;
        this.valueTextView = valueTextView;
    }

}
