// Stand-in for the com.zhq utils library (not served by any registry here): only the members this app calls.
package com.zhq.utils.soket;

/** The app only declares a field of this type. */
public class SocketThread extends Thread {
}
