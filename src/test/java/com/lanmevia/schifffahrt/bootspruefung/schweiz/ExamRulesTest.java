/*
 * Robolectric tests of the exam rules, built on the ExamTest helpers. openExam starts an exam from
 * the start screen and goTo moves the pager. Option buttons are tapped on PlaceholderExamFragment
 * pages, and the static lists in NewExamFragment hold the points and right answers per question.
 * The expected numbers come from the shipped exams "Prüfung 1" (three questions) and "Prüfung 2"
 * (two questions), five points each. AppTestCase sets the statics back after each test, so scores
 * and page offsets do not carry over.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz;

import static com.lanmevia.schifffahrt.bootspruefung.schweiz.ExamTest.centerText;
import static com.lanmevia.schifffahrt.bootspruefung.schweiz.ExamTest.exam;
import static com.lanmevia.schifffahrt.bootspruefung.schweiz.ExamTest.favourite;
import static com.lanmevia.schifffahrt.bootspruefung.schweiz.ExamTest.goTo;
import static com.lanmevia.schifffahrt.bootspruefung.schweiz.ExamTest.idle;
import static com.lanmevia.schifffahrt.bootspruefung.schweiz.ExamTest.next;
import static com.lanmevia.schifffahrt.bootspruefung.schweiz.ExamTest.openExam;
import static com.lanmevia.schifffahrt.bootspruefung.schweiz.ExamTest.overview;
import static com.lanmevia.schifffahrt.bootspruefung.schweiz.ExamTest.page;
import static com.lanmevia.schifffahrt.bootspruefung.schweiz.ExamTest.question;
import static com.lanmevia.schifffahrt.bootspruefung.schweiz.ExamTest.row;
import static com.lanmevia.schifffahrt.bootspruefung.schweiz.ExamTest.start;
import static com.lanmevia.schifffahrt.bootspruefung.schweiz.ExamTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.PakPreferenceManager;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.exam.ExamActivity;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments.NewExamFragment;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments.PlaceholderExamFragment;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments.StaticFragment;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.model.DataExam;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The rules the exam jobs rest on: points per question, the pass mark, the pages before and after
 * the questions, and the favourites exam.
 */
public class ExamRulesTest extends AppTestCase {

