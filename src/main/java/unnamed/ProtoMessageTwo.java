package unnamed;

import java.util.Objects;

public final class ProtoMessageTwo extends fi5 {
    private int bits;
    private int version;
    private Options options;
    private qh5 payload = qh5.o;
    public static final int DEFAULT_TAG;
    private static final ProtoMessageTwo DEFAULT_INSTANCE;

    static {
        DEFAULT_TAG = 0;
        DEFAULT_INSTANCE = new ProtoMessageTwo();
        fi5.t(ProtoMessageTwo.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object v(int method, fi5 default1) {
        switch (er.v(method)) {
            case 2:
                Object[] objects = new Object[]{
                        "",
                        "",
                        "",
                        "",
                };
                return new ej5(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoMessageTwo();
            case 4:
                return new ConfigBuilder(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

    public static ProtoMessageTwo parseFrom(qh5 data, yh5 extensionRegistry) {
        return (ProtoMessageTwo) fi5.m(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ConfigBuilder newBuilder() {
        return (ConfigBuilder) DEFAULT_INSTANCE.p();
    }

    public final qh5 getPayload() {
        return this.payload;
    }

    public final Options getOptions() {
        Options value = this.options;
        return value == null ? Options.getDefaultInstance() : value;
    }

    public final void setPayload(qh5 value) {
        Objects.requireNonNull(value);
        this.payload = value;
    }

    public final void setOptions(Options value) {
        this.options = value;
        this.bits |= 1;
    }

    public final int getVersion() {
        return this.version;
    }
}
