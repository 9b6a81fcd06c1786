/*
 * Launches the app the way the system launcher would and checks that MainActivity shows its title,
 * its four buttons and its main picture. It also checks that the shipped database holds eight rows
 * in each of the three tables, and it prints what it finds.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;

import com.activeandroid.query.Select;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.model.DataExam;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.model.T_Vokabeln;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.model.Vocabulary_Learn;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 1: the app starts from its launcher and shows the home screen on the shipped database.
 * Run alone (mvn -B test -Dtest=HomeScreenTest) it prints what the home screen shows.
 */
public class HomeScreenTest extends AppTestCase {

    @Test
    public void launcherShowsHomeScreen() throws Exception {
        // The launch intent comes from the package manager, so the manifest's launcher entry is
        // what is tested.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // visible() attaches the window, so isShown() can be true for the buttons.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().visible().get();

        System.out.println("Titel: " + activity.getSupportActionBar().getTitle());
        for (int id : new int[]{R.id.main_btn_start, R.id.new_btn_find, R.id.main_btn_newstart, R.id.main_btn_wordlist}) {
            Button button = (Button) activity.findViewById(id);
            assertTrue(button.isShown());
            System.out.println("Knopf: " + button.getText());
        }
        ImageView picture = (ImageView) activity.findViewById(R.id.imgMain);
        // The drawable id is looked up by name, and the picture must have been created from that
        // resource.
        int main1 = activity.getResources().getIdentifier("main1", "drawable", activity.getPackageName());
        assertEquals(main1, shadowOf(picture.getDrawable()).getCreatedFromResId());
        System.out.println("Bild: " + activity.getResources().getResourceEntryName(main1));

        // groupBy gives one row per CategorieName, so each category prints once.
        List<T_Vokabeln> categories = new Select().from(T_Vokabeln.class).groupBy("CategorieName").execute();
        for (T_Vokabeln card : categories) {
            System.out.println("Kategorie: " + card.getCategorieName());
        }
        assertEquals(8, new Select().from(T_Vokabeln.class).execute().size());
        assertEquals(8, new Select().from(DataExam.class).execute().size());
        assertEquals(8, new Select().from(Vocabulary_Learn.class).execute().size());
        // App.width and App.height must have been set to positive values by the time the home
        // screen is up.
        assertTrue(App.width > 0 && App.height > 0);
    }
}
