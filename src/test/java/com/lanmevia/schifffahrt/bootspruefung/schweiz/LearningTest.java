/*
 * Walks the learning screens under Robolectric on the shipped database. It goes from home to
 * categories and lessons to ClassActivity, whose pager holds an optional how-to page, the cards
 * and a ResultFragment. It also covers find mode, the marked-cards list, and the paid lock on
 * "Kapitel" categories. The next() helper checks the class of the intent each screen fires and
 * builds that activity from it. Card marks and statuses live in T_Vokabeln rows, which the tests
 * read and write through ActiveAndroid. The how-to setting is kept by PakPreferenceManager and
 * changes page counts, so tests that change it say so.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.activeandroid.query.Select;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.BaseActivity;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.Constants;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.FullScreenImageViewer;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.InAppPurchaseList;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.MyPlayerActivity;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.PakPreferenceManager;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.adapter.SectionsPagerAdapter;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments.ResultFragment;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments.StaticFragment;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.lessons.LernerCategoriesActivity;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.lessons.LernerLessonsActivity;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.model.T_Vokabeln;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Jobs 2, 3, 4 and 8: learning cards, from the home screen on the shipped database.
 */
public class LearningTest extends AppTestCase {

    /**
     * The second card of lesson "Signale" in "Grundlagen".
     */
    private static final String STEUERBORD = "Welche Farbe hat das Seitenlicht an Steuerbord?";

    // ---- job 2: learn -> categories -> lessons -> a lesson ----

    @Test
    public void learnOpensFreeLessonAndLocksPaidOne() {
        LernerCategoriesActivity categories = fromHome(R.id.main_btn_start, LernerCategoriesActivity.class);
        // The "from" extra tells the categories screen which home button opened it: "learn" here,
        // "find" in find mode.
        assertEquals("learn", categories.getIntent().getStringExtra("from"));
        assertEquals(2, list(categories).getAdapter().getCount());
        // "Kapitel  1" has two spaces, and row() matches that text.
        assertEquals(View.VISIBLE, row(categories, "Kapitel  1").findViewById(R.id.imgLock).getVisibility());
        assertEquals(View.GONE, row(categories, "Grundlagen").findViewById(R.id.imgLock).getVisibility());

        clickRow(categories, "Kapitel  1");
        LernerLessonsActivity locked = next(categories, LernerLessonsActivity.class);
        assertEquals(View.VISIBLE, row(locked, "Knoten").findViewById(R.id.imgLock).getVisibility());
        clickRow(locked, "Knoten");
        // A locked lesson starts InAppPurchaseList, and next() checks that.
        next(locked, InAppPurchaseList.class);

        clickRow(categories, "Grundlagen");
        // This is built by hand with a controller, so the lessons screen can be cycled through
        // stop and restart below.
        Intent intent = shadowOf(categories).getNextStartedActivity();
        ActivityController<LernerLessonsActivity> controller = Robolectric.buildActivity(LernerLessonsActivity.class, intent).setup();
        LernerLessonsActivity lessons = controller.get();
        assertEquals(2, list(lessons).getAdapter().getCount());
        assertEquals(View.GONE, row(lessons, "Signale").findViewById(R.id.imgLock).getVisibility());
        clickRow(lessons, "Signale");
        ClassActivity lesson = next(lessons, ClassActivity.class);
        assertEquals("Signale", lesson.getIntent().getStringExtra(ClassActivity.ARGS_LESSON_NAME));
        assertEquals("Grundlagen", lesson.getIntent().getStringExtra(ClassActivity.ARGS_CATAGORY_NAME));

        // back on the list, the tried lesson shows its progress
        controller.pause().stop().restart().start().resume();
        // Nothing has been answered yet, so "Signale" shows 0 of its 3 cards.
        idle();
        assertEquals(View.VISIBLE, row(lessons, "Signale").findViewById(R.id.count_layout).getVisibility());
        assertEquals("0/3", text(row(lessons, "Signale"), R.id.count_tv));
    }

    // ---- job 3: the cards of a lesson ----

