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

/**
 * Base binding for the customer follow screen; it holds the views and the subclass supplies the
 * binding logic.
 */
public abstract class ActivityCustomerFollowBinding extends ViewDataBinding {

    // 列表
    @NonNull
    public final DiscreteScrollView cardScrollView;
    // 下拉刷新
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final LinearLayoutCompat filterLayout;
    @NonNull
    public final AppCompatTextView firstTextView;
    @NonNull
    public final AppCompatTextView secondTextView;
    @NonNull
    public final AppCompatTextView thirdTextView;
    @NonNull
    public final AppCompatTextView fourthTextView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatButton leftButton;
    @NonNull
    public final AppCompatButton rightButton;
    // 标题栏
    @NonNull
    public final Toolbar toolbar;

    /**
     * filterContainer is accepted but not stored; only filterLayout is kept. The cardView
     * parameter becomes the cardScrollView field.
     */
    public ActivityCustomerFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            AppCompatButton leftButton, AppCompatButton rightButton, Toolbar toolbar,
                                            AppCompatTextView firstTextView, AppCompatTextView secondTextView, AppCompatTextView thirdTextView, AppCompatTextView fourthTextView,
                                            LinearLayoutCompat filterContainer, LinearLayoutCompat filterLayout,
                                            SmartRefreshLayout refreshLayout,
                                            RecyclerView recyclerView,
                                            DiscreteScrollView cardView) {
        // _localFieldCount is the number of observable slots the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.toolbar = toolbar;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.filterLayout = filterLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.cardScrollView = cardView;
    }
}
