/*
 * Maps each row of the Vocabulary_Learn table, through ActiveAndroid, to one word entry. An entry
 * holds Deutsch and Franz text, each with a picture and a P-prefixed column, plus tmp, artechel,
 * sinonim and antonim slots, the lesson name and per-word learning flags. Apart from plain
 * getters, its only query is vocabulary_Learns, which loads related rows by this row's id.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;
import java.util.List;

@Table(name = "Vocabulary_Learn")
public class Vocabulary_Learn extends Model implements Serializable {

    @Column(name = "Id")
    String Id;
    @Column(name = "WortID")
    public String WortID;


    @Column(name = "Deutsch")
    public String Deutsch;
    @Column(name = "PictureDeutsch")
    public String PictureDeutsch;
    /**
     * The field pDeutsch maps to column PDeutsch and its getter is getpDeutsch, while the matching
     * Franz pair uses PFranz and getPFranz.
     */
    @Column(name = "PDeutsch")
    public String pDeutsch;


    @Column(name = "Franz")
    public String Franz;
    @Column(name = "PictureFranz")
    public String PictureFranz;
    @Column(name = "PFranz")
    public String PFranz;

    /*tmpArtikel*/
    @Column(name = "tmpArtikel")
    public String tmpArtikel;
    @Column(name = "tmpWort")
    public String tmpWort;

    @Column(name = "artechel1")
    public String artechel1;

    @Column(name = "artechel2")
    public String artechel2;

    @Column(name = "artechel3")
    public String artechel3;

    @Column(name = "artechel4")
    public String artechel4;


    /**
     * The sinonim fields are stored in columns named ainonim1 to ainonim3, so raw SQL or where
     * clauses must use those column names, not the field names.
     */
    @Column(name = "ainonim1")
    public String sinonim1;

    @Column(name = "ainonim2")
    public String sinonim2;

    @Column(name = "ainonim3")
    public String sinonim3;

    @Column(name = "antonim4")
    public String antonim4;

    @Column(name = "LektionName")
    public String LektionName;

    @Column(name = "Wrong_Answered")
    public String Wrong_Answered;

    /**
     * Primitive booleans, so these start false on a new object and are never null, unlike the
     * Boolean fields of the other models.
     */
    @Column(name = "Marked_Words")
    public boolean Marked_Words;
    @Column(name = "Sort_Order_Lessons")
    public boolean Sort_Order_Lessons;

    public String getWortID() {
        return WortID;
    }

    public String getpDeutsch() {
        return pDeutsch;
    }

    public String getDeutsch() {
        return Deutsch;
    }

    public String getPFranz() {
        return PFranz;
    }

    public String getFranz() {
        return Franz;
    }

    public String getTmpArtikel() {
        return tmpArtikel;
    }

    public String getTmpWort() {
        return tmpWort;
    }

    public String getArtechel1() {
        return artechel1;
    }

    public String getArtechel2() {
        return artechel2;
    }

    public String getArtechel3() {
        return artechel3;
    }

    public String getArtechel4() {
        return artechel4;
    }

    public String getSinonim1() {
        return sinonim1;
    }

    public String getSinonim2() {
        return sinonim2;
    }

    public String getSinonim3() {
        return sinonim3;
    }

    public String getAntonim4() {
        return antonim4;
    }

    public String getLektionName() {
        return LektionName;
    }

    public String getWrong_Answered() {
        return Wrong_Answered;
    }

    public boolean isMarked_Words() {
        return Marked_Words;
    }

    public boolean isSort_Order_Lessons() {
        return Sort_Order_Lessons;
    }

    /**
     * ActiveAndroid's getMany selects the Vocabulary_Learn rows whose column named
     * Vocabulary_Learn holds this row's database id, giving an empty list when none match.
     */
    public List<Vocabulary_Learn> vocabulary_Learns() {
        return getMany(Vocabulary_Learn.class, "Vocabulary_Learn");

    }

}
