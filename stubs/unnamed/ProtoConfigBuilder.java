// Stand-in for a generated protobuf-lite builder.
package unnamed;

public final class ProtoConfigBuilder extends MessageBuilder {
    public ProtoConfigBuilder(BaseMessage defaultInstance) {
        super(defaultInstance);
    }
}
