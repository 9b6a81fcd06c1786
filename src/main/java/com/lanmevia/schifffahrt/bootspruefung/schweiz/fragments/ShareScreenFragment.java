/*
 * Shows a sharing page loaded from an HTML asset and lets the user send a recommendation by email.
 * onCreateView binds the views and reads the asset named by the share_filename string through
 * SlideScreenFragment.loadAssetTextAsString. It passes that text through getStyledFont and loads
 * the result into the web view. The share button calls shareByEmail, and onResume sets the locale,
 * titles the action bar and hides the keyboard.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanmevia.schifffahrt.bootspruefung.schweiz.MainActivity;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.MainActivitys;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.LocaleManager;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.R;

public class ShareScreenFragment extends Fragment {
	@Bind(R.id.fragment_share_webview) WebView webView;

	public static ShareScreenFragment newInstance() {
		ShareScreenFragment fragment = new ShareScreenFragment();
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_share_screen, container, false);
		ButterKnife.bind(this, view);

		String filename = getResources().getString(R.string.share_filename);
		String title = getResources().getString(R.string.share_title);
		String content = SlideScreenFragment.loadAssetTextAsString(getActivity(), "html/" + filename);
		String html = SlideScreenFragment.getStyledFont(getActivity(), content);
		// The assets html folder is the base URL, so relative links and images in the page resolve
		// against it.
		webView.loadDataWithBaseURL("file:///android_asset/html/", html, "text/html; charset=UTF-8", null, "about:blank");
		return view;
	}

	@OnClick(R.id.btn_share)
	void shareByEmail() {
		String title = getResources().getString(R.string.email_subject);
		String text = getResources().getString(R.string.email_body) + "\n\n" + getResources().getString(R.string.playstore_base_url) + getContext().getPackageName();
		// ACTION_SENDTO with a mailto URI and an empty address offers only email apps and leaves
		// the recipient to the user; the body ends with the store base URL followed by this
		// package name.
		Intent email = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "", null));
		email.putExtra(Intent.EXTRA_SUBJECT, title);
		email.putExtra(Intent.EXTRA_TEXT, text);
		startActivity(Intent.createChooser(email, "Choose an Email client :"));
	}
	@Override
	public void onResume() {
		LocaleManager.setLocale(getActivity());
		super.onResume();

		String name = getActivity().getClass().getSimpleName();

		// The title is set only when the host is one of the two named activity classes, and each
		// cast matches the name just checked.
		if(name.equals("MainActivity")) {
			((MainActivity) getActivity()).setActionBarTitle(getResources().getString(R.string.share_title));
		}else if (name.equals("MainActivitys")) {
			((MainActivitys) getActivity()).setActionBarTitle(getResources().getString(R.string.share_title));
		}

		View view = this.getActivity().getCurrentFocus();
		if (view != null) {
			InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}
}
