/*
 * Stand-in for ActiveAndroid's Select: starts a "SELECT * FROM table" query for a Model class.
 * Written for this app; only the members the app calls.
 */
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Select {

    private boolean mDistinct;

    public Select() {
    }

    public Select distinct() {
        mDistinct = true;
        return this;
    }

    public From from(Class<? extends Model> type) {
        return new From(type, mDistinct);
    }
}
