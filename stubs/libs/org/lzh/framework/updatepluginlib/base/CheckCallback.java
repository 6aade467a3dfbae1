// Stand-in for UpdatePlugin (not served by any registry here): only the members this app and its update classes use.
package org.lzh.framework.updatepluginlib.base;

import org.lzh.framework.updatepluginlib.model.Update;

/** The outcome of a check, on the main thread. */
public interface CheckCallback {
    /** The answer's version code is above the installed one. */
    void hasUpdate(Update update);

    /** The answer's version code is not above the installed one. */
    void noUpdate();

    /** The worker or the parser failed. */
    void onCheckError(Throwable t);
}
