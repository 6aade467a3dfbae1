package io.dcloud.UNI3203B04.view.event;

/**
 * A label was added in EditCustomerInfoFragment; EditInfoActivity puts its id into the set it saves.
 */
public class AddMarkEvent {
    private int id;

    public AddMarkEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
