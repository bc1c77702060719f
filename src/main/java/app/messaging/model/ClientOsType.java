/*
 * Proto enum of client operating systems. getNumber returns each constant's fixed wire number,
 * with 0 meaning unknown.
 */
package app.messaging.model;

import com.google.firebase.encoders.proto.ProtoEnum;

public enum ClientOsType implements ProtoEnum {

    UNKNOWN_OS(0),

    ANDROID(1),

    IOS(2),

    WEB(3);

    public final int value;

    ClientOsType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }

}
