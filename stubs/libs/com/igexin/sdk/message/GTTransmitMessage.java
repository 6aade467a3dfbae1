// Stand-in for the Getui push SDK (not served by any registry here): only the members this app uses.
package com.igexin.sdk.message;

/** A pass-through message: the bytes the sender pushed. */
public class GTTransmitMessage {
    private final byte[] payload;

    public GTTransmitMessage(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }

    @Override
    public String toString() {
        return "GTTransmitMessage{payload=" + (payload == null ? 0 : payload.length) + " bytes}";
    }
}
