/*
 * Shows the detail screen for one vocabulary entry. onViewCreated reads the language and word id
 * from the arguments, and getWordItemFromDB loads the matching Vocabulary_Learn row into a
 * WordItem. updateRequiredText then fills the German and French texts, hides empty synonym and
 * antonym rows and calls setPictures. The decoded bitmaps are kept in fields, so a tap on either
 * image, routed through showImgFull, can open it in a full-screen dialog. mActivity is stored in
 * onAttach and must be set before onCreateView asks PictureManager for its instance. A banner ad
 * is loaded unless App.REMOVE_ADS is set.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.activeandroid.query.Select;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.App;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.MainActivitys;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PictureManager;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.R;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.model.Vocabulary_Learn;

import java.io.InputStream;
import java.text.Normalizer;

public class ResultFragments extends Fragment {
    private AdView mAdView;
    /**
     * Host activity captured in onAttach; it is the context for PictureManager and for the image
     * dialog.
     */
    Activity mActivity;
    PictureManager pictureManager;

    @Bind(R.id.imgD)
    ImageView imgD;
    @Bind(R.id.imgR)
    ImageView imgR;
    /**
     * Last decoded pictures for the German and French side; showImgFull hands these to the dialog,
     * so they stay null when a picture could not be decoded.
     */
    Bitmap bitmapD, bitmapR;
    /**
     * The most recently opened full-screen dialog; its close button dismisses the dialog held
     * here.
     */
    Dialog dialog;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragments_result, container, false);
        // Binding must happen before onViewCreated runs setPictures, which writes to imgD and
        // imgR.
        ButterKnife.bind(this, view);
        pictureManager = PictureManager.instance(mActivity);
        // The ad view is made visible only once an ad has actually loaded.
        if(!App.REMOVE_ADS) {
            final AdView mAdView = (AdView) view.findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    mAdView.setVisibility(View.VISIBLE);
                    super.onAdLoaded();
                }
            });
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        String title = getString(R.string.app_name);
        ((MainActivitys) getActivity()).setActionBarTitle(title);
        // Closes the soft keyboard if any view in the activity still has focus, so it does not
        // stay open over the result.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String lang;
        // Defaults apply only when there is no argument bundle at all: language "deutsch" and word
        // id 1; SearchFragments supplies the keys "from" and "selectedword".
        if (getArguments() != null) {
            lang = getArguments().getString("from");
        } else {
            lang = "deutsch";
        }
        int selectedId;
        if (getArguments() != null) {
            selectedId = getArguments().getInt("selectedword");
        } else {
            selectedId = 1;
        }
        WordItem item = getWordItemFromDB(lang, selectedId);
        updateRequiredText(view, lang, item);
    }

    /**
     * Looks up the single row whose WortID equals wordId and copies the two word texts and the two
     * picture names into a new WordItem; the from parameter does not affect the query.
     */
    private WordItem getWordItemFromDB(String from, int wordId) {
        WordItem item = new WordItem();
        Vocabulary_Learn vl = new Select().from(Vocabulary_Learn.class).where("WortID = ?", wordId).executeSingle();
        item.id = wordId;
        item.PictureFranz = vl.PictureFranz;
        item.PictureDeutsch = vl.PictureDeutsch;

        item.deutsch = vl.getDeutsch();
        item.franz = vl.getFranz();
        return item;
    }

    /**
     * Builds the display strings: an optional prefix from pDeutsch, pFranz or an artechel field is
     * joined to its word with one space, so "der" and "Anker" become "der Anker". The entered-word
     * label shows the German text when lang is "deutsch" in any letter case, and the French text
     * otherwise.
     */
    private void updateRequiredText(View view, String lang, WordItem item) {
        String deutsch = item.deutsch;
        String franz = item.franz;

        if (item.pDeutsch != null) {
            deutsch = item.pDeutsch + " " + deutsch;
        }
        if (item.pFranz != null) {
            franz = item.pFranz + " " + franz;
        }
        if (item.artechel4 != null) {
         item.antonim4=   item.artechel4 + " " + item.antonim4;
        }

        if (item.artechel1 != null) {
            item.sinonim1 = item.artechel1 + " " + item.sinonim1;
        }

        if (item.artechel2 != null) {
            item.sinonim2 = item.artechel2 + " " + item.sinonim2;
        }
        if (item.artechel3 != null) {
            item.sinonim3 = item.artechel3 + " " + item.sinonim3;
        }

        String enteredWord = "";
        if (lang.equalsIgnoreCase("deutsch")) {
            enteredWord = deutsch;
        } else {
            enteredWord = franz;
        }
        ((TextView) view.findViewById(R.id.text_result_var_entered)).setText(enteredWord);
        String sinonim1 = item.sinonim1;
        String sinonim2 = item.sinonim2;
        String sinonim3 = item.sinonim3;
        String antonim4 = item.antonim4;
        ((TextView) view.findViewById(R.id.text_result_var_deutsch)).setText(deutsch);
        ((TextView) view.findViewById(R.id.text_result_var_romontsch)).setText(franz);
        setPictures(item);
        // The synonym heading is hidden only when all three synonyms are null; each synonym row is
        // then hidden or filled on its own, and a null antonym hides both its heading and its
        // text.
        if ((sinonim1 == null) && (sinonim2 == null) && (sinonim3 == null)) {
            view.findViewById(R.id.text_result_synonym).setVisibility(View.GONE);
        }
        if (sinonim1 == null) {
            view.findViewById(R.id.text_result_var_synonym1).setVisibility(View.GONE);
        } else {
            ((TextView) view.findViewById(R.id.text_result_var_synonym1)).setText(sinonim1);
        }
        if (sinonim2 == null) {
            view.findViewById(R.id.text_result_var_synonym2).setVisibility(View.GONE);
        } else {
            ((TextView) view.findViewById(R.id.text_result_var_synonym2)).setText(sinonim2);
        }
        if (sinonim3 == null) {
            view.findViewById(R.id.text_result_var_synonym3).setVisibility(View.GONE);
        } else {
            ((TextView) view.findViewById(R.id.text_result_var_synonym3)).setText(sinonim3);
        }
        if (antonim4 == null) {
            view.findViewById(R.id.text_result_antonym).setVisibility(View.GONE);
            view.findViewById(R.id.text_result_var_antonym4).setVisibility(View.GONE);
        } else {
            ((TextView) view.findViewById(R.id.text_result_var_antonym4)).setText(antonim4);
        }

    }
    @OnClick({R.id.imgD, R.id.imgR})
    public void showImgFull(View view) {
        // Chooses the bitmap by the tapped view's id; any other id does nothing.
        switch (view.getId()) {
            case R.id.imgD:
                showImageFullScreen(bitmapD);
                break;
            case R.id.imgR:
                showImageFullScreen(bitmapR);
                break;
        }


    }

    /**
     * Opens a dialog in the transparent style showing the bitmap, with a close button that
     * dismisses it; a null bitmap leaves the image view empty.
     */
    public void showImageFullScreen(Bitmap bitmap) {
        dialog = new Dialog(mActivity, R.style.TransParentDialog);
        dialog.setContentView(R.layout.dialog_fullscreen_image);
        ImageView btnClose = (ImageView) dialog.findViewById(R.id.imgClose);
        ImageView imgPreview = (ImageView) dialog.findViewById(R.id.imgFull);

        imgPreview.setImageBitmap(bitmap);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // The window size is changed after show(): the current attributes are copied and only
        // width and height are set to fill the screen.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Each picture is loaded in its own try block, so a failure on the German image does not stop
     * the French one. A stream that decodes to null hides that image view, while an exception
     * leaves the view unchanged.
     */
    private void setPictures(WordItem item) {
        try {
            InputStream streamD = pictureManager.getAppPic(item.PictureDeutsch);
            // decodeStream returns null for a null stream or for data it cannot decode, which
            // leads to the GONE branch below.
            bitmapD = BitmapFactory.decodeStream(streamD);
            if (streamD != null) streamD.close();
            if (bitmapD != null) {
                imgD.setImageBitmap(bitmapD);
            } else {
                imgD.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
        try {
            InputStream streamR = pictureManager.getAppPic(item.PictureFranz);
            bitmapR = BitmapFactory.decodeStream(streamR);
            if (streamR != null) streamR.close();
            if (bitmapR != null) {
                imgR.setImageBitmap(bitmapR);
            } else {
                imgR.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Both onAttach overloads store the host activity, so mActivity is set whichever one the
     * platform calls.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    /**
     * Holder for one entry's display data: getWordItemFromDB fills id, the two words and the two
     * picture names, and the other fields stay null unless set elsewhere.
     */
    private static class WordItem {
        public int id;
        public String deutsch;
        public String franz;
        public String sinonim1;
        public String sinonim2;
        public String sinonim3;
        public String antonim4;
        public String pFranz;
        public String pDeutsch;
        public String artechel1;
        public String artechel2;
        public String artechel3;
        public String artechel4;
        public String tmpWort;
        public String tmpArtikel;
        public String lektionName;
        public String PictureDeutsch;
        public String PictureFranz;
    }


    /**
     * Strips accents for comparison: NFD splits a letter such as "é" into a base letter plus a
     * combining mark, and the marks are removed. Typographic apostrophes then become "'", and
     * every "?" and "!" is dropped. Example: "l‘Écluse?" becomes "l'Ecluse". Null input throws
     * from Normalizer.
     */
    public static String normalize(String string){
        String normalizeString = Normalizer.normalize(string, Normalizer.Form.NFD);
        String strAccent = normalizeString.replaceAll("[\\p{InCombiningDiacriticalMarks}]", "");
        String strSpecialCaracter = strAccent.replaceAll("[\\p{InCombiningDiacriticalMarks}]", "");
        // A leading "l‘" becomes "l'" followed by the rest of the text.
        if (strSpecialCaracter.startsWith("l‘") || strSpecialCaracter.startsWith("l'")){
            strSpecialCaracter = "l'"+strSpecialCaracter.substring(2);
        }
        strSpecialCaracter = strSpecialCaracter.replace("?", "");
        strSpecialCaracter = strSpecialCaracter.replace("‘","'");
        if (strSpecialCaracter.endsWith("!") ){
            strSpecialCaracter = strSpecialCaracter.substring(0,strSpecialCaracter.length()-1);
        }
        strSpecialCaracter = strSpecialCaracter.replace("!", "");
        return strSpecialCaracter;
    }


}
