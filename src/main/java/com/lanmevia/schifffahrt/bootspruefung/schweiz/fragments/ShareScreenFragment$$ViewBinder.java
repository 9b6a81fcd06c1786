/*
 * Binder that attaches ShareScreenFragment to its layout: bind stores the web view in webView and
 * wires the share button to shareByEmail through ButterKnife's debounced click listener, while
 * unbind clears webView.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanmevia.schifffahrt.bootspruefung.schweiz.R;

public class ShareScreenFragment$$ViewBinder<T extends ShareScreenFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.fragment_share_webview, "field 'webView'");
    target.webView = (WebView) finder.castView(view, R.id.fragment_share_webview, "field 'webView'");
    // The button is only looked up to attach its listener and is never stored, so unbind has
    // nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.btn_share, "method 'shareByEmail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareByEmail();
      }
    });
  }

  @Override public void unbind(T target) {
    target.webView = null;
  }
}
