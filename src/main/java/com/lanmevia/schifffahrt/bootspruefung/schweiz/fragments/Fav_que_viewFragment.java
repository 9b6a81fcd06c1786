/*
 * Pages through a lesson's questions in favourite mode and lets the user mark or unmark each one.
 * onCreateView builds a FavExamPagerAdapter for the lesson name passed in the arguments, resets
 * the static CurrectFavAnsBoolean list to one false per question, and sets the static LOWER_INDEX
 * from the how-to preference. Page changes reach onPageSelected, which rebinds the favourite,
 * previous and next buttons to the page's question. It also slides the bottom bar in for question
 * pages and out for pages below LOWER_INDEX. The total button toggles the current page between
 * showing its answers and normal text.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.OnPageChange;

import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.PakPreferenceManager;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.R;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.adapter.FavExamPagerAdapter;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.model.DataExam;

import java.util.ArrayList;

import mehdi.sakout.fancybuttons.FancyButton;

public class Fav_que_viewFragment extends Fragment {
    private FavExamPagerAdapter mFavPagerAdapter;
    String lesson_name;
    DataExam FavExam;
    /**
     * answerToggle is 0 while the page shows normal text and 1 while it shows answers;
     * onPageSelected resets it to 0.
     */
    int answerToggle = 0,searchIndex;
    public static ArrayList<Boolean> CurrectFavAnsBoolean ;
    String Tag = "Fav_que_viewfragment";
    /**
     * Static: each view created sets it, 1 with the how-to page and 0 without.
     */
    static  int LOWER_INDEX = 1;
    boolean answerMode ;
    ViewPager fav_exam_vPager;
    FrameLayout fav_exam_bottom;
    FancyButton fav_exam_total_que;
    FancyButton fav_exam_left_que;
    FancyButton fav_exam_right_que;
    FancyButton fav_exam_fav_que;
    PakPreferenceManager pakPreferenceManager;
    int currentPosition;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fav_que_view, container, false);
        // bind installs the pager's page change listener, and the fields are then filled by the
        // findViewById calls below.
        ButterKnife.bind(this, view);
        fav_exam_vPager = (ViewPager) view.findViewById(R.id.fav_exam_vPager);
        fav_exam_bottom  = (FrameLayout) view.findViewById(R.id.fav_exam_bottom);
        fav_exam_total_que  = (FancyButton) view.findViewById(R.id.fav_exam_total_que);
        fav_exam_left_que  = (FancyButton) view.findViewById(R.id.fav_exam_left_que);
        fav_exam_fav_que = (FancyButton) view.findViewById(R.id.fav_exam_fav_que);
        fav_exam_right_que  = (FancyButton) view.findViewById(R.id.fav_exam_right_que);
        lesson_name = getArguments().getString("LessonName");

        pakPreferenceManager = new PakPreferenceManager(getActivity());
       boolean menuEnabled = pakPreferenceManager.getBooleanPreference(StaticFragment.EXAM_SHOW_HOW_TO);
        // Without the how-to page, questions start at page 0, so the previous button is hidden and
        // the bottom bar is shown from the start.
        if(!menuEnabled)
       {
           LOWER_INDEX = 0;
            fav_exam_left_que.setVisibility(View.GONE);
           fav_exam_bottom.setVisibility(View.VISIBLE);
       } else {
           LOWER_INDEX = 1;
       }
        Log.e(Tag,"lesson_name "+lesson_name);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(lesson_name);
        if(lesson_name!=null) {
            mFavPagerAdapter = new FavExamPagerAdapter(getActivity(), getChildFragmentManager(), lesson_name, answerMode, "favourite");
            // One false flag per question the adapter holds. The list is static, so opening
            // another lesson replaces it.
            CurrectFavAnsBoolean = new ArrayList<>();
            for (int  i=0;i<mFavPagerAdapter.lexam.size();i++){
                CurrectFavAnsBoolean.add(false);
            }
                mFavPagerAdapter.notifyDataSetChanged();
        }
        fav_exam_vPager.setAdapter(mFavPagerAdapter);
        Log.e("exambottom","exambotttttom"+fav_exam_bottom.getHeight());
        if (lesson_name != null) {
            int nextPage = 0;
            // Looks for a question whose text equals the lesson name, ignoring case. If none
            // matches, nextPage stays 0.
            for (searchIndex =0;searchIndex <mFavPagerAdapter.lexam.size();searchIndex++){
                if (mFavPagerAdapter.lexam.get(searchIndex).QuestionText.equalsIgnoreCase(lesson_name)){
                     nextPage = searchIndex;
                    break;
                }
            }
                fav_exam_vPager.setCurrentItem(nextPage);
            // The pager fires no page change for the page it already shows, so a first question
            // on page 0 gets its buttons here.
            if (LOWER_INDEX == 0 && nextPage == 0) onPageSelected(0);
        }
        fav_exam_total_que.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The first click stores the current page and shows its answers; the second click
                // restores normal text on that stored page.
                if (answerToggle == 0 ) {
                    currentPosition = fav_exam_vPager.getCurrentItem();
                    Log.e("FavQueFragment", "onClick Current Viewpager Position : " + currentPosition);
                    ((PlaceHolderFavQueFragment) mFavPagerAdapter.getRegisteredFragment(currentPosition)).setTextAnswers();
                    answerToggle = 1;
                }
                else if (answerToggle == 1) {
                    answerToggle = 0;
                    ((PlaceHolderFavQueFragment) mFavPagerAdapter.getRegisteredFragment(currentPosition)).setTextNormal();
                }
            }
        });
        return view;
    }
    private void updateButtonsColor(DataExam exam)
    {
        // A question that is not a favourite gets a ghost button with its icon tinted in the
        // primary colour; a favourite gets a filled button with a white icon.
        updateGhost(fav_exam_fav_que, !exam.Favourite, ContextCompat.getColor(getActivity(),R.color.colorPrimary));
    }
    private void updateGhost(FancyButton button, boolean ghost, int activeColor){
        button.setGhost(ghost);
        button.setIconColor(ghost ? activeColor: Color.WHITE);
    }
    @OnPageChange(R.id.fav_exam_vPager)
    public void onPageSelected( int position) {
        answerToggle = 0;
        currentPosition = position;
        // Question pages run from LOWER_INDEX to the last page. For example, with the how-to page
        // and 12 pages, positions 1 to 11 qualify and position 0 takes the else branch.
        if (LOWER_INDEX <= currentPosition && currentPosition <= mFavPagerAdapter.getCount() - 1) {
            // The question bound to the buttons is the exam of the fragment that the adapter's
            // getItem returns for this position.
            PlaceHolderFavQueFragment placeHolderFragment = (PlaceHolderFavQueFragment) mFavPagerAdapter.getItem(currentPosition);
            FavExam = placeHolderFragment.exam;
            updateButtonsColor(FavExam);
            if (LOWER_INDEX == 0 && currentPosition == 0) {
                fav_exam_left_que.setVisibility(View.GONE);
            } else
                fav_exam_left_que.setVisibility(View.VISIBLE);

            // These listeners are installed again on every selection. The previous and next
            // buttons read currentPosition when clicked, so they move one page from the page
            // selected last.
            fav_exam_fav_que.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (FavExam == null)
                        return;
                    // Flips the flag, saves the row, and redraws the button so its look follows
                    // the new state.
                    FavExam.Favourite = !FavExam.Favourite;
                    FavExam.save();
                    updateButtonsColor(FavExam);
                }
            });
            // The bar slides back to its resting place and is made visible as the slide starts.
            fav_exam_bottom.animate()
                    .translationY(0)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            fav_exam_bottom.setVisibility(View.VISIBLE);
                        }
                    });

            fav_exam_left_que.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fav_exam_vPager.setCurrentItem(currentPosition - 1);
                }
            });
            fav_exam_right_que.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fav_exam_vPager.setCurrentItem(currentPosition + 1);

                }
            });
        }
        else  if( currentPosition >= 0) {
            // Outside the question range, the bar slides down by its own height and is set to GONE
            // once the slide ends.
            fav_exam_bottom.animate()
                    .translationY(fav_exam_bottom.getHeight())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            fav_exam_bottom.setVisibility(View.GONE);
                        }
                    });
        }


    }
}
