/*
 * Pages through an exam's questions: an optional how-to page comes first, then one
 * PlaceholderExamFragment per question, then an EndExamFragment when specialMode is null.
 * Constructors load listexam, read the how-to preference into showHowTo and the static
 * OFFSET_HEAD, and then call setupExamListPoints, which appends one count per question to
 * NewExamFragment.totalPoints. getItem turns pager positions into list indices by subtracting the
 * offsets. instantiateItem and destroyItem keep a position-keyed map of live fragments, and
 * setPrimaryItem records the visible one.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.activeandroid.query.Select;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.PakPreferenceManager;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.R;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments.EndExamFragment;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments.NewExamFragment;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments.PlaceholderExamFragment;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments.StaticFragment;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.model.DataExam;

import java.util.List;

public class ExamPagerAdapter extends FragmentPagerAdapter {
    /**
     * Static, so every instance shares it. Each constructor that reads the preference sets it:
     * 1 with the how-to page, 0 without.
     */
    private static int OFFSET_HEAD = 1;
    /**
     * This is one slot for the end page, and getCount adds it only when specialMode is null.
     */
    private static int OFFSET_TAIL = 1;
    /**
     * The field is static, so a value set by any instance's constructor is seen by all of them.
     */
    public static String answer;
    public List<DataExam> listexam;
    public String specialMode;
    public boolean tbr;
    public String fav;
    DataExam exam;
    View view;

    SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();

    boolean showHowTo = true;
    boolean clues = false;

    /**
     * Holds the question fragment built most recently by getItem, which then returns it.
     */
    PlaceholderExamFragment placeholderExamFragment;

    PakPreferenceManager pakPreferenceManager;

    private Fragment mCurrentFragment;


    public Fragment getCurrentFragment() {
        return mCurrentFragment;
    }

    // remember the fragment that is currently shown
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (getCurrentFragment() != object) {
            // The pager passes the object that instantiateItem returned, which is always a
            // Fragment here.
            mCurrentFragment = ((Fragment) object);
        }
        super.setPrimaryItem(container, position, object);
    }

    public ExamPagerAdapter(Context context, FragmentManager fm, String LessonName, String SpecialModus, boolean TbR,
                            String fav, boolean Clues) {
        super(fm);

        exam = new DataExam();
        // Only the display name is capitalised, so "navigation" becomes "Navigation". An empty
        // name throws at charAt(0).
        exam.LessonName = Character.toUpperCase(LessonName.charAt(0)) + LessonName.substring(1);

        specialMode = SpecialModus;
        tbr = TbR;
        this.fav = fav;
        clues = Clues;


        pakPreferenceManager = new PakPreferenceManager(context);
        showHowTo = pakPreferenceManager.getBooleanPreference(StaticFragment.EXAM_SHOW_HOW_TO);

        // showHowTo gates position 0 in getItem and OFFSET_HEAD shifts every later index, so the
        // two must agree. With the how-to page, pager position 1 maps to question 0.
        if (!showHowTo) {
            OFFSET_HEAD = 0;
        } else {
            OFFSET_HEAD = 1;
        }

        // The query binds the name as given, not the capitalised copy.
        listexam = new Select().from(DataExam.class).where("LessonName = ?", LessonName).execute();

        setupExamListPoints();
    }

    /**
     * fav and clues keep their defaults here, so clues stays false.
     */
    public ExamPagerAdapter(Context context, FragmentManager fm, DataExam Exam, boolean TbR) {
        super(fm);

        exam = Exam;
        // The questions are the given exam's, from its exams(). specialMode stays null here, so
        // this instance gets the end page.
        listexam = exam.exams();
        tbr = TbR;


        pakPreferenceManager = new PakPreferenceManager(context);
        showHowTo = pakPreferenceManager.getBooleanPreference(StaticFragment.EXAM_SHOW_HOW_TO);

        if (!showHowTo) {
            OFFSET_HEAD = 0;
        } else {
            OFFSET_HEAD = 1;
        }


        setupExamListPoints();


    }

    public ExamPagerAdapter(Context context, FragmentManager fm, String SpecialModus, boolean TbR, String fav, boolean Clues) {
        super(fm);

        exam = new DataExam();
        exam.LessonName = Character.toUpperCase(SpecialModus.charAt(0)) + SpecialModus.substring(1);
        specialMode = SpecialModus;
        tbr = TbR;
        this.fav = fav;
        clues = Clues;


        pakPreferenceManager = new PakPreferenceManager(context);
        showHowTo = pakPreferenceManager.getBooleanPreference(StaticFragment.EXAM_SHOW_HOW_TO);

        if (!showHowTo) {
            OFFSET_HEAD = 0;
        } else {
            OFFSET_HEAD = 1;
        }

        // "favourite", matched in any case, loads favourites from every lesson. Any other value is
        // used as a lesson name.
        if (SpecialModus.equalsIgnoreCase("favourite")) {

            listexam = new Select()
                    .from(DataExam.class)
                    .where("Favourite = '1'")
                    .execute();
        } else {
            listexam = new Select().from(DataExam.class).where("LessonName = ?", SpecialModus).execute();

        }

        setupExamListPoints();
    }

    /**
     * Loads no questions, and listexam stays null.
     */
    public ExamPagerAdapter(FragmentManager fm) {
        super(fm);

    }

    /**
     * Sets only the static answer, which every instance shares.
     */
    public ExamPagerAdapter(FragmentManager fm, String id) {
        super(fm);
        this.answer = id;

    }

    /**
     * Fills any blank AnswerNStatus on the loaded objects with "FALSE" before the checks below
     * compare them. For each question it then counts the answers that have a picture or non-blank
     * text and are marked FALSE. Answer texts are trimmed, so they must not be null.
     */
    private void setupExamListPoints() {
        if (listexam != null && listexam.size() > 0) {

            for (int i = 0, j = listexam.size(); i < j; i++) {
                DataExam list_exam = listexam.get(i);
                if (TextUtils.isEmpty(list_exam.Answer1Status)) {
                    list_exam.Answer1Status = "FALSE";
                }
                if (TextUtils.isEmpty(list_exam.Answer2Status)) {
                    list_exam.Answer2Status = "FALSE";
                }
                if (TextUtils.isEmpty(list_exam.Answer3Status)) {
                    list_exam.Answer3Status = "FALSE";
                }
                if (TextUtils.isEmpty(list_exam.Answer4Status)) {
                    list_exam.Answer4Status = "FALSE";
                }
                if (TextUtils.isEmpty(list_exam.Answer5Status)) {
                    list_exam.Answer5Status = "FALSE";
                }

                int point = 0;

                // For example, answers "a", "b" and "c" with statuses TRUE, FALSE and blank, plus
                // two empty answers, count 2.
                if ((list_exam.Answer1Picture != null || !TextUtils.isEmpty(list_exam.Answer1_Text.trim())
                ) && list_exam.Answer1Status.equalsIgnoreCase("FALSE")) {
                    point++;
                }
                if ((list_exam.Answer2Picture != null || !TextUtils.isEmpty(list_exam.Answer2_Text.trim())
                ) && list_exam.Answer2Status.equalsIgnoreCase("FALSE")) {
                    point++;
                }
                if ((list_exam.Answer3Picture != null || !TextUtils.isEmpty(list_exam.Answer3_Text.trim())
                ) && list_exam.Answer3Status.equalsIgnoreCase("FALSE")) {
                    point++;
                }
                if ((list_exam.Answer4Picture != null || !TextUtils.isEmpty(list_exam.Answer4_Text.trim())
                ) && list_exam.Answer4Status.equalsIgnoreCase("FALSE")) {
                    point++;
                }
                if ((list_exam.Answer5Picture != null || !TextUtils.isEmpty(list_exam.Answer5_Text.trim())
                ) && list_exam.Answer5Status.equalsIgnoreCase("FALSE")) {
                    point++;
                }

                // Counts are appended in list order and never cleared here, so each construction
                // adds another run of entries.
                NewExamFragment.totalPoints.add(point);

            }

        }
    }

    @Override
    public Fragment getItem(int position) {
        // Every page request is logged at error level.
        Log.e("ExamPagerAdapter", "LessonName= " + specialMode);
        if (specialMode != null) {
            Log.e("ExamPagerAdapter", "position exampager" + position);
            if (position == 0 && showHowTo) {
                return StaticFragment.newInstance(R.layout.splash_howto, true);
            }

            // The question index is the position minus OFFSET_HEAD, and the shown number is
            // 1-based. With the how-to page, position 3 gives listexam[2] numbered 3.
            placeholderExamFragment = PlaceholderExamFragment.newInstance(listexam.get(position - OFFSET_HEAD),
                    exam.LessonName,
                    position + 1 - OFFSET_HEAD,
                    listexam.size(), tbr, clues);

        } else {
            if (position == 0 && showHowTo) {
                return StaticFragment.newInstance(R.layout.splash_howto, true);
            }
            // With 10 questions and the how-to page, getCount is 12, so position 11 is the end
            // page and receives listexam[9], the last question.
            if (position == getCount() - 1) {

                return EndExamFragment.newInstance(listexam.get(position - (OFFSET_HEAD + OFFSET_TAIL)));
            }

            placeholderExamFragment = PlaceholderExamFragment.newInstance(listexam.get(position - OFFSET_HEAD),
                    exam.LessonName,
                    position + 1 - OFFSET_HEAD,
                    listexam.size(), tbr, clues);

        }

        return placeholderExamFragment;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Records the fragment under its position so getRegisteredFragment can find it.
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the entry so a destroyed page is not returned later.
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public Fragment getRegisteredFragment(int position) {
        // Returns null for a position with no live fragment.
        return registeredFragments.get(position);
    }

    @Override
    public int getCount() {
        if (specialMode != null) {
            return listexam.size() + OFFSET_HEAD;
        } else {
            return listexam.size() + OFFSET_HEAD + OFFSET_TAIL;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager rebuild every page after notifyDataSetChanged.
        return POSITION_NONE;
    }


}
