/*
 * Protobuf-lite style message holding a version, an optional Options submessage and a byte
 * payload. dispatch maps BaseMessage's method code through MethodKinds to return the schema, a new
 * instance or a ConfigBuilder on the default. parseFrom and newBuilder both start from the default
 * instance, which the static block creates and registers.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import java.util.Objects;

public final class ProtoMessageTwo extends BaseMessage {
    private int bits;
    private int version;
    private Options options;
    /**
     * An unset payload reads as an empty ByteString, never null.
     */
    private ByteString payload = ByteString.EMPTY;
    public static final int DEFAULT_TAG;
    private static final ProtoMessageTwo DEFAULT_INSTANCE;

    static {
        DEFAULT_TAG = 0;
        DEFAULT_INSTANCE = new ProtoMessageTwo();
        BaseMessage.registerDefault(ProtoMessageTwo.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int method, BaseMessage that) {
        switch (MethodKinds.indexOf(method)) {
            case 2:
                Object[] objects = new Object[]{
                        "",
                        "",
                        "",
                        "",
                };
                return new MessageSchema(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoMessageTwo();
            case 4:
                return new ConfigBuilder(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

    public static ProtoMessageTwo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) {
        return (ProtoMessageTwo) BaseMessage.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ConfigBuilder newBuilder() {
        return (ConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final ByteString getPayload() {
        return this.payload;
    }

    public final Options getOptions() {
        Options value = this.options;
        // An unset options field reads as the Options default instance rather than null.
        return value == null ? Options.getDefaultInstance() : value;
    }

    public final void setPayload(ByteString value) {
        // Throws NullPointerException for a null payload.
        Objects.requireNonNull(value);
        this.payload = value;
    }

    public final void setOptions(Options value) {
        this.options = value;
        // Bit 0 of bits records that options has been set.
        this.bits |= 1;
    }

    public final int getVersion() {
        return this.version;
    }
}
