// Stand-in for LitePal (not served by any registry here): only the members this app uses, over android.database.sqlite.
package org.litepal;

import org.litepal.crud.Store;

import java.util.List;

/** A query being built: where(...).order(...).find(Class). */
public class FluentQuery {
    private String[] conditions;
    private String orderBy;

    FluentQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    /** An SQL ORDER BY clause, e.g. "dy_id desc". */
    public FluentQuery order(String column) {
        this.orderBy = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return Store.find(modelClass, conditions, orderBy);
    }
}
