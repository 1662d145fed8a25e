/*
 * Generic base for fragments that show a data-bound layout backed by a BaseViewModel. The model
 * comes from the subclass's createViewModel when the fragment object is constructed. It is
 * registered on the host activity's lifecycle in onCreate and removed in onDestroy. onCreateView
 * inflates and binds the layout only once and keeps the binding, so later view recreations return
 * the same root and initData runs a single time. The other callbacks only log.
 */
package com.talletra.octopus.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.talletra.octopus.BR;

import unnamed.DebugLog;

/**
 *
 * @param <VM>  这个Fragment的ViewModel
 * @param <VDB> 这个Fragment对应的DataBinding
 */

public abstract class BaseFragment<VM extends BaseViewModel, VDB extends ViewDataBinding> extends Fragment {

    /**
     * Evaluated during construction, before the subclass's own field initialisers have run, so
     * createViewModel must not rely on subclass fields; the instance does not come from a
     * ViewModelProvider.
     */
    public VM viewModel = createViewModel();
    public VDB binding;

    public abstract int getLayoutId();//初始化布局
    public abstract void initData(Bundle savedInstanceState);//初始化控件
    public abstract VM createViewModel();//创建ViewModel


    @Override
    public void onAttach(@NonNull Context context) {
        DebugLog.log("------[BaseFragment]---onAttach");
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        DebugLog.log("------[BaseFragment]--- onCreate");
        super.onCreate(savedInstanceState);
        //绑定ViewModel 监听fragment生命周期
        getActivity().getLifecycle().addObserver(viewModel);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        DebugLog.log("------[BaseFragment]--- onCreateView==" + container);
        // When the fragment's view is destroyed and created again, for example on return from the
        // back stack, the kept binding's root is returned and initData is not called a second
        // time.
        if (binding == null) {
            // attachToParent is false because the fragment manager adds the returned view to the
            // container itself.
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            binding.setVariable(BR.viewModel, viewModel);//绑定viewModel
            // Runs after the viewModel variable is set, so the subclass starts with a bound
            // layout.
            initData(savedInstanceState);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        DebugLog.log("------[BaseFragment]--- onDestroy");
        super.onDestroy();
        // The model observes the activity's lifecycle, not the fragment's, so its lifecycle logs
        // follow the host activity; this removal balances the addObserver in onCreate.
        getActivity().getLifecycle().removeObserver(viewModel);
    }

    @Override
    public void onDestroyView() {
        DebugLog.log("------[BaseFragment]--- onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        DebugLog.log("------[BaseFragment]--- onDetach");
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(final boolean hidden) {
        DebugLog.log("------[BaseFragment]--- hidden="+hidden);
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        DebugLog.log("------[BaseFragment]--- onPause");
        super.onPause();
    }

    @Override
    public void onResume() {
        DebugLog.log("------[BaseFragment]--- onResume");
        super.onResume();
    }

    @Override
    public void onStart() {
        DebugLog.log("------[BaseFragment]--- onStart");
        super.onStart();
    }

    @Override
    public void onStop() {
        DebugLog.log("------[BaseFragment]--- onStop");
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        DebugLog.log("------[BaseFragment]--- onViewCreated");
        super.onViewCreated(view, savedInstanceState);
    }
}
