/*
 * Lists the lessons of the category named in the "CategorieName" extra and starts a lesson when
 * one is tapped. onCreate binds the list, and populateList then runs getLessons, an ActiveAndroid
 * query that yields one T_Vokabeln row per LessonName for LernerLessonsAdapter. A tap first saves
 * that row as tried. It then sends the user to InAppPurchaseList if neither the category nor the
 * all-categories purchase is paid, and otherwise opens ClassActivity. onResume redraws the rows so
 * tried counts show on return.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz.lessons;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.activeandroid.query.Select;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.App;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.ClassActivity;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.MainActivity;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.BaseActivity;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.Constants;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.InAppPurchaseList;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.PaidCatagory;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.R;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.model.T_Vokabeln;

import java.util.List;

/**
 * Lessons Activity (List of Lessons of one category)
 */

public class LernerLessonsActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @Bind(R.id.categories_lv)
    ListView listLesson;

    /**
     * The adapter is built with this same list object, so onItemClick's in-place set shows up in
     * its rows.
     */
    List<T_Vokabeln> lessonsList;
    LernerLessonsAdapter adapter;
    /**
     * CategorieName filters the lesson query; if the extra is missing it stays null.
     */
    String option, CategorieName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        BaseActivity.setThemes(this, true);
        super.onCreate(savedInstanceState);
        // Shares the categories layout, which is why the list is bound from categories_lv.
        setContentView(R.layout.lesson_categories);
        ButterKnife.bind(this);
        setTitle(getString(R.string.app_name));
        option = getIntent().getStringExtra("option");
        CategorieName = getIntent().getStringExtra("CategorieName");

        Log.e("option :", "" + option);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        populateList();
        // The activity itself handles taps through its onItemClick.
        listLesson.setOnItemClickListener(this);
    }

    /**
     * List of all available lessons
     */
    private void populateList() {
        getLessons();
        if (adapter == null) {
            adapter = new LernerLessonsAdapter(LernerLessonsActivity.this, lessonsList);
            listLesson.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main2, menu);
        return true;
    }

    /*
     * User lands here when the up button or the home menu item is pressed
     * The home item leads back to the main screen
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_home:
                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void getLessons() {
        // Filters rows by category, groups them by LessonName so each lesson gives one row, and
        // orders by Id. Columns outside the group come from one row of each group as SQLite picks
        // it.
        try {
            if (lessonsList != null) {
                // Clearing also empties the list an existing adapter holds, since both refer to
                // the same object, while the query result below is a new list.
                lessonsList.clear();
            }
            //Uses ActiveAndroid
            lessonsList = new Select().distinct().from(T_Vokabeln.class).
                    where("CategorieName = ?",CategorieName)
                    .orderBy("Id").
                            groupBy("LessonName").execute();

            System.out.println("T_Vokabeln Lessons : " + lessonsList.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws rows so a lesson saved as tried in onItemClick now shows its count row.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * User lands here when User wants to start a Particular lesson
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Read again: the row in the list can be older than what ClassActivity saved since.
        T_Vokabeln item = new Select().from(T_Vokabeln.class).where("Id = ?", lessonsList.get(position).getId()).executeSingle();
        // The flag is saved before the payment check, so even a locked lesson is stored as tried.
        item.Tried = true;
        item.save();
        // Puts the re-read row into the shared list so the adapter shows it on the next redraw.
        lessonsList.set(position, item);
        String LessonName = item.getLessonName();
        String categorieName = item.getCategorieName();
        try{

            // Same check as the adapters: an unknown category makes this lookup throw, the empty
            // catch passes over it, and the lesson opens.
            PaidCatagory paidCatagory = App.CATAGOIRES_PAID.get(LernerCategoryAdapter.LearnerSet.get(categorieName));
            PaidCatagory paidCatagoryAll = App.CATAGOIRES_PAID.get(Constants.PAID_CATAGORIES.ALL);
            if (!(paidCatagory.paid || paidCatagoryAll.paid)) {
                // The return keeps ClassActivity from starting while the lesson is unpaid.
                InAppPurchaseList.start(this);
                return;
            }
        }catch (Exception e){
        }
        Intent i = new Intent(this, ClassActivity.class);
        i.putExtra(ClassActivity.ARGS_LESSON_NAME, LessonName);
        // Sends the CategorieName field from the intent; the local categorieName only feeds the
        // payment check.
        i.putExtra(ClassActivity.ARGS_CATAGORY_NAME, CategorieName);
        startActivity(i);
    }
}
