// Stand-in for the protobuf-lite runtime's raw message info: holds the (hidden) schema, decodes nothing.
package unnamed;

public final class MessageSchema {
    public final BaseMessage defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageSchema(BaseMessage defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
