/*
 * Shows one question card from a T_Vokabeln item, with a question side (sectionTop) and an answer
 * side (sectionAnswer) in the same layout. newInstance stores the word and the display values in
 * the arguments. onCreateView inflates the card, binds the views, fills the texts, the
 * "position/total" counter and both lesson labels, then loads the two pictures through
 * PictureManager. Taps switch sides through flip, revealAnswer and hideAnswer, or open a picture
 * full screen or in the film player. The fragment must be built by newInstance, since onCreateView
 * reads the arguments without a null check. It also needs onAttach to have run first, because
 * mActivity feeds PictureManager.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.FullScreenImageViewer;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.MyPlayerActivity;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PictureManager;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.R;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.model.T_Vokabeln;

import java.io.InputStream;

/**
 * A card fragment showing a question and its answer.
 */
public class PlaceholderFragment extends Fragment {

    //
    // Constants
    //
    private static final String ARGS_QUESTION_WORD = "ARGS_QUESTION_WORD";
    private static final String ARGS_CLASS_NAME    = "ARGS_CLASS_NAME";
    private static final String ARGS_POSITION      = "ARGS_POSITION";
    private static final String ARGS_TOTAL         = "ARGS_TOTAL";
    private static final String ARGS_WORD          = "ARGS_WORD";

    //
    // Variables
    //
    Dialog        dialog;
    Activity      mActivity;
    /**
     * Written only by flip: false once flip has shown the answer, true once it has shown the
     * question; the other handlers and answer mode leave it as it is.
     */
    boolean       flag           = true;
    /**
     * Held in fields so onDestroyView can drop the references once the view is gone.
     */
    Bitmap        questionBitmap = null;
    Bitmap        answerBitmap   = null;
    PictureManager pictureManager;

    //
    // Bind views
    //
    @Bind(R.id.card_section_top)        View      sectionTop;
    @Bind(R.id.card_section_answer)     View      sectionAnswer;
    @Bind(R.id.card_question_word)      TextView  textView_questionWord;
    @Bind(R.id.card_text_lesson_name)   TextView  textView_lessonName;
    @Bind(R.id.card_counter)            TextView  textView_counter;
    @Bind(R.id.card_text_status)        TextView  textView_status;
    @Bind(R.id.card_text_lesson_name_ans) TextView  textView_lessonNameAns;
    @Bind(R.id.card_answer_word)        TextView  textView_answerWord;
    @Bind(R.id.imgQuestion)             ImageView imgQuestion;
    @Bind(R.id.imgAnswer)               ImageView imgAnswer;

    //
    // Bind events
    //
    @OnClick(R.id.card_section_answer)
    public void hideAnswer()
    {
        // A tap on the answer section goes back to the question side.
        sectionAnswer.setVisibility(View.GONE);
        sectionTop.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.card_section_top)
    public void revealAnswer()
    {
        sectionTop.setVisibility(View.GONE);
        sectionAnswer.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.imgQuestion)
    public void showQuestionImage()
    {
        // film == 0 marks a picture question; otherwise the same question picture path is handed
        // to the player, while the card itself shows the film thumbnail.
        if(word.film == 0){
            showImageFullScreen(word.getLearnQuestionPicture());
        }
        else{
            MyPlayerActivity.start(getActivity(), word.getLearnQuestionPicture());
        }
    }

    @OnClick(R.id.imgAnswer)
    public void showAnswerImage(){
        // The answer picture has no film case and always opens in the viewer.
        showImageFullScreen(word.getLearnAnswerPicture());
    }

    public void showImageFullScreen(String imagePath){
        FullScreenImageViewer.start(getActivity(),imagePath);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The word, arguments and rootView are kept, so a later onCreateView can rebuild the card.
        questionBitmap = null;
        answerBitmap   = null;
        dialog         = null;
    }

    /**
     * The card and both inner layouts all toggle the same two sections, going by the one that
     * shows now, since answer mode and the taps on a section change them too.
     */
    @OnClick( {R.id.card,R.id.linearQuestion,R.id.linearAnswer } )
    public void flip() {
        if (sectionAnswer.getVisibility() != View.VISIBLE) {
            sectionTop.setVisibility(View.GONE);
            sectionAnswer.setVisibility(View.VISIBLE);
            flag = false;
        } else {
            sectionTop.setVisibility(View.VISIBLE);
            sectionAnswer.setVisibility(View.GONE);
            flag = true;
        }
    }

