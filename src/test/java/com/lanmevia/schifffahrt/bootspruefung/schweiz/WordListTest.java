/*
 * Drives the word list through Robolectric, starting from the home activity's word-list button and
 * continuing in MainActivitys, whose screens are fragments swapped in R.id.content_frame. It
 * checks the German and Romansh searches, a word's page with its pictures and full-screen dialog,
 * back navigation and the favourites buttons, then queries DataBaseHelpers directly. Each helper
 * idles the main looper after acting, so posted fragment transactions and list updates have run
 * before the next assertion. The lists are compared in order, so the sort the screen shows is part
 * of what is checked.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments.Favourite_Que_List_Fragment;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments.MainFragments;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments.ResultFragments;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments.SearchFragments;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job 9: the word list, reached from the home screen, on the shipped words.
 */
public class WordListTest extends AppTestCase {

    /**
     * Alphabetical German order, which the German search must show unfiltered.
     */
    private static final List<String> GERMAN =
            Arrays.asList("Anker", "Boot", "Hafen", "See", "Segel", "Ufer", "Wasser", "Wind");
    /**
     * Sorted by the Romansh words themselves, not by their German partners: "bartga" (Boot) is
     * second in GERMAN but third here.
     */
    private static final List<String> ROMANSH =
            Arrays.asList("ancra", "aua", "bartga", "lag", "port", "riva", "vela", "vent");

