/*
 * Lets a user change their password through three edit fields, each with a check toggle that
 * switches its field between masked and plain text. The user name arrives as the "username" intent
 * extra and is handed to the view model. The view model's successEvent shows a toast and closes
 * the page. Each toggle's touch area is enlarged by expandTouchArea, which installs a
 * TouchDelegate on the toggle's parent.
 */
package com.talletra.octopus.view.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.CompoundButton;

import com.talletra.octopus.R;
import com.talletra.octopus.base.BaseActivity;
import com.talletra.octopus.databinding.ActivityChangePwdBinding;
import com.talletra.octopus.vm.ChangePwdViewModel;

import unnamed.DebugLog;
import unnamed.ToastUtil;

/**
 * 修改密码的页面
 **/
public class ChangePwdActivity extends BaseActivity<ChangePwdViewModel, ActivityChangePwdBinding> {

    /**
     * 扩大view的可点击区域
     *
     * @param view   需要扩大的View
     * @param top    上下左右 需要扩大的尺寸
     * @param bottom 上下左右 需要扩大的尺寸
     * @param left   上下左右 需要扩大的尺寸
     * @param right  上下左右 需要扩大的尺寸
     */
    public static void expandTouchArea(final View view, final int top, final int bottom, final int left, final int right) {

        // The parent must be a View, and the cast throws ClassCastException otherwise.
        final View parentView = (View) view.getParent();//获得父View
        // Posting defers the work until after the pending layout pass, so getHitRect returns
        // laid-out bounds instead of an empty rectangle.
        parentView.post(new Runnable() {
            @Override
            public void run() {
                Rect rect = new Rect();
                view.setEnabled(true);
                view.getHitRect(rect);//获得子view的点击区域
                // Values are pixels in the parent's coordinates. A hit rect of left 100, top 50,
                // right 140, bottom 90 grown by 10 on each side becomes 90, 40, 150, 100, turning
                // 40 by 40 into 60 by 60.
                rect.top = rect.top - top;
                rect.bottom = rect.bottom + bottom;
                rect.left = rect.left - left;
                rect.right = rect.right + right;
                TouchDelegate touchDelegate = new TouchDelegate(rect, view);
                // A View holds one TouchDelegate, so a later call for another child of the same
                // parent replaces this one.
                if (View.class.isInstance(view.getParent())) {
                    ((View) view.getParent()).setTouchDelegate(touchDelegate);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(v -> onBackClicked(v));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // getStringExtra gives null when the extra is absent, and that null is passed on as is.
        viewModel.userName = getIntent().getStringExtra("username");
        viewModel.successEvent.observe(this, v -> onChangeSuccess(v));

        //扩大密码显示切换按钮的点击区域
        expandTouchArea(binding.confirmPwdToggle, 10, 10, 10, 10);
        // Each toggle drives the edit field with the same prefix: confirmPwdToggle masks or
        // reveals confirmPwdEdit, oldPwdToggle does so for oldPwdEdit, and newPwdToggle for
        // newPwdEdit.
        binding.confirmPwdToggle.setOnCheckedChangeListener((buttonView, isChecked) -> toggleConfirmPasswordVisibility(buttonView, isChecked));
        expandTouchArea(binding.oldPwdToggle, 10, 10, 10, 10);
        binding.oldPwdToggle.setOnCheckedChangeListener((buttonView, isChecked) -> toggleOldPasswordVisibility(buttonView, isChecked));
        expandTouchArea(binding.newPwdToggle, 10, 10, 10, 10);
        binding.newPwdToggle.setOnCheckedChangeListener((buttonView, isChecked) -> toggleNewPasswordVisibility(buttonView, isChecked));

    }

    private void toggleConfirmPasswordVisibility(CompoundButton buttonView, boolean isChecked) {
        // HideReturnsTransformationMethod shows the characters as typed, while
        // PasswordTransformationMethod masks them.
        if (isChecked) {
            binding.confirmPwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            binding.confirmPwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    private void toggleOldPasswordVisibility(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            binding.oldPwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            binding.oldPwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    private void toggleNewPasswordVisibility(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            DebugLog.log("---[newAgain]-----\u663e\u793a\u5bc6\u7801");
            binding.newPwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            DebugLog.log("---[newAgain]-----\u9690\u85cf\u5bc6\u7801");
            binding.newPwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    private void onBackClicked(View v) {
        finish();
    }

    private void onChangeSuccess(Void v) {
        ToastUtil.show("\u4fee\u6539\u6210\u529f");
        finish();
    }
}
