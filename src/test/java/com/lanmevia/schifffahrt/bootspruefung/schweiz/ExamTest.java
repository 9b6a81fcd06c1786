/*
 * Drives the exam screens under Robolectric on the shipped database. It covers the path from home
 * to categories, lessons and ExamActivity, the exam overview inside MainActivity, and the
 * favourite-question screens in MainActivitys and FavExamActivity. Most steps start the next
 * activity from the intent the previous screen fired, captured with next(), so each screen gets
 * the extras the app itself put there. Much exam state sits in static fields of NewExamFragment
 * (eViewPager, totalPoints, CurrectAnsBoolean), so the tests and goTo read and move those
 * directly. UI steps that post work are followed by idle() so the main looper has run them before
 * the next assertion.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.activeandroid.query.Select;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.InAppPurchaseList;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.PakPreferenceManager;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.adapter.FavExamPagerAdapter;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.exam.ExamActivity;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.exam.ExamCategoriesActivity;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.exam.ExamLessonsActivity;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments.EndExamFragment;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments.Fav_que_viewFragment;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments.Favourite_Que_List_Fragment;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments.NewExamFragment;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments.NewStartFragment;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments.PlaceholderExamFragment;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments.StaticFragment;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.model.DataExam;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

/**
 * Jobs 5, 6 and 7: taking an exam, the exam overview and the favourite questions, from the home
 * screen on the shipped database. The helpers here are shared with ExamRulesTest.
 */
public class ExamTest extends AppTestCase {

