// Stand-in for the Getui push SDK (not served by any registry here): only the members this app uses.
package com.igexin.sdk.message;

/** A notification shown by the push service; the app reads nothing from it. */
public class GTNotificationMessage {
}
