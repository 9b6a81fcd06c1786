/*
 * Typed access to one private SharedPreferences file named "shared". Each save opens an editor,
 * writes one key and commits it at once. The getters fall back to fixed defaults when a key is
 * missing: "" for strings, 0 for longs, true for booleans, 1 for the theme and 0 for the font.
 * theme and font are the keys used by the theme and font methods.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech;

import android.content.Context;
import android.content.SharedPreferences;

public class PakPreferenceManager {

    public static String theme = "theme";
    public static String font = "font";

    String preferName = "shared";
    SharedPreferences preferences;

    public PakPreferenceManager(Context con) {
        preferences = con.getSharedPreferences(preferName,
                Context.MODE_PRIVATE);
    }

    public String getPreference(String setting) {
        return preferences.getString(setting, "");
    }

    public long getLongPreference(String setting) {
        return preferences.getLong(setting, 0);
    }

    public boolean getBooleanPreference(String setting) {
        // A flag that was never saved reads as true, not false.
        return preferences.getBoolean(setting, true);
    }

    public void savePreference(String setting, boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(setting, value);
        // commit writes synchronously and blocks until the value is stored, so a read right after
        // sees it.
        editor.commit();
    }

    public void saveTheme(int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(theme, value);
        editor.commit();
    }

    public int getTheme() {
        // Returns 1 until a theme has been saved.
        return preferences.getInt(theme, 1);
    }

    public void saveFont(int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(font, value);
        editor.commit();
    }

    public int getFont() {
        // Returns 0 until a font has been saved.
        return preferences.getInt(font, 0);
    }

    public void savePreference(String setting, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(setting, value);
        editor.commit();
    }

    public void savePreference(String setting, long value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(setting, value);
        editor.commit();
    }
}
