/*
 * Message type holding a count, flags, a nested StatusDetail and two strings that start empty; its
 * default is registered at class load, and dispatch maps a method kind to a new instance, a
 * builder over the default, a schema, or null.
 */
package unnamed;

public final class ProtoStatus extends BaseMessage {
    public static final int TAG_EIGHT = 8;
    public static final int TAG_FIVE = 5;
    public static final int TAG_SEVEN = 7;
    public static final int TAG_SIX = 6;

    private static final ProtoStatus DEFAULT_INSTANCE = new ProtoStatus();

    private int count_;
    private StatusDetail detail_;
    private int flags_;
    private String message_ = "";
    private String title_ = "";

    static {
        BaseMessage.registerDefault(ProtoStatus.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int method, BaseMessage that) {
        switch (MethodKinds.indexOf(method)) {
            case 3:
                return new ProtoStatus();
            case 4:
                return new ProtoStatusBuilder(DEFAULT_INSTANCE);
            case 2:
                break;
            default:
                return null;
        }
        // Only kind index 2 falls through to this schema, which pairs the default instance with
        // STATUS_VERIFIER.
        return new MessageSchema(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldVerifiers.STATUS_VERIFIER, "", "", ""});
    }
}
