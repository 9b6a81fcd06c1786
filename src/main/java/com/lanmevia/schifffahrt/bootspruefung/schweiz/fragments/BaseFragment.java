package com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments;

import android.support.v4.app.Fragment;

/**
 * Parent of the exam menu fragments: replaceFragment puts another fragment in this one's place.
 */
public class BaseFragment extends Fragment {

    public void replaceFragment(Fragment fragment) {
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(getId(), fragment)
                .addToBackStack(null)
                .commit();
    }
}
