package com.lanmevia.schifffahrt.bootspruefung.schweiz;

/**
 * The counts of one lesson that T_Vokabeln.statistic fills.
 */
public class LessonStatistic {
    public int total;
    public int correct;
    public int wrong;
    public int unanswered;
    public int marked;
}
