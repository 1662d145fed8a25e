/*
 * Final step of password recovery: it receives the mobile number and SMS code from SendSMSActivity
 * as intent extras, stores them on ResetPasswordViewModel, and finishes when the view model's
 * finishEvent fires. The binding and viewModel fields are inherited, and initData wires the
 * toolbar, two show-password toggles with enlarged touch areas, and the finish observer. Leaving
 * through the toolbar restarts the flow at SendSMSActivity instead of simply closing.
 */
package com.talletra.octopus.view.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.CompoundButton;

import com.talletra.octopus.R;
import com.talletra.octopus.base.BaseActivity;
import com.talletra.octopus.databinding.ActivityResetPasswordBinding;
import com.talletra.octopus.vm.ResetPasswordViewModel;

import unnamed.DebugLog;

/**
 * 重置密码
 */
public class ResetPasswordActivity extends BaseActivity<ResetPasswordViewModel, ActivityResetPasswordBinding> {
    /**
     * Expand touch area
     * @param view component view
     * @param top top
     * @param bottom bottom
     * @param left left
     * @param right right
     */
    public static void expandTouchArea(final View view, final int top, final int bottom, final int left, final int right) {
        ((View) view.getParent()).post(new Runnable() {
            // Runs only after being posted to the parent's queue, so by then the view has been
            // laid out and getHitRect returns real bounds in the parent's coordinates.
            public void run() {
                Rect bounds = new Rect();
                view.setEnabled(true);
                view.getHitRect(bounds);


                // Grows the rectangle outward by each margin in pixels; for example, a hit rect
                // (100, 200, 148, 248) with all margins 10 becomes (90, 190, 158, 258).
                bounds.top -= top;
                bounds.bottom += bottom;
                bounds.left -= left;
                bounds.right += right;

                TouchDelegate touchDelegate = new TouchDelegate(bounds, view);
                // A view holds a single TouchDelegate, so a later call for another child of the
                // same parent replaces this one.
                if (View.class.isInstance(view.getParent())) {
                    ((View) view.getParent()).setTouchDelegate(touchDelegate);
                }
            }
        });
    }


    /**
     * SendSMSActivity finished itself before opening this screen, so going back starts a new
     * instance of it, and this screen finishes so that it is not left underneath.
     */
    private void goToSendSms(View v) {
        startActivity(new Intent(ResetPasswordActivity.this, SendSMSActivity.class));
        finish();
    }

    /**
     * HideReturnsTransformationMethod shows the typed characters and PasswordTransformationMethod
     * masks them; which one applies follows the toggle's checked state.
     */
    private void onNewPasswordVisibilityChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            DebugLog.log("---[newAgain]-----显示密码");
            binding.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            DebugLog.log("---[newAgain]-----隐藏密码");
            binding.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }


    /**
     * Same switch as onNewPasswordVisibilityChanged, applied to confirmPasswordInput.
     */
    private void onAgainPasswordVisibilityChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            DebugLog.log("---[newAgain]-----显示密码");
            binding.confirmPasswordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            DebugLog.log("---[newAgain]-----隐藏密码");
            binding.confirmPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }


    private void onPasswordReset(Void empty) {
        finish();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    public void initData(Bundle payload) {

        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(v -> {
            goToSendSms(v);
        });
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Both extras are put by SendSMSActivity.goToResetPassword; if this screen is started
        // without them, the fields are null.
        viewModel.mobile = getIntent().getStringExtra("mobile");
        viewModel.smsCode = getIntent().getStringExtra("smsCode");

        // Widens the toggle's tap target by 10 px on each side; the same is done for the confirm
        // toggle below.
        expandTouchArea(binding.showPasswordToggle, 10, 10, 10, 10);

        binding.showPasswordToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {

            onNewPasswordVisibilityChanged(buttonView, isChecked);

        });
        expandTouchArea(binding.showConfirmToggle, 10, 10, 10, 10);

        binding.showConfirmToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {

            onAgainPasswordVisibilityChanged(buttonView, isChecked);

        });


        viewModel.finishEvent.observe(this, (Void empty) -> {
            onPasswordReset(empty);
        });

    }
}
