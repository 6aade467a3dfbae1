package io.dcloud.UNI3203B04.view.event;

/** A sign-up (6) or deal-done (7) push, for the message lists. */
public class MessageEvent {
    private final int type;

    public MessageEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
