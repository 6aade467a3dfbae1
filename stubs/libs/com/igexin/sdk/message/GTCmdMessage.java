// Stand-in for the Getui push SDK (not served by any registry here): only the members this app uses.
package com.igexin.sdk.message;

/** The result of a command sent to the push service; the app reads nothing from it. */
public class GTCmdMessage {
}
