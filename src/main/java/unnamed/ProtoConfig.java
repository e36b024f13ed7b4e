/*
 * Message type with two int fields, registered as its own default when the class loads; dispatch
 * returns a fresh instance, a builder over that default, a schema, or null for any other method
 * kind.
 */
package unnamed;

public final class ProtoConfig extends BaseMessage {
    public static final int TAG_ONE = 1;
    private static final ProtoConfig DEFAULT_INSTANCE = new ProtoConfig();

    private int bits_;
    private int configPath_;

    static {
        BaseMessage.registerDefault(ProtoConfig.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int method, BaseMessage that) {
        switch (MethodKinds.indexOf(method)) {
            case 3:
                return new ProtoConfig();
            case 4:
                return new ProtoConfigBuilder(DEFAULT_INSTANCE);
            case 2:
                break;
            default:
                return null;
        }
        // Only kind index 2 reaches here, building a schema around the default instance with
        // CONFIG_VERIFIER.
        return new MessageSchema(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldVerifiers.CONFIG_VERIFIER});
    }
}
