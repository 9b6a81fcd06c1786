/*
 * Sets up process-wide state when the app starts: it installs the bundled database, initializes
 * ActiveAndroid and the ads SDK, and sets the default font for Calligraphy. It also holds static
 * values that other code reads directly, such as the paid-category table, the preference manager
 * and the screen size. The preference manager and the font arrays are created lazily by whichever
 * static getter runs first. The locale is applied when the base context is attached and again
 * after each configuration change.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.activeandroid.ActiveAndroid;
import com.google.android.gms.ads.MobileAds;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.Constants;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.LocaleManager;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.PaidCatagory;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.PakPreferenceManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class App extends Application {
    public static String[] fonts;
    public static String[] fontNames;
    static Random ran = new Random();


    /**
     * Each paid category key maps to a PaidCatagory holding its purchase id, a false flag and a
     * lock icon. The instance-initializer block fills the map once, when the class loads.
     */
    public final static Map<String, PaidCatagory> CATAGOIRES_PAID = new HashMap<String, PaidCatagory>() {{
        put(Constants.PAID_CATAGORIES.K, new PaidCatagory(Constants.PLAY_PURCHASE_IDS.K, false, R.drawable.ic_lock6));
        put(Constants.PAID_CATAGORIES.SP1, new PaidCatagory(Constants.PLAY_PURCHASE_IDS.SP1, false, R.drawable.ic_lock7));
        put(Constants.PAID_CATAGORIES.SP2, new PaidCatagory(Constants.PLAY_PURCHASE_IDS.SP2, false, R.drawable.ic_lock8));
        put(Constants.PAID_CATAGORIES.NQ, new PaidCatagory(Constants.PLAY_PURCHASE_IDS.NQ, false, R.drawable.ic_lock2));
        put(Constants.PAID_CATAGORIES.ALL, new PaidCatagory(Constants.PLAY_PURCHASE_IDS.ALL, false, R.drawable.ic_lock));
    }};

    @Override
    protected void attachBaseContext(Context base) {
        // Wrapping the base context here applies the stored locale before the application resolves
        // any resource.
        super.attachBaseContext(LocaleManager.setLocale(base));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the stored locale to this context after the configuration changes.
        LocaleManager.setLocale(this);
    }

    /**
     * Shared by getCurrentTheme and getCurrentFont; whichever runs first creates it, so both read
     * through the same instance.
     */
    public static PakPreferenceManager pakPreferenceManager;
    public static int interstitialCounter = 0;

    public static ArrayList<String> CATAGORY_KEYS;
    public static boolean REMOVE_ADS;

    public static int width = 0;
    public static int height = 0;

    /**
     * nextInt(3) yields 0, 1 or 2, so about one call in three returns true.
     */
    public static boolean showAd() {
        return ran.nextInt(3) == 0;
    }

    public static boolean isS8() {
        // Both fields start at 0, so this returns false until they are assigned. For example, 1440
        // by 2960 passes, while 1080 by 2960 fails.
        return height >= 2960 && width >= 1440;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // install the shipped database before activeAndroid opens it
        try {
            new DataBaseHelpers(this).createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        //initialize activeAndroid
        ActiveAndroid.initialize(this);

        //initialize Mobile Ads sdk
        MobileAds.initialize(App.this, getResources().getString(R.string.app_id));

        setCurrentFont(this);
        // HashMap keys have no defined order, so this list need not follow the order of the puts
        // above.
        CATAGORY_KEYS = new ArrayList<>(App.CATAGOIRES_PAID.keySet());

    }

    public static void setCurrentFont(Context context) {
        // initialize calligraphy
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/" + App.getCurrentFont(context))
                .setFontAttrId(R.attr.fontPath)
                .build()
        );
    }

    public static int getCurrentTheme(Context context) {
        if (pakPreferenceManager == null) {
            pakPreferenceManager = new PakPreferenceManager(context);

        }
        return pakPreferenceManager.getTheme();
    }

    public static String getCurrentFont(Context context) {
        if (fonts == null) {
            fonts = context.getResources().getStringArray(R.array.font_files);
        }
        if (fontNames == null) {
            fontNames = context.getResources().getStringArray(R.array.fonts);
        }
        if (pakPreferenceManager == null) {
            pakPreferenceManager = new PakPreferenceManager(context);
        }
        // The stored font index picks an entry of font_files, and an index past the array's end
        // throws. fontNames is loaded here too but is not read in this method.
        return fonts[pakPreferenceManager.getFont()];
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Dispose activeAndroid
        ActiveAndroid.dispose();
    }
}
