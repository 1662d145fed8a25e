/*
 * Shows a web page in a WebView under a toolbar title, both taken from the launching intent's
 * webTitle and url extras, as SplashActivity supplies for its policy pages. Link taps load inside
 * the same view. JavaScript and DOM storage are on, network images are blocked and file access is
 * off. The back arrow just finishes the activity, and when the system switches to night mode the
 * app is set back to day mode.
 */
package com.talletra.octopus.view.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.gyf.immersionbar.ImmersionBar;
import com.talletra.octopus.R;

import unnamed.DebugLog;

public class WebViewActivity extends AppCompatActivity {

    public WebView webView;

    private void onBackClick(View view){
        this.finish();
    }
    /**
     * 配置WebView
     */
    public final void initWebSettings(){
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false lets the WebView load every navigation itself instead of handing
                // it to another app.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {}
        });
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        // Network images are not fetched, so pages render their text and layout without remote
        // pictures.
        webSettings.setBlockNetworkImage(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setSaveFormData(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 系统切换到夜间模式时，强制使用日间模式
        if(Configuration.UI_MODE_NIGHT_YES == (newConfig.uiMode&Configuration.UI_MODE_NIGHT_MASK)) {
            DebugLog.log("=======关闭夜间模式====");
            // setDefaultNightMode applies to the whole app, so this also forces day mode on every
            // other activity.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_navigation_bar)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .fitsSystemWindows(true)
                .init();
        setContentView(R.layout.activity_web_layout);
        Toolbar toolbar = findViewById(R.id.web_view_title);
        setSupportActionBar(toolbar);
        // The toolbar's own title is hidden because the page title goes into web_title_text
        // instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(this::onBackClick);
        webView = findViewById(R.id.web_web_view);
        // Settings are applied before loadUrl so the first page already loads with them.
        initWebSettings();

        AppCompatTextView titleText = findViewById(R.id.web_title_text);
        titleText.setText(getIntent().getStringExtra("webTitle"));
        String url = getIntent().getStringExtra("url");
        webView.loadUrl(url);
    }
}