    /**
     * Runs before every test. With Runnable::run as executor, the paused AsyncTasks do their work
     * on the calling thread, so answer views are filled by the time idle() returns and assertions
     * on ans1 can read them.
     */
    @Before
    public void decodePicturesAtOnce() {
        // the answer texts and pictures are filled in by AsyncTasks: run them in turn
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void takeAnExamFromHome() {
        // A null intent builds MainActivity as if it were started plainly.
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.main_btn_newstart).performClick();
        // The intent fired by the home button is reused, so the categories screen gets exactly the
        // extras MainActivity set.
        ExamCategoriesActivity categories = start(ExamCategoriesActivity.class, next(main));
        ListView list = (ListView) categories.findViewById(R.id.categories_lv);
        String[] names = {"Probeprüfung", "Nautische Fragen", "Segeln Praxis 1", "Segeln Praxis 2"};
        // Four categories are expected, and only position 0 (the free trial) hides its lock, hence
        // the GONE/VISIBLE choice on i == 0.
        assertEquals(names.length, list.getCount());
        for (int i = 0; i < names.length; i++) {
            // Passing null as convertView inflates a fresh row for every position, so rows that
            // are not attached to the list can be checked too.
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(names[i], text(row, R.id.category_name_tv));
            assertEquals(i == 0 ? View.GONE : View.VISIBLE, row.findViewById(R.id.imgLock).getVisibility());
        }
        // row() only searches the children attached to the list, unlike the getView loop above.
        View free = row(list, R.id.category_name_tv, "Probeprüfung");
        list.performItemClick(free, list.getPositionForView(free), 0);
        // A controller is kept instead of calling start() because the lessons screen is paused and
        // resumed later to refresh its list.
        ActivityController<ExamLessonsActivity> lessons =
                Robolectric.buildActivity(ExamLessonsActivity.class, next(categories)).setup();
        idle();
        ListView lessonList = (ListView) lessons.get().findViewById(R.id.categories_lv);
        View lesson = row(lessonList, R.id.lesson_text, "Prüfung 1");
        assertEquals(View.GONE, lesson.findViewById(R.id.imgLock).getVisibility());
        assertEquals("Prüfung starten", text(lesson, R.id.start_lesson));
        lesson.findViewById(R.id.start_lesson).performClick();
        ExamActivity activity = start(ExamActivity.class, next(lessons.get()));
        // Pausing and resuming the lessons screen after the exam has started makes its list show
        // progress: "Prüfung 1" then reads 0 of 3.
        lessons.pause().resume();
        idle();
        assertEquals("0/3", text(row(lessonList, R.id.lesson_text, "Prüfung 1"), R.id.count_tv));

        // Page 0 is the how-to StaticFragment, so question n sits on page n and the counters read
        // "1/3" on page 1.
        NewExamFragment exam = exam(activity);
        assertTrue(page(exam, 0) instanceof StaticFragment);
        goTo(1);
        assertEquals("1/3", text(exam.getView(), R.id.exam_total_que));
        PlaceholderExamFragment first = page(exam, 1);
        assertEquals("1 / 3", text(first.getView(), R.id.que_counter));
        assertEquals("Was bedeutet ein gelbes Blinklicht mit 40 Blitzen pro Minute?", text(first.getView(), R.id.card_text_que_name));
        assertEquals("Vorsichtsmeldung", first.ans1.getText().toString());
        first.ans1.performClick();
        // Lists are indexed from 0 while question pages start at 1, so the first question's 5
        // points and its right answer land at index 0.
        assertEquals(5, (int) NewExamFragment.totalPoints.get(0));
        assertTrue(NewExamFragment.CurrectAnsBoolean.get(0));

        // Back in a running exam jumps to the end page: with 3 questions, page 0 is how-to, pages
        // 1 to 3 are questions and page 4 is the result.
        activity.onBackPressed();
        idle();
        assertEquals(4, NewExamFragment.eViewPager.getCurrentItem());
        EndExamFragment end = page(exam, 4);
        View result = end.getView();
        // The first tap on btn_result_next only reveals result_end_layout with the figures below.
        result.findViewById(R.id.btn_result_next).performClick();
        assertEquals(View.VISIBLE, result.findViewById(R.id.result_end_layout).getVisibility());
        // The texts are compared verbatim, including the uneven spacing in "11 /15".
        assertEquals("1 / 3", text(result, R.id.result_1st));
        assertEquals("2 / 3", text(result, R.id.result_2nd));
        assertEquals("11 /15", text(result, R.id.result_3rd));
        assertEquals("Nichtbestanden", centerText(result));
        // The outcome is read back from the DataExam row with Id 3, where Lessonstatus, Pass and
        // GetPoints are stored.
        DataExam saved = question("3");
        assertEquals("Fail", saved.Lessonstatus);
        assertEquals("0", saved.Pass);
        assertEquals("1", saved.GetPoints);

        assertEquals("Antworten ansehen", text(result, R.id.btn_show_lastexam));
        // Review mode goes back to page 1 with the earlier choice checked and coloured green, and
        // the answers can no longer be tapped.
        result.findViewById(R.id.btn_show_lastexam).performClick();
        idle();
        assertEquals(1, NewExamFragment.eViewPager.getCurrentItem());
        PlaceholderExamFragment review = page(exam, 1);
        assertTrue(review.ans1.isChecked());
        assertEquals(color(R.color.green), review.ans1.getCurrentTextColor());
        assertFalse(review.ans1.isClickable() || review.ans2.isClickable());
        // Back from review returns to the end page, where the same button now reads "Hauptmenu"
        // and starts MainActivity.
        activity.onBackPressed();
        idle();
        assertEquals(4, NewExamFragment.eViewPager.getCurrentItem());
        // The view is fetched again so the checks see what the end page holds after the pager
        // moved away and back.
        result = end.getView();
        assertEquals("Hauptmenu", text(result, R.id.btn_result_next));
        result.findViewById(R.id.btn_result_next).performClick();
        assertEquals(MainActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void lessonButtonsStartCluesOrPurchase() {
        // "Nautische Fragen" is a locked category, so starting one of its lessons goes to
        // InAppPurchaseList instead of an exam.
        ExamLessonsActivity locked = lessons("Nautische Fragen");
        row((ListView) locked.findViewById(R.id.categories_lv), R.id.lesson_text, "Nautik 1")
                .findViewById(R.id.start_lesson).performClick();
        assertEquals(InAppPurchaseList.class.getName(), next(locked).getComponent().getClassName());

        // The clues button opens the exam in a mode where the counter ends in "?" and tapping it
        // toggles the solution.
        ExamActivity activity = openExam("Probeprüfung", "Prüfung 2", R.id.start_lesson_clues);
        NewExamFragment exam = exam(activity);
        TextView counter = (TextView) exam.getView().findViewById(R.id.exam_total_que);
        // "Prüfung 2" has two questions, and the counter already names the first one while the
        // how-to page is shown.
        assertEquals("1/2?", counter.getText().toString());
        goTo(2);
        assertEquals("2/2?", counter.getText().toString());
        PlaceholderExamFragment question = page(exam, 2);
        View solution = question.getView().findViewById(R.id.answer);
        assertEquals(View.GONE, solution.getVisibility());
        // The first tap shows the answer panel and colours the right answer green. The second tap
        // hides the panel and turns the answer black again.
        counter.performClick();
        assertEquals(View.VISIBLE, solution.getVisibility());
        assertEquals("Bei Sturmwarnung läuft man sofort das nächste Ufer an.", text(solution, R.id.tvCorrentAnswer));
        assertEquals(color(R.color.green), question.ans1.getCurrentTextColor());
        counter.performClick();
        assertEquals(View.GONE, solution.getVisibility());
        assertEquals(color(R.color.black), question.ans1.getCurrentTextColor());
    }

    @Test
    public void overviewShowsSavedResultAndStartsAnExam() {
        MainActivity main = start(MainActivity.class, null);
        ListView list = overview(main);
        // The overview lists five exam lessons.
        assertEquals(5, list.getCount());
        View row = row(list, R.id.Elesson_name, "Prüfung 2");
        // points_layout stays hidden until a result has been saved for the lesson.
        assertEquals(View.GONE, row.findViewById(R.id.points_layout).getVisibility());
        // In the overview the exam opens as a fragment inside MainActivity and hides
        // NewStartFragment, rather than starting ExamActivity.
        list.performItemClick(row, list.getPositionForView(row), 0);
        idle();
        NewExamFragment exam = exam(main);
        assertTrue(fragment(main, NewStartFragment.class).isHidden());
        // Each tap on exam_right_que moves one page. For two questions, three taps go from how-to
        // to question 1, then question 2, then the end page 3.
        View next = exam.getView().findViewById(R.id.exam_right_que);
        next.performClick();
        idle();
        assertEquals("1/2", text(exam.getView(), R.id.exam_total_que));
        assertEquals("Welches Bild zeigt die Steuerbordseite?", text(page(exam, 1).getView(), R.id.card_text_que_name));
        next.performClick();
        idle();
        next.performClick();
        idle();
        View result = page(exam, 3).getView();
        // The first tap reveals the result, and the second leaves for MainActivity, as in the
        // first test.
        result.findViewById(R.id.btn_result_next).performClick();
        result.findViewById(R.id.btn_result_next).performClick();

        // A fresh MainActivity from that intent shows the overview rebuilt from the saved result.
        main = start(MainActivity.class, next(main));
        list = overview(main);
        row = row(list, R.id.Elesson_name, "Prüfung 2");
        assertEquals(View.VISIBLE, row.findViewById(R.id.points_layout).getVisibility());
        // No answers were given, so 0 of 2 is shown with the not-done mark. The untouched "Prüfung
        // 1" keeps its points hidden.
        assertEquals("0", text(row, R.id.attend));
        assertEquals("2", text(row, R.id.att_total));
        assertEquals(View.VISIBLE, row.findViewById(R.id.not_done).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.yes_done).getVisibility());
        assertEquals(View.GONE, row(list, R.id.Elesson_name, "Prüfung 1").findViewById(R.id.points_layout).getVisibility());

        // Back from the overview returns to the start view, where btn_selected_exam opens the
        // favourite-question list.
        main.onBackPressed();
        idle();
        main.findViewById(R.id.btn_selected_exam).performClick();
        idle();
        assertNotNull(fragment(main, Favourite_Que_List_Fragment.class));
    }

    @Test
    public void starredQuestionIsListedShownAndRemoved() {
        // Page 2 of "Prüfung 1" is the question with Id 2, so starring it sets Favourite on that
        // row.
        ExamActivity activity = openExam("Probeprüfung", "Prüfung 1", R.id.start_lesson);
        goTo(2);
        exam(activity).getView().findViewById(R.id.exam_fav_que).performClick();
        assertTrue(question("2").Favourite);

        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.main_btn_wordlist).performClick();
        MainActivitys words = start(MainActivitys.class, next(main));
        words.findViewById(R.id.btn_exam_favourites).performClick();
        idle();
        ListView list = (ListView) words.findViewById(R.id.fav_que_list);
        assertEquals(1, list.getCount());
        // fev_exam_list shows the lesson that holds the question.
        View row = row(list, R.id.fev_que_list, "Welche Lichter führt ein Motorboot in der Nacht?");
        assertEquals("Prüfung 1", text(row, R.id.fev_exam_list));
        list.performItemClick(row, 0, 0);
        idle();

        View view = fragment(words, Fav_que_viewFragment.class).getView();
        ViewPager pager = (ViewPager) view.findViewById(R.id.fav_exam_vPager);
        // One favourite yields two pages, because the how-to page comes first.
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        idle();
        View card = ((FavExamPagerAdapter) pager.getAdapter()).getRegisteredFragment(1).getView();
        assertEquals("1/1", text(card, R.id.fav_que_counter));
        assertEquals("Welche Lichter führt ein Motorboot in der Nacht?", text(card, R.id.fav_card_text_que_name));
        TextView right1 = (TextView) card.findViewById(R.id.fav_ans1);
        TextView right2 = (TextView) card.findViewById(R.id.fav_ans2);
        TextView wrong = (TextView) card.findViewById(R.id.fav_ans3);
        // fav_exam_total_que toggles the solution. The two right answers (ans1, ans2) turn
        // materialGreen, the wrong one stays black, and a second tap resets them.
        view.findViewById(R.id.fav_exam_total_que).performClick();
        assertEquals(color(R.color.materialGreen), right1.getCurrentTextColor());
        assertEquals(color(R.color.materialGreen), right2.getCurrentTextColor());
        assertEquals(color(R.color.black), wrong.getCurrentTextColor());
        view.findViewById(R.id.fav_exam_total_que).performClick();
        assertEquals(color(R.color.black), right1.getCurrentTextColor());
        // The star on the favourite view clears Favourite in the database.
        view.findViewById(R.id.fav_exam_fav_que).performClick();
        assertFalse(question("2").Favourite);
    }

