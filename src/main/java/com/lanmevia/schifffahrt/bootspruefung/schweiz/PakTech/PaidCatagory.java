/*
 * A mutable record for one purchasable category: its product id, whether it is owned, and the icon
 * resource shown for it.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech;

public class PaidCatagory {

    public String Id = "";
    public boolean paid = false;
    public int icon;

    public PaidCatagory(String id, boolean paid, int icon) {
        Id = id;
        this.paid = paid;
        this.icon = icon;
    }
}
