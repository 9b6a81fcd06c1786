/*
 * Stand-in for ActiveAndroid's From: the rest of a Select (WHERE / AND, GROUP BY, ORDER BY), run
 * with execute() or executeSingle(). Written for this app; only the members the app calls. The
 * clauses may be given in any order; "?" placeholders are bound from the arguments as strings.
 */
package com.activeandroid.query;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.annotation.Table;

import java.util.ArrayList;
import java.util.List;

public final class From {

    private final Class<? extends Model> mType;
    private final boolean mDistinct;
    private final StringBuilder mWhere = new StringBuilder();
    private final List<String> mArgs = new ArrayList<>();
    private String mGroupBy;
    private String mOrderBy;

    From(Class<? extends Model> type, boolean distinct) {
        mType = type;
        mDistinct = distinct;
    }

    public From where(String clause, Object... args) {
        return and(clause, args);
    }

    public From and(String clause, Object... args) {
        if (mWhere.length() > 0) {
            mWhere.append(" AND ");
        }
        mWhere.append('(').append(clause).append(')');
        for (Object arg : args) {
            // Each argument binds as its String.valueOf text, so a Boolean binds as "true" or
            // "false" here, where ActiveAndroid binds 1 or 0.
            mArgs.add(String.valueOf(arg));
        }
        return this;
    }

    public From groupBy(String groupBy) {
        mGroupBy = groupBy;
        return this;
    }

    public From orderBy(String orderBy) {
        mOrderBy = orderBy;
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends Model> List<T> execute() {
        return (List<T>) run("");
    }

    @SuppressWarnings("unchecked")
    public <T extends Model> T executeSingle() {
        List<? extends Model> rows = run(" LIMIT 1");
        return rows.isEmpty() ? null : (T) rows.get(0);
    }

    private List<? extends Model> run(String limit) {
        StringBuilder sql = new StringBuilder("SELECT ");
        if (mDistinct) {
            sql.append("DISTINCT ");
        }
        sql.append("* FROM ").append(tableName());
        if (mWhere.length() > 0) {
            sql.append(" WHERE ").append(mWhere);
        }
        if (mGroupBy != null) {
            sql.append(" GROUP BY ").append(mGroupBy);
        }
        if (mOrderBy != null) {
            sql.append(" ORDER BY ").append(mOrderBy);
        }
        sql.append(limit);
        return ActiveAndroid.query(mType, sql.toString(), mArgs.toArray(new String[0]));
    }

    private String tableName() {
        Table table = mType.getAnnotation(Table.class);
        return table != null ? table.name() : mType.getSimpleName();
    }
}
