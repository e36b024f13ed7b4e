// Stand-in for a generated protobuf-lite builder.
package unnamed;

public final class ImmutableInstance extends MessageBuilder {
    public ImmutableInstance(BaseMessage defaultInstance) {
        super(defaultInstance);
    }
}
