// Stand-in for LitePal (not served by any registry here): only the members this app uses, over android.database.sqlite.
package org.litepal.crud;

/** Base of the stored beans. A saved bean remembers its row id, so a second save updates that row. */
public class LitePalSupport {
    long baseObjId;

    public boolean save() {
        return Store.save(this);
    }
}
