/*
 * Lists the exam questions whose Favourite column is '1' and, on a tap, opens ExamActivity in
 * "favourite" mode at that question. The query runs in onResume, so the list is rebuilt whenever
 * the screen comes back. The click handler indexes into the same list the adapter was given, so a
 * row position is also an index into questions.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.activeandroid.query.Select;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.BaseActivity;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.adapter.StarredSenAdapter;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.exam.ExamActivity;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.model.DataExam;

import java.util.List;

/**
 * The favourite exam questions; a row starts the favourites exam on that question.
 */
public class FavExamActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Extra keys read by ExamActivity: the tapped question's id and the mode string.
     */
    public static final String SELECTED_QUESTION_ID = "SELECTED_QUESTION_ID";
    public static final String MODE = "MODE";

    /**
     * Set in onResume and read by onItemClick; rows exist only after onResume has filled the
     * adapter.
     */
    List<DataExam> questions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setThemes(this, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lesson_categories);
        setTitle("Favoriten-Prüfung");
        ((ListView) findViewById(R.id.categories_lv)).setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every return, so a question whose star was cleared in the exam (the
        // favourites test shows the star setting Favourite to false) drops out.
        questions = new Select().from(DataExam.class).where("Favourite = '1'").execute();
        ((ListView) findViewById(R.id.categories_lv)).setAdapter(new StarredSenAdapter(this, questions));
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        Intent intent = new Intent(this, ExamActivity.class);
        // Position n of the list is questions.get(n), because StarredSenAdapter was built from
        // this very list.
        intent.putExtra(SELECTED_QUESTION_ID, questions.get(position).getid());
        intent.putExtra(MODE, "favourite");
        startActivity(intent);
    }
}
