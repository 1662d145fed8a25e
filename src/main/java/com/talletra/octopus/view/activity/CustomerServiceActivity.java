/*
 * Shows a customer-service screen that extends AppCompatActivity directly rather than
 * BaseActivity. It styles the status bar, adds a toolbar with back navigation, and offers to call
 * a fixed service number when the tip row is tapped. The call path runs showConsultDialog, then
 * onConsultConfirmed, then checkAndDial, which dials directly below Android 6.0 or requests
 * CALL_PHONE at runtime. Permanent denial leads to a dialog that opens permission settings through
 * PermissionUtil; there is no onActivityResult here, so returning from settings does not dial. Any
 * configuration change that reports night mode switches the app back to day mode.
 */
package com.talletra.octopus.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import com.gyf.immersionbar.ImmersionBar;
import com.talletra.octopus.R;
import com.pedaily.yc.ycdialoglib.fragment.CustomDialogFragment;

import java.util.List;

import unnamed.DebugLog;
import unnamed.PermissionCallback;
import unnamed.PermissionUtil;
import unnamed.ToastUtil;

public class CustomerServiceActivity extends AppCompatActivity {

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The mask keeps only the night bits of uiMode, so the check ignores other mode bits.
        // Because setDefaultNightMode is a static AppCompatDelegate setting, forcing MODE_NIGHT_NO
        // affects every AppCompat activity in the process, not just this one.
        if (Configuration.UI_MODE_NIGHT_YES == (newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK)) {
            //当前是夜间模式
            DebugLog.log("=======关闭夜间模式====");
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorPrimary) // 设置状态栏颜色
                .autoStatusBarDarkModeEnable(true, 0.2f) // 自动状态栏字体颜色变换
                .fitsSystemWindows(true) // 解决状态栏与布局重叠问题
                .init();
        setContentView(R.layout.activity_customer_service);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(this::onBackClick);
        // Safe to dereference because setSupportActionBar was called just above with the layout's
        // toolbar.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        //设置点击
        LinearLayoutCompat customerServiceTipLl = findViewById(R.id.customerServiceTipLl);
        customerServiceTipLl.setOnClickListener(this::onConsultClick);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onConsultClick(View v) {
        showConsultDialog();
    }

    /**
     * Cancel runs only CustomDialogFragment.dismissDialogFragment; confirm goes to onConsultConfirmed, which calls dismissDialogFragment
     * and then checkAndDial.
     */
    public final void showConsultDialog() {
        CustomDialogFragment fragment = CustomDialogFragment.create(getSupportFragmentManager());
        fragment.setTitle("提示");
        fragment.setContent("是否咨询客服?");
        fragment.setCancelContent("取消");
        fragment.setOkContent("确定");
        fragment.setDimAmount(0.2f);
        fragment.setCancelOutside(true);
        fragment.setCancelListener(view -> CustomDialogFragment.dismissDialogFragment());
        fragment.setOkListener(this::onConsultConfirmed);
        fragment.show();
    }

    private void onConsultConfirmed(View view) {
        CustomDialogFragment.dismissDialogFragment();
        checkAndDial();
    }

    public final void checkAndDial() {
        // Below API 23 CALL_PHONE needs no runtime request. dialServiceNumber declares throws
        // Exception, so failures such as no activity handling ACTION_CALL are printed instead of
        // crashing the screen.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try {
                dialServiceNumber();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // 6.0以上的处理方式
            PermissionUtil permissionUtil = PermissionUtil.with(this);
            // 申请的权限
            String permissions = Manifest.permission.CALL_PHONE;
            permissionUtil.permission(permissions);
            permissionUtil.request(new PermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean isAllGranted) {
                    // Only CALL_PHONE is requested; the dial goes through the static wrapper and,
                    // like the pre-6.0 path, is wrapped so a failed startActivity is only logged.
                    if (isAllGranted) {
                        DebugLog.log("获取打电话权限成功");
                        try {
                            dialServiceNumberStatic(CustomerServiceActivity.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        ToastUtil.show("获取部分权限成功，但部分权限未正常授予");
                    }
                }

                @Override
                public void onDenied(List<String> permissions, boolean isAllDeniedAlways) {
                    // Permanent denial shows the settings-prompt dialog; a plain denial only shows
                    // a toast, so the next tap asks again.
                    if (isAllDeniedAlways) {
                        DebugLog.log("被永久拒绝授权，请手动授予打电话权限");
                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                        showPermissionSettingsDialog(CustomerServiceActivity.this);
                    } else {
                        ToastUtil.show("获取打电话权限失败");
                    }
                }
            });
        }
    }

    /**
     * The number is a hard-coded literal; ACTION_CALL dials without confirmation, so the
     * CALL_PHONE check in checkAndDial must come first.
     */
    public final void dialServiceNumber() throws Exception {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + "4000000000");
        intent.setData(data);
        startActivity(intent);

    }

    /**
     * Static bridges let the anonymous PermissionCallback reach instance methods; each only
     * forwards to its instance counterpart.
     */
    public static void dialServiceNumberStatic(CustomerServiceActivity activity) throws Exception {
        activity.dialServiceNumber();
    }


    /**
     * Its confirm button closes it and opens app permission settings via onRequestCallPermission;
     * cancel only runs CustomDialogFragment.dismissDialogFragment.
     */
    public final void showCallPermissionDialog() {
        CustomDialogFragment fragment = CustomDialogFragment.create(getSupportFragmentManager());
        fragment.setTitle("必需打电话权限");
        fragment.setContent("没有权限，将导致功能无法正常使用。打开应用设置以修改应用权限?");
        fragment.setCancelContent("取消");
        fragment.setOkContent("设置");
        fragment.setDimAmount(0.2f);
        fragment.setCancelOutside(true);
        fragment.setCancelListener(view -> CustomDialogFragment.dismissDialogFragment());
        fragment.setOkListener(view -> onRequestCallPermission());
        fragment.show();
    }

    public static void showPermissionSettingsDialog(CustomerServiceActivity activity) {
        activity.showCallPermissionDialog();
    }

    private void onRequestCallPermission() {
        CustomDialogFragment.dismissDialogFragment();
        PermissionUtil.openSettings(this, new String[]{Manifest.permission.CALL_PHONE});
    }
}
