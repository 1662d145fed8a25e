package com.talletra.octopus.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the notice detail screen: a web view, a toolbar and the all-notices button, with no bound
 * variable.
 */
public abstract class ActivityNoticeDetailBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView noticeListButton;

  public ActivityNoticeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView, Toolbar toolbar, AppCompatTextView noticeListButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
    this.toolbar = toolbar;
    this.noticeListButton = noticeListButton;
  }
}
