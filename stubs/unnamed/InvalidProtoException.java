// Stand-in for protobuf's InvalidProtocolBufferException: carries the partly parsed message.
package unnamed;

import java.io.IOException;

public class InvalidProtoException extends IOException {
    public ProtoMessage unfinishedMessage;

    public InvalidProtoException(String message) {
        super(message);
    }
}
