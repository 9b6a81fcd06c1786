/*
 * Exercises MainActivity's options menu, its theme screen, the purchase screen and the rating
 * prompt through Robolectric. Each test builds activities with the launch helper, picks menu items
 * through the menu helper and then reads back fragments, views, started intents and saved
 * preferences. Menu pages are held by the support fragment manager, while the theme screen is held
 * by the framework one. Purchase state lives in App's static fields and is set either by the
 * billing service bound at start or by direct calls to onProductPurchased. The rating prompt is
 * driven entirely by counters in the "appraterNew" preferences.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.preference.ListPreference;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.android.vending.billing.IInAppBillingService;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.BaseActivity;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.Constants;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.InAppPurchaseList;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.LocaleManager;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.PakPreferenceManager;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.RelativeRadioGroup;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.exam.ExamActivity;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.exam.ExamLessonsActivity;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments.PrefsFragment;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments.ShareScreenFragment;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments.SlideScreenFragment;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments.StartExamFragment;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments.ThemeFragment;

import java.util.ArrayList;

import mehdi.sakout.fancybuttons.FancyButton;


import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 10, 11 and 12: purchases, settings and pages from MainActivity's options menu, and the
 * rating prompt.
 */
public class MainMenuTest extends AppTestCase {

    /**
     * Used to build the expected store links and the package field of each fake purchase record,
     * so it must equal the application id for those comparisons to hold.
     */
    private static final String PACKAGE = "com.lanmevia.schifffahrt.bootspruefung.schweiz";

    // ---- job 11: settings and pages ----

    @Test
    public void menuOpensExamSettingsInfoAndSharePages() {
        Application app = RuntimeEnvironment.getApplication();
        // Font index 3 is saved before the launch so that the info page built later embeds the
        // font file the assertions below expect for that index.
        new PakPreferenceManager(app).saveFont(3);
        MainActivity activity = launch();

        menu(activity, R.id.action_exam);
        assertTrue(shown(activity) instanceof StartExamFragment);

        // the language chosen in the settings is stored and applied
        menu(activity, R.id.action_settings);
        PrefsFragment settings = (PrefsFragment) shown(activity);
        ListPreference language = (ListPreference) settings.findPreference(LocaleManager.LANGUAGE_KEY);
        // Clicking the preference opens its choice dialog. Idling lets that dialog show, so
        // getLatestDialog returns it and its list view holds the language entries.
        language.performClick();
        ShadowLooper.idleMainLooper();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("Rumantsch", choices.getItemAtPosition(1).toString());
        // Selecting position 1 (id 1) picks the second entry. Idling runs the click handling,
        // after which the preference value is expected to be persisted as "rm".
        choices.performItemClick(choices.getChildAt(1), 1, 1);
        ShadowLooper.idleMainLooper();
        assertEquals("rm", PreferenceManager.getDefaultSharedPreferences(app).getString(LocaleManager.LANGUAGE_KEY, null));
        // A newly built activity is checked, because that is where the stored language shows up in
        // the resource configuration.
        MainActivity again = launch();
        assertEquals("rm", again.getResources().getConfiguration().getLocales().get(0).getLanguage());

        // the information page with the current font put in
        menu(activity, R.id.action_info);
        assertTrue(shown(activity) instanceof SlideScreenFragment);
        // The shadow records the HTML last passed to loadDataWithBaseURL. The page must carry an
        // @font-face rule naming the saved font file and must no longer contain the <ff> token.
        String page = shadowOf((WebView) activity.findViewById(R.id.fragment_static_webview))
                .getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("@font-face"));
        assertTrue(page.contains("fonts/DejaVuSansCondensed.ttf"));
        assertFalse(page.contains("<ff>"));

