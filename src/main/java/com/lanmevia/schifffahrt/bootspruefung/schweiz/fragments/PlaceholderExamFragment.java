/*
 * Shows one question of a multiple-choice exam as a page: question text and picture, up to five
 * options as checkboxes with optional pictures, and an answer panel with text and a clue picture.
 * onCreateView reads the question from its arguments and decodes the question picture on the main
 * thread. It then starts one background task per shown option, and those tasks fill the shared
 * bitmaps array that the full-screen viewer reads. Each checkbox click runs setPoint, which scores
 * the options and writes the score and a right/wrong flag into NewExamFragment's static
 * totalPoints and CurrectAnsBoolean at this page's index. toggleAnswer and revealAnswer colour the
 * TRUE options and show or hide the answer panel. onDestroyView releases bitmaps and cancels the
 * tasks.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanmevia.schifffahrt.bootspruefung.schweiz.PictureManager;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.R;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.model.DataExam;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PlaceholderExamFragment extends Fragment {


    private static final String ARGS_POSITION = "ARGS_POSITION";
    /**
     * These views and the option views below are found with findViewById in onCreateView, not
     * bound by ButterKnife.
     */
    TextView que_counter, card_text_que_name;
    private static PlaceholderExamFragment fragment;
    public static int questionPos;
    private static final String ARGS_TOTAL = "ARGS_TOTAL";
    public CheckBox ans1, ans2, ans3, ans4, ans5;
    ImageView v_ans1, v_ans2, v_ans3, v_ans4, v_ans5;
    RelativeLayout v_ans1_layout, v_ans2_layout, v_ans3_layout, v_ans4_layout, v_ans5_layout;
    public DataExam exam;
    /**
     * Static and overwritten by every onCreateView with that page's ARGS_TOTAL, so it holds the
     * count of the page built last.
     */
    public static Integer total = 0;
    /**
     * Zero-based index into NewExamFragment's lists, equal to ARGS_POSITION minus one. For
     * example, question 3 uses index 2.
     */
    public int current_Poss;
    String TAG = "PlaceHolderFragment";
    Activity mActivity;
    /**
     * Sum of the five option scores from setPoint, from 0 to 5.
     */
    int points;
    PictureManager pictureManager;
    Dialog dialog;
    @Bind(R.id.imgQuestion)
    ImageView imgQuestion;
    @Bind(R.id.imgCorrectAnswer)
    ImageView imgCorrectAnswer;
    @Bind(R.id.answer)
    View answer;
    @Bind(R.id.tvCorrentAnswer)
    TextView tvCorrentAnswer;
    /**
     * Set only by applyPicClue. While it is null and Answertext is empty, the answer panel stays
     * hidden.
     */
    Bitmap clueBitmap;
    boolean clues = false;
    /**
     * True means the next toggleAnswer shows the answer. False means it hides it.
     */
    boolean showAnswer = true;
    Bitmap questionBitmap;
    List<Integer> list;

    AsyncApplyPic applyPic;

    ArrayList<AsyncApplyPic> applyPicArray = new ArrayList<>();

    /**
     * Slot i holds the picture for option i + 1. AsyncApplyPic writes it from a worker thread and
     * showAnswerFull reads it, so a slot is null until its task has decoded a picture.
     */
    Bitmap[] bitmaps = new Bitmap[5];

    /**
     * Shared by every option decode, both in AsyncApplyPic and in applyPicAnswer.
     */
    BitmapFactory.Options options = new BitmapFactory.Options();

    /**
     * Each call replaces the static fragment and questionPos, so they describe only the most
     * recently built page. que_pos is 1-based. The exam object is held on the instance and, for a
     * page the system recreates, in the arguments Bundle with the other inputs.
     */
    public static PlaceholderExamFragment newInstance(DataExam exam, String classname, int que_pos, int totalQuestions, boolean TBR, boolean clues) {
        fragment = new PlaceholderExamFragment();
        fragment.setExam(exam);
        questionPos = que_pos;
        Bundle args = new Bundle();
        args.putString("question", exam.QuestionText);
        args.putSerializable("exam", exam);
        args.putString("lessonName", exam.LessonName);
        args.putString("classname", classname);
        args.putBoolean("clues", clues);
        args.putInt(ARGS_POSITION, que_pos);
        args.putInt(ARGS_TOTAL, totalQuestions);
        args.putBoolean("arg_tbr", TBR);
        fragment.setArguments(args);
        Log.e("PlaceHolderExamAdapter", "poss" + que_pos);
        return fragment;
    }

    /**
     * Opens the clue picture, which is null unless setAnswersClue has run and decoded it.
     */
    @OnClick(R.id.imgCorrectAnswer)
    public void showFullScreenCorrent(){
        showImageFullScreen(clueBitmap);
    }

    @OnClick(R.id.imgQuestion)
    public void showQuestionFull() {
        showImageFullScreen(questionBitmap);
    }

    /**
     * Unlike toggleAnswer, this only shows and never hides. Any exception is swallowed, leaving
     * the colours and panel as far as they got.
     */
    public void revealAnswer() {
        // The answer now shows, so the next toggle hides it.
        showAnswer = false;
        try {
            showCorrectColored();
            if (TextUtils.isEmpty(exam.Answertext) && clueBitmap == null) {
                answer.setVisibility(View.GONE);
            } else {
                answer.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Alternates between showing the answer (green colours plus the panel) and hiding it (all
     * colours reset, panel gone). Each call flips showAnswer after the views change.
     */
    public void toggleAnswer(){
        try {
            if (showAnswer) {
                showCorrectColored();
                if (TextUtils.isEmpty(exam.Answertext) && clueBitmap == null) {
                    answer.setVisibility(View.GONE);
                } else {
                    answer.setVisibility(View.VISIBLE);
                }
            } else {
                // Resets all five options, not just the ones showCorrectColored painted green.
                resetColors();
                answer.setVisibility(View.GONE);
            }
            showAnswer = !showAnswer;
        } catch (Exception e) {
        }
    }

    @OnClick({R.id.v_ans1, R.id.v_ans2, R.id.v_ans3, R.id.v_ans4, R.id.v_ans5})
    public void showAnswerFull(View v) {

        // Maps the tapped picture to its slot: v_ans1 to 0 through v_ans5 to 4. A slot whose task
        // has not finished or failed passes null to the viewer.
        switch (v.getId()) {
            case R.id.v_ans1:
                showImageFullScreen(bitmaps[0]);
                break;
            case R.id.v_ans2:
                showImageFullScreen(bitmaps[1]);
                break;
            case R.id.v_ans3:
                showImageFullScreen(bitmaps[2]);
                break;
            case R.id.v_ans4:
                showImageFullScreen(bitmaps[3]);
                break;
            case R.id.v_ans5:
                showImageFullScreen(bitmaps[4]);
                break;
        }

    }

    /**
     * The framework uses this no-argument constructor when it recreates the fragment. Then setExam
     * is never called, and onCreateView takes the question from the arguments.
     */
    public PlaceholderExamFragment() {
    }

    public void setExam(DataExam exam) {
        this.exam = exam;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_placeholder_exam, container, false);
        // Must come before applyPic below, which writes into the bound imgQuestion.
        ButterKnife.bind(this, rootView);
        // exam is still set when the page came from newInstance. For a page the system recreated,
        // it is null, and the serialized copy from the arguments is used.
        if (exam == null) exam = (DataExam) getArguments().getSerializable("exam");
        list = new ArrayList<>();
        // pictureManager must exist before applyPic and the option tasks ask it for streams.
        // mActivity comes from onAttach, which runs before this.
        pictureManager = PictureManager.instance(mActivity);

        que_counter = (TextView) rootView.findViewById(R.id.que_counter);
        card_text_que_name = (TextView) rootView.findViewById(R.id.card_text_que_name);
        ans1 = (CheckBox) rootView.findViewById(R.id.ans1);
        ans2 = (CheckBox) rootView.findViewById(R.id.ans2);
        ans3 = (CheckBox) rootView.findViewById(R.id.ans3);
        ans4 = (CheckBox) rootView.findViewById(R.id.ans4);
        ans5 = (CheckBox) rootView.findViewById(R.id.ans5);
        v_ans1 = (ImageView) rootView.findViewById(R.id.v_ans1);
        v_ans2 = (ImageView) rootView.findViewById(R.id.v_ans2);
        v_ans3 = (ImageView) rootView.findViewById(R.id.v_ans3);
        v_ans4 = (ImageView) rootView.findViewById(R.id.v_ans4);
        v_ans5 = (ImageView) rootView.findViewById(R.id.v_ans5);
        v_ans1_layout = (RelativeLayout) rootView.findViewById(R.id.option1_layout);
        v_ans2_layout = (RelativeLayout) rootView.findViewById(R.id.option2_layout);
        v_ans3_layout = (RelativeLayout) rootView.findViewById(R.id.option3_layout);
        v_ans4_layout = (RelativeLayout) rootView.findViewById(R.id.option4_layout);
        v_ans5_layout = (RelativeLayout) rootView.findViewById(R.id.option5_layout);


        total = getArguments().getInt(ARGS_TOTAL);
        clues = getArguments().getBoolean("clues");
        current_Poss = getArguments().getInt(ARGS_POSITION) - 1;
        Log.e(TAG, "Current_Poss=+" + current_Poss);

        card_text_que_name.setText(exam.QuestionText);
        // Decodes the question picture synchronously on the main thread, before the option tasks
        // start.
        applyPic(exam);
        // Shows the 1-based number against the total. For example, ARGS_POSITION 3 with 20
        // questions gives "3 / 20".
        que_counter.setText(current_Poss + 1 + " / " + total);


        // These settings affect the decodes that use options, so they are made before any of those
        // starts. RGB_565 takes two bytes per pixel instead of four, so a 400 x 300 image needs
        // 240,000 bytes rather than 480,000. Question and clue images use the default config.
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inDither = true;

        // Set options images or Answers

        if (exam.Answer1Picture == null && TextUtils.isEmpty(exam.Answer1_Text.trim())) {
            v_ans1_layout.setVisibility(View.GONE);
        } else {
            // Runs on the thread pool rather than the serial default executor, so the option
            // decodes can run side by side. The task is kept in applyPicArray so onDestroyView can
            // cancel it.
            applyPic= new AsyncApplyPic(0, v_ans1, exam.Answer1Picture, exam.Answer1_Text,ans1);
            applyPic.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            applyPicArray.add(applyPic);
        }
        if (exam.Answer2Picture == null && TextUtils.isEmpty(exam.Answer2_Text.trim())) {
            v_ans2_layout.setVisibility(View.GONE);
        } else {
            applyPic=new AsyncApplyPic(1, v_ans2, exam.Answer2Picture, exam.Answer2_Text,ans2);
            applyPic.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            applyPicArray.add(applyPic);
        }
        if (exam.Answer3Picture == null && TextUtils.isEmpty(exam.Answer3_Text.trim())) {
            v_ans3_layout.setVisibility(View.GONE);
        } else {
            applyPic=new AsyncApplyPic(2, v_ans3, exam.Answer3Picture, exam.Answer3_Text,ans3);
            applyPic.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            applyPicArray.add(applyPic);
        }
        if (exam.Answer4Picture == null && TextUtils.isEmpty(exam.Answer4_Text.trim())) {
            v_ans4_layout.setVisibility(View.GONE);
        } else {
            applyPic=new AsyncApplyPic(3, v_ans4, exam.Answer4Picture, exam.Answer4_Text,ans4);
            applyPic.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            applyPicArray.add(applyPic);
        }
        if (exam.Answer5Picture == null && TextUtils.isEmpty(exam.Answer5_Text.trim())) {
            v_ans5_layout.setVisibility(View.GONE);
        } else {
            applyPic=new AsyncApplyPic(4, v_ans5, exam.Answer5Picture, exam.Answer5_Text,ans5);
            applyPic.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            applyPicArray.add(applyPic);
        }
        // Loads the clue picture and answer text up front. The panel itself stays hidden until
        // revealAnswer or toggleAnswer.
        if (clues) {
            setAnswersClue();
        }
        // A CheckBox has already changed state when onClick runs, so isChecked here and in
        // setPoint gives the new state.
        ans1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setPoint();
                Log.e(TAG, "Que_ Pos = " + current_Poss);
                NewExamFragment.totalPoints.set(current_Poss, points);

                // setPoint has just set the flag: the question is right only while every shown
                // option matches its status. A tick on a TRUE option keeps that, not plain true.
                if (!ans1.isChecked() || !exam.Answer1Status.equalsIgnoreCase("TRUE")) {

                } else {
                    NewExamFragment.CurrectAnsBoolean.set(current_Poss, points == shownAnswers());
                }


            }
        });

        ans2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setPoint();
                NewExamFragment.totalPoints.set(current_Poss, points);
                if (!ans2.isChecked() || !exam.Answer2Status.equalsIgnoreCase("TRUE")) {

                } else {
                    NewExamFragment.CurrectAnsBoolean.set(current_Poss, points == shownAnswers());
                }
            }
        });

        ans3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPoint();
                NewExamFragment.totalPoints.set(current_Poss, points);

                if (!ans3.isChecked() || !exam.Answer3Status.equalsIgnoreCase("TRUE")) {

                } else {
                    NewExamFragment.CurrectAnsBoolean.set(current_Poss, points == shownAnswers());
                }


            }
        });

        ans4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setPoint();
                NewExamFragment.totalPoints.set(current_Poss, points);

                if (!ans4.isChecked() || !exam.Answer4Status.equalsIgnoreCase("TRUE")) {

                } else {
                    NewExamFragment.CurrectAnsBoolean.set(current_Poss, points == shownAnswers());
                }

            }
        });

        ans5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setPoint();
                NewExamFragment.totalPoints.set(current_Poss, points);

                if (!ans5.isChecked() || !exam.Answer5Status.equalsIgnoreCase("TRUE")) {

                } else {
                    NewExamFragment.CurrectAnsBoolean.set(current_Poss, points == shownAnswers());
                }
            }
        });

        // In this mode, the clue and answer are shown as soon as the page is built. The checkboxes
        // stop taking clicks, so setPoint no longer runs, and the score last written for this
        // index stays.
        if (NewExamFragment.Answer == 1) {
            setAnswersClue();
            revealAnswer();

            ans1.setClickable(false);
            ans2.setClickable(false);
            ans3.setClickable(false);
            ans4.setClickable(false);
            ans5.setClickable(false);
        }

        return rootView;

    }

    /**
     * Text goes back to black and picture backgrounds to neutral for every option, shown or
     * hidden.
     */
    void resetColors() {
        ans1.setTextColor(getResources().getColor(R.color.black));
        ans2.setTextColor(getResources().getColor(R.color.black));
        ans3.setTextColor(getResources().getColor(R.color.black));
        ans4.setTextColor(getResources().getColor(R.color.black));
        ans5.setTextColor(getResources().getColor(R.color.black));
        v_ans1.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.neutral));
        v_ans2.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.neutral));
        v_ans3.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.neutral));
        v_ans4.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.neutral));
        v_ans5.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.neutral));
    }

    /**
     * Only options whose status is TRUE change. A picture-only option (text exactly "") gets a
     * green background behind its picture, and any other gets green checkbox text. Options with
     * other statuses keep their current colours.
     */
    private void showCorrectColored() {
        if (exam.Answer1Status.equalsIgnoreCase("TRUE")) {
            if (exam.getAnswer1_Text().equals("")) {
                v_ans1.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.green));
            } else {
                ans1.setTextColor(getResources().getColor(R.color.green));
            }
        }
        if (exam.Answer2Status.equalsIgnoreCase("TRUE")) {
            if (exam.getAnswer2_Text().equals("")) {
                v_ans2.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.green));
            } else {
                ans2.setTextColor(getResources().getColor(R.color.green));
            }
        }
        if (exam.Answer3Status.equalsIgnoreCase("TRUE")) {
            if (exam.getAnswer3_Text().equals("")) {
                v_ans3.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.green));
            } else {
                ans3.setTextColor(getResources().getColor(R.color.green));
            }
        }
        if (exam.Answer4Status.equalsIgnoreCase("TRUE")) {
            if (exam.getAnswer4_Text().equals("")) {
                v_ans4.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.green));
            } else {
                ans4.setTextColor(getResources().getColor(R.color.green));
            }
        }
        if (exam.Answer5Status.equalsIgnoreCase("TRUE")) {
            if (exam.getAnswer5_Text().equals("")) {
                v_ans5.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.green));
            } else {
                ans5.setTextColor(getResources().getColor(R.color.green));
            }
        }
    }

    /**
     * Uses the default decode options, not the RGB_565 options shared by the answer pictures. A
     * null bitmap hides the clue view. An exception leaves clueBitmap and the view as they were.
     */
    private void applyPicClue() {
        try {
            InputStream inputStream = pictureManager.getAppPic(exam.Answerpicture);
            clueBitmap = BitmapFactory.decodeStream(inputStream);
            if (inputStream != null) inputStream.close();
            if (clueBitmap != null) {
                imgCorrectAnswer.setImageBitmap(clueBitmap);
            } else {
                imgCorrectAnswer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Clue text is trimmed before display. A null Answertext leaves the text view unchanged.
     */
    private void setAnswersClue() {
        applyPicClue();
        if (exam.Answertext != null)
            tvCorrentAnswer.setText(exam.Answertext.trim());
    }

    /**
     * Builds a new dialog on each call and stores it in dialog, so onDestroyView dismisses only
     * the most recent one. Tapping the picture or the close icon dismisses it.
     */
    public void showImageFullScreen(Bitmap mBitmap) {
        dialog = new Dialog(mActivity, R.style.TransParentDialog);
        dialog.setContentView(R.layout.dialog_fullscreen_image);
        ImageView imgClose = (ImageView) dialog.findViewById(R.id.imgClose);
        ImageView imgFull = (ImageView) dialog.findViewById(R.id.imgFull);
        imgFull.setImageBitmap(mBitmap);
        imgFull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // The dialog window is widened to fill the screen in both directions once it is showing.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);

    }

    @Override
    public void onDestroyView() {
        // References are dropped here because the views these bitmaps and the dialog belong to are
        // being destroyed.
        super.onDestroyView();
        try{
          questionBitmap = null;
          if (dialog != null) dialog.dismiss();
          dialog = null;
          for(int i = 0; i<bitmaps.length; i++){
              bitmaps[i] = null;
          }
        }catch (Exception e){}

        try {
            // A cancelled AsyncTask does not get onPostExecute, so a task still decoding does not
            // write into the destroyed views.
            for (AsyncApplyPic task : applyPicArray) {
                task.cancel(true);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Synchronous counterpart of AsyncApplyPic: it decodes on the caller's thread into the same
     * slot and sets the picture. It returns true only when a bitmap resulted, and false on a null
     * decode or any exception.
     */
    private boolean applyPicAnswer(int view, ImageView iv, String pic) {
        boolean success = false;
        try {
            InputStream inputStream = pictureManager.getAppPic(pic);
            bitmaps[view] = BitmapFactory.decodeStream(inputStream, null, options);
            if (inputStream != null) inputStream.close();
            if (bitmaps[view] != null) {
                iv.setImageBitmap(bitmaps[view]);
                success = true;
            }
        } catch (Exception e) {
        }
        return success;

    }

    /**
     * A null bitmap hides imgQuestion, so questions without a picture show text only. Exceptions
     * leave the view as inflated.
     */
    private void applyPic(DataExam dataExam) {

        try {
            InputStream inputStream = pictureManager.getAppPic(dataExam.QuestionPicture);
            questionBitmap = BitmapFactory.decodeStream(inputStream);
            if (inputStream != null) inputStream.close();
            if (questionBitmap != null) {
                imgQuestion.setImageBitmap(questionBitmap);
            } else {
                imgQuestion.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Scores each option 1 when its tick matches its status and 0 otherwise: a TRUE option scores
     * 1 when ticked, a FALSE option when unticked. A hidden option, or a status other than TRUE or
     * FALSE, scores 0. The score travels through each checkbox's tag.
     */
    public void setPoint() {
        // The outer test is false only for a shown, TRUE, ticked option, which goes to the else
        // branch and scores 1. The inner test is false only for a shown, FALSE, unticked option,
        // which also scores 1.
        if ((exam.Answer1Picture == null && TextUtils.isEmpty(exam.Answer1_Text.trim()))
                || !exam.Answer1Status.equalsIgnoreCase("TRUE") || !ans1.isChecked()) {
            if ((exam.Answer1Picture == null && TextUtils.isEmpty(exam.Answer1_Text.trim()))
                    || !exam.Answer1Status.equalsIgnoreCase("FALSE") || ans1.isChecked()) {
                ans1.setTag(0);

            } else {
                ans1.setTag(1);

            }

        } else {

            ans1.setTag(1);

        }
        if ((exam.Answer2Picture == null && TextUtils.isEmpty(exam.Answer2_Text.trim()))
                || !exam.Answer2Status.equalsIgnoreCase("TRUE") || !ans2.isChecked()) {
            if ((exam.Answer2Picture == null && TextUtils.isEmpty(exam.Answer2_Text.trim()))
                    || !exam.Answer2Status.equalsIgnoreCase("FALSE") || ans2.isChecked()) {
                ans2.setTag(0);

            } else {
                ans2.setTag(1);

            }

        } else {

            ans2.setTag(1);

        }
        if ((exam.Answer3Picture == null && TextUtils.isEmpty(exam.Answer3_Text.trim()))
                || !exam.Answer3Status.equalsIgnoreCase("TRUE") || !ans3.isChecked()) {
            if ((exam.Answer3Picture == null && TextUtils.isEmpty(exam.Answer3_Text.trim()))
                    || !exam.Answer3Status.equalsIgnoreCase("FALSE") || ans3.isChecked()) {
                ans3.setTag(0);

            } else {
                ans3.setTag(1);

            }

        } else {

            ans3.setTag(1);

        }
        if ((exam.Answer4Picture == null && TextUtils.isEmpty(exam.Answer4_Text.trim()))
                || !exam.Answer4Status.equalsIgnoreCase("TRUE") || !ans4.isChecked()) {
            if ((exam.Answer4Picture == null && TextUtils.isEmpty(exam.Answer4_Text.trim()))
                    || !exam.Answer4Status.equalsIgnoreCase("FALSE") || ans4.isChecked()) {
                ans4.setTag(0);

            } else {
                ans4.setTag(1);

            }

        } else {

            ans4.setTag(1);

        }
        if ((exam.Answer5Picture == null && TextUtils.isEmpty(exam.Answer5_Text.trim()))
                || !exam.Answer5Status.equalsIgnoreCase("TRUE") || !ans5.isChecked()) {
            if ((exam.Answer5Picture == null && TextUtils.isEmpty(exam.Answer5_Text.trim()))
                    || !exam.Answer5Status.equalsIgnoreCase("FALSE") || ans5.isChecked()) {
                ans5.setTag(0);

            } else {
                ans5.setTag(1);

            }

        } else {

            ans5.setTag(1);

        }
        // Example: four options are shown, with A and C TRUE and B and D FALSE. Ticking only A
        // scores 1, 1, 0, 1 and 0 for the hidden fifth, giving 3, which differs from 4 shown, so
        // the question counts as wrong.
        points = (Integer) ans1.getTag() + (Integer) ans2.getTag() + (Integer) ans3.getTag() + (Integer) ans4.getTag() + (Integer) ans5.getTag();
        NewExamFragment.totalPoints.set(current_Poss, points);
        // Right only while every shown option scores, so unticking a right option or ticking a
        // wrong one makes the question wrong again.
        NewExamFragment.CurrectAnsBoolean.set(current_Poss, points == shownAnswers());

    }

    /**
     * The options on this page; onCreateView hides those with neither picture nor text.
     */
    private int shownAnswers() {
        int shown = 0;
        // Relies on the visibilities onCreateView set, so it is meaningful only after those views
        // exist.
        for (View layout : new View[]{v_ans1_layout, v_ans2_layout, v_ans3_layout, v_ans4_layout, v_ans5_layout}) {
            if (layout.getVisibility() != View.GONE) shown++;
        }
        return shown;
    }

    public void setPointsBySelection() {
        if (exam.Answer1Status.equalsIgnoreCase("TRUE") ||
                exam.Answer2Status.equalsIgnoreCase("TRUE") ||
                exam.Answer3Status.equalsIgnoreCase("TRUE") ||
                exam.Answer4Status.equalsIgnoreCase("TRUE") ||
                exam.Answer5Status.equalsIgnoreCase("TRUE")) {
        }

    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


    /**
     * Both overloads keep the host activity, which the dialog and PictureManager need. Which one
     * the framework calls depends on the platform level, and storing in both covers either path.
     */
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
     * Decodes one option picture on a worker thread, then, on the main thread, shows it or falls
     * back to the option's text.
     */
    private class AsyncApplyPic extends AsyncTask<Void, Void, Void> {

        int viewNumber = 0;
        String picName = "";
        String examText = "";
        ImageView imgView;
        CheckBox answer;
        /**
         * Starts true and turns false when the decode yields null or throws.
         */
        boolean success = true;

        public AsyncApplyPic(int viewNumber, ImageView imgview, String picName, String text,CheckBox answer) {
            super();
            this.viewNumber = viewNumber;
            this.imgView = imgview;
            this.picName = picName;
            examText = text;
            this.answer = answer;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                InputStream inputStream = pictureManager.getAppPic(picName);
                // Writes into the fragment's shared bitmaps array from the worker thread, using
                // the shared RGB_565 options.
                bitmaps[viewNumber] = BitmapFactory.decodeStream(inputStream, null, options);
                if (inputStream != null) inputStream.close();
                if (bitmaps[viewNumber] == null) {
                    success = false;
                }
            } catch (Exception e) {
                success = false;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void param) {
            super.onPostExecute(param);
            // Only a failed decode writes examText into the checkbox. An option whose picture
            // decoded gets no text from this task.
            if (success) {
                imgView.setImageBitmap(bitmaps[viewNumber]);
            } else {
                answer.setText(examText);
            }
        }
    }
}
