/*
 * Holds final references to the views of a customer follow-up screen, each assigned once in the
 * constructor from arguments supplied by a subclass. No bound variables or binding logic are
 * declared here. The local field count is passed straight to the base class, which keeps that many
 * observable slots.
 */
package com.talletra.octopus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public abstract class ActivityCustomerFollowBinding extends ViewDataBinding {

    // 列表
    @NonNull
    public final DiscreteScrollView houseScrollView;
    // 下拉刷新
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * A LinearLayoutCompat serves as the add-record control rather than a button widget.
     */
    @NonNull
    public final LinearLayoutCompat addRecordButton;
    @NonNull
    public final AppCompatTextView customerNameText;
    @NonNull
    public final AppCompatTextView customerPhoneText;
    @NonNull
    public final AppCompatTextView followTimeText;
    @NonNull
    public final AppCompatTextView followStatusText;
    @NonNull
    public final RecyclerView followLogRecyclerView;
    @NonNull
    public final AppCompatButton customerDetailButton;
    @NonNull
    public final AppCompatButton recommendButton;
    // 标题栏
    @NonNull
    public final Toolbar toolbar;

    /**
     * houseLayout is accepted but not stored.
     */
    public ActivityCustomerFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            AppCompatButton customerDetailButton, AppCompatButton recommendButton, Toolbar toolbar,
                                            AppCompatTextView customerNameText, AppCompatTextView customerPhoneText, AppCompatTextView followTimeText, AppCompatTextView followStatusText,
                                            LinearLayoutCompat houseLayout, LinearLayoutCompat addRecordButton,
                                            SmartRefreshLayout refreshLayout,
                                            RecyclerView followLogRecyclerView,
                                            DiscreteScrollView houseScrollView) {
        // _localFieldCount sets how many observable slots the base class allocates; this class
        // registers none itself.
        super(_bindingComponent, _root, _localFieldCount);
        // Assignment order differs from the parameter order, but each field still takes the
        // argument of the same name.
        this.customerDetailButton = customerDetailButton;
        this.recommendButton = recommendButton;
        this.toolbar = toolbar;
        this.customerNameText = customerNameText;
        this.customerPhoneText = customerPhoneText;
        this.followTimeText = followTimeText;
        this.followStatusText = followStatusText;
        this.addRecordButton = addRecordButton;
        this.refreshLayout = refreshLayout;
        this.followLogRecyclerView = followLogRecyclerView;
        this.houseScrollView = houseScrollView;
    }
}
