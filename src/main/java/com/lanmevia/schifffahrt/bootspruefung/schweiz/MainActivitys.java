/*
 * Hosts the word list by adding MainFragments to content_frame on a fresh start only; after a
 * rebuild the fragment manager restores it, so adding it again would stack a duplicate.
 * setActionBarTitle changes the title of the support action bar.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz;

import android.os.Bundle;

import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.BaseActivity;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments.MainFragments;

/**
 * The word list: starts with the menu of MainFragments in content_frame.
 */
public class MainActivitys extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setThemes(this, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content_frame, new MainFragments()).commit();
        }
    }

    public void setActionBarTitle(String title) {
        getSupportActionBar().setTitle(title);
    }
}
