package io.dcloud.UNI3203B04.view.activity.event;

/** The Getui client id, posted when the push service receives it (MainActivity binds it). */
public class BindingGTEvent {
    private final String gtId;

    public BindingGTEvent(String gtId) {
        this.gtId = gtId;
    }

    public String getGtId() {
        return gtId;
    }
}
