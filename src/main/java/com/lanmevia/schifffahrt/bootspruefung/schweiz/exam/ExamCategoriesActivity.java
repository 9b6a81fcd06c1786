/*
 * Lists exam categories and opens ExamLessonsActivity for the tapped one. getCategories loads one
 * DataExam row per category name and orders the rows by name and then by numeric sort order.
 * populateList hands that list to the adapter. The click handler indexes the same list by
 * position, so the adapter and categoriesList must keep the same order.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz.exam;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.activeandroid.query.Select;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.MainActivity;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.BaseActivity;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.R;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.model.DataExam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class ExamCategoriesActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in onCreate and null before that call.
     */
    @Bind(R.id.categories_lv)
    ListView listLesson;

    List<DataExam> categoriesList;
    String option;
    ExamCategoryAdapter adapter;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setThemes(this,true);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.lesson_categories);
        // Must follow setContentView, since binding looks the list view up in the inflated layout.
        ButterKnife.bind(this);

        setTitle(getString(R.string.app_name));
        option = getIntent().getStringExtra("option");
        Log.e("option :", "" + option);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        populateList();
        // position indexes categoriesList directly; it matches the tapped row because the adapter
        // was built from that same list.
        listLesson.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DataExam category= categoriesList.get(position);
                Intent i = new Intent(ExamCategoriesActivity.this, ExamLessonsActivity.class);
                // The next screen gets a fixed option value and the category name, not the option
                // this screen was started with.
                i.putExtra("option", "btn4");
                i.putExtra("CategorieName",category.getCategorieName());
                startActivity(i);
            }
        });
    }

    /**
     * The first call builds the adapter around the list getCategories just made; later calls only
     * notify the existing adapter.
     */
    private void populateList() {
        getCategories();
        if (adapter == null) {
            adapter = new ExamCategoryAdapter(ExamCategoriesActivity.this, categoriesList);
            listLesson.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main2, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {

            case R.id.action_home:
                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
                return true;

            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void getCategories() {
        try {

            // Grouping by CategorieName leaves one row per name, and rows with no name are
            // excluded.
            categoriesList = new Select().from(DataExam.class).where("CategorieName IS NOT NULL").groupBy("CategorieName").orderBy("Id").execute();
            if (categoriesList != null && categoriesList.size() > 0) {
                // The map keeps one row per name, the last one seen if a name repeats. Its keys
                // are then sorted alphabetically and the list is rebuilt in that order.
                HashMap<String, DataExam> datas = new HashMap<>();
                for (int i = 0; i< categoriesList.size(); i++) {
                   DataExam lesson= categoriesList.get(i);
                    datas.put(lesson.getCategorieName(), lesson);
                }

                if (datas != null && datas.size() > 0) {
                    List<String> list = new ArrayList<String>(datas.keySet());
                    Collections.sort(list);
                    categoriesList.clear();
                    for (String i : list) {
                        categoriesList.add(datas.get(i));
                    }
                }
            }
            // Collections.sort is stable, so categories with equal numeric sort order keep the
            // alphabetical order set above. For example, orders "2", "", "1" and "x" give 2, 0, 1
            // and 0. The two categories at 0 come first in name order, then the one at 1, then the
            // one at 2.
            Collections.sort(categoriesList, new Comparator<DataExam>() {
                @Override
                public int compare(DataExam lhs, DataExam rhs) {

                    String lhsOrder =lhs.getCategorieSortOrder();
                    String rhsOrder = rhs.getCategorieSortOrder();
                    Integer lhsValue = 0;
                    Integer rhsValue = 0;

                    // Each side is parsed on its own, so one that fails leaves the other's value.
                    try {
                        if (!TextUtils.isEmpty(lhsOrder)) {
                            lhsValue = Integer.parseInt(lhsOrder);
                        }
                    } catch (Exception e) {
                        // a non-numeric sort order keeps its value at 0
                    }
                    try {
                        if (!TextUtils.isEmpty(rhsOrder)) {
                            rhsValue = Integer.parseInt(rhsOrder);
                        }
                    } catch (Exception e) {
                        // a non-numeric sort order keeps its value at 0
                    }
                    return lhsValue.compareTo(rhsValue);
                }

            });
            System.out.println("T_Vokabeln Categories : " + categoriesList.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
