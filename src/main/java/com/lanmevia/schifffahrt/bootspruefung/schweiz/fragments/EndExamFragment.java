/*
 * Shows the result page at the end of an exam and stores its outcome. onCreateView loads the
 * stored rows with the exam's lesson name to count the questions, reads the point limit, and wires
 * two buttons whose meaning depends on resultPhase. In phase 0 the next button totals the static
 * answer flags and points kept by NewExamFragment, fills the three result texts, and calls
 * configurePieChart, which writes pass or fail to the exam row; it then moves to phase 1. In phase
 * 1 the next button opens MainActivity, and the other button steers NewExamFragment's pager back
 * into the questions through that class's static fields.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.activeandroid.query.Select;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.App;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.MainActivity;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.PakPreferenceManager;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.R;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.model.DataExam;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class EndExamFragment extends Fragment{
    PieDataSet dataset;
    RelativeLayout result_end_layout;
    TextView result_1st,result_2nd,result_3rd;
    TextView result_1st_text,result_2nd_text,result_3rd_text;

    FancyButton btn_result_next;
    FancyButton btn_show_lastexam;
    PieChart result_chart;
    PieData data;
    /**
     * Set to false once the main menu has been opened from phase 1, so that onResume opens
     * MainActivity again whenever this fragment comes back.
     */
    Boolean flag = true;
    /**
     * 0 before the results are shown and 1 after; both button listeners and the end of
     * onCreateView branch on it.
     */
    int resultPhase=0;
    /**
     * Correct answers and summed points. They live on the instance, so a view rebuilt in phase 1
     * can show them without counting again.
     */
    int CurrentAns=0,Total=0;
    /**
     * Number of stored rows that share the exam's lesson name, used as the question count in the
     * result texts.
     */
    int totalQue;
    /**
     * Holds the same value as maxPointsToPass; generatePieData divides by it.
     */
    public int maxPoints;
    int spareCount;
    public List<DataExam> listexam;
    int maxPointsToPass = 0;
    DataExam exam;
    PakPreferenceManager pakPreferenceManager;
    boolean showHowTo = true;
    /**
     * The exam must be set before the view is created, because onCreateView reads its lesson name
     * and maximum points. The arguments keep it for a page the system recreates.
     */
    public static EndExamFragment newInstance(DataExam exam) {
        EndExamFragment  fragment = new EndExamFragment();
        fragment.setExam(exam);
        Bundle args = new Bundle();
        args.putSerializable("exam", exam);
        fragment.setArguments(args);
        return fragment;
    }
    public void setExam(DataExam exam) {
        this.exam = exam;
    }

    /**
     * Needs exam to be set, so onCreateView resolves exam before calling this.
     */
    private void getExamList() {
        listexam = new Select().from(DataExam.class).where("LessonName = ?",exam.getLessonName()).execute();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_end_exam, container, false);
        // When the system recreates the fragment, setExam is not called, so the exam comes back
        // from the arguments stored by newInstance.
        if (exam == null) exam = (DataExam) getArguments().getSerializable("exam");
        Log.e("==EndExamFragment==","onCreateView");
        result_end_layout = (RelativeLayout) view.findViewById(R.id.result_end_layout);
        result_chart = (PieChart) view.findViewById(R.id.result_chart);
        result_1st_text = (TextView)view.findViewById(R.id.result_1st_text);
        result_2nd_text = (TextView)view.findViewById(R.id.result_2nd_text);
        result_3rd_text = (TextView)view.findViewById(R.id.result_3rd_text);
        result_1st = (TextView)view.findViewById(R.id.result_1st);
        result_2nd = (TextView)view.findViewById(R.id.result_2nd);
        result_3rd = (TextView)view.findViewById(R.id.result_3rd);
        btn_result_next = (FancyButton) view.findViewById(R.id.btn_result_next);
        btn_show_lastexam = (FancyButton) view.findViewById(R.id.btn_show_lastexam);
        pakPreferenceManager=new PakPreferenceManager(getActivity());
         showHowTo = pakPreferenceManager.getBooleanPreference(StaticFragment.EXAM_SHOW_HOW_TO);
        getExamList();
        //Selecting the Font
        btn_show_lastexam.setCustomTextFont(App.getCurrentFont(getActivity()));
        btn_result_next.setCustomTextFont(App.getCurrentFont(getActivity()));

        // Integer.parseInt throws NumberFormatException unless the stored maximum is whole-number
        // text.
        maxPointsToPass =     Integer.parseInt(exam.getMaxPointsOfExam());
        totalQue = listexam.size();
        maxPoints = maxPointsToPass;
        btn_show_lastexam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // In phase 0 the pager jumps to page 1. In phase 1 Answer is set to 1, and the
                // target is the first question page of this exam, page 1 when it has the how-to
                // page and page 0 otherwise.
                if (resultPhase == 0) {
                    NewExamFragment.Answer  =0;
                    NewExamFragment.Methodpause=1;
                    NewExamFragment.eViewPager.setCurrentItem(1);
                }
                else if(resultPhase == 1){
                    NewExamFragment.Answer  =1;
                    NewExamFragment.Methodpause=1;
                    Log.e("ANSSSSSsss","ans touch"+NewExamFragment.Answer);
                        NewExamFragment.eViewPager.setCurrentItem(NewExamFragment.LOWER_INDEX);
                }
            }
        });
        btn_result_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resultPhase == 0) {
                    result_end_layout.setVisibility(View.VISIBLE);
                    btn_show_lastexam.setText("Antworten ansehen");
                    btn_result_next.setText("Hauptmenu");
                     /*Correct and wrong answer calculation using the Boolean Arraylist of NewExamFragment*/
                    for (int b=0;b<NewExamFragment.CurrectAnsBoolean.size();b++) {
                        if (NewExamFragment.CurrectAnsBoolean.get(b)){
                            Log.e("Current ans","currentans"+String.valueOf(NewExamFragment.CurrectAnsBoolean.get(b)));
                            CurrentAns++;
                        }
                    }
                    // Sums the per-question points; for example, totalPoints 3, 0, 2 adds 5 to
                    // Total.
                    for (int i = 0; i < NewExamFragment.totalPoints.size(); i++) {
                        Total = Total + NewExamFragment.totalPoints.get(i);
                    }
                    Log.e("EndExamFragment","total_point"+NewExamFragment.totalPoints.size()+"++"+Total);
                    result_1st.setText(CurrentAns + " / " + totalQue);
                    // Wrong answers are the question count minus the correct ones; for example, 10
                    // questions with 7 correct show 3 / 10.
                    result_2nd.setText(totalQue-CurrentAns  + " / " + totalQue);
                    result_3rd.setText(Total+ " /" +maxPointsToPass );
                        configurePieChart();
                    // From now on the next click opens the main menu, and a rebuilt view restores
                    // the results instead of the starting state.
                    resultPhase = 1;
                }
                else if (resultPhase == 1) {
                    /*Return to main activity screen */
                    NewExamFragment.Answer=0;
                    Intent intent = new Intent(getContext(), MainActivity.class);
                    startActivity(intent);
                    // Phase goes back to 0 and flag to false only after MainActivity has been
                    // started; onResume relies on flag.
                    resultPhase=0;
                    flag = false;
                }
            }
        });

        // A view rebuilt while in phase 1 shows the stored counts again, and configurePieChart
        // saves the exam row once more.
        if (resultPhase == 1) {
            result_end_layout.setVisibility(View.VISIBLE);
            btn_show_lastexam.setText("Antworten ansehen");
            btn_result_next.setText("Hauptmenu");
            configurePieChart();
            result_1st.setText(CurrentAns  + " / " + totalQue);
            result_2nd.setText(totalQue-CurrentAns   + " / " + totalQue);
            result_3rd.setText(Total+" /" +maxPointsToPass);
        }

        return view;
    }

    private void configurePieChart(){
        result_chart.setUsePercentValues(true);
        result_chart.setDescription("");
        result_chart.setExtraOffsets(10, 15, 10, 10);
        result_chart.setDragDecelerationFrictionCoef(0.95f);
        // The saved GetPoints value is the count of correct answers, not the summed points.
        exam.GetPoints = String.valueOf(CurrentAns);
        exam.save();
        Log.e("EndExamFragment","get_Points_exam"+exam.GetPoints);
        // Pass or fail compares summed points with PointsToPassExam; for example, Total 18 against
        // a limit of 18 passes. Only the pass branch sets Pass to 1.
        if (Total >= exam.PointsToPassExam) {
            exam.Lessonstatus="Pass";
            exam.Pass = "1";
            exam.save();
            result_chart.setCenterText("bestanden");
            result_chart.setCenterTextSize(12);
        } else if (Total < exam.PointsToPassExam) {
            exam.Lessonstatus="Fail";
            exam.save();
            result_chart.setCenterText("Nichtbestanden");
            result_chart.setCenterTextSize(10);
        }
        result_chart.setDrawHoleEnabled(true);
        result_chart.setHoleColor(Color.WHITE);
        result_chart.setTransparentCircleColor(Color.WHITE);
        result_chart.setTransparentCircleAlpha(10);
        result_chart.getLegend().setEnabled(false);
        result_chart.setHoleRadius(50f);
        result_chart.setTransparentCircleRadius(61f);
        result_chart.setCenterTextColor(getResources().getColor(R.color.materialRed));
        result_chart.setRotationAngle(0);
        result_chart.setRotationEnabled(true);
        result_chart.setHighlightPerTapEnabled(true);
        // The data is set after the styling above, and animateY then draws the slices in over 2500
        // ms.
        result_chart.setData(generatePieData());
        result_chart.animateY(2500);
    }
    /**
     * Two slices as percentages of maxPoints, green for earned points and red for the rest. Only
     * the first two colours are used.
     */
    protected PieData generatePieData() {
        ArrayList<Entry> entries = new ArrayList<Entry>();
        ArrayList<String> label = new ArrayList<String>();
        label.add(" ");
        label.add(" ");
        dataset = new PieDataSet(entries, " ");
        Log.e("EndExamFragment","Total="+Total);
        // E.g. Total 80 of maxPoints 100 gives slices 80 and 20. With maxPoints 0 the float
        // division yields Infinity or NaN.
        entries.add(new Entry((float) (Total*100) / maxPoints, 0));
        entries.add(new Entry((float) ((maxPoints - Total)*100) / maxPoints, 0));
        int[] CHART_COLORS = new int[]{ContextCompat.getColor(getActivity(), R.color.materialGreen),ContextCompat.getColor(getActivity(), R.color.materialRed),Color.parseColor("#607d8b")};

        dataset.setColors(CHART_COLORS);
        dataset.setValueTextColor(Color.WHITE);
        dataset.setValueTextSize(12f);
        PieData data = new PieData(label, dataset);

        return data;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("==EndExamFragment==","onResume");
        // Once the user has left for the main menu, returning to this fragment starts MainActivity
        // again instead of showing the results.
        if (!flag){
            Log.e("==EndExamFragment==","onStop");
            Intent intent = new Intent(getActivity(), MainActivity.class);
            startActivity(intent);
        }
    }
}
