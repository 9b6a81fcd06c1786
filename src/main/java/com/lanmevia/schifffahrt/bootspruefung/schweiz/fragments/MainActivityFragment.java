/*
 * Home screen fragment of MainActivity. It inflates fragment_main, binds the buttons and image,
 * gives each button the app's current font, and rounds the buttons by 40dp when App.isS8() is
 * true. The main image is chosen by the current theme number. Each button launches an activity:
 * learning categories with "from" set to "learn" or "find", exam categories, or MainActivitys. The
 * static home flag is 1 between onResume and onPause and 0 otherwise. onResume also applies the
 * locale, resets the action bar title and hides the soft keyboard.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanmevia.schifffahrt.bootspruefung.schweiz.App;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.MainActivity;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.MainActivitys;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.LocaleManager;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.R;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.exam.ExamCategoriesActivity;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.lessons.LernerCategoriesActivity;

import mehdi.sakout.fancybuttons.FancyButton;

public class MainActivityFragment extends Fragment {
@Bind(R.id.main_btn_start)
FancyButton main_btn_start;

@Bind(R.id.main_btn_newstart)
FancyButton main_btn_newstart;

@Bind(R.id.main_btn_wordlist)
FancyButton main_btn_wordlist;
/**
 * Static, so the flag is shared by every instance and readable without a reference to the
 * fragment.
 */
public static Integer home=0;
@Bind(R.id.imgMain)
ImageView imgMain;
/**
 * Filled by either onAttach overload. setMainImage depends on it, so it must not run before the
 * fragment is attached.
 */
Context context;

    public MainActivityFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        // Must follow inflate, because binding looks up the ids inside this view and also attaches
        // the click handlers.
        ButterKnife.bind(this, view);
        if(App.isS8()){
        // Converts 40dp to pixels for the current density; for example, at density 3.0 this gives
        // 120 px, and the cast drops any fraction.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        main_btn_start.setRadius(padding);
        main_btn_newstart.setRadius(padding);
        main_btn_wordlist.setRadius(padding);
        }
        main_btn_start.setCustomTextFont(App.getCurrentFont(getActivity()));
        main_btn_newstart.setCustomTextFont(App.getCurrentFont(getActivity()));
        main_btn_wordlist.setCustomTextFont(App.getCurrentFont(getActivity()));
        // onResume calls this again, so on first display the image is set twice; the later call
        // picks up a theme changed while the fragment was paused.
        setMainImage();
        return view;
    }

    @OnClick(R.id.main_btn_start)
    void start() {

        Intent intent = new Intent(getActivity(), LernerCategoriesActivity.class);
        // The same activity opens in both cases; only this extra tells it whether the user came to
        // learn ("learn") or to search ("find").
        intent.putExtra("from", "learn");
        getActivity().startActivity(intent);
    }
    @OnClick(R.id.new_btn_find)
    void startFind(){
        Intent intent = new Intent(getActivity(), LernerCategoriesActivity.class);
        intent.putExtra("from", "find");
        getActivity().startActivity(intent);

    }
    @OnClick(R.id.main_btn_newstart)
    void newstart() {
        Intent intent = new Intent(getActivity(), ExamCategoriesActivity.class);
        getActivity().startActivity(intent);
    }

    @OnClick(R.id.main_btn_wordlist)
    void openWordList(){
        Intent intent = new Intent(getActivity(), MainActivitys.class);
        getActivity().startActivity(intent);
    }
    @Override
    public void onResume() {
        // Runs before the title string is read further down this method.
        LocaleManager.setLocale(getActivity());
        super.onResume();
        Log.e("MainActivityFragment", "onResume");
        // Marks this screen as the one in front until onPause resets the flag. The next line casts
        // the host to MainActivity, so any other host activity throws ClassCastException.
        home = 1;
        ((MainActivity) getActivity()).setActionBarTitle(getResources().getString(R.string.app_name));
        // The keyboard is hidden only when some view holds focus, because hideSoftInputFromWindow
        // needs that view's window token.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

       setMainImage();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
         this.context=context;
    }

    /**
     * Older overload that takes an Activity; it stores the context too, so context is set
     * whichever attach callback the platform delivers.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context=activity;
    }
    /**
     * Builds the drawable name "main" plus the theme number (theme 2 gives "main2") and looks it
     * up in this package's drawables. getIdentifier returns 0 when no drawable has that name.
     */
    private void setMainImage(){
        int drawableId,themeNum;
        String name;
        themeNum=App.getCurrentTheme(context);
        name="main"+themeNum;
        drawableId = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        imgMain.setImageResource(drawableId);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the flag so it reads 0 whenever this fragment is not resumed.
        home=0;
        Log.e("MAinActivityFragment", "onPause");


    }

}
