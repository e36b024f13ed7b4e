// Stand-in for a generated protobuf-lite builder.
package unnamed;

public final class ProtoStatusBuilder extends MessageBuilder {
    public ProtoStatusBuilder(BaseMessage defaultInstance) {
        super(defaultInstance);
    }
}