    @Before
    public void decodePicturesAtOnce() {
        // AsyncTasks run inline on the calling thread, so pictures are decoded before the
        // assertions read the pages.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void pointPerOptionWhoseTickMatchesItsStatus() {
        // Prüfung 1: five text options each, TFFFF, TTFTF, TFFFF; untouched, every FALSE option
        // already scores
        NewExamFragment exam = exam(openExam("Probeprüfung", "Prüfung 1", R.id.start_lesson));
        // One entry per question, counting options whose tick matches their status: untouched,
        // TFFFF gives 4, TTFTF gives 2 and TFFFF gives 4.
        assertEquals(Arrays.asList(4, 2, 4), NewExamFragment.totalPoints);
        // The how-to page is on, so it takes page 0 and the first question is page 1.
        goTo(1);
        PlaceholderExamFragment first = page(exam, 1);
        // Ticking the TRUE option 1 makes all five options match: 5 points, and the question
        // counts as right.
        first.ans1.performClick();
        assertEquals(5, (int) NewExamFragment.totalPoints.get(0));
        assertTrue(NewExamFragment.CurrectAnsBoolean.get(0));
        // a question is right only while every option matches: a wrong tick or a right one taken
        // back makes it wrong again
        first.ans2.performClick();
        // A wrongly ticked FALSE option 2 drops it to 4 of 5, and the question is no longer right.
        assertEquals(4, (int) NewExamFragment.totalPoints.get(0));
        assertFalse(NewExamFragment.CurrectAnsBoolean.get(0));
        first.ans2.performClick();
        assertTrue(NewExamFragment.CurrectAnsBoolean.get(0));
        first.ans1.performClick();
        assertFalse(NewExamFragment.CurrectAnsBoolean.get(0));
        goTo(2);
        PlaceholderExamFragment second = page(exam, 2);
        second.ans1.performClick();
        // TTFTF: ticking option 1 (TRUE) raises the untouched 2 to 3.
        assertEquals(3, (int) NewExamFragment.totalPoints.get(1));
        second.ans2.performClick();
        // Option 2 gives 4, but option 4 is still unticked, so the question is not yet right.
        assertEquals(4, (int) NewExamFragment.totalPoints.get(1));
        assertFalse(NewExamFragment.CurrectAnsBoolean.get(1));
        second.ans4.performClick();
        // Option 4 completes all five matches: 5.
        assertEquals(5, (int) NewExamFragment.totalPoints.get(1));
        goTo(3);
        PlaceholderExamFragment third = page(exam, 3);
        third.ans3.performClick();
        // TFFFF: ticking the FALSE option 3 lowers 4 to 3.
        assertEquals(3, (int) NewExamFragment.totalPoints.get(2));
        // Only the second question ends fully matched; the first was taken back and the third has
        // a wrong tick.
        assertEquals(Arrays.asList(false, true, false), NewExamFragment.CurrectAnsBoolean);

        // Prüfung 2, first question: two picture options without text, FALSE and TRUE, then FFT
        exam = exam(openExam("Probeprüfung", "Prüfung 2", R.id.start_lesson));
        // Both Prüfung 2 questions start at 3 of 5 points untouched.
        assertEquals(Arrays.asList(3, 3), NewExamFragment.totalPoints);
        goTo(1);
        PlaceholderExamFragment pictures = page(exam, 1);
        // An option with a picture but no text still shows its layout, so it can be ticked.
        assertEquals(View.VISIBLE, pictures.getView().findViewById(R.id.option2_layout).getVisibility());
        pictures.ans2.performClick();
        // Ticking option 2 raises the first question from 3 to 4.
        assertEquals(4, (int) NewExamFragment.totalPoints.get(0));
    }

    @Test
    public void passNeedsPointsToPassExam() {
        // Prüfung 2: 8 points to pass out of 10; untouched it scores 6
        View result = finish(openExam("Probeprüfung", "Prüfung 2", R.id.start_lesson), 3);
        // Untouched, 3 + 3 = 6 of 10 points, below the 8 that Prüfung 2 needs.
        assertEquals("6 /10", text(result, R.id.result_3rd));
        assertEquals("Nichtbestanden", centerText(result));
        // The outcome is written to DataExam row "8": status Fail and Pass "0".
        DataExam saved = question("8");
        assertEquals("Fail", saved.Lessonstatus);
        assertEquals("0", saved.Pass);

        ExamActivity activity = openExam("Probeprüfung", "Prüfung 2", R.id.start_lesson);
        goTo(2);
        PlaceholderExamFragment last = page(exam(activity), 2);
        last.ans1.performClick();
        // Ticking options 1 and 4 makes the second question fully right, 5 points, so the total
        // becomes 3 + 5 = 8.
        last.ans4.performClick();
        result = finish(activity, 3);
        // 1 of 2 questions right and 8 points, which meets the pass mark, so row "8" becomes Pass.
        assertEquals("1 / 2", text(result, R.id.result_1st));
        assertEquals("8 /10", text(result, R.id.result_3rd));
        assertEquals("bestanden", centerText(result));
        saved = question("8");
        assertEquals("Pass", saved.Lessonstatus);
        assertEquals("1", saved.Pass);
        assertEquals("1", saved.GetPoints);
    }

