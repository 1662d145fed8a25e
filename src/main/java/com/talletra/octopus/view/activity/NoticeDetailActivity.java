/*
 * Shows one notice as HTML in a WebView. The page is an asset template filled with the notice's
 * title, time and content. The notice id from the launch intent goes to the view model, and each
 * notice it publishes is rendered by showNotice. The list button opens NoticeListActivity for a
 * result under request code 11, and a chosen id is passed back to viewModel.loadNotice, which
 * re-renders the page through the same observer.
 */
package com.talletra.octopus.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.talletra.octopus.R;
import com.talletra.octopus.base.BaseActivity;
import com.talletra.octopus.databinding.ActivityNoticeDetailBinding;
import com.talletra.octopus.model.Notice;
import com.talletra.octopus.vm.NoticeDetailViewModel;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import unnamed.DebugLog;

public class NoticeDetailActivity extends BaseActivity<NoticeDetailViewModel, ActivityNoticeDetailBinding> {

    private void goBack(View view) {
        finish();
    }

    private void openNoticeList(View view) {
        // The request code 11 must match the check in onActivityResult, or the chosen notice is
        // ignored.
        startActivityForResult(new Intent(this, NoticeListActivity.class), 11);
    }

    /**
     * readLine drops line terminators, so the template's lines are joined with nothing between
     * them. On any failure the stack trace is printed and an empty string is returned.
     */
    public final String loadArticleTemplate() {
        try (InputStreamReader streamReader = new InputStreamReader(getResources().getAssets().open("article.html"));
             BufferedReader bufferedReader = new BufferedReader(streamReader)) {
            String line;
            StringBuilder sb = new StringBuilder();
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public final void setupWebView() {
        binding.webView.setHorizontalScrollBarEnabled(false);
        binding.webView.setVerticalScrollBarEnabled(false);

        binding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false lets the WebView itself load any link the user follows.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                view.getSettings().setBlockNetworkImage(false);
                // For every anchor that has a target attribute, the script clears the target and
                // prefixes its href with "newtab:".
                view.loadUrl("javascript: var allLinks = document.getElementsByTagName('a'); if (allLinks) {var i;for (i=0; i<allLinks.length; i++) {var link = allLinks[i];var target = link.getAttribute('target'); if (target) {link.setAttribute('target','');link.href = 'newtab:'+link.href;}}}if(false);");
            }
        });

        binding.webView.setWebChromeClient(new WebChromeClient());

        WebSettings settings = binding.webView.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);
        // Network images are blocked while the page loads; onPageFinished lets them load.
        settings.setBlockNetworkImage(true);
        settings.setAllowFileAccess(false);
        settings.setSaveFormData(false);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
    }

    public final void showNotice(Notice notice) {
        String template = loadArticleTemplate();
        // The template's three format specifiers are filled in order: title, creation time,
        // content. An empty template yields an empty page.
        String html = String.format(template, notice.getNoticeTitle(), notice.getCreateTime(), notice.getNoticeContent());
        DebugLog.log(html);
        // With a null base URL, relative links and resources in the HTML have no base to resolve
        // against.
        binding.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    //通知列表返回的数据-------------------------------------------------------------
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read only when the result is OK and the request code is 11. A missing noticeId
        // reads as 0.
        if (RESULT_OK == resultCode && 11 == requestCode) {
            viewModel.loadNotice(data.getIntExtra("noticeId", 0));
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::goBack);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        //通知ID
        viewModel.noticeId = getIntent().getIntExtra("noticeId", 0);

        binding.noticeListButton.setOnClickListener(this::openNoticeList);

        setupWebView();

        // Each notice the view model emits re-renders the whole page.
        viewModel.notice.observe(this, this::showNotice);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice_detail;
    }
}
