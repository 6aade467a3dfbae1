// Stand-in for LitePal (not served by any registry here): only the members this app uses, over android.database.sqlite.
package org.litepal;

import android.content.Context;

import org.litepal.crud.LitePalSupport;
import org.litepal.crud.Store;

import java.util.Collection;
import java.util.List;

/**
 * Entry point. Each bean class gets a table named after the class; conditions are SQL with "?"
 * placeholders followed by their arguments, e.g. where("uid=?", "3").
 */
public class LitePal {

    public static void initialize(Context context) {
        Store.open(context);
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return Store.find(modelClass, null, null);
    }

    /** Deletes the rows matching the conditions (all rows when none are given); returns how many. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return Store.delete(modelClass, conditions);
    }

    /** Saves every bean in one transaction. */
    public static <T extends LitePalSupport> void saveAll(Collection<T> collection) {
        Store.saveAll(collection);
    }
}
