/*
 * Runs one exam session in a ViewPager. onCreateView reads the arguments and picks the question
 * source: favourites when a question id is given, a named lesson when a lesson name is given,
 * otherwise the first stored row that has a lesson. It then builds an ExamPagerAdapter and wires
 * the counter, arrow and favourite buttons in the bottom bar. Page changes reach onPageSelected
 * through the ButterKnife binder, so ButterKnife.bind must run before any page is selected.
 * onPageSelected tracks the current question, recolours the favourite button, calls setPoint on
 * the page and slides the bottom bar in on question pages and out on the others. The public static
 * fields are reset on each view creation, so the last view created owns them.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.OnPageChange;

import com.activeandroid.query.Select;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.App;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.FavExamActivity;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.BaseActivity;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.PakPreferenceManager;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.R;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.adapter.ExamPagerAdapter;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.model.DataExam;

import java.util.ArrayList;

import mehdi.sakout.fancybuttons.FancyButton;

public class NewExamFragment extends Fragment {

    /**
     * First pager position that holds a question: 1 with the how-to page, 0 without. It is
     * static, so the last view created sets it for the classes that read it.
     */
    static int LOWER_INDEX = 1;
    /**
     * Read from the arguments under FavExamActivity.MODE, and set to empty if reading the
     * arguments throws.
     */
    public static String specialMode = "";
    public static Integer Methodpause = 0;
    public static Integer Answer = 0;
    /**
     * Holds one false flag per question in the adapter's listexam, and is rebuilt with each new
     * adapter.
     */
    public static ArrayList<Boolean> CurrectAnsBoolean;
    public static ArrayList<Integer> totalPoints;
    public static ViewPager eViewPager;
    /**
     * currentPosition is the pager page last selected; total_page is the adapter's page count when
     * it was built.
     */
    public int currentPosition, total_page;
    public ExamPagerAdapter mExamPagerAdapter;

    /**
     * The question on the last selected question page; it stays null until one is selected, unless
     * there is no how-to page, in which case the first question is set directly.
     */
    DataExam currentexam;
    String fav, examTitle, lesson_name;
    boolean answerMode = false;
    AdView mAdView;
    FrameLayout exam_bottom;
    FancyButton exam_total_que;
    FancyButton exam_left_que;
    FancyButton exam_fav_que;
    FancyButton exam_right_que;

    PakPreferenceManager pakPreferenceManager;

    /**
     * From the "clues" argument: it adds a "?" to the counter and makes a tap on the counter
     * toggle the answer.
     */
    boolean clues = false;
    /**
     * The id of the question to open on; a non-null value selects favourite mode.
     */
    String selectedQuestionId = "";

    public NewExamFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_new_exam, container, false);
        // Load ads into Banner Ads
        ButterKnife.bind(this, rootView);

        // Ads are skipped entirely when App.REMOVE_ADS is set; otherwise the banner always loads,
        // and the interstitial loads only when App.showAd() allows it.
        if (!App.REMOVE_ADS) {
            // Load BANNER ADS
            mAdView = (AdView) rootView.findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();

            mAdView.loadAd(adRequest);


            if (App.showAd()) {
                // Load Interstitial Ads
                final InterstitialAd mInterstitialAd = new InterstitialAd(getActivity());
                mInterstitialAd.setAdUnitId(getString(R.string.interstitial_id));
                mInterstitialAd.loadAd(new AdRequest.Builder().build());

                // The interstitial is shown as soon as it finishes loading, with no user action
                // between.
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                    }

                });
            }
            // Counted on every view creation with ads enabled, whether or not an interstitial was
            // requested.
            App.interstitialCounter++;
        }

        eViewPager = (ViewPager) rootView.findViewById(R.id.examviewer);
        exam_bottom = (FrameLayout) rootView.findViewById(R.id.exam_bottom);
        exam_total_que = (FancyButton) rootView.findViewById(R.id.exam_total_que);
        exam_left_que = (FancyButton) rootView.findViewById(R.id.exam_left_que);
        exam_fav_que = (FancyButton) rootView.findViewById(R.id.exam_fav_que);
        exam_right_que = (FancyButton) rootView.findViewById(R.id.exam_right_que);


        // The fragment needs arguments; a null bundle would fail on the next line.
        Bundle bundle = this.getArguments();
        lesson_name = bundle.getString("Lesson_Name");
        try {
            specialMode = bundle.getString(FavExamActivity.MODE);
            selectedQuestionId = bundle.getString(FavExamActivity.SELECTED_QUESTION_ID);
        } catch (Exception e) {
            selectedQuestionId = "";
            specialMode = "";
        }
        clues = bundle.getBoolean("clues");



        pakPreferenceManager = new PakPreferenceManager(getActivity());
        // The how-to preference decides whether pager page 0 is the how-to page; without it the
        // left arrow is hidden and the bottom bar is shown at once, because the first page is
        // already a question.
        if (!pakPreferenceManager.getBooleanPreference(StaticFragment.EXAM_SHOW_HOW_TO)) {
            LOWER_INDEX = 0;
            exam_left_que.setVisibility(View.GONE);
           exam_bottom.setVisibility(View.VISIBLE);
        } else {
            LOWER_INDEX = 1;
        }

        // for fav_Activity
        if (selectedQuestionId != null) {
            // Favourite mode: the adapter is built from the "favourite" source rather than from a
            // lesson.
            CurrectAnsBoolean = new ArrayList<>();
            totalPoints = new ArrayList<>();
            mExamPagerAdapter = new ExamPagerAdapter(getActivity(), getChildFragmentManager(), "favourite", answerMode, fav, clues);
            // Taken from the adapter as built; onNewExamBack reads it later.
            total_page = mExamPagerAdapter.getCount();
            for (int i = 0; i < mExamPagerAdapter.listexam.size(); i++) {
                CurrectAnsBoolean.add(false);
            }

            mExamPagerAdapter.notifyDataSetChanged();

            //toggle button
            if (clues) {
                // The counter starts at question 1; with clues on, a trailing "?" marks it as a
                // tap target that toggles the shown answer.
                exam_total_que.setText("1/" + mExamPagerAdapter.listexam.size() + "?");
                exam_total_que.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any failure, such as the current page not being a
                        // PlaceholderExamFragment, is ignored, so a tap off a question page does
                        // nothing.
                        try {
                            ((PlaceholderExamFragment) mExamPagerAdapter.getCurrentFragment()).toggleAnswer();
                        } catch (Exception e) {
                        }

                    }
                });
            } else {
                exam_total_que.setText("1/" + mExamPagerAdapter.listexam.size());
            }

            exam_left_que.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ViewPager clamps out-of-range items, so pressing left on page 0 or right on
                    // the last page stays on that page.
                    eViewPager.setCurrentItem(eViewPager.getCurrentItem() - 1);
                }
            });
            exam_right_que.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    eViewPager.setCurrentItem(eViewPager.getCurrentItem() + 1);
                }
            });
        } else if (lesson_name != null) {
            // for Normal lesson list
            CurrectAnsBoolean = new ArrayList<>();
            // Lesson mode: the adapter is built from the lesson name passed in the arguments.
            totalPoints = new ArrayList<>();
            mExamPagerAdapter = new ExamPagerAdapter(getActivity(), getChildFragmentManager(), lesson_name, null, answerMode, fav, clues);
            total_page = mExamPagerAdapter.getCount();

            // toggle button
            if (clues) {
                exam_total_que.setText("1/" + mExamPagerAdapter.listexam.size() + "?");
                exam_total_que.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Same silent fallback as the favourite-mode toggle.
                        try {
                            ((PlaceholderExamFragment)mExamPagerAdapter.getCurrentFragment()).toggleAnswer();
                        } catch (Exception e) {
                        }
                    }
                });
            } else {
                exam_total_que.setText("1/" + mExamPagerAdapter.listexam.size());
            }

            exam_left_que.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    eViewPager.setCurrentItem(eViewPager.getCurrentItem() - 1);
                }
            });
            exam_right_que.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    eViewPager.setCurrentItem(eViewPager.getCurrentItem() + 1);
                }
            });
            Log.e("NewExamFragment", "Total Que =" + total_page);
            for (int i = 0; i < mExamPagerAdapter.listexam.size(); i++) {
                CurrectAnsBoolean.add(false);
            }
        } else {

            //Normal EXAm
            // No lesson is named here, so the first row that has a lesson is taken; its exams()
            // are the questions of that lesson.
            DataExam exam = new Select().from(DataExam.class).where("LessonName IS NOT NULL").executeSingle();
            exam.save();
            Log.e("exam", "exammmm" + exam + "");
            CurrectAnsBoolean = new ArrayList<>();
            totalPoints = new ArrayList<>();
            // This constructor takes the stored row itself instead of a lesson name.
            mExamPagerAdapter = new ExamPagerAdapter(getActivity(), getChildFragmentManager(), exam, answerMode);
            for (int i = 0; i < mExamPagerAdapter.listexam.size(); i++) {
                CurrectAnsBoolean.add(false);
            }
            mExamPagerAdapter.notifyDataSetChanged();
        }
        eViewPager.setAdapter(mExamPagerAdapter);
        // Without the how-to page, page 0 is the first question, and it is never selected.
        if (LOWER_INDEX == 0) {
            // listexam must hold at least one question here, or get(0) throws.
            currentexam = mExamPagerAdapter.listexam.get(0);
            updateButtonsColor(currentexam);
        }

        // for favourite mode
        if (selectedQuestionId != null) {
            int selectedPosition = 0;
            for (int i = 0;
                 i < mExamPagerAdapter.listexam.size();
                 i++) {
                // Ids are compared ignoring case and the first match wins; with no match the jump
                // goes to list index 0.
                if (mExamPagerAdapter.listexam.get(i).getid().equalsIgnoreCase(selectedQuestionId)) {
                    selectedPosition = i;
                    break;
                }
            }
            final int finalSelectedPosition = selectedPosition;
            // The jump is posted so it runs after the adapter is attached. Pager page = list index
            // + LOWER_INDEX, for example list index 3 goes to page 4 with the how-to page.
            eViewPager.post(new Runnable() {
                @Override
                public void run() {
                    eViewPager.setCurrentItem(finalSelectedPosition + LOWER_INDEX);
                }
            });
        }


        // Setup Listener
        eViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        exam_bottom.setTranslationY(exam_bottom.getHeight());
        exam_fav_que.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With the how-to page there is no current question until a question page has been
                // selected.
                if (currentexam == null) return;
                // Flips the stored flag and persists it at once, then recolours the button to
                // match.
                currentexam.Favourite = !currentexam.Favourite;
                currentexam.save();
                updateButtonsColor(currentexam);

            }
        });
        Methodpause = 1;

        return rootView;
    }


    /**
     * Called through the ButterKnife binder. Question pages are LOWER_INDEX through getCount()-2,
     * the last page being the end page; in a special mode, which has no end page, through
     * getCount()-1. Example: count 12, LOWER_INDEX 1 makes pages 1 to 10 questions.
     */
    @OnPageChange(R.id.examviewer)
    public void onPageSelected(int position) {
        mExamPagerAdapter.notifyDataSetChanged();
        this.currentPosition = position;
        Log.e("NewExamFragment", "current Position " + this.currentPosition);
        if (LOWER_INDEX <= currentPosition &&
                currentPosition <= mExamPagerAdapter.getCount() - (mExamPagerAdapter.specialMode == null ? 2 : 1)) {
            // that is not special case

            PlaceholderExamFragment fragment = (PlaceholderExamFragment) mExamPagerAdapter.getItem(currentPosition);
            // The exam is read from the fragment that getItem returns for this page, while
            // setPoint below goes to the instance from getRegisteredFragment.
            currentexam = fragment.exam;
            updateButtonsColor(currentexam);


            if (Answer == 1) {
                fragment.onPause();
                mExamPagerAdapter.notifyDataSetChanged();
            }

            ((PlaceholderExamFragment) mExamPagerAdapter.getRegisteredFragment(currentPosition)).setPoint();

            // Toggle FAB Animation a.k.a. BottomBar Animation
            exam_bottom.animate().translationY(0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    // Visibility is restored when the slide-in starts, which undoes the GONE set
                    // at the end of a slide-out.
                    exam_bottom.setVisibility(View.VISIBLE);
                }
            });
            if (clues) {
                // With the how-to page, page 3 is the third question and shows "3/N"; without it,
                // page 3 is the fourth question and shows "4/N".
                exam_total_que.setText((currentPosition + (LOWER_INDEX == 0 ? 1 : 0)) + "/" + mExamPagerAdapter.listexam.size() + "?");
            } else {
                exam_total_que.setText((currentPosition + (LOWER_INDEX == 0 ? 1 : 0)) + "/" + mExamPagerAdapter.listexam.size());
            }

            // The banner exists only when ads are enabled, hence the null check; it is shown on
            // question pages and hidden on the others.
            if (mAdView != null) {

                mAdView.setVisibility(View.VISIBLE);

            }
        } else if (currentPosition >= 0 &&
                currentPosition <= mExamPagerAdapter.getCount() - 1 && mExamPagerAdapter.specialMode == null) {
            // Non-question pages outside special mode are the how-to page and the end page; for
            // example, a count of 12 with LOWER_INDEX 1 gives pages 0 and 11. The bar slides down
            // by its own height and is then removed from the layout.
            exam_bottom.animate().translationY(exam_bottom.getHeight()).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    exam_bottom.setVisibility(View.GONE);

                    // Any failure of the adapter refresh after the slide-out is swallowed.
                    try {
                        mExamPagerAdapter.notifyDataSetChanged();
                    } catch (Exception e) {

                    }

                }
            });

            if (mAdView != null) {
                mAdView.setVisibility(View.GONE);
            }
        } else {
            // Reached in special mode outside the question range, such as the how-to page, where
            // the bar stays visible.
            exam_bottom.setVisibility(View.VISIBLE);
        }


    }

    /**
     * A favourite question gets a filled button in the theme accent colour and any other question
     * a ghost outline; the adapter is then refreshed.
     */
    private void updateButtonsColor(DataExam currentExam) {
        updateGhost(exam_fav_que, !currentExam.Favourite, BaseActivity.getThemeAccentColor(getActivity()));
        mExamPagerAdapter.notifyDataSetChanged();
    }

    /**
     * Ghost style gives a transparent background with the icon in clr; filled style gives a clr
     * background with a white icon.
     */
    private void updateGhost(FancyButton btn_answer, boolean isGhost, int clr) {
        btn_answer.setGhost(isGhost);
        btn_answer.setBackgroundColor(isGhost ? Color.TRANSPARENT : clr);
        btn_answer.setIconColor(isGhost ? clr : Color.WHITE);
    }


    /**
     * Jumps to the last page, because ViewPager clamps any item past the end to getCount()-1, so
     * total_page + 800 lands there.
     */
    public void onNewExamBack() {

        Log.e("=NewExamFragment=", "onNewexamBack==" + (total_page - 1) + " * " + currentPosition);
        eViewPager.setCurrentItem(total_page + 800);


    }


}
