/*
 * Holds final references to the views of the house detail layout, handed in once through the
 * constructor, together with a bindable HousesDetailViewModel slot. The class is abstract, so a
 * concrete subclass supplies the binding logic and passes each view into this constructor in
 * parameter order. The base ViewDataBinding receives the root view and local field count and
 * tracks rebinding from there. The views range from text fields such as address and averagePrice
 * to containers such as the banner, map view, tab layout and view pager.
 */
package com.talletra.octopus.databinding;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mapapi.map.TextureMapView;
import com.donkingliang.labels.LabelsView;
import com.google.android.material.tabs.TabLayout;
import com.talletra.octopus.vm.HousesDetailViewModel;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.youth.banner.Banner;

/**
 * Holds the views of the house detail screen.
 */
public abstract class ActivityHousesDetailBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayoutCompat favorites;

    @NonNull
    public final LinearLayoutCompat leadShop;

    @NonNull
    public final GridView sellGrid;

    @NonNull
    public final AppCompatTextView address;

    @NonNull
    public final AppCompatTextView averagePrice;

    @NonNull
    public final AppCompatImageButton ivClose;

    @NonNull
    public final Banner banner;

    @NonNull
    public final LabelsView decorationStandard;

    @NonNull
    public final AppCompatTextView deliveryTime;

    @NonNull
    public final AppCompatTextView developers;

    @NonNull
    public final LinearLayoutCompat favoritesIcon;

    @NonNull
    public final LabelsView houseLabel;

    @NonNull
    public final AppCompatTextView licence;

    @NonNull
    public final AppCompatTextView openTime;

    @NonNull
    public final AppCompatTextView directorPhone;

    @NonNull
    public final AppCompatTextView houseArea;

    @NonNull
    public final AppCompatTextView favoritesText;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final Toolbar tbToolbar;

    @NonNull
    public final NestedScrollView nsNestedHs;

    @NonNull
    public final LinearLayoutCompat rlPhone;

    @NonNull
    public final TextureMapView mapView;

    @NonNull
    public final DiscreteScrollView rvHousesType;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final AppCompatTextView tvHousesName;

    @NonNull
    public final ViewPager viewPager;

    @Bindable
    public HousesDetailViewModel mViewModel;

    /**
     * tvHousesType is accepted but not stored in a field.
     */
    public ActivityHousesDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayoutCompat favorites
        , LinearLayoutCompat leadShop
        , GridView sellGrid
        , AppCompatTextView address
        , AppCompatTextView averagePrice
        , AppCompatImageButton ivClose
        , Banner banner
        , LabelsView decorationStandard
        , AppCompatTextView deliveryTime
        , AppCompatTextView developers
        , LinearLayoutCompat favoritesIcon
        , LabelsView houseLabel
        , AppCompatTextView licence
        , AppCompatTextView openTime
        , AppCompatTextView directorPhone
        , AppCompatTextView houseArea
        , AppCompatTextView favoritesText
        , AppCompatTextView title
        , Toolbar tbToolbar
        , NestedScrollView nsNestedHs
        , LinearLayoutCompat rlPhone
        , TextureMapView mapView
        , DiscreteScrollView rvHousesType
        , TabLayout tabLayout
        , AppCompatTextView tvHousesName
        , AppCompatTextView tvHousesType
        , ViewPager viewPager
    ) {
        // Java requires the superclass to be constructed first; _localFieldCount tells
        // ViewDataBinding how many observable fields it must keep listener slots for.
        super(_bindingComponent, _root, _localFieldCount);
        this.favorites = favorites;
        this.leadShop = leadShop;
        this.sellGrid = sellGrid;
        this.address = address;
        this.averagePrice = averagePrice;
        this.ivClose = ivClose;
        this.banner = banner;
        this.decorationStandard = decorationStandard;
        this.deliveryTime = deliveryTime;
        this.developers = developers;
        this.favoritesIcon = favoritesIcon;
        this.houseLabel = houseLabel;
        this.licence = licence;
        this.openTime = openTime;
        this.directorPhone = directorPhone;
        this.houseArea = houseArea;
        this.favoritesText = favoritesText;
        this.title = title;
        this.tbToolbar = tbToolbar;
        this.nsNestedHs = nsNestedHs;
        this.rlPhone = rlPhone;
        this.mapView = mapView;
        this.rvHousesType = rvHousesType;
        this.tabLayout = tabLayout;
        // Parameter order and assignment order stop matching here, so when adding a view, check
        // its position against the parameter list rather than the list of assignments.
        this.tvHousesName = tvHousesName;
        this.viewPager = viewPager;
    }

}