    /**
     * Builds a card for one question. The word object is kept in a field and in the arguments, so
     * a card the system recreates finds it again; the Bundle also holds the label, the counter
     * values and the side to open on.
     */
    public static PlaceholderFragment newInstance(T_Vokabeln word, String className, int position, int total, boolean tbr) {
        PlaceholderFragment fragment = new PlaceholderFragment();
        // The field is set here so that onCreateView on this same instance can skip reading the
        // word back from the arguments.
        fragment.setWord(word);
        Bundle args = new Bundle();
        args.putString(ARGS_QUESTION_WORD, word.LearnQuestionText);
        args.putSerializable(ARGS_WORD, word);
        args.putString(ARGS_CLASS_NAME, className);
        args.putInt(ARGS_POSITION, position);
        args.putInt(ARGS_TOTAL,    total);
        // This key is a literal rather than a constant, and onCreateView must read it with the
        // same string.
        args.putBoolean("ARGS_TBR", tbr);
        fragment.setArguments(args);
        return fragment;
    }

    public PlaceholderFragment() {

    }

    public T_Vokabeln word;

    public void setWord(T_Vokabeln word) {
        this.word = word;
    }

    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.class_card, container, false);
        // After the system recreates the fragment, the field is null and the word comes back from
        // the serialized copy in the arguments.
        if (word == null) word = (T_Vokabeln) getArguments().getSerializable(ARGS_WORD);

        // Binding must come after inflation and before any bound view is touched below.
        ButterKnife.bind(this, rootView);

        pictureManager = PictureManager.instance(mActivity);

        String pQuestion;
        String pAnswer;
        // The empty defaults stay in place when the text is null, since replace then throws and
        // the catch swallows it; for example "Boot$s" turns into "Boot's".
        String q = "";
        String a= "";
        try {
            q = word.LearnQuestionText.replace('$', '\'');
        } catch (Exception e) {
        }

        try {
            a = word.LearnAnswerText.replace('$', '\'');
        } catch (Exception e) {
        }

        // For a film card, the question picture slot shows FilmThumbPicture.
        pQuestion = word.film == 0 ? word.LearnQuestionPicture : word.FilmThumbPicture;
        pAnswer   = word.LearnAnswerPicture;


        if ( q != null ) {
            textView_questionWord.setText(q);
        }
        textView_lessonName.setText(getArguments().getString(ARGS_CLASS_NAME));
        // With position 3 and total 20, the counter reads "3/20".
        textView_counter.setText(getArguments().getInt(ARGS_POSITION) + "/" + getArguments().getInt(ARGS_TOTAL));

        applyPics(pQuestion, pAnswer);

        if (a != null) {
            textView_answerWord.setText(a);
        }

        textView_lessonNameAns.setText(getArguments().getString(ARGS_CLASS_NAME));

        // When true, the card opens on the answer side.
        if ( getArguments().getBoolean("ARGS_TBR") ) {
            sectionTop.setVisibility(View.GONE);
            sectionAnswer.setVisibility(View.VISIBLE);
        }

        return rootView;
    }

    /**
     * Loads the question and answer pictures in two separate try blocks, so a failure on one still
     * lets the other load. A picture that decodes to null hides its view. If an exception is
     * thrown, that view is left as the layout set it.
     */
    private void applyPics(String src, String src2) {
        try {
            InputStream questionStream = pictureManager.getAppPic(src);
            // BitmapFactory.decodeStream returns null for a null or undecodable stream, which
            // leads to the hidden view below.
            questionBitmap = BitmapFactory.decodeStream(questionStream);
            if (questionStream != null) questionStream.close();
            if ( questionBitmap != null )
                imgQuestion.setImageBitmap(questionBitmap);
            else
                imgQuestion.setVisibility(View.GONE);
        } catch (Exception e) {
        }

        try {
            InputStream answerStream = pictureManager.getAppPic(src2);
            answerBitmap = BitmapFactory.decodeStream(answerStream);
            if (answerStream != null) answerStream.close();
            if ( answerBitmap != null )
                imgAnswer.setImageBitmap(answerBitmap);
            else
                imgAnswer.setVisibility(View.GONE);
        } catch (Exception e) {

        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        mActivity = activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast assumes the host context is an Activity.
        mActivity = (Activity) context;
    }
}
