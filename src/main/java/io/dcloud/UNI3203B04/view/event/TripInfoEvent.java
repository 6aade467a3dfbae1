/*
 * Holds one integer id for passing between components; it is set at construction and can be
 * replaced through the setter.
 */
package io.dcloud.UNI3203B04.view.event;

public class TripInfoEvent {
    private int baomingId;

    public TripInfoEvent(int baomingId) {
        this.baomingId = baomingId;
    }

    public int getBaomingId() {
        return baomingId;
    }

    public void setBaomingId(int baomingId) {
        this.baomingId = baomingId;
    }
}
