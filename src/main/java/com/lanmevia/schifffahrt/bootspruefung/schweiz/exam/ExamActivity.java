/*
 * Hosts a NewExamFragment and gives it start arguments from the launching intent: either a chosen
 * question id with its mode, or a lesson name with an optional clue flag. The back button and the
 * home menu item share a check on two static fields of NewExamFragment. When Methodpause is 1 and
 * no special mode is set, they call onNewExamBack and reset Methodpause instead of leaving.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz.exam;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.lanmevia.schifffahrt.bootspruefung.schweiz.FavExamActivity;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.MainActivity;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.BaseActivity;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.R;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments.NewExamFragment;

public class ExamActivity extends BaseActivity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setThemes(this,true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_container);

        setTitle(getString(R.string.app_name));
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Fragment fTemp = new NewExamFragment();
        Intent i = getIntent();
        Bundle bundle = new Bundle();

        // A selected question always turns clues on. The lesson path sets clues only when the
        // launching intent carries the CLUES extra, and leaves the key absent otherwise.
        if(getIntent().hasExtra(FavExamActivity.SELECTED_QUESTION_ID)){
            bundle.putString(FavExamActivity.SELECTED_QUESTION_ID,i.getStringExtra(FavExamActivity.SELECTED_QUESTION_ID));
            bundle.putString(FavExamActivity.MODE,i.getStringExtra(FavExamActivity.MODE));
            bundle.putBoolean("clues", true);
        }else{
            bundle.putString("Lesson_Name", getIntent().getStringExtra("Lesson_Name"));
            if (getIntent().hasExtra(ExamLessonsActivity.CLUES)) {
                bundle.putBoolean("clues", true);
            }
        }
        fTemp.setArguments(bundle);
        replaceFragment(fTemp);
    }

    /**
     * The replacement goes on the back stack, so a back press pops this fragment before the
     * activity itself.
     */
    public void replaceFragment(Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, fragment, "LESSON_SEARCH_FRAGMNET")
                .addToBackStack(null)
                .commit();

    }

    @Override
    public void onBackPressed() {
        // Methodpause at 1 diverts one back press to onNewExamBack; resetting it to 0 lets the
        // next press leave normally.
        if (NewExamFragment.Methodpause == 1 && NewExamFragment.specialMode == null) {
            NewExamFragment exam = new NewExamFragment();
            exam.onNewExamBack();
            NewExamFragment.Methodpause = 0;
        } else {
            // finish closes the activity even when super only popped the fragment from the back
            // stack.
            super.onBackPressed();
            finish();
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
                // Home repeats the back-press check. Otherwise it returns to MainActivity, with
                // CLEAR_TOP clearing the activities above it on the stack.
                if (NewExamFragment.Methodpause == 1 && NewExamFragment.specialMode == null) {
                    NewExamFragment exam = new NewExamFragment();
                    exam.onNewExamBack();
                    NewExamFragment.Methodpause = 0;
                } else {
                    Intent i = new Intent(getApplicationContext(), MainActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    finish();
                }
                return true;

            // The up arrow goes through onBackPressed, so it gets the same pause handling.
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
