/*
 * Connects SlideScreenFragment to its layout: bind looks up the view with id
 * fragment_static_webview, throwing if it is absent, and stores it cast to WebView in
 * target.webView; unbind sets that field back to null.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.lanmevia.schifffahrt.bootspruefung.schweiz.R;

public class SlideScreenFragment$$ViewBinder<T extends SlideScreenFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_static_webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.fragment_static_webview, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
  }
}
