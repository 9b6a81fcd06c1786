/*
 * Launcher screen. onCreate records the real display size in App.width/height, adds
 * MainActivityFragment on a fresh start, and connects a BillingProcessor. When billing is ready,
 * App.REMOVE_ADS and the paid flag of each key in App.CATAGORY_KEYS are overwritten with what the
 * library reports as purchased. Menu pages replace the content through the support fragment
 * manager. The theme page, being a framework fragment, sits on the framework manager's stack over
 * the hidden support page. onBackPressed and replaceFragment therefore keep the two stacks in step
 * by showing the support page again once the theme page is gone.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.BaseActivity;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.Constants;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.InAppPurchaseList;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments.MainActivityFragment;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments.PrefsFragment;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments.ShareScreenFragment;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments.SlideScreenFragment;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments.StartExamFragment;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments.ThemeFragment;

/**
 * Launcher activity: hosts the home screen and, from its menu, the settings and info pages. At
 * start, the ad switch and the categories' paid flags follow what the billing library reports as
 * owned.
 */
public class MainActivity extends BaseActivity implements BillingProcessor.IBillingHandler {

    /**
     * Created in onCreate, read in onBillingInitialized, released in onDestroy.
     */
    BillingProcessor bp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setThemes(this, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics gives the full display size, including the areas of system bars.
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        App.width = metrics.widthPixels;
        App.height = metrics.heightPixels;
        // After a rebuild the fragment manager restores the existing fragment, so adding one here
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content_frame, new MainActivityFragment()).commit();
        }
        AppRater.app_launched(this);
        // This activity is the handler, so the library calls onBillingInitialized here once it is
        // connected.
        bp = new BillingProcessor(this, Constants.APP_API, this);
    }

    @Override
    public void onDestroy() {
        // release ends the library's connection to the billing service.
        if (bp != null)
            bp.release();
        super.onDestroy();
    }

    @Override
    public void onBillingInitialized() {
        App.REMOVE_ADS = bp.isPurchased(Constants.REMOVE_ADS_ID);
        // Each key in CATAGORY_KEYS must have an entry in CATAGOIRES_PAID, or get(key) yields null
        // and the loop throws.
        for (String key : App.CATAGORY_KEYS) {
            // The flag is set to false as well as true, so a product no longer reported as owned
            // turns its category back to unpaid.
            App.CATAGOIRES_PAID.get(key).paid = bp.isPurchased(App.CATAGOIRES_PAID.get(key).Id);
        }
    }

    /**
     * Purchases, restores and errors are not acted on here; in this activity only
     * onBillingInitialized writes the ad switch and the paid flags.
     */
    @Override
    public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {
    }

    @Override
    public void onPurchaseHistoryRestored() {
    }

    @Override
    public void onBillingError(int errorCode, @Nullable Throwable error) {
    }

    public void setActionBarTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_theme:
                // ThemeFragment is a framework fragment, so the framework's manager holds it; the
                // support manager's screen is hidden meanwhile, and shown again on back or another page.
                getSupportFragmentManager().beginTransaction().hide(getSupportFragmentManager().findFragmentById(R.id.content_frame)).commit();
                getFragmentManager().beginTransaction().replace(R.id.content_frame, new ThemeFragment()).addToBackStack(null).commit();
                return true;
            case R.id.action_settings:
                replaceFragment(new PrefsFragment());
                return true;
            case R.id.action_info:
                replaceFragment(SlideScreenFragment.newInstance("info.html", getString(R.string.info_title)));
                return true;
            case R.id.action_share:
                replaceFragment(ShareScreenFragment.newInstance());
                return true;
            case R.id.action_purchase:
                InAppPurchaseList.start(this);
                return true;
            case R.id.action_exam:
                replaceFragment(new StartExamFragment());
                return true;
        }
        // Items not matched above, such as the home button, are left to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // True only when the framework stack held an entry, that is, when the theme page was open.
        if (getFragmentManager().popBackStackImmediate()) {
            // The support page is shown again only when no theme entry is left; while entries
            // remain it stays hidden under them.
            if (getFragmentManager().getBackStackEntryCount() == 0)
                getSupportFragmentManager().beginTransaction().show(getSupportFragmentManager().findFragmentById(R.id.content_frame)).commit();
        } else {
            // No theme page: back pops the support stack or closes the activity.
            super.onBackPressed();
        }
    }

    private void replaceFragment(Fragment fragment) {
        // a page chosen while the theme screen is shown takes its place: that screen closes first
        if (getFragmentManager().popBackStackImmediate(null, android.app.FragmentManager.POP_BACK_STACK_INCLUSIVE))
            getSupportFragmentManager().beginTransaction().show(getSupportFragmentManager().findFragmentById(R.id.content_frame)).commit();
        // addToBackStack lets back return to the page that was there before.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(null).commit();
    }
}
