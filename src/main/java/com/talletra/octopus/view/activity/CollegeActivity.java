/*
 * Shows three fixed banner images in a rotating Banner with a circle indicator, under a toolbar
 * whose navigation icon closes the page. Like the intro page, it switches the whole app back to
 * day mode whenever a configuration change reports night mode.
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
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.Arrays;

import unnamed.DebugLog;

/**
 * 横幅轮播展示的页面
 **/
public class CollegeActivity extends AppCompatActivity {

    /**
     * Array order is slide order, and Arrays.asList wraps this array rather than copying it, so
     * the banner reads these entries directly.
     */
    public static final Integer[] BANNER_IMAGES =
            new Integer[]{R.mipmap.planner_banner1, R.mipmap.planner_banner2, R.mipmap.planner_banner3};


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.background)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .init();
        setContentView(R.layout.activity_college);

        Toolbar toolbar = findViewById(2131296455);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackClicked(v));
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        Banner banner = findViewById(R.id.banner);
        // Each bound slide resolves its drawable from the Integer entry given for that position.
        banner.setAdapter(new BannerImageAdapter<Integer>(Arrays.asList(BANNER_IMAGES)) {
            @Override
            public void onBindView(BannerImageHolder holder, Integer data, int position, int size) {
                //图片加载自己实现
                holder.imageView.setImageDrawable(getDrawable(data));
            }
        })
                .addBannerLifecycleObserver(this) //添加生命周期观察者
                .setIndicator(new CircleIndicator(this));
    }

    private void onBackClicked(View v) {
        finish();
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only the night bits of uiMode are compared, so other UI mode changes leave the theme
        // alone.
        int newMode = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        // 在界面配置发生改变时，重新更新app不跟随系统主题变化
        if (newMode == Configuration.UI_MODE_NIGHT_YES) {
            DebugLog.log("=======\u5173\u95ed\u591c\u95f4\u6a21\u5f0f====");
            // Applies to every AppCompat activity in the app, not only this one.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }
}
