/*
 * Immutable event carrying an unread count, fixed when constructed.
 */
package io.dcloud.UNI3203B04.eventbus;

public class MsgEvent {
    private int unread;

    public int getUnread() {
        return unread;
    }

    public MsgEvent(int unread) {
        this.unread = unread;
    }
}
