/*
 * Shows the end page of a lesson, with buttons to quit to the main screen, go back to the first
 * card, close the lesson, or open the detailed result. newInstance stores the lesson and its
 * NoLesson value in the arguments. onCreateView binds the views, hides quit and continue in favour
 * of the no-lesson button when that value is non-null, and applies the app's current font to the
 * three bound buttons.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanmevia.schifffahrt.bootspruefung.schweiz.App;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.ClassActivity;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.MainActivity;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.R;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.ResultDetailActivity;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.model.T_Vokabeln;

import mehdi.sakout.fancybuttons.FancyButton;

public class ResultFragment extends Fragment {

    T_Vokabeln lesson;

    /**
     * The Bundle key under which newInstance stores NoLesson and onCreateView reads it back.
     */
    static String NoLession="NoLession";

    public ResultFragment() {
        // Fragment bedingt leerer Konstruktor benötigt
    }

    @Bind(R.id.result_btn_quit)
    FancyButton result_btn_quit;
    @OnClick(R.id.result_btn_quit)
    void quitLesson()
    {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        // With CLEAR_TOP, if MainActivity is already in the task, the activities above it are
        // finished and the intent goes to that instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Bind(R.id.result_btn_continue)
    FancyButton result_btn_continue;
    /**
     * Requires the host to be a ClassActivity, and jumps its pager to the first card.
     */
    @OnClick(R.id.result_btn_continue)
    void continueLesson()
    {
        ((ClassActivity)getActivity()).mViewPager.setCurrentItem(((ClassActivity)getActivity()).LOWER_INDEX);
    }

    @Bind(R.id.result_btn_no_lesson)
    FancyButton result_btn_no_lesson;
    @OnClick(R.id.result_btn_no_lesson)
    void noLession()
    {
        // Closes the host activity, which ends the lesson and returns to whatever started it.
        getActivity().finish();
    }
    @OnClick(R.id.result_btn_result)
    void showResult()
    {
        Intent i=new Intent(getActivity(),ResultDetailActivity.class);
        // Uses the lesson set through newInstance, or the copy in the arguments when the system
        // recreated this page.
        if (lesson == null) lesson = (T_Vokabeln) getArguments().getSerializable("lesson");
        // Only the lesson and category names are passed on to ResultDetailActivity.
        i.putExtra(ClassActivity.ARGS_LESSON_NAME, lesson.LessonName);
        i.putExtra(ClassActivity.ARGS_CATAGORY_NAME, lesson.getCategorieName());
        getActivity().startActivity(i);
    }

    public static ResultFragment newInstance(T_Vokabeln word) {
        ResultFragment fragment = new ResultFragment();
        fragment.setLesson(word);
        Bundle args = new Bundle();
        // A null NoLesson stores null under the key, so onCreateView keeps the quit and continue
        // buttons.
        args.putString( NoLession, word.NoLesson);
        args.putSerializable("lesson", word);
        fragment.setArguments(args);

        return fragment;
    }

    public void setLesson(T_Vokabeln lesson) {
        this.lesson = lesson;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.class_result2, container, false);
        ButterKnife.bind(this, rootView);

        if(getArguments().getString(NoLession)!=null)flip();

        // Each call fetches the current font from App again; the result button has no field and
        // keeps its font from the layout.
        result_btn_quit.setCustomTextFont(App.getCurrentFont(getActivity()));
        result_btn_continue.setCustomTextFont(App.getCurrentFont(getActivity()));
        result_btn_no_lesson.setCustomTextFont(App.getCurrentFont(getActivity()));

        return rootView;
    }

    /**
     * Leaves only the no-lesson button visible of the three bound buttons.
     */
    private void flip() {
        result_btn_continue.setVisibility(View.GONE);
        result_btn_quit.setVisibility(View.GONE);
        result_btn_no_lesson.setVisibility(View.VISIBLE);
    }
}
