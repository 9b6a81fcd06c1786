/*
 * Lets the user pick one of eight colour themes and one of five fonts, and saves both choices.
 * onCreateView binds the views and creates the PakPreferenceManager. It then checks the radio
 * buttons matching the saved theme and font, and shows each font option in its own typeface loaded
 * from assets. applyAndSave maps the checked buttons back to numbers, theme 1 to 8 and font index
 * 0 to 4. It writes them through the same manager, recreates the activity and refreshes App's
 * current font. The class extends the framework android.app.Fragment, whereas SlideScreenFragment
 * and StaticFragment use the support Fragment.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanmevia.schifffahrt.bootspruefung.schweiz.App;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.PakPreferenceManager;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.RelativeRadioGroup;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.R;

import java.util.Locale;

import mehdi.sakout.fancybuttons.FancyButton;

public class ThemeFragment extends Fragment {



    private static final String ARG_PARAM1 = "param1";

    private static final String ARG_PARAM2 = "param2";

    @Bind(R.id.radioButton1)
    AppCompatRadioButton radioButton1;

    @Bind(R.id.radioButton2)
    AppCompatRadioButton radioButton2;

    @Bind(R.id.radioButton3)
    AppCompatRadioButton radioButton3;

    @Bind(R.id.radioButton4)
    AppCompatRadioButton radioButton4;

    @Bind(R.id.radioButton5)
    AppCompatRadioButton radioButton5;

    @Bind(R.id.radioButton6)
    AppCompatRadioButton radioButton6;

    @Bind(R.id.radioButton7)
    AppCompatRadioButton radioButton7;

    @Bind(R.id.radioButton8)
    AppCompatRadioButton radioButton8;

    @Bind(R.id.radioGroup)
    RelativeRadioGroup radioGroup;

    @Bind(R.id.radioGroupFont)
    RadioGroup radioGroupFont;

    @Bind(R.id.font1)
    AppCompatRadioButton font1;

    @Bind(R.id.font2)
    AppCompatRadioButton font2;

    @Bind(R.id.font3)
    AppCompatRadioButton font3;

    @Bind(R.id.font4)
    AppCompatRadioButton font4;

    @Bind(R.id.font5)
    AppCompatRadioButton font5;
    @Bind(R.id.applyAndSave)
    FancyButton applyAndSave;

    private String mParam1;

    private String mParam2;

    public ThemeFragment() {

    }

    /**
     * Created in onCreateView and used again by applyAndSave, so applyAndSave depends on the view
     * having been created first.
     */
    PakPreferenceManager preferenceManager;

    /**
     * Stores both strings in the arguments, where onCreate reads them back into mParam1 and
     * mParam2.
     */
    public static ThemeFragment newInstance(String param1, String param2) {
        ThemeFragment fragment = new ThemeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Holds the saved theme number once onCreateView has read it; until then it is 1.
     */
    int theme = 1;

    @OnClick(R.id.applyAndSave)
    public void applyAndSave(View view) {
        // Button ids map to numbers by position, so radioButton3 gives theme 3 and font3 gives
        // font index 2. If no button in a group matches, the defaults of theme 1 and font index 0
        // are saved.
        int id = radioGroup.getCheckedRadioButtonId();
        int fontId = radioGroupFont.getCheckedRadioButtonId();

        int selectedTheme = 1;
        int fontIndex = 0;

        switch (id) {

            case R.id.radioButton1:
                selectedTheme = 1;
                break;
            case R.id.radioButton2:
                selectedTheme = 2;
                break;
            case R.id.radioButton3:
                selectedTheme = 3;
                break;
            case R.id.radioButton4:
                selectedTheme = 4;
                break;
            case R.id.radioButton5:
                selectedTheme = 5;
                break;
            case R.id.radioButton6:
                selectedTheme = 6;
                break;
            case R.id.radioButton7:
                selectedTheme = 7;
                break;
            case R.id.radioButton8:
                selectedTheme = 8;
                break;

        }

        switch (fontId) {

            case R.id.font1:
                fontIndex = 0;
                break;
            case R.id.font2:
                fontIndex = 1;
                break;
            case R.id.font3:
                fontIndex = 2;
                break;
            case R.id.font4:
                fontIndex = 3;
                break;
            case R.id.font5:
                fontIndex = 4;
                break;


        }

        // The theme is saved before recreate is called. recreate returns without ending this
        // method, so the font save, App.setCurrentFont and the toast below still run.
        preferenceManager.saveTheme(selectedTheme);
        getActivity().recreate();
        preferenceManager.saveFont(fontIndex);
        App.setCurrentFont(getActivity().getApplicationContext());
        Toast.makeText(getActivity(), "Aktualisiert", Toast.LENGTH_SHORT).show();
    }



    /**
     * Switches the locale of the activity's resources. A null or empty lang falls back to
     * Locale.getDefault(). A value containing a dash is split into a language and a country, and
     * any other value is used as the language alone.
     */
    public static void changeLocale(Activity activity, String lang) {

        Resources res = activity.getResources();
        Configuration conf = res.getConfiguration();
        Locale newLocale;
        if (lang == null || lang.length() == 0) {
            newLocale =Locale.getDefault() ;
        } else if (lang.indexOf('-') != -1) {
            String countryCode;
            String[] parts = lang.split("-");
            lang = parts[0];
            // substring(1) drops the first character of the part after the dash, so pt-rBR gives
            // language pt and country BR.
            countryCode = parts[1].substring(1);
            newLocale = new Locale(lang, countryCode);
        } else {
            newLocale = new Locale(lang);
        }

        conf.locale = newLocale;
        // updateConfiguration applies the changed locale to these Resources; the null second
        // argument leaves the display metrics as they are.
        res.updateConfiguration(conf, null);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_theme, container, false);
        ButterKnife.bind(this, view);
        preferenceManager = new PakPreferenceManager(getActivity());


        // The button text uses the font that App currently has set.
        applyAndSave.setCustomTextFont(App.getCurrentFont(getActivity()));

        // Restoring the saved choices when the view is built makes the checked buttons match what
        // applyAndSave last stored.
        theme = preferenceManager.getTheme();
        selectTheme(theme);

        int fontIndex = preferenceManager.getFont();

        selectFont(fontIndex);


        // One typeface is built from the assets fonts folder for each entry in App.fonts. The five
        // buttons below then read indexes 0 to 4, so App.fonts and App.fontNames need at least
        // five entries.
        Typeface typeface[] = new Typeface[App.fonts.length];
        AssetManager assets = getActivity().getAssets();
        for (int i = 0; i < typeface.length; i++) {
            typeface[i] =
                    Typeface.createFromAsset(assets, "fonts/" + App.fonts[i]);
        }

        font1.setTypeface(typeface[0]);
        font1.setText(App.fontNames[0]);
        font2.setTypeface(typeface[1]);
        font2.setText(App.fontNames[1]);
        font3.setTypeface(typeface[2]);
        font3.setText(App.fontNames[2]);
        font4.setTypeface(typeface[3]);
        font4.setText(App.fontNames[3]);
        font5.setTypeface(typeface[4]);
        font5.setText(App.fontNames[4]);







        return view;

    }

    /**
     * Checks the button for theme numbers 1 to 8; any other value leaves the group unchanged.
     */
    private void selectTheme(int theme) {

        switch (theme) {
            case 1:
                radioButton1.setChecked(true);
                break;
            case 2:
                radioButton2.setChecked(true);
                break;
            case 3:
                radioButton3.setChecked(true);
                break;
            case 4:
                radioButton4.setChecked(true);
                break;
            case 5:
                radioButton5.setChecked(true);
                break;
            case 6:
                radioButton6.setChecked(true);
                break;
            case 7:
                radioButton7.setChecked(true);
                break;
            case 8:
                radioButton8.setChecked(true);
                break;
        }

    }

    /**
     * Checks the button for font indexes 0 to 4, the same indexes applyAndSave saves; any other
     * value checks nothing.
     */
    private void selectFont(int font) {

        switch (font) {

            case 0:
                font1.setChecked(true);
                break;
            case 1:
                font2.setChecked(true);
                break;
            case 2:
                font3.setChecked(true);
                break;
            case 3:
                font4.setChecked(true);
                break;
            case 4:
                font5.setChecked(true);
                break;
            default:
                break;
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDetach()
    {
        super.onDetach();

    }

    public void onButtonPressed(Uri uri) {
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
