/*
 * Declares the home fragment's binding, with final fields for its views and the
 * HomeFragmentViewModel they bind to. The views are the search box and button, a title, a notice
 * banner and an image banner, a tab layout, a category grid and a plain grid, a list, a data
 * button and two text labels. The constructor receives the mapped views from a subclass in a fixed
 * order. It stores them before the base class gets the binding component, root and field count.
 * Nothing here reads the view model or touches the views.
 */
package com.talletra.octopus.databinding;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.talletra.octopus.customview.CustomGridView;
import com.talletra.octopus.vm.HomeFragmentViewModel;
import com.superluo.textbannerlibrary.TextBannerView;
import com.youth.banner.Banner;

//首页
public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton myDataButton;
    @NonNull
    public final CustomGridView categoryGridView;
    @NonNull
    public final GridView gridView;
    @NonNull
    public final Banner banner;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatButton searchButton;
    @NonNull
    public final AppCompatEditText searchEditText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextBannerView noticeBanner;
    @NonNull
    public final AppCompatTextView firstText;
    @NonNull
    public final AppCompatTextView loginHintText;

    // bindable
    @Bindable
    public HomeFragmentViewModel mViewModel;

    /**
     * The subclass's casts fix the parameter order, so adding or reordering a view means changing
     * both sides together.
     */
    public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton myDataButton
        , CustomGridView categoryGridView
        , GridView gridView
        , Banner banner
        , TabLayout tabLayout
        , AppCompatTextView titleText
        , AppCompatButton searchButton
        , AppCompatEditText searchEditText
        , androidx.appcompat.widget.LinearLayoutCompat contentLayout
        , RecyclerView recyclerView
        , TextBannerView noticeBanner
        , AppCompatTextView firstText
        , AppCompatTextView loginHintText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.myDataButton = myDataButton;
        this.categoryGridView = categoryGridView;
        this.gridView = gridView;
        this.banner = banner;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.searchButton = searchButton;
        this.searchEditText = searchEditText;
        this.recyclerView = recyclerView;
        this.noticeBanner = noticeBanner;
        this.firstText = firstText;
        this.loginHintText = loginHintText;
    }
}
