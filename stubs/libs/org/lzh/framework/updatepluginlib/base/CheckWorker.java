// Stand-in for UpdatePlugin (not served by any registry here): only the members this app and its update classes use.
package org.lzh.framework.updatepluginlib.base;

/**
 * Fetches the check answer. Subclasses need a no-argument constructor; UpdateBuilder creates one
 * per check and calls check(url) off the main thread.
 */
public abstract class CheckWorker {
    /** Requests url and returns the answer's body; throws on any failure. */
    public abstract String check(String url) throws Exception;
}