    @Test
    public void pagesThroughCardsOfALesson() throws Exception {
        // Every media source reports 1000 ms, so ShadowMediaPlayer can prepare and play the card's
        // sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ClassActivity lesson = openLesson("Signale");
        // With how-to on, page 0 is a StaticFragment that carries the rbNextTime choice.
        assertTrue(current(lesson) instanceof StaticFragment);
        assertNotNull(current(lesson).getView().findViewById(R.id.rbNextTime));

        click(lesson, R.id.class_btn_move_right);
        assertEquals("1/3", text(current(lesson).getView(), R.id.card_counter));
        assertTrue("signal.wav plays", soundPlays());
        // The sound button also flips the card to its answer side. Tapping the answer section or
        // the card flips it back.
        click(lesson, R.id.class_btn_sound);
        assertSide(lesson, true);
        current(lesson).getView().findViewById(R.id.card_section_answer).performClick();
        assertSide(lesson, false);
        click(lesson, R.id.class_btn_sound);
        assertSide(lesson, true);
        current(lesson).getView().findViewById(R.id.card).performClick();
        assertSide(lesson, false);

        click(lesson, R.id.class_btn_move_right);
        assertEquals("2/3", text(current(lesson).getView(), R.id.card_counter));
        // Marking writes Favourite to the card's row and tints the button with the accent colour.
        // Unmarking clears both, and the colour reads 0.
        click(lesson, R.id.class_btn_mark);
        assertEquals(Boolean.TRUE, card(STEUERBORD).Favourite);
        assertEquals(BaseActivity.getThemeAccentColor(lesson), markColor(lesson));
        click(lesson, R.id.class_btn_mark);
        assertEquals(Boolean.FALSE, card(STEUERBORD).Favourite);
        assertEquals(0, markColor(lesson));

        // The card's picture opens FullScreenImageViewer with the file name in the PICTURE extra.
        current(lesson).getView().findViewById(R.id.imgQuestion).performClick();
        assertEquals("bild.png", next(lesson, FullScreenImageViewer.class).getIntent().getStringExtra("PICTURE"));

        click(lesson, R.id.class_btn_move_right);
        assertEquals("3/3", text(current(lesson).getView(), R.id.card_counter));
        // One step past card 3/3 shows the ResultFragment.
        click(lesson, R.id.class_btn_move_right);
        assertTrue(current(lesson) instanceof ResultFragment);
        current(lesson).getView().findViewById(R.id.result_btn_result).performClick();
        ResultDetailActivity detail = next(lesson, ResultDetailActivity.class);
        // All three cards are unanswered, and none is marked because the mark was taken off again.
        assertEquals("Karten: 3\nRichtig: 0\nFalsch: 0\nUnbeantwortet: 3\nMarkiert: 0",
                ((TextView) detail.findViewById(R.id.detail_text)).getText().toString());

        // Continue goes back to card 1, and moving left from there finishes the lesson.
        current(lesson).getView().findViewById(R.id.result_btn_continue).performClick();
        assertEquals("1/3", text(current(lesson).getView(), R.id.card_counter));
        click(lesson, R.id.class_btn_move_left);
        assertTrue(lesson.isFinishing());
    }