    /**
     * Without the how-to page the first starred question works at once; its cards survive a
     * rebuild, and with the how-to page back it comes first again.
     */
    @Test
    public void starredQuestionsFollowTheHowToSetting() {
        // The how-to setting is saved before the screen opens, since the favourite pager is built
        // from it.
        PakPreferenceManager preferences = new PakPreferenceManager(RuntimeEnvironment.getApplication());
        preferences.savePreference(StaticFragment.EXAM_SHOW_HOW_TO, false);
        // Questions 2 and 3 are starred directly in the database.
        favourite("2", "3");
        ActivityController<MainActivitys> controller = Robolectric.buildActivity(MainActivitys.class).setup();
        controller.get().findViewById(R.id.btn_exam_favourites).performClick();
        idle();
        ListView list = (ListView) controller.get().findViewById(R.id.fav_que_list);
        // getChildAt(0) is the first favourite shown in the list.
        list.performItemClick(list.getChildAt(0), 0, 0);
        idle();
        View view = fragment(controller.get(), Fav_que_viewFragment.class).getView();
        ViewPager pager = (ViewPager) view.findViewById(R.id.fav_exam_vPager);
        // Without the how-to page, two favourites give exactly two pages, and the right button
        // moves to page 1.
        assertEquals(2, pager.getAdapter().getCount());
        view.findViewById(R.id.fav_exam_right_que).performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());

