/*
 * Shows the exam lessons of one category, named by the CategorieName intent extra, in a list
 * sorted by sort order and then by name. onCreate loads the lessons from the DataExam table and
 * sets up the adapter, whose start buttons call back into onClick. A click re-reads the lesson and
 * sends the user to the purchase list if its category is locked. Otherwise it marks the lesson
 * tried, saves it and starts ExamActivity with the lesson name and, for the clue button, the clues
 * flag. onResume refreshes the rows so a changed tried state shows up.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz.exam;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.activeandroid.query.Select;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.App;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.MainActivity;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.BaseActivity;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.Constants;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.InAppPurchaseList;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.PaidCatagory;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.R;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.model.DataExam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class ExamLessonsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra key, set to true when the exam is started from the clue button.
     */
    public static final String CLUES = "clues";
    @Bind(R.id.categories_lv)
    ListView listLesson;
    List<DataExam> lessonsList;
    ExamLessonsAdapter adapter;
    String option;
    String CategorieName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        BaseActivity.setThemes(this, true);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.lesson_categories);
        ButterKnife.bind(this);
        setTitle(getString(R.string.app_name));
        // option is only logged in this class; CategorieName picks which lessons are loaded.
        option = getIntent().getStringExtra("option");
        CategorieName = getIntent().getStringExtra("CategorieName");
        Log.e("option :", "" + option);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Runs after ButterKnife.bind, since populateList sets the adapter on listLesson.
        populateList();


    }

    /**
     * Reloads lessonsList and creates the adapter on the first call; later calls only notify the
     * existing adapter.
     */
    private void populateList() {
        getLessons();

        if (adapter == null) {
            adapter = new ExamLessonsAdapter(this, lessonsList);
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up returns to the previous screen. The home item brings MainActivity to the front with
        // CLEAR_TOP, closing activities above it in the task, and finishes this one.
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.action_home:
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                this.finish();
                return true;
        }
        return super.onOptionsItemSelected(item);

    }


    /**
     * Queries all DataExam rows whose CategorieName equals the extra. Any exception, including one
     * from the query, is caught and printed, so the list keeps whatever state it had reached.
     */
    private void getLessons() {
        try {
            if (lessonsList != null) lessonsList.clear();

            lessonsList = new Select().from(DataExam.class).where("CategorieName = ?", CategorieName).execute();

            if (lessonsList != null && lessonsList.size() > 0) {
                // Keyed by lesson name, so rows that share a name collapse to the last one read:
                // for example, three rows with two distinct names leave two lessons.
                HashMap<String, DataExam> map = new HashMap<>();
                for (int i = 0, size = lessonsList.size(); i < size; i++) {
                    DataExam dataLesson = lessonsList.get(i);
                    map.put(dataLesson.getLessonName(), dataLesson);
                }
// Sorting
                if (map != null && map.size() > 0) {
                    // The names are sorted and the list is rebuilt in that order, with one lesson
                    // per name.
                    List<String> listLessonName = new ArrayList<>(map.keySet());
                    Collections.sort(listLessonName);
                    lessonsList.clear();
                    for (String name : listLessonName) {
                        DataExam dataLesson = map.get(name);
                        lessonsList.add(dataLesson);
                    }
                }
            }
            // By name first. Collections.sort is stable, so the pass by sort order below decides
            // the final order and names only order lessons with the same sort order.
            Collections.sort(lessonsList, new Comparator<DataExam>() {
                public int compare(DataExam obj1, DataExam obj2) {
                    return obj1.getLessonName().compareTo(obj2.getLessonName());
                }
            });
            // Sort order is read as an integer. Empty or non-numeric values count as 0, each value
            // parsed on its own.
            Collections.sort(lessonsList, new Comparator<DataExam>() {
                public int compare(DataExam obj1, DataExam obj2) {

                    String s1 = obj1.getLessonSortOrder();
                    String s2 = obj2.getLessonSortOrder();

                    Integer order1 = 0;
                    Integer order2 = 0;

                    // Compared as numbers, "10" and "9" become 10 and 9, so "9" comes first,
                    // unlike in a string comparison.
                    try {
                        if (!TextUtils.isEmpty(s1))
                            order1 = Integer.parseInt(s1);
                    } catch (Exception e) {
                    }
                    try {
                        if (!TextUtils.isEmpty(s2))
                            order2 = Integer.parseInt(s2);

                    } catch (Exception e) {
                    }

                    return order1.compareTo(order2);
                }

            });

            System.out.println("T_Vokabeln Lessons : " + lessonsList.size());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the rows on return, for example from ExamActivity, so a lesson now marked tried
        // shows its count.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }


    @Override
    public void onClick(View v) {
        // The clicked button's parent is taken as the row; getPositionForView maps it to its list
        // position, which is then used as the index into lessonsList.
        View tableRow = (View) v.getParent();
        int po = listLesson.getPositionForView(tableRow);
        // Read again: the row in the list can be older than the result EndExamFragment saved since.
        DataExam dataLesson = new Select().from(DataExam.class).where("Id = ?", lessonsList.get(po).getId()).executeSingle();
        String categorieName = dataLesson.getCategorieName();
        try{
            // Opens the purchase list and stops when neither this category nor ALL is paid. If a
            // lookup or the paid read throws, the check is skipped and the exam starts.
            PaidCatagory paidCatagory = App.CATAGOIRES_PAID.get(categorieName);
            PaidCatagory allCatagory = App.CATAGOIRES_PAID.get(Constants.PAID_CATAGORIES.ALL);
            if (!(paidCatagory.paid||allCatagory.paid)){
                InAppPurchaseList.start(this);
                return;
            }
        } catch (Exception e) {
        }
        // Saved before the exam starts, and put back into the list so the adapter shows the count
        // for this lesson.
        dataLesson.Tried = true;
        dataLesson.save();
        lessonsList.set(po, dataLesson);
        String lessonName = dataLesson.getLessonName();


        // ExamActivity receives the lesson by name; the clues flag is added only for the clue
        // button.
        Intent intent = new Intent(this, ExamActivity.class);
        intent.putExtra("Lesson_Name", lessonName);
        if (v.getId() == R.id.start_lesson_clues) {
            intent.putExtra(CLUES, true);
        }

        startActivity(intent);
    }
}
