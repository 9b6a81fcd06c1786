/*
 * Shows one lesson as a pager of cards: an optional how-to page first, one page per word, and a
 * final page that toResultPage jumps to. onCreate takes the words either from a predefined string
 * passed in the intent or from the database rows of the named lesson and category, flags that
 * lesson as tried, and may jump to a requested word. Each page change goes through onPageSelected,
 * which sets currentWord, refreshes the mark button, slides the bottom bar in or out and starts
 * the word's sound. The bottom buttons page back and forward, toggle the saved favourite flag of
 * currentWord and flip the current card.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.activeandroid.query.Select;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.BaseActivity;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.PakPreferenceManager;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.adapter.SectionsPagerAdapter;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments.PlaceholderFragment;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments.StaticFragment;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.model.T_Vokabeln;

import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class ClassActivity extends BaseActivity {

    /**
     * Keys of the intent extras read in onCreate and onOptionsItemSelected.
     */
    public static final String ARGS_PREDEFINED_WORDS = "ARGS_PREDEFINED_WORDS";
    public static final String ARGS_LESSON_NAME = "ARGS_LESSON_NAME";
    public static final String ARGS_CATAGORY_NAME = "ARGS_CATAGORY_NAME";
    public static final String ARGS_ANSWER_MODE = "ARGS_ANSWER_MODE";
    public static final String ARGS_WORD = "ARGS_WORD";
    /**
     * The {@link ViewPager} that will host the section contents.
     */
    @Bind(R.id.container)
    public ViewPager mViewPager;
    /**
     * Static, so one value is shared across instances; onPageSelected sets it from the current
     * word's question text.
     */
    public static String currentWordString = "";
    private SectionsPagerAdapter mSectionsPagerAdapter;
    @Bind(R.id.class_btn_move_left)
    FancyButton btn_move_left;
    @Bind(R.id.class_btn_move_right)
    FancyButton btn_move_right;
    @Bind(R.id.class_btn_mark)
    FancyButton btn_mark;
    @Bind(R.id.class_btn_sound)
    FancyButton btn_sound;
    /**
     * Pager index last reported to onPageSelected; it stays 0 until the first page change.
     */
    int currentPosition;
    T_Vokabeln currentWord;

    List<T_Vokabeln> lessons;
    PakPreferenceManager preferenceManager;
    @Bind(R.id.class_bottom)
    View mBottom;
    /**
     * Pager index of the first word page: 1 while the how-to page is shown, 0 once the preference
     * turns it off.
     */
    public int LOWER_INDEX = 1;
    boolean SHOW_HOW_TO = true;
    boolean answerMode;
    AdView mAdView;
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the inflated views pick
        // it up.
        BaseActivity.setThemes(this, false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class);

        if (!App.REMOVE_ADS) {
            // Add ad
            mAdView = (AdView) findViewById(R.id.adView);
            // Create ad request
            AdRequest adRequest = new AdRequest.Builder().build();
            // Start loading ad
            mAdView.loadAd(adRequest);

            // The interstitial shows itself from onAdLoaded, so it appears whenever loading
            // finishes, on whatever page is open then.
            if (App.showAd()) {
                mInterstitialAd = new InterstitialAd(this);
                mInterstitialAd.setAdUnitId(getString(R.string.interstitial_id));

                // create ad request for interstitial ad
                AdRequest adRequest2 = new AdRequest.Builder()
                        .build();
                mInterstitialAd.loadAd(adRequest2);
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        mInterstitialAd.show();

                    }
                });
            }
            // The counter rises on every creation while ads are not removed, whether or not an
            // interstitial was requested.
            App.interstitialCounter++;
        }

        // Binding must follow setContentView and come before any use of mBottom or mViewPager
        // below, which are null until then.
        ButterKnife.bind(this);
        preferenceManager = new PakPreferenceManager(this);
        SHOW_HOW_TO = preferenceManager.getBooleanPreference(StaticFragment.SHOW_HOW_TO);
        // With the how-to page turned off, word pages start at index 0 and the bottom bar is shown
        // at once.
        if (!SHOW_HOW_TO) {
            LOWER_INDEX = 0;
            mBottom.setVisibility(View.VISIBLE);
        }

        String lessonName = getIntent().getStringExtra(ARGS_LESSON_NAME);
        String catagoryName = getIntent().getStringExtra(ARGS_CATAGORY_NAME);
        String word = getIntent().getStringExtra(ARGS_WORD);
        answerMode = getIntent().getBooleanExtra(ARGS_ANSWER_MODE, false);
        // Set up the toolbar.

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(lessonName);
        setSupportActionBar(toolbar);

        // Create the adapter that will return a fragment for each word.
        if (getIntent().getStringExtra(ARGS_PREDEFINED_WORDS) != null) {
            mSectionsPagerAdapter = new SectionsPagerAdapter(this, getSupportFragmentManager(), getIntent().getStringExtra(ARGS_PREDEFINED_WORDS), answerMode);
        } else {
            // The first matching row is flagged Tried and saved; the second query loads as pages
            // only the rows that have a question text or picture, in Id order.
            T_Vokabeln lesson = new Select()
                    .from(T_Vokabeln.class)
                    .where("LessonName = ? AND CategorieName = ?", lessonName, catagoryName)
                    .executeSingle();
            lesson.Tried = true;
            lesson.save();
            lessons = new Select()
                    .from(T_Vokabeln.class)
                    .where("LessonName = ? AND CategorieName = ? AND( LearnQuestionText IS NOT NULL OR LearnQuestionPicture IS NOT NULL)", lessonName, catagoryName)
                    .orderBy("Id")
                    .execute();
            mSectionsPagerAdapter = new SectionsPagerAdapter(this, getSupportFragmentManager(), lessons, answerMode);
        }
        // Set up the ViewPager with the sections adapter.
        mViewPager.setAdapter(mSectionsPagerAdapter);


        // Pushes the bar down by its own height so it starts out of view, ready to slide up in
        // onPageSelected.
        mBottom.setTranslationY(mBottom.getHeight());
        if (word != null) {
            // Jump to the page of the requested word, or to the first word if it is not found
            int position = 0;
            // Compares the requested word with each word's question text, ignoring case; the first
            // match wins.
            for (int i = 0; i < mSectionsPagerAdapter.words.size(); i++) {
                if (word.equalsIgnoreCase(mSectionsPagerAdapter.words.get(i).LearnQuestionText)) {
                    position = i;
                    break;
                }
            }
            // LOWER_INDEX steps past the how-to page. A word that is not found lands on the first
            // word page, since position stays 0.
            mViewPager.setCurrentItem(position + LOWER_INDEX);
        }

        // Each created activity installs a new SoundManager, replacing any earlier static one.
        SoundManager.soundManager = new SoundManager(this);
        try {
            // currentPosition is still 0 here. If that item is not a PlaceholderFragment, the cast
            // throws, the exception is swallowed and no sound plays on start. Otherwise the mark
            // button shows this card's mark, as onPageSelected does for later pages.
            currentWord = ((PlaceholderFragment) mSectionsPagerAdapter.getItem(currentPosition)).word;
            updateButtonsColor(currentWord);
            playSoundCurrent(true);
        } catch (Exception e) {
        }
    }

    @OnPageChange(R.id.container)
    public void onPageSelected(int position) {
        // Any failure while closing a shown snackbar is ignored so the page change still goes on.
        try {
            if (SoundManager.soundManager.snackbar.isShown()) {
                SoundManager.soundManager.snackbar.dismiss();
            }
        } catch (Exception e) {
        }
        currentPosition = position;
        // update index
        if ((LOWER_INDEX <= currentPosition && currentPosition <= mSectionsPagerAdapter.getCount() - 2)
                || (mSectionsPagerAdapter.specialMode != null && LOWER_INDEX <= currentPosition)) {
            currentWord = ((PlaceholderFragment) mSectionsPagerAdapter.getItem(currentPosition)).word;
            // The mark button follows this word even when it has only a picture and no text.
            updateButtonsColor(currentWord);
            // replace throws on a picture-only word with no text; the exception is swallowed and
            // currentWordString keeps the previous word's value.
            try {
                currentWordString = currentWord.LearnQuestionText.replace('$', '\'');
            } catch (Exception e) {
            }
            // The bar is made visible when the slide-up starts, while on other pages it becomes
            // GONE only after the slide-down ends, so both motions are seen.
            mBottom.animate().translationY(0).setListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    mBottom.setVisibility(View.VISIBLE);
                }
            });
            playSoundCurrent(true);
            if (mAdView != null) {
                mAdView.setVisibility(View.VISIBLE);
            }
        } else {
            // The banner ad is hidden on the how-to page and on the final page.
            if (mAdView != null) {
                mAdView.setVisibility(View.GONE);
            }
            mBottom.animate().translationY(mBottom.getHeight()).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    mBottom.setVisibility(View.GONE);
                }
            });
        }

    }

    /**
     * The availability check runs on a background thread and playback is posted back to the UI
     * thread. Both steps use the word that was current when this method was called.
     */
    public void playSoundCurrent(boolean play) {
        if (!play) return;
        if (currentWord == null) return;
        // Falls back to SoundManager.instance when no manager exists yet.
        if (SoundManager.soundManager == null) SoundManager.soundManager = SoundManager.instance(this);

        Log.e("word", "word: " + currentWordString);
        // Stops the previous sound before the check, so fast swiping does not layer two words.
        SoundManager.soundManager.stop();
        final T_Vokabeln word = currentWord;

        new Thread(new Runnable() {
            boolean soundAvailable = false;

            @Override
            public void run() {
                // isSoundAvailable runs off the UI thread, and the soundAvailable field carries
                // its result into the runnable posted back.
                soundAvailable = SoundManager.soundManager.isSoundAvailable(word.getLearnQuestionSound());
                runOnUiThread(new Runnable() {
                    public void run() {
                        if (soundAvailable) {
                            SoundManager.soundManager.playingSound = false;
                            SoundManager.soundManager.play(word.getLearnQuestionSound());
                        }

                    }
                });
            }
        }).start();
    }

    @OnClick(R.id.class_btn_move_left)
    public void setWrong() {
        prevPage();
    }

    @OnClick(R.id.class_btn_move_right)
    public void setRight() {
        nextPage();
    }

    @OnClick(R.id.class_btn_mark)
    public void setMark() {
        // A null Favourite counts as not favourite, so the first tap sets it to true; the row is
        // saved before the button is redrawn.
        if (currentWord == null) return;
        boolean favourite = false;
        if (currentWord.Favourite != null)
            favourite = currentWord.Favourite;
        currentWord.Favourite = !favourite;
        currentWord.save();

        updateButtonsColor(currentWord);

    }

    /**
     * Flips the card of the current page; the cast expects that page to hold a
     * PlaceholderFragment.
     */
    @OnClick(R.id.class_btn_sound)
    void playSound() {
        ((PlaceholderFragment) mSectionsPagerAdapter.getCurrentFragment()).flip();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_class, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // For a predefined word set, Home goes back to MainActivity, clearing the activities above
        // it, and closes this one; for a database lesson it opens the final page instead.
        if (id == R.id.action_home) {
            if (getIntent().getStringExtra(ARGS_PREDEFINED_WORDS) != null) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            } else {
                toResultPage();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void prevPage() {
        int min = 0;
        // The first word page is 1 when the how-to page is shown, matching LOWER_INDEX. For
        // example, with the how-to page, left on page 1 closes the activity, and on page 3 it goes
        // to page 2.
        if (SHOW_HOW_TO) min = 1;
        if (mViewPager.getCurrentItem() == min)
            finish();
        else {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
        }
    }

    public void nextPage() {
        mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
    }

    public void toResultPage() {
        // Opens the last adapter page; onPageSelected then hides the bottom bar unless specialMode
        // is set.
        mViewPager.setCurrentItem(mSectionsPagerAdapter.getCount() - 1);
    }

    /**
     * The parameter shadows the field of the same name. The mark button is drawn as a ghost when
     * the word is not a favourite and filled in the accent color when it is; a SoundManager is
     * then created if none exists.
     */
    private void updateButtonsColor(T_Vokabeln currentWord) {
        boolean favourite = false;
        if (currentWord.Favourite != null)
            favourite = currentWord.Favourite;
        updateGhost(btn_mark, !favourite, getThemeAccentColor(this));
        if (SoundManager.soundManager == null)
            SoundManager.soundManager = new SoundManager(this);
    }

    /**
     * value true gives a ghost button with a transparent background and an accent icon. value
     * false gives a filled accent background with a white icon.
     */
    private void updateGhost(FancyButton btn, boolean value, int color) {
        btn.setGhost(value);
        btn.setBackgroundColor(value ? Color.TRANSPARENT : color);
        btn.setIconColor(!value ? Color.WHITE : color);
        Log.e("update..===", "color==");
    }

    /**
     * Stores and saves the status on the current word, then notifies the adapter so the pager
     * refreshes its pages; without a current word it does nothing.
     */
    public void setStatusCurrent(String status) {
        if (currentWord == null) return;
        currentWord.status = status;
        currentWord.save();
        updateButtonsColor(currentWord);
        mSectionsPagerAdapter.notifyDataSetChanged();
    }
}
