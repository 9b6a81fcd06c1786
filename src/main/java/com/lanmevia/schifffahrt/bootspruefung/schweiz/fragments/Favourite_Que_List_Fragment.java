/*
 * Lists one entry per lesson that has questions marked as favourites, and opens the marked
 * questions of the lesson the user taps. onCreateView inflates the layout and fills the list from
 * the database. onResume installs the click handler, sets the title and hides the soft keyboard. A
 * tap passes the row's shown text as LessonName to a new Fav_que_viewFragment.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.activeandroid.query.Select;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.R;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.adapter.FavListAdapter;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.model.DataExam;

import java.util.List;

public class Favourite_Que_List_Fragment extends BaseFragment {
    @Bind(R.id.fav_que_list) ListView listView;
    List<DataExam> exams ;
    FavListAdapter fadapter;
    String status = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                String item = ((TextView)view.findViewById(R.id.fev_exam_list))
                        .getText().toString();

                Fragment newFragment = new Fav_que_viewFragment();
                Bundle args = new Bundle();
                args.putString("LessonName", item);
                newFragment.setArguments(args);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                // The new fragment is added to this fragment's own container and this one is
                // hidden rather than replaced, so its list stays alive. The back-stack entry named
                // after the item lets Back undo both steps.
                transaction.add(getId(), newFragment);
                transaction.hide(Favourite_Que_List_Fragment.this);
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                transaction.addToBackStack(item);
                transaction.commit();
            }
        });
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Markierte Fragen");
        View view = getActivity().getCurrentFocus();
        // The keyboard can only be hidden through a focused view's window token, so nothing is
        // done when no view has focus.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        listView.invalidate();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favourite__que__list_, container, false);
        listView = (ListView) view.findViewById(R.id.fav_que_list);
        ButterKnife.bind(this, view);
        populateList();
        return view;
    }

    private void populateList() {
        // Grouping by LessonName leaves one row per lesson among the rows whose Favourite is
        // stored as '1'.
        exams = new Select().from(DataExam.class).groupBy("LessonName").where("Favourite = '1'").execute();
        status = "favourite";
        fadapter = new FavListAdapter(getActivity(),exams,status);
        listView.setAdapter(fadapter);
    }
}
