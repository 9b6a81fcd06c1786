/*
 * Shows the preferences from R.xml.pref_main, which are loaded in onCreate while
 * onCreatePreferences stays empty.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.preference.PreferenceFragmentCompat;

import com.lanmevia.schifffahrt.bootspruefung.schweiz.R;

public class PrefsFragment extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(Bundle bundle, String s) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.pref_main);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The light blue background and a clickable root make the preference view take taps
        // itself, so they don't reach views beneath it.
        getView().setBackgroundColor(Color.parseColor("#BBDEFB"));
        getView().setClickable(true);
    }
}
