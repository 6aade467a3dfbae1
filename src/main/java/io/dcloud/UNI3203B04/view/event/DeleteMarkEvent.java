package io.dcloud.UNI3203B04.view.event;

/**
 * A label was removed in EditCustomerInfoFragment; EditInfoActivity takes its id out of the set it saves.
 */
public class DeleteMarkEvent {
    private int id;

    public DeleteMarkEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
