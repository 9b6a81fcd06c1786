package com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * Applies the language chosen in the settings (pref_main), German when nothing is stored.
 */
public class LocaleManager {

    public static final String LANGUAGE_KEY = "pref_language";

    /**
     * Updates the context's resources in place, so callers that ignore the result still get the
     * stored language, and returns the same context.
     */
    public static Context setLocale(Context context) {
        String language = PreferenceManager.getDefaultSharedPreferences(context).getString(LANGUAGE_KEY, "de");
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources res = context.getResources();
        Configuration config = new Configuration(res.getConfiguration());
        config.setLocale(locale);
        res.updateConfiguration(config, res.getDisplayMetrics());
        return context;
    }
}
