/*
 * Shows a static intro layout under a toolbar whose navigation icon closes the page. It also
 * switches the whole app back to day mode whenever a configuration change reports night mode.
 */
package com.talletra.octopus.view.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.gyf.immersionbar.ImmersionBar;
import com.talletra.octopus.R;

import unnamed.DebugLog;

/**
 * APP 的介绍页
 **/
public class AppIntroActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar color and automatic dark icon mode are set through the ImmersionBar
        // builder before setContentView.
        ImmersionBar.with(this)
                .statusBarColor(R.color.background)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .init();
        setContentView(R.layout.activity_app_intro);

        Toolbar toolbar = findViewById(2131296657);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackClicked(v));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    private void onBackClicked(View v) {
        finish();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The mask keeps only the night bits of uiMode, so other UI mode flags don't affect the
        // comparison.
        int newMode = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        // 在界面配置发生改变时，重新更新app不跟随系统主题变化
        if (newMode == Configuration.UI_MODE_NIGHT_YES) {
            DebugLog.log("=======\u5173\u95ed\u591c\u95f4\u6a21\u5f0f====");
            // setDefaultNightMode applies to the whole app, not just this activity, so every
            // AppCompat screen returns to day mode.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

}
