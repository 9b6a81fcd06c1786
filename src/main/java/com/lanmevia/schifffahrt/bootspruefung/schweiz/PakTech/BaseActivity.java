package com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;

import com.lanmevia.schifffahrt.bootspruefung.schweiz.App;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.R;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Parent of every activity: wraps the context for the stored language and Calligraphy's font,
 * and picks the theme the user chose.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Theme 1 to 8, with and without the action bar.
     */
    private static final int[] THEMES = {R.style.AppTheme1, R.style.AppTheme2, R.style.AppTheme3,
            R.style.AppTheme4, R.style.AppTheme5, R.style.AppTheme6, R.style.AppTheme7, R.style.AppTheme8};
    private static final int[] THEMES_NO_ACTION_BAR = {R.style.AppTheme1_NoActionBar, R.style.AppTheme2_NoActionBar,
            R.style.AppTheme3_NoActionBar, R.style.AppTheme4_NoActionBar, R.style.AppTheme5_NoActionBar,
            R.style.AppTheme6_NoActionBar, R.style.AppTheme7_NoActionBar, R.style.AppTheme8_NoActionBar};

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    /**
     * Must be called before super.onCreate. Activities with their own toolbar pass false.
     */
    public static void setThemes(Activity activity, boolean actionBar) {
        int theme = App.getCurrentTheme(activity);
        activity.setTheme(actionBar ? THEMES[theme - 1] : THEMES_NO_ACTION_BAR[theme - 1]);
    }

    public static int getThemeAccentColor(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorAccent, value, true);
        return value.data;
    }
}