    @Test
    public void wordListSearchesWordsAndOpensTheirPages() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.main_btn_wordlist).performClick();
        // The shadow only records the Intent, so the next activity is built from it by hand.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivitys.class.getName(), next.getComponent().getClassName());
        MainActivitys words = Robolectric.buildActivity(MainActivitys.class, next).setup().get();
        assertTrue(shown(words) instanceof MainFragments);

        // German search: every German word, sorted; the field filters, the clear button resets
        click(words, R.id.btn_main_dtor);
        assertTrue(shown(words) instanceof SearchFragments);
        assertEquals(GERMAN, listed(words));
        EditText search = (EditText) words.findViewById(R.id.edit_search);
        // "se" matches anywhere and ignores case: "See" and "Segel" at the start, "Wasser" in the
        // middle.
        search.setText("se");
        assertEquals(Arrays.asList("See", "Segel", "Wasser"), listed(words));
        click(words, R.id.btn_clear_text);
        assertEquals("", search.getText().toString());
        assertEquals(GERMAN, listed(words));

        // a word's page: both forms and the pictures, a picture opens full screen
        pick(words, "Boot");
        // Picking a row replaces the search fragment with the word's page.
        assertTrue(shown(words) instanceof ResultFragments);
        assertEquals("Boot", text(words, R.id.text_result_var_deutsch));
        assertEquals("bartga", text(words, R.id.text_result_var_romontsch));
        ImageView picture = (ImageView) words.findViewById(R.id.imgD);
        assertEquals(View.VISIBLE, picture.getVisibility());
        assertNotNull(picture.getDrawable());
        assertNotNull(((ImageView) words.findViewById(R.id.imgR)).getDrawable());
        picture.performClick();
        // Clicking imgD shows a Dialog, and the shadow hands back the most recently shown one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(((ImageView) dialog.findViewById(R.id.imgFull)).getDrawable());
        dialog.findViewById(R.id.imgClose).performClick();
        // imgClose dismisses that same dialog.
        assertTrue(!dialog.isShowing());

        // back to the menu: the Romansh search lists the Romansh forms, its word page names them
        back(words);
        // The first back press leaves the word page and the second leaves the search, so
        // btn_main_rtod is on screen again.
        back(words);
        click(words, R.id.btn_main_rtod);
        assertEquals(ROMANSH, listed(words));
        pick(words, "vela");
        // On a Romansh page the picked form is shown in text_result_var_entered and its German
        // partner in text_result_var_deutsch.
        assertEquals("vela", text(words, R.id.text_result_var_entered));
        assertEquals("Segel", text(words, R.id.text_result_var_deutsch));

        // the menu's favourites buttons
        back(words);
        back(words);
        // Drops Intents recorded earlier, so each following read comes from its own button.
        shadowOf(words).clearNextStartedActivities();
        click(words, R.id.btn_new_favourites);
        assertEquals(FavExamActivity.class.getName(),
                shadowOf(words).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity consumes the Intent it returns, so this read sees only the second
        // button's Intent.
        click(words, R.id.btn_lerner_favourites);
        assertEquals(MarkedWordActivity.class.getName(),
                shadowOf(words).getNextStartedActivity().getComponent().getClassName());
        click(words, R.id.btn_exam_favourites);
        // This button starts no activity; it swaps the fragment in place.
        assertTrue(shown(words) instanceof Favourite_Que_List_Fragment);
    }

    @Test
    public void searchRulesOfTheWordList() {
        MainActivitys words = Robolectric.buildActivity(MainActivitys.class).setup().get();
        click(words, R.id.btn_main_rtod);
        EditText search = (EditText) words.findViewById(R.id.edit_search);
        // anywhere in the word, any case
        search.setText("V");
        // Every word here holds a lower-case "v", so upper-case "V" still matches "riva" (middle),
        // "vela" and "vent".
        assertEquals(Arrays.asList("riva", "vela", "vent"), listed(words));
        search.setText("Vel");
        // "vent" lacks "el", so only "vela" remains.
        assertEquals(Arrays.asList("vela"), listed(words));
        search.setText("xyz");
        // A text with no match gives an empty list, not the full one.
        assertEquals(new ArrayList<String>(), listed(words));
        // the clear button lists this search's language again, not German
        click(words, R.id.btn_clear_text);
        assertEquals(ROMANSH, listed(words));
    }

    @Test
    public void dataBaseHelpersReadTheShippedWords() {
        DataBaseHelpers helper = new DataBaseHelpers(RuntimeEnvironment.getApplication());
        helper.openDataBase();
        try {
            assertEquals(GERMAN, column(helper.getWordList("deutsch", ""), "Deutsch"));
            // The language name and the filter both match regardless of case: "DEUTSCH" with "SE"
            // gives the same three words as the screen.
            assertEquals(Arrays.asList("See", "Segel", "Wasser"), column(helper.getWordList("DEUTSCH", "SE"), "Deutsch"));
            // any other language reads the Romansh (Franz) column
            assertEquals(ROMANSH, column(helper.getWordList("romontsch", ""), "Franz"));
            // "franz" reads the same column as "romontsch".
            assertEquals(Arrays.asList("riva", "vela", "vent"), column(helper.getWordList("franz", "V"), "Franz"));

            // "Boot" is contained in no other German word, so the first hit is that word's row and
            // gives its _id.
            Cursor hits = helper.getWordList("deutsch", "Boot");
            assertTrue(hits.moveToFirst());
            int id = hits.getInt(hits.getColumnIndexOrThrow("_id"));
            hits.close();
            Cursor word = helper.getSingleWord("deutsch", id);
            assertEquals(1, word.getCount());
            word.moveToFirst();
            assertEquals("Boot", word.getString(word.getColumnIndexOrThrow("Deutsch")));
            // PDeutsch holds the article of the German word.
            assertEquals("das", word.getString(word.getColumnIndexOrThrow("PDeutsch")));
            assertEquals("bartga", word.getString(word.getColumnIndexOrThrow("Franz")));
            word.close();
        } finally {
            // Closing in finally releases the database even when an assertion fails.
            helper.close();
        }
    }

    /**
     * Expects a fresh cursor before its first row, reads one column from every row and closes it.
     */
    private static List<String> column(Cursor cursor, String name) {
        List<String> values = new ArrayList<>();
        while (cursor.moveToNext()) values.add(cursor.getString(cursor.getColumnIndexOrThrow(name)));
        cursor.close();
        return values;
    }

    private static Fragment shown(MainActivitys activity) {
        // The fragment currently in content_frame, which is how the tests tell the screens apart.
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private static void click(MainActivitys activity, int id) {
        activity.findViewById(id).performClick();
        // Runs what the click posted, such as a fragment transaction, before the caller checks the
        // screen.
        ShadowLooper.idleMainLooper();
    }

    private static void back(MainActivitys activity) {
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
    }

    private static String text(MainActivitys activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<String> listed(MainActivitys activity) {
        // Idles first so that updates posted after setText have run, then reads each adapter
        // item's toString.
        ShadowLooper.idleMainLooper();
        ListView list = (ListView) activity.findViewById(R.id.listview_wordlist);
        List<String> words = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) words.add(list.getItemAtPosition(i).toString());
        return words;
    }

    private static void pick(MainActivitys activity, String word) {
        ListView list = (ListView) activity.findViewById(R.id.listview_wordlist);
        // The word must be listed; otherwise indexOf gives -1 and the click below goes to no row.
        int position = listed(activity).indexOf(word);
        // The row view built by the adapter lets the list's item click listener run as on a tap.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
        ShadowLooper.idleMainLooper();
    }
}
