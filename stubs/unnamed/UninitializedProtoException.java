// Stand-in for protobuf's UninitializedMessageException: hands on to kotlin-reflect's.
package unnamed;

import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public class UninitializedProtoException extends UninitializedMessageException {
    public UninitializedProtoException() {
        super((MessageLite) null);
    }
}