        // the share page mails the store link
        menu(activity, R.id.action_share);
        assertTrue(shown(activity) instanceof ShareScreenFragment);
        assertTrue(shadowOf((WebView) activity.findViewById(R.id.fragment_share_webview))
                .getLastLoadDataWithBaseURL().data.contains("App weiterempfehlen"));
        // The share button starts a chooser rather than the mail intent itself. The mail intent is
        // unwrapped from EXTRA_INTENT and must be a mailto SENDTO whose text carries the Play
        // store link.
        activity.findViewById(R.id.btn_share).performClick();
        ShadowLooper.idleMainLooper();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals(activity.getString(R.string.email_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=" + PACKAGE));
    }

    @Test
    public void themeAndFontChoiceIsSavedAndApplied() {
        // The controller is kept, not just the activity, so the activity it holds after Apply and
        // Save can be read back from it as "recreated".
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ThemeFragment screen = openTheme(controller.get());
        assertTrue(screen.getView().isShown());
        assertFalse(controller.get().findViewById(R.id.main_btn_start).isShown());
        // The radio buttons map to saved values as checked below: radioButton3 gives theme 3, and
        // font2 gives font index 1 because font indexes start at 0.
        screen.getView().findViewById(R.id.radioButton3).performClick();
        screen.getView().findViewById(R.id.font2).performClick();
        screen.getView().findViewById(R.id.applyAndSave).performClick();
        ShadowLooper.idleMainLooper();

        Application app = RuntimeEnvironment.getApplication();
        assertEquals(3, new PakPreferenceManager(app).getTheme());
        assertEquals(1, new PakPreferenceManager(app).getFont());
        assertEquals("Aktualisiert", ShadowToast.getTextOfLatestToast());
        // App.getCurrentFont is expected to return the font_files entry at the saved index, here
        // entry 1.
        assertEquals(app.getResources().getStringArray(R.array.font_files)[1], App.getCurrentFont(app));

        MainActivity recreated = controller.get();
        assertEquals(Color.parseColor("#2196F3"), BaseActivity.getThemeAccentColor(recreated));
        // After Apply and Save the theme screen is still in content_frame and the start button
        // stays hidden.
        assertTrue(recreated.getFragmentManager().findFragmentById(R.id.content_frame).getView().isShown());
        assertFalse(recreated.findViewById(R.id.main_btn_start).isShown());

        // Back removes the theme screen from the framework fragment manager and brings the home
        // view back. The home picture must then be the drawable named after theme 3.
        recreated.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertNull(recreated.getFragmentManager().findFragmentById(R.id.content_frame));
        assertTrue(recreated.findViewById(R.id.main_btn_start).isShown());
        ImageView picture = (ImageView) recreated.findViewById(R.id.imgMain);
        assertEquals(drawable(recreated, "main3"), shadowOf(picture.getDrawable()).getCreatedFromResId());

        // a menu page chosen while the theme screen is shown takes its place; back shows home
        openTheme(recreated);
        menu(recreated, R.id.action_settings);
        assertNull(recreated.getFragmentManager().findFragmentById(R.id.content_frame));
        assertTrue(shown(recreated) instanceof PrefsFragment);
        assertTrue(shown(recreated).getView().isShown());
        recreated.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(recreated.findViewById(R.id.main_btn_start).isShown());
    }

    @Test
    public void themeScreenFallsBackToThemeOneAndFirstFontWhenNothingIsChecked() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        PakPreferenceManager prefs = new PakPreferenceManager(controller.get());
        prefs.saveTheme(9); // no such theme: no theme button gets checked
        prefs.saveFont(2);
        // With font 2 saved, the third font button is checked, which again shows the zero-based
        // index.
        ThemeFragment screen = openTheme(controller.get());
        RelativeRadioGroup themes = (RelativeRadioGroup) screen.getView().findViewById(R.id.radioGroup);
        RadioGroup fonts = (RadioGroup) screen.getView().findViewById(R.id.radioGroupFont);
        assertEquals(R.id.font3, fonts.getCheckedRadioButtonId());
        // Clearing the font group leaves both groups unchecked (-1), which is the case the
        // fallback handles.
        fonts.clearCheck();
        assertEquals(-1, themes.getCheckedRadioButtonId());
        assertEquals(-1, fonts.getCheckedRadioButtonId());

        // With nothing checked, Apply saves theme 1 and font 0. The accent then becomes the colour
        // the theme-1 assertion expects.
        screen.getView().findViewById(R.id.applyAndSave).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, prefs.getTheme());
        assertEquals(0, prefs.getFont());
        assertEquals(Color.parseColor("#FF9800"), BaseActivity.getThemeAccentColor(controller.get()));
    }

    // ---- job 10: purchases ----

    @Test
    public void purchaseScreenFromMenuBuysNothingUntilTheLibraryReportsAPurchase() {
        MainActivity home = launch();
        // The purchase item starts InAppPurchaseList as its own activity, not a fragment. The test
        // rebuilds that activity from the captured intent so it receives the same extras.
        menu(home, R.id.action_purchase);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(InAppPurchaseList.class.getName(), next.getComponent().getClassName());
        InAppPurchaseList shop = Robolectric.buildActivity(InAppPurchaseList.class, next).setup().get();

        // With nothing owned, each of the six buttons must read "Kaufen" and be enabled.
        for (int id : new int[]{R.id.btnRemoveAdd, R.id.btnRemoveAddNQ, R.id.btnRemoveAddSP1,
                R.id.btnRemoveAddSP2, R.id.btnRemoveAddK, R.id.btnRemoveAddAll}) {
            assertOffered(shop, id);
        }
        // Each locked category shows its own lock drawable, checked by the resource id it was
        // created from.
        assertLock(shop, R.id.imgLockNQ, R.drawable.ic_lock2);
        assertLock(shop, R.id.imgLockSP1, R.drawable.ic_lock7);
        assertLock(shop, R.id.imgLockSP2, R.drawable.ic_lock8);
        assertLock(shop, R.id.imgLockK, R.drawable.ic_lock6);
        assertLock(shop, R.id.imgLockAll, R.drawable.ic_lock);

        // A click alone changes nothing: the button stays offered and REMOVE_ADS stays false until
        // the purchase callback arrives.
        shop.findViewById(R.id.btnRemoveAdd).performClick();
        ShadowLooper.idleMainLooper();
        assertOffered(shop, R.id.btnRemoveAdd);
        assertFalse(App.REMOVE_ADS);

        // Calling the purchase callback directly, with null as its second argument, is what flips
        // REMOVE_ADS and turns the button into a disabled "Gekauft".
        shop.onProductPurchased(Constants.REMOVE_ADS_ID, null);
        FancyButton ads = (FancyButton) shop.findViewById(R.id.btnRemoveAdd);
        assertEquals("Gekauft", ads.getText().toString());
        assertFalse(ads.isEnabled());
        assertTrue(App.REMOVE_ADS);
    }

    @Test
    public void eachPurchaseButtonFollowsItsOwnItem() {
        // The static paid flag is set before the activity is built, so the purchase screen sees it
        // when its buttons are first set up.
        App.CATAGOIRES_PAID.get(Constants.PAID_CATAGORIES.SP1).paid = true;
        InAppPurchaseList shop = Robolectric.buildActivity(InAppPurchaseList.class).setup().get();
        FancyButton sp1 = (FancyButton) shop.findViewById(R.id.btnRemoveAddSP1);
        assertEquals("Gekauft", sp1.getText().toString());
        assertFalse(sp1.isEnabled());
        assertOffered(shop, R.id.btnRemoveAddSP2);
        assertOffered(shop, R.id.btnRemoveAdd);

        // a category purchase unlocks that category and does not switch the ads off
        shop.onProductPurchased(Constants.PLAY_PURCHASE_IDS.K, null);
        assertTrue(App.CATAGOIRES_PAID.get(Constants.PAID_CATAGORIES.K).paid);
        assertEquals("Gekauft", ((FancyButton) shop.findViewById(R.id.btnRemoveAddK)).getText().toString());
        assertFalse(App.REMOVE_ADS);
        assertOffered(shop, R.id.btnRemoveAdd);
    }

    @Test
    public void ownedItemsUnlockAtStart() throws Exception {
        // Running AsyncTasks inline on the calling thread lets the purchase query started during
        // launch finish before the assertions.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The Play billing bind intent is routed to OwnedProducts, so the app's bindService
        // connects to it and receives NQ and ad removal as owned.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
                new ComponentName("com.android.vending", "InAppBillingService"),
                new OwnedProducts(Constants.PLAY_PURCHASE_IDS.NQ, Constants.REMOVE_ADS_ID));
        launch();
        // Idling delivers the service connection and the owned-product results queued by the
        // launch.
        ShadowLooper.idleMainLooper();

        // the owned category's exam opens, another still leads to the purchase screen
        ExamLessonsActivity sailing = ExamTest.lessons("Segeln Praxis 1");
        lessonRow(sailing, "Praxis 1").findViewById(R.id.start_lesson).performClick();
        assertEquals(InAppPurchaseList.class.getName(), ExamTest.next(sailing).getComponent().getClassName());
        ExamLessonsActivity nautics = ExamTest.lessons("Nautische Fragen");
        // The nautical lessons are covered by the owned NQ product, so the lock icon is gone and
        // starting a lesson opens ExamActivity.
        assertEquals(View.GONE, lessonRow(nautics, "Nautik 1").findViewById(R.id.imgLock).getVisibility());
        lessonRow(nautics, "Nautik 1").findViewById(R.id.start_lesson).performClick();
        Intent exam = ExamTest.next(nautics);
        assertEquals(ExamActivity.class.getName(), exam.getComponent().getClassName());
        // owned ad removal: the exam requests no ads
        int adsBefore = App.interstitialCounter;
        Robolectric.buildActivity(ExamActivity.class, exam).setup();
        assertEquals(adsBefore, App.interstitialCounter);

        // A purchase screen built after start-up reads the owned state: the two owned items show
        // "Gekauft" and are disabled, while SP1 is still offered.
        InAppPurchaseList shop = Robolectric.buildActivity(InAppPurchaseList.class).setup().get();
        for (int id : new int[]{R.id.btnRemoveAdd, R.id.btnRemoveAddNQ}) {
            FancyButton bought = (FancyButton) shop.findViewById(id);
            assertEquals("Gekauft", bought.getText().toString());
            assertFalse(bought.isEnabled());
        }
        assertOffered(shop, R.id.btnRemoveAddSP1);
    }

    // ---- job 12: rating prompt ----

    @Test
    public void ratingPromptOnTenthLaunchOpensTheStorePage() {
        // Launches 1 to 9 must stay quiet. The prompt is expected only on the tenth launch.
        for (int i = 1; i < 10; i++) {
            launch();
            assertNoPrompt();
        }
        MainActivity tenth = launch();
        AlertDialog prompt = prompt();
        assertEquals("Jetzt bewerten", prompt.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // The positive button must open the market details link and set neverShow. After that,
        // even a further launch shows no prompt.
        press(prompt, DialogInterface.BUTTON_POSITIVE);

        Intent store = shadowOf(tenth).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + PACKAGE, store.getDataString());
        assertTrue(rater().getBoolean("neverShow", false));
        launch();
        assertNoPrompt();
    }

    @Test
    public void ratingPromptCountsAfterLaterAndNoThanks() {
        // The count is preset to 9 so that the next launch is the tenth and the prompt shows
        // without nine real launches.
        rater().edit().putLong("launch_count", 9).commit();
        launch();
        AlertDialog prompt = prompt();
        assertEquals("Später erinnern", prompt.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // "Later" resets launch_count to 0. The following launch therefore counts as 1 and stays
        // quiet.
        press(prompt, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(0, rater().getLong("launch_count", -1));
        launch();
        assertNoPrompt();

        rater().edit().putLong("launch_count", 9).commit();
        launch();
        prompt = prompt();
        assertEquals("Nein danke", prompt.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        // "No thanks" sets dontshowagain and also resets the count.
        press(prompt, DialogInterface.BUTTON_NEUTRAL);
        assertTrue(rater().getBoolean("dontshowagain", false));
        assertEquals(0, rater().getLong("launch_count", -1));

        // after "Nein danke" the 10th launch stays quiet, the 40th asks again
        rater().edit().putLong("launch_count", 9).commit();
        launch();
        assertNoPrompt();
        rater().edit().putLong("launch_count", 38).commit();
        launch();
        assertNoPrompt();
        launch();
        assertTrue(prompt().isShowing());
    }

    // ---- helpers ----

    private static MainActivity launch() {
        // Each call builds a fresh MainActivity and runs it through setup's lifecycle steps, so
        // each call counts as one more launch for the rating prompt.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void menu(Activity activity, int item) {
        // Idling after the click runs whatever the menu handler posted, such as fragment commits
        // or started activities, before callers inspect the result.
        shadowOf(activity).clickMenuItem(item);
        ShadowLooper.idleMainLooper();
    }

    private static android.support.v4.app.Fragment shown(MainActivity activity) {
        // Only the support fragment manager is asked here. The theme screen lives in the framework
        // manager, so it has to be read with openTheme's lookup instead.
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private static ThemeFragment openTheme(MainActivity activity) {
        menu(activity, R.id.action_theme);
        return (ThemeFragment) activity.getFragmentManager().findFragmentById(R.id.content_frame);
    }

    /**
     * Looks the drawable up by name because the expected name is built from the theme number.
     * getIdentifier yields 0 when no such drawable exists, which would then fail the comparison.
     */
    private static int drawable(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "drawable", activity.getPackageName());
    }

    private static void assertOffered(Activity shop, int id) {
        // The offered state is text "Kaufen" with the button enabled. The bought state, checked
        // elsewhere, is "Gekauft" and disabled.
        FancyButton button = (FancyButton) shop.findViewById(id);
        assertEquals("Kaufen", button.getText().toString());
        assertTrue(button.isEnabled());
    }

    private static void assertLock(Activity shop, int id, int icon) {
        ImageView lock = (ImageView) shop.findViewById(id);
        // A missing drawable fails here first, before the resource-id comparison would otherwise
        // hit a null.
        assertNotNull(lock.getDrawable());
        assertEquals(icon, shadowOf(lock.getDrawable()).getCreatedFromResId());
    }

    private static View lessonRow(ExamLessonsActivity lessons, String name) {
        // Finds the lesson row in the lessons list whose lesson_text view shows the given name.
        return ExamTest.row((ListView) lessons.findViewById(R.id.categories_lv), R.id.lesson_text, name);
    }

    /** Test-only stand-in for Play's billing service: it reports the given products as owned. */
    private static class OwnedProducts extends IInAppBillingService.Stub {
        /**
         * The three lists are kept parallel: index i in each one describes the same product.
         */
        private final ArrayList<String> ids = new ArrayList<>();
        private final ArrayList<String> data = new ArrayList<>();
        private final ArrayList<String> signatures = new ArrayList<>();

        OwnedProducts(String... products) throws JSONException {
            for (String product : products) {
                ids.add(product);
                // Builds one JSON purchase record per product with the fields the app's purchase
                // parsing reads. A signature entry is added alongside it so the three lists stay
                // the same length.
                data.add(new JSONObject().put("productId", product).put("packageName", PACKAGE)
                        .put("orderId", "order-" + product).put("purchaseToken", "token-" + product)
                        .put("purchaseState", 0).put("purchaseTime", 0).toString());
                signatures.add("");
            }
        }

        @Override
        public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
            // Only the "inapp" type reports the owned products. Any other type gets empty lists
            // with the same response code 0.
            boolean inapp = "inapp".equals(type);
            Bundle owned = new Bundle();
            owned.putInt("RESPONSE_CODE", 0);
            owned.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", inapp ? ids : new ArrayList<String>());
            owned.putStringArrayList("INAPP_PURCHASE_DATA_LIST", inapp ? data : new ArrayList<String>());
            owned.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", inapp ? signatures : new ArrayList<String>());
            return owned;
        }

        @Override
        public int isBillingSupported(int apiVersion, String packageName, String type) {
            // Returns 0, the billing API's OK response, so the app treats billing as available.
            return 0;
        }

        @Override
        public int isBillingSupportedExtraParams(int apiVersion, String packageName, String type, Bundle extraParams) {
            return 0;
        }

        @Override
        public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skus) {
            // Returns null. The tests here drive purchases through onProductPurchased, not through
            // SKU details or buy intents.
            return null;
        }

        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
            return null;
        }

        @Override
        public Bundle getBuyIntentToReplaceSkus(int apiVersion, String packageName, java.util.List<String> oldSkus, String newSku, String type, String developerPayload) {
            return null;
        }

        @Override
        public Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String type, String developerPayload, Bundle extraParams) {
            return null;
        }

        @Override
        public Bundle getPurchaseHistory(int apiVersion, String packageName, String type, String continuationToken, Bundle extraParams) {
            return null;
        }

        @Override
        public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
            return 1;
        }

        @Override
        public int stub(int apiVersion, String packageName, String type) {
            return 0;
        }
    }

    private static SharedPreferences rater() {
        // The rating prompt keeps its counters and flags in this private preferences file, so
        // tests read and preset them directly.
        return RuntimeEnvironment.getApplication().getSharedPreferences("appraterNew", 0);
    }

    private static AlertDialog prompt() {
        // The latest dialog must both be an AlertDialog and be showing; otherwise the prompt is
        // considered absent.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog && dialog.isShowing());
        return (AlertDialog) dialog;
    }

    private static void assertNoPrompt() {
        // Passes when no dialog was ever shown or the latest one has been dismissed, so an earlier
        // prompt that was already answered does not count.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog == null || !dialog.isShowing());
    }

    private static void press(AlertDialog prompt, int which) {
        // After the click, idling runs the button's handler. The prompt must then be dismissed,
        // whichever button was pressed.
        prompt.getButton(which).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(prompt.isShowing());
    }
}
