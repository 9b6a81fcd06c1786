/*
 * Shows the lessons of the category named by the "CategorieName" extra and opens ClassActivity in
 * answer mode for the tapped one. onCreate queries the lessons once. The same list feeds the
 * adapter and the click handler, so positions match. On a tap, the card's category is mapped
 * through LernerCategoryAdapter.LearnerSet to a key of App.CATAGOIRES_PAID. An unpaid category
 * goes to the purchase list instead of the lesson.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.activeandroid.query.Select;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.BaseActivity;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.Constants;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.InAppPurchaseList;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.PaidCatagory;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.adapter.LessonAdapter;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.lessons.LernerCategoryAdapter;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.model.T_Vokabeln;

import java.util.List;

/**
 * "Find": the lessons of one category; a lesson opens its cards on the answer side.
 */
public class LearnQuestionActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * One T_Vokabeln per lesson: the query groups cards by LessonName, so each row stands for a
     * whole lesson.
     */
    List<T_Vokabeln> lessons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setThemes(this, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lesson_categories);
        String categorieName = getIntent().getStringExtra("CategorieName");
        setTitle(categorieName);
        // groupBy("LessonName") collapses a lesson's cards into one row, and orderBy("Id") keeps
        // the lessons in database order.
        lessons = new Select().from(T_Vokabeln.class).where("CategorieName = ?", categorieName)
                .groupBy("LessonName").orderBy("Id").execute();
        ListView listLesson = (ListView) findViewById(R.id.categories_lv);
        listLesson.setAdapter(new LessonAdapter(this, lessons));
        listLesson.setOnItemClickListener(this);
    }

    /**
     * The same rule as the learning lessons: a category that neither it nor ALL has paid for
     * opens the purchase list instead.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        T_Vokabeln lesson = lessons.get(position);
        // When the mapped key has no entry in CATAGOIRES_PAID, get returns null and the category
        // is treated as free by the check below.
        PaidCatagory paidCatagory = App.CATAGOIRES_PAID.get(LernerCategoryAdapter.LearnerSet.get(lesson.getCategorieName()));
        // The lesson is blocked only when an entry exists, it is unpaid and ALL is unpaid too. For
        // example, paid=false with ALL paid=true still opens the lesson.
        if (paidCatagory != null && !(paidCatagory.paid || App.CATAGOIRES_PAID.get(Constants.PAID_CATAGORIES.ALL).paid)) {
            // The return keeps ClassActivity from starting on top of the purchase list.
            InAppPurchaseList.start(this);
            return;
        }
        Intent i = new Intent(this, ClassActivity.class);
        // Lesson and category name together identify the cards ClassActivity loads.
        i.putExtra(ClassActivity.ARGS_LESSON_NAME, lesson.getLessonName());
        i.putExtra(ClassActivity.ARGS_CATAGORY_NAME, lesson.getCategorieName());
        i.putExtra(ClassActivity.ARGS_ANSWER_MODE, true);
        startActivity(i);
    }
}