    @Test
    public void nextTimeSkipsHowToAndFilmCardPlays() {
        ClassActivity first = openLesson("Signale");
        ((RadioButton) current(first).getView().findViewById(R.id.rbNextTime)).performClick();
        first.finish();

        ClassActivity lesson = openLesson("Vortritt");
        // The how-to page is off, so "Vortritt" opens on its first card with the bottom bar
        // visible.
        assertEquals("1/3", text(current(lesson).getView(), R.id.card_counter));
        assertEquals(View.VISIBLE, lesson.findViewById(R.id.class_bottom).getVisibility());
        click(lesson, R.id.class_btn_move_right);
        assertEquals("2/3", text(current(lesson).getView(), R.id.card_counter));

        // The film reports 1000 ms, and idleFor(2 s) moves the clock past its end, after which the
        // player finishes.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        current(lesson).getView().findViewById(R.id.imgQuestion).performClick();
        MyPlayerActivity player = next(lesson, MyPlayerActivity.class);
        assertFalse(player.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(player.isFinishing());

        // Two steps go from card 2 over card 3 to the result page.
        click(lesson, R.id.class_btn_move_right);
        click(lesson, R.id.class_btn_move_right);
        assertTrue(current(lesson) instanceof ResultFragment);
        current(lesson).getView().findViewById(R.id.result_btn_continue).performClick();
        assertEquals("1/3", text(current(lesson).getView(), R.id.card_counter));

        // "Signale" is now also without how-to, so left from its first card finishes the lesson.
        ClassActivity again = openLesson("Signale");
        assertEquals("1/3", text(current(again).getView(), R.id.card_counter));
        click(again, R.id.class_btn_move_left);
        assertTrue(again.isFinishing());

        // switched on again, the how-to page comes back before the first card
        new PakPreferenceManager(again).savePreference(StaticFragment.SHOW_HOW_TO, true);
        lesson = openLesson("Signale");
        // 5 pages = how-to + 3 cards + result.
        assertEquals(5, lesson.mViewPager.getAdapter().getCount());
        assertTrue(current(lesson) instanceof StaticFragment);
        click(lesson, R.id.class_btn_move_right);
        assertEquals("1/3", text(current(lesson).getView(), R.id.card_counter));
    }

    /** Cards and the result page that the system builds again, as after a rotation, keep their word. */
    @Test
    public void cardsAndResultPageSurviveRecreate() {
        LernerCategoriesActivity categories = fromHome(R.id.main_btn_start, LernerCategoriesActivity.class);
        clickRow(categories, "Grundlagen");
        LernerLessonsActivity lessons = next(categories, LernerLessonsActivity.class);
        clickRow(lessons, "Signale");
        ActivityController<ClassActivity> controller =
                Robolectric.buildActivity(ClassActivity.class, shadowOf(lessons).getNextStartedActivity()).setup();
        // Four steps go from how-to over the three cards to the result page.
        for (int i = 0; i < 4; i++) click(controller.get(), R.id.class_btn_move_right);
        // recreate rebuilds the activity. The restored page must still be the result and must
        // still know its lesson.
        controller.recreate();
        ClassActivity lesson = controller.get();
        assertTrue(current(lesson) instanceof ResultFragment);
        current(lesson).getView().findViewById(R.id.result_btn_result).performClick();
        assertEquals("Signale", next(lesson, ResultDetailActivity.class).getIntent().getStringExtra("ARGS_LESSON_NAME"));
        // Left from the result lands on the third card, whose question is checked.
        click(lesson, R.id.class_btn_move_left);
        assertEquals("Was zeigt ein gelbes Blinklicht mit 90 Blitzen pro Minute?",
                text(current(lesson).getView(), R.id.card_question_word));
    }

    // ---- job 4: find questions ----

    @Test
    public void findOpensCardsOnTheAnswerSide() {
        LernerCategoriesActivity categories = fromHome(R.id.new_btn_find, LernerCategoriesActivity.class);
        assertEquals("find", categories.getIntent().getStringExtra("from"));
        clickRow(categories, "Grundlagen");
        // In find mode a category opens LearnQuestionActivity instead of the lessons list.
        LearnQuestionActivity lessons = next(categories, LearnQuestionActivity.class);
        assertEquals(2, list(lessons).getAdapter().getCount());
        clickRow(lessons, "Vortritt");
        ClassActivity lesson = next(lessons, ClassActivity.class);
        // ARGS_ANSWER_MODE makes cards open on the answer side, and the sound button then flips
        // them to the question side.
        assertTrue(lesson.getIntent().getBooleanExtra(ClassActivity.ARGS_ANSWER_MODE, false));
        click(lesson, R.id.class_btn_move_right);
        assertEquals("1/3", text(current(lesson).getView(), R.id.card_counter));
        assertSide(lesson, true);
        click(lesson, R.id.class_btn_sound);
        assertSide(lesson, false);
    }

    // ---- job 8: marked cards ----

    @Test
    public void markedCardsListOpensThatCard() {
        ClassActivity lesson = openLesson("Signale");
        // Cards 1 and 3 of "Signale" are marked.
        click(lesson, R.id.class_btn_move_right);
        click(lesson, R.id.class_btn_mark);
        click(lesson, R.id.class_btn_move_right);
        click(lesson, R.id.class_btn_move_right);
        click(lesson, R.id.class_btn_mark);

        MainActivitys words = fromHome(R.id.main_btn_wordlist, MainActivitys.class);
        words.findViewById(R.id.btn_lerner_favourites).performClick();
        MarkedWordActivity marked = next(words, MarkedWordActivity.class);
        assertEquals(2, list(marked).getAdapter().getCount());
        // Child 1 is the second marked card, which is card 3 of the lesson.
        list(marked).getChildAt(1).performClick();
        ClassActivity card = next(marked, ClassActivity.class);
        // The "marked" extra makes the pager hold only the marked cards, so the chosen one counts
        // "2/2".
        assertEquals("marked", card.getIntent().getStringExtra(ClassActivity.ARGS_PREDEFINED_WORDS));
        assertEquals("2/2", text(current(card).getView(), R.id.card_counter));
        assertEquals("Was zeigt ein gelbes Blinklicht mit 90 Blitzen pro Minute?",
                text(current(card).getView(), R.id.card_question_word));
    }

    // ---- rules ----

    /** Without the how-to page the marked list must still land on the chosen card, shown as marked. */
    @Test
    public void markedCardLandingWithoutHowToPage() {
        new PakPreferenceManager(RuntimeEnvironment.getApplication()).savePreference(StaticFragment.SHOW_HOW_TO, false);
        for (String question : new String[]{STEUERBORD, "Was gilt für Kursschiffe?"}) {
            T_Vokabeln card = card(question);
            card.Favourite = true;
            card.save();
        }
        // Built without an intent, the marked list reads the two starred cards. The first child is
        // STEUERBORD.
        MarkedWordActivity marked = Robolectric.buildActivity(MarkedWordActivity.class).setup().get();
        idle();
        list(marked).getChildAt(0).performClick();
        ClassActivity card = next(marked, ClassActivity.class);
        assertEquals("1/2", text(current(card).getView(), R.id.card_counter));
        assertEquals(STEUERBORD, text(current(card).getView(), R.id.card_question_word));
        // The landed card must also show as marked, through the accent-coloured mark button.
        assertEquals(BaseActivity.getThemeAccentColor(card), markColor(card));
    }

    /** Opening a lesson again from the same list must not undo the marks set in it. */
    @Test
    public void marksSurviveReopeningALesson() {
        // The intent has no "from" extra, only the category.
        ActivityController<LernerLessonsActivity> controller = Robolectric.buildActivity(LernerLessonsActivity.class,
                new Intent().putExtra("CategorieName", "Grundlagen")).setup();
        LernerLessonsActivity lessons = controller.get();
        clickRow(lessons, "Signale");
        ClassActivity lesson = next(lessons, ClassActivity.class);
        // All three cards of "Signale" get marked.
        for (int i = 0; i < 3; i++) {
            click(lesson, R.id.class_btn_move_right);
            click(lesson, R.id.class_btn_mark);
        }
        lesson.finish();
        // The lessons list is cycled through stop and restart before the lesson is tapped again,
        // and all three marks must then still be in the database.
        controller.pause().stop().restart().start().resume();
        clickRow(lessons, "Signale");
        assertEquals(3, new Select().from(T_Vokabeln.class).where("LessonName = 'Signale' AND Favourite = 1").execute().size());
    }

    /** A "Kapitel" category is open when it or ALL is paid, and locked otherwise; free ones never lock. */
    @Test
    public void lockFollowsPaidCategoryOrAll() {
        // Three rounds: nothing paid (locked), the K key paid, and ALL paid (both open).
        String[] paid = {null, Constants.PAID_CATAGORIES.K, Constants.PAID_CATAGORIES.ALL};
        for (String key : paid) {
            // The paid flag is set in App.CATAGOIRES_PAID and cleared again at the end of the
            // round, so each round starts unpaid.
            if (key != null) App.CATAGOIRES_PAID.get(key).paid = true;
            boolean locked = key == null;
            Class<? extends Activity> target = locked ? InAppPurchaseList.class : ClassActivity.class;
            LernerCategoriesActivity categories = Robolectric.buildActivity(LernerCategoriesActivity.class,
                    new Intent().putExtra("from", "learn")).setup().get();
            assertEquals(locked ? View.VISIBLE : View.GONE, row(categories, "Kapitel  1").findViewById(R.id.imgLock).getVisibility());
            clickRow(categories, "Kapitel  1");
            LernerLessonsActivity lessons = next(categories, LernerLessonsActivity.class);
            assertEquals(locked ? View.VISIBLE : View.GONE, row(lessons, "Knoten").findViewById(R.id.imgLock).getVisibility());
            clickRow(lessons, "Knoten");
            next(lessons, target);

            // The find path must follow the same lock as the learn path.
            LearnQuestionActivity find = Robolectric.buildActivity(LearnQuestionActivity.class,
                    new Intent().putExtra("CategorieName", "Kapitel  1")).setup().get();
            clickRow(find, "Knoten");
            next(find, target);
            if (key != null) App.CATAGOIRES_PAID.get(key).paid = false;
        }
    }

    /** null status is unanswered, "correct"/"wrong" in any case count, favourites count as marked. */
    @Test
    public void statisticCountsStatusesAndMarks() {
        // "Correct" and "WRONG" test the case rules. The third card keeps a null status and counts
        // as unanswered, and the starred card counts as marked.
        T_Vokabeln correct = card("Was bedeutet ein langer Ton?");
        correct.status = "Correct";
        correct.Favourite = true;
        correct.save();
        T_Vokabeln wrong = card(STEUERBORD);
        wrong.status = "WRONG";
        wrong.save();
        LessonStatistic stat = new T_Vokabeln().statistic("Signale", "Grundlagen");
        assertEquals(3, stat.total);
        assertEquals(1, stat.correct);
        assertEquals(1, stat.wrong);
        assertEquals(1, stat.unanswered);
        assertEquals(1, stat.marked);
    }

    // ---- helpers ----

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The sound check runs on a thread of its own, so this waits for it (at most 5 s). */
    private static boolean soundPlays() throws InterruptedException {
        // Each pass idles the main looper so anything the sound thread posted can run. The method
        // gives false if the flag is never set.
        for (int i = 0; i < 500 && !SoundManager.soundManager.playingSound; i++) {
            Thread.sleep(10);
            idle();
        }
        return SoundManager.soundManager.playingSound;
    }

    private static <T extends Activity> T fromHome(int button, Class<T> type) {
        // A fresh home screen for every call, idled before the tap.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        home.findViewById(button).performClick();
        return next(home, type);
    }

    /**
     * Always goes through the "Grundlagen" category.
     */
    private static ClassActivity openLesson(String lessonName) {
        LernerCategoriesActivity categories = fromHome(R.id.main_btn_start, LernerCategoriesActivity.class);
        clickRow(categories, "Grundlagen");
        LernerLessonsActivity lessons = next(categories, LernerLessonsActivity.class);
        clickRow(lessons, lessonName);
        return next(lessons, ClassActivity.class);
    }

    /** Starts the activity that `from` started last, checking its class. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Unlike getNextStartedActivity alone, this builds and sets up the started activity, then
        // idles it.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static ListView list(Activity activity) {
        return (ListView) activity.findViewById(R.id.categories_lv);
    }

    private static View row(Activity activity, String text) {
        // Idles first so the list has laid out its rows.
        idle();
        ListView list = list(activity);
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            // findViewsWithText matches any descendant whose text contains the search text,
            // ignoring case, so the first such row wins.
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    private static void clickRow(Activity activity, String text) {
        View row = row(activity, text);
        ListView list = list(activity);
        int position = list.getPositionForView(row);
        // Passes the row's position and item id, as a real tap would give to onItemClick.
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static Fragment current(ClassActivity lesson) {
        idle();
        // Idles so the adapter's current fragment reflects the last page change.
        return ((SectionsPagerAdapter) lesson.mViewPager.getAdapter()).getCurrentFragment();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void assertSide(ClassActivity lesson, boolean answer) {
        View card = current(lesson).getView();
        // The answer side shows card_section_answer and hides card_section_top, and the question
        // side is the reverse.
        assertEquals(answer ? View.VISIBLE : View.GONE, card.findViewById(R.id.card_section_answer).getVisibility());
        assertEquals(answer ? View.GONE : View.VISIBLE, card.findViewById(R.id.card_section_top).getVisibility());
    }

    private static int markColor(ClassActivity lesson) {
        GradientDrawable background = (GradientDrawable) lesson.findViewById(R.id.class_btn_mark).getBackground();
        // Reads the solid colour of the mark button's GradientDrawable background.
        return background.getColor().getDefaultColor();
    }

    private static T_Vokabeln card(String question) {
        // Finds a card by its LearnQuestionText, as one row.
        return new Select().from(T_Vokabeln.class).where("LearnQuestionText = ?", question).executeSingle();
    }
}
