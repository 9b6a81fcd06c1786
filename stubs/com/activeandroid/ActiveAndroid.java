/*
 * Stand-in for ActiveAndroid's ActiveAndroid class: opens the app's SQLite database for the small
 * ORM in this package (Model, Select). Written for this app; only the members the app calls, plus
 * query(), which the query package needs to turn rows into models.
 */
package com.activeandroid;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class ActiveAndroid {

    private static final String META_DB_NAME = "AA_DB_NAME";
    private static final String DEFAULT_DB_NAME = "Data.sqlite";

    private static SQLiteDatabase sDatabase;
    private static final Map<String, Set<String>> sTableColumns = new HashMap<>();

    private ActiveAndroid() {
    }

    /**
     * Opens the database named by the manifest meta-data AA_DB_NAME (default "Data.sqlite") in the
     * app's database folder; the app installs its shipped database there beforehand.
     */
    public static synchronized void initialize(Context context) {
        if (sDatabase != null) {
            return;
        }
        String name = databaseName(context);
        File file = context.getDatabasePath(name);
        file.getParentFile().mkdirs();
        sDatabase = SQLiteDatabase.openOrCreateDatabase(file, null);
    }

    public static synchronized void dispose() {
        if (sDatabase != null) {
            sDatabase.close();
            sDatabase = null;
        }
        sTableColumns.clear();
    }

    /**
     * Runs a SELECT and returns one new instance of type per row, its fields filled by column
     * name.
     */
    public static <T extends Model> List<T> query(Class<T> type, String sql, String[] args) {
        Cursor cursor = database().rawQuery(sql, args);
        try {
            Map<String, Integer> indexes = new HashMap<>();
            String[] names = cursor.getColumnNames();
            for (int i = 0; i < names.length; i++) {
                indexes.put(names[i].toLowerCase(Locale.US), i);
            }
            List<T> rows = new ArrayList<>();
            while (cursor.moveToNext()) {
                T row = Model.create(type);
                row.load(cursor, indexes);
                rows.add(row);
            }
            return rows;
        } finally {
            cursor.close();
        }
    }

    static synchronized SQLiteDatabase database() {
        if (sDatabase == null) {
            throw new IllegalStateException("ActiveAndroid.initialize(Context) was not called");
        }
        return sDatabase;
    }

    /**
     * The lower-cased column names of a table, read once and kept until dispose().
     */
    static synchronized Set<String> tableColumns(String table) {
        Set<String> columns = sTableColumns.get(table);
        if (columns == null) {
            columns = new HashSet<>();
            Cursor cursor = database().rawQuery("SELECT * FROM " + table + " LIMIT 0", null);
            try {
                for (String name : cursor.getColumnNames()) {
                    columns.add(name.toLowerCase(Locale.US));
                }
            } finally {
                cursor.close();
            }
            sTableColumns.put(table, columns);
        }
        return columns;
    }

    private static String databaseName(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.getString(META_DB_NAME) != null) {
                return metaData.getString(META_DB_NAME);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // fall through to the default name
        }
        return DEFAULT_DB_NAME;
    }
}
