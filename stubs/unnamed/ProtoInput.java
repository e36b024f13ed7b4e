// Adapter to kotlin-reflect's protobuf CodedInputStream.
package unnamed;

import java.io.InputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

public final class ProtoInput {
    public final CodedInputStream input;

    public ProtoInput(InputStream stream) {
        input = CodedInputStream.newInstance(stream);
    }

    public void checkLastTag(int tag) throws InvalidProtoException {
        try {
            input.checkLastTagWas(tag);
        } catch (InvalidProtocolBufferException e) {
            throw new InvalidProtoException(e.getMessage());
        }
    }
}
