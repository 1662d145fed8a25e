/*
 * Security centre screen whose one action is permanent account deletion. The action button opens a
 * confirmation dialog, confirming calls viewModel.deleteAccount(), and the view model's accountDeleted ends
 * the activity with RESULT_OK so that the caller can tell the account was deleted.
 */
package com.talletra.octopus.view.activity;

import android.os.Bundle;
import android.view.View;

import com.talletra.octopus.R;
import com.talletra.octopus.base.BaseActivity;
import com.talletra.octopus.databinding.ActivitySecurityCenterBinding;
import com.talletra.octopus.vm.SecurityCenterViewModel;
import com.pedaily.yc.ycdialoglib.fragment.CustomDialogFragment;

/**
 * 安全中心
 */
public class SecurityCenterActivity extends BaseActivity<SecurityCenterViewModel, ActivitySecurityCenterBinding> {


private void onBackClick(View v) {
    finish();
}

private void onDeleteAccountClick(View v) {
    showDeleteAccountDialog();
}

/**
 * The result is set before finish so that it reaches the caller; leaving through the toolbar sets
 * no result.
 */
private void onAccountDeleted(Void empty) {
    setResult(RESULT_OK);
    finish();
}

    /**
     * Cancel and confirm both call CustomDialogFragment.dismissDialogFragment(); only the confirm path goes on to
     * viewModel.deleteAccount().
     */
    public final void showDeleteAccountDialog() {
        CustomDialogFragment dialog = CustomDialogFragment.create(getSupportFragmentManager());
        dialog.setTitle("提示")
                .setContent("您确定要删除所有数据，永久注销账号?")
                .setCancelContent("取消")
                .setOkContent("确定")
                .setDimAmount(0.2f)
                .setCancelOutside(true)
                .setCancelListener(v -> CustomDialogFragment.dismissDialogFragment())
                .setOkListener(this::onConfirmDelete);
        dialog.show();
    }

private void onConfirmDelete(View v) {
        CustomDialogFragment.dismissDialogFragment();
        viewModel.deleteAccount();
}

    @Override
    public int getLayoutId() {
        return R.layout.activity_security_center;
    }

    @Override
    public void initData(Bundle payload) {
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(v -> {
            onBackClick(v);
        });
        getSupportActionBar().setDisplayShowTitleEnabled(false);


        binding.actionButton.setOnClickListener(v -> {
            onDeleteAccountClick(v);
        });
        viewModel.accountDeleted.observe(this, empty -> {
            onAccountDeleted(empty);
        });

    }
}
