/*
 * Proto enum of message kinds. getNumber returns the number fixed in each constant, from 0 for
 * unknown up to 3 for display notifications.
 */
package app.messaging.model;

import com.google.firebase.encoders.proto.ProtoEnum;

public enum MessageType implements ProtoEnum {

    UNKNOWN(0),

    DATA_MESSAGE(1),

    TOPIC(2),

    DISPLAY_NOTIFICATION(3);

    public final int value;

    MessageType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }

}
