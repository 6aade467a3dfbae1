// Stand-in for UpdatePlugin (not served by any registry here): only the members this app and its update classes use.
package org.lzh.framework.updatepluginlib.base;

import android.app.Activity;
import android.app.Dialog;

import org.lzh.framework.updatepluginlib.model.Update;

/**
 * Makes the dialog shown when a check finds an update. UpdateBuilder sets the update, then calls
 * create with the resumed activity and shows the returned dialog (none when null). The dialog's
 * "update" action calls UpdateBuilder.requestDownload(update).
 */
public abstract class CheckNotifier {
    protected Update update;

    public void setUpdate(Update update) {
        this.update = update;
    }

    public abstract Dialog create(Activity activity);
}
