// Stand-in for UpdatePlugin (not served by any registry here): only the members this app and its update classes use.
package org.lzh.framework.updatepluginlib.base;

import org.lzh.framework.updatepluginlib.model.Update;

/** Turns the check answer's body into an Update. Runs off the main thread. */
public interface UpdateParser {
    Update parse(String httpResponse) throws Exception;
}
