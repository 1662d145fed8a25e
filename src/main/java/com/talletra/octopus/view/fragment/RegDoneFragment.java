/*
 * Shows the registration finish screen bound to RegActivityViewModel, taken from the host activity
 * so it is the same instance the earlier steps filled.
 */
package com.talletra.octopus.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.talletra.octopus.BR;
import com.talletra.octopus.R;
import com.talletra.octopus.databinding.FragmentRegDoneBinding;
import com.talletra.octopus.vm.RegActivityViewModel;

/**
 * Final registration step. Its done button calls reset() on the RegActivityViewModel it shares
 * with the host activity, which closes the registration screen.
 */
public class RegDoneFragment extends Fragment {
    public FragmentRegDoneBinding binding;
    public RegActivityViewModel regViewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Activity-scoped, so this is the instance the other registration fragments use; it is
        // also added as an observer of this fragment's lifecycle.
        regViewModel = new ViewModelProvider(getActivity()).get(RegActivityViewModel.class);
        getLifecycle().addObserver(regViewModel);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reg_done, container, false);

        binding.setVariable(BR.viewModel, regViewModel);
        binding.executePendingBindings();

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the addObserver in onCreateView, so the view model stops following this
        // fragment once it is destroyed.
        getLifecycle().removeObserver(regViewModel);
    }
}
