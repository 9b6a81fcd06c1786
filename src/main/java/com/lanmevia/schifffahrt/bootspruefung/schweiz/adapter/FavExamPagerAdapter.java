/*
 * Pages through one lesson's favourite questions: an optional how-to page, then one
 * PlaceHolderFavQueFragment per question, with no end page. The main constructor loads rows marked
 * Favourite '1' for the given lesson and sets showHowTo and the static OFFSET_HEAD from the how-to
 * preference. getItem subtracts that offset to find the question, and instantiateItem and
 * destroyItem keep a position-keyed map of live fragments.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.activeandroid.query.Select;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.PakPreferenceManager;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.R;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments.PlaceHolderFavQueFragment;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments.StaticFragment;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.model.DataExam;

import java.util.List;

public class FavExamPagerAdapter extends FragmentPagerAdapter {
    /**
     * Static and separate from ExamPagerAdapter's. Each constructor that reads the preference
     * sets it: 1 with the how-to page, 0 without.
     */
    private static int OFFSET_HEAD = 1;
    public String specialMode;
    public boolean tbr;
    public String fav;
    public List<DataExam> lexam;
    DataExam exam;

    SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();

    boolean showHowTo = true;

    PakPreferenceManager pakPreferenceManager;

    /**
     * specialMode and lexam stay null with this constructor.
     */
    public FavExamPagerAdapter(FragmentManager fm) {
        super(fm);

    }

    public FavExamPagerAdapter(Context context, FragmentManager fm, String SpecialModus, boolean TbR, String fav) {
        super(fm);

        exam = new DataExam();
        // Only the display name is capitalised. The query below uses the name as given.
        exam.LessonName = Character.toUpperCase(SpecialModus.charAt(0)) + SpecialModus.substring(1);
        specialMode = SpecialModus;
        tbr = TbR;
        this.fav = fav;


        pakPreferenceManager = new PakPreferenceManager(context);
        showHowTo = pakPreferenceManager.getBooleanPreference(StaticFragment.EXAM_SHOW_HOW_TO);

        if (!showHowTo) {
            OFFSET_HEAD = 0;
        } else {
            OFFSET_HEAD = 1;
        }

        // Both conditions must hold, so only favourites of this one lesson are loaded.
        lexam = new Select()
                .from(DataExam.class)
                .where("Favourite = '1'").and("LessonName = ?", SpecialModus)
                .execute();
    }

    @Override
    public Fragment getItem(int position) {


        if (specialMode != null) {
            if (position == 0 && showHowTo) {
                return StaticFragment.newInstance(R.layout.splash_howto, true);
            }

            // The index passed to the fragment is 0-based, unlike ExamPagerAdapter's 1-based
            // number. With the how-to page, position 1 gives lexam[0] and index 0.
            return PlaceHolderFavQueFragment.newInstance(lexam.get(position - OFFSET_HEAD),
                    exam.LessonName,
                    position - OFFSET_HEAD,
                    lexam.size(), tbr);

        } else {
            // Without a special mode, no page is built.
            return null;
        }

    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public Fragment getRegisteredFragment(int position) {
        return registeredFragments.get(position);
    }

    @Override
    public int getCount() {
        // Question count plus the how-to slot when it is shown.
        return lexam.size() + OFFSET_HEAD;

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
