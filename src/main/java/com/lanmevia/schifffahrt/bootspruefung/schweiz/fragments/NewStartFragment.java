/*
 * Lists one row per lesson from the stored DataExam rows and opens a NewExamFragment for the
 * lesson that is tapped. onCreateView finds the list and builds the adapter; onResume reruns
 * populateList, reattaches the click listener and hides the soft keyboard. A tap passes the row's
 * lesson name as the Lesson_Name argument, which puts NewExamFragment in lesson mode, and adds
 * that fragment over this one on the back stack.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.activeandroid.query.Select;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.R;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.adapter.ExamAdapter;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.model.DataExam;

import java.util.List;

public class NewStartFragment extends BaseFragment {

    ExamAdapter examadapter;
    ListView list;


    TextView att_total;

    @Override
    public void onResume() {
        super.onResume();

        populateList();
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Answer is reset before each new exam, so the new session starts from 0.
                NewExamFragment.Answer = 0;
                // The lesson name is read from the row's text view, not from the adapter data, so
                // it must match the LessonName stored for that lesson.
                TextView lessonNameView = (TextView) view.findViewById(R.id.Elesson_name);
                String l_name = lessonNameView.getText().toString();
                Fragment fragment = new NewExamFragment();
                Bundle args = new Bundle();
                args.putString("Lesson_Name", l_name);
                fragment.setArguments(args);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                // The exam is added into this fragment's own container and this fragment is only
                // hidden, so Back pops the transaction and shows the list again.
                transaction.add(getId(), fragment);
                transaction.hide(NewStartFragment.this);
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                transaction.addToBackStack(l_name);
                transaction.commit();

            }
        });

        View v = getActivity().getCurrentFocus();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment


        View rootView = inflater.inflate(R.layout.fragment_new_start, container, false);

        // list must be assigned before populateList runs, because the first call sets the adapter
        // on it.
        list = (ListView) rootView.findViewById(R.id.list_exam);
        ButterKnife.bind(this, rootView);


        populateList();
        examadapter.notifyDataSetChanged();

        return rootView;
    }




    private void populateList() {
        // Grouping by LessonName gives one row per lesson, not per question: its last row, on
        // which EndExamFragment saves the result.
        List<DataExam> examList = new Select().from(DataExam.class).where("Id IN (SELECT MAX(Id) FROM DataExam GROUP BY LessonName)").groupBy("LessonName").execute();

        // The adapter is built from the query on the first call only; later calls just notify it.
        if(examadapter == null) {
            examadapter = new ExamAdapter(getActivity(), examList);
            list.setAdapter(examadapter);
            examadapter.notifyDataSetChanged();
        } else {
            examadapter.notifyDataSetChanged();
        }


    }
}
