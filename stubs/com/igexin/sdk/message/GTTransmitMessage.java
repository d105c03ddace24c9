// Stand-in for the Getui push SDK's com.igexin.sdk.message.GTTransmitMessage: a pass-through
// (data) message pushed to the device.
package com.igexin.sdk.message;

import java.io.Serializable;

public class GTTransmitMessage implements Serializable {

    private final byte[] payload;

    public GTTransmitMessage(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
