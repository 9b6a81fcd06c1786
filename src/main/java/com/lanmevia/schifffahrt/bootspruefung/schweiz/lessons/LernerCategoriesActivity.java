/*
 * Shows the vocabulary categories read from the T_Vokabeln table and opens the next screen when
 * one is tapped. onCreate reads the "option" and "from" extras and sets up the action bar. It then
 * calls populateList, whose getCategories loads every row, keeps one row per category name and
 * sorts the rows by numeric LearnID before they reach LernerCategoryAdapter. A tap opens the
 * lessons screen when "from" is "learn" and the question screen otherwise, passing the category
 * name and the fixed option "btn4". The menu's home item goes back to MainActivity.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz.lessons;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.activeandroid.query.Select;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.LearnQuestionActivity;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.MainActivity;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.BaseActivity;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.R;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.model.T_Vokabeln;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * Categories Activity (List of Categories)
 */

public class LernerCategoriesActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in onCreate and null until that call.
     */
    @Bind(R.id.categories_lv)
    ListView listLesson;

    /**
     * getCategories assigns a fresh query result on each call, while the adapter keeps the list
     * object it was built with.
     */
    List<T_Vokabeln> categoriesList;
    LernerCategoryAdapter adapter;

    /**
     * from decides where a tap leads in onItemClick; option is only logged in this class.
     */
    String option, from;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        BaseActivity.setThemes(this, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.
                lesson_categories);
        // Must follow setContentView, since the binder looks up categories_lv in the inflated
        // layout.
        ButterKnife.bind(this);
        setTitle(getString(R.string.app_name));
        option = getIntent().getStringExtra("option");
        from = getIntent().getStringExtra("from");
        Log.e("option :", "" + option);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Runs after ButterKnife.bind because populateList hands its adapter to listLesson.
        populateList();
        listLesson.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            /**
             * User lands here when User selects a category:
             * opens its lessons when coming from "learn", otherwise its questions
             */
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // equalsIgnoreCase matches "learn" in any letter case; every other value goes to
                // LearnQuestionActivity.
                if (from.equalsIgnoreCase("learn")) {
                    T_Vokabeln item = categoriesList.get(position);
                    Intent i = new Intent(LernerCategoriesActivity.this, LernerLessonsActivity.class);
                    // Both branches send the same option "btn4" and differ only in the target
                    // activity.
                    i.putExtra("option", "btn4");
                    i.putExtra("CategorieName", item.getCategorieName());
                    startActivity(i);
                } else {
                    T_Vokabeln item = categoriesList.get(position);
                    Intent i = new Intent(LernerCategoriesActivity.this, LearnQuestionActivity.class);
                    i.putExtra("option", "btn4");
                    i.putExtra("CategorieName", item.getCategorieName());
                    startActivity(i);
                }
            }
        });
    }

    /**
     * Replaces the content of R.id.content_frame under the tag SEARCH_FRAGMENT and adds the change
     * to the back stack, so Back restores the previous content.
     */
    private void replace(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment, "SEARCH_FRAGMENT").addToBackStack(null).commit();
    }

    /**
     * Performs the same transaction as replace.
     */
    private void replaceFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment, "SEARCH_FRAGMENT").addToBackStack(null).commit();
    }

    /**
     * List of all available categories
     */
    private void populateList() {
        getCategories();
        // The adapter is created on the first call only; later calls just tell it the data
        // changed.
        if (adapter == null) {
            adapter = new LernerCategoryAdapter(LernerCategoriesActivity.this, categoriesList);
            listLesson.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // main2 supplies the action_home item handled in onOptionsItemSelected.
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
                // CLEAR_TOP removes the activities above an existing MainActivity in the task, and
                // finish() closes this screen as well.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void getCategories() {
        try {
            // Returns every vocabulary row, so a category appears once for each of its rows until
            // the grouping below.
            categoriesList = new Select().from(T_Vokabeln.class).execute();
            if (categoriesList != null && categoriesList.size() > 0) {
                // keep one entry per category name
                HashMap<String, T_Vokabeln> categoriesByName = new HashMap<>();
                int size = categoriesList.size();
                for (int i = 0; i < size; i++) {
                    T_Vokabeln item = categoriesList.get(i);
                    // A later row with the same name overwrites an earlier one, so the last row
                    // read is kept: rows A1, A2, B1 leave A2 and B1.
                    categoriesByName.put(item.getCategorieName(), item);
                }
                if (categoriesByName != null && categoriesByName.size() > 0) {
                    // HashMap gives its keys in no set order, so the list order is arbitrary until
                    // the sort below.
                    List<String> list = new ArrayList<>(categoriesByName.keySet());
                    categoriesList.clear();
                    for (String s : list) {
                        categoriesList.add(categoriesByName.get(s));
                    }
                }
            }
            // Sorts by LearnID as a number, so "9" comes before "10", unlike string order. An
            // empty ID or one that is not a number counts as 0, each ID parsed on its own.
            Collections.sort(categoriesList, new Comparator<T_Vokabeln>() {
                @Override
                public int compare(T_Vokabeln vokabel, T_Vokabeln otherVokabel) {
                    String learnID = vokabel.getLearnID();
                    String otherLearnID = otherVokabel.getLearnID();
                    Integer learnNumber = 0;
                    Integer otherLearnNumber = 0;
                    try {
                        if (!TextUtils.isEmpty(learnID))
                            learnNumber = Integer.parseInt(learnID);
                    } catch (Exception e) {
                        // No need to handle
                    }
                    try {
                        if (!TextUtils.isEmpty(otherLearnID))
                            otherLearnNumber = Integer.parseInt(otherLearnID);
                    } catch (Exception e) {
                        // No need to handle
                    }
                    // Example: IDs "x" and "3" become 0 and 3, so "x" sorts first.
                    // Collections.sort is stable, so equal IDs keep their arbitrary map order.
                    return learnNumber.compareTo(otherLearnNumber);
                }
            });
            System.out.println("T_Vokabeln Categories : " + categoriesList.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
