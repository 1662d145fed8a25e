/*
 * Settings screen that keeps the current UserInfo in its view model; the user comes from the
 * intent and goes back to the caller as the "user" extra with RESULT_OK every time the screen
 * finishes. Password change and the security centre need a user. Without one they start
 * LoginActivity with request code 1, whose result stores the user or opens registration. The view
 * model's logoutRequested event opens a confirmation dialog whose OK button clears stored
 * credentials and the user, while notLoggedIn starts login. updateLoginButton resets loginText
 * after each change to userInfo.
 */
package com.talletra.octopus.view.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.talletra.octopus.R;
import com.talletra.octopus.base.BaseActivity;
import com.talletra.octopus.databinding.ActivityMineSettingBinding;
import com.talletra.octopus.model.UserInfo;
import com.talletra.octopus.vm.MineSettingViewModel;
import com.pedaily.yc.ycdialoglib.fragment.CustomDialogFragment;

import unnamed.DebugLog;
import unnamed.SpHelper;
import unnamed.ToastUtil;

/**
 * @Description: 我的设置
 */
public class MineSettingActivity extends BaseActivity<MineSettingViewModel, ActivityMineSettingBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_setting;
    }


    private void onBackClick(View view) {
        finish();
    }

    private void onChangePwdClick(View view) {
        // Without a user this goes to login instead; with one, the user name is passed to
        // ChangePwdActivity.
        if (viewModel.userInfo==null){
            startActivityForResult(new Intent(this,LoginActivity.class),1);
        }else {
            startActivity(new Intent(this,ChangePwdActivity.class).putExtra("username",viewModel.userInfo.getUserName()));
        }
    }

    private void onSecurityClick(View view) {
        if (viewModel.userInfo==null){
            startActivityForResult(new Intent(this,LoginActivity.class),1);
        }else {
            // Request code 12: onActivityResult treats a RESULT_OK from here as a cancelled
            // account and clears the user.
            startActivityForResult(new Intent(this,SecurityCenterActivity.class),12);
        }
    }

    /**
     * The logoutRequested event only opens the confirmation dialog; the logout itself happens in
     * onLogoutConfirm.
     */
    private void onLogoutRequested(Void unused) {

        showLogoutDialog();
    }

    private void gotoLogin(Void unused) {
        startActivityForResult(new Intent(this,LoginActivity.class),1);
    }

    private void onLogoutConfirm(View view) {
        // The dialog is closed first, then the saved login data is reset.
        CustomDialogFragment.dismissDialogFragment();

        //退出登录
        //清空本地的登录信息
        SpHelper.putString("octopus", "token", "");
        SpHelper.putString("octopus", "username", "");
        SpHelper.putString("octopus", "password", "");
        SpHelper.putInt("octopus", "userId", 0);
        viewModel.userInfo=null;
        // With userInfo now null, the button text returns to "登录/注册".
        updateLoginButton();
    }

    /**
     * 获取app版本号
     */
    public final String getVersionName() {
        // 获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        // getPackageName()是当前应用的包名
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            DebugLog.log("-----[版本号：]---"+packInfo.versionName);
            // A versionName of "1.2.0" gives "v", a tab, then "1.2.0"; if the package lookup
            // fails, the method returns an empty string.
            return "v"+'\t'+packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 更新登录按钮的状态和文本
     */
    public final void updateLoginButton() {
        // The only place loginText is chosen, so every change to userInfo is followed by a call
        // here.
        if (viewModel.userInfo != null) {
            viewModel.loginText.set("退出登录");
        } else {
            viewModel.loginText.set("登录/注册");
        }
    }

    /**
     * 初始化和显示对话框
     */
    public final void showLogoutDialog() {
        CustomDialogFragment cdf= CustomDialogFragment.create(getSupportFragmentManager());
        cdf.setTitle("提示");
        cdf.setContent("是否退出登录?");
        cdf.setCancelContent("取消");
        cdf.setOkContent("退出");
        cdf.setDimAmount(0.2f);
        // Tapping outside the dialog dismisses it, just like the cancel button.
        cdf.setCancelOutside(true);
        cdf.setCancelListener(v -> {
            CustomDialogFragment.dismissDialogFragment();
          });
        cdf.setOkListener(v -> onLogoutConfirm(v));
        cdf.show();
    }


    @Override
    public void finish() {
        // The result is always RESULT_OK with the current user, possibly null, so a logout or a
        // new login made here reaches the caller.
        Intent intent =new Intent();
        Bundle data=new Bundle();
        data.putParcelable("user", viewModel.userInfo);
        intent.putExtras(data);
        // 设置要返回的数据
        setResult(RESULT_OK, intent);
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Cancelled results are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1: //申请登录
                    UserInfo userInfo = data.getParcelableExtra("user");
                    if (userInfo != null) {
                        viewModel.userInfo = userInfo;
                        updateLoginButton();
                    } else {
                        // A successful login result without a user is taken as a request to
                        // register.
                        startActivity(new Intent(this, RegActivity.class));
                    }
                    break;
                case 12: //申请注销
                    //注销
                    ToastUtil.show("注销成功");
                    viewModel.userInfo=null;
                    updateLoginButton();
                    break;

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key is routed through the overridden finish, so the user result is always set
        // before closing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }



    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);
        getSupportActionBar().setDisplayShowTitleEnabled(false);//隐藏工具栏标题
        //初始化页面
        viewModel.userInfo = getIntent().getParcelableExtra("user");
        updateLoginButton();
        // 设置点击监听器
        binding.changePwdText.setOnClickListener(this::onChangePwdClick);
        binding.securityText.setOnClickListener(this::onSecurityClick);
        binding.versionText.setText(getVersionName());

        // Both events carry no data; the view model only signals that the action is needed.
        viewModel.logoutRequested.observe(this, this::onLogoutRequested);
        viewModel.notLoggedIn.observe(this, this::gotoLogin);
    }
    }
