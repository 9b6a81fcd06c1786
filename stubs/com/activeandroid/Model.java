/*
 * Stand-in for ActiveAndroid's Model: base class of the app's table classes, written for this app.
 * One instance is one row; its @Column fields are filled from the row by column name and written
 * back by save(). Only the members the app calls.
 */
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public abstract class Model implements Serializable {

    private static final long serialVersionUID = 1L;
    private static final String ID = "Id";
    private static final Map<Class<?>, List<Field>> sFields = new HashMap<>();

    /**
     * The row's Id, or null while the instance has not been saved. Kept in the serialized form so
     * a model passed through an Intent still updates its own row.
     */
    private Long mId;

    public final Long getId() {
        return mId;
    }

    /**
     * Updates this row by its Id, or inserts a new row and takes its Id. The Id column itself is
     * never written, and fields whose column the table lacks are skipped.
     */
    public final void save() {
        String table = tableName(getClass());
        Set<String> columns = ActiveAndroid.tableColumns(table);
        ContentValues values = new ContentValues();
        for (Field field : fields(getClass())) {
            String name = field.getAnnotation(Column.class).name();
            if (name.equalsIgnoreCase(ID) || !columns.contains(name.toLowerCase(Locale.US))) {
                continue;
            }
            putValue(values, name, readField(field));
        }
        if (values.size() == 0) {
            return;
        }
        if (mId != null) {
            ActiveAndroid.database().update(table, values, ID + " = ?", new String[]{mId.toString()});
        } else {
            long id = ActiveAndroid.database().insert(table, null, values);
            if (id != -1) {
                mId = id;
            }
        }
    }

    /**
     * The rows of type whose foreignKey column holds this row's Id. Empty when this row has no Id
     * yet or when that table has no such column.
     */
    protected <T extends Model> List<T> getMany(Class<T> type, String foreignKey) {
        Set<String> columns = ActiveAndroid.tableColumns(tableName(type));
        if (mId == null || !columns.contains(foreignKey.toLowerCase(Locale.US))) {
            return new ArrayList<>();
        }
        return new Select().from(type).where(foreignKey + " = ?", mId).execute();
    }

    static String tableName(Class<?> type) {
        Table table = type.getAnnotation(Table.class);
        return table != null ? table.name() : type.getSimpleName();
    }

    static <T extends Model> T create(Class<T> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new RuntimeException("Cannot create " + type.getName(), e);
        }
    }

    /**
     * Fills the Id and every @Column field whose column is in the cursor. indexes maps lower-cased
     * column names to cursor positions.
     */
    void load(Cursor cursor, Map<String, Integer> indexes) {
        Integer idIndex = indexes.get(ID.toLowerCase(Locale.US));
        mId = idIndex == null || cursor.isNull(idIndex) ? null : cursor.getLong(idIndex);
        for (Field field : fields(getClass())) {
            String name = field.getAnnotation(Column.class).name();
            Integer index = indexes.get(name.toLowerCase(Locale.US));
            if (index != null) {
                writeField(field, cursor, index);
            }
        }
    }

    private static synchronized List<Field> fields(Class<?> type) {
        List<Field> fields = sFields.get(type);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Field field : type.getDeclaredFields()) {
                if (field.isAnnotationPresent(Column.class)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
            sFields.put(type, fields);
        }
        return fields;
    }

    private void writeField(Field field, Cursor cursor, int index) {
        Class<?> type = field.getType();
        Object value;
        if (cursor.isNull(index)) {
            if (type.isPrimitive()) {
                return;
            }
            value = null;
        } else if (type == String.class) {
            value = cursor.getString(index);
        } else if (type == int.class || type == Integer.class) {
            value = cursor.getInt(index);
        } else if (type == long.class || type == Long.class) {
            value = cursor.getLong(index);
        } else if (type == double.class || type == Double.class) {
            value = cursor.getDouble(index);
        } else if (type == float.class || type == Float.class) {
            value = cursor.getFloat(index);
        } else if (type == boolean.class || type == Boolean.class) {
            value = readBoolean(cursor, index);
        } else {
            return;
        }
        try {
            field.set(this, value);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private Object readField(Field field) {
        try {
            return field.get(this);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Booleans are stored as INTEGER 0/1; a text "1" or "true" also reads as true.
     */
    private static boolean readBoolean(Cursor cursor, int index) {
        if (cursor.getType(index) == Cursor.FIELD_TYPE_STRING) {
            String text = cursor.getString(index);
            return "1".equals(text) || "true".equalsIgnoreCase(text);
        }
        return cursor.getLong(index) != 0;
    }

    private static void putValue(ContentValues values, String name, Object value) {
        if (value == null) {
            values.putNull(name);
        } else if (value instanceof String) {
            values.put(name, (String) value);
        } else if (value instanceof Integer) {
            values.put(name, (Integer) value);
        } else if (value instanceof Long) {
            values.put(name, (Long) value);
        } else if (value instanceof Double) {
            values.put(name, (Double) value);
        } else if (value instanceof Float) {
            values.put(name, (Float) value);
        } else if (value instanceof Boolean) {
            values.put(name, (Boolean) value ? 1 : 0);
        }
    }
}
