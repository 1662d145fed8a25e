/*
 * Declares the views of the mine fragment layout that the concrete binding exposes, along with the
 * bindable view-model slot. The constructor hands the binding component, root and local field
 * count to ViewDataBinding, then keeps each view it is given in a final field for callers to use
 * directly.
 */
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

public abstract class FragmentMineBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView avatarImage;
    @NonNull
    public final AppCompatTextView bankCardText;
    @NonNull
    public final AppCompatTextView brokerageText;
    @NonNull
    public final AppCompatTextView customerServiceText;
    @NonNull
    public final AppCompatTextView deptText;
    @NonNull
    public final AppCompatTextView phoneText;
    @NonNull
    public final AppCompatImageButton settingsButton;
    @NonNull
    public final AppCompatTextView nicknameText;
    @NonNull
    public final AppCompatTextView userAgreementText;
    @NonNull
    public final AppCompatTextView privacyPolicyText;

    @Bindable
    public MineFragmentViewModel mViewModel;

    /**
     * The subclass passes views from its bindings array in exactly this parameter order, so any
     * reordering here must also be made there.
     */
    public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat firstLayout, LinearLayoutCompat secondLayout,
                                  AppCompatImageView avatarImage, AppCompatTextView bankCardText, AppCompatTextView brokerageText,
                                  AppCompatTextView customerServiceText, AppCompatTextView deptText, AppCompatTextView phoneText,
                                  AppCompatImageButton settingsButton, AppCompatTextView nicknameText,
                                  AppCompatTextView userAgreementText, AppCompatTextView privacyPolicyText) {
        // The local field count is the number of observable slots the subclass registers, which is
        // 3 for FragmentMineBindingImpl.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.bankCardText = bankCardText;
        this.brokerageText = brokerageText;
        this.customerServiceText = customerServiceText;
        this.deptText = deptText;
        this.phoneText = phoneText;
        this.settingsButton = settingsButton;
        this.nicknameText = nicknameText;
        this.userAgreementText = userAgreementText;
        this.privacyPolicyText = privacyPolicyText;
    }

}
