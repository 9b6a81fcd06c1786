/*
 * Shows the counts of one lesson. It reads the lesson and category names from the extras under
 * ClassActivity's keys. T_Vokabeln.statistic computes the counts, and they are shown as five
 * labelled lines in detail_text.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz;

import android.os.Bundle;
import android.widget.TextView;

import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.BaseActivity;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.model.T_Vokabeln;

/**
 * The counts of one lesson, opened from the result page of ClassActivity.
 */
public class ResultDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setThemes(this, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_detail);
        String lessonName = getIntent().getStringExtra(ClassActivity.ARGS_LESSON_NAME);
        setTitle(lessonName);
        // A fresh T_Vokabeln serves only as the object to call statistic on; the counts depend on
        // the two names passed.
        LessonStatistic stat = new T_Vokabeln().statistic(lessonName, getIntent().getStringExtra(ClassActivity.ARGS_CATAGORY_NAME));
        ((TextView) findViewById(R.id.detail_text)).setText("Karten: " + stat.total
                + "\nRichtig: " + stat.correct
                + "\nFalsch: " + stat.wrong
                + "\nUnbeantwortet: " + stat.unanswered
                + "\nMarkiert: " + stat.marked);
    }
}