        // recreate destroys and rebuilds the activity. The restored pager must still hold question
        // 3 on page 1.
        controller.recreate();
        idle();
        view = fragment(controller.get(), Fav_que_viewFragment.class).getView();
        pager = (ViewPager) view.findViewById(R.id.fav_exam_vPager);
        View card = ((FavExamPagerAdapter) pager.getAdapter()).getRegisteredFragment(1).getView();
        assertEquals("Wie viele Rettungsmittel müssen an Bord sein?", text(card, R.id.fav_card_text_que_name));

        // With how-to switched back on, going back to the list and opening the first favourite
        // gives three pages: how-to plus two questions.
        preferences.savePreference(StaticFragment.EXAM_SHOW_HOW_TO, true);
        controller.get().onBackPressed();
        idle();
        list = (ListView) controller.get().findViewById(R.id.fav_que_list);
        list.performItemClick(list.getChildAt(0), 0, 0);
        idle();
        pager = (ViewPager) fragment(controller.get(), Fav_que_viewFragment.class).getView().findViewById(R.id.fav_exam_vPager);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        idle();
        pager.setCurrentItem(0); // the how-to page, not taken for a question
        idle();
        assertTrue(((FavExamPagerAdapter) pager.getAdapter()).getRegisteredFragment(0) instanceof StaticFragment);
    }

    @Test
    public void favouriteExamOpensOnTheChosenQuestion() {
        // Questions 2 and 3 are starred before the screens are opened.
        favourite("2", "3");
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.main_btn_wordlist).performClick();
        MainActivitys words = start(MainActivitys.class, next(main));
        // btn_new_favourites opens FavExamActivity, which lists both starred questions.
        words.findViewById(R.id.btn_new_favourites).performClick();
        FavExamActivity favourites = start(FavExamActivity.class, next(words));
        ListView list = (ListView) favourites.findViewById(R.id.categories_lv);
        assertEquals(2, list.getCount());
        View row = row(list, R.id.fev_que_list, "Wie viele Rettungsmittel müssen an Bord sein?");
        // Here fev_exam_list shows "Lichter und Signale" for question 3.
        assertEquals("Lichter und Signale", text(row, R.id.fev_exam_list));
        list.performItemClick(row, list.getPositionForView(row), 0);
        // The chosen question's Id and the mode "favourite" travel as extras to ExamActivity.
        Intent intent = next(favourites);
        assertEquals("3", intent.getStringExtra(FavExamActivity.SELECTED_QUESTION_ID));
        assertEquals("favourite", intent.getStringExtra(FavExamActivity.MODE));

        ExamActivity activity = start(ExamActivity.class, intent);
        NewExamFragment exam = exam(activity);
        // The pager holds the how-to page and two favourites. Question 3 is the second of these,
        // so it opens on page 2 and counts as "2 / 2".
        assertEquals(3, exam.mExamPagerAdapter.getCount());
        assertEquals(2, NewExamFragment.eViewPager.getCurrentItem());
        PlaceholderExamFragment question = page(exam, 2);
        assertEquals("3", question.exam.getid());
        assertEquals("2 / 2", text(question.getView(), R.id.que_counter));
        assertEquals("2/2?", text(exam.getView(), R.id.exam_total_que));
        question.ans1.performClick();
        // Being the second question, its points and its right answer land at index 1.
        assertEquals(5, (int) NewExamFragment.totalPoints.get(1));
        assertTrue(NewExamFragment.CurrectAnsBoolean.get(1));
        exam.getView().findViewById(R.id.exam_fav_que).performClick();
        assertFalse(question("3").Favourite);
        // Unlike a normal exam, back finishes the activity here instead of jumping to an end page.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    // ---- helpers, also used by ExamRulesTest ----

    static void idle() {
        // Runs every task now due on the paused main looper, so posted UI work has happened before
        // the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, and idle() then runs what
        // those steps posted.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static Intent next(Activity from) {
        // getNextStartedActivity removes the intent it returns from the shadow's queue, so each
        // call yields the next one started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return intent;
    }

    /** The shown row of the list whose text view textId reads text. */
    static View row(ListView list, int textId, String text) {
        // Only attached children are searched, so a row scrolled out of the list is not found and
        // the method throws AssertionError.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text.equals(text(list.getChildAt(i), textId))) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    static String text(View root, int id) {
        // Throws if the id is missing or the view is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static int color(int id) {
        // Resolves a colour resource, so it can be compared with getCurrentTextColor.
        return RuntimeEnvironment.getApplication().getResources().getColor(id);
    }

    /** The lessons of a category, as ExamCategoriesActivity starts them. */
    static ExamLessonsActivity lessons(String category) {
        // These are the extras ExamCategoriesActivity sets: option "btn4" and the category name.
        return start(ExamLessonsActivity.class, new Intent(RuntimeEnvironment.getApplication(), ExamLessonsActivity.class)
                .putExtra("option", "btn4").putExtra("CategorieName", category));
    }

    /** Taps a lesson row's button (start_lesson or start_lesson_clues) and opens the exam it starts. */
    static ExamActivity openExam(String category, String lesson, int button) {
        ExamLessonsActivity lessons = lessons(category);
        row((ListView) lessons.findViewById(R.id.categories_lv), R.id.lesson_text, lesson).findViewById(button).performClick();
        return start(ExamActivity.class, next(lessons));
    }

    static void goTo(int page) {
        // Moves the static pager of the NewExamFragment created last, then idles so the page
        // fragments exist.
        NewExamFragment.eViewPager.setCurrentItem(page);
        idle();
    }

    static NewExamFragment exam(FragmentActivity activity) {
        return fragment(activity, NewExamFragment.class);
    }

    static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        // Returns the first added fragment of the type, and throws if there is none.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @SuppressWarnings("unchecked")
    static <F extends Fragment> F page(NewExamFragment exam, int position) {
        // The cast is unchecked: the caller's target type decides, and a mismatch fails where the
        // result is assigned.
        return (F) exam.mExamPagerAdapter.getRegisteredFragment(position);
    }

    static DataExam question(String id) {
        // Looks the question up by its Id column with ActiveAndroid, which gives a single row.
        return new Select().from(DataExam.class).where("Id = ?", id).executeSingle();
    }

    static void favourite(String... ids) {
        // Each row is changed and saved, so the app sees the star when it next queries.
        for (String id : ids) {
            DataExam row = question(id);
            row.Favourite = true;
            row.save();
        }
    }

    /** The text the result chart writes in its centre. */
    static String centerText(View result) {
        // Reads the result chart's mCenterText field by reflection.
        return ReflectionHelpers.<CharSequence>getField(result.findViewById(R.id.result_chart), "mCenterText").toString();
    }

    /** MainActivity's menu item "exam" and then "Prüfungen": the list of every exam lesson. */
    static ListView overview(MainActivity main) {
        // The menu item opens the exam section, and btn_exams then shows list_exam.
        shadowOf(main).clickMenuItem(R.id.action_exam);
        idle();
        main.findViewById(R.id.btn_exams).performClick();
        idle();
        return (ListView) main.findViewById(R.id.list_exam);
    }
}
