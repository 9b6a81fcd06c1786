/*
 * Offers two entries into exam practice. The buttons bound through ButterKnife open either
 * NewStartFragment or Favourite_Que_List_Fragment by passing a fresh instance to replaceFragment,
 * which is inherited from BaseFragment. onResume closes any open soft keyboard.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanmevia.schifffahrt.bootspruefung.schweiz.R;

public class StartExamFragment extends BaseFragment {

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_start_exam, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @OnClick(R.id.btn_exams)
    void start() {
        replaceFragment(new NewStartFragment());
    }

    @OnClick(R.id.btn_selected_exam)
    void newstart() {
        replaceFragment(new Favourite_Que_List_Fragment());
    }


    @Override
    public void onResume() {
        super.onResume();

        // The keyboard is hidden only when some view in the activity holds focus, because that
        // view's window token is needed for the call.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

}
