/*
 * Maps each row of the T_Vokabeln table, through ActiveAndroid, to one learning card. A card holds
 * category and lesson details, question and answer text, picture and sound, and per-card state
 * such as Favourite, status, starred and film. getWords selects the cards of one lesson within one
 * category, and statistic walks that list to tally correct, wrong, unanswered and marked cards
 * into a LessonStatistic. parseFranz is a static helper that turns a card's stored question text
 * into display text.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.LessonStatistic;

import java.io.Serializable;
import java.util.List;

@Table(name = "T_Vokabeln")
public class T_Vokabeln extends Model implements Serializable {
    @Column(name = "Id")
    String Id;
    @Column(name = "LearnID")
    public String LearnID = "";
    @Column(name = "CategorieName")
    String CategorieName = "";

    @Column(name = "NoLesson")
    public String NoLesson = "";
    @Column(name = "CategorieText")
    String CategorieText = "";
    @Column(name = "CategoriePicture")
    String CategoriePicture = "";
    @Column(name = "CategoriePictureThumb")
    String CategoriePictureThumb = "";
    @Column(name = "CategorieSortOrder")
    String CategorieSortOrder = "";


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

    @Column(name = "LearnQuestionText")
    public String LearnQuestionText = "";
    @Column(name = "LearnQuestionPicture")
    public String LearnQuestionPicture = "";
    @Column(name = "LearnQuestionSound")
    public String LearnQuestionSound;


    @Column(name = "LearnAnswerText")
    public String LearnAnswerText = "";
    @Column(name = "LearnAnswerPicture")
    public String LearnAnswerPicture = "";
    @Column(name = "LearnAnswerSound")
    public String LearnAnswerSound = "";


    @Column(name = "Marked_LearnID")
    public String Marked_LearnID = "";
    @Column(name = "Execution_Time")
    public String Execution_Time="";
    /**
     * Only Boolean.TRUE counts as marked in statistic; null and false both count as unmarked.
     */
    @Column(name = "Favourite")
    public Boolean Favourite;

    @Column(name = "Tried")
    public Boolean Tried;


    @Column(name = "Pass")
    public Boolean pass;
    /**
     * statistic compares this case-insensitively with correct and wrong and counts null as
     * unanswered. The empty-string default, or any other text, is counted in the total but in none
     * of those three tallies.
     */
    @Column(name = "Status")
    public String status = "";

    /**
     * A primitive int, so it starts at 0 on a new object and can never be null, unlike the Boolean
     * fields above.
     */
    @Column(name="Starred")
    public int starred;

    @Column(name="FilmThumbPicture")
    public String FilmThumbPicture="";

    @Column(name="film")
    public int film=0;

    public int getStarred() {
        return starred;
    }

    public void setStarred(int starred) {
        this.starred = starred;
    }

    public String getStatus() {
        return status;
    }

    public Boolean getTried() {
        return Tried;
    }


    public Boolean getPass() {
        return pass;
    }

    public Boolean getFavourite() {
        return Favourite;
    }


    public String getLearnID() {
        return LearnID;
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

    public String getLearnQuestionText() {
        return LearnQuestionText;
    }

    public String getLearnQuestionPicture() {
        return LearnQuestionPicture;
    }

    public String getLearnQuestionSound() {
        return LearnQuestionSound;
    }

    public String getLearnAnswerText() {
        return LearnAnswerText;
    }

    public String getLearnAnswerPicture() {
        return LearnAnswerPicture;
    }

    public String getLearnAnswerSound() {
        return LearnAnswerSound;
    }

    public String getMarked_LearnID() {
        return Marked_LearnID;
    }

    public String getExecution_Time() {
        return Execution_Time;
    }

    /**
     * Uses ActiveAndroid's getMany, which selects the T_Vokabeln rows whose column named
     * T_Vokabeln holds this row's database id.
     */
    public List<T_Vokabeln> t_Vokabelns() {
        return getMany(T_Vokabeln.class, "T_Vokabeln");
    }

    /**
     * Both conditions must hold, and the two arguments are bound to the placeholders in order, so
     * swapping them would look up the lesson name among the categories. Nothing from this instance
     * is read.
     */
    public List<T_Vokabeln> getWords(String LessonName, String Categories) {
        return new Select()
                .from(T_Vokabeln.class)
                .where("LessonName = ? AND CategorieName = ?", LessonName, Categories)
                .execute();
    }

    // Stored texts use '$' in place of apostrophes
    public static String parseFranz(T_Vokabeln T_Voc){
        // Null text becomes an empty string rather than throwing; otherwise every '$' is swapped,
        // so Boat$s becomes Boat's.
        return T_Voc.LearnQuestionText == null ? "" : T_Voc.LearnQuestionText.replace('$', '\'');
    }

    /**
     * Example: five cards with status null, Correct, wrong, an empty string and wrong, two of them
     * with Favourite true, give unanswered 1, correct 1, wrong 2, marked 2 and total 5. The three
     * status tallies therefore need not add up to total.
     */
    public LessonStatistic statistic(String lessonname, String category) {

        List<T_Vokabeln> T_Vocabularies = getWords(lessonname, category);

        LessonStatistic stat = new LessonStatistic();
        for (T_Vokabeln t_Vocabulary : T_Vocabularies) {
            // The null check must come first, because calling equalsIgnoreCase on a null status
            // would throw NullPointerException.
            if (t_Vocabulary.status == null) stat.unanswered += 1;
            else if (t_Vocabulary.status.equalsIgnoreCase("correct")) stat.correct += 1;
            else if (t_Vocabulary.status.equalsIgnoreCase("wrong")) stat.wrong += 1;
            if (Boolean.TRUE.equals(t_Vocabulary.Favourite)) stat.marked += 1;
            // Counted for every card, whatever its status or mark.
            stat.total += 1;
        }
        return stat;
    }

}