    @Test
    public void howToPageComesFirstUntilTurnedOff() {
        ExamActivity activity = openExam("Probeprüfung", "Prüfung 1", R.id.start_lesson);
        NewExamFragment exam = exam(activity);
        // Five pages: how-to, three questions and the end page.
        assertEquals(5, exam.mExamPagerAdapter.getCount());
        // rbNextTime turns off the EXAM_SHOW_HOW_TO preference for later exams.
        page(exam, 0).getView().findViewById(R.id.rbNextTime).performClick();
        assertFalse(new PakPreferenceManager(activity).getBooleanPreference(StaticFragment.EXAM_SHOW_HOW_TO));
        // this exam keeps its how-to page: reviewing the answers starts at page 1
        View result = finish(activity, 4);
        result.findViewById(R.id.btn_show_lastexam).performClick();
        idle();
        // The review starts at the first question, page 1, not at the how-to page.
        assertEquals(1, NewExamFragment.eViewPager.getCurrentItem());

        activity = openExam("Probeprüfung", "Prüfung 1", R.id.start_lesson);
        exam = exam(activity);
        // Opened again with the how-to page off: three questions and the end page.
        assertEquals(4, exam.mExamPagerAdapter.getCount());
        // Page 0 is now the first question, and its counter reads "1 / 3".
        assertEquals("1 / 3", text(page(exam, 0).getView(), R.id.que_counter));
        assertEquals("1/3", text(exam.getView(), R.id.exam_total_que));
        // On the first question there is no left arrow; the right arrow moves on to question 2.
        assertEquals(View.GONE, exam.getView().findViewById(R.id.exam_left_que).getVisibility());
        exam.getView().findViewById(R.id.exam_right_que).performClick();
        idle();
        assertEquals("2/3", text(exam.getView(), R.id.exam_total_que));
        // With no how-to page, the end page moves from 4 to 3.
        result = finish(activity, 3);
        result.findViewById(R.id.btn_show_lastexam).performClick();
        idle();
        assertEquals(0, NewExamFragment.eViewPager.getCurrentItem());
        PlaceholderExamFragment first = page(exam, 0);
        // In the review the options can no longer be ticked.
        assertFalse(first.ans1.isClickable());
        // Answer is static; it goes back to 0 before the next exam in this test, as AppTestCase
        // does between tests.
        NewExamFragment.Answer = 0;

        // switched on again, the how-to page comes back before the first question
        new PakPreferenceManager(activity).savePreference(StaticFragment.EXAM_SHOW_HOW_TO, true);
        exam = exam(openExam("Probeprüfung", "Prüfung 1", R.id.start_lesson));
        assertEquals(5, exam.mExamPagerAdapter.getCount());
        // With the preference on again, page 0 is the how-to StaticFragment once more.
        assertTrue(page(exam, 0) instanceof StaticFragment);
        goTo(1);
        // The counter counts questions only, so page 1 reads "1/3".
        assertEquals("1/3", text(exam.getView(), R.id.exam_total_que));
        goTo(0); // the how-to page, not taken for a question
    }

    /**
     * Opened with no lesson and no chosen question, the exam screen takes the first exam; its
     * pages survive a rebuild by the system, as after a rotation.
     */
    @Test
    public void examWithoutLessonTakesTheFirstExam() {
        // Built without extras, so ExamActivity gets neither a lesson nor a chosen question.
        ActivityController<ExamActivity> controller = Robolectric.buildActivity(ExamActivity.class).setup();
        idle();
        NewExamFragment exam = exam(controller.get());
        // Five pages, the same layout as "Prüfung 1" with its how-to page.
        assertEquals(5, exam.mExamPagerAdapter.getCount());
        goTo(1);
        assertEquals("Was bedeutet ein gelbes Blinklicht mit 40 Blitzen pro Minute?",
                text(page(exam, 1).getView(), R.id.card_text_que_name));
        ((PlaceholderExamFragment) page(exam, 1)).ans1.performClick();
        // Option 1 of that first question is enough to make it right.
        assertTrue(NewExamFragment.CurrectAnsBoolean.get(0));
        goTo(4);
        // Recreating on the end page checks that the exam fragment gets a view again after the
        // rebuild.
        controller.recreate();
        idle();
        assertNotNull(exam(controller.get()).getView());
    }

