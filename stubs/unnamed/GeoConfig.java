// Stand-in for the ads SDK's geo config message: enabled and timeout.
package unnamed;

public final class GeoConfig extends BaseMessage {
    private static final GeoConfig DEFAULT_INSTANCE = new GeoConfig();

    private boolean enabled_;
    private long timeout_;

    static {
        BaseMessage.registerDefault(GeoConfig.class, DEFAULT_INSTANCE);
    }

    public static MessageBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public void setEnabled(boolean value) {
        enabled_ = value;
    }

    public void setTimeout(long value) {
        timeout_ = value;
    }

    @Override
    public final Object dispatch(int method, BaseMessage that) {
        switch (MethodKinds.indexOf(method)) {
            case 3:
                return new GeoConfig();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            // Message-info, default-instance and parser ids return null here, unlike generated
            // protobuf-lite code.
            default:
                return null;
        }
    }
}
