/*
 * Shows one stored question as a page with up to five answer checkboxes, and hides any answer row
 * whose text is null, empty or blank. newInstance keeps the DataExam in a field and in the
 * arguments, together with its 1-based position and the total. onCreateView restores the exam from
 * the arguments when the field is empty, then fills in the counter and the answer texts.
 * setTextAnswers paints the correct answers green and setTextNormal turns the same answers back to
 * black, so the two calls show and hide the solution.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanmevia.schifffahrt.bootspruefung.schweiz.R;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.model.DataExam;

import java.util.ArrayList;
import java.util.List;

public class PlaceHolderFavQueFragment extends Fragment {

    /**
     * Copied from the arguments in each onCreateView, so it holds the total of the last page
     * created.
     */
    public static Integer total = 0;
    /**
     * Set by every newInstance call, so it holds the 0-based position of the last page built, not
     * of the page shown.
     */
    public static int FquestionPos;
    public static int fav_ans;
    private static final String ARGS_POSITION = "ARGS_POSITION";
    private static final String ARGS_TOTAL = "ARGS_TOTAL";
    String TAG = "PlaceHolderFragment";
    TextView card_text_que_name, que_counter;
    List<Integer> list;
    public Fav_que_viewFragment f;
    DataExam exam;
    public CheckBox ans1, ans2, ans3, ans4, ans5;
    ImageView v_ans1, v_ans2, v_ans3, v_ans4, v_ans5;
    RelativeLayout v_ans1_layout, v_ans2_layout, v_ans3_layout, v_ans4_layout, v_ans5_layout;

    public static PlaceHolderFavQueFragment newInstance(DataExam exam, String classname, int position, int total, boolean tbr) {
        PlaceHolderFavQueFragment fragment = new PlaceHolderFavQueFragment();
        fragment.setExam(exam);
        FquestionPos = position;
        Bundle args = new Bundle();
        args.putString("question", exam.QuestionText);
        args.putSerializable("exam", exam);
        args.putString("lessonName", exam.LessonName);
        args.putString("classname", classname);
        // Stored 1-based for display, so position 0 shows as "1/total".
        args.putInt(ARGS_POSITION, position + 1);
        args.putInt(ARGS_TOTAL, total);
        args.putBoolean("arg_tbr", tbr);
        fragment.setArguments(args);
        Log.e("pos", "posss" + position);
        return fragment;
    }

    /**
     * The exam is kept in this field and, for a page the system recreates, in the arguments.
     */
    public void setExam(DataExam exam) {
        this.exam = exam;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View rootView = inflater.inflate(R.layout.fragment_place_holder_fav_que, container, false);
        ButterKnife.bind(this, rootView);
        // The field is null when the system recreated the page from its arguments; the serialized
        // exam is used in that case.
        if (exam == null) exam = (DataExam) getArguments().getSerializable("exam");
        list = new ArrayList<>();

        que_counter = (TextView) rootView.findViewById(R.id.fav_que_counter);
        card_text_que_name = (TextView) rootView.findViewById(R.id.fav_card_text_que_name);
        ans1 = (CheckBox) rootView.findViewById(R.id.fav_ans1);
        ans2 = (CheckBox) rootView.findViewById(R.id.fav_ans2);
        ans3 = (CheckBox) rootView.findViewById(R.id.fav_ans3);
        ans4 = (CheckBox) rootView.findViewById(R.id.fav_ans4);
        ans5 = (CheckBox) rootView.findViewById(R.id.fav_ans5);

        v_ans1 = (ImageView) rootView.findViewById(R.id.fav_v_ans1);
        v_ans2 = (ImageView) rootView.findViewById(R.id.fav_v_ans2);
        v_ans3 = (ImageView) rootView.findViewById(R.id.fav_v_ans3);
        v_ans4 = (ImageView) rootView.findViewById(R.id.fav_v_ans4);
        v_ans5 = (ImageView) rootView.findViewById(R.id.fav_v_ans5);

        v_ans1_layout = (RelativeLayout) rootView.findViewById(R.id.option_1);
        v_ans2_layout = (RelativeLayout) rootView.findViewById(R.id.option_2);
        v_ans3_layout = (RelativeLayout) rootView.findViewById(R.id.option_3);
        v_ans4_layout = (RelativeLayout) rootView.findViewById(R.id.option_4);
        v_ans5_layout = (RelativeLayout) rootView.findViewById(R.id.option_5);
        f = new Fav_que_viewFragment();

        Log.e("examque", "que" + exam.QuestionText + " pos  " + getArguments().getInt(ARGS_POSITION));
        total = getArguments().getInt(ARGS_TOTAL);
        card_text_que_name.setText(exam.QuestionText);
        que_counter.setText(getArguments().getInt(ARGS_POSITION) + "/" + getArguments().getInt(ARGS_TOTAL));

        // A row is hidden for null, empty or whitespace-only text; for example "  " trims to
        // empty, so its row is removed.
        if (TextUtils.isEmpty(exam.Answer1_Text) || TextUtils.isEmpty(exam.Answer1_Text.trim())) {
            v_ans1_layout.setVisibility(View.GONE);
        } else {
            ans1.setText(exam.Answer1_Text);
        }

        if (TextUtils.isEmpty(exam.Answer2_Text) || TextUtils.isEmpty(exam.Answer2_Text.trim())) {
            v_ans2_layout.setVisibility(View.GONE);
        } else {
            ans2.setText(exam.Answer2_Text);
        }

        if (TextUtils.isEmpty(exam.Answer3_Text) || TextUtils.isEmpty(exam.Answer3_Text.trim())) {
            v_ans3_layout.setVisibility(View.GONE);
        } else {
            ans3.setText(exam.Answer3_Text);
        }

        if (TextUtils.isEmpty(exam.Answer4_Text) || TextUtils.isEmpty(exam.Answer4_Text.trim())) {
            v_ans4_layout.setVisibility(View.GONE);
        } else {
            ans4.setText(exam.Answer4_Text);
        }

        if (TextUtils.isEmpty(exam.Answer5_Text) || TextUtils.isEmpty(exam.Answer5_Text.trim())) {
            v_ans5_layout.setVisibility(View.GONE);
        } else {
            ans5.setText(exam.Answer5_Text);
        }

        return rootView;
    }

    public void setTextAnswers() {

        // Status values match "TRUE" ignoring case, so "true" also marks a correct answer; any
        // other value leaves the colour unchanged.
        if (exam.Answer1Status.equalsIgnoreCase("TRUE"))
            ans1.setTextColor(getResources().getColor(R.color.materialGreen));
        if (exam.Answer2Status.equalsIgnoreCase("TRUE"))
            ans2.setTextColor(getResources().getColor(R.color.materialGreen));
        if (exam.Answer3Status.equalsIgnoreCase("TRUE"))
            ans3.setTextColor(getResources().getColor(R.color.materialGreen));
        if (exam.Answer4Status.equalsIgnoreCase("TRUE"))
            ans4.setTextColor(getResources().getColor(R.color.materialGreen));
        if (exam.Answer5Status.equalsIgnoreCase("TRUE"))
            ans5.setTextColor(getResources().getColor(R.color.materialGreen));

    }

    public void setTextNormal() {
        // Only the correct answers are reset, which are the same ones setTextAnswers recoloured.
        if (exam.Answer1Status.equalsIgnoreCase("TRUE"))
            ans1.setTextColor(getResources().getColor(R.color.black));
        if (exam.Answer2Status.equalsIgnoreCase("TRUE"))
            ans2.setTextColor(getResources().getColor(R.color.black));
        if (exam.Answer3Status.equalsIgnoreCase("TRUE"))
            ans3.setTextColor(getResources().getColor(R.color.black));
        if (exam.Answer4Status.equalsIgnoreCase("TRUE"))
            ans4.setTextColor(getResources().getColor(R.color.black));
        if (exam.Answer5Status.equalsIgnoreCase("TRUE"))
            ans5.setTextColor(getResources().getColor(R.color.black));

    }

    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }

}
