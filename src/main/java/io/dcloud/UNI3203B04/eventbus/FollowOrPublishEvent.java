/*
 * Immutable event carrying one success flag, fixed in the constructor.
 */
package io.dcloud.UNI3203B04.eventbus;

public class FollowOrPublishEvent {
    private boolean isOk;

    public boolean isOk() {
        return isOk;
    }

    public FollowOrPublishEvent(boolean isOk) {
        this.isOk = isOk;
    }
}
