// Stand-in for the protobuf-lite runtime's message base: default registry, builders and a wire-format check.
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class BaseMessage implements Cloneable {
    private static final Map<Class<?>, BaseMessage> DEFAULTS = new ConcurrentHashMap<>();

    protected abstract Object dispatch(int method, BaseMessage that);

    protected static void registerDefault(Class<?> type, BaseMessage defaultInstance) {
        DEFAULTS.put(type, defaultInstance);
    }

    public final MessageBuilder createBuilder() {
        return (MessageBuilder) dispatch(MethodKinds.NEW_BUILDER, this);
    }

    // The schema is hidden, so no wire field maps to a Java field: the input is checked, its values dropped.
    protected static BaseMessage parseFrom(BaseMessage defaultInstance, ByteString data, ExtensionRegistryLite extensionRegistry) {
        CodedInputStream input = data.newCodedInput();
        try {
            for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
                if (!input.skipField(tag)) {
                    throw new InvalidProtocolBufferException("Protocol message end-group tag did not match expected tag.");
                }
            }
        } catch (IOException e) {
            // Every IOException, including the InvalidProtocolBufferException thrown above, leaves
            // here unchecked, whereas protobuf-lite's parseFrom throws the checked
            // InvalidProtocolBufferException.
            throw new UncheckedIOException(e);
        }
        return (BaseMessage) defaultInstance.dispatch(MethodKinds.NEW_MUTABLE_INSTANCE, defaultInstance);
    }

    final BaseMessage copy() {
        try {
            return (BaseMessage) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
