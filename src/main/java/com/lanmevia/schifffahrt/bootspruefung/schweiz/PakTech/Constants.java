package com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech;

/**
 * Billing key, product ids and the names of the paid categories.
 */
public class Constants {

    /**
     * The Play licence key of the app. No key is made here; the placeholder stays until the
     * publisher enters the real one.
     */
    public static final String APP_API = "PLAY_LICENSE_KEY";

    public static final String REMOVE_ADS_ID = "remove_ads";

    /**
     * Category names as they stand in the database. K is what LernerCategoryAdapter.LearnerSet
     * maps the chapters to; the others are exam categories.
     */
    public static class PAID_CATAGORIES {
        public static final String K = "Kapitel";
        public static final String SP1 = "Segeln Praxis 1";
        public static final String SP2 = "Segeln Praxis 2";
        public static final String NQ = "Nautische Fragen";
        public static final String ALL = "Alle Kategorien";
    }

    /**
     * Play product ids of the same five purchases.
     */
    public static class PLAY_PURCHASE_IDS {
        public static final String K = "kapitel";
        public static final String SP1 = "segeln_praxis_1";
        public static final String SP2 = "segeln_praxis_2";
        public static final String NQ = "nautische_fragen";
        public static final String ALL = "alle_kategorien";
    }
}
