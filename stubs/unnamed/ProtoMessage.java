// Stand-in for the protobuf-lite message interface of Kotlin's metadata.
package unnamed;

public interface ProtoMessage {
    boolean isInitialized();
}
