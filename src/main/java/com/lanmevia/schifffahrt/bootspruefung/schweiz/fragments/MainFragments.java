/*
 * Landing fragment hosted by MainActivitys, with five buttons that all receive the app's current
 * font. Two buttons open SearchFragments with a "lang" argument of "deutsch" or "romontsch", and
 * one swaps in Favourite_Que_List_Fragment. These three swaps replace the content of content_frame
 * and are added to the back stack, so Back returns here. The other two buttons start
 * FavExamActivity and MarkedWordActivity. On large and xlarge screens the image wrapper gets extra
 * padding. onResume resets the action bar title and hides the soft keyboard.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.lanmevia.schifffahrt.bootspruefung.schweiz.App;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.FavExamActivity;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.MainActivitys;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.MarkedWordActivity;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class MainFragments extends Fragment {


    public MainFragments() {
        // Required empty public constructor
    }
    /**
     * The host must be MainActivitys, or the cast on the next line throws ClassCastException.
     */
    public void onResume() {
                  super.onResume();
                ((MainActivitys) getActivity()).setActionBarTitle(getResources().getString(R.string.app_name));
                   // Only a focused view supplies the window token that hideSoftInputFromWindow
                   // needs, so nothing is hidden when no view has focus.
                   View view = getActivity().getCurrentFocus();
                   if (view != null) {
                           InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                  imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                         }
           }
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragments_main, container, false);
        // The casts are unchecked, so fragments_main must contain these ids as FancyButton views,
        // or this throws.
        FancyButton button = (FancyButton) view.findViewById(R.id.btn_main_dtor);
        button.setCustomTextFont(App.getCurrentFont(getActivity()));
        FancyButton button2 = (FancyButton) view.findViewById(R.id.btn_main_rtod);
        button2.setCustomTextFont(App.getCurrentFont(getActivity()));
        FancyButton button_lerner = (FancyButton) view.findViewById(R.id.btn_lerner_favourites);
        button_lerner.setCustomTextFont(App.getCurrentFont(getActivity()));
        FancyButton button_exame = (FancyButton) view.findViewById(R.id.btn_exam_favourites);
        button_exame.setCustomTextFont(App.getCurrentFont(getActivity()));
        FancyButton button_newExame = (FancyButton) view.findViewById(R.id.btn_new_favourites);
        button_newExame.setCustomTextFont(App.getCurrentFont(getActivity()));
        ImageView fancyImageView1= (ImageView) view.findViewById(R.id.imageView5);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The string becomes the "lang" argument that SearchFragments receives.
                openSearchFragment("deutsch");
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSearchFragment("romontsch");
            }
        });
        button_exame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh instance is created on each tap, so each one starts with no state from
                // earlier visits.
                Favourite_Que_List_Fragment fragment = new Favourite_Que_List_Fragment();
                replaceFragment(fragment);
            }
        });
        button_newExame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), FavExamActivity.class);
                startActivity(intent);
            }
        });
        button_lerner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MarkedWordActivity.class);
                getActivity().startActivity(intent);
            }
        });
        // Depends only on the screen size class, not on orientation or density.
        if(isLargeDevice(getActivity())){
            View imageTrueContainer=view.findViewById(R.id.main_image_wrapper);
            // setPadding takes raw pixels, so the padding is 128 px on each side whatever the
            // screen density.
            imageTrueContainer.setPadding(128,128,128,128);
        }

        return view;
    }

    /**
     * @return <code>true</code>, if the passed {@link Context} is part of a large device.
     */
    private boolean isLargeDevice(Context context) {
        // The mask keeps only the size bits of screenLayout. An undefined size reads as 0 and
        // falls to default, returning false.
        int sizeMask = Configuration.SCREENLAYOUT_SIZE_MASK;
        int screenSize = context.getResources().getConfiguration().screenLayout & sizeMask;
        switch (screenSize) {
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                return true;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
            default:
                return false;
        }
    }

    /**
     * The Bundle is set before the transaction is committed, so the new fragment can read "lang"
     * from getArguments() once it is created.
     */
    private void openSearchFragment(String lang) {
        Fragment fragment = new SearchFragments();
        Bundle bundle = new Bundle();
        bundle.putString("lang", lang);

        fragment.setArguments(bundle);
        replace(fragment);

    }

    /**
     * Replaces whatever is in content_frame and adds the change to the back stack with no name, so
     * Back restores this fragment. commit is asynchronous and throws IllegalStateException if
     * called after the activity has saved its state.
     */
    private void replace(Fragment f) {
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, f, "SEARCH_FRAGMENT")
                .addToBackStack(null)
                .commit();

    }
    /**
     * Same transaction as replace, including the "SEARCH_FRAGMENT" tag, so findFragmentByTag with
     * that tag may return either a search fragment or the favourites list.
     */
    private void replaceFragment(Fragment f) {
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, f, "SEARCH_FRAGMENT")
                .addToBackStack(null)
                .commit();

    }

}