    @Test
    public void favouriteExamHasNoEndPageAndNoHowToWhenOff() {
        // The how-to page is switched off before the favourites exam is built.
        new PakPreferenceManager(RuntimeEnvironment.getApplication()).savePreference(StaticFragment.EXAM_SHOW_HOW_TO, false);
        // Questions "2" and "3" are starred, so the favourites list has two rows.
        favourite("2", "3");
        FavExamActivity favourites = start(FavExamActivity.class, null);
        ListView list = (ListView) favourites.findViewById(R.id.categories_lv);
        // Tapping the first row starts ExamActivity with question "2" in favourite mode; next()
        // picks up that intent.
        list.performItemClick(list.getChildAt(0), 0, 0);
        NewExamFragment exam = exam(start(ExamActivity.class, next(favourites)));
        // Two pages, one per favourite, with neither a how-to nor an end page.
        assertEquals(2, exam.mExamPagerAdapter.getCount());
        assertEquals(0, NewExamFragment.eViewPager.getCurrentItem());
        PlaceholderExamFragment shown = page(exam, 0);
        assertEquals("2", shown.exam.getid());
        // the star acts on the first question too, though page 0 is never selected
        exam.getView().findViewById(R.id.exam_fav_que).performClick();
        // The star on the first page clears Favourite for question "2".
        assertFalse(question("2").Favourite);
        goTo(1);
        assertTrue(page(exam, 1) instanceof PlaceholderExamFragment);
        // The counter on the second page, as asserted here, differs from the one in a normal exam.
        assertEquals("2/2?", text(exam.getView(), R.id.exam_total_que));
    }

    @Test
    public void allRightAnswersGiveFivePointsEachAndFillTheOverview() {
        // The exam is opened from MainActivity's overview list, so its fragments run inside
        // MainActivity.
        MainActivity main = start(MainActivity.class, null);
        ListView list = overview(main);
        View row = row(list, R.id.Elesson_name, "Prüfung 1");
        list.performItemClick(row, list.getPositionForView(row), 0);
        idle();
        NewExamFragment exam = exam(main);
        goTo(1);
        PlaceholderExamFragment first = page(exam, 1);
        // Prüfung 1, TFFFF: only option 1 is ticked.
        first.ans1.performClick();
        goTo(2);
        PlaceholderExamFragment lights = page(exam, 2);
        lights.ans1.performClick();
        lights.ans2.performClick();
        // TTFTF: options 1, 2 and 4 are ticked.
        lights.ans4.performClick();
        goTo(3);
        PlaceholderExamFragment third = page(exam, 3);
        // TFFFF: option 1 is ticked.
        third.ans1.performClick();
        goTo(4);
        View result = page(exam, 4).getView();
        // Page 4 is the end page, because the how-to page is still on; its first button shows the
        // result.
        result.findViewById(R.id.btn_result_next).performClick();
        assertEquals("3 / 3", text(result, R.id.result_1st));
        // Three right questions at 5 points each give 15 of 15.
        assertEquals("15 /15", text(result, R.id.result_3rd));
        assertEquals("bestanden", centerText(result));

        // A second press leaves the exam; next(main) restarts MainActivity with the intent it
        // fired.
        result.findViewById(R.id.btn_result_next).performClick();
        main = start(MainActivity.class, next(main));
        row = row(overview(main), R.id.Elesson_name, "Prüfung 1");
        // The overview row counts 3 of 3 answered and shows the done mark.
        assertEquals("3", text(row, R.id.attend));
        assertEquals("3", text(row, R.id.att_total));
        assertEquals(View.VISIBLE, row.findViewById(R.id.yes_done).getVisibility());
    }

    /** Back jumps to the end page at endPage; its first button shows the result. */
    private static View finish(ExamActivity activity, int endPage) {
        // Back inside an exam jumps to the end page instead of closing the screen.
        activity.onBackPressed();
        idle();
        // endPage depends on the pages before the questions: 4 for "Prüfung 1" with its how-to
        // page, 3 without it, and 3 for "Prüfung 2" with it.
        assertEquals(endPage, NewExamFragment.eViewPager.getCurrentItem());
        View result = page(exam(activity), endPage).getView();
        result.findViewById(R.id.btn_result_next).performClick();
        return result;
    }
}
