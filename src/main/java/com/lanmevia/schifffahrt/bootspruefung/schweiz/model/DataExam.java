/*
 * Maps each row of the DataExam table, through ActiveAndroid's Model, to one exam question. Each
 * row carries its category and lesson details, pass points, up to five answers and per-row flags
 * such as Favourite, Tried and Pass. The getters only return fields. The only database access is
 * getWords, which selects every row whose LessonName equals its argument, and exams applies it to
 * this row's own LessonName. On an object made with new, fields initialised to an empty string
 * start empty while the others start as null, so callers must allow for both.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.io.Serializable;
import java.util.List;

@Table(name = "DataExam")
public class DataExam extends Model implements Serializable {
    @Column(name = "Id")
    String Id = "";

    @Column(name = "ExamId")
    String ExamId = "";
    @Column(name = "CategorieName")
    String CategorieName = "";
    @Column(name = "CategorieText")
    String CategorieText = "";
    @Column(name = "CategoriePicture")
    String CategoriePicture = "";
    @Column(name = "CategoriePictureThumb")
    String CategoriePictureThumb = "";
    @Column(name = "CategorieSortOrder")
    public String CategorieSortOrder = "";


    @Column(name = "LessonName")
    public String LessonName = "";
    @Column(name = "LessonText")
    public String LessonText = "";
    @Column(name = "LessonPicture")
    public String LessonPicture = "";
    @Column(name = "LessonPictureThumb")
    public String LessonPictureThumb = "";
    @Column(name = "LessonSortOrder")
    public String LessonSortOrder = "";


    /**
     * Boxed and without a default, so it is null until set, and unboxing it into an int then
     * throws NullPointerException. It is an Integer while MaxPointsOfExam is a String, so
     * comparing the two needs a parse first.
     */
    @Column(name = "PointsToPassExam")
    public Integer PointsToPassExam;
    @Column(name = "MaxPointsOfExam")
    public String MaxPointsOfExam;


    @Column(name = "QuestionText")
    public String QuestionText;

    /**
     * Each of the five answer slots pairs a text column, which defaults to an empty string, with a
     * status column and, further down, a picture column; both of those start as null.
     */
    @Column(name = "Answer1_Text")
    public String Answer1_Text = "";
    @Column(name = "Answer1Status")
    public String Answer1Status;

    @Column(name = "Answer2_Text")
    public String Answer2_Text = "";
    @Column(name = "Answer2Status")
    public String Answer2Status;

    @Column(name = "Answer3_Text")
    public String Answer3_Text = "";
    @Column(name = "Answer3Status")
    public String Answer3Status;

    @Column(name = "Answer4_Text")
    public String Answer4_Text = "";
    @Column(name = "Answer4Status")
    public String Answer4Status;

    @Column(name = "Answer5_Text")
    public String Answer5_Text = "";
    @Column(name = "Answer5Status")
    public String Answer5Status;

    /*Answer Pictures*/
    @Column(name = "Answer1Picture")
    public String Answer1Picture;
    @Column(name = "Answer2Picture")
    public String Answer2Picture;
    @Column(name = "Answer3Picture")
    public String Answer3Picture;
    @Column(name = "Answer4Picture")
    public String Answer4Picture;
    @Column(name = "Answer5Picture")
    public String Answer5Picture;
    /**
     * Favourite and Tried are boxed Booleans with no default, so an unset value is null, and
     * testing it directly in an if would throw on unboxing.
     */
    @Column(name = "Favourite")
    public Boolean Favourite;
    @Column(name = "GetPoints")
    public String GetPoints;
    @Column(name = "Lessonstatus")
    public String Lessonstatus;
    @Column(name = "Pass")
    public String Pass;
    @Column(name = "Tried")
    public Boolean Tried;
    @Column(name = "QuestionPicture")
    public String QuestionPicture;
    @Column(name = "Answerpicture")
    public String Answerpicture;
    @Column(name = "Answertext")
    public String Answertext = "";

    public String getid() {
        return Id;
    }

    public String getExamId() {
        return ExamId;
    }

    public String getCategorieName() {
        return CategorieName;
    }

    public String getCategorieText() {
        return CategorieText;
    }

    public String getCategoriePicture() {
        return CategoriePicture;
    }

    public String getCategoriePictureThumb() {
        return CategoriePictureThumb;
    }

    public String getCategorieSortOrder() {
        return CategorieSortOrder;
    }

    public String getLessonName() {
        return LessonName;
    }

    public String getLessonText() {
        return LessonText;
    }

    public String getLessonPicture() {
        return LessonPicture;
    }

    public String getLessonPictureThumb() {
        return LessonPictureThumb;
    }

    public String getLessonSortOrder() {
        return LessonSortOrder;
    }

    /**
     * Returns the boxed value, so assigning it to an int throws NullPointerException when the
     * column was never set.
     */
    public Integer getPointsToPassExam() {
        return PointsToPassExam;
    }

    public String getMaxPointsOfExam() {
        return MaxPointsOfExam;
    }

    public String getQuestionText() {
        return QuestionText;
    }

    public String getAnswer1_Text() {
        return Answer1_Text;
    }

    public String getAnswer1Status() {
        return Answer1Status;
    }

    public String getAnswer2_Text() {
        return Answer2_Text;
    }

    public String getAnswer2Status() {
        return Answer2Status;
    }

    public String getAnswer3_Text() {
        return Answer3_Text;
    }

    public String getAnswer3Status() {
        return Answer3Status;
    }

    public String getAnswer4_Text() {
        return Answer4_Text;
    }

    public String getAnswer4Status() {
        return Answer4Status;
    }

    public String getAnswer5_Text() {
        return Answer5_Text;
    }

    public String getAnswer5Status() {
        return Answer5Status;
    }

    public Boolean getFavourite() {
        return Favourite;
    }

    public String getGetPoints() {
        return GetPoints;
    }

    public String getLessonstatus() {
        return Lessonstatus;
    }

    public String getPass() {
        return Pass;
    }

    public Boolean getTried() {
        return Tried;
    }

    /**
     * Runs a fresh SELECT on every call, with the ? placeholder bound to the argument rather than
     * spliced into the SQL; a name that matches no row gives an empty list. It reads none of this
     * object's fields, so any instance can serve as the entry point.
     */
    public List<DataExam> getWords(String LessonName) {
        return new Select()
                .from(DataExam.class)
                .where("LessonName = ?", LessonName)
                .execute();
    }

    /**
     * The questions of this row's exam: every row with the same LessonName.
     */
    public List<DataExam> exams() {
        return getWords(LessonName);
    }

}
