package io.dcloud.UNI3203B04.bean.event;

/**
 * EventBus message; type 1 means the teams changed (SignUpFragment).
 */
public class EventbusMsg {
    private int type;

    public EventbusMsg(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
