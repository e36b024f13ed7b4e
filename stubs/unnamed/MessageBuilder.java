// Stand-in for the protobuf-lite runtime's builder: a mutable instance, copied on write once built.
package unnamed;

public class MessageBuilder {
    protected BaseMessage instance;
    private boolean built;

    public MessageBuilder(BaseMessage defaultInstance) {
        instance = (BaseMessage) defaultInstance.dispatch(MethodKinds.NEW_MUTABLE_INSTANCE, defaultInstance);
    }

    public final void copyOnWrite() {
        if (built) {
            instance = instance.copy();
            built = false;
        }
    }

    public final BaseMessage build() {
        built = true;
        return instance;
    }
}
