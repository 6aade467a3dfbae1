package io.dcloud.UNI3203B04.view.activity.event;

/** A push for the daily tab (status 3: unread count read_num). */
public class AppStateEvent {
    private final int read_num;
    private final int status;

    public AppStateEvent(int read_num, int status) {
        this.read_num = read_num;
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
