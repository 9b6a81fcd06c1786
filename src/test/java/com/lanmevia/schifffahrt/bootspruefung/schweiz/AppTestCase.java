package com.lanmevia.schifffahrt.bootspruefung.schweiz;

import com.activeandroid.ActiveAndroid;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.PaidCatagory;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.adapter.ExamPagerAdapter;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.adapter.FavExamPagerAdapter;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.adapter.SectionsPagerAdapter;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments.Fav_que_viewFragment;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments.NewExamFragment;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric keeps the app's static fields from one test to the next, while every test gets a
 * new application, database and preferences: the statics are set back to their start values and
 * the database is closed after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @After
    public void resetStatics() throws Exception {
        ActiveAndroid.dispose();
        set(App.class, "pakPreferenceManager", null);
        set(PictureManager.class, "pictureManager", null);
        App.REMOVE_ADS = false;
        for (PaidCatagory catagory : App.CATAGOIRES_PAID.values()) catagory.paid = false;
        set(SectionsPagerAdapter.class, "OFFSET_HEAD", 1);
        set(ExamPagerAdapter.class, "OFFSET_HEAD", 1);
        set(FavExamPagerAdapter.class, "OFFSET_HEAD", 1);
        set(NewExamFragment.class, "LOWER_INDEX", 1);
        set(Fav_que_viewFragment.class, "LOWER_INDEX", 1);
        NewExamFragment.Answer = 0;
        NewExamFragment.Methodpause = 0;
        // ButterKnife drops taps until a runnable it posts has run; a test that ended before it
        // would leave every @OnClick button dead in the tests after it.
        set(DebouncingOnClickListener.class, "enabled", true);
    }

    private static void set(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
