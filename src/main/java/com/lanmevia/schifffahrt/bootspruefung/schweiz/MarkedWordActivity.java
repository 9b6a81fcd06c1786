package com.lanmevia.schifffahrt.bootspruefung.schweiz;

import android.os.Bundle;
import android.widget.ListView;

import com.activeandroid.query.Select;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.BaseActivity;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.adapter.WordListAdapter;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.model.T_Vokabeln;

import java.util.List;

/**
 * The cards marked as favourite; a row opens ClassActivity on that card.
 */
public class MarkedWordActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setThemes(this, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lesson_categories);
        setTitle("Markierte Wörter");
    }

    /**
     * Read again on every return, so a card unmarked in ClassActivity leaves the list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        List<T_Vokabeln> words = new Select().from(T_Vokabeln.class).where("Favourite = '1'").execute();
        ((ListView) findViewById(R.id.categories_lv)).setAdapter(new WordListAdapter(this, words, "marked"));
    }
}
