/*
 * Protobuf-lite style message with four tag constants, whose framework hooks all go through
 * dispatch. BaseMessage passes a method code, MethodKinds.indexOf maps it to a case, and the
 * result is the schema, a fresh instance or an ImmutableInstance over the shared default. Any
 * other kind returns null. The static block creates and registers that default when the class
 * loads.
 */
package unnamed;

public final class ProtoMessageOne extends BaseMessage {
    public static final int TAG_ONE = 1;
    public static final int TAG_TWO = 2;
    public static final int TAG_THREE = 3;
    public static final int TAG_FOUR = 4;
    private static final ProtoMessageOne DEFAULT_INSTANCE;
    private ProtoHeader header;
    private ProtoConfig config;
    /**
     * Fresh instances start with limit 1000 instead of 0.
     */
    private int limit = 1000;
    private ProtoExtra extra;
    private int bits;

    static {
        DEFAULT_INSTANCE = new ProtoMessageOne();
        BaseMessage.registerDefault(ProtoMessageOne.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int method, BaseMessage that) {
        switch (MethodKinds.indexOf(method)) {
            case 2:
                Object[] objects = new Object[]{
                        "",
                        "",
                        "",
                        EnumFieldVerifier.INSTANCE,
                        "",
                        "",
                };
                return new MessageSchema(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoMessageOne();
            case 4:
                return new ImmutableInstance(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
