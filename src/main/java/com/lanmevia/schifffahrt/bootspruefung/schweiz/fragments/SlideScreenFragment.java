package com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanmevia.schifffahrt.bootspruefung.schweiz.App;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.MainActivity;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.MainActivitys;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class SlideScreenFragment extends Fragment {

    public static final String ARGS_TEXT_FILENAME = "ARGS_TEXT_FILENAME";
    public static final String ARGS_TITLE = "ARGS_TITLE";

    public SlideScreenFragment() {
    }

    /**
     * Both values travel in the arguments Bundle: textfile names a file under the assets html
     * folder, and title is shown by onResume.
     */
    public static SlideScreenFragment newInstance(String textfile, String title) {
        Bundle args = new Bundle();
        args.putString(ARGS_TEXT_FILENAME, textfile);
        args.putString(ARGS_TITLE, title);
        SlideScreenFragment fragment = new SlideScreenFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Bind(R.id.fragment_static_webview)
    WebView webView;



    /**
     * Reads an asset as text, joining lines with a single newline and adding none at the end, so
     * lines a and b that each end in CRLF give a, newline, b. On an IOException it logs the error
     * and returns null.
     */
    public static String loadAssetTextAsString(Context context, String name) {
        BufferedReader in = null;
        try {
            StringBuilder buf = new StringBuilder();
            InputStream is = context.getAssets().open(name);
            in = new BufferedReader(new InputStreamReader(is));

            String str;
            boolean isFirst = true;
            while ((str = in.readLine()) != null) {
                if (isFirst) isFirst = false;
                else buf.append('\n');
                buf.append(str);
            }
            return buf.toString();
        } catch (IOException e) {
            Log.e("LVLDL", "Error opening asset " + name);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    Log.e("LVLDL", "Error closing asset " + name);
                }
            }
        }
        return null;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_slide_screen, container, false);
        ButterKnife.bind(this, view);
        String filename = getArguments().getString(ARGS_TEXT_FILENAME);

        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);

        String summary = loadAssetTextAsString(getActivity(),("html/" + filename));
        summary=getStyledFont(getActivity(),summary);
        // The base URL is the assets html folder, so relative images and links in the page load
        // from there.
        webView.loadDataWithBaseURL("file:///android_asset/html/", summary, "text/html; charset=UTF-8", null, "about:blank");


        return view;
    }

    /**
     * Replaces every <ff> marker with a style block that declares CustomFont from the assets fonts
     * folder, using App's current font file, and applies it to the body justified at medium size.
     * Text without the marker comes back unchanged; text must not be null.
     */
    public static String getStyledFont(Context context, String text){
        text=text.replace("<ff>","<style type=\"text/css\">" +
                "@font-face {font-family: CustomFont;" +
                "src: url(\"file:///android_asset/fonts/"+ App.getCurrentFont(context)+"\")}"+
                "body {font-family: CustomFont;font-size: medium;text-align: justify;}</style>");
        return text;
    }

    @Override
    public void onResume() {
        super.onResume();

        String title = getArguments().getString(ARGS_TITLE);
        // The host is matched by its simple class name, so only activities named exactly
        // MainActivity or MainActivitys receive the title.
        if(getActivity().getClass().getSimpleName().equals("MainActivity"))
        {
            ((MainActivity) getActivity()).setActionBarTitle(title);

        }
        else  if(getActivity().getClass().getSimpleName().equals("MainActivitys"))
        {
            ((MainActivitys) getActivity()).setActionBarTitle(title);

        }
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


}
