package io.dcloud.UNI3203B04.view.activity.event;

/** A push for the home tab: status 1 = new message, 2 = new notice; read_num = unread count. */
public class HomeAppStateEvent {
    private final int read_num;
    private final int status;

    public HomeAppStateEvent(int read_num, int status) {
        this.read_num = read_num;
        this.status = status;
    }

    public int getRead_num() {
        return read_num;
    }

    public int getStatus() {
        return status;
    }
}
