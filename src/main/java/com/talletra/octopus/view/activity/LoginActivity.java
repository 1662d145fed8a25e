/*
 * Login screen that returns its outcome to the caller as an activity result. A UserInfo emitted on
 * loginResult finishes the activity with RESULT_OK and the user as a Parcelable under "user". The
 * register link also finishes with RESULT_OK, but its intent has no extras. A toggle switches the
 * password field between plain and masked text, and expandTouchArea widens that toggle's tap
 * target. "Forgot password" opens SendSMSActivity.
 */
package com.talletra.octopus.view.activity;

import android.app.Activity;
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
import com.talletra.octopus.databinding.ActivityLoginBinding;
import com.talletra.octopus.model.UserInfo;
import com.talletra.octopus.vm.LoginViewModel;

import unnamed.DebugLog;

public class LoginActivity extends BaseActivity<LoginViewModel, ActivityLoginBinding>{

    /**
     * 增大指定view的点击区域
     * @param view  需要增加点击范围的view
     * @param top    需要增加的上侧范围
     * @param bottom 需要增加的下侧范围
     * @param left   需要增加的左侧范围
     * @param right  需要增加的右侧范围
     */
    public static void expandTouchArea(final View view, final int top, final int bottom, final int left, final int right) {
        // 获得view的父布局
        ((View) view.getParent()).post(new Runnable() {
            @Override
            public void run() {
                // 定义一个矩形（用来描述touch范围）
                Rect bounds = new Rect();
                view.setEnabled(true);
                // 获得改view的touch范围，并存入rect中
                view.getHitRect(bounds);
                // 改变该rect的范围（注意单位是px）
                bounds.top -= top;
                bounds.bottom += bottom;
                bounds.left -= left;
                bounds.right += right;
                // 设置新touch范围
                TouchDelegate touchDelegate = new TouchDelegate(bounds, view);
                // 将这个touchDelegate设置到view的父布局中
                if (View.class.isInstance(view.getParent())) {
                    ((View) view.getParent()).setTouchDelegate(touchDelegate);
                }
            }
        });
    }


    private void onBackClick(View v) {
        finish();
    }

    /**
     * The UserInfo is placed in a Bundle under "user" so the caller can read it back as a
     * Parcelable.
     */
    private void returnUserResult(UserInfo data) {
        Intent result = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("user", data);
        result.putExtras(bundle);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    /**
     * The bundle is never attached, so the caller gets RESULT_OK with no "user" extra, and
     * getParcelableExtra("user") returns null.
     */
    private void returnEmptyResult(View v) {
        Intent result = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("user", null);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    /**
     * Changing the transformation method only alters how the text is drawn. The typed text itself
     * stays the same.
     */
    private void onPasswordVisibilityChanged(CompoundButton button, boolean checked) {
        if (checked) {

            DebugLog.log("---[newAgain]-----显示密码");
            // 显示密码
            binding.passwordInput.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());

        } else {

            DebugLog.log("---[newAgain]-----隐藏密码");
            // 隐藏密码
            binding.passwordInput.setTransformationMethod(PasswordTransformationMethod
                    .getInstance());
        }
    }

    private void openSendSms(View v){
    startActivity(new Intent(LoginActivity.this,SendSMSActivity.class));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Every loginResult emission ends the screen, so only the first one has a visible effect.
        viewModel.loginResult.observe(this, this::returnUserResult);

        binding.registerText.setOnClickListener(this::returnEmptyResult);

        //增大"显示密码"的点击范围
        expandTouchArea(binding.passwordToggle,10,10,10,10);

        // Checked means the password is shown as plain text, and unchecked masks it.
        binding.passwordToggle.setOnCheckedChangeListener((compoundButton, b) -> onPasswordVisibilityChanged(compoundButton,b));

        binding.forgotPasswordText.setOnClickListener(this::openSendSms);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }
}
