package com.lanmevia.schifffahrt.bootspruefung.schweiz;

import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.PaidCatagory;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.adapter.ExamPagerAdapter;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.adapter.FavExamPagerAdapter;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.adapter.SectionsPagerAdapter;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments.Fav_que_viewFragment;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments.NewExamFragment;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric keeps the app's static fields from one test to the next, while every test gets a
 * new application and new preferences: the statics are set back to their start values after each
 * test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @After
    public void resetStatics() throws Exception {
        set(App.class, "pakPreferenceManager", null);
        set(PictureManager.class, "pictureManager", null);
        SoundManager.soundManager = null;
        App.REMOVE_ADS = false;
        for (PaidCatagory catagory : App.CATAGOIRES_PAID.values()) catagory.paid = false;
        set(SectionsPagerAdapter.class, "OFFSET_HEAD", 1);
        set(ExamPagerAdapter.class, "OFFSET_HEAD", 1);
        set(FavExamPagerAdapter.class, "OFFSET_HEAD", 1);
        set(NewExamFragment.class, "LOWER_INDEX", 1);
        set(Fav_que_viewFragment.class, "LOWER_INDEX", 1);
        NewExamFragment.Answer = 0;
        NewExamFragment.Methodpause = 0;
    }

    private static void set(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
