/*
 * Holds a single integer id for passing between components; the constructor and setter both assign
 * it.
 */
package io.dcloud.UNI3203B04.view.event;

/**
 * 保险 传值
 */
public class InsureEvent {
    private int baoMindId;

    public InsureEvent(int baoMindId) {
        this.baoMindId = baoMindId;
    }

    public int getBaoMindId() {
        return baoMindId;
    }

    public void setBaoMindId(int baoMindId) {
        this.baoMindId = baoMindId;
    }

}
