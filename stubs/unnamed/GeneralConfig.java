// Stand-in for the ads SDK's general config message: a ratio.
package unnamed;

public final class GeneralConfig extends BaseMessage {
    private static final GeneralConfig DEFAULT_INSTANCE = new GeneralConfig();

    private float ratio_;

    static {
        BaseMessage.registerDefault(GeneralConfig.class, DEFAULT_INSTANCE);
    }

    public static MessageBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public void setRatio(float value) {
        ratio_ = value;
    }

    @Override
    public final Object dispatch(int method, BaseMessage that) {
        switch (MethodKinds.indexOf(method)) {
            case 3:
                return new GeneralConfig();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            // Message-info, default-instance and parser ids return null here, unlike generated
            // protobuf-lite code.
            default:
                return null;
        }
    }
}
