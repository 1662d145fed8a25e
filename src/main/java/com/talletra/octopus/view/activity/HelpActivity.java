/*
 * Shows a help screen whose toolbar navigation icon closes the activity, and keeps the app out of
 * night mode: when a configuration change reports night mode, the app-wide default is forced to
 * day.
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

import unnamed.Log;

public class HelpActivity extends AppCompatActivity {


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status bar styling runs before setContentView.
        ImmersionBar.with(this)
            .statusBarColor(2131099877)
            .autoStatusBarDarkModeEnable(true, 0.2f)
            .init();
        setContentView(2131492902);

        // 显示返回按钮
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
        // getSupportActionBar is non-null here only because the toolbar was installed just above.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /**
     * 返回按钮点击事件
     * @param view 当前按钮
     */
    private void onNavigationClick(View view) {
        HelpActivity.this.finish();
    }

    /**
     * 系统切换到夜间模式时，将应用的默认模式设置为
     * MODE_NIGHT_NO，使界面保持正常模式
     * @param newConfig 新的配置
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Masking uiMode keeps only the night bits, so other UI-mode flags can't affect the
        // comparison.
        int currentNightMode = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if(Configuration.UI_MODE_NIGHT_YES == currentNightMode){
            Log.print("=======关闭夜间模式====");
            // This sets the default for every AppCompat activity in the app, not just this one.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }
}
