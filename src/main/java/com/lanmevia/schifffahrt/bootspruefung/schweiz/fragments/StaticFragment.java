/*
 * Shows a static layout chosen by resource id. If that layout has a radio group with a next-time
 * choice, picking that choice records in preferences that a how-to screen should no longer be
 * shown. The exam flag selects which of two preference keys is written.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.PakPreferenceManager;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.R;

public class StaticFragment extends Fragment {

    private static final String ARGS_LAYOUT = "ARGS_LAYOUT";
    private static final String ARGS_EXAM = "ARGS_EXAM";
    public static String SHOW_HOW_TO = "show_how_to";
    public static String EXAM_SHOW_HOW_TO = "exam_show_how_to";
    /**
     * Preference key written by the listener. It starts as show_how_to and becomes
     * exam_show_how_to in onCreateView when the exam argument is true.
     */
    public String HOW_TO = SHOW_HOW_TO;

    public StaticFragment() {
    }

    /**
     * layout is a layout resource id. exam set to true makes the fragment use the exam preference
     * key.
     */
    public static StaticFragment newInstance(int layout,boolean exam) {
        Bundle args = new Bundle();
        args.putInt(ARGS_LAYOUT, layout);
        args.putBoolean(ARGS_EXAM, exam);
        StaticFragment fragment = new StaticFragment();
        fragment.setArguments(args);
        return fragment;
    }


    int layout;
    RadioButton rbNextTime;
    PakPreferenceManager pakPreferenceManager;
    RadioGroup rGroup;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getArguments().getInt(ARGS_LAYOUT), container, false);
        if (getArguments().getBoolean(ARGS_EXAM)) {
            HOW_TO = EXAM_SHOW_HOW_TO;
        }


        // Layouts without rGroup make findViewById return null; the resulting exception is
        // swallowed, so the plain layout is still returned.
        try {
            rbNextTime = (RadioButton) view.findViewById(R.id.rbNextTime);
            rGroup = (RadioGroup) view.findViewById(R.id.rGroup);

            rGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    // Checking rbNextTime stores false under HOW_TO; any other choice stores
                    // nothing.
                    if (i == R.id.rbNextTime) {
                        pakPreferenceManager.savePreference(HOW_TO, false);
                    }
                }
            });
            // The manager is created after the listener is set, which works because the listener
            // only runs on a later user change.
            pakPreferenceManager = new PakPreferenceManager(getActivity());
        } catch (Exception e) {
        }
        return view;

    }

}
