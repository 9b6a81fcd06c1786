/*
 * Feeds a ViewPager with one page per vocabulary row. An optional how-to page can come first, and
 * a result page comes last when no special mode is set. The constructor picks the rows, either
 * through a query by mode or from a given list, and reads the how-to preference that sets the head
 * offset. getCount and getItem then turn each pager position into a row index by subtracting that
 * offset, and setPrimaryItem records the shown fragment for getCurrentFragment.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.activeandroid.query.Select;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.PakPreferenceManager;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.R;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments.PlaceholderFragment;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments.ResultFragment;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments.StaticFragment;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.model.T_Vokabeln;

import java.util.List;

public class SectionsPagerAdapter extends FragmentPagerAdapter {
    public List<T_Vokabeln> words;
    public String specialMode;
    public boolean tbr;
    boolean showHowTo = true;
    /**
     * Static, so every instance reads the head offset written by the most recently built adapter:
     * 1 when the how-to page leads, otherwise 0.
     */
    private static int OFFSET_HEAD = 1;
    private static int OFFSET_TAIL = 1;
    PakPreferenceManager pakPreferenceManager;
    private Fragment mCurrentFragment;

    public Fragment getCurrentFragment() {
        return mCurrentFragment;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Keeps the fragment the pager reports as primary; getCurrentFragment returns null until
        // the pager has set one here.
        if (getCurrentFragment() != object) {
            mCurrentFragment = ((Fragment) object);
        }
        super.setPrimaryItem(container, position, object);
    }

    public SectionsPagerAdapter(Context applicationContext, FragmentManager fm, String specialMode, boolean tbr) {
        super(fm);
        pakPreferenceManager = new PakPreferenceManager(applicationContext);
        showHowTo = pakPreferenceManager.getBooleanPreference(StaticFragment.SHOW_HOW_TO);
        if (!showHowTo) {
            OFFSET_HEAD = 0;
        } else {
            OFFSET_HEAD = 1;
        }

        this.tbr = tbr;
        this.specialMode = specialMode;
        // specialMode must not be null here. "marked", in any letter case, selects favourites; any
        // other value is matched against the Status column.
        if (specialMode.equalsIgnoreCase("marked")) {
            words = new Select().from(T_Vokabeln.class).where("Favourite = '1'").execute();
        } else {
            words = new Select().from(T_Vokabeln.class).where("Status = ?", specialMode).execute();

        }

    }


    public SectionsPagerAdapter(Context applicationContext, FragmentManager fm, List<T_Vokabeln> vokabelns, boolean tbr) {
        super(fm);
        this.words = vokabelns;
        this.tbr = tbr;
        pakPreferenceManager = new PakPreferenceManager(applicationContext);
        showHowTo = pakPreferenceManager.getBooleanPreference(StaticFragment.SHOW_HOW_TO);
        if (!showHowTo) {
            OFFSET_HEAD = 0;
        } else {
            OFFSET_HEAD = 1;
        }
    }

    @Override
    public Fragment getItem(int position) {
        // A non-null specialMode, as the first constructor sets, means there is no result page at
        // the end; position 0 is the how-to page when it is shown.
        if (specialMode != null) {
            if (position == 0 && showHowTo) {
                return StaticFragment.newInstance(R.layout.splash_howto, false);
            }

            // With the how-to page shown and 5 rows, position 3 reads row 2 and numbers it 3 of 5.
            return PlaceholderFragment.newInstance(words.get(position - OFFSET_HEAD), words.get(position - OFFSET_HEAD).LessonName,
                    position + 1 - OFFSET_HEAD, words.size(), tbr);

        } else {
            if (position == 0 && showHowTo) {
                return StaticFragment.newInstance(R.layout.splash_howto, false);
            }

            //last
            if (position == getCount() - 1) {
                return ResultFragment.newInstance(words.get(position - (OFFSET_HEAD + OFFSET_TAIL)));
            }

            return PlaceholderFragment.newInstance(words.get(position - OFFSET_HEAD), words.get(position - OFFSET_HEAD).LessonName,
                    position + 1 - OFFSET_HEAD, words.size(), tbr);
        }
    }

    @Override
    public int getCount() {
        if (specialMode != null) {
            return words.size() + OFFSET_HEAD;
        } else {
            return words.size() + OFFSET_HEAD + OFFSET_TAIL;
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged
        // instead of keeping fragments at their old positions.
        return POSITION_NONE;
    }
}
